/*
 * Drives the app's entry path in Robolectric, screen by screen: terms, permission answers, the
 * help wizard, setting the PIN on the calculator, the recovery address, unlocking from the
 * launcher, the main screen, the rate dialog and the remote "Ads" config. Each test builds its
 * phone state with AppTestSupport, opens an activity, then reads the Intent that activity started
 * with next() and opens that Intent itself, since Robolectric starts nothing on its own.
 * Calculator keys are clicked by view id through press(). Remote config comes from a JSON file
 * whose path goes into a system property; both hooks clear that property so it never carries over
 * between tests.
 */
package com.zalronia.gallerylock.games2play;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.calculator2.StartActivity;
import com.evvalin.Get_Email_Id;
import com.evvalin.HelpMainActivity;
import com.jalrera.com.JsonParsing;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.Forget_password_Help;
import com.telterio.dilog.RatePoup;
import com.telterio.dilog.SetPasswordInfoDilog;
import com.telterio.dilog.UdateDialog;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.SplashScreen;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static com.zalronia.gallerylock.games2play.AppTestSupport.app;
import static com.zalronia.gallerylock.games2play.AppTestSupport.next;
import static com.zalronia.gallerylock.games2play.AppTestSupport.open;
import static com.zalronia.gallerylock.games2play.AppTestSupport.phone;
import static com.zalronia.gallerylock.games2play.AppTestSupport.setUpDone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entry and first run: terms, permissions, wizard, PIN on the calculator, e-mail, unlock, main screen, remote config. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    @Before
    public void fresh() {
        // This static survives from one test to the next in the same class loader, so it is reset
        // before each test.
        Launcheractivity.first_password = "";
        // database() is the only place that sets this property, so a test that never calls it runs
        // with no remote answer.
        System.clearProperty("firebase.database.file");
    }

    @After
    public void clear() {
        System.clearProperty("firebase.database.file");
    }

    /**
     * The order matches the key string in press(): position n of "0123456789+-x/=C" is the id at
     * KEYS[n].
     */
    private static final int[] KEYS = {R.id.calc_0, R.id.calc_1, R.id.calc_2, R.id.calc_3, R.id.calc_4, R.id.calc_5,
            R.id.calc_6, R.id.calc_7, R.id.calc_8, R.id.calc_9, R.id.calc_plus, R.id.calc_minus, R.id.calc_multiply,
            R.id.calc_divide, R.id.calc_equal, R.id.calc_clear};

    /**
     * Clicks one calculator key per character. For "2+3x4=", '2' gives index 2 (calc_2), '+' gives
     * 10 (calc_plus), 'x' gives 12 (calc_multiply) and '=' gives 14 (calc_equal). A character
     * outside the key string gives index -1, and the array access throws.
     */
    private static void press(Activity calculator, String keys) {
        for (char key : keys.toCharArray()) {
            int index = "0123456789+-x/=C".indexOf(key);
            calculator.findViewById(KEYS[index]).performClick();
        }
    }

    /**
     * Reads the PIN the app has saved. The tests expect an empty result while nothing has been
     * saved yet.
     */
    private static String pin() {
        return SavePasswordand_emailid.getPassword(app());
    }

    private static String display(Activity calculator) {
        return ((TextView) calculator.findViewById(R.id.calc_display)).getText().toString();
    }

    /** The terms screen on a first launch; exit closes it, accept saves ISTC and relaunches past the terms. */
    @Test
    public void termsExitOrAccept() {
        // On a fresh install ISTC is unset, so the launcher shows the terms and exit closes it
        // without saving acceptance.
        Launcheractivity launcher = open(Launcheractivity.class);
        launcher.findViewById(R.id.exittext).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(Saveboolean.getbooleandata(app(), "ISTC"));

        // The same button id, eccessbutton, accepts the terms here; in the permission tests it
        // asks for access.
        launcher = open(Launcheractivity.class);
        assertTrue(launcher.findViewById(R.id.tc).isShown());
        launcher.findViewById(R.id.eccessbutton).performClick();
        assertTrue(Saveboolean.getbooleandata(app(), "ISTC"));
        assertTrue(launcher.isFinishing());
        // Acceptance relaunches the launcher itself, and the relaunched screen no longer has the
        // terms view.
        Intent again = next(launcher);
        assertEquals(Launcheractivity.class.getName(), again.getComponent().getClassName());
        assertNull(open(Launcheractivity.class, again).findViewById(R.id.tc));
    }

    /** Storage and camera granted -> the routing goes on to the wizard. */
    @Test
    public void permissionsGrantedGoOnToWizard() {
        // ISTC is preset so the launcher skips the terms and eccessbutton requests permissions
        // instead.
        Saveboolean.savebooleandata(app(), "ISTC", true);
        Launcheractivity launcher = open(Launcheractivity.class);
        launcher.findViewById(R.id.eccessbutton).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        // phone() grants the permissions only after the request is recorded and before the answer
        // arrives, so the launcher finds them granted when it checks.
        phone();
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers(PackageManager.PERMISSION_GRANTED));
        assertEquals(HelpMainActivity.class.getName(), next(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    /**
     * One identical answer for each of the three permissions passed back to
     * onRequestPermissionsResult.
     */
    private static int[] answers(int answer) {
        return new int[]{answer, answer, answer};
    }

    /** A plain denial keeps "grant access"; "never ask" turns it into a button to the app's settings, and coming back granted goes on. */
    @Test
    public void neverAskSendsToAppSettings() {
        Saveboolean.savebooleandata(app(), "ISTC", true);
        Launcheractivity launcher = open(Launcheractivity.class);
        Button access = launcher.findViewById(R.id.eccessbutton);
        access.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        // A denial while the rationale flag is true counts as a plain refusal, so the button keeps
        // offering access.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers(PackageManager.PERMISSION_DENIED));
        assertEquals(app().getString(R.string.GRANT_ACCESS), access.getText().toString());

        // A denial with the rationale flag false is how Android signals "never ask again". The
        // launcher then saves DONT_ASK_AGAIN and relabels the button to open settings.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers(PackageManager.PERMISSION_DENIED));
        assertEquals(app().getString(R.string.GOTOSETTINGS), access.getText().toString());
        assertTrue(Saveboolean.getbooleandata(app(), "DONT_ASK_AGAIN"));

        access.performClick();
        Intent settings = next(launcher);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());

        // The permissions are granted before the result comes back. The launcher goes on to the
        // wizard even with RESULT_CANCELED and clears DONT_ASK_AGAIN.
        phone();
        shadowOf(launcher).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertFalse(Saveboolean.getbooleandata(app(), "DONT_ASK_AGAIN"));
        assertEquals(HelpMainActivity.class.getName(), next(launcher).getComponent().getClassName());
    }

    /** The wizard's next button leads through the pages to the calculator in set-PIN mode. */
    @Test
    public void wizardEndsOnCalculatorSettingPin() {
        phone();
        HelpMainActivity help = open(HelpMainActivity.class);
        // Three clicks on next, idling after each so the pager settles, walk the pages until the
        // last one starts the calculator.
        for (int i = 0; i < 3; i++) {
            help.findViewById(R.id.nextpage).performClick();
            ShadowLooper.idleMainLooper();
        }
        Intent calculator = next(help);
        assertEquals(StartActivity.class.getName(), calculator.getComponent().getClassName());
        assertEquals("YES", calculator.getStringExtra("ISPASSWORDSET"));
        assertTrue(help.isFinishing());
    }

    /** After a rotation the wizard comes back with each page showing its own text. */
    @Test
    public void wizardPagesSurviveRotation() {
        phone();
        // recreate() destroys and rebuilds the activity as a rotation does. Finding each page text
        // exactly once proves the pages are neither missing nor duplicated.
        HelpMainActivity help = Robolectric.buildActivity(HelpMainActivity.class).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        for (int text : new int[]{R.string.Intro_welcome, R.string.Intro_hide_files}) {
            ArrayList<View> found = new ArrayList<>();
            help.getWindow().getDecorView().findViewsWithText(found, app().getString(text), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
        }
    }

    /** The PIN typed twice goes to Get_Email_Id with PASSWORD; a second entry that differs starts again. */
    @Test
    public void pinTypedTwiceGoesToEmail() {
        phone();
        // ISPASSWORDSET "YES" puts the calculator in set-PIN mode, and the prompt dialog appears
        // at once.
        StartActivity calculator = open(StartActivity.class,
                new Intent(app(), StartActivity.class).putExtra("ISPASSWORDSET", "YES"));
        assertDialogText(app().getString(R.string.Type_your_password));
        press(calculator, "1234=");
        assertDialogText(app().getString(R.string.Enter_your_password_again));
        // A second entry of 1235 does not match 1234, so the calculator goes back to the first
        // prompt and starts nothing.
        press(calculator, "1235=");
        assertDialogText(app().getString(R.string.Type_your_password));
        assertNull(next(calculator));
        press(calculator, "4321=");
        press(calculator, "4321=");
        Intent email = next(calculator);
        assertEquals(Get_Email_Id.class.getName(), email.getComponent().getClassName());
        assertEquals("4321", email.getStringExtra("PASSWORD"));
        // The PIN only travels on to Get_Email_Id as the PASSWORD extra and is not saved yet;
        // saving waits for a valid address.
        assertEquals("", pin());
    }

    /** The dialog asks for the PIN, then for it again. */

    private static void assertDialogText(String text) {
        // Takes the most recent dialog and reads its public text field, so it checks the prompt
        // currently up.
        SetPasswordInfoDilog dialog = (SetPasswordInfoDilog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text, dialog.setinfo_Textview.getText().toString());
    }

    /** With a PIN already saved (changing it), the PIN typed twice is saved and the calculator returns. */
    @Test
    public void changedPinIsSavedAndCalculatorCloses() {
        setUpDone("1111", "a@b.com");
        StartActivity calculator = open(StartActivity.class,
                new Intent(app(), StartActivity.class).putExtra("ISPASSWORDSET", "YES"));
        // Both entries go in one press call. With a PIN already saved, the calculator saves 2222
        // directly and closes without opening the e-mail screen.
        press(calculator, "2222=2222=");
        assertEquals("2222", pin());
        assertNull(next(calculator));
        assertTrue(calculator.isFinishing());
    }

    /** A valid address saves EMAIL_ID and PASSWORD and opens MainActivity; a bad one toasts and saves nothing. */
    @Test
    public void recoveryEmailSavedOnlyWhenValid() {
        phone();
        Get_Email_Id screen = open(Get_Email_Id.class, new Intent(app(), Get_Email_Id.class).putExtra("PASSWORD", "4321"));
        // Consumes the account-picker Intent so that later next() calls see only what the save
        // button starts.
        next(screen); // the account picker, opened because the phone has no account
        EditText address = screen.findViewById(R.id.currentgmailid);

        // This address is refused; the toast shows and neither the PIN nor a next screen appears.
        address.setText("not-an-address@x");
        screen.findViewById(R.id.svebuttonadd).performClick();
        assertEquals(app().getString(R.string.Please_input_valid_id), ShadowToast.getTextOfLatestToast());
        assertEquals("", pin());
        assertNull(next(screen));

        address.setText("me@example.com");
        screen.findViewById(R.id.svebuttonadd).performClick();
        assertEquals("4321", pin());
        // Mode 0 is MODE_PRIVATE. The address sits in a preferences file separate from the one
        // checked by pin().
        assertEquals("me@example.com", app().getSharedPreferences("SplashScreen_sportGuru", 0).getString("EMAIL_ID", ""));
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    /** From the launcher the calculator unlocks with the saved PIN (SplashScreen -> MainActivity); another entry only calculates. */
    @Test
    public void launcherCalculatorUnlocksOnlyWithPin() throws Exception {
        setUpDone("1234", "me@example.com");
        Launcheractivity launcher = open(Launcheractivity.class);
        Intent lock = next(launcher);
        assertEquals(StartActivity.class.getName(), lock.getComponent().getClassName());
        // "NO" means unlock mode; PAKAGENAME carries the app's own package.
        assertEquals("NO", lock.getStringExtra("ISPASSWORDSET"));
        assertEquals(app().getPackageName(), lock.getStringExtra("PAKAGENAME"));

        StartActivity calculator = open(StartActivity.class, lock);
        // A wrong PIN is treated as a number: the display shows 1235, nothing starts and the
        // calculator stays open.
        press(calculator, "1235=");
        assertNull(next(calculator));
        assertFalse(calculator.isFinishing());
        assertEquals("1235", display(calculator));

        // C clears the display first, so the entry is 1234 and not 12351234.
        press(calculator, "C1234=");
        Intent splash = next(calculator);
        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());
        assertTrue(calculator.isFinishing());

        SplashScreen screen = open(SplashScreen.class, splash);
        Intent main = null;
        // Polls for up to 100 rounds of 50 ms, 5 seconds of real time, idling the main looper each
        // round until the splash has started its next screen.
        for (int i = 0; i < 100 && main == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            main = next(screen);
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** The calculator still calculates: x before +, and division by zero shows Error. */
    @Test
    public void calculatorComputes() {
        setUpDone("1234", "me@example.com");
        StartActivity calculator = open(StartActivity.class,
                new Intent(app(), StartActivity.class).putExtra("ISPASSWORDSET", "NO"));
        // Multiplication binds first: 2 + 3x4 = 2 + 12 = 14, not (2+3)x4 = 20.
        press(calculator, "2+3x4=");
        assertEquals("14", display(calculator));
        // C clears the earlier result before 8/0 is entered; division by zero shows the text Error
        // instead of a number.
        press(calculator, "C8/0=");
        assertEquals("Error", display(calculator));
    }

    private static MainActivity mainScreen() throws Exception {
        MainActivity main = open(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Waits up to 100 rounds of 20 ms, about 2 seconds, for the tabs to be added, and returns
        // whether or not any appeared.
        for (int i = 0; i < 100 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return main;
    }

    /** Three tabs Vault / Applock / Settings; the help icon opens the help dialog; back twice goes home. */
    @Test
    public void mainScreenTabsHelpAndBackTwice() throws Exception {
        setUpDone("1234", "me@example.com");
        MainActivity main = mainScreen();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(app().getString(R.string.Vault_Actionbar), ((TextView) tabs.getTabAt(0).getCustomView()).getText());
        assertEquals(app().getString(R.string.Applock), ((TextView) tabs.getTabAt(1).getCustomView()).getText());
        assertEquals(app().getString(R.string.action_settings), ((TextView) tabs.getTabAt(2).getCustomView()).getText());
        ViewPager pager = main.findViewById(R.id.viewpager);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        // Only the Applock tab is checked for the search bar being shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout_search).getVisibility());
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());

        main.findViewById(R.id.help_forgeppassword).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof Forget_password_Help && help.isShowing());
        help.dismiss();

        main.onBackPressed();
        assertEquals(app().getString(R.string.Press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press inside the toast window finishes the activity and starts the home screen;
        // phone() installed a home activity for that Intent to target.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(next(main).hasCategory(Intent.CATEGORY_HOME));
    }

    /** A star tapped while the rate dialog's finger hint runs fills the stars up to it only. */
    @Test
    public void rateStarTappedDuringTheHintKeepsItsCount() throws Exception {
        setUpDone("1234", "me@example.com");
        RatePoup rate = new RatePoup(mainScreen());
        rate.show();
        // Asking the hint animation for a frame at the current time makes it run, so the tap below
        // lands while the hint is going.
        rate.findViewById(R.id.fedbackfinger1).getAnimation().getTransformation(SystemClock.uptimeMillis(), new Transformation());
        rate.findViewById(R.id.sp2).performClick();
        // The tapped star sp2 shows drawable sp and the next star sp3 keeps sg, so the hint did
        // not fill past the tap.
        assertEquals(R.drawable.sp, shadowOf(((ImageView) rate.findViewById(R.id.sp2)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.sg, shadowOf(((ImageView) rate.findViewById(R.id.sp3)).getDrawable()).getCreatedFromResId());
    }

    /** Back presses further apart than the toast window do not exit. */
    @Test
    public void backPressesApartDoNotExit() throws Exception {
        setUpDone("1234", "me@example.com");
        MainActivity main = mainScreen();
        main.onBackPressed();
        // Advances the looper clock 1600 ms, past the press-again window, so the second press
        // counts as a first one again.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    /**
     * Writes the JSON to a temp file and points firebase.database.file at it; fresh() and clear()
     * remove the property around every test.
     */
    private static void database(String json) throws Exception {
        File file = File.createTempFile("firebase", ".json");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write(json);
        }
        System.setProperty("firebase.database.file", file.getPath());
    }

    /** The launcher saves the first element of the remote "Ads" node under ADJSON; its newer forced "U" then puts up the update dialog. */
    @Test
    public void remoteAdsNodeSavedAndDrivesUpdate() throws Exception {
        // One "Ads" array with a single element. The launcher saves that element whole under
        // ADJSON and stamps the time of the server call.
        database("{\"Ads\":[{\"F\":\"S\",\"N\":\"F\",\"U\":\"99/F\"}]}");
        setUpDone("1234", "me@example.com");
        open(Launcheractivity.class);
        JSONObject saved = new JSONObject(app().getSharedPreferences("PROJECT_NAME", 0).getString("ADJSON", ""));
        assertEquals("99/F", saved.getString("U"));
        assertEquals("S", saved.getString("F"));
        assertTrue(Saveboolean.getLastServerCall(app()) > 0);

        // On the main screen the forced "U" value puts up the update dialog. Its skip text reads
        // EXIT, and back does not close it.
        mainScreen();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UdateDialog && dialog.isShowing());
        assertEquals(app().getString(R.string.EXIT), ((TextView) dialog.findViewById(R.id.skiptext)).getText().toString());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    /** Without a remote answer nothing is saved or stamped (so the next launch asks again) and the asset add.txt is read. */
    @Test
    public void noRemoteConfigFallsBackToAsset() throws Exception {
        setUpDone("1234", "me@example.com");
        open(Launcheractivity.class);
        // A zero timestamp leaves the next launch free to ask the server again.
        assertEquals(0, Saveboolean.getLastServerCall(app()));
        assertFalse(app().getSharedPreferences("PROJECT_NAME", 0).contains("ADJSON"));

        // Clears the static update value so the "1/N" read afterward can only come from the asset.
        JsonParsing.setUpdateApp("");
        mainScreen();
        assertEquals("1/N", JsonParsing.getUpdateApp());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UdateDialog);
    }

    /** Once fetched, the "Ads" node is read again only after a day. */
    @Test
    public void remoteConfigRefreshedOnlyAfterADay() throws Exception {
        database("{\"Ads\":[{\"F\":\"S\",\"N\":\"F\",\"U\":\"7/N\"}]}");
        // 3,600,000 ms is one hour.
        long hour = 3600000L;
        // A call stamped an hour ago is inside the one-day window, so the launcher does not fetch
        // and ADJSON stays absent.
        Saveboolean.saveLastServerCall(app(), System.currentTimeMillis() - hour);
        open(Launcheractivity.class);
        assertFalse(app().getSharedPreferences("PROJECT_NAME", 0).contains("ADJSON"));

        // 25 x 3,600,000 = 90,000,000 ms, more than the 86,400,000 ms in a day, so this launch
        // fetches and saves "7/N".
        Saveboolean.saveLastServerCall(app(), System.currentTimeMillis() - 25 * hour);
        open(Launcheractivity.class);
        assertEquals("7/N", new JSONObject(app().getSharedPreferences("PROJECT_NAME", 0).getString("ADJSON", "")).getString("U"));
    }

    /** A newer version that is not forced is offered on the third main-screen start. */
    @Test
    public void optionalUpdateOfferedEveryThirdStart() throws Exception {
        setUpDone("1234", "me@example.com");
        // Saves the config directly without the launcher; here "U" is a newer version that is not
        // forced.
        Saveboolean.Save_AdsJson(app(), new JSONObject("{\"F\":\"F\",\"N\":\"N\",\"U\":\"99/N\"}"));
        mainScreen();
        // The first two main-screen starts show no update dialog; only the third start puts one
        // up.
        mainScreen();
        assertFalse(ShadowDialog.getLatestDialog() instanceof UdateDialog);
        mainScreen();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UdateDialog);
    }
}
