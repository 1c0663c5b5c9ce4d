package com.alroza.android.app.wallpaper.anime;

import static org.junit.Assert.fail;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alroza.android.app.wallpaper.anime.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would: starts MainActivity, waits for what loads in the background and
 * finds the screen that shows.
 */
public final class AppRobot {

    private AppRobot() {
    }

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Runs the main thread until condition holds, for at most ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            settle();
        }
    }

    /**
     * Lets the main thread run what the background posted and lays the views out again.
     */
    public static void settle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The first value that data holds.
     */
    public static <T> T value(LiveData<T> data) {
        Observer<T> observer = value -> {
        };
        data.observeForever(observer);
        waitUntil(() -> data.getValue() != null);
        data.removeObserver(observer);
        return data.getValue();
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T screen(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Scrolls list to its end, as a user does to load the next pages, until it holds count items.
     */
    public static void scrollToTheEnd(RecyclerView list, int count) {
        waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == count;
        });
    }

    /**
     * Clicks the view at position of a list, laid out.
     */
    public static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }
}
