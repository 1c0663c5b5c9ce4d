// Written as view binding generates it for layout/fragment_categories.xml.
package com.alroza.android.app.wallpaper.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.alroza.android.app.wallpaper.anime.R;

/**
 * Binding for the categories screen: one ScrollView root holding a search bar, a view-all button
 * and three RecyclerViews for movies, categories and characters.
 */
public final class FragmentCategoriesBinding {
  /**
   * A ScrollView takes only one direct child, so every other view here sits inside that child and
   * is still reachable by id from the root.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The appcompat SearchView, not android.widget.SearchView; the import decides which listener
   * types fit.
   */
  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final Button btnViewAll;

  /**
   * Three separate lists each take their own adapter and layout manager; nesting them in a
   * ScrollView means the outer view does the vertical scrolling.
   */
  @NonNull
  public final RecyclerView recyclerViewMovies;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerCharacters;

  private FragmentCategoriesBinding(@NonNull ScrollView rootView, @NonNull SearchView searchBar, @NonNull Button btnViewAll, @NonNull RecyclerView recyclerViewMovies, @NonNull RecyclerView recyclerCategories, @NonNull RecyclerView recyclerCharacters) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.btnViewAll = btnViewAll;
    this.recyclerViewMovies = recyclerViewMovies;
    this.recyclerCategories = recyclerCategories;
    this.recyclerCharacters = recyclerCharacters;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the ScrollView's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; the fragment's container only gives LayoutParams, and the view is added
    // here only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Each id is searched from the root at any depth, so the field order matches the constructor,
    // not the view tree; the root must be a ScrollView for the cast.
    return new FragmentCategoriesBinding((ScrollView) rootView, rootView.findViewById(R.id.searchBar),
        rootView.findViewById(R.id.btnViewAll),
        rootView.findViewById(R.id.recyclerViewMovies),
        rootView.findViewById(R.id.recyclerCategories),
        rootView.findViewById(R.id.recyclerCharacters));
  }
}
