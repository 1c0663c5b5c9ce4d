/*
 * Covers the categories tab against a small database file that setUp writes to a temporary path
 * and names in a system property before each activity starts. Tests tap a category, a character or
 * a search suggestion and check the images screen it opens with assertImagesScreen. They also tap
 * an image to open the collection and load images through ImagesFragmentViewModel directly, for a
 * node with no images and for a file that cannot be read. The helpers search, suggestion and name
 * read what the search bar and lists currently show.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alroza.android.app.wallpaper.anime.AppRobot;
import com.alroza.android.app.wallpaper.anime.R;
import com.alroza.android.app.wallpaper.anime.ui.MainActivity;
import com.alroza.android.app.wallpaper.anime.ui.images_fragment.ImagesFragmentViewModel;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * Categories, characters, search and a category's images, on a database of two categories and two
 * characters.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesAndImagesTest {
    /**
     * Beta is written before Alpha, yet Alpha is expected at position 0, so the shown order does
     * not follow the file's order. Alpha has three images and Alma two; Beta and Bert have none.
     * Keys are unquoted and strings single-quoted.
     */
    private static final String DATABASE = "{"
            + "Categories:{animes:{Beta:'b.jpg',Alpha:'a.jpg'},images:{Alpha:{"
            + "'0':{mediumSize:'a0m',fullSize:'a0f'},'1':{mediumSize:'a1m',fullSize:'a1f'},'2':{mediumSize:'a2m',fullSize:'a2f'}}}},"
            + "Characters:{characters:{Alma:'al.jpg',Bert:'be.jpg'},images:{Alma:{"
            + "'0':{mediumSize:'l0m',fullSize:'l0f'},'1':{mediumSize:'l1m',fullSize:'l1f'}}}}}";
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Every test gets a new temporary file, so earlier tests cannot change this one's data.
        File file = File.createTempFile("database", ".json");
        Files.writeString(file.toPath(), DATABASE);
        // The property must be set before AppRobot.start, when the app opens its database.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());
        activity = AppRobot.start();
    }

    @Test
    public void categoryOpensItsImages() {
        RecyclerView categories = activity.findViewById(R.id.recyclerCategories);
        // Two entries, one for each key under animes.
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("Alpha", name(categories, 0));

        AppRobot.clickItem(categories, 0);
        // Alpha's first image shows its medium-size value, and its three images are counted.
        assertImagesScreen("Alpha", "a0m", 3);
    }

    @Test
    public void characterOpensItsImages() {
        RecyclerView characters = activity.findViewById(R.id.recyclerCharacters);
        assertEquals(2, characters.getAdapter().getItemCount());
        assertEquals("Alma", name(characters, 0));

        AppRobot.clickItem(characters, 0);
        assertImagesScreen("Alma", "l0m", 2);
    }

    @Test
    public void searchSuggestsCategoriesAndCharactersInEitherCase() {
        // Upper-case AL matches Alpha and Alma, so matching ignores case; Beta and Bert are left
        // out.
        CursorAdapter suggestions = search("AL");
        assertEquals(2, suggestions.getCount());
        // The category is suggested before the character.
        View alpha = suggestion(suggestions, 0);
        assertEquals("Alpha", ((TextView) alpha.findViewById(R.id.textViewMain)).getText().toString());
        assertEquals("Category", ((TextView) alpha.findViewById(R.id.textViewSub)).getText().toString());
        View alma = suggestion(suggestions, 1);
        assertEquals("Character", ((TextView) alma.findViewById(R.id.textViewSub)).getText().toString());

        // Tapping the character suggestion opens the same images screen a list tap does.
        alma.performClick();
        AppRobot.settle();
        assertImagesScreen("Alma", "l0m", 2);

        // Back on the tab, the same search finds the same two.
        activity.onBackPressed();
        AppRobot.settle();
        // bet matches only Beta, since Bert does not contain that sequence.
        assertEquals(1, search("bet").getCount());
        assertEquals(2, search("al").getCount());

        // A list the database sends again replaces the one before it.
        new ViewModelProvider(activity).get(CategoriesViewModel.class).getCategories();
        AppRobot.settle();
        assertEquals(2, search("al").getCount());
    }

    @Test
    public void imageOpensTheCollectionAtIt() {
        AppRobot.clickItem(activity.findViewById(R.id.recyclerCategories), 0);
        // Waits until all three of Alpha's images are in the grid, so position 2 exists.
        AppRobot.waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);

        RecyclerView.Adapter<?> images = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // Position 2 is the third image.
        AppRobot.clickItem(activity.findViewById(R.id.recyclerView), 2);
        assertEquals(R.id.collectionFragment, AppRobot.nav(activity).getCurrentDestination().getId());
        // The images adapter has no observers left, so the grid of the screen that was left has
        // let it go.
        assertFalse(images.hasObservers());
        // The tapped position is kept in the activity's static field.
        assertEquals(2, MainActivity.currentPosition);
        // The collection shows all three images, not only the tapped one.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void missingNodeGivesNoImagesAndUnreadableDatabaseNothing() {
        // A ViewModel made directly, outside any activity provider.
        ImagesFragmentViewModel viewModel = new ImagesFragmentViewModel();
        // Beta has no images node, so the list ends up empty, not null.
        viewModel.getImagesForCategory("Categories/images/Beta");
        AppRobot.settle();
        assertEquals(0, viewModel.getImageList().getValue().size());

        // An unreadable file leaves the list value null, unlike the empty list above.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "missing.json");
        viewModel = new ImagesFragmentViewModel();
        viewModel.getImagesForCategory("Categories/images/Alpha");
        AppRobot.settle();
        assertNull(viewModel.getImageList().getValue());
    }

    /**
     * Checks the destination, toolbar title, item count, the first image's transition name and the
     * count label, which reads as, for example, 3 images.
     */
    private void assertImagesScreen(String title, String firstImage, int count) {
        assertEquals(R.id.allImagesFragment, AppRobot.nav(activity).getCurrentDestination().getId());
        assertEquals(title, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView images = activity.findViewById(R.id.recyclerView);
        AppRobot.waitUntil(() -> images.getAdapter().getItemCount() == count);
        // The image view's transition name holds the image's medium-size value.
        assertEquals(firstImage, images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewMovie).getTransitionName());
        assertEquals(count + " images", ((TextView) activity.findViewById(R.id.numberImage)).getText().toString());
    }

    private CursorAdapter search(String query) {
        SearchView searchBar = activity.findViewById(R.id.searchBar);
        // Passing false only changes the text, without submitting, which is enough to refresh the
        // suggestions adapter.
        searchBar.setQuery(query, false);
        return searchBar.getSuggestionsAdapter();
    }

    private View suggestion(CursorAdapter suggestions, int position) {
        // A null convertView makes the adapter build a new view; the FrameLayout only serves as
        // the parent passed to getView.
        return suggestions.getView(position, null, new FrameLayout(activity));
    }

    private static String name(RecyclerView list, int position) {
        // The item must already be laid out, or findViewHolderForAdapterPosition returns null and
        // this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textName)).getText().toString();
    }
}
