package com.zalronia.gallerylock.games2play;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mivino.IntruderSelfe.HackAppPakageDB;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.telterio.navation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.zalronia.gallerylock.games2play.AppTestSupport.app;
import static org.junit.Assert.assertEquals;

/**
 * Every activity that the manifest declares opens, with the extras its code reads, and none lacks a resource; a back
 * arrow tinted with the primary colour sits on a toolbar of another colour.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyDeclaredScreenOpensWithABackArrowThatShows() throws Exception {
        AppTestSupport.setUpDone("1234", "me@example.com");
        File selfie = new File(Utility.pathdata_selfe, "1.jpg");
        selfie.getParentFile().mkdirs();
        selfie.createNewFile();
        new HackAppPakageDB(app()).insertApp("com.example.chat", selfie.getName());
        new Hide_and_Unhide_DB(app()).insertApp_Data("/sdcard/DCIM/1.jpg", selfie.getPath(), "image", "Images");

        ActivityInfo[] screens = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        // The grids size their cells from the width that the main screen measures, as they do on a phone.
        AppTestSupport.open(MainActivity.class);
        for (ActivityInfo screen : screens) {
            Intent intent = new Intent().setClassName(app(), screen.name)
                    .putExtra("FOLDERNAME", "Images").putExtra("FOLDERORIGNALNAME", "Images")
                    .putExtra("FOLDERENAME", "Images").putExtra("FOLDERTYPE", "image")
                    .putExtra("ISPASSWORDSET", "YES").putExtra("ACTIVITYNAME", "image")
                    .putExtra("videopo", -1000).putExtra("HideVideoPath", selfie.getPath())
                    .putExtra("OrignalVideoPath", selfie.getPath()).putExtra("POSSITION", 0);
            try {
                View bar = AppTestSupport.open(Class.forName(screen.name).asSubclass(Activity.class), intent)
                        .findViewById(R.id.toolbar);
                // ActionbarStatusbarcolor tints the back arrow with the primary colour, which a primary toolbar hides.
                if (bar instanceof Toolbar && ((Toolbar) bar).getNavigationIcon() != null
                        && ((Toolbar) bar).getNavigationIcon().getColorFilter() != null
                        && ((ColorDrawable) bar.getBackground()).getColor() == app().getResources().getColor(R.color.primary)) {
                    failed.add(screen.name + ": back arrow on a toolbar of its own colour");
                }
            } catch (Throwable t) {
                failed.add(screen.name + ": " + t);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
