/*
 * Stand-in for Android 16's WallpaperDescription, for Robolectric's host only: its WallpaperManager
 * shadow names this class, which the SDK 35 run here lacks, and fails to load without it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
