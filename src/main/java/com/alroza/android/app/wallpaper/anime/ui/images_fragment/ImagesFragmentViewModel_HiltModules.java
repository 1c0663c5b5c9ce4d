/*
 * Registers ImagesFragmentViewModel with Hilt's view model lookup. KeyModule adds the class name
 * to a set of keys, and BindsModule puts the view model into a map under that same string. The two
 * strings must stay identical for the view model to be found by its key.
 */
package com.alroza.android.app.wallpaper.anime.ui.images_fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImagesFragmentViewModel_HiltModules {
  private ImagesFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.alroza.android.app.wallpaper.anime.ui.images_fragment.ImagesFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.alroza.android.app.wallpaper.anime.ui.images_fragment.ImagesFragmentViewModel")
    public abstract ViewModel binds(ImagesFragmentViewModel vm);
  }
}
