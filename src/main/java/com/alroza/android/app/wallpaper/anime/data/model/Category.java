package com.alroza.android.app.wallpaper.anime.data.model;

/**
 * A category or a character of the Firebase database; type tells which.
 */
public class Category {
    private final String title;
    private final String imageUrl;
    private final String type;

    public Category(String title, String imageUrl, String type) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }
}
