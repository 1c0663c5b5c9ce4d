/*
 * Lets DiffUtil match movies between an old and a new list. areContentsTheSame is asked only for
 * pairs that areItemsTheSame has already matched, and only those that differ are rebound.
 */
package com.alroza.android.app.wallpaper.anime.domain.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alroza.android.app.wallpaper.anime.data.model.Movie;

import javax.inject.Inject;

/**
 * The same movie by id, the same contents by equals.
 */
public class MovieComparator extends DiffUtil.ItemCallback<Movie> {

    /**
     * Has no state; AppComponent builds instances through MovieComparator::new.
     */
    @Inject
    public MovieComparator() {
    }

    @Override
    public boolean areItemsTheSame(@NonNull Movie oldItem, @NonNull Movie newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull Movie oldItem, @NonNull Movie newItem) {
        return oldItem.equals(newItem);
    }
}
