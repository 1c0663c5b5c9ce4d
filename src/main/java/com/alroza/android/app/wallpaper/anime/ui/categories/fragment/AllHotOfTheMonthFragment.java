/*
 * Shows the movies adapter as a full grid, with a count of available images above it. onCreateView
 * inflates the layout, spaces the grid by the resource column count, sets the adapter to type 1
 * and attaches it, then refreshes the count label on every layout of the list.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.databinding.FragmentBestOfMonthAllBinding;
import com.alroza.android.app.wallpaper.anime.domain.utils.GridSpace;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.MoviesAdapter;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AllHotOfTheMonthFragment extends Hilt_AllHotOfTheMonthFragment {

    @Inject
    MoviesAdapter adapter;

    private FragmentBestOfMonthAllBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentBestOfMonthAllBinding.inflate(inflater, container, false);
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        binding.recyclerView.addItemDecoration(new GridSpace(getResources().getInteger(R.integer.grid_span_count), 20, true));
        // Set on every view creation; CategoriesFragment sets type 0 on its own injected movies
        // adapter.
        adapter.setType(1);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The count is the size of the adapter's current snapshot, so it reflects the items
            // presented so far and grows as pages load.
            binding.numberImage.setText(getString(R.string.available_images, adapter.snapshot().getSize()));
        });
        return binding.getRoot();
    }

    /**
     * The adapter outlives this view, so the list lets go of it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.recyclerView.setAdapter(null);
    }
}
