// Written as view binding generates it for layout/fragment_best_of_month_all.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.alroza.android.app.wallpaper.anime.R;

/**
 * Binding for a list screen that shows a count text above a RecyclerView, both found once under a
 * LinearLayout root.
 */
public final class FragmentBestOfMonthAllBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, so any number shown here has to be turned into text by the caller.
   */
  @NonNull
  public final TextView numberImage;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBestOfMonthAllBinding(@NonNull LinearLayout rootView, @NonNull TextView numberImage, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.numberImage = numberImage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestOfMonthAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are ignored; fragments normally call the
    // three-argument form with their container and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestOfMonthAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The container is passed for LayoutParams only; the fragment manager adds the view itself,
    // which is why attachToParent is normally false.
    View root = inflater.inflate(R.layout.fragment_best_of_month_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestOfMonthAllBinding bind(@NonNull View rootView) {
    // Needs a LinearLayout root holding the numberImage and recyclerView ids; a mismatch fails the
    // cast, and a missing id leaves a field null despite @NonNull.
    return new FragmentBestOfMonthAllBinding((LinearLayout) rootView, rootView.findViewById(R.id.numberImage),
        rootView.findViewById(R.id.recyclerView));
  }
}
