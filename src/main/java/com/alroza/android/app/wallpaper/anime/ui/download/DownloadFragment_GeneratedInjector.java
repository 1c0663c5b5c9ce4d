/*
 * Hilt entry through which a DownloadFragment gets its fields injected.
 */
package com.alroza.android.app.wallpaper.anime.ui.download;

public interface DownloadFragment_GeneratedInjector {
  void injectDownloadFragment(DownloadFragment downloadFragment);
}
