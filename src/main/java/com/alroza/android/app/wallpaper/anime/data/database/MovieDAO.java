/*
 * Room access to the movies table used as the paging cache: a PagingSource read in position order,
 * a bulk insert per fetched page, and a clear of the whole table.
 */
package com.alroza.android.app.wallpaper.anime.data.database;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.alroza.android.app.wallpaper.anime.data.model.Movie;

import java.util.List;

@Dao
public interface MovieDAO {

    /**
     * The stored movies in the order their pages came.
     */
    @Query("SELECT * FROM movies ORDER BY position")
    PagingSource<Integer, Movie> pagingSource();

    @Insert
    void insertAll(List<Movie> movies);

    @Query("DELETE FROM movies")
    void clearAll();
}
