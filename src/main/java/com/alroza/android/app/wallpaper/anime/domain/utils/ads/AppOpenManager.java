/*
 * An injectable type whose constructor takes a Context and keeps no state.
 */
package com.alroza.android.app.wallpaper.anime.domain.utils.ads;

import android.content.Context;

import javax.inject.Inject;

public class AppOpenManager {

    @Inject
    public AppOpenManager(Context context) {
    }
}
