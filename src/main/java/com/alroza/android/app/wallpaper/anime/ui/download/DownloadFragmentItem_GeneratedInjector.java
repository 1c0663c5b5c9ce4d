/*
 * Hilt entry through which a DownloadFragmentItem gets its fields injected.
 */
package com.alroza.android.app.wallpaper.anime.ui.download;

public interface DownloadFragmentItem_GeneratedInjector {
  void injectDownloadFragmentItem(DownloadFragmentItem downloadFragmentItem);
}
