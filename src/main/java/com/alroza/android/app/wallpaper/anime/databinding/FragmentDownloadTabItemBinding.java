// Written as view binding generates it for layout/fragment_download_tab_item.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.alroza.android.app.wallpaper.anime.R;

/**
 * Binding for one downloads tab page: a count text, a pull-to-refresh wrapper around the image
 * list, and an included empty-state block with its own nested binding.
 */
public final class FragmentDownloadTabItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberImage;

  /**
   * Wraps the list, so the refresh gesture works only while the list is scrolled to its top; the
   * caller must stop the spinner after reloading.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding, not a View; its emptyViews field and its root are the same LinearLayout.
   */
  @NonNull
  public final EmptyViewsBinding emptyViews;

  private FragmentDownloadTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView numberImage, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull EmptyViewsBinding emptyViews) {
    this.rootView = rootView;
    this.numberImage = numberImage;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.emptyViews = emptyViews;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only supplies LayoutParams; the add below is separate and
    // optional.
    View root = inflater.inflate(R.layout.fragment_download_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadTabItemBinding bind(@NonNull View rootView) {
    // The include's root carries the emptyViews id, so that view is found from here and handed to
    // EmptyViewsBinding.bind, which casts it to LinearLayout and finds emptyImage inside it.
    return new FragmentDownloadTabItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.numberImage),
        rootView.findViewById(R.id.swipeRefresh),
        rootView.findViewById(R.id.recyclerView),
        EmptyViewsBinding.bind(rootView.findViewById(R.id.emptyViews)));
  }
}
