/*
 * Runs as a sticky background service that watches which app is in the foreground and starts the
 * lock flow for any package that DataBaseUnlockapp reports as locked. onCreate registers
 * ScreenReceiver for screen on and off, schedules a repeating AlarmReceiver broadcast, and then
 * starts an AppChecker configured with timeout(400). Each foreground report passes through
 * exclusions in order: the default keyboard, a popup case, this app's own package, and the last
 * package seen unlocked. Only then is the lock lookup done. Static fields carry state across
 * reports and outside the instance. onDestroy and onTaskRemoved both start the service again.
 */
package com.renbeza.serviceslock;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.telterio.applock.ActivityStartingHandler;
import com.telterio.applock.ActivityStartingListener;
import com.telterio.applock.Changepincode;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.ScreenReceiver;

import me.zhanghai.android.patternlock.PatternScreen;

public class AppCheckServices extends Service
{
	public static final String TAG = "AppCheckServices";
	/**
	 * Last package name reported by the checker, which can be null. It is static, so it can be
	 * read without an instance.
	 */
	public static String runningApp = "";
	public static boolean IsservicesRunning = false;
	private Context context = null;
	/**
	 * Last package found unlocked. A foreground report that equals it skips the lock lookup
	 * entirely.
	 */
	public static String mPackageName_assi;
	/**
	 * While true, a locked app does not start the lock screen. This class only ever sets it to
	 * false.
	 */
	public static boolean openscreen = false;
	/**
	 * Set true just before a lock screen is started, and cleared when an unlocked app comes up or
	 * the service is destroyed.
	 */
	public static boolean isonpausecall = false;

	DataBaseUnlockapp dataBaseUnlockapp;
	public static AppChecker appChecker;
	public static Bitmap appicon, appmage;
	public static NativeAd nativeAd;
	ActivityStartingListener mListener;
	BroadcastReceiver mReceiver;

	@Override
	public void onCreate()
	{
		super.onCreate();
		context = this.getApplicationContext();

		// Receives onActivityStarting(package, "") whenever a locked app needs its lock screen.
		mListener = new ActivityStartingHandler(getApplicationContext());
		IntentFilter mFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		mFilter.addAction(Intent.ACTION_SCREEN_OFF);

		mReceiver = new ScreenReceiver();
		// Registered here and unregistered in onDestroy, so each create is paired with one
		// unregister.
		registerReceiver(mReceiver, mFilter);

		dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
		try {
			Intent intent = new Intent(getApplicationContext(), AlarmReceiver.class);
			AlarmManager manager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
			// The fixed request code 999 yields the same PendingIntent on every onCreate. The
			// cancel below therefore removes the earlier alarm before it is scheduled again, which
			// avoids stacking duplicate repeating alarms.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 999, intent, 0);
			int interval = 50;
			if (manager != null) {
				manager.cancel(pendingIntent);
			}
			manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), interval, pendingIntent);
		}

		catch (Exception e)
		{
			e.printStackTrace();
		}


		// Starts the foreground polling only after the receiver, database and alarm are set up.
		isConcernedAppIsInForeground();
	}


	@Override
	public IBinder onBind(final Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId)
	{
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	/**
	 * Builds a new AppChecker on each call and stores it in the static field, which replaces the
	 * previous reference.
	 */
	public void isConcernedAppIsInForeground()
	{
		appChecker = new AppChecker();
		appChecker
				.whenAny(
						new AppChecker.Listener()
						{
							@Override
							public void onForeground(String process)
							{
								// A null report leaves IsservicesRunning unchanged but still
								// becomes runningApp. The later equalsIgnoreCase call on it then
								// throws and is swallowed by the NullPointerException catch.
								if (process != null)
								{
									IsservicesRunning = true;
								}
								runningApp = process;
								Toast.makeText(getApplicationContext(), runningApp, Toast.LENGTH_SHORT);
								System.out.println("AccessibilityEvent="+runningApp);
								try
								{
									if(Keyboard_Hide_Unhi(runningApp))
									{

									}
									else if (androi_for_truecallpoup("", runningApp))
									{
									}
									else {
										// This app's own screens, such as the PIN and pattern
										// screens, are never locked.
										if (runningApp.equalsIgnoreCase(getPackageName()))
										{
										}
										else
										{
											// Returning to the package last seen unlocked only
											// resets openscreen, with no database lookup.
											if (runningApp.equalsIgnoreCase(mPackageName_assi))
											{
												openscreen = false;
												System.out.println("ISLock=return");
											}
											else
											{
												// This first lookup decides whether to show the
												// lock. The second lookup below decides whether to
												// record the app as unlocked.
												boolean ISLock_lock = dataBaseUnlockapp.is_applocked(runningApp);
												System.out.println("ISLock_lock=" + ISLock_lock);

												if (ISLock_lock)
												{
													if (!openscreen)
													{
														if (!runningApp.equalsIgnoreCase(mPackageName_assi))
														{
															KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
															// While the keyguard is showing, nothing is
															// launched, so a later foreground report has to
															// trigger the lock.
															if (myKM.inKeyguardRestrictedInputMode())
															{
															}
															else
															{
																isonpausecall = true;
																// Closes any open PIN or pattern screen before the
																// lock screen for this package is requested.
																Changepincode.remove();
																PatternScreen.remove();
																mListener.onActivityStarting(runningApp, "");
															}
														}
													}
												}

												boolean ISLock = dataBaseUnlockapp.is_applocked(runningApp);
												System.out.println("ISLock===" + ISLock);
												if (!ISLock)
												{
													// When the system UI package comes to the front,
													// open lock screens stay in place, but it is still
													// recorded as the last unlocked package.
													if (!(runningApp.equalsIgnoreCase("com.android.systemui")))
													{
														isonpausecall = false;
														Changepincode.remove();
														PatternScreen.remove();
													}
													// Example: with X unlocked in front,
													// mPackageName_assi is X. If locked Y then comes up,
													// the lock screen opens, and later reports for X
													// skip the lookup.
													mPackageName_assi = runningApp;
													openscreen = false;
												}

											}
										}

									}

								}
								catch (NullPointerException e)
								{

								}

							}

						}).timeout(400).start(this);


	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
		isonpausecall = false;
		// Starts the service again as soon as it is destroyed.
		startService(new Intent(getApplicationContext(), AppCheckServices.class));
		System.out.println("AccessibilityEvent=onStartCommand");
		IsservicesRunning = false;
	}

	   /**
	    * Returns true when pa is the package of the default input method. The setting has the form
	    * "package/class", so "com.example.ime/.Service" gives "com.example.ime". Below API N it
	    * returns false, and a missing setting makes split throw, which is caught and also returns
	    * false.
	    */
	   private boolean Keyboard_Hide_Unhi(String pa)
	{
		boolean isDefaut=false;
        try {
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				String defaultInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
				String keyboardPackage=defaultInputMethod.split("/")[0];
				if(keyboardPackage.equalsIgnoreCase(pa))
				{
					isDefaut=true;
				}
				else
				{
					isDefaut=false;
				}
			}

        }
        catch (RuntimeException e) {
        }

        return isDefaut;
    }

	/**
	 * Returns true only when pakage is one fixed package, the API is N or later, and cname is
	 * "android.widget.FrameLayout". Every other case gives false.
	 */
	private boolean androi_for_truecallpoup(String cname,String pakage)
	{
		boolean isaddded = false;
		if (pakage.equalsIgnoreCase("com.truecaller"))
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			{
				if (cname.equalsIgnoreCase("android.widget.FrameLayout"))
				{
					isaddded = true;

				}
				else
				{
					isaddded = false;
				}

			}

			else
			{

			}
		}
		else
		{
			isaddded = false;
		}
		return isaddded;
	}


	@Override
	public void onTaskRemoved(Intent rootIntent)
	{
		// Runs when the task is swiped away and schedules a one-shot restart of this service
		// through AlarmManager.
		Intent restartServiceIntent = new Intent(getApplicationContext(),
										this.getClass());
		restartServiceIntent.setPackage(getPackageName());

		PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1,
																			 restartServiceIntent, PendingIntent.FLAG_ONE_SHOT);
		AlarmManager alarmService = (AlarmManager)getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		// On the elapsed-realtime clock, a trigger of 50 ms since boot has already passed, so the
		// alarm fires as soon as possible.
		alarmService.set(
			AlarmManager.ELAPSED_REALTIME_WAKEUP,
			50,
			restartServicePendingIntent);
		super.onTaskRemoved(rootIntent);
	}

	/**
	 * Scans the running services and compares class names, returning true on the first match.
	 */
	private boolean isMyServiceRunning(Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

}
