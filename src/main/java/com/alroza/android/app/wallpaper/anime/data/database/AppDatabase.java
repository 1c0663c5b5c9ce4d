/*
 * Room database over two tables, movies and download_images, whose Date columns go through
 * Converters. create builds it under the file name wallpaper.db. Room's generated subclass
 * supplies the two DAO getters.
 */
package com.alroza.android.app.wallpaper.anime.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.alroza.android.app.wallpaper.anime.data.model.DownloadImage;
import com.alroza.android.app.wallpaper.anime.data.model.Movie;

/**
 * Version 1 with no migrations given, so changing either entity's fields needs a version bump and
 * a migration, or Room fails when it opens the old file.
 */
@Database(entities = {Movie.class, DownloadImage.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    public abstract MovieDAO movieDAO();

    public abstract DownloadImageDAO downloadImageDAO();

    /**
     * The screens insert and delete on the main thread, so the database allows it.
     */
    public static AppDatabase create(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "wallpaper.db")
                .allowMainThreadQueries()
                .build();
    }
}
