/*
 * Feeds the categories screen three streams. The first is a paged Movie flow backed by the local
 * movie table and a remote mediator. The other two are LiveData lists of Category read from the
 * Firebase Realtime Database. The constructor builds the pager and then attaches both database
 * listeners, and each listener rebuilds and posts its whole list on every remote change. Each
 * listener is stored in a map with its reference, so onCleared can detach all of them. saveImage
 * writes a DownloadImage through its DAO.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.rxjava3.PagingRx;

import com.alroza.android.app.wallpaper.anime.data.database.DownloadImageDAO;
import com.alroza.android.app.wallpaper.anime.data.database.MovieDAO;
import com.alroza.android.app.wallpaper.anime.data.model.Category;
import com.alroza.android.app.wallpaper.anime.data.model.DownloadImage;
import com.alroza.android.app.wallpaper.anime.data.model.Movie;
import com.alroza.android.app.wallpaper.anime.domain.paging.MoviePagingSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CategoriesViewModel extends ViewModel {

    /**
     * Public and non-final; after the constructor it holds the cached flow, which is the one
     * collectors should share.
     */
    public Flowable<PagingData<Movie>> pagingDataFlow;
    private final DownloadImageDAO downloadImageDAO;
    private final MutableLiveData<List<Category>> categoryList = new MutableLiveData<>();
    private final MutableLiveData<List<Category>> characterList = new MutableLiveData<>();

    private final DatabaseReference animeWallpaperRootRef;
    /**
     * The listeners attached to the database, removed when the view model is cleared.
     */
    private final Map<ValueEventListener, DatabaseReference> listeners = new HashMap<>();

    @Inject
    public CategoriesViewModel(@NonNull MoviePagingSource moviePagingSource,
                               @NonNull MovieDAO movieDAO,
                               DownloadImageDAO downloadImageDAO) {

        super();
        this.downloadImageDAO = downloadImageDAO;
        // Pages hold 20 items and a null initial key starts at the first page. moviePagingSource
        // fills the remote-mediator slot, and movieDAO supplies each new paging source.
        pagingDataFlow = PagingRx.getFlowable(new Pager<>(new PagingConfig(20), null,
                moviePagingSource, () -> movieDAO.pagingSource()));
        // Caching in the view-model scope lets several collectors and a recreated fragment share
        // the pages already loaded instead of starting a new load; the cache ends when that scope
        // is cancelled on clear.
        pagingDataFlow = PagingRx.cachedIn(pagingDataFlow, ViewModelKt.getViewModelScope(this));

        // Root reference of the configured database instance; both listener methods resolve their
        // child paths from it.
        animeWallpaperRootRef =
                FirebaseDatabase
                        .getInstance("https://YOUR_FIREBASE_PROJECT_ID.firebaseio.com/")
                        .getReference();

        // Both calls must come after animeWallpaperRootRef is assigned above, since each reads it
        // to build its child reference.
        getCategories();
        getCharacters();
    }

    public MutableLiveData<List<Category>> getCategoryList() {
        return categoryList;
    }

    public MutableLiveData<List<Category>> getCharacterList() {
        return characterList;
    }

    /**
     * postValue lets database callbacks publish from any thread; if several posts land before the
     * main thread runs, only the last value is delivered.
     */
    public void setCharacterList(List<Category> characterList) {
        this.characterList.postValue(characterList);
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList.postValue(categoryList);
    }

    public void saveImage(DownloadImage image) {
        downloadImageDAO.insert(image);
    }

    /**
     * Each child of Categories/animes, key and string value, becomes one Category tagged
     * "Category". The listener stays attached until the view model is cleared, so every remote
     * change rebuilds and reposts the whole list. An empty node posts an empty list.
     */
    public void getCategories() {
        DatabaseReference categoriesRef = animeWallpaperRootRef.child("Categories/animes");
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<Category> categories = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    categories.add(new Category(snapshot.getKey(),
                            snapshot.getValue(String.class),
                            "Category"));
                }
                setCategoryList(categories);
            }

            // A cancelled listener posts nothing, so the list keeps its last value.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };
        categoriesRef.addValueEventListener(valueEventListener);
        listeners.put(valueEventListener, categoriesRef);
    }

    /**
     * Mirrors getCategories on Characters/characters, tagging each item "Character" and posting to
     * characterList; a second call attaches another listener, which the map also tracks for
     * removal.
     */
    public void getCharacters() {
        DatabaseReference charactersRef = animeWallpaperRootRef.child("Characters/characters");
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<Category> categories = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    categories.add(new Category(snapshot.getKey(),
                            snapshot.getValue(String.class),
                            "Character"));
                }
                setCharacterList(categories);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };
        charactersRef.addValueEventListener(valueEventListener);
        // Keyed by the listener object, so each attached listener gets its own entry and none is
        // dropped as a duplicate key.
        listeners.put(valueEventListener, charactersRef);
    }

    @Override
    protected void onCleared() {
        // Detaching here stops remote changes from posting into the LiveData of a cleared view
        // model.
        listeners.forEach((listener, reference) -> reference.removeEventListener(listener));
    }
}
