/*
 * Drives the whole app in Robolectric to check the image collection, a paged list that opens at
 * the tapped image. A local movie API server runs for the class, and a fresh JSON file serves as
 * the Firebase database for each test. Both are handed over through system properties before
 * AppRobot starts MainActivity. Each test reaches the collection from a category's remote images
 * (openRemoteImage) or from a file recorded as downloaded (openSavedImage), then uses its buttons.
 * Downloads are finished by hand in finishDownload, and crops by running CropImageActivity and
 * passing its result back.
 */
package com.alroza.android.app.wallpaper.anime.ui.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alroza.android.app.wallpaper.anime.AppRobot;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.data.api.MovieApi;
import com.alroza.android.app.wallpaper.anime.data.model.DownloadImage;
import com.alroza.android.app.wallpaper.anime.ui.MainActivity;
import com.alroza.android.app.wallpaper.anime.ui.categories.CategoriesViewModel;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.MoviesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.download.DashboardViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import moviedb.MovieApiServer;

/**
 * The collection opened from the three screens that list images.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private static MovieApiServer server;
    private MainActivity activity;
    /**
     * The PNG written by openSavedImage, kept so a test can compare its path with the pager's
     * full-size URL.
     */
    private File saved;

    @BeforeClass
    public static void serve() throws Exception {
        server = new MovieApiServer(0, new File("stubs/movies.json"));
        // Set in the class setup, before any setUp starts the app, so the address is already in
        // place whenever the app reads it.
        System.setProperty(MovieApi.BASE_URL_PROPERTY, server.getUrl());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        File database = File.createTempFile("database", ".json");
        Files.writeString(database.toPath(), "{Categories:{animes:{Alpha:'a.jpg'},images:{Alpha:{"
                + "'0':{mediumSize:'https://img/a0m',fullSize:'https://img/a0f'},'1':{mediumSize:'https://img/a1m',fullSize:'https://img/a1f'}}}}}");
        // A new file for each test, so every test starts from the same two images.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, database.getPath());
        activity = AppRobot.start();
    }

    @Test
    public void opensAtTheTappedImageOfEachScreenAndGoesBack() throws IOException {
        RecyclerView movies = activity.findViewById(R.id.recyclerViewMovies);
        AppRobot.scrollToTheEnd(movies, 100);
        MoviesAdapter shown = (MoviesAdapter) ((ConcatAdapter) movies.getAdapter()).getAdapters().get(0);
        // Back at the start, every movie is loaded.
        AppRobot.waitUntil(() -> {
            movies.scrollToPosition(0);
            return shown.snapshot().getItems().size() == 100;
        });
        AppRobot.clickItem(movies, 1);
        CollectionImagesAdapter pager = pagerAt(1);
        // The collection receives every loaded movie, not just the visible ones.
        assertEquals(shown.snapshot().getItems().size(), pager.getItemCount());
        assertEquals("https://image.tmdb.org/t/p/original/poster002.jpg", pager.getImageByPosition(1).getFullSizeUrl());
        // The system back press returns to the categories tab.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppRobot.settle();
        assertEquals(R.id.navigation_categories, AppRobot.nav(activity).getCurrentDestination().getId());

        AppRobot.clickItem(activity.findViewById(R.id.recyclerCategories), 0);
        RecyclerView images = activity.findViewById(R.id.recyclerView);
        // Two items, one for each image in the database file written in setUp.
        AppRobot.waitUntil(() -> images.getAdapter().getItemCount() == 2);
        AppRobot.clickItem(images, 1);
        assertEquals("https://img/a1f", pagerAt(1).getImageByPosition(1).getFullSizeUrl());
        // The collection's own back button returns to the category's image list, not to the
        // categories tab.
        activity.findViewById(R.id.btnBack).performClick();
        AppRobot.settle();
        assertEquals(R.id.allImagesFragment, AppRobot.nav(activity).getCurrentDestination().getId());

        openSavedImage();
        // A saved image is shown from its local path, and its save button container is hidden.
        assertEquals(saved.getPath(), pagerAt(0).getImageByPosition(0).getFullSizeUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.btnContainerSave).getVisibility());
    }

    @Test
    public void saveDownloadsTheImageAndListsIt() {
        openRemoteImage();
        View save = activity.findViewById(R.id.btnSave);
        save.performClick();
        // The button stays disabled while the download is pending and is enabled again once the
        // completion broadcast is handled.
        assertFalse(save.isEnabled());

        finishDownload(DownloadManager.STATUS_SUCCESSFUL);
        assertTrue(save.isEnabled());
        List<DownloadImage> images = AppRobot.value(downloads().getDownloadImages());
        assertEquals(1, images.size());
        assertTrue(images.get(0).getPath(), images.get(0).getPath().endsWith("/a1f"));

        ((BottomNavigationView) activity.findViewById(R.id.navView)).setSelectedItemId(R.id.navigation_download);
        AppRobot.settle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppRobot.waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void failedDownloadSaysSoAndRecordsNothing() {
        openRemoteImage();
        activity.findViewById(R.id.btnSave).performClick();
        // A FAILED status goes through the same completion broadcast as a successful one.
        finishDownload(DownloadManager.STATUS_FAILED);
        assertTrue(activity.findViewById(R.id.btnSave).isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download failed"));
        assertTrue(AppRobot.value(downloads().getDownloadImages()).isEmpty());
    }

    @Test
    public void cropShowsItsResultBehindTheWallpaperOptions() throws IOException {
        openSavedImage();
        ShadowActivity.IntentForResult crop = startCrop();
        // Building and setting up the cropper with the app's own intent runs it inside the test;
        // it must finish with RESULT_OK before its result intent is passed back.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());

        // Delivers the cropper's result to the activity as if it were returning from it; the
        // cropped picture must then appear, with the options dialog showing.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        ImageView cropped = activity.findViewById(R.id.croppedImage);
        AppRobot.waitUntil(() -> cropped.getDrawable() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cancelledCropChangesNothing() throws IOException {
        openSavedImage();
        shadowOf(activity).receiveResult(startCrop().intent, Activity.RESULT_CANCELED, null);
        AppRobot.settle();
        // No dialog was shown at all in this test, and the cropped image view stays empty.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(((ImageView) activity.findViewById(R.id.croppedImage)).getDrawable());
    }

    @Test
    public void applySetsTheWallpaperOnTheChosenScreens() throws IOException {
        openSavedImage();
        // Each option is applied in turn. assertWallpaper clears the shadowed wallpapers first, so
        // only the latest choice counts.
        assertWallpaper(R.id.btnHomeScreen, true, false);
        assertWallpaper(R.id.btnLockScreen, false, true);
        assertWallpaper(R.id.btnBoth, true, true);
    }

    @Test
    public void imageThatFailsToLoadClosesTheProgressDialog() {
        openRemoteImage();
        // Crop shows a progress dialog while the image loads, and that dialog must still close
        // when loading fails.
        activity.findViewById(R.id.btnCrop).performClick();
        AppRobot.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.btnApply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnHomeScreen).performClick();
        // Apply's progress dialog is up right after the tap and must close once loading fails.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppRobot.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Clicks Apply, then the given option in the dialog, and waits for a new toast as the sign
     * that applying ended. It then checks which screens got a bitmap: FLAG_SYSTEM is the home
     * screen and FLAG_LOCK the lock screen. For btnLockScreen the expected values are home false
     * and lock true.
     */
    private void assertWallpaper(int option, boolean home, boolean lock) {
        ShadowWallpaperManager.reset();
        // Counted before the click, so a toast from an earlier call is not taken as this one's.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btnApply).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        AppRobot.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        assertEquals(home, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(lock, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK) != null);
    }

    /**
     * Taps Crop and returns the activity-for-result intent that it started, after checking that
     * the intent targets CropImageActivity.
     */
    private ShadowActivity.IntentForResult startCrop() {
        activity.findViewById(R.id.btnCrop).performClick();
        AppRobot.settle();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        return crop;
    }

    private void finishDownload(int status) {
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        long id = 0;
        // Walks every row and keeps the id of the last one. Each test enqueues a single download,
        // so that row is the one; id stays 0 when there are no rows.
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
            }
        }
        // Marks the shadowed request with the given status, then broadcasts completion with its id
        // as the system would, so the app reads that status.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(status);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppRobot.settle();
    }

    private void openRemoteImage() {
        AppRobot.clickItem(activity.findViewById(R.id.recyclerCategories), 0);
        RecyclerView images = activity.findViewById(R.id.recyclerView);
        AppRobot.waitUntil(() -> images.getAdapter().getItemCount() == 2);
        AppRobot.clickItem(images, 1);
    }

    /**
     * Saves a picture as the app records a download, then opens it from the Download tab.
     */
    private void openSavedImage() throws IOException {
        saved = File.createTempFile("saved", ".png");
        try (OutputStream out = new FileOutputStream(saved)) {
            // A real 60 by 40 PNG, so the collection has a file it can decode.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DownloadImage image = new DownloadImage();
        image.setPath(saved.getPath());
        image.setTimeStamp(new Date());
        new ViewModelProvider(activity).get(CategoriesViewModel.class).saveImage(image);
        ((BottomNavigationView) activity.findViewById(R.id.navView)).setSelectedItemId(R.id.navigation_download);
        AppRobot.settle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppRobot.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        AppRobot.clickItem(list, 0);
        assertEquals(R.id.collectionFragment, AppRobot.nav(activity).getCurrentDestination().getId());
        // Once the collection has replaced the tab, the Download list has no adapter left.
        assertNull(list.getAdapter());
    }

    /**
     * Checks that the collection is showing, waits for layout, and checks that the pager's first
     * visible item is the expected position before returning its adapter. The pager shares the id
     * recyclerView with the lists, so it is found only after navigation.
     */
    private CollectionImagesAdapter pagerAt(int position) {
        assertEquals(R.id.collectionFragment, AppRobot.nav(activity).getCurrentDestination().getId());
        RecyclerView pager = activity.findViewById(R.id.recyclerView);
        AppRobot.settle();
        assertEquals(position, ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition());
        return (CollectionImagesAdapter) pager.getAdapter();
    }

    /**
     * Activity-scoped, so each call returns the same instance for this activity.
     */
    private DashboardViewModel downloads() {
        return new ViewModelProvider(activity).get(DashboardViewModel.class);
    }
}
