/*
 * Runs the app's launch inside Robolectric and records the screen the user would end up on. The
 * package manager is queried for MAIN/LAUNCHER activities, and the first match is built and made
 * visible. While the current activity is finishing after starting another, that next activity is
 * built in its place. The final screen's decor view is laid out at 720x1280, drawn into a bitmap
 * saved as a PNG, and its class name and visible texts are printed by a recursive walk.
 */
package com.zalronia.gallerylock.games2play;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: finds the launcher activity as a phone's launcher does, starts it,
 * follows the screen it hands on to, writes target/start.png and prints the screen's class and texts.
 * Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // With no launcher declared, get(0) throws; with several, the first one the package
        // manager returns is used.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        // asSubclass throws ClassCastException if the component is not an Activity; setup() runs
        // create, start and resume before visible() attaches the window.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().visible().get();
        Intent next;
        // isFinishing is checked first, so a screen that stays open never has its started intent
        // consumed; the loop ends on a screen that is not finishing or that finished without
        // starting anything.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().visible().get();
        }
        View root = activity.getWindow().getDecorView();
        // 720x1280 px is the configured w360dp-h640dp at xhdpi's density of 2 (360*2, 640*2).
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or the stream constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // An invisible or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Texts print depth-first in child order; empty texts are left out so bare labels and
        // fields add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
