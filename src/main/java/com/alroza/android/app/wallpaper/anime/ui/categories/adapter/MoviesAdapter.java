/*
 * Binds paged Movie items to cards that show a thumbnail and a rating, using one of two layouts
 * chosen by the type field. Tapping a card stores its position in MainActivity.currentPosition. It
 * then navigates to the collection screen with a shared-element transition keyed by the image URL,
 * and passes CategoriesFragment.KEY as the start-from argument. MovieComparator, handed to the
 * paging base class, decides how page updates are diffed.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.data.model.Movie;
import com.alroza.android.app.wallpaper.anime.databinding.MovieItemBinding;
import com.alroza.android.app.wallpaper.anime.databinding.VerticalMovieItemBinding;
import com.alroza.android.app.wallpaper.anime.domain.utils.MovieComparator;
import com.alroza.android.app.wallpaper.anime.ui.MainActivity;
import com.alroza.android.app.wallpaper.anime.ui.categories.fragment.CategoriesFragment;
import com.alroza.android.app.wallpaper.anime.ui.collection.CollectionFragment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope means one adapter instance is shared by every injection site in that component,
 * so a type set by one screen is seen by the others.
 */
@Singleton
public class MoviesAdapter extends PagingDataAdapter<Movie, MoviesAdapter.MovieViewHolder> {

    @Inject
    public MoviesAdapter(@NonNull MovieComparator movieComparator) {
        super(movieComparator);
    }

    /**
     * A value of 1 selects the vertical layout; any other value, including the default 0, selects
     * MovieItemBinding. It is read only in onCreateViewHolder, so it must be set before holders
     * are created.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (type == 1){
            VerticalMovieItemBinding binding = VerticalMovieItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The first item (view type equals position) is shown square
            if (viewType == 0){
                // The cast requires imageViewMovie to sit directly inside a ConstraintLayout in
                // the vertical layout.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imageViewMovie.getLayoutParams();
                layoutParams.dimensionRatio = "1:1";
                binding.imageViewMovie.setLayoutParams(layoutParams);
            }
            return new MovieViewHolder(binding.getRoot());
        }
        MovieItemBinding binding = MovieItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MovieViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        // Read from the holder and captured by the click listener below, so a tap reports the
        // position as of this bind.
        int currentPosition = holder.getAbsoluteAdapterPosition();
        Movie currentMovie = getItem(currentPosition);

        // getItem returns null for a placeholder whose page has not loaded; such a row is left
        // unbound.
        if (currentMovie != null) {

            ImageView imageViewThumbnail = holder.itemView.findViewById(R.id.imageViewMovie);
            String currentWallpaperUrl = currentMovie.getImageUrl();
            // The URL doubles as the transition name, and the same name is registered as the
            // shared element for the navigation below.
            imageViewThumbnail.setTransitionName(currentWallpaperUrl);
            Glide.with(holder.itemView)
                    .load(currentWallpaperUrl)
                    .into(imageViewThumbnail);

            TextView textViewVoteAverage = holder.itemView.findViewById(R.id.textViewRating);
            textViewVoteAverage.setText(String.valueOf(currentMovie.getVoteAverage()));

            FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                    .addSharedElement(imageViewThumbnail, imageViewThumbnail.getTransitionName())
                    .build();
            Bundle bundle = new Bundle();
            bundle.putString(CollectionFragment.START_FROM, CategoriesFragment.KEY);

            holder.itemView.setOnClickListener(view -> {
                MainActivity.currentPosition = currentPosition;
                Navigation.findNavController(view).navigate(
                                R.id.action_navigation_to_collectionFragment, bundle,
                                null,
                                extras
                        );
                    }
                );
            }
        }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, which is how
        // onCreateViewHolder singles out position 0; holders are then recycled only for the same
        // position.
        return position;
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
