/*
 * Shows categories, with each cell loading its image through Glide and showing its title, and
 * navigates to the images screen on a click. The whole list is swapped through setCategoryList,
 * which redraws every row. Before that first call, the adapter reports no items.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.data.model.Category;
import com.alroza.android.app.wallpaper.anime.databinding.CategoryItemBinding;

import java.util.List;

import javax.inject.Inject;

/**
 * Grid of categories. Clicking an item opens allImagesFragment for that category's image path.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {
    /**
     * Null until setCategoryList is first called; the adapter holds the caller's list by
     * reference.
     */
    private List<Category> categoryList;

    @Inject
    public CategoriesAdapter() {
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
        // notifyDataSetChanged rebinds all rows with no diffing, which matches a list that is
        // replaced whole.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoryItemBinding itemBinding = CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Reached only for positions below getItemCount, so categoryList is non-null here.
        holder.bind(categoryList.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero before the first setCategoryList, so binding never touches a null list.
        return categoryList == null ? 0 : categoryList.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final CategoryItemBinding binding;

        public CategoryViewHolder(@NonNull CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final Category category) {
            Glide.with(binding.getRoot()).load(category.getImageUrl()).into(binding.image);
            // String.valueOf turns a null title into the text "null" instead of throwing.
            binding.textName.setText(String.valueOf(category.getTitle()));

            Bundle bundle = new Bundle();
            // Built at bind time, so a recycled holder carries its new category's path. A title of
            // Action gives Categories/images/Action.
            bundle.putString("CATEGORY", "Categories/images/" + category.getTitle());
            binding.getRoot().setOnClickListener(view -> {
                // The images screen takes the category's title as its label.
                Navigation.findNavController(view)
                        .getGraph()
                        .findNode(R.id.allImagesFragment)
                        .setLabel(category.getTitle());
                // The label is set before navigating, so the destination already shows this
                // category's title. navigate looks up this action from the current destination.
                Navigation.findNavController(view)
                        .navigate(R.id.action_navigation_categories_to_allImagesFragment, bundle);
            });
        }
    }
}
