/*
 * Declares the single hook through which Hilt injects dependencies into MainActivity.
 */
package com.alroza.android.app.wallpaper.anime.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
