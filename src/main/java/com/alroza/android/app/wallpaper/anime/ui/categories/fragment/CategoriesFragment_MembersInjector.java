/*
 * Writes the three adapter fields of CategoriesFragment from providers. The constructor and create
 * only store the providers. injectMembers asks each provider once and assigns the movies,
 * categories and characters adapters, in that order, through static helpers that can also be
 * called one at a time. The fields have to stay non-private because these helpers assign them
 * directly from the same package.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories.fragment;

import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.CategoriesAdapter;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.CharactersAdapter;
import com.alroza.android.app.wallpaper.anime.ui.categories.adapter.MoviesAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  // There is one provider per injected field. The constructor and create take them in this same
  // order, so a new field means a new parameter in both places.
  private final Provider<MoviesAdapter> moviesAdapterProvider;

  private final Provider<CategoriesAdapter> categoriesAdapterProvider;

  private final Provider<CharactersAdapter> charactersAdapterProvider;

  public CategoriesFragment_MembersInjector(Provider<MoviesAdapter> moviesAdapterProvider,
      Provider<CategoriesAdapter> categoriesAdapterProvider,
      Provider<CharactersAdapter> charactersAdapterProvider) {
    this.moviesAdapterProvider = moviesAdapterProvider;
    this.categoriesAdapterProvider = categoriesAdapterProvider;
    this.charactersAdapterProvider = charactersAdapterProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<MoviesAdapter> moviesAdapterProvider,
      Provider<CategoriesAdapter> categoriesAdapterProvider,
      Provider<CharactersAdapter> charactersAdapterProvider) {
    return new CategoriesFragment_MembersInjector(moviesAdapterProvider, categoriesAdapterProvider, charactersAdapterProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // Every call draws a value from each provider, so whether two fragments receive the same
    // adapter is decided by the providers' scope, not here.
    injectMoviesAdapter(instance, moviesAdapterProvider.get());
    injectCategoriesAdapter(instance, categoriesAdapterProvider.get());
    injectCharactersAdapter(instance, charactersAdapterProvider.get());
  }

  @InjectedFieldSignature("com.alroza.android.app.wallpaper.anime.ui.categories.fragment.CategoriesFragment.moviesAdapter")
  public static void injectMoviesAdapter(CategoriesFragment instance, MoviesAdapter moviesAdapter) {
    instance.moviesAdapter = moviesAdapter;
  }

  @InjectedFieldSignature("com.alroza.android.app.wallpaper.anime.ui.categories.fragment.CategoriesFragment.categoriesAdapter")
  public static void injectCategoriesAdapter(CategoriesFragment instance,
      CategoriesAdapter categoriesAdapter) {
    instance.categoriesAdapter = categoriesAdapter;
  }

  @InjectedFieldSignature("com.alroza.android.app.wallpaper.anime.ui.categories.fragment.CategoriesFragment.charactersAdapter")
  public static void injectCharactersAdapter(CategoriesFragment instance,
      CharactersAdapter charactersAdapter) {
    instance.charactersAdapter = charactersAdapter;
  }
}
