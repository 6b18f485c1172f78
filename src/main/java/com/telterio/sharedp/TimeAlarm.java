package com.telterio.sharedp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telterio.allarrylist.Utility;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.io.File;

/**
 * Fired one hour after a share from the grids: removes the copies the share made.
 */
public class TimeAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Show_Hide_image_Gridview.deleteDirectory(new File(Utility.sharepath + File.separator + ".Imageshare/"));
    }
}
