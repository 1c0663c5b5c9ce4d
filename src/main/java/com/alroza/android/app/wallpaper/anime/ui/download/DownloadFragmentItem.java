package com.alroza.android.app.wallpaper.anime.ui.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.data.model.DownloadImage;
import com.alroza.android.app.wallpaper.anime.databinding.FragmentDownloadTabItemBinding;
import com.alroza.android.app.wallpaper.anime.domain.utils.GridSpace;

import java.util.List;

import javax.inject.Inject;

public class DownloadFragmentItem extends Hilt_DownloadFragmentItem {
    public final static String POSITION = "position";

    /**
     * Package-private so the members injector can assign it; ImagesAdapter is a singleton shared
     * by every tab.
     */
    @Inject
    ImagesAdapter adapter;
    private FragmentDownloadTabItemBinding binding;
    private DashboardViewModel viewModel;
    private Fragment fragment;
    private List<DownloadImage> images;

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                              ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDownloadTabItemBinding.inflate(inflater, container, false);
        // Must be set before binding, since ImagesAdapter uses it to reach the activity when a
        // load fails. A page the pager restores without createFragment has no fragment set, and its
        // parent is the same one.
        adapter.setFragment(fragment != null ? fragment : getParentFragment());

        viewModel = new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.grid_span_count), StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        binding.recyclerView.addItemDecoration(new GridSpace(getResources().getInteger(R.integer.grid_span_count), 20, true));
        binding.recyclerView.setAdapter(adapter);

        // Set by DownloadFragmentAdapter.createFragment; getArguments is null if the page is built
        // any other way.
        // Must come before getImages, which reads the position when it is called.
        viewModel.setPosition(getArguments().getInt(POSITION));

        viewModel.getImages().observe(getViewLifecycleOwner(), images -> {
            this.images = images;
            if (images == null || images.size() == 0) {
                binding.emptyViews.emptyViews.setVisibility(View.VISIBLE);
                if (isResumed()) {
                    adapter.setImages(images);
                }
                binding.numberImage.setText(getString(R.string.available_images, 0));
                Glide.with(this)
                        .load(R.drawable.empty)
                        .into(binding.emptyViews.emptyImage);
            } else {
                binding.emptyViews.emptyViews.setVisibility(View.GONE);
                if (isResumed()) {
                    adapter.setImages(images);
                }
                binding.numberImage.setText(getString(R.string.available_images, images.size()));
            }
        });
        // Prunes rows whose files are gone from the list the adapter holds, then stops the spinner
        // at once.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            viewModel.onRefresh(adapter.getImages());
            binding.swipeRefresh.setRefreshing(false);
        });

        return binding.getRoot();
    }

    /**
     * The adapter is shared by every tab, so the tab that comes into view shows its own images.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (images != null) {
            adapter.setImages(images);
        }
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
