package com.alroza.android.app.wallpaper.anime.domain.base;

/**
 * The end of a download, told on the main thread.
 */
public interface DownloadCallback {
    void success(String path);

    void failure();
}
