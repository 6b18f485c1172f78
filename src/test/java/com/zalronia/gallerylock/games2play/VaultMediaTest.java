/*
 * Robolectric tests that drive the vault's video and private-file screens from tap to result. Each
 * test seeds files under external storage and rows in the vault, folder or recycle-bin tables,
 * opens a screen, clicks through popups and dialogs, then checks files on disk, table rows, toasts
 * and started intents. The helpers chain: grid opens a folder's screen, row lays a list out and
 * returns one cell, follow checks and opens the next started screen, and done closes a finished
 * progress dialog and reopens the grid. Work the app runs off the main thread is awaited with
 * waitFor, which pumps the main looper until a condition holds, often the services' static
 * filecopycount returning to 0.
 */
package com.zalronia.gallerylock.games2play;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.renbeza.recyleview.Recyleviewmain;
import com.renbeza.recyleview.Show_RecyleView_Image;
import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.Show_h_video.Videoplayer_Activity;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.cv.Cover_pic_Activity;
import com.telterio.image.Copy_in_vid_Service;
import com.telterio.image.UNhide_servics;
import com.telterio.navation.MainActivity;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.sharedp.TimeAlarm;
import com.telterio.video.Show_All_Album_Video;
import com.telterio.video.Videoes_Album_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static com.zalronia.gallerylock.games2play.AppTestSupport.app;
import static com.zalronia.gallerylock.games2play.AppTestSupport.install;
import static com.zalronia.gallerylock.games2play.AppTestSupport.tap;
import static com.zalronia.gallerylock.games2play.AppTestSupport.next;
import static com.zalronia.gallerylock.games2play.AppTestSupport.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vault videos and private files: hide, record, play, unhide/delete/share, folders, recycle bin. */
@RunWith(RobolectricTestRunner.class)
public class VaultMediaTest {

    /**
     * Rebuilt and emptied before every test; used both to seed hidden files and to read back what
     * the app stored.
     */
    private Hide_and_Unhide_DB vault;

    @Before
    public void phone() throws Exception {
        AppTestSupport.setUpDone("1234", "me@example.com");
        // The screen size that the main screen, which the user always passes, keeps for the grids.
        MainActivity.width = 720;
        MainActivity.height = 1280;
        // Emptying the vault, recycle-bin and folder tables gives each test a known start; tests
        // that need folders insert them themselves.
        vault = new Hide_and_Unhide_DB(app());
        vault.clear_all();
        new RecyleViewDataBase(app()).clear_all();
        new FolderNmaeDatabase(app()).clear_all();
    }

    /**
     * Resolves the path under external storage, creates missing parent directories and overwrites
     * any existing file with the UTF-8 content.
     */
    private static File write(String path, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    /**
     * Takes a full path, as stored in the vault rows, not one relative to external storage.
     */
    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
    }

    /** Runs the main looper until the work of the app's worker threads shows, for at most 10 s. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // 500 rounds of 20 ms sleep give the 10 s bound; sleeping lets worker threads progress,
        // and idling runs whatever they posted to the main thread.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Fails the test here when the condition never came true within the bound.
        assertTrue(done.call());
        // One more pause and idle after success lets main-thread work posted right after the
        // condition flipped, such as dialog updates, run before the caller asserts.
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }

    /** Lays the screen out as a 720x1280 phone does, so list rows exist to be tapped. */
    private static <T extends Activity> T shown(T activity) {
        // Without an exact measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return activity;
    }

    private static View row(Activity activity, int id, int position) {
        RecyclerView list = shown(activity).findViewById(id);
        // The holder is null for a position that is not bound on the laid-out screen, so this
        // throws NullPointerException for such a position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = next(from);
        // Comparing class names first gives a readable failure when the app started a different
        // screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Done on the finished progress dialog: back to the folder's grid, which lists what is there now. */
    private static <T extends Activity> T done(Activity from, Class<T> grid) {
        // Clicking the dialog's canceltext is what makes the app start the grid again; follow then
        // checks that intent and opens it.
        ShadowDialog.getLatestDialog().findViewById(R.id.canceltext).performClick();
        return follow(from, grid);
    }

    /** A folder's grid, opened as its album screen opens it. */
    private static <T extends Activity> T grid(Class<T> type, String folder) {
        // The same folder name goes into both extras the grid reads, which suits folders whose
        // name and key are equal, such as My Video.
        return open(type, new Intent(app(), type).putExtra("FOLDERNAME", folder).putExtra("FOLDERORIGNALNAME", folder));
    }

    /**
     * The seeded media row gives the gallery picker one album (bucket 7, Camera) holding one
     * video; the flow is fab, gallery option in the popup, first album, first video, add.
     */
    @Test
    public void hidesVideosPickedFromTheGallery() throws Exception {
        File clip = write("DCIM/Camera/clip.mp4", "clip");
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, clip.getPath());
        row.put(MediaStore.Video.Media.BUCKET_ID, 7);
        row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "Camera");
        app().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);

        Show_Hide_Video_Gridview grid = grid(Show_Hide_Video_Gridview.class, "My Video");
        grid.findViewById(R.id.fab).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.takeimagegallery).performClick();
        Videoes_Album_Activity albums = follow(grid, Videoes_Album_Activity.class);
        row(albums, R.id.recyclerView, 0).performClick();
        Show_All_Album_Video videos = follow(albums, Show_All_Album_Video.class);
        row(videos, R.id.recyclerView, 0).performClick();
        videos.findViewById(R.id.addbuton).performClick();

        // Hiding is done when the original is gone and the copy service's counter is back to 0.
        waitFor(() -> !clip.exists() && Copy_in_vid_Service.filecopycount == 0);
        ArrayList<HidendataStore> hidden = vault.get_hidefiles("video", "My Video");
        assertEquals(1, hidden.size());
        assertEquals(clip.getPath(), hidden.get(0).getImage_orignal_path());
        // The vault copy keeps the original bytes, and the row keeps the original path so an
        // unhide can restore it there.
        assertEquals("clip", read(hidden.get(0).getHiden_folder_path()));
        // The gallery's media row is removed too, so the hidden video no longer shows in other
        // apps' listings.
        assertEquals(0, app().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());
        assertTrue(albums.isFinishing());
        grid = done(videos, Show_Hide_Video_Gridview.class);
        assertEquals(1, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * The album screen is opened once with a video listed, then the media rows are deleted and the
     * screen is opened again with the same intent.
     */
    @Test
    public void aVideoAlbumEmptiedMeanwhileListsNoVideos() throws Exception {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, write("DCIM/Camera/clip.mp4", "clip").getPath());
        row.put(MediaStore.Video.Media.BUCKET_ID, 7);
        app().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        Intent album = new Intent(app(), Show_All_Album_Video.class).putExtra("FOLDERNAME", "Camera").putExtra("FOLDERID", 7L);
        open(Show_All_Album_Video.class, album);
        app().getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null);

        Show_All_Album_Video videos = open(Show_All_Album_Video.class, album);
        // The header is the string resource followed by "( 0/0)", with the space, meaning none
        // selected of none listed.
        assertEquals(videos.getString(R.string.Select_Videos_V) + "( 0/0)", ((TextView) videos.findViewById(R.id.textcountimage)).getText().toString());
        // Select-all then add on an empty list must only warn, not start a hide.
        videos.findViewById(R.id.chakebutton).performClick();
        videos.findViewById(R.id.addbuton).performClick();
        assertEquals(videos.getString(R.string.Please_select_at_least_one_Video_V), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Defaults the kind to "video", the type string vault rows use for videos.
     */
    private File hidden(String original, String content, String folder) throws Exception {
        return hidden(original, content, folder, "video");
    }

    /** A file already in a vault folder, as a hide leaves it. */
    private File hidden(String original, String content, String folder, String type) throws Exception {
        // The name is a dot plus the original path's hashCode, so different originals get
        // different names in folder 1 (the name can hold a minus sign).
        File file = write("Android/data/.DonotDLT_Calculator Vault/." + type + "/1/." + original.hashCode(), content);
        // The row links the original's full path, the vault copy's path, the kind and the folder
        // key, which is what get_hidefiles later filters on.
        vault.insertApp_Data(new File(Environment.getExternalStorageDirectory(), original).getPath(), file.getPath(), type, folder);
        return file;
    }

    /**
     * Recording goes through the system camera with an output address from the app's own provider;
     * the result carries no data.
     */
    @Test
    public void recordsAVideoStraightIntoTheVault() throws Exception {
        // The app creates the empty target file in DCIM/Camera before starting the camera, so the
        // directory has to exist.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        Show_Hide_Video_Gridview grid = grid(Show_Hide_Video_Gridview.class, "My Video");
        grid.findViewById(R.id.fab).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.takeimagecamera).performClick();

        Intent camera = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.zalronia.gallerylock.games2play.provider", output.getAuthority());
        // The camera app records into the file behind that address.
        File[] recorded = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        // The provider address ends with the name of the file the app just created, the only file
        // in the directory.
        assertEquals(recorded[0].getName(), output.getLastPathSegment());
        // Stands in for the camera app writing the recording into that file.
        write("DCIM/Camera/" + recorded[0].getName(), "recorded");
        // RESULT_OK with null data: the app must rely on the file it created, not on the returned
        // intent.
        shadowOf(grid).receiveResult(camera, Activity.RESULT_OK, null);

        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // The grid lists the video once the worker finished moving it in.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        HidendataStore video = vault.get_hidefiles("video", "My Video").get(0);
        assertEquals(recorded[0].getPath(), video.getImage_orignal_path());
        assertEquals("recorded", read(video.getHiden_folder_path()));
        // After the move only the vault copy is left on disk.
        assertFalse(recorded[0].exists());
    }

    /**
     * Covers playback, the play-with chooser with and without a player app, rotation and the
     * control lock.
     */
    @Test
    public void playsAHiddenVideoWithLockRotateAndPlayWith() throws Exception {
        File clip = hidden("DCIM/clip.mp4", "clip", "My Video");
        // Registers a 5000 ms duration for the hidden file's address so the shadow media player
        // can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.fromFile(clip)), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Show_Hide_Video_Gridview grid = grid(Show_Hide_Video_Gridview.class, "My Video");
        row(grid, R.id.recyclerView, 0).performClick();
        Videoplayer_Activity player = follow(grid, Videoplayer_Activity.class);

        assertEquals("clip.mp4", ((TextView) player.findViewById(R.id.titlename)).getText().toString());
        // Advancing the clock 1 s moves playback to at least 1000 ms, which shows it started by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((BetterVideoPlayer) player.findViewById(R.id.bvp)).getCurrentPosition() >= 1000);

        // With activity checks on, starting an intent nothing resolves throws, which is what leads
        // the app to show its no-app toast.
        shadowOf(app()).checkActivities(true);
        player.findViewById(R.id.playwith).performClick(); // no player app on the phone yet
        assertEquals(app().getString(R.string.No_app_to_play_video_V), ShadowToast.getTextOfLatestToast());
        IntentFilter videos = new IntentFilter(Intent.ACTION_VIEW);
        videos.addCategory(Intent.CATEGORY_DEFAULT);
        videos.addDataScheme("file");
        videos.addDataType("video/*");
        install(new ComponentName("com.example.player", "com.example.player.Play"), videos);
        player.findViewById(R.id.playwith).performClick();
        Intent with = next(player);
        assertEquals(Intent.ACTION_VIEW, with.getAction());
        assertEquals("video/*", with.getType());
        assertEquals(Uri.fromFile(clip), with.getData());

        player.findViewById(R.id.screnrotation).performClick();
        // Only the state after one click is checked; the starting orientation is not asserted.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        View lock = player.findViewById(R.id.lockvideo);
        assertEquals("Lock", lock.getContentDescription());
        // While locked the upper controls are hidden and the description reads Unlock.
        lock.performClick();
        assertEquals(View.INVISIBLE, player.findViewById(R.id.uperlayout).getVisibility());
        assertEquals("Unlock", lock.getContentDescription());
        // Back is swallowed while locked, so the player stays open.
        player.onBackPressed();
        assertFalse(player.isFinishing());
        lock.performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.uperlayout).getVisibility());
        assertEquals("Lock", lock.getContentDescription());
    }

    /**
     * Two hidden videos; the first opens the player and the playlist switches to the second.
     */
    @Test
    public void playlistSwitchesToAnotherHiddenVideo() throws Exception {
        hidden("DCIM/one.mp4", "one", "My Video");
        File two = hidden("DCIM/two.mp4", "two", "My Video");
        Show_Hide_Video_Gridview grid = grid(Show_Hide_Video_Gridview.class, "My Video");
        row(grid, R.id.recyclerView, 0).performClick();
        Videoplayer_Activity player = follow(grid, Videoplayer_Activity.class);

        player.findViewById(R.id.morevideoop).performClick();
        // The playlist only gets rows to tap after a layout pass.
        shown(player);
        tap((RecyclerView) player.findViewById(R.id.recycler_view), 1);
        assertEquals("two.mp4", ((TextView) player.findViewById(R.id.titlename)).getText().toString());
        // The static current path is what play-with reads, so it must follow the playlist choice.
        assertEquals(two.getPath(), Utility.current_playing_path);
        player.findViewById(R.id.playwith).performClick();
        assertEquals(two.getPath(), next(player).getData().getPath());
        // Recreating builds a new instance, found through the static videoplayer_Activity;
        // play-with must still give the second video, so the choice survives it.
        player.recreate(); // as a rotation does
        ShadowLooper.idleMainLooper();
        player = Videoplayer_Activity.videoplayer_Activity;
        player.findViewById(R.id.playwith).performClick();
        assertEquals(two.getPath(), next(player).getData().getPath());
    }

    /**
     * A long press starts selection on row 0; savebtn unhides and frambtn deletes, each confirmed
     * with the dialog's utext.
     */
    @Test
    public void unhidesAndDeletesSelectedVideos() throws Exception {
        File one = hidden("DCIM/one.mp4", "one", "My Video");
        File two = hidden("DCIM/two.mp4", "two", "My Video");
        Show_Hide_Video_Gridview grid = grid(Show_Hide_Video_Gridview.class, "My Video");
        row(grid, R.id.recyclerView, 0).performLongClick();
        grid.findViewById(R.id.savebtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();

        File restored = new File(Environment.getExternalStorageDirectory(), "DCIM/one.mp4");
        // Unhiding writes the file back to its original path and removes the vault copy.
        waitFor(() -> restored.exists() && UNhide_servics.filecopycount == 0);
        assertEquals("one", read(restored.getPath()));
        assertFalse(one.exists());

        grid = done(grid, Show_Hide_Video_Gridview.class);
        assertEquals(1, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        row(grid, R.id.recyclerView, 0).performLongClick();
        grid.findViewById(R.id.frambtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();

        // Deleting leaves the vault copy on disk and moves its row into the recycle bin, whose
        // first column is that copy's path.
        waitFor(() -> vault.get_hidefiles("video", "My Video").isEmpty() && UNhide_servics.filecopycount == 0);
        ArrayList<String[]> bin = binRows("video");
        assertEquals(1, bin.size());
        assertEquals(two.getPath(), bin.get(0)[0]);
        assertTrue(two.exists());
        done(grid, Show_Hide_Video_Gridview.class);
    }

    /**
     * get_allImagePath returns its list and fills it off the main thread, posting to the handler
     * when done; the one-element array lets the anonymous handler set the flag.
     */
    private static ArrayList<String[]> binRows(String type) throws Exception {
        final boolean[] done = {false};
        ArrayList<String[]> rows = new RecyleViewDataBase(app()).get_allImagePath(type, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                done[0] = true;
            }
        });
        // The returned list is only complete after the handler has been called.
        waitFor(() -> done[0]);
        return rows;
    }

    /**
     * Sharing copies the selected video out for the send intent and schedules an alarm aimed at
     * TimeAlarm.
     */
    @Test
    public void sharesSelectedVideosAndSchedulesTheCleanUp() throws Exception {
        hidden("DCIM/clip.mp4", "clip", "My Video");
        Show_Hide_Video_Gridview grid = grid(Show_Hide_Video_Gridview.class, "My Video");
        row(grid, R.id.recyclerView, 0).performLongClick();
        grid.findViewById(R.id.sharebtn).performClick();

        // The send intent is started only after the copy finishes, so the test waits for it.
        waitFor(() -> shadowOf(grid).peekNextStartedActivity() != null);
        Intent share = next(grid);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("video/*", share.getType());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The stream address points at a readable copy holding the hidden video's bytes.
        assertEquals("clip", read(streams.get(0).getPath()));
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // The pending intent's saved intent names TimeAlarm as its component.
        assertEquals(TimeAlarm.class.getName(),
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }

    /**
     * The first video's vault copy is removed from disk; both are selected, so its copy fails.
     */
    @Test
    public void sharesNothingWhenASelectedVideoCannotBeCopied() throws Exception {
        hidden("DCIM/one.mp4", "one", "My Video").delete();
        hidden("DCIM/two.mp4", "two", "My Video");
        Show_Hide_Video_Gridview grid = grid(Show_Hide_Video_Gridview.class, "My Video");
        row(grid, R.id.recyclerView, 0).performLongClick();
        row(grid, R.id.recyclerView, 1).performClick();
        grid.findViewById(R.id.sharebtn).performClick();

        // A failed copy ends with the not-shared toast, the progress dialog dismissed and no send
        // intent, even though the second file could be copied.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(grid.getString(R.string.Video_not_shared_V), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, next(grid));
    }

    /**
     * The fab lists apps that answer GET_CONTENT for any type; picking one starts a request aimed
     * at that app's package, and its file address is hidden.
     */
    @Test
    public void addsAFileChosenInAFileManagerToTheVault() throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        install(new ComponentName("com.example.files", "com.example.files.Pick"), filter);
        File notes = write("Docs/notes.txt", "notes");

        Show_Hide_OthersFiles_Gridview grid = grid(Show_Hide_OthersFiles_Gridview.class, "Private files");
        grid.findViewById(R.id.fab).performClick();
        ListView apps = ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        // Item 0 is the only installed handler, so the started request must name its package.
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);
        Intent chooser = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals("com.example.files", chooser.getPackage());
        shadowOf(grid).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));

        // Same completion check as a video hide: original gone and the copy counter back to 0.
        waitFor(() -> !notes.exists() && Copy_in_vid_Service.filecopycount == 0);
        HidendataStore file = vault.get_hidefiles("others", "Private files").get(0);
        assertEquals(notes.getPath(), file.getImage_orignal_path());
        assertEquals("notes", read(file.getHiden_folder_path()));
        grid = done(grid, Show_Hide_OthersFiles_Gridview.class);
        assertEquals(1, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Among private files only the mp4 is playable; row 1 is the movie since rows follow insertion
     * order.
     */
    @Test
    public void playsAPrivateVideoOnItsOwn() throws Exception {
        hidden("Docs/notes.txt", "notes", "Private files", "others");
        File movie = hidden("Docs/movie.mp4", "movie", "Private files", "others");
        Show_Hide_OthersFiles_Gridview grid = grid(Show_Hide_OthersFiles_Gridview.class, "Private files");
        row(grid, R.id.recyclerView, 1).performClick();
        Videoplayer_Activity player = follow(grid, Videoplayer_Activity.class);

        assertEquals("movie.mp4", ((TextView) player.findViewById(R.id.titlename)).getText().toString());
        assertEquals(movie.getPath(), Utility.current_playing_path);
        // The playlist holds only that video, not the text file next to it.
        assertEquals(1, ((RecyclerView) player.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /**
     * Tapping a text file copies it under its original name into the share directory and opens it
     * with VIEW as text/plain.
     */
    @Test
    public void opensUnhidesAndDeletesPrivateFiles() throws Exception {
        hidden("Docs/notes.txt", "notes", "Private files", "others");
        File list = hidden("Docs/list.txt", "list", "Private files", "others");
        Show_Hide_OthersFiles_Gridview grid = grid(Show_Hide_OthersFiles_Gridview.class, "Private files");
        row(grid, R.id.recyclerView, 0).performClick();
        Intent view = next(grid);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals("notes", read(Utility.sharepath + "/.Imageshare/notes.txt"));

        row(grid, R.id.recyclerView, 0).performLongClick();
        grid.findViewById(R.id.savebtn).performClick();
        // Unhide, then delete of the remaining file; both are confirmed with utext, as for videos.
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        File restored = new File(Environment.getExternalStorageDirectory(), "Docs/notes.txt");
        waitFor(() -> restored.exists() && UNhide_servics.filecopycount == 0);
        assertEquals("notes", read(restored.getPath()));

        grid = done(grid, Show_Hide_OthersFiles_Gridview.class);
        row(grid, R.id.recyclerView, 0).performLongClick();
        grid.findViewById(R.id.frambtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        waitFor(() -> vault.get_hidefiles("others", "Private files").isEmpty() && UNhide_servics.filecopycount == 0);
        assertEquals(list.getPath(), binRows("others").get(0)[0]);
        done(grid, Show_Hide_OthersFiles_Gridview.class);
    }

    /**
     * Fills the name field of the latest dialog and confirms with utext.
     */
    private static void typeAndConfirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.foldernametext)).setText(text);
        dialog.findViewById(R.id.utext).performClick();
    }

    /**
     * Opens a folder cell's option menu, then clicks the given option in the dialog it shows.
     */
    private static void folderOption(Activity albums, int position, int option) {
        row(albums, R.id.recyclerView, position).findViewById(R.id.optionmenubutton).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    /**
     * A folder row holds the name at index 0 and the key at index 1; rows are listed per folder
     * type.
     */
    private static String[] folder(String type, int position) {
        return new FolderNmaeDatabase(app()).get_allfoldername(type).get(position);
    }

    /**
     * A new folder becomes row 1 after the one already listed; a rename must keep the key, and a
     * delete must move the folder's videos to the bin.
     */
    @Test
    public void createsRenamesAndDeletesVideoFolders() throws Exception {
        Hide_video_AlbumActivity albums = open(Hide_video_AlbumActivity.class);
        // Lets the album screen's delayed work run before the fab is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        albums.findViewById(R.id.fab).performClick();
        typeAndConfirm("Trips");
        assertEquals("Trips", folder("videofolder", 1)[0]);
        assertEquals(2, ((RecyclerView) albums.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View cell = row(albums, R.id.recyclerView, 1);
        for (int id : new int[]{R.id.list_gallery_album_tv_albumname, R.id.optionmenubutton}) { // drawn inside the folder's cell
            View part = cell.findViewById(id);
            // Checks that the name and option button fit inside the cell's own bounds.
            assertTrue(part.getX() + part.getWidth() <= cell.getWidth() && part.getY() + part.getHeight() <= cell.getHeight());
        }

        folderOption(albums, 1, R.id.renamelayout);
        typeAndConfirm("Holidays");
        // After a rename the key must be unchanged, so files hidden under it stay in the folder.
        String key = folder("videofolder", 1)[1];
        assertArrayEquals(new String[]{"Holidays", key}, folder("videofolder", 1));

        File clip = hidden("DCIM/clip.mp4", "clip", key);
        folderOption(albums, 1, R.id.deletelayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        // The delete runs off the main thread; it is done when one folder row is left.
        waitFor(() -> new FolderNmaeDatabase(app()).get_allfoldername("videofolder").size() == 1);
        assertEquals(clip.getPath(), binRows("video").get(0)[0]);
        assertTrue(vault.get_hidefiles("video", key).isEmpty());
        assertEquals(1, ((RecyclerView) albums.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Folder keys "My Video" and "111"; cover and move both start from row 0.
     */
    @Test
    public void movesAFoldersVideosAndSetsItsCover() throws Exception {
        new FolderNmaeDatabase(app()).insertApp_Data("My Video", "My Video", "videofolder");
        new FolderNmaeDatabase(app()).insertApp_Data("Trips", "111", "videofolder");
        hidden("DCIM/one.mp4", "one", "My Video");
        File two = hidden("DCIM/two.mp4", "two", "My Video");
        Hide_video_AlbumActivity albums = open(Hide_video_AlbumActivity.class);

        folderOption(albums, 0, R.id.setascover);
        Cover_pic_Activity cover = follow(albums, Cover_pic_Activity.class);
        row(cover, R.id.recyclerView, 1).performClick();
        // A tap without the checkbox ticked stores flag "0"; once it is ticked, the same tap
        // stores "1" and that video's vault path.
        assertEquals("0", new CoverPhoto_DataBase(app()).get_coverpic("video", "My Video").get(0)[0]);
        cover.findViewById(R.id.checkbox).performClick();
        row(cover, R.id.recyclerView, 1).performClick();
        assertArrayEquals(new String[]{"1", two.getPath()}, new CoverPhoto_DataBase(app()).get_coverpic("video", "My Video").get(0));

        folderOption(albums, 0, R.id.movelayout);
        ListView targets = ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        // The first listed target leads to the folder keyed 111; both videos must end up there and
        // leave My Video empty.
        targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        waitFor(() -> vault.get_hidefiles("video", "111").size() == 2);
        assertTrue(vault.get_hidefiles("video", "My Video").isEmpty());
    }

    /**
     * Same as the video folders but with the OthersFolder type and "others" files.
     */
    @Test
    public void createsAndDeletesFileFolders() throws Exception {
        OthersFiles_AlbumActivity albums = open(OthersFiles_AlbumActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        albums.findViewById(R.id.fab).performClick();
        typeAndConfirm("Papers");
        String key = folder("OthersFolder", 1)[1];
        File notes = hidden("Docs/notes.txt", "notes", key, "others");

        folderOption(albums, 1, R.id.deletelayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        waitFor(() -> new FolderNmaeDatabase(app()).get_allfoldername("OthersFolder").size() == 1);
        assertEquals(notes.getPath(), binRows("others").get(0)[0]);

        // Creating and deleting a second folder checks that its progress dialog shows at once.
        albums.findViewById(R.id.fab).performClick(); // a second delete in the same visit shows its progress too
        typeAndConfirm("Bills");
        folderOption(albums, 1, R.id.deletelayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> new FolderNmaeDatabase(app()).get_allfoldername("OthersFolder").size() == 1);
    }

    /**
     * A folder password row reads back as key then password.
     */
    @Test
    public void listsAFoldersPassword() {
        new FolderPasswordDatabase(app()).insertApp_Data("111", "4321");
        assertArrayEquals(new String[]{"111", "4321"}, new FolderPasswordDatabase(app()).get_allfoldername("111").get(0));
    }

    /** A file the user deleted from the vault: still on disk, listed in the recycle bin. */
    private static File binned(String original, String content, String type) throws Exception {
        // Folder 2 keeps binned copies apart from the vault copies that hidden writes to folder 1;
        // the bin row holds the copy's path, the kind and the original path.
        File file = write("Android/data/.DonotDLT_Calculator Vault/." + type + "/2/." + original.hashCode(), content);
        new RecyleViewDataBase(app()).insertApp_Data(file.getPath(), type,
                new File(Environment.getExternalStorageDirectory(), original).getPath());
        return file;
    }

    /** The recycle bin's tab of the given position, its list filled. */
    private static Show_RecyleView_Image tab(Recyleviewmain bin, int position) throws Exception {
        ((ViewPager) bin.findViewById(R.id.viewpager)).setCurrentItem(position);
        // The pager builds the selected page's fragment during layout, so layout must follow the
        // page change.
        shown(bin);
        Show_RecyleView_Image tab = (Show_RecyleView_Image) ((FragmentPagerAdapter) ((ViewPager) bin.findViewById(R.id.viewpager))
                .getAdapter()).getItem(position);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // The tab shows its list only after loading, so visibility marks the end of loading.
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        // A second layout binds the list's rows so item can return them.
        shown(bin);
        return tab;
    }

    /** The tab's count line: what it selects, selected/listed. */
    private static String header(Show_RecyleView_Image tab) {
        // Reads e.g. "Select videos(0/1)": none selected out of one listed.
        return ((TextView) tab.getView().findViewById(R.id.textcountimage)).getText().toString();
    }

    private static View item(Show_RecyleView_Image tab, int position) {
        // Like row, null for a position that is not bound, so this throws for such a position.
        return ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The bin opens from the video folders' nadd button; tabs 0, 1 and 2 list images, videos and
     * files, and each header counts only its own kind.
     */
    @Test
    public void recycleBinOpensFromTheVideoFoldersWithATabPerKind() throws Exception {
        binned("DCIM/photo.jpg", "photo", "image");
        binned("DCIM/clip.mp4", "clip", "video");
        Hide_video_AlbumActivity albums = open(Hide_video_AlbumActivity.class);
        albums.findViewById(R.id.nadd).performClick();
        Recyleviewmain bin = follow(albums, Recyleviewmain.class);

        assertEquals(3, ((TabLayout) bin.findViewById(R.id.tabs)).getTabCount());
        assertEquals("Select images(0/1)", header(tab(bin, 0)));
        assertEquals("Select videos(0/1)", header(tab(bin, 1)));
        assertEquals("Select files(0/0)", header(tab(bin, 2)));
    }

    @Test
    public void recycleBinTabsKeepTheirKindWhenThePhoneTurns() throws Exception {
        binned("DCIM/clip.mp4", "clip", "video");
        // The "android:switcher:<pager id>:<position>" tag is how FragmentPagerAdapter names its
        // pages, so after recreate the restored page-1 fragment is found directly.
        ActivityController<Recyleviewmain> bin = Robolectric.buildActivity(Recyleviewmain.class).setup();
        tab(bin.get(), 1);
        Show_RecyleView_Image videos = (Show_RecyleView_Image) bin.recreate().get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        waitFor(() -> videos.getView().findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        assertEquals("Select videos(0/1)", header(videos));
    }

    /**
     * Two video folders and one binned photo and video: the video is restored into folder 111, the
     * photo is deleted for good.
     */
    @Test
    public void recycleBinRestoresAndDeletesForGood() throws Exception {
        new FolderNmaeDatabase(app()).insertApp_Data("My Video", "My Video", "videofolder");
        new FolderNmaeDatabase(app()).insertApp_Data("Trips", "111", "videofolder");
        File photo = binned("DCIM/photo.jpg", "photo", "image");
        File clip = binned("DCIM/clip.mp4", "clip", "video");

        Recyleviewmain bin = open(Recyleviewmain.class);
        Show_RecyleView_Image videos = tab(bin, 1);
        item(videos, 0).performClick();
        videos.getView().findViewById(R.id.sharebtn).performClick();
        ListView targets = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.listView1);
        // Item 1 leads to the folder keyed 111; after the restore the bin screen finishes and the
        // bin holds no video.
        targets.performItemClick(targets.getAdapter().getView(1, null, targets), 1, 1);
        waitFor(bin::isFinishing);
        assertEquals(clip.getPath(), vault.get_hidefiles("video", "111").get(0).getHiden_folder_path());
        assertTrue(binRows("video").isEmpty());

        bin = open(Recyleviewmain.class);
        Show_RecyleView_Image photos = tab(bin, 0);
        item(photos, 0).performClick();
        // No photo folder to move into: the choice is empty.
        photos.getView().findViewById(R.id.shareteext).performClick();
        assertEquals(0, ((ListView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.listView1)).getCount());
        // Deleting for good removes the binned copy from disk and its bin row.
        photos.getView().findViewById(R.id.frambtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        waitFor(bin::isFinishing);
        assertFalse(photo.exists());
        assertTrue(binRows("image").isEmpty());
    }
}
