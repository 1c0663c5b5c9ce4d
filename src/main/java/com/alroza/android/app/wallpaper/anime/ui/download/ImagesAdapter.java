/*
 * One adapter, shared as a singleton by every download tab, shows DownloadImage files in a grid. A
 * page supplies the list with setImages and the fragment with setFragment before binding. Each
 * cell loads its file through Glide, deletes its row through the DAO from the delete button, and
 * opens the collection screen with a shared element transition keyed by the file path.
 */
package com.alroza.android.app.wallpaper.anime.ui.download;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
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
import com.alroza.android.app.wallpaper.anime.data.database.DownloadImageDAO;
import com.alroza.android.app.wallpaper.anime.data.model.DownloadImage;
import com.alroza.android.app.wallpaper.anime.databinding.ImageItemBinding;
import com.alroza.android.app.wallpaper.anime.domain.utils.Utils;
import com.alroza.android.app.wallpaper.anime.ui.MainActivity;
import com.alroza.android.app.wallpaper.anime.ui.collection.CollectionFragment;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {
    private static final String TAG = "ImagesAdapter";

    private final DownloadImageDAO downloadImageDAO;
    /**
     * Null until setImages is called; getItemCount then reports zero, so onBindViewHolder is never
     * reached without a list.
     */
    private List<DownloadImage> images;
    /**
     * Used only when a load fails, to reach the activity for the storage permission check.
     */
    private Fragment fragment;

    @Inject
    public ImagesAdapter(DownloadImageDAO downloadImageDAO) {
        this.downloadImageDAO = downloadImageDAO;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ImageItemBinding imageItemBinding = ImageItemBinding.inflate(layoutInflater, parent, false);
        // Type 0 cells get a square image, and type 1 keeps the ratio from the item layout; the
        // cast needs the image's parent to be a ConstraintLayout.
        if (viewType == 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageItemBinding.imageViewMovie.getLayoutParams();
            layoutParams.dimensionRatio = "1:1";
            imageItemBinding.imageViewMovie.setLayoutParams(layoutParams);
        }
        return new ImageViewHolder(imageItemBinding.getRoot());
    }

    @Override
    public int getItemViewType(int position) {
        // Gives a pattern that repeats every seven positions: 0 to 6 map to 0,1,0,0,1,0,1. For
        // example, 9 gives 2, then 2, 2 and finally 0.
        return (position % 7) % 5 % 3 % 2;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        DownloadImage image = images.get(position);
        ImageView imageViewMovie = holder.itemView.findViewById(R.id.imageViewMovie);
        // Set first, because the Extras below read the name back from the view.
        imageViewMovie.setTransitionName(image.getPath());
        Glide.with(holder.itemView)
                .load(Uri.fromFile(new File(image.getPath())))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.d(TAG, "onLoadFailed: "+e.getMessage());
                        // A failed load may mean storage access is missing, so the permission
                        // check runs; returning false lets Glide go on with its own failure
                        // handling.
                        Utils.verifyStoragePermissions(fragment.getActivity());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageViewMovie);

        holder.itemView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
            // Only the database row is deleted here; the new list arrives through the page's
            // LiveData observer.
            downloadImageDAO.delete(image);
        });

        Navigator.Extras extras = new FragmentNavigator.Extras.Builder()
                .addSharedElement(imageViewMovie, imageViewMovie.getTransitionName())
                .build();
        Bundle bundle = new Bundle();
        bundle.putString(CollectionFragment.START_FROM, DownloadFragment.KEY);
        holder.itemView.setOnClickListener(v -> {
            // The position is the one from bind time; setImages rebinds every cell, so it follows
            // list replacements.
            MainActivity.currentPosition = position;
            Navigation.findNavController(v).navigate(R.id.action_navigation_to_collectionFragment, bundle, null, extras);
        });
    }

    public List<DownloadImage> getImages() {
        return images;
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * Replaces the list without copying and redraws every cell; pages call it on resume and on new
     * data so that the shared adapter shows the visible tab.
     */
    public void setImages(List<DownloadImage> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
