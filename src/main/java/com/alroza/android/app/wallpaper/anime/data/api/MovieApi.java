package com.alroza.android.app.wallpaper.anime.data.api;

import com.alroza.android.app.wallpaper.anime.data.model.MoviePage;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The movie database's discover list, a page at a time.
 */
public interface MovieApi {
    String BASE_URL = "https://api.themoviedb.org/3/";
    /**
     * The system property that points the app at another server, such as the stub in stubs/.
     */
    String BASE_URL_PROPERTY = "movie.api.url";

    @GET("discover/movie")
    Single<MoviePage> getMovies(@Query("page") int page);
}
