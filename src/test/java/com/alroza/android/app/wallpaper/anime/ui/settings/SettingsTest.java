/*
 * Opens the Settings tab on a fresh MainActivity, clicks its preferences by key and reads the
 * intents they start from the shadowed application. Share must wrap the store page in a chooser.
 * Rate must open the market URI, falling back to the web page when nothing handles that URI.
 * Factory reset must empty the downloads and restart the app at its first screen.
 */
package com.alroza.android.app.wallpaper.anime.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alroza.android.app.wallpaper.anime.AppRobot;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.data.model.DownloadImage;
import com.alroza.android.app.wallpaper.anime.ui.MainActivity;
import com.alroza.android.app.wallpaper.anime.ui.categories.CategoriesViewModel;
import com.alroza.android.app.wallpaper.anime.ui.download.DashboardViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * The Settings tab's Share app, Rate app and Factory reset.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The web store page of the app's own package, expected both in the share text and in the
     * browser fallback.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.alroza.android.app.wallpaper.anime";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private SettingsFragment settings;

    @Before
    public void setUp() {
        activity = AppRobot.start();
        ((BottomNavigationView) activity.findViewById(R.id.navView)).setSelectedItemId(R.id.navigation_settings);
        AppRobot.settle();
        // The screen shown after switching tabs is the SettingsFragment.
        settings = AppRobot.screen(activity);
    }

    @Test
    public void shareAppOffersTheStoreAddress() {
        settings.findPreference("shareApp").performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAppOpensTheStorePage() {
        settings.findPreference("rateApp").performClick();
        assertEquals("market://details?id=com.alroza.android.app.wallpaper.anime",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateAppFallsBackToTheBrowserWithoutAStoreApp() {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, info);
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the https store page resolves, to the browser registered
        // above, so the market URI fails and the app must retry with STORE.
        shadowOf(app).checkActivities(true);

        settings.findPreference("rateApp").performClick();
        assertEquals(STORE, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void factoryResetEmptiesDownloadsAndRestarts() {
        DownloadImage image = new DownloadImage();
        image.setPath("/pictures/a.jpg");
        image.setTimeStamp(new Date());
        // One recorded download for the reset to remove.
        new ViewModelProvider(activity).get(CategoriesViewModel.class).saveImage(image);

        settings.findPreference("factoryReset").performClick();
        assertTrue(AppRobot.value(new ViewModelProvider(activity).get(DashboardViewModel.class).getDownloadImages()).isEmpty());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The mask keeps only these two flags, so other flags on the intent don't matter, and both
        // must be set so the old task is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // Starting the restart intent must land on the categories tab.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(R.id.navigation_categories, AppRobot.nav(restarted).getCurrentDestination().getId());
    }
}
