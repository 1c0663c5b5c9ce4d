// Written as view binding generates it for layout/category_item.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.alroza.android.app.wallpaper.anime.R;

/**
 * View holder for one category cell: a FrameLayout root with the picture and its name, looked up
 * once so a list can rebind without searching again.
 */
public final class CategoryItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textName;

  private CategoryItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull TextView textName) {
    this.rootView = rootView;
    this.image = image;
    this.textName = textName;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the cell's root gets no LayoutParams from its XML; list adapters use
    // the three-argument form with the RecyclerView as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while attachToParent
    // decides separately whether to add the view.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // Requires a FrameLayout root containing the image and textName ids; another root type makes
    // the cast throw.
    return new CategoryItemBinding((FrameLayout) rootView, rootView.findViewById(R.id.image),
        rootView.findViewById(R.id.textName));
  }
}
