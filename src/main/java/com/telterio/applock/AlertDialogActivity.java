/*
 * Asks, after an app install, whether the new package should be locked. onCreate stores the
 * instance in a static field and looks up the label and icon of InstallReceiver.pkg among the
 * installed packages. It then inflates a popup and adds it as a system overlay window when overlay
 * permission is granted, or as content of this activity otherwise. The lock button stores the
 * package with state 2 through DataBaseUnlockapp. Cancel, lock and back each remove the overlay
 * and finish.
 */
package com.telterio.applock;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronia.gallerylock.games2play.R;

import java.util.List;

public class AlertDialogActivity extends Activity {
    public static AlertDialogActivity alertDialogActivity;
    WindowManager wm;
    WindowManager.LayoutParams params;
    CharSequence name;
    Drawable icon;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertDialogActivity = this;
        showdilog(InstallReceiver.pkg);
    }

    //installpouop
    private void showdilog(String BlockedPackageName) {
        try {
            // Scans every installed package. If none matches, name and icon stay null; lookup
            // errors are printed, and the popup is shown in both cases.
            List<PackageInfo> pack = alertDialogActivity.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < pack.size(); i++) {
                PackageInfo p = pack.get(i);
                if (p.packageName.equals(BlockedPackageName)) {
                    name = p.applicationInfo.loadLabel(alertDialogActivity.getPackageManager()).toString();
                    icon = p.applicationInfo.loadIcon(alertDialogActivity.getPackageManager());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayAlert(alertDialogActivity);
    }

    public void displayAlert(final Context context) {
        final int LAYOUT_FLAG;
        // From Android O, overlays must use TYPE_APPLICATION_OVERLAY, and earlier versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // NOT_FOCUSABLE together with NOT_TOUCH_MODAL passes touches outside the popup to the
        // windows behind it, while the popup's own buttons still get clicks.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSPARENT);
        // Replaces the TRANSPARENT format passed to the constructor.
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.installpouop, null);
        TextView apname = (TextView) view.findViewById(R.id.title_text);
        TextView alart = (TextView) view.findViewById(R.id.content_text);
        ImageView appicon = (ImageView) view.findViewById(R.id.error_x);
        apname.setText(name);

        Button cancel = (Button) view.findViewById(R.id.cancel_button);
        Button ok = (Button) view.findViewById(R.id.confirm_button);
        alart.setText("Do you want to lock ?");
appicon.setImageDrawable(icon);
        // removewin repeats this same check to decide whether to remove the view from the window
        // manager, so both calls must give the same answer.
        if (ApplockUtility.chake_overlay(alertDialogActivity)) {
            wm.addView(view, params);
        } else {
            addContentView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT));
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removewin();
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(context);
                // Writes state 2, the same value the app list adapter writes when it locks an app.
                dataBaseUnlockapp.update_lock_unlock_app(name.toString(), InstallReceiver.pkg, 2);

                removewin();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        removewin();
        finish();
    }

    /**
     * When the view was added as activity content, there is nothing to remove here; it goes away
     * when finish is called.
     */
    private void removewin() {
        if (wm != null) {
            if (ApplockUtility.chake_overlay(alertDialogActivity))
                wm.removeView(view);
        }
    }
}
