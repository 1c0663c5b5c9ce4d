/*
 * Dagger factory for ImagesAdapter: get builds a new adapter from the DAO that the provider
 * returns and caches nothing, so a single shared instance comes from the @Singleton scope applied
 * by the component.
 */
package com.alroza.android.app.wallpaper.anime.ui.download;

import com.alroza.android.app.wallpaper.anime.data.database.DownloadImageDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagesAdapter_Factory implements Factory<ImagesAdapter> {
  private final Provider<DownloadImageDAO> downloadImageDAOProvider;

  public ImagesAdapter_Factory(Provider<DownloadImageDAO> downloadImageDAOProvider) {
    this.downloadImageDAOProvider = downloadImageDAOProvider;
  }

  @Override
  public ImagesAdapter get() {
    return newInstance(downloadImageDAOProvider.get());
  }

  public static ImagesAdapter_Factory create(Provider<DownloadImageDAO> downloadImageDAOProvider) {
    return new ImagesAdapter_Factory(downloadImageDAOProvider);
  }

  public static ImagesAdapter newInstance(DownloadImageDAO downloadImageDAO) {
    return new ImagesAdapter(downloadImageDAO);
  }
}
