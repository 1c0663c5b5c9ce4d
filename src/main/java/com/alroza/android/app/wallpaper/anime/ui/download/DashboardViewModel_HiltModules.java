/*
 * Registers DashboardViewModel with Hilt under its fully qualified class name: KeyModule adds that
 * name to a set of strings and BindsModule puts the view model into a map keyed by the same name,
 * so the two strings must stay equal.
 */
package com.alroza.android.app.wallpaper.anime.ui.download;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alroza.android.app.wallpaper.anime.ui.download.DashboardViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alroza.android.app.wallpaper.anime.ui.download.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }
}
