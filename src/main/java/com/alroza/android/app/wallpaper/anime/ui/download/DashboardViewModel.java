/*
 * Serves each download tab's list from the DownloadImageDAO as LiveData, chosen by a position that
 * must be set before getImages is called. Positions 0 to 2 pick a window of one, seven or thirty
 * days that ends now, and any other position returns every row. onRefresh and remove change the
 * stored rows, and observers of the LiveData see the new list.
 */
package com.alroza.android.app.wallpaper.anime.ui.download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alroza.android.app.wallpaper.anime.data.database.DownloadImageDAO;
import com.alroza.android.app.wallpaper.anime.data.model.DownloadImage;
import com.alroza.android.app.wallpaper.anime.domain.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DashboardViewModel extends ViewModel {

    private final DownloadImageDAO downloadImageDAO;
    /**
     * Read only by getImages, at the moment it is called, so a later setPosition does not change
     * LiveData that was already returned.
     */
    private int position;

    @Inject
    public DashboardViewModel(DownloadImageDAO downloadImageDAO) {
        this.downloadImageDAO = downloadImageDAO;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public LiveData<List<DownloadImage>> getImages() {
        if (position == 0) {
            return getDownloadImageInToday();
        } else if (position == 1) {
            return getDownloadImageInThisWeek();
        } else if (position == 2) {
            return getDownloadImageInThisMonth();
        } else {
            return getDownloadImages();
        }
    }

    public LiveData<List<DownloadImage>> getDownloadImageInToday() {
        long now = System.currentTimeMillis();
        // One day back from now, that is, now minus 86,400,000 ms; the window moves on each call
        // because now is read again.
        long lastDay = now - TimeUnit.DAYS.toMillis(1);
        return downloadImageDAO.getAllInInterval(lastDay, now);
    }

    public LiveData<List<DownloadImage>> getDownloadImageInThisWeek() {
        long now = System.currentTimeMillis();
        long last7days = now - TimeUnit.DAYS.toMillis(7);
        return downloadImageDAO.getAllInInterval(last7days, now);
    }

    public LiveData<List<DownloadImage>> getDownloadImageInThisMonth() {
        long now = System.currentTimeMillis();
        long last30days = now - TimeUnit.DAYS.toMillis(30);
        return downloadImageDAO.getAllInInterval(last30days, now);
    }

    public LiveData<List<DownloadImage>> getDownloadImages() {
        return downloadImageDAO.getAll();
    }

    /**
     * Deletes, in one DAO call by id, the rows whose file no longer exists at their path; a null
     * list returns without touching the DAO.
     */
    public void onRefresh(List<DownloadImage> images) {
        if (images == null) {
            return;
        }
        List<Integer> ids = new ArrayList<>();
        for (DownloadImage downloadImage : images) {
            if (!FileUtils.isExist(downloadImage.getPath())) {
                ids.add(downloadImage.getId());
            }
        }
        downloadImageDAO.delete(ids);
    }

    public void remove(DownloadImage image) {
        downloadImageDAO.delete(image);
    }
}
