/*
 * Dagger factory for AllImagesAdapter: get and newInstance each build a new adapter, while create
 * returns one shared factory that InstanceHolder creates lazily.
 */
package com.alroza.android.app.wallpaper.anime.ui.images_fragment;

import dagger.internal.Factory;

public final class AllImagesAdapter_Factory implements Factory<AllImagesAdapter> {
  @Override
  public AllImagesAdapter get() {
    return newInstance();
  }

  public static AllImagesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllImagesAdapter newInstance() {
    return new AllImagesAdapter();
  }

  private static final class InstanceHolder {
    private static final AllImagesAdapter_Factory INSTANCE = new AllImagesAdapter_Factory();
  }
}
