/*
 * The same class serves as the Gson target for a movie in the API's JSON and as the Room row in
 * the movies table. Gson fills id, posterPath and voteAverage. Room adds position on insert, and
 * ordering by it gives the paging source its sequence.
 */
package com.alroza.android.app.wallpaper.anime.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A movie of the API's discover list, stored by the paging mediator. position keeps the order in
 * which the pages came.
 */
@Entity(tableName = "movies")
public class Movie {
    public static final String IMAGE_BASE_URL = "https://image.tmdb.org/t/p/w500";

    /**
     * The primary key is position, not the API id. Rows are inserted with it at 0, so Room hands
     * out rising values, and the ORDER BY position in MovieDAO replays the pages in the order they
     * were inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int position;

    /**
     * The API's own movie id; the table sets no unique rule on it.
     */
    private int id;

    @SerializedName("poster_path")
    private String posterPath;

    @SerializedName("vote_average")
    private double voteAverage;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public double getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(double voteAverage) {
        this.voteAverage = voteAverage;
    }

    /**
     * The poster in the API's w500 size.
     */
    public String getImageUrl() {
        // Plain concatenation, so posterPath must carry its own leading separator; for /x.jpg the
        // result is IMAGE_BASE_URL followed directly by /x.jpg.
        return IMAGE_BASE_URL + posterPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Movie)) return false;
        Movie movie = (Movie) o;
        // position is left out, so two rows of the same API movie compare equal; Double.compare
        // treats NaN as equal to NaN and 0.0 as unequal to -0.0.
        return id == movie.id && Double.compare(movie.voteAverage, voteAverage) == 0
                && Objects.equals(posterPath, movie.posterPath);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal movies hash alike.
        return Objects.hash(id, posterPath, voteAverage);
    }
}
