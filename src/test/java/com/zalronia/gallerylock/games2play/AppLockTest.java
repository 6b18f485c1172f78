/*
 * Robolectric tests that drive the app locker through its real screens, services and receivers.
 * setUp resets static fields the app keeps between tests, deletes intruder photos and installs two
 * fake launcher apps. Helpers fake foreground-app changes through UsageStatsManager events and
 * advance the main looper by set times. settle polls while background threads finish. Two custom
 * shadows make the camera return real JPEG bytes on the main looper and let Toast.makeText accept
 * null text. Most lock tests follow the same order: lock an app, start the service, bring the app
 * to the front, then read the next started activity.
 */
package com.zalronia.gallerylock.games2play;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivino.IntruderSelfe.AdpterIntruder;
import com.mivino.IntruderSelfe.GalleryExample;
import com.mivino.IntruderSelfe.HackAppPakageDB;
import com.mivino.IntruderSelfe.IntrudurSettings;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.renbeza.serviceslock.AppCheckServices;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.ActivityStartingHandler;
import com.telterio.applock.AlertDialogActivity;
import com.telterio.applock.Applications;
import com.telterio.applock.Changepincode;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.Installapplication;
import com.telterio.applock.Saveboolean;
import com.telterio.applock.SettingsLollipop;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Launcheractivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import me.zhanghai.android.patternlock.PatternScreen;
import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

import static com.zalronia.gallerylock.games2play.AppTestSupport.app;
import static com.zalronia.gallerylock.games2play.AppTestSupport.install;
import static com.zalronia.gallerylock.games2play.AppTestSupport.tap;
import static com.zalronia.gallerylock.games2play.AppTestSupport.next;
import static com.zalronia.gallerylock.games2play.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app locker: choosing apps, watching the front app, the PIN and pattern lock screens, intruder photos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppLockTest.FrontCamera.class, AppLockTest.NullTextToast.class})
public class AppLockTest {

    // Package names of the two launcher apps that setUp installs for every test.
    private static final String CHAT = "com.example.chat";
    private static final String MAPS = "com.example.maps";
    // The index is the key's place on the keypad, not its digit, because the keypad may be
    // shuffled; type() picks keys by the label they show.
    private static final int[] KEYS = {R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
            R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9};

    // Timestamp of the last fake foreground event, kept rising so that each event is newer than
    // the one before.
    private long lastEvent;

    /**
     * A phone camera: the picture comes back as JPEG bytes on the looper of the thread that opened the camera
     * (Robolectric's ShadowCamera calls back at once on TakePicture's worker thread, with no bytes).
     */
    @Implements(Camera.class)
    public static class FrontCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   final Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A 4x4 bitmap compressed at quality 90 gives real JPEG bytes for the code that saves
            // the photo.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            final byte[] data = out.toByteArray();
            // Posting to the main looper means the callback runs only when a test idles that
            // looper, for example inside settle().
            new Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(data, null));
        }
    }

    /** Toast.makeText takes a null text on a phone; AppCheckServices makes one of the front app, null when none. */
    @Implements(Toast.class)
    public static class NullTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // Only null is replaced, by an empty string; any other text goes to the Robolectric
            // toast unchanged.
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

    @Before
    public void setUp() {
        // 1234 is the PIN the tests later type as the right one.
        AppTestSupport.setUpDone("1234", "me@example.com");
        Changepincode.remove(); // lock screens other tests left open
        // These fields are static, so the values one test leaves would carry into the next; each
        // one is set back to its starting state here.
        PatternScreen.wm = null;
        MainActivity.arrlist_totalapps.clear();
        ActivityStartingHandler.tempAllowedPackages.clear();
        AppCheckServices.IsservicesRunning = false;
        AppCheckServices.openscreen = false;
        AppCheckServices.isonpausecall = false;
        AppCheckServices.mPackageName_assi = null;
        Launcheractivity.drawover = 1;
        // Overlay permission is granted by default; tests that need the other path turn it off
        // themselves.
        ShadowSettings.setCanDrawOverlays(true);
        ShadowCamera.clearCameraInfo();
        // Deleting the photos makes every test start with photos().length at zero.
        for (File photo : photos()) {
            photo.delete();
        }
        installApp(CHAT, "Chat");
        installApp(MAPS, "Maps");
    }

    @After
    public void tearDown() {
        Changepincode.remove();
        PatternScreen.remove();
    }

    // ---- Choosing apps in the Applock tab ----

    @Test
    public void theApplockTabLocksAChosenAppAndItsSearchBarFiltersTheList() throws Exception {
        watchService(MAPS);
        MainActivity main = open(MainActivity.class);
        RecyclerView list = applockTab(main);

        View chat = row(list, "Chat");
        // One click locks Chat. The counter text then ends in (1/2), with one of the two installed
        // apps locked.
        chat.performClick();
        assertTrue(new DataBaseUnlockapp(app()).is_applocked(CHAT));
        assertFalse(new DataBaseUnlockapp(app()).is_applocked(MAPS));
        assertTrue(((SwitchCompat) chat.findViewById(R.id.checkbox)).isChecked());
        assertEquals(Arrays.asList("Chat"), new DataBaseUnlockapp(app()).getSelectedApps());
        assertTrue(((TextView) Installapplication.installapplication.getView().findViewById(R.id.appinfo))
                .getText().toString().endsWith("(1/2)"));

        TextView search = main.findViewById(R.id.editText1);
        search.setText("ma");
        // The filter takes effect while the looper runs, so the list field is read again after
        // idling instead of reusing list.
        idle(50);
        RecyclerView filtered = Installapplication.installapplication.recyclerView;
        assertEquals(1, filtered.getAdapter().getItemCount());
        // row() throws when Maps is not shown, so this line is itself an assertion.
        row(filtered, "Maps");
        // "zz" matches neither app name, so the empty-list message must appear.
        search.setText("zz");
        idle(50);
        assertEquals(View.VISIBLE, Installapplication.installapplication.getView().findViewById(R.id.infotextlock).getVisibility());
    }

    /** Unlocking Settings asks first, and each of the question's buttons does what its label says. */
    @Test
    public void unlockingTheSettingsAppAsksAndItsButtonsDoWhatTheySay() throws Exception {
        installApp("com.android.settings", "Settings");
        watchService(MAPS);
        View settings = row(applockTab(open(MainActivity.class)), "Settings");
        // The first click locks Settings; the second tries to unlock it, and that brings up the
        // question.
        settings.performClick();
        settings.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Keep locked", ask.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        ask.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(new DataBaseUnlockapp(app()).is_applocked("com.android.settings"));
        settings.performClick();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unlock", ask.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        ask.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        // Idling runs any work the Unlock button queued on the main looper before the database is
        // read.
        idle(0);
        assertFalse(new DataBaseUnlockapp(app()).is_applocked("com.android.settings"));
    }

    @Test
    public void withoutUsageAccessTheTabGuidesToItAndWithoutOverlayToThat() throws Exception {
        // Both permissions are taken away: overlay drawing, and usage stats access through AppOps
        // set to MODE_IGNORED.
        ShadowSettings.setCanDrawOverlays(false);
        AppOpsManager ops = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app().getPackageName(),
                AppOpsManager.MODE_IGNORED);
        MainActivity main = open(MainActivity.class);
        RecyclerView list = applockTab(main);
        // Just opening the tab shows no dialog; the guidance appears only when a row is tapped.
        assertNull(ShadowDialog.getLatestDialog());

        row(list, "Chat").performClick();
        assertFalse(new DataBaseUnlockapp(app()).is_applocked(CHAT));
        ShadowDialog.getLatestDialog().findViewById(R.id.textView3).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, next(main).getAction());
        // The SettingsLollipop guide starts only after a delay, so 600 ms pass before it is
        // checked.
        idle(600);
        assertEquals(SettingsLollipop.class.getName(), next(main).getComponent().getClassName());

        // usage access given: the service reports the front app, and the tab asks for the overlay permission once
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app().getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        watchService(MAPS);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Moving away from the tab and back makes it check its permissions again now that usage
        // access is allowed.
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        idle(50);
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        Intent permission = next(main);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());
        // The "package:" Uri points the overlay settings screen at this app.
        assertEquals(Uri.parse("package:" + app().getPackageName()), permission.getData());
    }

    // ---- The service puts the lock screen over a locked app ----

    @Test
    public void aLockedAppInFrontBringsUpTheLockScreenOfTheChosenType() {
        // The app is locked before the service first sees it in front.
        lock(CHAT);
        watchService(CHAT);
        Intent lockScreen = nextStarted();
        assertEquals(Changepincode.class.getName(), lockScreen.getComponent().getClassName());
        assertEquals(CHAT, lockScreen.getStringExtra("PAKAGENAME"));

        toFront(MAPS);
        // Maps is not locked, so moving it to the front starts nothing.
        assertNull(nextStarted());

        // LOCKTYPE true selects the pattern lock screen instead of the PIN screen.
        Saveboolean.savebooleandata(app(), "LOCKTYPE", true);
        toFront(CHAT);
        assertEquals(PatternScreen.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- PIN lock screen ----

    @Test
    public void theRightPinOnTheShuffledKeypadUnlocksAndAWrongOneShakesAndWarns() {
        Saveboolean.savebooleandata(app(), "RANDOM_KEYBOARD", true);
        Saveboolean.savebooleandata(app(), "VIBRATION_ON_OFF", true);
        Changepincode screen = pinScreen(CHAT);
        View root = Changepincode.view;
        assertEquals("Chat", ((TextView) root.findViewById(R.id.appnameuper)).getText().toString());
        assertNotEquals(View.VISIBLE, root.findViewById(R.id.fingerprint).getVisibility()); // fingerprint unlock is off
        char[] labels = new char[10];
        for (int i = 0; i < 10; i++) {
            labels[i] = ((TextView) root.findViewById(KEYS[i])).getText().charAt(0);
        }
        assertNotEquals("0123456789", new String(labels)); // shuffled (1 in 10! to come out in order)
        // After sorting, the labels must read 0 to 9, which proves each digit shows on exactly one
        // key.
        Arrays.sort(labels);
        assertEquals("0123456789", new String(labels));

        type(root, "4321");
        // A wrong PIN with vibration on gives a 40 ms buzz.
        assertEquals(40, shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        idle(300);
        assertFalse(screen.isFinishing());
        assertEquals(app().getString(R.string.Wrongpassword_lockscreen),
                ((TextView) root.findViewById(R.id.textViewhint)).getText().toString());

        // The right PIN from setUp closes the screen at once, without idling.
        type(root, "1234");
        assertTrue(screen.isFinishing());
    }

    // ---- Pattern ----

    @Test
    public void aPatternSetTwiceUnlocksThePatternScreenAndAnotherDoesNot() {
        SampleSetPatternActivity set = open(SampleSetPatternActivity.class);
        PatternView drawing = set.findViewById(R.id.pl_pattern);
        // Cells are numbered row by row from 0 to 8, so 0,1,2,5,8 runs along the top row and then
        // down the right column.
        draw(drawing, 0, 1, 2, 5, 8);
        // The set screen asks for the pattern twice, with the right button pressed after each
        // drawing.
        set.findViewById(R.id.pl_right_button).performClick();
        draw(drawing, 0, 1, 2, 5, 8);
        set.findViewById(R.id.pl_right_button).performClick();
        assertTrue(set.isFinishing());
        // Saving a pattern also switches LOCKTYPE to pattern.
        assertTrue(Saveboolean.getbooleandata(app(), "LOCKTYPE"));

        PatternScreen screen = patternScreen(CHAT);
        PatternView pattern = PatternScreen.view.findViewById(R.id.pl_pattern);
        // 0,3,6,7,8 runs down the left column and along the bottom row, which does not match the
        // saved pattern.
        draw(pattern, 0, 3, 6, 7, 8);
        assertEquals(app().getString(R.string.pl_wrong_pattern),
                ((TextView) PatternScreen.view.findViewById(R.id.pl_message_text)).getText().toString());
        assertFalse(screen.isFinishing());
        // Idling lets the screen leave the wrong-pattern state before the next try.
        idle(600);
        draw(pattern, 0, 1, 2, 5, 8);
        assertTrue(screen.isFinishing());
    }

    /** The settings switch "show pattern line" drives the pattern screen's stealth mode. */
    @Test
    public void thePatternLineShowsOnlyWhenTheSettingIsOn() {
        patternScreen(CHAT);
        // With VISIBLE_PTNER unset the pattern line is hidden.
        assertTrue(((PatternView) PatternScreen.view.findViewById(R.id.pl_pattern)).isInStealthMode());
        Saveboolean.savebooleandata(app(), "VISIBLE_PTNER", true);
        // The screen is opened again so that it reads the changed setting.
        patternScreen(CHAT);
        assertFalse(((PatternView) PatternScreen.view.findViewById(R.id.pl_pattern)).isInStealthMode());
    }

    // ---- Fingerprint ----

    /** A fingerprint unlock on the PIN screen starts the relock grace period like a typed PIN. */
    @Test
    public void aFingerprintUnlockOnThePinScreenLetsTheAppBackWithinTheRelockDelay() {
        fingerprintEnrolled();
        // A relock delay of 15000 ms, that is 15 seconds.
        Saveboolean.save_relocktimer(app(), 15000);
        lock(CHAT);
        watchService(CHAT);
        Changepincode screen = open(Changepincode.class, nextStarted());
        assertEquals(View.VISIBLE, Changepincode.view.findViewById(R.id.fingerprint).getVisibility());
        fingerprintReader().authenticationSucceeds();
        // The screen closes only after a delay, so 700 ms pass before isFinishing is checked.
        idle(700);
        assertTrue(screen.isFinishing());

        toFront(MAPS);
        toFront(CHAT);
        // Chat returns within the delay, so no lock screen is started.
        assertNull(nextStarted());
    }

    /** The vault's own lock screens sit in their activity; they outlast a pause and close on unlocking. */
    @Test
    public void theVaultsOwnLockScreensOutlastAPauseAndCloseOnUnlocking() {
        fingerprintEnrolled();
        // Passing the vault's own package name opens the lock screens that guard the app itself.
        Intent own = new Intent().putExtra("PAKAGENAME", app().getPackageName());
        // setup, then pause and resume, checks that these screens stay open through a pause.
        Changepincode pin = Robolectric.buildActivity(Changepincode.class, own).setup().pause().resume().get();
        assertFalse(pin.isFinishing());
        type(Changepincode.view, "1234");
        assertTrue(pin.isFinishing());

        PatternScreen pattern = Robolectric.buildActivity(PatternScreen.class, own).setup().pause().resume().get();
        assertFalse(pattern.isFinishing());
        fingerprintReader().authenticationSucceeds();
        idle(700);
        assertTrue(pattern.isFinishing());
    }

    /** Unlocking by pattern or PIN stops the fingerprint sensor, so a later touch unlocks nothing. */
    @Test
    public void aPatternOrPinUnlockStopsTheFingerprintSensor() {
        fingerprintEnrolled();
        // Saves a two-cell pattern, the top-left cell and the cell to its right, in the hash form
        // the app reads, so draw(..., 0, 1) matches it.
        app().getSharedPreferences("SplashScreen_sportGuru", 0).edit().putString("PATTERNLOCK", PatternUtils
                .patternToSha1String(Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(0, 1)))).commit();
        PatternScreen pattern = patternScreen(CHAT);
        draw(PatternScreen.view.findViewById(R.id.pl_pattern), 0, 1);
        assertTrue(pattern.isFinishing());
        // The shadow throws when no authentication is pending, so the throw shows the sensor was
        // stopped on unlock.
        assertThrows(IllegalStateException.class, fingerprintReader()::authenticationSucceeds);

        Changepincode pin = pinScreen(CHAT);
        type(Changepincode.view, "1234");
        assertTrue(pin.isFinishing());
        assertThrows(IllegalStateException.class, fingerprintReader()::authenticationSucceeds);
    }

    @Test
    public void aFingerprintUnlocksThePatternScreenAndAWrongFingerKeepsThePinScreen() {
        fingerprintEnrolled();
        PatternScreen pattern = patternScreen(CHAT);
        fingerprintReader().authenticationSucceeds();
        idle(700);
        assertTrue(pattern.isFinishing());

        Changepincode pin = pinScreen(CHAT);
        fingerprintReader().authenticationFails();
        // A wrong finger shows this message, and the screen stays open even after the close delay
        // has passed.
        assertEquals(app().getString(R.string.Fingerprint_not_recognized),
                ((TextView) Changepincode.view.findViewById(R.id.attempt)).getText().toString());
        idle(700);
        assertFalse(pin.isFinishing());
    }

    /** An unlock within the relock delay starts the delay again, and the app locks once it has run out. */
    @Test
    public void anUnlockWithinTheRelockDelayRestartsItAndTheAppLocksAfterIt() {
        Saveboolean.save_relocktimer(app(), 15000);
        lock(CHAT);
        watchService(CHAT);
        open(Changepincode.class, nextStarted());
        // Worked timeline with a 15 s delay: first unlock at -10 s and second at 0 s. After idling
        // and two toFront calls of 400 ms each, Chat returns at 10.8 s with no lock screen.
        // Without the restart, the first unlock would have run out at 5 s. After idling 6 s more,
        // Chat returns at about 17.6 s, past 15 s, and the lock screen appears.
        type(Changepincode.view, "1234");
        idle(10000);
        pinScreen(CHAT);
        type(Changepincode.view, "1234");
        idle(10000);
        toFront(MAPS);
        toFront(CHAT);
        assertNull(nextStarted());
        idle(6000);
        toFront(MAPS);
        toFront(CHAT);
        assertEquals(Changepincode.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- Intruder selfie ----

    @Test
    public void theSecondWrongPinPhotographsTheIntruderWhoIsListedShownAndDeletable() throws Exception {
        frontCamera();
        // The stored value is one less than the attempt count the settings show (2 shows as "3
        // Times" further down), so 1 means the photo is taken on the second wrong PIN.
        Saveboolean.save_incorrectpass(app(), 1);
        pinScreen(CHAT);
        type(Changepincode.view, "1111");
        // The supplier never returns true, so this runs about 30 rounds of background work. It
        // then checks that the first wrong PIN took no photo.
        settle(() -> false, 30);
        assertEquals(0, photos().length);
        type(Changepincode.view, "2222");
        // Waits for both the picture file and the database row that names the app.
        settle(() -> photos().length == 1 && new HackAppPakageDB(app()).getAllLockedapp().size() == 1);

        PhotoListActivity list = open(PhotoListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        String taken = ((TextView) rows.getChildAt(0).findViewById(R.id.textView1)).getText().toString();
        // The time text must end in two minute digits and AM or PM.
        assertTrue(taken, taken.matches(".*:\\d\\d [AP]M"));
        tap(rows, 0);
        GalleryExample viewer = open(GalleryExample.class, next(list));
        String snap = ((TextView) viewer.findViewById(R.id.Snaptext)).getText().toString();
        assertTrue(snap, snap.startsWith(app().getString(R.string.This_Person_snooped_on_your) + " Chat"));
        // (?s) lets . match line breaks, since the snap text may span several lines.
        assertTrue(snap, snap.matches("(?s).*:\\d\\d [AP]M"));
        viewer.findViewById(R.id.deleteimageview).performClick();
        confirm();
        assertEquals(0, photos().length);
        assertEquals(0, new HackAppPakageDB(app()).getAllLockedapp().size());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void theIntruderListClearsAllPhotosAndItsSettingsSetTheAttemptCount() throws Exception {
        // One photo file and its database row are created directly, without going through the
        // camera.
        File dir = new File(Utility.pathdata_selfe);
        dir.mkdirs();
        assertTrue(new File(dir, "1.jpg").createNewFile());
        new HackAppPakageDB(app()).insertApp("Chat", "1");

        PhotoListActivity list = open(PhotoListActivity.class);
        shadowOf(list).clickMenuItem(R.id.delete);
        confirm();
        assertEquals(0, photos().length);
        assertEquals(0, new HackAppPakageDB(app()).getAllLockedapp().size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.noimagefound).getVisibility());

        shadowOf(list).clickMenuItem(R.id.setting);
        IntrudurSettings settings = open(IntrudurSettings.class, next(list));
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        tap(rows, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        idle(10);
        assertEquals(2, Saveboolean.get_incorrectpass(app()));
        assertEquals("3 " + app().getString(R.string.Times),
                ((TextView) rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.discrption)).getText().toString());

        // A switch row's holder reused for the other switch row leaves the first row's setting alone.
        Saveboolean.savebooleandata(app(), "INTRUDERSELFE", true);
        Saveboolean.savebooleandata(app(), "CLICKSOUND", false);
        AdpterIntruder adapter = (AdpterIntruder) rows.getAdapter();
        // One holder bound first to switch row 1 and then to switch row 3 must not change the
        // setting behind row 1.
        AdpterIntruder.MyViewHolder holder = adapter.onCreateViewHolder(rows, 0);
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 3);
        assertTrue(Saveboolean.getbooleandata(app(), "INTRUDERSELFE"));
    }

    // ---- Relock delay and screen off ----

    @Test
    public void untilTheScreenLocksAnUnlockedAppStaysOpenUntilTheScreenGoesOff() {
        com.telterio.settings.Settings settings = open(com.telterio.settings.Settings.class);
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        // Scrolling first makes sure row 14, the relock delay row, is laid out before it is
        // tapped.
        rows.scrollToPosition(14);
        idle(10);
        tap(rows, 14);
        ShadowDialog.getLatestDialog().findViewById(R.id.untilthescrren).performClick();
        idle(10);
        // 518400000 ms is 144 hours, the value the "until the screen is locked" choice stores.
        assertEquals(518400000, new Saveboolean().get_relocktimer(app()));
        assertEquals(app().getString(R.string.Until_the_screen_is_locked),
                ((TextView) rows.getLayoutManager().findViewByPosition(14).findViewById(R.id.discrption)).getText().toString());

        lock(CHAT);
        watchService(CHAT);
        Changepincode screen = open(Changepincode.class, nextStarted());
        type(Changepincode.view, "1234");
        assertTrue(screen.isFinishing());
        toFront(MAPS);
        toFront(CHAT);
        assertNull(nextStarted());

        // The screen going off does not lock the app by itself; Chat still opens freely.
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(10);
        toFront(MAPS);
        toFront(CHAT);
        assertNull(nextStarted());
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(500);
        // After the screen comes back on, with 500 ms of looper time, bringing Chat to the front
        // starts the lock screen again.
        assertEquals(Changepincode.class.getName(), nextStarted().getComponent().getClassName());
        // The stored delay setting stays as it was after the relock.
        assertEquals(518400000, new Saveboolean().get_relocktimer(app()));
    }

    // ---- Apps installed and removed ----

    @Test
    public void aNewlyInstalledAppIsOfferedForLockingAndARemovedAppLeavesTheList() throws Exception {
        ShadowSettings.setCanDrawOverlays(false); // the question then shows in the activity itself
        lock(CHAT);
        installApp("com.example.game", "Game");
        // fromSystem sends the broadcast to the manifest receiver, which must record the new app
        // and ask whether to lock it.
        fromSystem(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        assertTrue(new DataBaseUnlockapp(app()).is_already("com.example.game"));
        Intent ask = shadowOf(app()).getNextStartedActivity();
        assertEquals(AlertDialogActivity.class.getName(), ask.getComponent().getClassName());
        AlertDialogActivity dialog = open(AlertDialogActivity.class, ask);
        assertEquals("Game", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        dialog.findViewById(R.id.confirm_button).performClick();
        assertTrue(new DataBaseUnlockapp(app()).is_applocked("com.example.game"));

        // With Lock_new_App off, a new app is still recorded, but no question is started.
        Saveboolean.savebooleandata(app(), "Lock_new_App", false);
        installApp("com.example.notes", "Notes");
        fromSystem(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        assertTrue(new DataBaseUnlockapp(app()).is_already("com.example.notes"));
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Removing the package must delete its row from the app table.
        fromSystem(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        assertFalse(new DataBaseUnlockapp(app()).is_already("com.example.game"));
    }

    // ---- Helpers ----

    private static void installApp(String pkg, String label) {
        // A MAIN and LAUNCHER filter makes the fake package show up as a launchable app.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        install(new ComponentName(pkg, pkg + ".Main"), filter);
        // Sets the label on the installed package info so lists show "Chat" rather than the
        // package name.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.nonLocalizedLabel = label;
    }

    private static void lock(String pkg) {
        Applications row = new Applications();
        // The name field is given the package name too.
        row.setA_pakagename(pkg);
        row.setName(pkg);
        row.setStatus(2); // as the Applock tab saves a locked app
        new DataBaseUnlockapp(app()).Unlockapp_insertApp(row);
    }

    /** The service runs with usage access and sees pkg come to the front. */
    private void watchService(String pkg) {
        Robolectric.buildService(AppCheckServices.class).create();
        toFront(pkg);
    }

    private void toFront(String pkg) {
        // Example: with the clock at 5000 and lastEvent at 4500, the new stamp is max(4501, 4000)
        // = 4501. Stamps therefore keep rising and are never more than a second behind the clock
        // once caught up.
        lastEvent = Math.max(lastEvent + 1, System.currentTimeMillis() - 1000);
        UsageStatsManager usm = (UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent(pkg, lastEvent, UsageEvents.Event.MOVE_TO_FOREGROUND);
        // 400 ms of looper time lets the service read the new event and act on it.
        idle(400);
    }

    /**
     * Delivers a package broadcast to the receiver the manifest declares for it, as the system does
     * (Robolectric's own delivery ignores the manifest filters' data scheme).
     */
    private static void fromSystem(Intent intent) throws Exception {
        List<ResolveInfo> receivers = app().getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one manifest receiver must match the intent; a second one or none would make the
        // direct call below ambiguous.
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app(), intent);
        // Idling runs any main-looper work the receiver queued.
        idle(10);
    }

    /** The next screen started from outside an activity (service, receiver), dropping repeats. */
    private static Intent nextStarted() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Clearing drops any repeat starts from the same event, so the next call sees only new
        // starts.
        shadowOf(app()).clearNextStartedActivities();
        return intent;
    }

    private static RecyclerView applockTab(MainActivity main) throws Exception {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The pager gets its adapter after the activity opens, so the helper waits for it before
        // switching pages.
        settle(() -> pager.getAdapter() != null);
        // Page 1 of the pager is the Applock tab.
        pager.setCurrentItem(1);
        // Waits until the tab's list has an adapter and at least one row laid out.
        settle(() -> Installapplication.installapplication.recyclerView.getAdapter() != null
                && Installapplication.installapplication.recyclerView.getChildCount() > 0);
        return Installapplication.installapplication.recyclerView;
    }

    private static View row(RecyclerView list, String name) {
        // Only the rows currently laid out as children are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.app_text)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static Changepincode pinScreen(String pkg) {
        return open(Changepincode.class, new Intent(app(), Changepincode.class).putExtra("PAKAGENAME", pkg));
    }

    private static PatternScreen patternScreen(String pkg) {
        return open(PatternScreen.class, new Intent(app(), PatternScreen.class).putExtra("PAKAGENAME", pkg));
    }

    /** Presses the keys showing the PIN's digits, wherever the keypad put them. */
    private static void type(View lockView, String pin) {
        for (char digit : pin.toCharArray()) {
            int pressed = 0;
            for (int id : KEYS) {
                TextView key = lockView.findViewById(id);
                // pressed++ == 0 presses only the first key with the digit, and the count then
                // requires exactly one such key.
                if (key.getText().toString().equals(String.valueOf(digit)) && pressed++ == 0) {
                    key.performClick();
                }
            }
            assertEquals(1, pressed);
        }
    }

    private static void draw(PatternView view, int... cells) {
        // The view is split into a 3x3 grid inside its padding; cell n is at column n % 3 and row
        // n / 3. For example, cell 5 is centered at column 2, row 1.
        float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = view.getPaddingLeft() + (cells[i] % 3) * w + w / 2;
            float y = view.getPaddingTop() + (cells[i] / 3) * h + h / 2;
            // The first point is a DOWN and the rest are MOVEs 10 ms apart; an UP follows 5 ms
            // after the last point, at the same place.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10,
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle(10);
    }

    private static void fingerprintEnrolled() {
        Saveboolean.savebooleandata(app(), "FINGERPRINT", true);
        // Hardware present plus one enrolled fingerprint, together with the FINGERPRINT setting,
        // lets the lock screens offer fingerprint unlock.
        fingerprintReader().setIsHardwareDetected(true);
        fingerprintReader().setDefaultFingerprints(1);
    }

    private static ShadowFingerprintManager fingerprintReader() {
        return Shadow.extract(app().getSystemService(FingerprintManager.class));
    }

    private static void frontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Registers camera 0 as front-facing so the app can find a front camera.
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, info);
    }

    private static File[] photos() {
        // listFiles returns null when the folder does not exist, which is treated as no photos.
        File[] files = new File(Utility.pathdata_selfe).listFiles();
        return files == null ? new File[0] : files;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(10);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Lets background threads (AsyncTask, camera, picture saving) run until done, their results reaching the main thread. */
    private static void settle(BooleanSupplier done, int rounds) throws InterruptedException {
        // Each round sleeps 10 ms of real time for background threads, then runs 10 ms of
        // main-looper time to deliver their results. The loop stops early once done returns true.
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        // 500 rounds limit the wait to roughly 5 seconds of real time, after which the condition
        // is asserted.
        settle(done, 500);
        assertTrue(done.getAsBoolean());
    }
}
