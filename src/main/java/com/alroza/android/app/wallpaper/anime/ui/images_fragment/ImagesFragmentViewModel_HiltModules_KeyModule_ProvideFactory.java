/*
 * Dagger factory that supplies the view model key string from KeyModule and reuses one lazily
 * created factory instance for every create call.
 */
package com.alroza.android.app.wallpaper.anime.ui.images_fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImagesFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImagesFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null.
    return Preconditions.checkNotNullFromProvides(ImagesFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImagesFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImagesFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
