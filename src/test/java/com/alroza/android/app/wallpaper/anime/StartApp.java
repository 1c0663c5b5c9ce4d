/*
 * Runs the whole app once on the host to show what its first screen holds. serve sets two system
 * properties before the test method starts MainActivity, since the app reads them at startup. The
 * test then waits for the three lists on the first tab to fill, prints every visible text and the
 * list sizes, and renders the window into a PNG file.
 */
package com.alroza.android.app.wallpaper.anime;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alroza.android.app.wallpaper.anime.data.api.MovieApi;
import com.alroza.android.app.wallpaper.anime.ui.MainActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import moviedb.MovieApiServer;

/**
 * The app's start here, where Robolectric plays Android's part: it serves the stub movie API,
 * points the app at it and at the sample Firebase data in stubs/, launches MainActivity as Android
 * would, prints what the screen shows and writes a picture of it to target/screen.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    /**
     * Shared by serve and stop, so the server outlives the single test.
     */
    private static MovieApiServer server;

    /**
     * Before the application starts, as it reads the settings then.
     */
    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 is passed instead of a fixed number; getUrl then gives the address the app must
        // use.
        server = new MovieApiServer(0, new File("stubs/movies.json"));
        // Both properties must be in place before AppRobot.start creates the activity, or the app
        // would read them unset.
        System.setProperty(MovieApi.BASE_URL_PROPERTY, server.getUrl());
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "stubs/firebase-database.json");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = AppRobot.start();
        RecyclerView movies = activity.findViewById(R.id.recyclerViewMovies);
        RecyclerView categories = activity.findViewById(R.id.recyclerCategories);
        RecyclerView characters = activity.findViewById(R.id.recyclerCharacters);
        // The movie list's count can include a load-state item, so more than one item is needed to
        // be sure a movie has arrived.
        AppRobot.waitUntil(() -> movies.getAdapter().getItemCount() > 1
                && categories.getAdapter().getItemCount() > 0 && characters.getAdapter().getItemCount() > 0);

        // The decor view covers the whole window, toolbar and bottom bar included, not only the
        // fragment's content.
        View screen = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        System.out.println("\nScreen texts:" + texts);
        System.out.println("\nMovies: " + movies.getAdapter().getItemCount()
                + ", categories: " + categories.getAdapter().getItemCount()
                + ", characters: " + characters.getAdapter().getItemCount());

        // The bitmap takes the laid-out size of the window; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels because the class runs in native graphics mode.
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("\nScreen written to " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, parents before children, and skips any view that is not VISIBLE
     * together with its whole subtree, INVISIBLE as well as GONE.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so the printout lists only what a user can read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
