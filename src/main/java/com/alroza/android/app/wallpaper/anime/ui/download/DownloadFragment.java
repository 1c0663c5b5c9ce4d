/*
 * Shows a tab bar over a ViewPager2 whose pages come from DownloadFragmentAdapter; the tab labels
 * and the page count both come from the download_interval array, so each label index matches a
 * page position. The adapter is kept in a field so it can be detached on pause and given back on
 * resume.
 */
package com.alroza.android.app.wallpaper.anime.ui.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.databinding.FragmentDownloadBinding;
import com.google.android.material.tabs.TabLayoutMediator;

public class DownloadFragment extends Hilt_DownloadFragment {
    /**
     * ImagesAdapter passes this as the START_FROM value when it opens the collection screen.
     */
    public final static String KEY = "DownloadFragment";

    private FragmentDownloadBinding binding;
    private DownloadFragmentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDownloadBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new DownloadFragmentAdapter(this);
        binding.pager.setAdapter(adapter);
        String[] stringArray = getResources().getStringArray(R.array.download_interval);
        new TabLayoutMediator(binding.tabLayout, binding.pager,
                (tab, position) -> tab.setText(stringArray[position])
        ).attach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume tests for this null to know that the adapter must be put back.
        binding.pager.setAdapter(null);
    }

    /**
     * Gives the pager back the adapter that onPause took, at the tab it showed, when the view
     * outlived the pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (binding.pager.getAdapter() == null) {
            // Read before setAdapter, because the tab mediator rebuilds its tabs when the pager's
            // adapter changes and the selection could move.
            int tab = binding.tabLayout.getSelectedTabPosition();
            binding.pager.setAdapter(adapter);
            binding.pager.setCurrentItem(tab, false);
        }
    }
}
