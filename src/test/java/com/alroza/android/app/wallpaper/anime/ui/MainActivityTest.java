/*
 * Checks MainActivity as a whole on the host: which tab it opens on, tab switching with toolbar
 * titles, the bottom bar hiding on detail screens, the storage permission request, the movie
 * adapter handed between the tab and the View all grid, the static tapped position and ViewModels
 * scoped to the activity. Each test starts a fresh activity through AppRobot and calls settle
 * after each navigation so fragment transactions run before checking.
 */
package com.alroza.android.app.wallpaper.anime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alroza.android.app.wallpaper.anime.AppRobot;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.ui.categories.fragment.CategoriesFragment;
import com.alroza.android.app.wallpaper.anime.ui.collection.CollectionFragment;
import com.alroza.android.app.wallpaper.anime.ui.download.DashboardViewModel;
import com.alroza.android.app.wallpaper.anime.ui.images_fragment.ImagesFragmentViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnCategoriesAndSwitchesTabs() {
        MainActivity activity = AppRobot.start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        BottomNavigationView navView = activity.findViewById(R.id.navView);
        NavController nav = AppRobot.nav(activity);

        // The start destination is the categories tab.
        assertEquals(R.id.navigation_categories, nav.getCurrentDestination().getId());
        assertEquals("Categories", toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, navView.getVisibility());

        // Selecting a bottom bar item is what drives the navigation; settle lets the fragment
        // transaction finish.
        navView.setSelectedItemId(R.id.navigation_download);
        AppRobot.settle();
        assertEquals(R.id.navigation_download, nav.getCurrentDestination().getId());
        assertEquals("Download", toolbar.getTitle().toString());

        navView.setSelectedItemId(R.id.navigation_settings);
        AppRobot.settle();
        assertEquals(R.id.navigation_settings, nav.getCurrentDestination().getId());
        assertEquals("Settings", toolbar.getTitle().toString());
    }

    @Test
    public void bottomBarHidesOnDetailScreensAndReturns() {
        MainActivity activity = AppRobot.start();
        View navView = activity.findViewById(R.id.navView);
        NavController nav = AppRobot.nav(activity);
        Bundle arguments = new Bundle();
        // A category path whose last segment names no stored category, so the detail screens open
        // without needing images.
        arguments.putString("CATEGORY", "Categories/images/none");
        // One bundle serves all three destinations, so it carries every argument any of them
        // reads.
        arguments.putString(CollectionFragment.START_FROM, CategoriesFragment.KEY);

        for (int destination : new int[]{R.id.collectionFragment, R.id.allImagesFragment, R.id.allHotOfTheMonthFragment}) {
            nav.navigate(destination, arguments);
            AppRobot.settle();
            // Each detail destination hides the bar entirely, GONE rather than INVISIBLE.
            assertEquals(View.GONE, navView.getVisibility());
            nav.popBackStack();
            AppRobot.settle();
            // Popping back to the tab shows the bar again, so the loop checks each screen from the
            // same starting state.
            assertEquals(View.VISIBLE, navView.getVisibility());
        }
    }

    @Test
    public void asksForStoragePermissionOnlyWhenMissing() {
        MainActivity activity = AppRobot.start();
        // With no permission granted yet, the first start asks for write access to storage.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Granting both storage permissions on the application makes the next activity find them
        // present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A second activity started after the grant asks for nothing, so the last request is null.
        assertNull(shadowOf(AppRobot.start()).getLastRequestedPermission());
    }

    @Test
    public void moviesAdapterIsSharedBetweenScreens() {
        MainActivity activity = AppRobot.start();
        RecyclerView movies = activity.findViewById(R.id.recyclerViewMovies);
        // The movie adapter is the first child of the ConcatAdapter, ahead of any load-state
        // adapter.
        Object shared = ((ConcatAdapter) movies.getAdapter()).getAdapters().get(0);
        activity.findViewById(R.id.btnViewAll).performClick();
        AppRobot.settle();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The View all grid uses the same adapter instance, not a copy with its own loaded pages.
        assertSame(shared, grid.getAdapter());
        // The lists of views that are gone let go of the shared adapter.
        assertNull(movies.getAdapter());
        activity.onBackPressed();
        AppRobot.settle();
        // Going back destroys the grid's view, which also releases the shared adapter.
        assertNull(grid.getAdapter());
    }

    @Test
    public void keepsTheTappedPositionWhenRecreated() {
        // currentPosition is static, so this checks that creating and recreating the activity
        // leaves it at 3 instead of resetting it.
        MainActivity.currentPosition = 3;
        Robolectric.buildActivity(MainActivity.class).setup().recreate();
        assertEquals(3, MainActivity.currentPosition);
    }

    @Test
    public void viewModelsComeFromTheActivityProvider() {
        MainActivity activity = AppRobot.start();
        // A provider built on the same activity reads the same store, so a second get returns the
        // first instance.
        ViewModelProvider provider = new ViewModelProvider(activity);
        DashboardViewModel dashboard = provider.get(DashboardViewModel.class);
        assertSame(dashboard, provider.get(DashboardViewModel.class));
        assertNotNull(provider.get(ImagesFragmentViewModel.class));
    }
}
