/*
 * Static helpers that act through Android system services and intents. They ask for storage
 * permissions, download a file with DownloadManager, share or rate the app on its store page, and
 * restart the launcher activity. No state lives between calls. Each download registers its own
 * receiver, which unregisters itself once its own completion broadcast arrives, so it reports the
 * outcome once.
 */
package com.alroza.android.app.wallpaper.anime.domain.utils;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;

import com.alroza.android.app.wallpaper.anime.domain.base.DownloadCallback;

public class Utils {
    /**
     * The request code passed with the permission request, returned to the activity's permission
     * result callback.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Store page prefix; the package name is appended to it to form the app's own page.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Asks for the storage permissions when they are not granted yet.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only the write permission is checked, but both permissions are requested when it is
        // missing.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Downloads url into the pictures folder through Android's DownloadManager and tells callback,
     * on the main thread, the saved file's path or the failure.
     */
    public static void downloadThroughManager(String url, Context context, DownloadCallback callback) {
        Uri uri = Uri.parse(url);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The saved file is named after the URL's last path segment. For example, a URL ending in
        // /img/a.jpg saves as a.jpg in the public pictures folder.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, uri.getLastPathSegment());
        // The id returned here is the one the receiver below compares against, since the
        // completion broadcast fires for every download.
        long downloadId = manager.enqueue(request);

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // The -1 default covers a broadcast with no id, which can never equal a real
                // download id.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistered on the first matching broadcast, and from the application context
                // it was registered with, so the receiver runs once.
                context.getApplicationContext().unregisterReceiver(this);
                String path = null;
                // try-with-resources closes the cursor on every path. A missing row or a status
                // other than successful leaves path null, which becomes a failure.
                try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
                    if (cursor != null && cursor.moveToFirst()
                            && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        // COLUMN_LOCAL_URI holds a file URI; getPath strips the scheme to give a
                        // plain file path.
                        path = Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).getPath();
                    }
                }
                if (path != null) {
                    callback.success(path);
                } else {
                    callback.failure();
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13, a receiver registered at run time must declare whether it is exported;
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    /**
     * Offers the app's store address to any app that shares text.
     */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_URL + context.getPackageName());
        // createChooser with a null title makes the system show its picker every time instead of a
        // remembered default app.
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens the app's store page in the store app, or in a browser when there is none.
     */
    public static void rateApp(Context context) {
        // The market scheme opens the store app; with no app able to handle it, startActivity
        // throws ActivityNotFoundException and the web store page is opened instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(STORE_URL + context.getPackageName())));
        }
    }

    /**
     * Starts the launcher activity afresh in a new task, in place of the old one.
     */
    public static void restartApplication(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // makeRestartActivityTask clears the existing task and starts the launcher activity as the
        // root of a new one.
        context.startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
    }
}
