/*
 * Robolectric tests for mail recovery of the PIN and folder passwords against a local GreenMail
 * SMTP server, for the home and recent-apps broadcasts that finish screens, and for the splash and
 * interstitial screens when no ad comes. Before each test, setUp picks a free port, starts the
 * server, publishes its host and port as two system properties and stores a PIN and owner address
 * through setUpDone. tearDown clears the properties and stops the server. Sending runs off the
 * main thread, so tests call oneMail to wait for the message and idleUntil to wait until the
 * result shows on screen.
 */
package com.zalronia.gallerylock.games2play;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.android.calculator2.StartActivity;
import com.evvalin.Get_Email_Id;
import com.gallery.charging.UpdateService;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.jalrera.com.FulladdDisplay;
import com.renbeza.recyleview.Recyleviewmain;
import com.renbeza.serviceslock.AppCheckServices;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.applock.Changepincode;
import com.telterio.applock.ForgotPassword;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Aboutapplock;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.SplashScreen;
import com.telterio.settings.UnlockAllFolderLock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import static com.zalronia.gallerylock.games2play.AppTestSupport.app;
import static com.zalronia.gallerylock.games2play.AppTestSupport.next;
import static com.zalronia.gallerylock.games2play.AppTestSupport.open;
import static com.zalronia.gallerylock.games2play.AppTestSupport.setUpDone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recovery by e-mail, the home key and the screens without ads. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {

    /**
     * Created and started anew for each test. aMailThatCannotBeSentIsNotReportedAsSent stops it
     * early so that sending fails.
     */
    private GreenMail mail;

    @Before
    public void setUp() throws Exception {
        int port;
        // Port 0 makes the system choose a free port. The socket is closed at the end of the try
        // block so that GreenMail can bind the same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        mail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        mail.start();
        // Names the local server's host and port in two system properties; tearDown removes both
        // so they do not carry over into other tests.
        System.setProperty("gmailsender.smtp.host", "127.0.0.1");
        System.setProperty("gmailsender.smtp.port", String.valueOf(port));
        // PIN 1234 is what the forgot-password mail must contain, and the owner address is the
        // recipient the mail tests assert.
        setUpDone("1234", "owner@example.com");
    }

    @After
    public void tearDown() {
        System.clearProperty("gmailsender.smtp.host");
        System.clearProperty("gmailsender.smtp.port");
        mail.stop();
    }

    /** Runs the main looper until the mail thread's answer has come back to the screen. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Checks up to 400 times with a 25 ms sleep between checks, roughly 10 seconds, and idles
        // the main looper after each sleep so that callbacks posted from the mail thread run; the
        // assertion fails the test when i reaches 400.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private MimeMessage oneMail() {
        // Waits up to 10 seconds for a message, then also fails if more than one message arrived.
        assertTrue(mail.waitForIncomingEmail(10000, 1));
        MimeMessage[] received = mail.getReceivedMessages();
        assertEquals(1, received.length);
        return received[0];
    }

    // From the launcher, the calculator's menu offers Forgot Password
    @Test
    public void forgotPasswordMailsThePinThenWaitsThirtyMinutes() throws Exception {
        // The screen mixes System.currentTimeMillis (real clock here) with Time.setToNow (Robolectric's clock): align them.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The calculator is opened with the intent that Launcheractivity starts, just as when the
        // app is launched.
        StartActivity calculator = open(StartActivity.class, next(open(Launcheractivity.class)));
        View more = calculator.findViewById(R.id.calc_menu);
        assertTrue(more.isShown());
        more.performClick();
        // The latest popup menu is the one the click on calc_menu just opened, and its first item
        // must read Forgot Password.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(app().getString(R.string.Forgot_Password), menu.getMenu().getItem(0).getTitle());
        // Runs the first item's action as if it had been tapped, which starts ForgotPassword.
        menu.getMenu().performIdentifierAction(menu.getMenu().getItem(0).getItemId(), 0);
        ForgotPassword screen = open(ForgotPassword.class, next(calculator));
        final Button yes = screen.findViewById(R.id.btn_yes);
        assertTrue(yes.isEnabled());
        // The screen shows no native ad.
        assertEquals(View.GONE, screen.findViewById(R.id.native_ad_container).getVisibility());

        yes.performClick();
        // The mail arrives before the screen updates, so the test waits for the message first and
        // then idles until the screen disables the button.
        MimeMessage message = oneMail();
        idleUntil(() -> !yes.isEnabled());

        assertEquals("owner@example.com", message.getAllRecipients()[0].toString());
        assertTrue(GreenMailUtil.getBody(message).contains("password is 1234"));
        assertEquals(app().getString(R.string.Password_Send_Successfully), ShadowToast.getTextOfLatestToast());
        // A newly opened ForgotPassword also shows the button disabled, so the wait survives
        // reopening the screen.
        assertFalse(open(ForgotPassword.class).findViewById(R.id.btn_yes).isEnabled());

        // 29 minutes on the looper's clock keep the button off; 2 more minutes, 31 in all, pass
        // the thirty-minute wait and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertFalse(yes.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(yes.isEnabled());
    }

    @Test
    public void folderUnlockCodeByMailClearsFolderPasswordsOnlyWhenRight() throws Exception {
        // Folder Holiday gets password 9999 so that the test can see whether the right code clears
        // it.
        FolderPasswordDatabase folders = new FolderPasswordDatabase(app());
        folders.insertApp_Data("Holiday", "9999");
        UnlockAllFolderLock screen = open(UnlockAllFolderLock.class);
        final Button enter = screen.findViewById(R.id.enterbutton);
        EditText code = screen.findViewById(R.id.inputresetcode);
        // Enter stays disabled until a code has been sent.
        assertFalse(enter.isEnabled());

        screen.findViewById(R.id.sendcodebutton).performClick();
        MimeMessage message = oneMail();
        idleUntil(enter::isEnabled);

        assertEquals("owner@example.com", message.getAllRecipients()[0].toString());
        assertTrue(message.getContentType().startsWith("text/html"));
        // Reads the code from the HTML body as a six- or seven-digit number inside an h2 element.
        Matcher sent = Pattern.compile("<h2>(\\d{6,7})</h2>").matcher(GreenMailUtil.getBody(message));
        assertTrue(sent.find());

        // Putting 1 in front makes a wrong code one digit longer; it must give the mismatch toast
        // and leave 9999 in place.
        code.setText("1" + sent.group(1));
        enter.performClick();
        assertEquals(app().getString(R.string.Enter_code_do_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals("9999", folders.ispassword("Holiday"));

        code.setText(sent.group(1));
        enter.performClick();
        // The right code clears the folder password, which ispassword then reports as the string
        // null, and it finishes the screen.
        assertEquals("null", folders.ispassword("Holiday"));
        assertTrue(screen.isFinishing());
    }

    // A sent code stays valid for five minutes, also when the screen is opened again, then expires
    @Test
    public void folderCodeExpiresFiveMinutesAfterSendingEvenWhenReopened() throws Exception {
        // Aligns the two clocks as in the forgot-password test, because this test measures the
        // expiry against both of them.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        UnlockAllFolderLock first = open(UnlockAllFolderLock.class);
        final Button enter = first.findViewById(R.id.enterbutton);
        first.findViewById(R.id.sendcodebutton).performClick();
        oneMail();
        idleUntil(enter::isEnabled);

        // Four minutes after sending, a newly opened screen still accepts a code and does not
        // offer to send another one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        UnlockAllFolderLock again = open(UnlockAllFolderLock.class);
        Button enterAgain = again.findViewById(R.id.enterbutton);
        assertTrue(enterAgain.isEnabled());
        assertFalse(again.findViewById(R.id.sendcodebutton).isEnabled());

        // At six minutes the reopened screen has switched back: enter is off, send is on, and the
        // CODE preference is reset to the string 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(enterAgain.isEnabled());
        assertTrue(again.findViewById(R.id.sendcodebutton).isEnabled());
        assertEquals("0", app().getSharedPreferences("PROJECT_NAME", 0).getString("CODE", null));
    }

    // When the mail cannot be sent, neither screen says it went out nor starts its wait
    @Test
    public void aMailThatCannotBeSentIsNotReportedAsSent() throws Exception {
        // With the server stopped, the mail thread's send fails.
        mail.stop();
        final Button yes = open(ForgotPassword.class).findViewById(R.id.btn_yes);
        yes.performClick();
        // Waits until exactly one dialog has been shown and has closed again, which marks the end
        // of the failed send; the button is still enabled, so no thirty-minute wait began.
        idleUntil(() -> ShadowDialog.getShownDialogs().size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(yes.isEnabled());

        UnlockAllFolderLock folders = open(UnlockAllFolderLock.class);
        folders.findViewById(R.id.sendcodebutton).performClick();
        // The folder screen's send opens a second dialog, so the count to wait for is 2.
        idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(folders.findViewById(R.id.enterbutton).isEnabled());
        assertTrue(folders.findViewById(R.id.sendcodebutton).isEnabled());
        // The CODE preference keeps 0, and the null toast shows that neither screen reported
        // success.
        assertEquals("0", app().getSharedPreferences("PROJECT_NAME", 0).getString("CODE", null));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeKeyClosesTheAppScreens() {
        Activity folders = open(UnlockAllFolderLock.class);
        Activity about = open(Aboutapplock.class);
        Activity bin = open(Recyleviewmain.class);
        Activity email = open(Get_Email_Id.class);

        // Sends the close-system-dialogs broadcast with reason homekey, which Android sends when
        // Home is pressed; idling the looper delivers it to the receivers of the open screens.
        app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();

        assertTrue(folders.isFinishing());
        assertTrue(about.isFinishing());
        assertTrue(bin.isFinishing());
        assertTrue(email.isFinishing());
    }

    // A long press (recent apps) closes them too; other system dialogs do not
    @Test
    public void recentAppsClosesTheScreensButOtherSystemDialogsDoNot() {
        Activity about = open(Aboutapplock.class);

        // Neither the globalactions reason nor a broadcast with no reason may finish the screen.
        app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "globalactions"));
        app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        ShadowLooper.idleMainLooper();
        assertFalse(about.isFinishing());

        app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        ShadowLooper.idleMainLooper();
        assertTrue(about.isFinishing());
    }

    // The splash starts UpdateService and goes on to the main screen without any ad
    @Test
    public void splashStartsUpdateServiceAndGoesOnWithoutAds() throws Exception {
        SplashScreen splash = open(SplashScreen.class);
        // The first service the splash starts must be UpdateService.
        assertEquals(UpdateService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());

        // A one-element array lets the lambda keep the intent that it polls for.
        final Intent[] main = new Intent[1];
        idleUntil(() -> (main[0] = next(splash)) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());

        // Cleared so that the wait below can only pass when MainActivity sets startAppAd again.
        MainActivity.startAppAd = null;
        MainActivity home = open(MainActivity.class, main[0]);
        idleUntil(() -> MainActivity.startAppAd != null);
        ShadowLooper.idleMainLooper();
        // Once startAppAd is set and the looper is idle, the main screen has started nothing else
        // and is still open.
        assertNull(next(home));
        assertFalse(home.isFinishing());
    }

    // The lock screen's interstitial, due after three hours, answers "no ad" and its screen closes
    @Test
    public void dueInterstitialWithNoAdClosesAndLetsTheLockScreenGoOn() {
        // Sets the last full-screen ad four hours back, which is 14,400,000 ms and past the
        // three-hour gap, so opening the lock screen starts FulladdDisplay.
        FulladdDisplay.saveLastFullAdsTime(app(), System.currentTimeMillis() - 4 * 3600000L);
        // Set as when a locked app's screen is raised; the test later checks that the ad screen
        // sets it back to false.
        AppCheckServices.openscreen = true;
        Changepincode lock = open(Changepincode.class,
                new Intent(app(), Changepincode.class).putExtra("PAKAGENAME", app().getPackageName()));
        Intent ad = next(lock);
        assertEquals(FulladdDisplay.class.getName(), ad.getComponent().getClassName());

        FulladdDisplay full = open(FulladdDisplay.class, ad);
        // With no ad available, the ad screen finishes at once and the lock screen stays open.
        assertTrue(full.isFinishing());
        assertFalse(lock.isFinishing());
        assertFalse(AppCheckServices.openscreen);
        // The saved ad time is renewed to within the last hour, so another interstitial is not due
        // yet.
        assertTrue(FulladdDisplay.getLastFullAdsTime(app()) > System.currentTimeMillis() - 3600000L);
    }
}
