/*
 * Writes a MoviesAdapter into the adapter field of AllHotOfTheMonthFragment. The constructor and
 * create only keep the provider; each injectMembers call takes one adapter from it and assigns it
 * through injectAdapter, which can also be called on its own. The field has to stay non-private
 * because it is assigned directly from this class in the same package.
 */
package com.alroza.android.app.wallpaper.anime.ui.categories.fragment;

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
public final class AllHotOfTheMonthFragment_MembersInjector implements MembersInjector<AllHotOfTheMonthFragment> {
  private final Provider<MoviesAdapter> adapterProvider;

  public AllHotOfTheMonthFragment_MembersInjector(Provider<MoviesAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AllHotOfTheMonthFragment> create(
      Provider<MoviesAdapter> adapterProvider) {
    return new AllHotOfTheMonthFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AllHotOfTheMonthFragment instance) {
    // Each injection asks the provider again, so whether fragments share one adapter depends on
    // the provider's scope.
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.alroza.android.app.wallpaper.anime.ui.categories.fragment.AllHotOfTheMonthFragment.adapter")
  public static void injectAdapter(AllHotOfTheMonthFragment instance, MoviesAdapter adapter) {
    instance.adapter = adapter;
  }
}
