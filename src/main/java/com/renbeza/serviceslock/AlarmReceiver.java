package com.renbeza.serviceslock;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the repeating alarm AppCheckServices arms; starts the service again when the system
 * has stopped it.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!isMyServiceRunning(context, AppCheckServices.class)) {
			try {
				context.startService(new Intent(context, AppCheckServices.class));
			} catch (IllegalStateException e) {
				// background start refused (API 26+); the next alarm tries again
			}
		}
	}

	private boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
}
