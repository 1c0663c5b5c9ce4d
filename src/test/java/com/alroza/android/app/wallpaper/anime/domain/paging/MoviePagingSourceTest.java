/*
 * Exercises the movie mediator against a fake API and a fresh in-memory Room database, calling
 * loadSingle directly and blocking for each result. The fake lambda records every page it is asked
 * for in requested, so a test can check which requests a load made. The tests cover refresh
 * replacing stored rows, append moving to the next page until total_pages, prepend ending at once,
 * and a failed request coming back as an Error result.
 */
package com.alroza.android.app.wallpaper.anime.domain.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.paging.LoadType;
import androidx.paging.PagingConfig;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator.MediatorResult;
import androidx.room.Room;

import com.alroza.android.app.wallpaper.anime.data.database.AppDatabase;
import com.alroza.android.app.wallpaper.anime.data.model.Movie;
import com.alroza.android.app.wallpaper.anime.data.model.MoviePage;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * The mediator's rules, against an API of two pages of two movies: page p holds ids 10p and 10p+1.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviePagingSourceTest {
    /**
     * An empty paging state: no loaded pages, no anchor position, page size 20 and no leading
     * placeholders; every call in a test reuses it.
     */
    private final PagingState<Integer, Movie> state = new PagingState<>(Collections.emptyList(), null, new PagingConfig(20), 0);
    /**
     * Page numbers the fake API was asked for, in call order.
     */
    private final List<Integer> requested = new ArrayList<>();
    private AppDatabase database;
    private MoviePagingSource mediator;

    @Before
    public void setUp() {
        // Main-thread queries are allowed because blockingGet and storedIds run on the test
        // thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        // Gson reads the unquoted field names leniently; for page 1 the fake returns ids 10 and 11
        // with total_pages 2.
        mediator = new MoviePagingSource(page -> {
            requested.add(page);
            return Single.just(new Gson().fromJson("{page:" + page + ",total_pages:2,results:[{id:" + 10 * page
                    + "},{id:" + (10 * page + 1) + "}]}", MoviePage.class));
        }, database);
    }

    @Test
    public void refreshReplacesTheStoredMovies() {
        // A row stored before the refresh; only 10 and 11 remaining shows the refresh removed it.
        database.movieDAO().insertAll(Collections.singletonList(new Movie()));
        MediatorResult result = mediator.loadSingle(LoadType.REFRESH, state).blockingGet();
        // Page 1 of 2 is not the last, so pagination has not ended.
        assertFalse(((MediatorResult.Success) result).endOfPaginationReached());
        assertEquals(List.of(10, 11), storedIds());
    }

    @Test
    public void appendLoadsTheNextPageUntilTheLast() {
        mediator.loadSingle(LoadType.REFRESH, state).blockingGet();
        // After the refresh loaded page 1, append asks for page 2, which equals total_pages, so
        // the end is reported.
        MediatorResult result = mediator.loadSingle(LoadType.APPEND, state).blockingGet();
        assertTrue(((MediatorResult.Success) result).endOfPaginationReached());
        assertEquals(List.of(10, 11, 20, 21), storedIds());

        // Past the last page, and before it for prepend, there is nothing to ask for.
        assertTrue(((MediatorResult.Success) mediator.loadSingle(LoadType.APPEND, state).blockingGet()).endOfPaginationReached());
        // Prepend ends at once, since loading starts at the first page.
        assertTrue(((MediatorResult.Success) mediator.loadSingle(LoadType.PREPEND, state).blockingGet()).endOfPaginationReached());
        // Only pages 1 and 2 were requested, so the second append and the prepend ended without
        // calling the API.
        assertEquals(List.of(1, 2), requested);
    }

    @Test
    public void failedRequestIsAnError() {
        IOException failure = new IOException("offline");
        // The same database is reused; only the API now fails on every page.
        mediator = new MoviePagingSource(page -> Single.error(failure), database);
        MediatorResult result = mediator.loadSingle(LoadType.REFRESH, state).blockingGet();
        // The very same exception object comes back, not a wrapper.
        assertSame(failure, ((MediatorResult.Error) result).getThrowable());
    }

    private List<Integer> storedIds() {
        List<Integer> ids = new ArrayList<>();
        // Ordering by position gives the order the mediator stored rows in, not the order of ids.
        try (Cursor cursor = database.query("SELECT id FROM movies ORDER BY position", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }
}
