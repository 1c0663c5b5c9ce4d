/*
 * Sets the ImagesAdapter field of a DownloadFragmentItem from the provider; because ImagesAdapter
 * is a singleton, every page gets the same adapter.
 */
package com.alroza.android.app.wallpaper.anime.ui.download;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadFragmentItem_MembersInjector implements MembersInjector<DownloadFragmentItem> {
  private final Provider<ImagesAdapter> adapterProvider;

  public DownloadFragmentItem_MembersInjector(Provider<ImagesAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DownloadFragmentItem> create(
      Provider<ImagesAdapter> adapterProvider) {
    return new DownloadFragmentItem_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(DownloadFragmentItem instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(DownloadFragmentItem instance, ImagesAdapter adapter) {
    // Writes the field directly, so adapter in DownloadFragmentItem must stay non-private.
    instance.adapter = adapter;
  }
}
