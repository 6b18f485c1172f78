/*
 * Looks up an app's icon through the package manager of the activity given at construction. It
 * also reports whether the app may draw overlays, which needs a runtime permission only from API
 * 23 on; earlier versions always get true.
 */
package com.telterio.applock;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

public class ApplockUtility {

	public static Drawable icon;
	Activity ac;

	public ApplockUtility(Activity activityapp) {
		this.ac = activityapp;
	}

	public Drawable geticonfrompakagename(String paString) {
		try {

			// If the package is missing, a toast is shown and the static icon keeps whatever the
			// last successful lookup stored, or null if none succeeded.
			icon = ac.getPackageManager().getApplicationIcon("" + paString);
		} catch (PackageManager.NameNotFoundException e) {
			Toast toast = Toast.makeText(ac, "error in getting icon",
					Toast.LENGTH_SHORT);
			toast.show();
			e.printStackTrace();
		}

		return icon;

	}

	public static boolean chake_overlay(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.canDrawOverlays(activity)) {

				return false;
			} else {
				return true;
			}

		} else {
			return true;
		}

	}
}
