/*
 * Dagger factory that builds a new ImagesFragmentViewModel on each get; the factory holds no
 * state, so create hands out one shared instance that InstanceHolder creates lazily.
 */
package com.alroza.android.app.wallpaper.anime.ui.images_fragment;

import dagger.internal.Factory;

public final class ImagesFragmentViewModel_Factory implements Factory<ImagesFragmentViewModel> {
  @Override
  public ImagesFragmentViewModel get() {
    return newInstance();
  }

  public static ImagesFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImagesFragmentViewModel newInstance() {
    return new ImagesFragmentViewModel();
  }

  private static final class InstanceHolder {
    private static final ImagesFragmentViewModel_Factory INSTANCE = new ImagesFragmentViewModel_Factory();
  }
}
