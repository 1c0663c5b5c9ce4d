/*
 * Hilt entry point through which an AllImagesFragment receives its injected fields.
 */
package com.alroza.android.app.wallpaper.anime.ui.images_fragment;

public interface AllImagesFragment_GeneratedInjector {
  void injectAllImagesFragment(AllImagesFragment allImagesFragment);
}
