// Written as view binding generates it for layout/list_item_search.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.alroza.android.app.wallpaper.anime.R;

/**
 * View holder for one search suggestion row: an image and two text lines, a main one and a sub
 * one, under a LinearLayout root.
 */
public final class ListItemSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The upper text line; textViewSub below holds the secondary line, and each is set separately by
   * the caller.
   */
  @NonNull
  public final TextView textViewMain;

  @NonNull
  public final TextView textViewSub;

  private ListItemSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView textViewMain, @NonNull TextView textViewSub) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewMain = textViewMain;
    this.textViewSub = textViewSub;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's root gets no LayoutParams from its XML; list adapters should use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives LayoutParams only, and the add below is done just when attachToParent asks for
    // it, so bind always wraps the inflated root.
    View root = inflater.inflate(R.layout.list_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchBinding bind(@NonNull View rootView) {
    // Requires a LinearLayout root containing imageView, textViewMain and textViewSub; another
    // root type fails the cast.
    return new ListItemSearchBinding((LinearLayout) rootView, rootView.findViewById(R.id.imageView),
        rootView.findViewById(R.id.textViewMain),
        rootView.findViewById(R.id.textViewSub));
  }
}
