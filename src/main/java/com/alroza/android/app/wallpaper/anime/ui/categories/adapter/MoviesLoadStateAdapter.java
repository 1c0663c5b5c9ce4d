/*
 * Renders the paging load state as one footer row. LoadStateAdapter shows that row only while the
 * state is Loading or Error. onBindViewHolder toggles the progress bar, error text and retry
 * button to match. The retry listener comes from the caller and is set on each holder when it is
 * created.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alroza.android.app.wallpaper.anime.databinding.LoadStateItemBinding;

/**
 * Footer of the movies list: progress while a page loads, the error and a Retry button when it
 * fails.
 */
public class MoviesLoadStateAdapter extends LoadStateAdapter<MoviesLoadStateAdapter.LoadStateViewHolder> {
    /**
     * Called by the footer's Retry button, typically to make the paging adapter retry the failed
     * load.
     */
    private final View.OnClickListener retry;

    public MoviesLoadStateAdapter(View.OnClickListener retry) {
        this.retry = retry;
    }

    @NonNull
    @Override
    public LoadStateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull LoadState loadState) {
        LoadStateItemBinding binding = LoadStateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Set at creation rather than at bind, since the listener never changes for the life of
        // this adapter.
        binding.retryButton.setOnClickListener(retry);
        return new LoadStateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadStateViewHolder holder, @NonNull LoadState loadState) {
        boolean error = loadState instanceof LoadState.Error;
        // Loading shows only the bar, Error shows only the message and button, and NotLoading
        // hides all three.
        holder.binding.progressBar.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        holder.binding.errorMsg.setVisibility(error ? View.VISIBLE : View.GONE);
        holder.binding.retryButton.setVisibility(error ? View.VISIBLE : View.GONE);
        if (error) {
            // getLocalizedMessage can be null, which leaves the message text empty.
            holder.binding.errorMsg.setText(((LoadState.Error) loadState).getError().getLocalizedMessage());
        }
    }

    static class LoadStateViewHolder extends RecyclerView.ViewHolder {
        private final LoadStateItemBinding binding;

        LoadStateViewHolder(@NonNull LoadStateItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
