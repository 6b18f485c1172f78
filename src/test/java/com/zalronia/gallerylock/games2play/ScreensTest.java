package com.zalronia.gallerylock.games2play;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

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

/** Every activity that the manifest declares opens, with the extras its code reads, and none lacks a resource. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyDeclaredScreenOpens() throws Exception {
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
                AppTestSupport.open(Class.forName(screen.name).asSubclass(Activity.class), intent);
            } catch (Throwable t) {
                failed.add(screen.name + ": " + t);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
