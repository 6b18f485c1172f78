/*
 * A lazily created singleton fixes the cache folder from Utility.pathdata and Utility.fldername,
 * so both must be set before the first getInstance call. saveCacheFile writes a bitmap as a PNG
 * there, and drawableToBitmap turns any drawable into a bitmap that can be saved.
 */
package com.telterio.applock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.telterio.allarrylist.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps app icons as PNG files in the vault's ".Cache" folder, named by package.
 */
public class CacheStore {

    private static CacheStore INSTANCE;
    private File cacheDir;

    private CacheStore() {
        // The path is fixed here, so later changes to the Utility fields don't move the folder.
        cacheDir = new File(Utility.pathdata + File.separator + Utility.fldername + ".Cache/");
    }

    /**
     * Synchronized so that first calls made at the same time still create just one instance.
     */
    public static synchronized CacheStore getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CacheStore();
        }
        return INSTANCE;
    }

    public void saveCacheFile(String cacheUri, Bitmap image) {
        // Runs on every save, so the folder is recreated if it was deleted. A failure shows up as
        // an IOException from the stream, which is only logged.
        cacheDir.mkdirs();
        FileOutputStream out = null;
        try {
            // Overwrites any earlier file with the same name, so a newer icon replaces the old
            // one.
            out = new FileOutputStream(new File(cacheDir, cacheUri + ".png"));
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as it is and stays shared with the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so they get at least 1x1 pixel, because
        // createBitmap rejects zero sizes.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
