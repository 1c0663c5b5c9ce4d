/*
 * Stand-in for the image cropper library's crop screen (see CropImage): it crops the centre of the
 * given image to the screen's proportions, writes the crop to the app's cache and returns its
 * Uri. An image that can't be read returns RESULT_CANCELED.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        setResult(RESULT_CANCELED);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    cropToScreen(bitmap).compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap cropToScreen(Bitmap bitmap) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float screenRatio = (float) metrics.widthPixels / metrics.heightPixels;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if ((float) width / height > screenRatio) {
            width = Math.max(1, Math.round(height * screenRatio));
        } else {
            height = Math.max(1, Math.round(width / screenRatio));
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }
}
