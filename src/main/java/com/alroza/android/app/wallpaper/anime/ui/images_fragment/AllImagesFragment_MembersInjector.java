/*
 * Sets the adapter field of an AllImagesFragment from a provider, as the injection step for that
 * fragment.
 */
package com.alroza.android.app.wallpaper.anime.ui.images_fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllImagesFragment_MembersInjector implements MembersInjector<AllImagesFragment> {
  private final Provider<AllImagesAdapter> adapterProvider;

  public AllImagesFragment_MembersInjector(Provider<AllImagesAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AllImagesFragment> create(
      Provider<AllImagesAdapter> adapterProvider) {
    return new AllImagesFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AllImagesFragment instance) {
    // Takes a value from the provider on each call, once for each fragment injected.
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's adapter field cannot be private.
   */
  public static void injectAdapter(AllImagesFragment instance, AllImagesAdapter adapter) {
    instance.adapter = adapter;
  }
}
