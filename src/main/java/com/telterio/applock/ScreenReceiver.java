/*
 * Reacts to the screen turning off or on. On screen-off it settles the relock choice through
 * Saveboolean and stops the shared AppCheckServices.appChecker. On screen-on it restarts that
 * checker and clears AppCheckServices.mPackageName_assi. The checker is a static field that can be
 * null, so both paths test it first.
 */
package com.telterio.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renbeza.serviceslock.AppCheckServices;

public class ScreenReceiver extends BroadcastReceiver {
	Saveboolean saveboolean;
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			// Once the flag is true this block is skipped, so the flag stays set and the timer
			// keeps 0.
			if (!Saveboolean.get_untilscreenoff(context)) {
				saveboolean = new Saveboolean();
				// 6 days marks the "until screen off" relock choice
				if (saveboolean.get_relocktimer(context)==86400000*6) {
					Saveboolean.save_relocktimer(context, 0);
					Saveboolean.saveuntilscreenoff(context, true);
				} else {
					Saveboolean.saveuntilscreenoff(context, false);
				}
			}

			if (AppCheckServices.appChecker != null) {
				AppCheckServices.appChecker.stop();
			}

			System.out.println("AccessibilityEvent=stop");
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			System.out.println("AccessibilityEvent=Start");
			if (AppCheckServices.appChecker != null) {
				AppCheckServices.appChecker.start(context);
				AppCheckServices.mPackageName_assi = "";
			}
			saveboolean = new Saveboolean();

		}
	}
}
