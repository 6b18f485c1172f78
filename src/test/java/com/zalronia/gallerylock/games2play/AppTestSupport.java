package com.zalronia.gallerylock.games2play;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.content.FileProvider;

import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.SavePasswordand_emailid;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** What a phone gives the app before a test: granted permissions, a home screen, and the app's saved state. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Storage and camera granted, a launcher app installed (MainActivity looks it up), a media store, and one storage
     * root whose paths the app's statics and FileProvider follow, as in a new process.
     */
    public static void phone() {
        File storage = Environment.getExternalStorageDirectory();
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        Utility.pathdata = storage + "/Android/data";
        Utility.sharepath = Utility.pathdata + "/com.zalronia.gallerylock.games2play/cache";
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.GET_ACCOUNTS");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        install(new ComponentName("com.example.home", "com.example.home.Home"), filter);
    }

    /** Another app on the phone, whose activity answers these filters. */
    public static void install(ComponentName activity, IntentFilter... filters) {
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(activity);
        for (IntentFilter filter : filters) {
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(activity, filter);
        }
    }

    /** Taps a row of a list as a finger does: down and up on the row's middle (RecyclerItemClickListener reads touches). */
    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Terms accepted and a PIN with its recovery address saved, as after the first run. */
    public static void setUpDone(String pin, String email) {
        phone();
        Saveboolean.savebooleandata(app(), "ISTC", true);
        SavePasswordand_emailid saver = new SavePasswordand_emailid(app());
        saver.savePassword(pin);
        saver.saveEmail_id(email);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    /** The next screen the activity started, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
