package com.alroza.android.app.wallpaper.anime.data.model;

/**
 * An image in two sizes: the medium one to show, the full one to save and apply.
 */
public class Image {
    private final String mediumSizeUrl;
    private final String fullSizeUrl;

    public Image(String mediumSizeUrl, String fullSizeUrl) {
        this.mediumSizeUrl = mediumSizeUrl;
        this.fullSizeUrl = fullSizeUrl;
    }

    public String getMediumSizeUrl() {
        return mediumSizeUrl;
    }

    public String getFullSizeUrl() {
        return fullSizeUrl;
    }
}
