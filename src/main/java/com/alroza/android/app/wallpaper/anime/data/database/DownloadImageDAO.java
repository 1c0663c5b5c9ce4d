/*
 * Room access to the download_images table: insert and delete of one row, delete by id list or of
 * every row, and LiveData queries that list rows newest first and re-emit when the table changes.
 */
package com.alroza.android.app.wallpaper.anime.data.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.alroza.android.app.wallpaper.anime.data.model.DownloadImage;

import java.util.List;

@Dao
public interface DownloadImageDAO {

    @Insert
    void insert(DownloadImage image);

    /**
     * Room matches the row to delete by its primary key, so only id has to be set on the argument.
     */
    @Delete
    void delete(DownloadImage image);

    @Query("DELETE FROM download_images WHERE id IN (:ids)")
    void delete(List<Integer> ids);

    @Query("DELETE FROM download_images")
    void deleteAll();

    /**
     * timeStamp is stored as milliseconds, so DESC puts the latest save first.
     */
    @Query("SELECT * FROM download_images ORDER BY timeStamp DESC")
    LiveData<List<DownloadImage>> getAll();

    /**
     * The images saved from one time to another, in milliseconds.
     */
    @Query("SELECT * FROM download_images WHERE timeStamp BETWEEN :from AND :to ORDER BY timeStamp DESC")
    LiveData<List<DownloadImage>> getAllInInterval(long from, long to);
}
