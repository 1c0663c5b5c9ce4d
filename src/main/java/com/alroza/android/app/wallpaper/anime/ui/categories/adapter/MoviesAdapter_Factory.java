/*
 * Builds MoviesAdapter for Dagger. get resolves a MovieComparator from the held provider and hands
 * it to the adapter constructor, which passes it to the paging base class. Each get call here
 * creates a new adapter, and the adapter's singleton scope is applied where this factory is used.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories.adapter;

import com.alroza.android.app.wallpaper.anime.domain.utils.MovieComparator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoviesAdapter_Factory implements Factory<MoviesAdapter> {
  private final Provider<MovieComparator> comparatorProvider;

  public MoviesAdapter_Factory(Provider<MovieComparator> comparatorProvider) {
    this.comparatorProvider = comparatorProvider;
  }

  @Override
  public MoviesAdapter get() {
    return newInstance(comparatorProvider.get());
  }

  public static MoviesAdapter_Factory create(Provider<MovieComparator> comparatorProvider) {
    return new MoviesAdapter_Factory(comparatorProvider);
  }

  public static MoviesAdapter newInstance(MovieComparator movieComparator) {
    return new MoviesAdapter(movieComparator);
  }
}
