// Written as view binding generates it for layout/movie_item.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alroza.android.app.wallpaper.anime.R;

/**
 * Holds the cell's root and its two child views, looked up once in bind. Both inflate methods end
 * in bind, the only caller of the private constructor.
 */
public final class MovieItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewMovie;

  @NonNull
  public final TextView textViewRating;

  private MovieItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewMovie, @NonNull TextView textViewRating) {
    this.rootView = rootView;
    this.imageViewMovie = imageViewMovie;
    this.textViewRating = textViewRating;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and then calling addView makes the method return the cell's root
    // whatever attachToParent is. Parent is read only when attaching.
    View root = inflater.inflate(R.layout.movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieItemBinding bind(@NonNull View rootView) {
    // The cast needs the layout's root to be a ConstraintLayout; the ids are searched only under
    // that root.
    return new MovieItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.imageViewMovie),
        rootView.findViewById(R.id.textViewRating));
  }
}
