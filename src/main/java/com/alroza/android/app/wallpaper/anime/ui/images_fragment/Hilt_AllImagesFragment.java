/*
 * Hands the images fragment to the application component as soon as it attaches, so injected
 * members are set before onCreate runs.
 */
package com.alroza.android.app.wallpaper.anime.ui.images_fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alroza.android.app.wallpaper.anime.WallpaperApplication;

/**
 * Injects AllImagesFragment through the app's component when it is attached.
 */
public abstract class Hilt_AllImagesFragment extends Fragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws unless this is an AllImagesFragment.
        WallpaperApplication.component(context).injectAllImagesFragment((AllImagesFragment) this);
    }
}
