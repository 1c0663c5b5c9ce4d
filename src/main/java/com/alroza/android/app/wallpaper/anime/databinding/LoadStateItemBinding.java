// Written as view binding generates it for layout/load_state_item.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.alroza.android.app.wallpaper.anime.R;

/**
 * View holder for a paging load-state row: a progress bar, an error message and a retry button
 * under a LinearLayout root, shown or hidden as the load state changes.
 */
public final class LoadStateItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shown while a page is loading; the error message and retry button are for the failed state.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorMsg;

  /**
   * Its click handler is where the caller asks the paging adapter to retry the failed load.
   */
  @NonNull
  public final Button retryButton;

  private LoadStateItemBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView errorMsg, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.errorMsg = errorMsg;
    this.retryButton = retryButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's layout_ attributes; a load-state adapter should pass its
    // RecyclerView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent only lends LayoutParams; RecyclerView adds the row itself, so
    // adapters pass false.
    View root = inflater.inflate(R.layout.load_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadStateItemBinding bind(@NonNull View rootView) {
    // Needs a LinearLayout root with progressBar, errorMsg and retryButton inside; a root of
    // another type fails the cast.
    return new LoadStateItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.errorMsg),
        rootView.findViewById(R.id.retryButton));
  }
}
