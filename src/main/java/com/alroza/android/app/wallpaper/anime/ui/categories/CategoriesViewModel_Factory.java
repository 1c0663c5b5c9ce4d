/*
 * Builds CategoriesViewModel for Dagger from three providers: the paging source, the movie DAO and
 * the download DAO. The constructor and create only store the providers. get resolves all three on
 * every call and passes them to newInstance, so each call yields a new view model with freshly
 * resolved dependencies.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories;

import com.alroza.android.app.wallpaper.anime.data.database.DownloadImageDAO;
import com.alroza.android.app.wallpaper.anime.data.database.MovieDAO;
import com.alroza.android.app.wallpaper.anime.domain.paging.MoviePagingSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
  private final Provider<MoviePagingSource> moviePagingSourceProvider;

  private final Provider<MovieDAO> movieDAOProvider;

  private final Provider<DownloadImageDAO> downloadImageDAOProvider;

  public CategoriesViewModel_Factory(Provider<MoviePagingSource> moviePagingSourceProvider,
      Provider<MovieDAO> movieDAOProvider, Provider<DownloadImageDAO> downloadImageDAOProvider) {
    this.moviePagingSourceProvider = moviePagingSourceProvider;
    this.movieDAOProvider = movieDAOProvider;
    this.downloadImageDAOProvider = downloadImageDAOProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // The argument order must match the CategoriesViewModel constructor: paging source, then movie
    // DAO, then download DAO.
    return newInstance(moviePagingSourceProvider.get(), movieDAOProvider.get(), downloadImageDAOProvider.get());
  }

  public static CategoriesViewModel_Factory create(
      Provider<MoviePagingSource> moviePagingSourceProvider, Provider<MovieDAO> movieDAOProvider,
      Provider<DownloadImageDAO> downloadImageDAOProvider) {
    return new CategoriesViewModel_Factory(moviePagingSourceProvider, movieDAOProvider, downloadImageDAOProvider);
  }

  // Lets a caller that already holds resolved dependencies build the view model without going
  // through providers.
  public static CategoriesViewModel newInstance(MoviePagingSource moviePagingSource, MovieDAO movieDAO,
      DownloadImageDAO downloadImageDAO) {
    return new CategoriesViewModel(moviePagingSource, movieDAO, downloadImageDAO);
  }
}
