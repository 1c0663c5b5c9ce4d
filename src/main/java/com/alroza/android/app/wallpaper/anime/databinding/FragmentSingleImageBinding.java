// Written as view binding generates it for layout/fragment_single_image.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.alroza.android.app.wallpaper.anime.R;

/**
 * Binding for a single-image page: a FrameLayout root stacking the image over a loading
 * placeholder, so the caller swaps their visibility when the load ends.
 */
public final class FragmentSingleImageBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * A second ImageView in the same FrameLayout; later children draw on top, so the XML order
   * decides which covers which.
   */
  @NonNull
  public final ImageView loadingPlaceholder;

  private FragmentSingleImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull ImageView loadingPlaceholder) {
    this.rootView = rootView;
    this.image = image;
    this.loadingPlaceholder = loadingPlaceholder;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the FrameLayout root gets no LayoutParams from its attributes; ViewPager2
    // pages need match_parent, so pass a parent there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides LayoutParams; the add happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleImageBinding bind(@NonNull View rootView) {
    // Requires a FrameLayout root holding the image and loadingPlaceholder ids; another root type
    // fails the cast.
    return new FragmentSingleImageBinding((FrameLayout) rootView, rootView.findViewById(R.id.image),
        rootView.findViewById(R.id.loadingPlaceholder));
  }
}
