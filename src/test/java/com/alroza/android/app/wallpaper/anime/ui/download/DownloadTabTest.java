/*
 * Checks the Download tab, whose four pages list recorded downloads within widening time windows.
 * Each test records images directly through CategoriesViewModel.saveImage with back-dated
 * timestamps, then opens the tab. Each page's view is read through its child fragment, tagged "f"
 * plus the page index. Every count is awaited with waitUntil rather than read at once.
 */
package com.alroza.android.app.wallpaper.anime.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alroza.android.app.wallpaper.anime.AppRobot;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.data.model.DownloadImage;
import com.alroza.android.app.wallpaper.anime.ui.MainActivity;
import com.alroza.android.app.wallpaper.anime.ui.categories.CategoriesViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The Download tab's windows, delete and pull-to-refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTabTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = AppRobot.start();
    }

    @Test
    public void tabsListTheImagesOfTheirWindow() throws Exception {
        // The ages are 0, 3, 20 and 60 days. Page 0 shows one image, page 1 two, page 2 three and
        // page 3 all four, so page t holds t + 1 images.
        for (int daysAgo : new int[]{0, 3, 20, 60}) {
            save(daysAgo);
        }
        openDownloads();
        for (int tab = 0; tab < 4; tab++) {
            ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
            AppRobot.settle();
            View page = page(tab);
            int count = tab + 1;
            // The header text must match exactly; for page 2 it reads "3 images".
            AppRobot.waitUntil(() -> (count + " images").contentEquals(((TextView) page.findViewById(R.id.numberImage)).getText()));
            assertEquals(count, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        }
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Going back to page 0 still shows only today's image.
        AppRobot.settle();
        assertEquals(1, ((RecyclerView) page(0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void tabWithNoImagesShowsTheEmptyView() throws Exception {
        save(60);
        openDownloads();
        // A 60-day-old image falls outside page 0, which then shows its empty view.
        AppRobot.waitUntil(() -> page(0).findViewById(R.id.emptyViews).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deleteRemovesAnImage() throws Exception {
        save(0);
        save(0);
        openDownloads();
        RecyclerView list = page(0).findViewById(R.id.recyclerView);
        AppRobot.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Each delete removes one row, and at the end the header reads "0 images".
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        AppRobot.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        AppRobot.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("0 images", ((TextView) page(0).findViewById(R.id.numberImage)).getText().toString());
    }

    @Test
    public void tabShowsItsImagesAgainAfterAPause() throws Exception {
        // Built with its own controller so the activity can be paused and resumed; it replaces the
        // activity from setUp.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        save(3);
        openDownloads();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppRobot.settle();
        // After the pause, page 1 must show its three-day-old image again.
        controller.pause().resume();
        AppRobot.settle();
        RecyclerView list = page(1).findViewById(R.id.recyclerView);
        AppRobot.waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void refreshDropsOnlyImagesWhoseFilesAreGone() throws Exception {
        // Today's image is on page 0 only; the one a day old appears only on page 3, beside it.
        File gone = save(0);
        File kept = save(1);
        openDownloads();
        RecyclerView list = page(0).findViewById(R.id.recyclerView);
        AppRobot.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(3).select();
        AppRobot.settle();
        RecyclerView all = page(3).findViewById(R.id.recyclerView);
        AppRobot.waitUntil(() -> all.getAdapter().getItemCount() == 2);

        // Deleting the file behind one record and then refreshing must drop that record and keep
        // the other.
        assertTrue(gone.delete());
        SwipeRefreshLayout swipe = page(3).findViewById(R.id.swipeRefresh);
        // The refresh is started by calling the listener that the layout keeps in its private
        // mListener field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        AppRobot.waitUntil(() -> all.getAdapter().getItemCount() == 1);
        assertEquals(kept.getPath(), ((ImagesAdapter) all.getAdapter()).getImages().get(0).getPath());
    }

    private File save(int daysAgo) throws Exception {
        File file = File.createTempFile("saved", ".png");
        DownloadImage image = new DownloadImage();
        image.setPath(file.getPath());
        // The timestamp is daysAgo days plus one second before now; save(3) is 3 × 86,400,000 +
        // 1,000 ms in the past.
        image.setTimeStamp(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo) - 1000));
        new ViewModelProvider(activity).get(CategoriesViewModel.class).saveImage(image);
        return file;
    }

    private void openDownloads() {
        ((BottomNavigationView) activity.findViewById(R.id.navView)).setSelectedItemId(R.id.navigation_download);
        AppRobot.settle();
    }

    /**
     * The tab's page fragment, looked up among the Download screen's child fragments by the tag
     * "f" + tab; requireView throws if the fragment has no view yet.
     */
    private View page(int tab) {
        Fragment downloads = AppRobot.screen(activity);
        return downloads.getChildFragmentManager().findFragmentByTag("f" + tab).requireView();
    }
}
