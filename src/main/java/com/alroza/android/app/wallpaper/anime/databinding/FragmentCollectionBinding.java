// Written as view binding generates it for layout/fragment_collection.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alroza.android.app.wallpaper.anime.R;

/**
 * Binding for the collection screen: a RecyclerView of images, a cropped-image preview, back, crop
 * and apply buttons, and a save button with its container, all found under a ConstraintLayout
 * root.
 */
public final class FragmentCollectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Separate from the list, so showing a crop means toggling this view and the list rather than
   * changing the adapter.
   */
  @NonNull
  public final ImageView croppedImage;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCrop;

  @NonNull
  public final Button btnApply;

  /**
   * A FrameLayout kept apart from btnSave, so the container and the button can be shown, hidden or
   * clicked each on its own.
   */
  @NonNull
  public final FrameLayout btnContainerSave;

  /**
   * An ImageButton, unlike the three text Buttons above, so it shows an icon and no label.
   */
  @NonNull
  public final ImageButton btnSave;

  private FragmentCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ImageView croppedImage, @NonNull Button btnBack, @NonNull Button btnCrop, @NonNull Button btnApply, @NonNull FrameLayout btnContainerSave, @NonNull ImageButton btnSave) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.croppedImage = croppedImage;
    this.btnBack = btnBack;
    this.btnCrop = btnCrop;
    this.btnApply = btnApply;
    this.btnContainerSave = btnContainerSave;
    this.btnSave = btnSave;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the ConstraintLayout root gets no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends LayoutParams; the optional add below keeps inflate and attach as two
    // separate steps.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // btnContainerSave and btnSave are looked up separately from the root, since findViewById
    // searches the whole tree; the root must be a ConstraintLayout for the cast.
    return new FragmentCollectionBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.croppedImage),
        rootView.findViewById(R.id.btnBack),
        rootView.findViewById(R.id.btnCrop),
        rootView.findViewById(R.id.btnApply),
        rootView.findViewById(R.id.btnContainerSave),
        rootView.findViewById(R.id.btnSave));
  }
}
