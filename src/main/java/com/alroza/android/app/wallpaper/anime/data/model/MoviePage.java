/*
 * Gson target for one discover response: the page number, the total page count read from
 * total_pages, and that page's movies.
 */
package com.alroza.android.app.wallpaper.anime.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the API's discover list.
 */
public class MoviePage {
    private int page;

    @SerializedName("total_pages")
    private int totalPages;

    private List<Movie> results;

    public int getPage() {
        return page;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<Movie> getResults() {
        return results;
    }
}
