/*
 * Hands the preference screen to the application component as soon as it attaches, so injected
 * members are set before onCreate calls onCreatePreferences.
 */
package com.alroza.android.app.wallpaper.anime.ui.settings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceFragmentCompat;

import com.alroza.android.app.wallpaper.anime.WallpaperApplication;

/**
 * Injects SettingsFragment through the app's component when it is attached.
 */
public abstract class Hilt_SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws unless this is a SettingsFragment.
        WallpaperApplication.component(context).injectSettingsFragment((SettingsFragment) this);
    }
}
