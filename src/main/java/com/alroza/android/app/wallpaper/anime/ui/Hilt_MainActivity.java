package com.alroza.android.app.wallpaper.anime.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alroza.android.app.wallpaper.anime.WallpaperApplication;

/**
 * Injects MainActivity through the app's component and gives its default ViewModel factory, from
 * which the fragments' activity-scoped view models come.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WallpaperApplication.component(this).injectMainActivity((MainActivity) this);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return WallpaperApplication.component(this).getViewModelFactory();
    }
}
