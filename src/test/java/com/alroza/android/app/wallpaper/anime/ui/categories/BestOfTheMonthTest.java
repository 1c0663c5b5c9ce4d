package com.alroza.android.app.wallpaper.anime.ui.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alroza.android.app.wallpaper.anime.AppRobot;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.data.api.MovieApi;
import com.alroza.android.app.wallpaper.anime.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import moviedb.MovieApiServer;

/**
 * The best movies of the month and their View all grid, against the stub movie API serving
 * stubs/movies.json: 100 movies, five pages.
 */
@RunWith(RobolectricTestRunner.class)
public class BestOfTheMonthTest {
    private static final File MOVIES = new File("stubs/movies.json");
    private static MovieApiServer server;
    private static int port;

    @BeforeClass
    public static void serve() throws Exception {
        server = new MovieApiServer(0, MOVIES);
        port = Integer.parseInt(server.getUrl().replaceAll("\\D", ""));
        System.setProperty(MovieApi.BASE_URL_PROPERTY, server.getUrl());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void listsMoviesWithRatingsAndLoadsMoreOnScroll() {
        MainActivity activity = AppRobot.start();
        RecyclerView movies = activity.findViewById(R.id.recyclerViewMovies);
        AppRobot.waitUntil(() -> movies.getAdapter().getItemCount() >= 20);
        // A page that lands while the load footer shows goes in before it, and the list keeps the
        // footer in view: scroll back to the first movie and wait until it is laid out.
        movies.scrollToPosition(0);
        AppRobot.waitUntil(() -> movies.findViewHolderForAdapterPosition(0) != null);
        TextView rating = movies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewRating);
        assertEquals("6.5", rating.getText().toString());

        // The next pages come as the list scrolls, up to the last.
        AppRobot.scrollToTheEnd(movies, 100);

        // Back from another tab, the list keeps what it loaded and loads nothing again.
        BottomNavigationView navView = activity.findViewById(R.id.navView);
        navView.setSelectedItemId(R.id.navigation_download);
        AppRobot.settle();
        navView.setSelectedItemId(R.id.navigation_categories);
        for (int i = 0; i < 50; i++) {
            AppRobot.settle();
        }
        assertEquals(100, ((RecyclerView) activity.findViewById(R.id.recyclerViewMovies)).getAdapter().getItemCount());
    }

    @Test
    public void failedPageShowsRetryThatLoadsOnceTheServerIsBack() throws Exception {
        MainActivity activity = AppRobot.start();
        RecyclerView movies = activity.findViewById(R.id.recyclerViewMovies);
        AppRobot.waitUntil(() -> movies.getAdapter().getItemCount() >= 20);
        server.stop();
        View[] footer = new View[1];
        try {
            AppRobot.waitUntil(() -> (footer[0] = footer(movies)) != null
                    && footer[0].findViewById(R.id.retryButton).getVisibility() == View.VISIBLE);
            TextView error = footer[0].findViewById(R.id.errorMsg);
            assertTrue(error.getText().length() > 0);
        } finally {
            server = new MovieApiServer(port, MOVIES);
        }
        footer[0].findViewById(R.id.retryButton).performClick();
        AppRobot.scrollToTheEnd(movies, 100);
    }

    @Test
    public void viewAllShowsEveryLoadedMovie() {
        MainActivity activity = AppRobot.start();
        RecyclerView movies = activity.findViewById(R.id.recyclerViewMovies);
        AppRobot.scrollToTheEnd(movies, 100);

        activity.findViewById(R.id.btnViewAll).performClick();
        AppRobot.settle();
        assertEquals(R.id.allHotOfTheMonthFragment, AppRobot.nav(activity).getCurrentDestination().getId());
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(100, grid.getAdapter().getItemCount());
        assertEquals("100 images", ((TextView) activity.findViewById(R.id.numberImage)).getText().toString());
    }

    /**
     * The load-state footer, scrolled into view, or null while there is none.
     */
    private static View footer(RecyclerView movies) {
        int last = movies.getAdapter().getItemCount() - 1;
        movies.scrollToPosition(last);
        AppRobot.settle();
        RecyclerView.ViewHolder holder = movies.findViewHolderForAdapterPosition(last);
        return holder == null || holder.itemView.findViewById(R.id.retryButton) == null ? null : holder.itemView;
    }
}
