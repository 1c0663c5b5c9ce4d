// Written as view binding generates it for layout/wallpaper_options.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.alroza.android.app.wallpaper.anime.R;

/**
 * Holds the panel's LinearLayout root and its three buttons, looked up once in bind. Both inflate
 * methods end in bind, the only caller of the private constructor.
 */
public final class WallpaperOptionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHomeScreen;

  @NonNull
  public final Button btnLockScreen;

  @NonNull
  public final Button btnBoth;

  private WallpaperOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnHomeScreen, @NonNull Button btnLockScreen, @NonNull Button btnBoth) {
    this.rootView = rootView;
    this.btnHomeScreen = btnHomeScreen;
    this.btnLockScreen = btnLockScreen;
    this.btnBoth = btnBoth;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static WallpaperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and then calling addView makes the method return the panel's root
    // whatever attachToParent is. Parent is read only when attaching.
    View root = inflater.inflate(R.layout.wallpaper_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperOptionsBinding bind(@NonNull View rootView) {
    // The cast needs the layout's root to be a LinearLayout. The buttons are found by id in the
    // constructor's order of home, lock and both.
    return new WallpaperOptionsBinding((LinearLayout) rootView, rootView.findViewById(R.id.btnHomeScreen),
        rootView.findViewById(R.id.btnLockScreen),
        rootView.findViewById(R.id.btnBoth));
  }
}
