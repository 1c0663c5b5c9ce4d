/*
 * Hosts the image grid for one category. It builds a staggered grid, attaches the shared adapter,
 * and asks the activity-scoped view model to load the category named in its arguments. Each list
 * the view model emits goes into the adapter. The count label is then read back from the adapter,
 * so it shows 0 when a null list arrives.
 */
package com.alroza.android.app.wallpaper.anime.ui.images_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.databinding.FragmentBestOfMonthAllBinding;
import com.alroza.android.app.wallpaper.anime.domain.utils.GridSpace;

import javax.inject.Inject;

public class AllImagesFragment extends Hilt_AllImagesFragment {

    /**
     * Sent with each navigation to the collection screen so that screen knows where it was opened
     * from.
     */
    public static final String KEY = "AllImagesFragment";

    @Inject
    AllImagesAdapter adapter;
    /**
     * Not injected; it is assigned in onCreateView.
     */
    ImagesFragmentViewModel viewModel;

    private FragmentBestOfMonthAllBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBestOfMonthAllBinding.inflate(inflater, container, false);

        // The column count comes from an integer resource, which the spacing decoration below also
        // reads.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.grid_span_count), StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpace(getResources().getInteger(R.integer.grid_span_count), 20, true));
        binding.recyclerView.setAdapter(adapter);

        // Activity scope shares this ViewModel across fragments, so the same category's previous
        // list can arrive as soon as observe starts.
        viewModel = new ViewModelProvider(requireActivity()).get(ImagesFragmentViewModel.class);
        // The arguments must hold a "CATEGORY" string. Missing arguments throw here, and a missing
        // key passes null, which makes the view model's equals call throw.
        viewModel.getImagesForCategory(getArguments().getString("CATEGORY"));
        // A new view starts with no animated positions, so every image scales up again.
        adapter.clearInstantiatedSet();

        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.getImageList().observe(getViewLifecycleOwner(), images -> {
            adapter.setImageList(images);
            binding.numberImage.setText(getString(R.string.available_images, adapter.getItemCount()));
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
