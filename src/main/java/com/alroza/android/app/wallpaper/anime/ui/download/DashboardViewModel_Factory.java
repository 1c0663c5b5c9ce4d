/*
 * Dagger factory for DashboardViewModel: get asks the provider for a DownloadImageDAO on each call
 * and builds a new view model, so nothing is cached here, while create and newInstance let callers
 * skip the provider or the factory.
 */
package com.alroza.android.app.wallpaper.anime.ui.download;

import com.alroza.android.app.wallpaper.anime.data.database.DownloadImageDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<DownloadImageDAO> downloadImageDAOProvider;

  public DashboardViewModel_Factory(Provider<DownloadImageDAO> downloadImageDAOProvider) {
    this.downloadImageDAOProvider = downloadImageDAOProvider;
  }

  @Override
  public DashboardViewModel get() {
    return newInstance(downloadImageDAOProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<DownloadImageDAO> downloadImageDAOProvider) {
    return new DashboardViewModel_Factory(downloadImageDAOProvider);
  }

  public static DashboardViewModel newInstance(DownloadImageDAO downloadImageDAO) {
    return new DashboardViewModel(downloadImageDAO);
  }
}
