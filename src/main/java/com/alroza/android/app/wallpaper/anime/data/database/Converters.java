/*
 * Room type converters that store a Date column as epoch milliseconds and read it back, with null
 * passing through in both directions.
 */
package com.alroza.android.app.wallpaper.anime.data.database;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Stores a Date as its milliseconds.
 */
public class Converters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
