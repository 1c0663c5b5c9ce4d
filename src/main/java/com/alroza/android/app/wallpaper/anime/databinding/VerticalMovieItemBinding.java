// Written as view binding generates it for layout/vertical_movie_item.xml.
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
 * Holds the cell's root, two image views and the rating text, all looked up once in bind. Both
 * inflate methods end in bind, the only caller of the private constructor.
 */
public final class VerticalMovieItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewMovie;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final TextView textViewRating;

  private VerticalMovieItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewMovie, @NonNull ImageView placeholder, @NonNull TextView textViewRating) {
    this.rootView = rootView;
    this.imageViewMovie = imageViewMovie;
    this.placeholder = placeholder;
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
  public static VerticalMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalMovieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and then calling addView makes the method return the cell's root
    // whatever attachToParent is. Parent is read only when attaching.
    View root = inflater.inflate(R.layout.vertical_movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalMovieItemBinding bind(@NonNull View rootView) {
    // The cast needs the layout's root to be a ConstraintLayout. The three views are found by id
    // under that root, in the constructor's order of image, placeholder and rating.
    return new VerticalMovieItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.imageViewMovie),
        rootView.findViewById(R.id.placeholder),
        rootView.findViewById(R.id.textViewRating));
  }
}
