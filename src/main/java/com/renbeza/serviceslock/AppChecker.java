package com.renbeza.serviceslock;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Polls the package in front every timeout ms on the main looper and reports it (null when none
 * moved to the foreground in the last seconds) to the listener set with whenAny.
 */
public class AppChecker {

	public interface Listener {
		void onForeground(String process);
	}

	private static final long WINDOW = 10 * 1000;

	private int timeout = 1000;
	private Listener listener;
	private Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (listener != null) {
				listener.onForeground(getForegroundApp());
			}
			handler.postDelayed(this, timeout);
		}
	};

	public AppChecker timeout(int ms) {
		timeout = ms;
		return this;
	}

	public AppChecker whenAny(Listener listener) {
		this.listener = listener;
		return this;
	}

	/** Starting again (screen on) replaces the running poll instead of adding a second one. */
	public void start(Context context) {
		this.context = context.getApplicationContext();
		handler.removeCallbacks(runnable);
		handler.post(runnable);
	}

	public void stop() {
		handler.removeCallbacks(runnable);
	}

	@SuppressWarnings("deprecation")
	private String getForegroundApp() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			return am.getRunningTasks(1).get(0).topActivity.getPackageName();
		}
		UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
		long time = System.currentTimeMillis();
		UsageEvents events = usm.queryEvents(time - WINDOW, time);
		String foreground = null;
		UsageEvents.Event event = new UsageEvents.Event();
		while (events.hasNextEvent()) {
			events.getNextEvent(event);
			if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
				foreground = event.getPackageName();
			}
		}
		return foreground;
	}
}
