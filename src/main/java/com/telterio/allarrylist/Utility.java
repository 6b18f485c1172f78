/*
 * Holds app-wide static state, such as storage paths, selection arrays, loaded bitmaps and a
 * playback position, and sizes grid cells, their labels and their option buttons from
 * MainActivity.width. The first-screen helpers divide the width by first_screen_row(false), and
 * the others divide it by Rowandcolum or fiveRowandcolum. A cell, its label and its button
 * therefore line up only when they use the same divisor. The paths are built once, when the class
 * loads, from the external storage directory.
 */
package com.telterio.allarrylist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.model.MediaObject;
import com.telterio.navation.MainActivity;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class Utility {
    public static String fldername = ".DonotDLT_Calculator Vault/";

  public static  String pathdata = Environment.getExternalStorageDirectory().toString() + "/Android/data";
    public static String sharepath = Environment.getExternalStorageDirectory().toString()+ "/Android/data/com.zalronia.gallerylock.games2play/cache";
    public static ArrayList<String> openfolerlist_handel;
    public static boolean[] image_selction;
    public static ArrayList<Bitmap> load_bitmap_data = new ArrayList<>();

    public static ArrayList<HidendataStore> hide_video_path;
    public static ArrayList<MediaObject> cursorData;
    public static int stopPosition = 0;
    public static String current_playing_path = "";
    public static String pathdata_selfe = Environment.getExternalStorageDirectory().toString() + "/Android/data/Calculator Break_in_alert_pic";
    public static String[] colorname = {"#8BCC53", "#2C33A0", "#F44336", "#135C93", "#5F7D88", "#DF9D00", "#E91E63", "#2196F3", "#009688", "#FF9800", "#9C27B0"
            , "#9B7159", "#F97800", "#673AB7", "#67CBB7", "#000000","#000000"};

    /**
     * openfolerlist_handel must be assigned before this is called. Each pass of the loop makes the
     * same contains check, so the result equals a single contains call, and an empty list returns
     * false.
     */
    public static boolean isPassword_give_alreay(String fname_no_chane) {
        for (int i = 0; i < openfolerlist_handel.size(); i++) {
            if (openfolerlist_handel.contains(fname_no_chane)) {
                return true;
            }
        }
        return false;
    }
    public static int[] files_typ_im = {R.drawable.limage, R.drawable.vloding, R.drawable.pdf, R.drawable.music , R.drawable.text, R.drawable.apk, R.drawable.zip, R.drawable.rar, R.drawable.word, R.drawable.notfind};

    public static boolean IsGiffile(File file) {
        // Matches on the name's suffix alone, with no dot required, so both "photo.GIF" and
        // "mygif" count as GIF files.
        if (file.getName().toLowerCase().endsWith("gif")|| file.getName().toUpperCase().endsWith("GIF")) {
            return true;
        }
        return false;
    }

    public static void setimageview_firstscreen(ImageView card, ImageView image) {
        // Example: a width of 1080 divided by 2.3 gives about 469.6, so the card is 469 px square.
        // The inset is 46.96, which makes the image (int)422.6, or 422 px.
        float w2 = MainActivity.width / TabClass.first_screen_row(false);
        card.getLayoutParams().height = (int) w2;
        card.getLayoutParams().width = (int) w2;

        float inset = w2 / 10f;
        image.getLayoutParams().height = (int) (w2 - inset);
        image.getLayoutParams().width = (int) (w2 - inset);
    }

    public static void setimageview_textmargime_firstscreen(TextView label, Context activity) {
        float w = MainActivity.width / TabClass.first_screen_row(false);
        // Places the label about 71% of the way down the cell. With a width of 1080, w is about
        // 469.6, y about 335.4 and x about 58.7. Text is 10 sp on screens 480 px wide or narrower
        // and 12 sp otherwise.
        float y = w - (float) (w / 3.5);
        if (MainActivity.width <= 480) {
            label.setTextSize(10f);
        } else {
            label.setTextSize(12f);
        }
        label.setY(y);
        label.setX(w / 8);
    }

    public static void setOptionButoon_po_firstscreen(ImageView button) {
        float x = MainActivity.width / TabClass.first_screen_row(false);
        float y;
        float X;
        if (MainActivity.width <= 480) {
            // On narrow screens the button sits at x/2 + x/5, which is 0.7 of the cell across; on
            // wider screens it sits at x/2 + x/4, which is 0.75.
            y = x - (float) (x / 3.3);
            X = x / 2 + x / 5;
        } else {
            y = x - (float) (x / 3.5);
            X = x / 2 + x / 4;
        }
        button.setY(y);
        button.setX(X);
    }


    public static void setimageview_show(ImageView card) {
        // Integer division, so a width of 1080 over 3 columns gives a 360 px card and drops any
        // remainder.
        int w2 = MainActivity.width / TabClass.fiveRowandcolum();
        card.getLayoutParams().height = w2;
        card.getLayoutParams().width = w2;
    }

    public static void setimageview_textmargime(TextView label, Context activity) {
       // Both operands are int, so the division truncates before the value becomes a float.
       // Example: 1080 / 2 = 540, and y = 540 - 540/3.4 ≈ 381.2.
       float w = MainActivity.width / TabClass.Rowandcolum();
        float y = w - (float) (w / 3.4);
        if (MainActivity.width <= 480) {
            label.setTextSize(10f);
        } else {
            label.setTextSize(12f);

        }
        label.setY(y);
        label.setX(w / 8);
    }

    public static void setOptionButoon_po(ImageView button) {
        // x is an int, so x/2 and x/5 are integer divisions that drop remainders, while x/3.3 and
        // x/4.7 are computed in floating point.
        int x = MainActivity.width / TabClass.Rowandcolum();
        float y;
        float X;
        if (MainActivity.width <= 480) {
            y = x - (float) (x / 3.3);
            X = (float) (x / 2) + (float) (x / 5);
        } else {
            y = x - (float) (x / 3.3);
            X = (float) (x / 2) + (float) (x / 4.7);
        }
        button.setY(y);
        button.setX(X);
    }

    public static void setimageview(ImageView card, ImageView image) {
        // Example: 1080 / 2 gives a 540 px card, an inset of 54 and a 486 px image.
        int w2 = MainActivity.width / TabClass.Rowandcolum();
        card.getLayoutParams().height = w2;
        card.getLayoutParams().width = w2;

        int inset = (int) (w2 / 10f);
        image.getLayoutParams().height = w2 - inset;
        image.getLayoutParams().width = w2 - inset;
    }


    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi divided by 160 is the dp-to-pixel scale, so at 480 dpi the factor is 3 and 10
        // dp becomes 30 px.
        return dp * (metrics.densityDpi / 160f);
    }



}
