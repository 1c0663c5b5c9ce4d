package com.alroza.android.app.wallpaper.anime.domain.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

/**
 * Frosted backgrounds for the buttons that float over an image.
 */
public class BlurHelper {
    private static final float BLUR_RADIUS = 25f;

    /**
     * Draws view onto a bitmap of its size, over a light background by day and a dark one by night.
     */
    public static Bitmap captureView(View view, boolean day) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(day ? Color.WHITE : Color.BLACK);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A blurred copy of bitmap, or null for null.
     */
    public static Bitmap createBlurBitmap(RenderScript rs, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Allocation in = Allocation.createFromBitmap(rs, bitmap);
        Allocation out = Allocation.createFromBitmap(rs, output);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setRadius(BLUR_RADIUS);
        blur.setInput(in);
        blur.forEach(out);
        out.copyTo(output);
        return output;
    }
}
