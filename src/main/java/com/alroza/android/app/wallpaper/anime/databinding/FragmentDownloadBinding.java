// Written as view binding generates it for layout/fragment_download.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.alroza.android.app.wallpaper.anime.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the downloads screen: a TabLayout above a ViewPager2 under a LinearLayout root; the
 * caller links the tabs to the pager's pages.
 */
public final class FragmentDownloadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * ViewPager2 takes a RecyclerView-style or fragment-state adapter; its pages are not children
   * found here.
   */
  @NonNull
  public final ViewPager2 pager;

  private FragmentDownloadBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The container lends LayoutParams only, and the view is added below just when attachToParent
    // says so.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // Requires a LinearLayout root containing tabLayout and pager ids; any other root type fails
    // the cast.
    return new FragmentDownloadBinding((LinearLayout) rootView, rootView.findViewById(R.id.tabLayout),
        rootView.findViewById(R.id.pager));
  }
}
