/*
 * Checks whether a file or directory exists at a path.
 */
package com.alroza.android.app.wallpaper.anime.domain.utils;

import java.io.File;

public class FileUtils {

    public static boolean isExist(String path) {
        return new File(path).exists();
    }
}
