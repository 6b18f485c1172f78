package com.gallery.charging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.ads.NativeAd;

/**
 * Background service started by SplashScreen. Its process-wide field keeps the lock screens'
 * native ad between lock screens; the lock screens load and clear it themselves.
 */
public class UpdateService extends Service {

	public static NativeAd nativeAd_lockscreen;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}
}
