/*
 * Shows Category items as cards with an image and a title. Tapping a card navigates to the
 * all-images screen, after renaming that destination's label to the item title. It also passes a
 * database path built from that title. The list is replaced whole through setCategoryList, and a
 * null list counts as empty.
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
import com.alroza.android.app.wallpaper.anime.databinding.CharacterItemBinding;

import java.util.List;

import javax.inject.Inject;

public class CharactersAdapter extends RecyclerView.Adapter<CharactersAdapter.CharacterViewHolder> {
    /**
     * Null until the first setCategoryList call; getItemCount then reports zero, so no row is
     * bound before data arrives.
     */
    private List<Category> categoryList;

    @Inject
    public CharactersAdapter() {
    }

    /**
     * Replaces the list and refreshes the adapter.
     */
    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
        // A full refresh with no item diffing, so every visible row is rebound on each update.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CharactersAdapter.CharacterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CharacterItemBinding itemBinding = CharacterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CharacterViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CharactersAdapter.CharacterViewHolder holder, int position) {
        holder.bind(categoryList.get(position));
    }

    @Override
    public int getItemCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    class CharacterViewHolder extends RecyclerView.ViewHolder {
        private final CharacterItemBinding binding;

        public CharacterViewHolder(@NonNull CharacterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final Category category) {

            Glide.with(binding.getRoot()).load(category.getImageUrl()).into(binding.image);
            // String.valueOf turns a null title into the text "null" rather than throwing.
            binding.textName.setText(String.valueOf(category.getTitle()));

            Bundle bundle = new Bundle();
            // For a title "Heroes" the argument becomes "Characters/images/Heroes"; a null title
            // gives "Characters/images/null".
            bundle.putString("CATEGORY", "Characters/images/" + category.getTitle());
            binding.getRoot().setOnClickListener(view -> {
                // The label is set on the shared graph node before navigating, so the destination
                // shows this title; the node keeps that label until another tap overwrites it.
                Navigation.findNavController(view)
                        .getGraph()
                        .findNode(R.id.allImagesFragment)
                        .setLabel(category.getTitle());
                Navigation.findNavController(view)
                        .navigate(R.id.action_navigation_categories_to_allImagesFragment, bundle);
            });
        }
    }
}
