/*
 * Shows each Image as one full-screen page, loading its medium-size URL with Glide over a looping
 * loading placeholder. setImageList swaps the whole list and redraws every page, and
 * getImageByPosition lets the fragment read the image under the current page. instantiatedSet
 * records which positions have already played the scale-up animation, so returning to a page does
 * not replay it. setImageList does not clear that set.
 */
package com.alroza.android.app.wallpaper.anime.ui.collection;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.data.model.Image;
import com.alroza.android.app.wallpaper.anime.databinding.FragmentSingleImageBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CollectionImagesAdapter extends RecyclerView.Adapter<CollectionImagesAdapter.ImageViewHolder> {
    /**
     * Null until setImageList is called, and getItemCount then reports 0.
     */
    private List<Image> imageList;
    /**
     * Positions whose image has finished loading at least once. Membership decides whether the
     * entry animation runs.
     */
    private final Set<Integer> instantiatedSet = new HashSet<>();

    @Inject
    public CollectionImagesAdapter() {
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
        this.notifyDataSetChanged();
    }

    /**
     * The position must be between 0 and size−1. With an empty or unset list every call fails.
     */
    public Image getImageByPosition(int position) {
        return imageList.get(position);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FragmentSingleImageBinding binding = FragmentSingleImageBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);

        return new ImageViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder,  int position) {
        // Captured as a final value so the Glide listener below records the position this bind was
        // for.
        final int adapterPosition = holder.getAbsoluteAdapterPosition();
        final Image image = imageList.get(adapterPosition);

        if (image != null) {
            // Looked up on each bind because the holder keeps no view references.
            final ImageView imageView = holder.itemView.findViewById(R.id.image);
            final ImageView placeholder = holder.itemView.findViewById(R.id.loadingPlaceholder);
            final String imgUrl = image.getMediumSizeUrl();
            // Names the image view after its preview URL, which is what shared-element transitions
            // match on.
            imageView.setTransitionName(imgUrl);

            Glide
                .with(holder.itemView)
                .load(R.drawable.loading)
                .into(placeholder);

            Glide
                .with(holder.itemView)
                .load(imgUrl)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its own failure handling.
                            // The placeholder stays visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Animate each position only the first time its image appears
                            if (!instantiatedSet.contains(adapterPosition)) {
                                Animation startAnimation = AnimationUtils
                                        .loadAnimation(imageView.getContext(), R.anim.scale_up_from_center_animation);

                                imageView.startAnimation(startAnimation);

                                instantiatedSet.add(adapterPosition);
                            }
                            placeholder.setVisibility(View.GONE);
                            // Returning false lets Glide still put the drawable into imageView
                            // after the animation starts.
                            return false;
                        }
                    })
                .into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is never rebound to a different
        // position. Each page inflates its own layout.
        return position;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
