/*
 * Keeps the app-lock database in step with package installs and removals. When a package that is
 * not yet stored is installed, and only if the table already holds entries, it adds the package
 * with its label and status 1. If the "Lock_new_App" setting is also on, it opens
 * AlertDialogActivity and records the package in pkg. On a removal that is not part of an update,
 * it deletes the package's row.
 */
package com.telterio.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.util.List;

/**
 * The {@link BroadcastReceiver} class helps us keep track of any
 * {@code installed/removed} applications.
 */


public class InstallReceiver extends BroadcastReceiver {

    /**
     * Static, so the last new package and its label stay reachable after onReceive returns.
     */
    public static String pkg;
    public static String name;

    @Override
    public void onReceive(Context context, Intent intent) {
        // An update sends REMOVED with EXTRA_REPLACING true before ADDED; checking it keeps the
        // row during updates, and is_already then skips the following ADDED.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            String pkgname = intent.getData().getSchemeSpecificPart();
            DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(context);
            if (!dataBaseUnlockapp.is_already(pkgname)) {
                // Nothing is added while the table is empty.
                if (dataBaseUnlockapp.getAllapps_lock_unlock().size() != 0) {
                    addappn_DB(pkgname,context);
                    if (Saveboolean.getbooleandata(context, "Lock_new_App")) {
                        Intent i = new Intent(context, AlertDialogActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        pkg = pkgname;
                    }
                }
            }
        } else if (!replacing && intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            String pkgname = intent.getData().getSchemeSpecificPart();
            Log.i("GLock", "GLock InstallReceiver  updated.");
            DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(context);
            dataBaseUnlockapp.remove(pkgname);
        }
    }

    private void addappn_DB(String BlockedPackageName ,Context context) {
        try {
            // Finds the label by scanning every installed package; if none matches, name keeps
            // whatever value it held before.
            List<PackageInfo> packList = context.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < packList.size(); i++) {
                PackageInfo packageInfo = packList.get(i);
                if (packageInfo.packageName.equals(BlockedPackageName)) {
                    name = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                    break;
                }
            }

            DataBaseUnlockapp dbapp = new DataBaseUnlockapp(context);
            Applications app_d=new Applications();
            app_d.setA_pakagename(BlockedPackageName);
            app_d.setName(name);
            app_d.setStatus(1);
            dbapp.Unlockapp_insertApp(app_d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
