/*
 * Shows a list of images as tappable grid cells, loads each URL with Glide, and plays a scale-up
 * animation the first time a position's image arrives. The owning fragment pushes lists through
 * setImageList and calls clearInstantiatedSet when it builds a new view. The set of animated
 * positions is the only state kept between binds. A tap records the position in
 * MainActivity.currentPosition and opens the collection screen, passing the image view as a shared
 * element named by its URL.
 */
package com.alroza.android.app.wallpaper.anime.ui.images_fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.data.model.Image;
import com.alroza.android.app.wallpaper.anime.databinding.VerticalMovieItemBinding;
import com.alroza.android.app.wallpaper.anime.ui.MainActivity;
import com.alroza.android.app.wallpaper.anime.ui.collection.CollectionFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AllImagesAdapter extends RecyclerView.Adapter<AllImagesAdapter.ImageViewHolder> {

    /**
     * Null until the first setImageList call; getItemCount reports 0 meanwhile, and a null list
     * passed later does the same.
     */
    private List<Image> imageList;
    /**
     * Positions whose image has already played the scale-up animation; the adapter is a singleton,
     * so this set outlives views until the fragment empties it.
     */
    private final Set<Integer> instantiatedSet = new HashSet<>();

    @Inject
    public AllImagesAdapter() {
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
        // Rebinds every cell, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public void clearInstantiatedSet() {
        instantiatedSet.clear();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VerticalMovieItemBinding binding = VerticalMovieItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // View type equals position (see getItemViewType), so only the cell for position 0 gets a
        // square image; the others keep the layout's own ratio.
        if (viewType == 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imageViewMovie.getLayoutParams();
            layoutParams.dimensionRatio = "1:1";
            binding.imageViewMovie.setLayoutParams(layoutParams);
        }
        return new ImageViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Both listeners below capture this value, so each acts on the position the holder had at
        // bind time.
        final int finalPosition = holder.getAbsoluteAdapterPosition();
        Image currentImage = imageList.get(finalPosition);

        // A null entry leaves the cell unbound, with no image load and no click listener set here.
        if (currentImage != null) {
            ImageView imageView = holder.itemView.findViewById(R.id.imageViewMovie);
            ImageView placeholder = holder.itemView.findViewById(R.id.placeholder);
            String imageUrl = currentImage.getMediumSizeUrl();
            // The URL doubles as the shared-element transition name, so the destination must use
            // the same string to match this view.
            imageView.setTransitionName(imageUrl);

            Glide.with(holder.itemView)
                    .load(imageUrl)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its normal failure
                            // handling, and the placeholder stays visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            //ensure animation only happens once
                            if (!instantiatedSet.contains(finalPosition)) {
                                // For example, position 3 loads, animates and is added; a later
                                // rebind of position 3 finds it and skips the animation until
                                // clearInstantiatedSet runs.
                                Animation animation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.scale_up_animation);
                                imageView.startAnimation(animation);
                                instantiatedSet.add(finalPosition);
                            }
                            placeholder.setVisibility(View.GONE);
                            // False lets Glide still put the drawable into imageView after this
                            // callback.
                            return false;
                        }
                    })
                    .into(imageView);

            Navigator.Extras extras = new FragmentNavigator.Extras.Builder()
                    .addSharedElement(imageView, imageView.getTransitionName())
                    .build();

            Bundle bundle = new Bundle();
            bundle.putString(CollectionFragment.START_FROM, AllImagesFragment.KEY);

            holder.itemView.setOnClickListener(view -> {
                // Set before navigating, so the collection screen can read which image was tapped.
                MainActivity.currentPosition = finalPosition;
                Navigation.findNavController(view).navigate(R.id.action_navigation_to_collectionFragment, bundle, null, extras);
            });
        }
    }

    public List<Image> getImageList() {
        return imageList;
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the
        // position it was created for.
        return position;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
