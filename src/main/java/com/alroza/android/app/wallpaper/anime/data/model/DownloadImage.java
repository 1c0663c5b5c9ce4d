/*
 * Room entity for download_images; Room fills and reads the private fields through these getters
 * and setters.
 */
package com.alroza.android.app.wallpaper.anime.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A saved image: the file's path and when it was saved.
 */
@Entity(tableName = "download_images")
public class DownloadImage {
    /**
     * Left at 0 before insert, so Room assigns the next id; DownloadImageDAO's delete by ids
     * matches on this value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String path;

    /**
     * Saved as milliseconds through Converters; getAllInInterval compares against that number.
     */
    private Date timeStamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
}
