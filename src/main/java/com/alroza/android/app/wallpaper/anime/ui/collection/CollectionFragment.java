/*
 * Shows the images from whichever screen opened it as a full-screen pager that moves one page at a
 * time, and lets the user crop, save or apply the image on the current page. The START_FROM
 * argument picks the source adapter, whose items become Image pairs of preview and full-size paths
 * for CollectionImagesAdapter. A scroll listener keeps currentPosition on the snapped page, and
 * every button reads that value. Crop opens the crop activity, whose result comes back through
 * onActivityResult and opens a bottom sheet that applies the cropped image. Apply opens the same
 * sheet with no URI, so the current page's full-size image is used instead. Save starts a download
 * whose callbacks re-enable the button and record the path in the shared view model, and Back
 * shows a loaded interstitial ad before popping the navigation stack.
 */
package com.alroza.android.app.wallpaper.anime.ui.collection;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.renderscript.RenderScript;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.data.model.DownloadImage;
import com.alroza.android.app.wallpaper.anime.data.model.Image;
import com.alroza.android.app.wallpaper.anime.data.model.Movie;
import com.alroza.android.app.wallpaper.anime.databinding.FragmentCollectionBinding;
import com.alroza.android.app.wallpaper.anime.databinding.WallpaperOptionsBinding;
import com.alroza.android.app.wallpaper.anime.domain.base.DownloadCallback;
import com.alroza.android.app.wallpaper.anime.domain.blur.BlurHelper;
import com.alroza.android.app.wallpaper.anime.domain.utils.Utils;
import com.alroza.android.app.wallpaper.anime.ui.MainActivity;
import com.alroza.android.app.wallpaper.anime.ui.categories.CategoriesViewModel;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.MoviesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.categories.fragment.CategoriesFragment;
import com.alroza.android.app.wallpaper.anime.ui.download.DownloadFragment;
import com.alroza.android.app.wallpaper.anime.ui.download.ImagesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.images_fragment.AllImagesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.images_fragment.AllImagesFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CollectionFragment extends Hilt_CollectionFragment implements DownloadCallback {
    private static final String TAG = "CollectionFragment";

    /**
     * Taken from the activity's ViewModelProvider, so every fragment that asks the activity for
     * CategoriesViewModel gets this same instance. success() stores downloaded paths through it.
     */
    private CategoriesViewModel viewModel;
    /**
     * Created in onCreate and destroyed in onDestroy. Only the button-blur path uses it.
     */
    private RenderScript rs;
    /**
     * Null until the load in onCreate succeeds, after a load failure, and once the ad has been
     * shown. A back press therefore shows each loaded ad at most once.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The START_FROM argument. It is compared with the KEY constants of the opening screens to
     * choose the source list.
     */
    private String startFrom;
    public final static String  START_FROM = "START_FROM";
    /**
     * Adapter position of the page snapped into view, and every button acts on the image at this
     * position. It is only updated in onScrolled and stays 0 until that first runs.
     */
    private int currentPosition;
    /**
     * Kept in a field so onDestroy can remove the same listener instance.
     */
    private RecyclerView.OnScrollListener listener;
    private FragmentCollectionBinding binding;
    /**
     * One dialog is shared by the crop and wallpaper loads, and each success, failure or clear
     * path of those loads dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Supplies the pages. The other three adapters are only read as sources for the page list in
     * onCreateView.
     */
    @Inject CollectionImagesAdapter adapter;
    @Inject MoviesAdapter moviesAdapter;
    @Inject ImagesAdapter imagesAdapter;
    @Inject AllImagesAdapter allImagesAdapter;

    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rs = RenderScript.create(getContext());
        viewModel = new ViewModelProvider(requireActivity()).get(CategoriesViewModel.class);
        progressDialog = new ProgressDialog(getContext());

        AdRequest adRequest = new AdRequest.Builder().build();

        // One load is started per onCreate. The callback fills or clears mInterstitialAd later, so
        // a back press before it finishes finds null and shows no ad.
        InterstitialAd.load(getContext(), AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // A failed load is not retried, so no ad is shown for the rest of this
                        // fragment's life.
                        mInterstitialAd = null;
                    }
                });

        // Registered with the fragment as lifecycle owner, so it only intercepts back while the
        // fragment is started and is removed when the fragment is destroyed. Because it is
        // enabled, it consumes every back press and must pop the stack itself.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(requireActivity());
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                // Navigation happens in the same call whether or not an ad was shown.
                Navigation.findNavController(getView()).popBackStack();
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCollectionBinding.inflate(inflater, container, false);

        // START_FROM must be set. A value that matches none of the three keys leaves imageList
        // empty and the pager shows nothing.
        startFrom = getArguments().getString(START_FROM);
        List<Image> imageList = new ArrayList<>();

        if (startFrom.equals(CategoriesFragment.KEY)) {
            for (Movie movie : moviesAdapter.snapshot().getItems()) {
                // The poster URL is the preview, and the full-size path replaces every "w500" with
                // "original". For example, ".../w500/x.jpg" becomes ".../original/x.jpg".
                imageList.add(new Image(movie.getImageUrl(), movie.getImageUrl().replace("w500", "original")));
            }
        } else if (startFrom.equals(DownloadFragment.KEY)) {
            for (DownloadImage downloadImage : imagesAdapter.getImages()) {
                // Downloaded images are local paths, so the same path serves as both preview and
                // full size. Save is hidden because these images are already stored.
                imageList.add(new Image(downloadImage.getPath(), downloadImage.getPath()));
            }

            binding.btnContainerSave.setVisibility(View.GONE);
        } else if (startFrom.equals(AllImagesFragment.KEY)) {
            for (Image image : allImagesAdapter.getImageList()) {
                imageList.add(new Image(image.getMediumSizeUrl(), image.getFullSizeUrl()));
            }
        }

        adapter.setImageList(imageList);
        binding.recyclerView.setAdapter(adapter);

        // Opens on the page held in the static MainActivity.currentPosition. This fragment's own
        // currentPosition only catches up when the scroll listener runs.
        binding.recyclerView.scrollToPosition(MainActivity.currentPosition);

        // Makes each fling settle on exactly one page. The listener then asks this helper which
        // view is snapped.
        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(binding.recyclerView);

        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();

        listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Null when no child is laid out, in which case currentPosition keeps its last
                // value.
                View centerView = helper.findSnapView(layoutManager);
                if (centerView != null) {
                    currentPosition = layoutManager.getPosition(centerView);
                }
            }
        };

        binding.recyclerView.addOnScrollListener(listener);

        binding.btnBack.setOnClickListener((view) -> {
            // Goes through the activity's back dispatcher, so it reaches the callback registered
            // in onCreate, which may show the ad and then pops the stack.
            requireActivity().onBackPressed();
        });

        binding.btnCrop.setOnClickListener((view) -> {
            Image image = adapter.getImageByPosition(currentPosition);
            String imageUrl = image.getFullSizeUrl();

            // CropImage is given a file URI, so any path containing "https" is first fetched by
            // Glide into a File. Any other path is treated as a local file, as with downloaded
            // images.
            if (imageUrl.contains("https")) {
                progressDialog.show();

                Glide.with(getContext())
                        .asFile()
                        .load(imageUrl)
                        .into(new CustomTarget<File>() {
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                // Passing this fragment to start makes the crop result return to
                                // onActivityResult below.
                                CropImage.activity(Uri.fromFile(resource)).start(getContext(), CollectionFragment.this);
                                // Dismissed only after the crop screen is launched. If the load
                                // fails or is cleared instead, the dialog is dismissed there.
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                progressDialog.dismiss();
                            }
                        });
            } else {
                CropImage.activity(Uri.fromFile(new File(imageUrl))).start(getContext(), this);
            }
        });

        binding.btnSave.setOnClickListener((view) -> {
            Image image = adapter.getImageByPosition(currentPosition);
            // This fragment receives success or failure. The button stays disabled until one of
            // them runs, so another tap cannot start a second download meanwhile.
            Utils.downloadThroughManager(image.getFullSizeUrl(), getContext(), this);
            disableDownloadButton();
        });

        binding.btnApply.setOnClickListener((view) -> {
            // A null URI makes setWallpaper fall back to the current page's full-size image. The
            // sheet is kept in the dialog field so setWallpaper can close it.
            dialog = createBottomWallpaperOptionsSheet(null);
            dialog.show();
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();

        // Detaches the injected adapter and scroll listener from the view, and releases the
        // RenderScript context.
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.removeOnScrollListener(listener);
        rs.destroy();
    }

    private Dialog dialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only crop results are handled. On any result code other than RESULT_OK nothing is shown.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // Shows the crop as a preview behind the sheet. The sheet's dismiss listener
                // clears it.
                Glide.with(getContext())
                        .load(resultUri)
                        .into(binding.croppedImage);

                // The cropped file's URI string is not empty, so setWallpaper loads it instead of
                // the page image.
                dialog = createBottomWallpaperOptionsSheet(resultUri.toString());

                dialog.show();
            }
        }
    }

    /**
     * Builds a new sheet on each call. Its three buttons pass the same imageUri to setWallpaper
     * with different screen flags, and OR-ing FLAG_LOCK with FLAG_SYSTEM targets both screens.
     */
    private Dialog createBottomWallpaperOptionsSheet(String imageUri) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        WallpaperOptionsBinding optionsBinding = WallpaperOptionsBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(optionsBinding.getRoot());

        optionsBinding.btnHomeScreen.setOnClickListener((view) -> {
            setWallpaper(imageUri, WallpaperManager.FLAG_SYSTEM);
        });

        optionsBinding.btnLockScreen.setOnClickListener((view) -> {
            setWallpaper(imageUri, WallpaperManager.FLAG_LOCK);
        });

        optionsBinding.btnBoth.setOnClickListener((view) -> {
            setWallpaper(imageUri, WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM);
        });

        bottomSheetDialog.setOnDismissListener(dialogInterface -> {
            binding.croppedImage.setImageBitmap(null);
        });

        return bottomSheetDialog;
    }

    private void setWallpaper(String imgUrl, int flags) {
        progressDialog.show();
        // For example, Apply passes null, isEmpty is true, and the current page's full-size URL is
        // loaded. After a crop, the cropped URI string is loaded instead.
        String imageUrl = TextUtils.isEmpty(imgUrl) ? adapter.getImageByPosition(currentPosition).getFullSizeUrl() : imgUrl;

        Glide.with(getContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                WallpaperManager wallpaperManager = (WallpaperManager) getContext().getSystemService(Context.WALLPAPER_SERVICE);
                try {
                    // A null crop hint applies the whole bitmap, and false excludes it from
                    // backup. flags carries whichever screen flags the caller chose.
                    wallpaperManager.setBitmap(resource, null, false, flags);
                    Toast.makeText(getContext(), "Enjoin new wallpaper", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                progressDialog.dismiss();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                progressDialog.dismiss();
            }
        });

        // The sheet closes as soon as loading starts. The progress dialog covers the wait until
        // the bitmap is applied, or the load fails or is cleared.
        dialog.dismiss();
    }

    /**
     * Only a mode string equal to "Day" sets day. One bitmap is captured from the recycler view,
     * and all four buttons cut their backgrounds from it.
     */
    private void applyBlurForButtons() {
        String mode = getResources().getString(R.string.mode);
        boolean day;

        if (mode.equals("Day")) {
            day = true;
        } else {
            day = false;
        }

        Bitmap bitmap = BlurHelper.captureView(binding.recyclerView, day);

        setBackgroundOnView(binding.btnCrop, binding.recyclerView, bitmap);
        setBackgroundOnView(binding.btnSave, binding.recyclerView, bitmap);
        setBackgroundOnView(binding.btnApply, binding.recyclerView, bitmap);
        setBackgroundOnView(binding.btnBack, binding.recyclerView, bitmap);
    }

    /**
     * Cuts the part of the captured bitmap behind targetView, blurs it with rs and sets it as a
     * rounded background. The back button gets four times the normal corner radius, and if the
     * blur returns null the old background stays.
     */
    private void setBackgroundOnView(View targetView, View bgView, Bitmap bitmap) {
        Bitmap forBlurBitmap = createBitmapForTargetView(targetView, bgView, bitmap);

        Bitmap blurBitmap = BlurHelper.createBlurBitmap(rs, forBlurBitmap);

        int scaleUp = (targetView.getId() == R.id.btnBack) ? 4 : 1;

        if (blurBitmap != null) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), blurBitmap);
            drawable.setCornerRadius(scaleUp * getResources().getDimension(R.dimen.collection_button_corner_radius));

            targetView.setBackground(drawable);
        }
    }

    private Bitmap createBitmapForTargetView(View targetView, View bgView, Bitmap bgViewBitmap) {
        Rect rect = new Rect();
        bgView.getHitRect(rect);

        // Returns null when no part of targetView is visible. The hit rectangle written just
        // before is overwritten by this call.
        if (!targetView.getLocalVisibleRect(rect))
            return null;

        int[] targetViewLoc = new int[2];
        int[] bgViewLoc = new int[2];

        targetView.getLocationInWindow(targetViewLoc);
        bgView.getLocationInWindow(bgViewLoc);

        int btnHeight = targetView.getHeight();
        int btnWidth = targetView.getWidth();
        // Offsets of the button from the background view, in window coordinates, used as pixel
        // offsets into the bitmap. Negative offsets are clamped to 0, so the cut starts at the
        // bitmap's edge.
        int targetViewY = targetViewLoc[1] - bgViewLoc[1];
        if (targetViewY < 0) targetViewY = 0;
        int targetViewX = targetViewLoc[0] - bgViewLoc[0];
        if (targetViewX < 0) targetViewX = 0;

        // Keeps the cut inside the bitmap. For example, with a bitmap 1080 wide, x 1000 and width
        // 120, the width becomes 80.
        if ((targetViewX + btnWidth) > bgViewBitmap.getWidth())
            btnWidth = bgViewBitmap.getWidth() - targetViewX;

        if ((targetViewY + btnHeight) > bgViewBitmap.getHeight())
            btnHeight = bgViewBitmap.getHeight() - targetViewY;

        Matrix matrix = new Matrix();
        // Halves both sides before blurring, so an 80×60 cut becomes a 40×30 bitmap. The true flag
        // filters while scaling.
        matrix.setScale(.5f, .5f);

        return Bitmap.createBitmap(bgViewBitmap, targetViewX, targetViewY, btnWidth, btnHeight, matrix, true);
    }

    @Override
    public void success(String path) {
        Toast.makeText(getContext(), "Image saved at\n " + path, Toast.LENGTH_SHORT).show();

        DownloadImage downloadImage = new DownloadImage();
        downloadImage.setPath(path);
        downloadImage.setTimeStamp(new Date());
        viewModel.saveImage(downloadImage);

        enableDownloadButton();
    }

    @Override
    public void failure() {
        Toast.makeText(getContext(), "Download failed! \n " +
                "Try again!", Toast.LENGTH_SHORT).show();
        enableDownloadButton();
    }

    private void enableDownloadButton() {
        // Restores the download icon that disableDownloadButton replaced with the loading
        // animation.
        binding.btnSave.setEnabled(true);
        binding.btnSave.setImageDrawable(getResources().getDrawable(R.drawable.ic_download));
    }

    private void disableDownloadButton() {
        binding.btnSave.setEnabled(false);
        // Disables the button and plays the loading drawable in place of its icon until success or
        // failure calls enableDownloadButton.
        Glide.with(this).load(R.drawable.loading).into(binding.btnSave);
    }
}
