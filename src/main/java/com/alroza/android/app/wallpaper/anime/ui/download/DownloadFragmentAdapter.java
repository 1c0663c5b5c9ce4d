/*
 * Builds one DownloadFragmentItem per tab, handing it the parent fragment and its position in the
 * arguments under POSITION, which the page passes to DashboardViewModel to pick its time window.
 */
package com.alroza.android.app.wallpaper.anime.ui.download;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alroza.android.app.wallpaper.anime.R;

public class DownloadFragmentAdapter extends FragmentStateAdapter {
    private final Fragment fragment;

    public DownloadFragmentAdapter(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public Fragment createFragment(int position) {
        DownloadFragmentItem downloadFragmentItem = new DownloadFragmentItem();
        downloadFragmentItem.setFragment(fragment);
        Bundle bundle = new Bundle();
        bundle.putInt(DownloadFragmentItem.POSITION, position);
        downloadFragmentItem.setArguments(bundle);
        return downloadFragmentItem;
    }

    @Override
    public int getItemCount() {
        // Needs the fragment attached, since getContext is null otherwise; the count equals the
        // number of tab labels that DownloadFragment reads from the same array.
        return fragment.getContext()
                .getResources()
                .getStringArray(R.array.download_interval)
                .length;
    }
}
