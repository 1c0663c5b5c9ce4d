/*
 * Builds the categories screen: a paged movie list with a retry footer, a category grid and a
 * character list, all fed from an activity-scoped view model, plus a search box that suggests
 * matching categories and characters. LiveData emissions fill the adapters and the shared
 * suggestions list. Each keystroke filters that list into a MatrixCursor wrapped in
 * SuggestAdapter, and tapping a suggestion navigates to the image list with a path built from its
 * type and title. The paging subscription opened in onCreateView is disposed in onDestroyView, so
 * those two calls must stay paired.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.data.model.Category;
import com.alroza.android.app.wallpaper.anime.databinding.FragmentCategoriesBinding;
import com.alroza.android.app.wallpaper.anime.databinding.ListItemSearchBinding;
import com.alroza.android.app.wallpaper.anime.domain.utils.GridSpace;
import com.alroza.android.app.wallpaper.anime.ui.categories.CategoriesViewModel;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.CategoriesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.CharactersAdapter;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.MoviesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.MoviesLoadStateAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.rxjava3.disposables.Disposable;

@AndroidEntryPoint
public class CategoriesFragment extends Hilt_CategoriesFragment {

    public static final String KEY = "CategoriesFragment";
    /**
     * Each LiveData observer replaces its own type's entries in this list, so search only matches
     * entries that have arrived so far.
     */
    private final List<Category> suggestions = new ArrayList<>();
    @Inject
    CategoriesAdapter categoriesAdapter;
    @Inject
    CharactersAdapter charactersAdapter;
    @Inject
    MoviesAdapter moviesAdapter;
    private CategoriesViewModel categoriesViewModel;

    private FragmentCategoriesBinding binding;
    /**
     * Reassigned on each onCreateView; it holds only the subscription for the current view.
     */
    private Disposable pagingSubscription;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = FragmentCategoriesBinding.inflate(inflater, container, false);
        moviesAdapter.setType(0);

        // Scoped to the activity, so the loaded data survives this fragment's view being rebuilt
        // and is shared with any fragment of the activity that asks the same way.
        categoriesViewModel = new ViewModelProvider(requireActivity()).get(CategoriesViewModel.class);

        // Each PagingData emitted by the flow is handed to the movies adapter together with the
        // fragment's lifecycle.
        pagingSubscription = categoriesViewModel.pagingDataFlow.subscribe(moviesPagingData -> moviesAdapter.submitData(getLifecycle(), moviesPagingData));

        // Observers are tied to the view lifecycle, but suggestions lives as long as the fragment.
        // A new view's observer gets the current value again, so old entries of the same type are
        // removed first. For example, an emission of 2 categories followed by one of 3 leaves 3
        // entries typed "Category", not 5.
        categoriesViewModel.getCategoryList().observe(getViewLifecycleOwner(), categories -> {
            categoriesAdapter.setCategoryList(categories);
            suggestions.removeIf(suggestion -> suggestion.getType().equals("Category"));
            suggestions.addAll(categories);
        });
        categoriesViewModel.getCharacterList().observe(getViewLifecycleOwner(), characters -> {
            charactersAdapter.setCategoryList(characters);
            suggestions.removeIf(suggestion -> suggestion.getType().equals("Character"));
            suggestions.addAll(characters);
        });

        // One column for the movie and character lists, and the resource column count for the
        // category grid.
        GridSpace listSpace = new GridSpace(1, 10, true);
        GridSpace gridSpace = new GridSpace(getResources().getInteger(R.integer.grid_span_count), 20, true);

        binding.recyclerViewMovies.addItemDecoration(listSpace);
        // The footer shows load state below the movies, and its retry action asks the paging
        // adapter to retry the failed load.
        binding.recyclerViewMovies.setAdapter(
                moviesAdapter.withLoadStateFooter(
                        new MoviesLoadStateAdapter(view -> moviesAdapter.retry())
                )
        );

        binding.recyclerCategories.addItemDecoration(gridSpace);
        binding.recyclerCategories.setAdapter(categoriesAdapter);

        binding.recyclerCharacters.addItemDecoration(listSpace);
        binding.recyclerCharacters.setAdapter(charactersAdapter);

        binding.btnViewAll.setOnClickListener(v -> {
            NavController nav = Navigation.findNavController(v);
            // The destination's label is set just before navigating, so it shows the
            // best-of-the-month title.
            nav.getGraph().findNode(R.id.allHotOfTheMonthFragment).setLabel(getString(R.string.best_of_the_month));
            nav.navigate(R.id.action_navigation_categories_to_allHotOfTheMonthFragment);
        });

        SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        binding.searchBar.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().getComponentName()));
        binding.searchBar.setIconifiedByDefault(false);
        binding.searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView perform its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Suggestions are rebuilt on every change; returning false lets the SearchView
                // show them.
                doSearch(newText);
                return false;
            }
        });
        return binding.getRoot();
    }

    /**
     * The view model and the movies adapter outlive this view, so both let go of it; the next view
     * subscribes again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pagingSubscription.dispose();
        binding.recyclerViewMovies.setAdapter(null);
    }

    /**
     * Matches case-insensitively by substring, using Locale.ROOT so the result does not depend on
     * the device locale. For example, the query "NAR" matches a title "Naruto". An empty query
     * matches every suggestion, because contains("") is true. A new adapter replaces the old one
     * on each call.
     */
    private void doSearch(String query) {
        List<Category> categories = new ArrayList<>();
        for (Category category : suggestions) {
            if (category.getTitle().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                categories.add(category);
            }
        }
        MatrixCursor cursor = getCursor(categories);
        SuggestAdapter adapter = new SuggestAdapter(getContext(), cursor, categories);
        binding.searchBar.setSuggestionsAdapter(adapter);
    }

    /**
     * CursorAdapter needs the _ID column. Each row's _ID and position equal its index in
     * categories, which is how SuggestAdapter maps a row back to its Category.
     */
    private MatrixCursor getCursor(final List<Category> categories) {
        String[] columns = {BaseColumns._ID, "title", "imageUrl", "type"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            cursor.addRow(new Object[]{i, category.getTitle(), category.getImageUrl(), category.getType()});
        }
        return cursor;
    }

    /**
     * Reads every displayed value from the filtered list by cursor position, not from the cursor's
     * columns. The list and the cursor come from the same list, so their positions line up.
     */
    private class SuggestAdapter extends CursorAdapter implements View.OnClickListener {
        private final List<Category> categories;

        public SuggestAdapter(final Context ctx, final Cursor cursor, final List<Category> categories) {
            super(ctx, cursor, 0);
            this.categories = categories;
        }

        @Override
        public View newView(final Context ctx, final Cursor cursor, final ViewGroup parent) {
            return ListItemSearchBinding.inflate(getLayoutInflater(), parent, false).getRoot();
        }

        @Override
        public void bindView(final View view, final Context ctx, final Cursor cursor) {

            final int curPos = cursor.getPosition();
            // Guards the list lookup against a cursor position past the list's end.
            if (cursorInBounds(curPos)) {
                final Category category = categories.get(curPos);

                final TextView textViewMain = view.findViewById(R.id.textViewMain);
                final TextView textViewSub = view.findViewById(R.id.textViewSub);
                final ImageView imageView = view.findViewById(R.id.imageView);

                textViewMain.setText(category.getTitle());
                Glide.with(view).load(category.getImageUrl()).into(imageView);
                textViewSub.setText(category.getType());

                // The tag carries the row's index, so the single shared click listener can find
                // the tapped category.
                view.setTag(curPos);
                view.setOnClickListener(this);
            }
        }

        private boolean cursorInBounds(final int position) {
            return position < categories.size();
        }


        @Override
        public void onClick(final View v) {
            // A "Category" type leads to "Categories/images/" plus the title, and any other type
            // to "Characters/images/". For example, a character titled "Naruto" yields
            // "Characters/images/Naruto". The destination label is set to the title before
            // navigating.
            final int position = (Integer) v.getTag();
            if (cursorInBounds(position)) {
                final Category category = categories.get(position);
                Bundle bundle = new Bundle();
                if (category.getType().equals("Category")) {
                    bundle.putString("CATEGORY", "Categories/images/" + category.getTitle());
                } else {
                    bundle.putString("CATEGORY", "Characters/images/" + category.getTitle());
                }
                Navigation.findNavController(binding.getRoot()).getGraph().findNode(R.id.allImagesFragment).setLabel(category.getTitle());
                Navigation.findNavController(binding.getRoot()).navigate(R.id.action_navigation_categories_to_allImagesFragment, bundle);
            }
        }
    }
}
