package com.alroza.android.app.wallpaper.anime;

import android.app.Application;
import android.content.Context;

import com.alroza.android.app.wallpaper.anime.data.database.AppDatabase;
import com.alroza.android.app.wallpaper.anime.di.AppComponent;

/**
 * Opens the database and creates the app's one component, through which every screen is injected.
 */
public class WallpaperApplication extends Application {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponent(AppDatabase.create(this));
    }

    public static AppComponent component(Context context) {
        return ((WallpaperApplication) context.getApplicationContext()).component;
    }
}
