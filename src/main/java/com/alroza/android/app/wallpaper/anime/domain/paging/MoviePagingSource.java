package com.alroza.android.app.wallpaper.anime.domain.paging;

import androidx.annotation.NonNull;
import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.rxjava3.RxRemoteMediator;

import com.alroza.android.app.wallpaper.anime.data.api.MovieApi;
import com.alroza.android.app.wallpaper.anime.data.database.AppDatabase;
import com.alroza.android.app.wallpaper.anime.data.database.MovieDAO;
import com.alroza.android.app.wallpaper.anime.data.model.Movie;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Fills the Pager's remote-mediator slot: it loads the API's pages into the movies table, from
 * which the DAO's paging source reads.
 */
public class MoviePagingSource extends RxRemoteMediator<Integer, Movie> {

    private final MovieApi movieApi;
    private final AppDatabase database;
    private final MovieDAO movieDAO;
    /**
     * The page that APPEND loads; null once the API's last page is stored.
     */
    private Integer nextPage;

    @Inject
    public MoviePagingSource(MovieApi movieApi, AppDatabase database) {
        this.movieApi = movieApi;
        this.database = database;
        this.movieDAO = database.movieDAO();
    }

    @NonNull
    @Override
    public Single<MediatorResult> loadSingle(@NonNull LoadType loadType,
                                             @NonNull PagingState<Integer, Movie> state) {
        int page;
        if (loadType == LoadType.REFRESH) {
            page = 1;
        } else if (loadType == LoadType.PREPEND || nextPage == null) {
            return Single.just(new MediatorResult.Success(true));
        } else {
            page = nextPage;
        }
        return movieApi.getMovies(page)
                .subscribeOn(Schedulers.io())
                .map(moviePage -> {
                    // A refresh replaces the stored movies; an append adds its page after them.
                    database.runInTransaction(() -> {
                        if (loadType == LoadType.REFRESH) {
                            movieDAO.clearAll();
                        }
                        movieDAO.insertAll(moviePage.getResults());
                    });
                    boolean lastPage = moviePage.getPage() >= moviePage.getTotalPages();
                    nextPage = lastPage ? null : moviePage.getPage() + 1;
                    return (MediatorResult) new MediatorResult.Success(lastPage);
                })
                .onErrorReturn(MediatorResult.Error::new);
    }
}
