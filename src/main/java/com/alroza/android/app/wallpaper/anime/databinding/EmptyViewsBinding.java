// Written as view binding generates it for layout/empty_views.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.alroza.android.app.wallpaper.anime.R;

/**
 * Binding for the empty-state block. Its root and emptyViews are the same LinearLayout, because
 * the layout's root view carries the emptyViews id.
 */
public final class EmptyViewsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; hiding or showing it toggles the whole block.
   */
  @NonNull
  public final LinearLayout emptyViews;

  @NonNull
  public final ImageView emptyImage;

  private EmptyViewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyViews, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyViews = emptyViews;
    this.emptyImage = emptyImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only lends LayoutParams; the add below happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.empty_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewsBinding bind(@NonNull View rootView) {
    // rootView is cast once for each field, so both fields point to the one view; this is also how
    // an include of this layout gets bound from its root.
    return new EmptyViewsBinding((LinearLayout) rootView, (LinearLayout) rootView,
        rootView.findViewById(R.id.emptyImage));
  }
}
