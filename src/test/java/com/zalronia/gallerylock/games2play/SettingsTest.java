/*
 * Robolectric tests for the settings list, the navigation menu and the screens they lead to,
 * checked through saved flags, started intents, dialogs and toasts. setUp stores PIN 1234 and an
 * owner address and resets LauncherHide.trylauncherhide; tearDown restores the default locale,
 * which the language tests change. The helpers row and switchAt reach settings rows by position
 * and scroll to them first. press taps calculator keys, and dial sends an outgoing-call broadcast
 * through the app's receivers and returns the result data they leave. menu opens MainActivity,
 * waits for its pager and returns the list of the MenuSettings page.
 */
package com.zalronia.gallerylock.games2play;

import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.calculator2.StartActivity;
import com.benhirashima.deviceadminbugdemo.AdminReceiver;
import com.mivino.proiteams.UpGread_Pro;
import com.renbeza.language.LanguageList;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.PreventUninstallerDialog;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Aboutapplock;
import com.telterio.settings.Change_Emial_id;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.ManageSpaceIconHide;
import com.telterio.settings.MenuSettings;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Outgoingreciver;
import com.telterio.settings.PrivacyPolicy;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.Settings;
import com.telterio.theam.Theamemain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.zalronia.gallerylock.games2play.AppTestSupport.app;
import static com.zalronia.gallerylock.games2play.AppTestSupport.install;
import static com.zalronia.gallerylock.games2play.AppTestSupport.tap;
import static com.zalronia.gallerylock.games2play.AppTestSupport.next;
import static com.zalronia.gallerylock.games2play.AppTestSupport.open;
import static com.zalronia.gallerylock.games2play.AppTestSupport.setUpDone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and menu: switches, PIN, e-mail, themes, language, hidden icon, about/links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Read when the test instance is built, before any test changes the default, so tearDown can
     * put it back.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        setUpDone("1234", "owner@example.com");
        // Reset before each test because this static flag would otherwise carry over between
        // tests.
        LauncherHide.trylauncherhide = false;
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private static View row(Settings settings, int position) {
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        // RecyclerView only lays out rows near the visible area, so the helper scrolls and idles
        // before findViewByPosition, which returns null for a row that has no view.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static SwitchCompat switchAt(Settings settings, int position) {
        return row(settings, position).findViewById(R.id.settingcheckbox);
    }

    private static void press(Activity calculator, String keys) {
        for (char key : keys.toCharArray()) {
            // The key = maps to calc_equal and any other character maps by resource name, so 5
            // finds calc_5; a character with no such id gives 0, and findViewById then returns
            // null.
            int id = key == '=' ? R.id.calc_equal : app().getResources().getIdentifier("calc_" + key, "id", app().getPackageName());
            calculator.findViewById(id).performClick();
        }
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Lock new apps, random keyboard, pattern line and vibration switches store their flags and show them again. */
    @Test
    public void switchesStoreTheirFlags() {
        Settings settings = open(Settings.class);
        // Lock new apps starts on, so one click turns it off; the switches at 11, 12 and 13 start
        // off and are turned on.
        assertTrue(switchAt(settings, 1).isChecked());
        switchAt(settings, 1).performClick();
        switchAt(settings, 11).performClick();
        switchAt(settings, 12).performClick();
        switchAt(settings, 13).performClick();
        assertFalse(Saveboolean.getbooleandata(app(), "Lock_new_App"));
        assertTrue(Saveboolean.getbooleandata(app(), "RANDOM_KEYBOARD"));
        assertTrue(Saveboolean.getbooleandata(app(), "VISIBLE_PTNER"));
        assertTrue(Saveboolean.getbooleandata(app(), "VIBRATION_ON_OFF"));

        // A new Settings instance reads the saved flags back; row 7 is the fingerprint switch,
        // which was never touched and stays off.
        Settings again = open(Settings.class);
        assertFalse(switchAt(again, 1).isChecked());
        assertTrue(switchAt(again, 11).isChecked());
        assertTrue(switchAt(again, 13).isChecked());
        assertFalse(switchAt(again, 7).isChecked());
    }

    /** The system hands out a copy of its admin list; Robolectric's own list would fail the app's loop that removes from it. */
    @Implements(DevicePolicyManager.class)
    public static class AdminListCopy extends ShadowDevicePolicyManager {
        @Implementation
        @Override
        protected List<ComponentName> getActiveAdmins() {
            // Returns a new list on each call, so the app can remove entries while walking the
            // result without changing the shadow's own list.
            return new ArrayList<>(super.getActiveAdmins());
        }
    }

    /** Prevent uninstall asks first, then requests device admin for AdminReceiver; on again it removes the admin. */
    @Test
    @Config(shadows = AdminListCopy.class)
    public void preventUninstallGoesThroughDeviceAdmin() {
        Settings settings = open(Settings.class);
        // The first click leaves the switch off and opens the guide dialog; its utext view then
        // leads to the device-admin request.
        switchAt(settings, 4).performClick();
        assertFalse(switchAt(settings, 4).isChecked());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof PreventUninstallerDialog && guide.isShowing());
        guide.findViewById(R.id.utext).performClick();
        Intent ask = next(settings);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        ComponentName admin = ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        assertEquals(new ComponentName(app(), AdminReceiver.class), admin);

        DevicePolicyManager dpm = (DevicePolicyManager) app().getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Does what the system would do after the user agrees: marks AdminReceiver active,
        // delivers the enabled broadcast, then returns RESULT_OK to Settings.
        shadowOf(dpm).setActiveAdmin(admin);
        new AdminReceiver().onReceive(app(), new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
        shadowOf(settings).receiveResult(ask, Activity.RESULT_OK, null);
        assertTrue(Saveboolean.getbooleandata(app(), "PREVENTINSTALLER"));
        assertTrue(switchAt(settings, 4).isChecked());

        // The second click removes the admin straight away; the PREVENTINSTALLER flag is checked
        // only after the disabled broadcast has reached the receiver.
        switchAt(settings, 4).performClick();
        assertFalse(switchAt(settings, 4).isChecked());
        assertFalse(dpm.isAdminActive(admin));
        new AdminReceiver().onReceive(app(), new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED));
        assertFalse(Saveboolean.getbooleandata(app(), "PREVENTINSTALLER"));
    }

    /** Lock type Pattern without a saved pattern sends to set one; with one saved it switches; Password switches back. */
    @Test
    public void lockTypeNeedsAPatternFirst() {
        Settings settings = open(Settings.class);
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        // Row 6 is the lock type; in its dialog, item 0 is Pattern and item 1 is Password.
        tap(list, 6);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals(SampleSetPatternActivity.class.getName(), className(next(settings)));
        assertFalse(Saveboolean.getbooleandata(app(), "LOCKTYPE"));

        // Saves a pattern in the preference file that the pattern screens use, so the next Pattern
        // choice takes effect at once instead of opening SampleSetPatternActivity.
        app().getSharedPreferences("SplashScreen_sportGuru", 0).edit().putString("PATTERNLOCK", "0124").commit();
        tap(list, 6);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertTrue(Saveboolean.getbooleandata(app(), "LOCKTYPE"));
        assertEquals(app().getString(R.string.Pattern), ((TextView) row(settings, 6).findViewById(R.id.discrption)).getText().toString());

        tap(list, 6);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertFalse(Saveboolean.getbooleandata(app(), "LOCKTYPE"));
    }

    /** Fingerprint stays off with a note when no finger is enrolled; with one it turns on and off. */
    @Test
    public void fingerprintNeedsAnEnrolledFinger() {
        // Hardware is reported present but no finger is enrolled yet.
        ShadowFingerprintManager fingerprints = Shadow.extract(app().getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(true);
        Settings settings = open(Settings.class);
        switchAt(settings, 7).performClick();
        assertFalse(switchAt(settings, 7).isChecked());
        assertFalse(Saveboolean.getbooleandata(app(), "FINGERPRINT"));
        // The dialog still showing is the note that explains why the switch stayed off.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // With one enrolled finger the switch turns on, and a second click turns it off again.
        fingerprints.setDefaultFingerprints(1);
        switchAt(settings, 7).performClick();
        assertTrue(Saveboolean.getbooleandata(app(), "FINGERPRINT"));
        switchAt(settings, 7).performClick();
        assertFalse(Saveboolean.getbooleandata(app(), "FINGERPRINT"));
    }

    /** The change-password row opens the calculator in set mode; the PIN typed twice replaces the old one. */
    @Test
    public void pinChangedFromSettings() {
        // A leftover value that tapping the change-password row must clear to an empty string.
        Launcheractivity.first_password = "99";
        Settings settings = open(Settings.class);
        tap(settings.<RecyclerView>findViewById(R.id.recycler_view), 8);
        Intent intent = next(settings);
        assertEquals(StartActivity.class.getName(), className(intent));
        assertEquals("YES", intent.getStringExtra("ISPASSWORDSET"));
        assertEquals("", Launcheractivity.first_password);

        StartActivity calculator = open(StartActivity.class, intent);
        // Each = enters the digits typed before it: the first 5678 is the new PIN and the second
        // confirms it, after which the calculator saves it and finishes.
        press(calculator, "5678=5678=");
        assertEquals("5678", SavePasswordand_emailid.getPassword(app()));
        assertTrue(calculator.isFinishing());
    }

    /** The e-mail row; the old address must match, the new one must be valid, then it is saved and Settings shows again. */
    @Test
    public void emailChangedOnlyWithMatchingOldAndValidNew() {
        Settings settings = open(Settings.class);
        tap(settings.<RecyclerView>findViewById(R.id.recycler_view), 10);
        Intent intent = next(settings);
        assertEquals(Change_Emial_id.class.getName(), className(intent));

        Change_Emial_id screen = open(Change_Emial_id.class, intent);
        EditText old = screen.findViewById(R.id.oldgmail), fresh = screen.findViewById(R.id.newgmail);
        // An old address that differs from the stored one must give the mismatch toast.
        old.setText("someone@example.com");
        fresh.setText("new@example.com");
        screen.findViewById(R.id.savebutton).performClick();
        assertEquals(app().getString(R.string.Old_ID_DO_notmatch_Tost), ShadowToast.getTextOfLatestToast());

        old.setText("owner@example.com");
        // A new address with no dot in its domain must give the format toast and leave the stored
        // address as it was.
        fresh.setText("new@example");
        screen.findViewById(R.id.savebutton).performClick();
        assertEquals(app().getString(R.string.Email_address_format_error_Tost), ShadowToast.getTextOfLatestToast());
        assertEquals("owner@example.com", SavePasswordand_emailid.get_EmailID(screen));

        fresh.setText("new@example.com");
        screen.findViewById(R.id.savebutton).performClick();
        assertEquals("new@example.com", SavePasswordand_emailid.get_EmailID(screen));
        // After a save, Settings is started again and the change screen finishes.
        assertEquals(Settings.class.getName(), className(next(screen)));
        assertTrue(screen.isFinishing());
    }

    /** The themes row; a picked colour is saved, ticked and shown in the preview, and is ticked again next time. */
    @Test
    public void themeColourPickedAndKept() {
        Settings settings = open(Settings.class);
        tap(settings.<RecyclerView>findViewById(R.id.recycler_view), 3);
        Intent intent = next(settings);
        assertEquals(Theamemain.class.getName(), className(intent));

        Theamemain themes = open(Theamemain.class, intent);
        // button1 opens a popup window of colour swatches; c5 is the fifth swatch and is saved as
        // index 4.
        themes.findViewById(R.id.button1).performClick();
        View colours = shadowOf(app()).getLatestPopupWindow().getContentView();
        colours.findViewById(R.id.c5).performClick();
        assertEquals(4, Saveboolean.get_classic_no_theam(app()));
        // The preview circle must carry a SRC_ATOP filter in the colour that Utility.colorname[4]
        // parses to.
        int colour = Color.parseColor(Utility.colorname[4]);
        assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) themes.findViewById(R.id.circelima)).getColorFilter());

        Theamemain again = open(Theamemain.class);
        again.findViewById(R.id.button1).performClick();
        colours = shadowOf(app()).getLatestPopupWindow().getContentView();
        // When the screen is reopened, the fifth swatch shows the tick drawable because index 4 is
        // still saved.
        assertEquals(R.drawable.themtick, shadowOf(((ImageView) colours.findViewById(R.id.c5)).getDrawable()).getCreatedFromResId());
    }

    /** A language is confirmed with Restart, saved, the app restarts and the launcher applies it; Cancel changes nothing. */
    @Test
    public void languageAppliedOnRestart() {
        LanguageList languages = open(LanguageList.class);
        RecyclerView list = languages.findViewById(R.id.recycler_view);
        // Position 2 is the row whose language code is de; cancelling closes the dialog, keeps the
        // saved position at 0 and starts nothing.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(confirm.isShowing());
        assertEquals(0, Saveboolean.get_lan_possition(app()));
        assertNull(next(languages));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, Saveboolean.get_lan_possition(app()));
        assertEquals("de", Saveboolean.get_language(app()));
        assertEquals(app().getString(R.string.german), Saveboolean.get_language_Fullname(app()));
        Intent restart = next(languages);
        assertEquals(Launcheractivity.class.getName(), className(restart));
        assertTrue(languages.isFinishing());

        // Opening the launcher with the restart intent applies the saved language to both the
        // default locale and the resources, so the first tab then reads Tresor.
        Launcheractivity launcher = open(Launcheractivity.class, restart);
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", launcher.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Tresor", vaultTab(open(MainActivity.class)));

        Saveboolean.savelan_possition(app(), 0); // the system language (English) again
        open(Launcheractivity.class, restart);
        assertEquals("Vault", vaultTab(open(MainActivity.class)));
    }

    @Test
    public void brazilRowNamesTheLanguageItSets() {
        LanguageList languages = open(LanguageList.class);
        RecyclerView list = languages.findViewById(R.id.recycler_view);
        // Row 8 lies below the first screen of rows, so it is scrolled into view before its view
        // holder is read.
        list.scrollToPosition(8);
        ShadowLooper.idleMainLooper();
        View row = list.findViewHolderForAdapterPosition(8).itemView;
        String label = ((TextView) row.findViewById(R.id.counteryname)).getText().toString();
        row.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        open(Launcheractivity.class, next(languages));
        // The row's label must match the English display name of the locale the launcher applied.
        assertEquals(label, Locale.getDefault().getDisplayName(Locale.ENGLISH));
        assertEquals("Portuguese (Brazil)", label);
    }

    private static String vaultTab(MainActivity main) {
        // The first tab uses a custom TextView, and its text is the localized vault label.
        return ((TextView) ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).getCustomView()).getText().toString();
    }

    private static String dial(String number) {
        // Puts the number in the phone-number extra and also passes it below as the initial result
        // data.
        Intent call = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number);
        final String[] result = {"unset"};
        // The final receiver runs after the app's receivers and records the result data they
        // leave: null means a receiver cancelled the call, and unset means the final receiver
        // never ran.
        app().sendOrderedBroadcast(call, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result[0] = getResultData();
            }
        }, null, Activity.RESULT_OK, number, null);
        // Idling the looper delivers the ordered broadcast to each receiver in turn.
        ShadowLooper.idleMainLooper();
        return result[0];
    }

    /** Hiding the icon disables the launcher entry; dialling #*PIN cancels the call and opens the calculator. */
    @Test
    public void hiddenIconComesBackByDiallingPin() {
        LauncherHide hide = open(LauncherHide.class);
        // Turning the switch on disables the Launcheractivity component and saves the hidden-icon
        // flag.
        hide.findViewById(R.id.onoffbutto).performClick();
        ComponentName launcher = new ComponentName(app(), Launcheractivity.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app().getPackageManager().getComponentEnabledSetting(launcher));
        assertTrue(Saveboolean.get_iconhideboolan(app()));

        // An ordinary number passes through unchanged and starts no activity.
        assertEquals("5551234", dial("5551234"));
        assertNull(shadowOf(app()).getNextStartedActivity());
        // #* followed by PIN 1234 clears the result data, which cancels the call, and starts the
        // calculator in unlock mode (ISPASSWORDSET NO) for this package.
        assertNull(dial("#*1234"));
        Intent lock = shadowOf(app()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), className(lock));
        assertEquals("NO", lock.getStringExtra("ISPASSWORDSET"));
        assertEquals(app().getPackageName(), lock.getStringExtra("PAKAGENAME"));
    }

    /** The try button prefills #*PIN in the dialer; Manage space opens the calculator; the switch shows the icon again; after the try-dial calls go through. */
    @Test
    public void tryDialManageSpaceAndUnhide() {
        LauncherHide hide = open(LauncherHide.class);
        hide.findViewById(R.id.onoffbutto).performClick();
        // The try button starts a dial intent with #*1234 as the scheme-specific part of its data.
        hide.findViewById(R.id.btn_yes).performClick();
        Intent dialer = next(hide);
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals("#*1234", dialer.getData().getSchemeSpecificPart());

        // ManageSpaceIconHide starts the calculator in unlock mode as soon as it opens.
        ManageSpaceIconHide space = open(ManageSpaceIconHide.class);
        Intent lock = next(space);
        assertEquals(StartActivity.class.getName(), className(lock));
        assertEquals("NO", lock.getStringExtra("ISPASSWORDSET"));

        // The second click re-enables the launcher component and clears the hidden-icon flag.
        hide.findViewById(R.id.onoffbutto).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app().getPackageManager().getComponentEnabledSetting(new ComponentName(app(), Launcheractivity.class)));
        assertFalse(Saveboolean.get_iconhideboolan(app()));
        // managespacebutton opens the system settings screen and finishes LauncherHide.
        hide.findViewById(R.id.managespacebutton).performClick();
        assertEquals(android.provider.Settings.ACTION_SETTINGS, next(hide).getAction());
        assertTrue(hide.isFinishing());

        // The PIN dial is still cancelled after the icon has been shown again.
        assertNull(dial("#*1234"));
        // A phone makes a receiver for each call; Robolectric keeps the manifest's one, its isgo spent.
        app().registerReceiver(new Outgoingreciver(), new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL));
        // The newly registered receiver lets an ordinary number pass through unchanged again.
        assertEquals("5550111", dial("5550111"));
    }

    private static RecyclerView menu() throws Exception {
        MainActivity main = open(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Tries up to 100 times at 20 ms intervals, about two seconds, idling the main looper each
        // time so the timer thread's posted setup can run.
        for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
            Thread.sleep(20); // the pager is set up from a timer thread
            ShadowLooper.idleMainLooper();
        }
        // Page 2 holds the MenuSettings fragment; clearing earlier starts leaves next with only
        // what a row tap starts.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        shadowOf(main).clearNextStartedActivities();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MenuSettings) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        // Reached only if no fragment on the page is a MenuSettings.
        throw new AssertionError("no settings menu");
    }

    /** Each menu row, counted with the ad rows at 8 and 17, opens its screen or link. */
    @Test
    public void menuRowsOpenTheirScreensAndLinks() throws Exception {
        RecyclerView list = menu();
        Activity main = (Activity) list.getContext();
        // Each pair is a row position and the activity that tapping it must start.
        Object[][] routes = {{1, Settings.class}, {4, LanguageList.class}, {5, LauncherHide.class},
                {6, MustReadActivity.class}, {13, Aboutapplock.class}};
        for (Object[] route : routes) {
            tap(list, (Integer) route[0]);
            assertEquals(((Class<?>) route[1]).getName(), className(next(main)));
        }
        // Row 3 changes the PIN through the calculator in set mode, and row 8 is an ad row that
        // starts nothing.
        tap(list, 3);
        Intent pin = next(main);
        assertEquals(StartActivity.class.getName(), className(pin));
        assertEquals("YES", pin.getStringExtra("ISPASSWORDSET"));
        tap(list, 8);
        assertNull(next(main));

        // Row 10 opens the app's store page and sets RATE_DILOG to false.
        tap(list, 10);
        assertEquals("market://details?id=" + app().getPackageName(), next(main).getDataString());
        assertFalse(Saveboolean.getbooleandata(app(), "RATE_DILOG"));
        tap(list, 11);
        // Row 11 starts a chooser whose EXTRA_INTENT holds the send intent with the store link.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app().getPackageName()));
        tap(list, 12);
        // Without a mail app installed, row 12 shows this toast instead of starting anything.
        assertEquals("Kindly Install Gmail", ShadowToast.getTextOfLatestToast());
        tap(list, 15);
        assertEquals(Intent.ACTION_VIEW, next(main).getAction());
        // Row 15 opens a link with ACTION_VIEW, and row 16 shows the EULA text in a dialog's
        // message view.
        tap(list, 16);
        Dialog eula = ShadowDialog.getLatestDialog();
        assertTrue(eula.isShowing());
        assertEquals(app().getString(R.string.eula), ((TextView) eula.findViewById(android.R.id.message)).getText().toString());
    }

    /** Feedback goes to the mail app with the device details when Gmail is there. */
    @Test
    public void feedbackMailsWithDeviceDetails() throws Exception {
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        // Registers a component under the mail app's package with a launcher filter and a mailto
        // filter, so the feedback row finds a mail app.
        install(new ComponentName("com.google.android.gm", "com.google.android.gm.Compose"), launcher, mailto);

        RecyclerView list = menu();
        // Row 12 now starts a SENDTO intent to the support address, with a body that begins with
        // the device model.
        tap(list, 12);
        Intent mail = next((Activity) list.getContext());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@appvendor.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Model:"));
    }

    /** About shows name and version and its links; the privacy page is the bundled asset; Upgrade-to-Pro lists the features and opens the store. */
    @Test
    public void aboutPrivacyAndUpgradeScreens() throws Exception {
        Aboutapplock about = open(Aboutapplock.class);
        String version = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        // The expected text is the app name, then V, then the package's versionName.
        assertEquals(app().getString(R.string.app_name) + " V " + version,
                ((TextView) about.findViewById(R.id.vcodeText)).getText().toString());
        about.findViewById(R.id.frambtn).performClick();
        assertEquals(Intent.ACTION_VIEW, next(about).getAction());

        PrivacyPolicy privacy = open(PrivacyPolicy.class);
        assertEquals("file:///android_asset/playslidePrivacyPolicy.html",
                shadowOf((WebView) privacy.findViewById(R.id.ppolicy)).getLastLoadedUrl());
        // open throws if the bundled privacy page is not in the assets, so this line fails the
        // test in that case.
        app().getAssets().open("playslidePrivacyPolicy.html").close();

        UpGread_Pro pro = open(UpGread_Pro.class);
        RecyclerView features = pro.findViewById(R.id.recycler_view);
        // The upgrade list has exactly ten feature rows.
        assertEquals(10, features.getAdapter().getItemCount());
        pro.findViewById(R.id.upgradetopro).performClick();
        // The upgrade button opens the store page of the pro package.
        assertEquals("market://details?id=com.renbeza.security.pro", next(pro).getDataString());
    }
}
