/*
 * Static helpers for store, share, email and link actions, plus a connectivity check that several
 * of them and other screens use. The store openers first check the network, which shows a toast
 * when offline, then clear the saved RATE_DILOG flag and drop the error when no app handles
 * market: links. The check for whether an app is installed scans launcher activities, and the
 * share and feedback helpers rely on it.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.telterio.applock.Saveboolean;
import com.zalronia.gallerylock.games2play.R;

import java.util.List;

public class Rate_Share_Moreapps {

    public static void reteapp(Activity context) {
        if (isNetworkAvaliable(context, true)) {
            // The flag is saved as false before the store is opened, even if no store app then
            // handles the intent.
            Saveboolean.savebooleandata(context, "RATE_DILOG", false);
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // With no app for market: links, the exception is caught and nothing happens.
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {

            }
        }

    }

    public static void open_proapp(Activity context) {
        if (isNetworkAvaliable(context, true)) {
            Saveboolean.savebooleandata(context, "RATE_DILOG", false);
            Uri uri = Uri.parse("market://details?id=com.renbeza.security.pro");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {

            }
        }

    }

    /**
     * Returns true only when the mobile or Wi-Fi network reports CONNECTED; other network types
     * count as offline. The result starts true, so any exception during the check makes it return
     * true. istost decides whether the offline toast is shown.
     */
    public static boolean isNetworkAvaliable(Context ctx, boolean istost) {
        boolean isnetworkconnected = true;
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

            if ((connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                    && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState()
                    == NetworkInfo.State.CONNECTED) ||
                    (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                            && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()
                            == NetworkInfo.State.CONNECTED)) {

            } else {
                if (istost) {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.network_disconnect_msg), Toast.LENGTH_SHORT).show();
                }
                isnetworkconnected = false;

            }
        } catch (Exception e) {
        }
        return isnetworkconnected;

    }

    public static void shareapp(Activity activity) {
        final String appPackageName = activity.getPackageName();
        PackageManager pm = activity.getPackageManager();
        try {
            // The looked-up package info is discarded; a failure is only logged and sharing goes
            // on.
            pm.getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String applicationName = activity.getString(R.string.app_name);

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The text is the share_message string, a space, then the store details URL with this
        // app's package name.
        String shareBody = Launcheractivity.getallstring(activity, R.string.share_message) + " " + "https://play.google.com/store/apps/details?id=" + appPackageName;
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // The chooser is titled with the app name, so the user picks the target app.
        activity.startActivity(Intent.createChooser(sharingIntent, applicationName));

    }

    public static void moreapps(Activity context) {
        if (isNetworkAvaliable(context, true)) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en"));
            context.startActivity(browserIntent);
        }

    }

    public static void fblike(Activity context) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage/"));
        context.startActivity(browserIntent);
    }

    public static void gp(Activity context) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/u/0/000000000000000000000"));
        context.startActivity(browserIntent);
    }

    public static void tp(Activity activity) {
        // The installed check only gates the share; the share itself goes through shareapp's
        // general chooser.
        if (isAppInstalled(activity, "com.whatsapp")) {
            shareapp(activity);


        } else {
            Toast.makeText(activity, "Kindly Install Whatsapp", Toast.LENGTH_SHORT).show();
        }
    }


    public static void feedback(Activity activity) {
        // Requires a launcher entry for the Gmail package; otherwise only a toast is shown.
        if (isAppInstalled(activity, "com.google.android.gm")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("text/html");
            intent.setData(Uri.parse("mailto:support@appvendor.example")); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, "support@appvendor.example"); // recipients
            intent.putExtra(Intent.EXTRA_SUBJECT, "Calculator");
            // The body is the device description built by getDeviceName.
            intent.putExtra(Intent.EXTRA_TEXT,  "" + getDeviceName(activity));
            // Without an app that resolves the intent, nothing is started instead of throwing.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }

        } else {
            Toast.makeText(activity, "Kindly Install Gmail", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only when pkg owns at least one launcher activity; an installed app without one counts
     * as absent. The loop stops at the first match.
     */
    private static boolean isAppInstalled(Activity activity, String pkg) {
        boolean appexist = false;
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List pkgAppsList = activity.getPackageManager().queryIntentActivities(mainIntent, 0);

        for (Object object : pkgAppsList) {
            ResolveInfo info = (ResolveInfo) object;
            String strPackageName = info.activityInfo.applicationInfo.packageName;
            if (strPackageName.equals(pkg)) {
                appexist = true;
                break;
            }
        }
        return appexist;
    }

    public static String getDeviceName(Activity activity) {
        String model = Build.MODEL;
        // Three lines: the model, then the SDK text from getAndroidVersion, then the locale's
        // country code, which can be empty.
        return "Model:" + model + "\n"
                + getAndroidVersion()+"\nCountry:"+activity.getResources().getConfiguration().locale.getCountry();
    }

    public static String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        // SDK level 28 with release "9" gives "Android SDK: 28 (9)".
        return "Android SDK: " + sdkVersion + " (" + release + ")";
    }


}
