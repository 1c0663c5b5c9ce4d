// Written as view binding generates it for layout/character_item.xml.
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
 * View holder for one character cell, with the same two child ids as a category cell but a
 * LinearLayout root, so the two bindings can't swap layouts.
 */
public final class CharacterItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textName;

  private CharacterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView textName) {
    this.rootView = rootView;
    this.image = image;
    this.textName = textName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so layout_ attributes on the root are dropped; inside a list, pass the
    // RecyclerView as parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for LayoutParams; adding happens below when asked, so the returned
    // binding always wraps the inflated root itself.
    View root = inflater.inflate(R.layout.character_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterItemBinding bind(@NonNull View rootView) {
    // Requires a LinearLayout root with image and textName inside; a root of another type fails
    // the cast.
    return new CharacterItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.image),
        rootView.findViewById(R.id.textName));
  }
}
