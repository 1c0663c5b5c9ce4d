// Written as view binding generates it for layout/image_item.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alroza.android.app.wallpaper.anime.R;

/**
 * View holder for one saved-image cell: the picture and a delete button under a ConstraintLayout
 * root, found once for reuse across rebinds.
 */
public final class ImageItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewMovie;

  /**
   * The click handler set on it must use the cell's current item, since a recycled holder is
   * rebound to other rows.
   */
  @NonNull
  public final Button btnDelete;

  private ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewMovie, @NonNull Button btnDelete) {
    this.rootView = rootView;
    this.imageViewMovie = imageViewMovie;
    this.btnDelete = btnDelete;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the cell's layout_ attributes are dropped; adapters pass the RecyclerView as
    // parent instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; RecyclerView adds item views itself, so adapters pass false.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Needs a ConstraintLayout root with imageViewMovie and btnDelete inside; a different root
    // type fails the cast.
    return new ImageItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.imageViewMovie),
        rootView.findViewById(R.id.btnDelete));
  }
}
