/*
 * Fills a SettingsFragment's DownloadImageDAO field with a value taken from a Provider. The static
 * injectDownloadImageDAO lets a caller set the field directly with a DAO it already holds.
 */
package com.alroza.android.app.wallpaper.anime.ui.settings;

import com.alroza.android.app.wallpaper.anime.data.database.DownloadImageDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DownloadImageDAO> downloadImageDAOProvider;

  public SettingsFragment_MembersInjector(Provider<DownloadImageDAO> downloadImageDAOProvider) {
    this.downloadImageDAOProvider = downloadImageDAOProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<DownloadImageDAO> downloadImageDAOProvider) {
    return new SettingsFragment_MembersInjector(downloadImageDAOProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // get() is called on each injection. The field must be filled before a factory reset click,
    // because that handler calls deleteAll on it.
    injectDownloadImageDAO(instance, downloadImageDAOProvider.get());
  }

  public static void injectDownloadImageDAO(SettingsFragment instance,
      DownloadImageDAO downloadImageDAO) {
    // The direct write compiles only because the field is not private and both classes share a
    // package.
    instance.downloadImageDAO = downloadImageDAO;
  }
}
