/*
 * Runs the vault's photo screens end to end under Robolectric. Each test puts fake gallery files
 * on external storage with matching media store rows, often hides some of them first through
 * Image_Video_Copy, then clicks through the home tiles, grid, pickers, viewer and dialogs. It then
 * checks the hide database, files on disk, toasts, dialogs, alarms and started intents. The
 * helpers share the ext root set in setUp and the FOLDER name used by both hide and rows. Work
 * that finishes in the background is waited for with await before any assertion reads its result.
 */
package com.zalronia.gallerylock.games2play;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.renbeza.galleryview.GalleryExample;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.renbeza.recyleview.Recyleviewmain;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.FileMissingDilog;
import com.telterio.dilog.SlideShowDilog;
import com.telterio.fromshare.FromShareapp;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Copy_in_vid_Service;
import com.telterio.image.Image_Video_Copy;
import com.telterio.image.Show_All_Album_Image;
import com.telterio.image.UNhide_servics;
import com.telterio.navation.MainActivity;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.zalronia.gallerylock.games2play.AppTestSupport.app;
import static com.zalronia.gallerylock.games2play.AppTestSupport.next;
import static com.zalronia.gallerylock.games2play.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VaultPhotoTest {

    /**
     * Vault folder that hide stores images under and rows reads them back from; the home tile test
     * expects the Images tile to pass this same name as FOLDERNAME.
     */
    static final String FOLDER = "My Image";
    /**
     * External storage root, read again before each test; every fake album path and every expected
     * vault or restore path is built under it.
     */
    File ext;

    @Before
    public void setUp() {
        AppTestSupport.phone();
        ext = Environment.getExternalStorageDirectory();
        // A fresh process: no copy of an earlier test is still counting.
        Copy_in_vid_Service.filecopycount = 0;
        UNhide_servics.filecopycount = 0;
    }

    /** A picture in the phone's gallery: the file and its media store row. */
    File photo(String album, long bucket, String name) throws IOException {
        // The album is used as a directory directly under ext, so photo("Holidays", 7, "a.jpg")
        // becomes ext/Holidays/a.jpg; mkdirs creates that album folder when it is missing.
        File file = new File(ext, album + "/" + name);
        file.getParentFile().mkdirs();
        // The content is only a marker, not real image data: "jpeg " plus the name, so a later
        // read of a vault copy or a restored file shows which original it came from, e.g. "jpeg
        // b.jpg".
        FileUtils.writeStringToFile(file, "jpeg " + name, "UTF-8");
        ContentValues row = new ContentValues();
        // The bucket columns group rows into albums: in the album picker test bucket 7 holds three
        // rows and bucket 8 holds one, and the picker is expected to list two albums with Holidays
        // showing 3.
        row.put("_data", file.getPath());
        row.put("bucket_id", bucket);
        row.put("bucket_display_name", album);
        row.put("datetaken", System.currentTimeMillis());
        // A name ending in .mp4 goes into the video table and anything else into the images table;
        // the share tests address the inserted rows as .../1, .../2 in insertion order.
        app().getContentResolver().insert(name.endsWith(".mp4") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** Pictures already in the vault, hidden the way the pickers hide them. */
    void hide(File... files) throws IOException {
        // Each file is hidden on its own with a new Image_Video_Copy into FOLDER, so a test can
        // start from a filled vault without going through the pickers.
        for (File file : files) new Image_Video_Copy().Hide_Image(file.getPath(), app(), FOLDER);
    }

    static ArrayList<HidendataStore> rows() {
        // Only "image" rows in FOLDER are returned; hidden videos need their own query, as in the
        // video share test.
        return new Hide_and_Unhide_DB(app()).get_hidefiles("image", FOLDER);
    }

    /**
     * Reads with the same UTF-8 charset that photo writes with, so the marker strings compare
     * exactly.
     */
    static String read(String path) throws IOException {
        return FileUtils.readFileToString(new File(path), "UTF-8");
    }

    static String text(Dialog dialog, int id) {
        // Throws if the id is missing from the dialog or is not a TextView, which fails the test
        // at that point rather than later.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 500 rounds. Each round advances the main looper by 20 ms of fake time, checks
     * the condition, then sleeps 10 ms of real time so background threads can move on. That allows
     * about 5 s of real sleep and 10 s of looper time before failing.
     */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            // Runs main-thread tasks due within the next 20 ms, so UI updates posted by background
            // copy threads are applied before the condition reads the views.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.call()) return;
            Thread.sleep(10);
        }
        // Reached only when the condition never became true in all 500 rounds.
        fail("timed out");
    }

    /**
     * Waits until the list exists and has exactly count laid-out children, so a list that is still
     * loading or has extra rows keeps the wait going.
     */
    static RecyclerView items(Activity activity, int count) throws Exception {
        // The null check comes first because the list view may not be in the layout yet, and the
        // cast would throw on null.
        await(() -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() == count);
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    /** The Images tile of the home screen opens the vault's photo grid. */
    Show_Hide_image_Gridview grid() throws Exception {
        MainActivity main = open(MainActivity.class);
        // Tile 0 is the Images tile, as homeTilesShowCountsAndOpenTheirGrids checks.
        items(main, 4).getChildAt(0).performClick();
        Show_Hide_image_Gridview grid = open(Show_Hide_image_Gridview.class, next(main));
        // A fixed 250 ms of looper time lets startup work posted to the main thread run; tests
        // that need rows still call items to wait for them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return grid;
    }

    View popup(int id) {
        // Reads from the most recent popup window, so it must be called after the click that shows
        // it, here the fab.
        return shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void homeTilesShowCountsAndOpenTheirGrids() throws Exception {
        // Two hidden photos, so the Images tile below is expected to read 2.
        hide(photo("Holidays", 7, "a.jpg"), photo("Holidays", 7, "b.jpg"));
        // Back on the home screen twice: one banner, not one per return.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().pause().resume().get();
        // Exactly one child in the banner container after two pause and resume cycles.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.native_banner_ad_container)).getChildCount());
        RecyclerView tiles = items(main, 4);
        // Each count follows the label after a space and a newline; the Recycle bin tile shows no
        // count.
        String[] titles = {"Images \n2", "Videos \n0", "Files \n0", "Recycle bin"};
        Class<?>[] screens = {Show_Hide_image_Gridview.class, Show_Hide_Video_Gridview.class,
                Show_Hide_OthersFiles_Gridview.class, Recyleviewmain.class};
        // null for the Recycle bin because getStringExtra returns null when the extra is absent.
        String[] folders = {FOLDER, "My Video", "Private files", null};
        // All four tiles are clicked on the same home activity; each round checks the intent that
        // its own click started.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tiles.getChildAt(i).findViewById(R.id.textname)).getText().toString());
            tiles.getChildAt(i).performClick();
            Intent screen = next(main);
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            assertEquals(folders[i], screen.getStringExtra("FOLDERNAME"));
        }
    }

    @Test
    public void hidesPhotosPickedFromAGalleryAlbum() throws Exception {
        // Three photos in bucket 7 and one in bucket 8 give two albums, 4 image rows in all.
        photo("Holidays", 7, "a.jpg");
        photo("Holidays", 7, "b.jpg");
        photo("Holidays", 7, "c.jpg");
        photo("Screenshots", 8, "s.png");
        Show_Hide_image_Gridview grid = grid();
        grid.findViewById(R.id.fab).performClick();
        popup(R.id.takeimagegallery).performClick();
        All_Album_Image albums = open(All_Album_Image.class, next(grid));
        RecyclerView list = items(albums, 2);
        View holidays = null;
        // Album order is not assumed: the loop finds the Holidays row by name. If it is not found,
        // holidays stays null and the click below throws.
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.list_gallery_album_tv_albumname)).getText().toString().equals("Holidays")) {
                holidays = row;
                assertEquals("3", ((TextView) row.findViewById(R.id.totalnumberofimage)).getText().toString());
            }
        }
        holidays.performClick();
        Show_All_Album_Image pick = open(Show_All_Album_Image.class, next(albums));
        RecyclerView pictures = items(pick, 3);
        pictures.getChildAt(0).performClick();
        pictures.getChildAt(2).performClick();
        // Paths are read from Utility.cursorData at the clicked positions 0 and 2, so the checks
        // below do not depend on the picker's sort order.
        List<String> picked = Arrays.asList(Utility.cursorData.get(0).getPath(), Utility.cursorData.get(2).getPath());
        pick.findViewById(R.id.addbuton).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog's text turns to the success string only when adding is done, so
        // everything after this sees the finished copies.
        await(() -> text(progress, R.id.textView4).equals(pick.getString(R.string.Your_files_was_added_successfully_V)));

        assertTrue(albums.isFinishing());
        ArrayList<HidendataStore> rows = rows();
        assertEquals(2, rows.size());
        for (HidendataStore row : rows) {
            assertTrue(picked.contains(row.getImage_orignal_path()));
            // For each hidden row the original is gone, the vault copy holds the original's marker
            // text, and it sits under the .Image folder of the vault directory.
            assertFalse(new File(row.getImage_orignal_path()).exists());
            assertEquals("jpeg " + new File(row.getImage_orignal_path()).getName(), read(row.getHiden_folder_path()));
            assertTrue(row.getHiden_folder_path().startsWith(ext + "/Android/data/.DonotDLT_Calculator Vault/.Image/"));
        }
        // Of the 4 image rows inserted, the two hidden ones are removed from the media store,
        // leaving 2.
        assertEquals(2, app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null).getCount());

        // Closing the progress dialog starts a fresh grid, which must show the two new photos.
        progress.findViewById(R.id.canceltext).performClick();
        items(open(Show_Hide_image_Gridview.class, next(pick)), 2);
    }

    @Test
    public void cameraPhotoGoesStraightIntoTheVault() throws Exception {
        // The camera folder has to exist before the click, since the test lists it right after.
        new File(ext, "DCIM/Camera").mkdirs();
        Show_Hide_image_Gridview grid = grid();
        grid.findViewById(R.id.fab).performClick();
        popup(R.id.takeimagecamera).performClick();
        Intent camera = next(grid);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The click itself creates exactly one target file in DCIM/Camera before the camera intent
        // is sent.
        File[] shots = new File(ext, "DCIM/Camera").listFiles();
        assertEquals(1, shots.length);
        // EXTRA_OUTPUT is a content URI from the app's provider with a camera path and the file
        // name, not a file URI.
        assertEquals("content://com.zalronia.gallerylock.games2play.provider/camera/" + shots[0].getName(),
                camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());
        // Stands in for the camera writing its picture into the target file.
        FileUtils.writeStringToFile(shots[0], "shot", "UTF-8");
        // The phone turns while the camera is open: a new grid gets the result.
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(grid, state);
        grid = Robolectric.buildActivity(Show_Hide_image_Gridview.class, grid.getIntent()).setup(state).get();
        // The result goes to the rebuilt grid with null data, since the picture comes through
        // EXTRA_OUTPUT; the row checks below need the target path to have survived in the saved
        // state.
        shadowOf(grid).receiveResult(camera, Activity.RESULT_OK, null);

        ArrayList<HidendataStore> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(shots[0].getPath(), rows.get(0).getImage_orignal_path());
        // The camera file is moved, not copied: its original is gone and the vault copy holds
        // "shot".
        assertFalse(shots[0].exists());
        assertEquals("shot", read(rows.get(0).getHiden_folder_path()));
        items(grid, 1);
    }

    @Test
    public void viewerShowsDetailsAndRunsASlideshow() throws Exception {
        hide(photo("Holidays", 7, "a.jpg"), photo("Holidays", 7, "b.jpg"));
        Show_Hide_image_Gridview grid = grid();
        items(grid, 2).getChildAt(0).performClick();
        // The grid finishes when it opens the viewer.
        assertTrue(grid.isFinishing());
        GalleryExample viewer = open(GalleryExample.class, next(grid));
        TextView counter = (TextView) viewer.findViewById(R.id.totalnumberofimage);
        // The counter reads position over total, counting from 1.
        assertEquals("1/2", counter.getText().toString());

        viewer.findViewById(R.id.moreoption).performClick();
        viewer.findViewById(R.id.rately).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Name : a.jpg", text(details, R.id.name));
        // The details dialog shows the path the photo had before it was hidden.
        assertEquals("Original path : " + new File(ext, "Holidays/a.jpg"), text(details, R.id.orignalpath));
        details.findViewById(R.id.ctext).performClick();

        viewer.findViewById(R.id.moreoption).performClick();
        viewer.findViewById(R.id.sharely).performClick();
        // Confirming in the slideshow dialog starts the slideshow; the wait passes once the
        // counter advances to 2/2.
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        try {
            await(() -> "2/2".equals(counter.getText().toString()));
        } finally {
            // Stopped in finally so the slideshow's timer does not keep running into later tests,
            // even when the wait fails.
            SlideShowDilog.stop_slideshow();
        }
    }

    @Test
    public void aSlideshowStartedAgainRunsOnceAndStops() throws Exception {
        hide(photo("Holidays", 7, "a.jpg"), photo("Holidays", 7, "b.jpg"));
        Show_Hide_image_Gridview grid = grid();
        items(grid, 2).getChildAt(0).performClick();
        GalleryExample viewer = open(GalleryExample.class, next(grid));
        // The slideshow is started twice in a row through the same menu path.
        for (int i = 0; i < 2; i++) {
            viewer.findViewById(R.id.moreoption).performClick();
            viewer.findViewById(R.id.sharely).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        }
        SlideShowDilog.stop_slideshow();
        // Real sleep lets any timer 1.5 s fire, and idle then applies what it posted; the counter
        // staying at 1/2 shows no run kept advancing after stop_slideshow.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.totalnumberofimage)).getText().toString());
    }

    @Test
    public void unhidesSelectedPhotosBackToWhereTheyWere() throws Exception {
        File a = photo("Holidays", 7, "a.jpg"), b = photo("Holidays", 7, "b.jpg"), c = photo("Holidays", 7, "c.jpg");
        hide(a, b, c);
        List<HidendataStore> before = rows();
        Show_Hide_image_Gridview grid = grid();
        RecyclerView list = items(grid, 3);
        // Long click starts selection with item 0, and the plain click on item 2 adds it. The
        // checks below expect positions 0 and 2 to hold a and c, leaving b hidden.
        list.getChildAt(0).performLongClick();
        list.getChildAt(2).performClick();
        grid.findViewById(R.id.savebtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits for the restore success text, since restoring runs in the background.
        await(() -> text(progress, R.id.textView4).equals(grid.getString(R.string.Your_files_was_restored_successfully_V)));

        assertEquals("jpeg a.jpg", read(a.getPath()));
        assertEquals("jpeg c.jpg", read(c.getPath()));
        assertFalse(b.exists());
        // before.get(0) is a's row; its vault copy is removed once a is restored.
        assertFalse(new File(before.get(0).getHiden_folder_path()).exists());
        assertEquals(1, rows().size());
        assertEquals(b.getPath(), rows().get(0).getImage_orignal_path());

        progress.findViewById(R.id.canceltext).performClick();
        items(open(Show_Hide_image_Gridview.class, next(grid)), 1);
    }

    @Test
    public void viewerUnhidesIntoGalleryVaultWhenThatIsChosen() throws Exception {
        File a = photo("Holidays", 7, "a.jpg");
        hide(a, photo("Holidays", 7, "b.jpg"));
        Show_Hide_image_Gridview grid = grid();
        items(grid, 2).getChildAt(0).performClick();
        GalleryExample viewer = open(GalleryExample.class, next(grid));
        viewer.findViewById(R.id.savebtn).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirm dialog shows the photo's original path before any choice is made.
        assertEquals(a.getPath(), text(ask, R.id.pathname));
        // Choosing secondop sends the photo to ext/Gallery Vault instead of its old folder.
        ask.findViewById(R.id.secondop).performClick();
        ask.findViewById(R.id.utext).performClick();

        assertEquals("jpeg a.jpg", read(ext + "/Gallery Vault/a.jpg"));
        assertFalse(a.exists());
        assertEquals(1, rows().size());
        // The viewer stays open, with its pager on item 1 afterwards.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void viewerSaysSoWhenNeitherPlaceTakesThePhoto() throws Exception {
        hide(photo("Holidays", 7, "a.jpg"));
        // delete succeeds because hiding moved a.jpg out, leaving the folder empty; a plain file
        // then takes the folder's name, so the original place cannot take the photo.
        new File(ext, "Holidays").delete();
        FileUtils.writeStringToFile(new File(ext, "Holidays"), "now a file", "UTF-8");
        // A file named Gallery Vault blocks that second place too, so unhiding has nowhere to go.
        FileUtils.writeStringToFile(new File(ext, "Gallery Vault"), "a file too", "UTF-8");
        Show_Hide_image_Gridview grid = grid();
        items(grid, 1).getChildAt(0).performClick();
        GalleryExample viewer = open(GalleryExample.class, next(grid));
        viewer.findViewById(R.id.savebtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        assertEquals(viewer.getString(R.string.Unhide_failed_Tost), ShadowToast.getTextOfLatestToast());
        // On failure the row stays in the vault and the viewer stays open.
        assertEquals(1, rows().size());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void unhideFallsBackToGalleryVaultWhenTheOriginalPlaceIsGone() throws Exception {
        File a = photo("Holidays", 7, "a.jpg");
        hide(a);
        new File(ext, "Holidays").delete();
        // Only the original folder is blocked here, so the unhide is expected to land in Gallery
        // Vault.
        FileUtils.writeStringToFile(new File(ext, "Holidays"), "now a file", "UTF-8");
        Show_Hide_image_Gridview grid = grid();
        items(grid, 1).getChildAt(0).performLongClick();
        grid.findViewById(R.id.unhidetext).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        // The grid's unhide runs in the background; an empty hide table marks it done.
        await(() -> rows().isEmpty());
        assertEquals("jpeg a.jpg", read(ext + "/Gallery Vault/a.jpg"));
    }

    @Test
    public void tappingAPhotoWhoseVaultFileIsGoneShowsTheMissingFileDialog() throws Exception {
        hide(photo("Holidays", 7, "a.jpg"));
        // Removes only the vault copy; its database row stays, so the grid still lists it.
        new File(rows().get(0).getHiden_folder_path()).delete();
        Show_Hide_image_Gridview grid = grid();
        items(grid, 1).getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FileMissingDilog);
        // No activity is started and the grid stays open; only the missing-file dialog appears.
        assertNull(next(grid));
        assertFalse(grid.isFinishing());
    }

    @Test
    public void deletedPhotosGoToTheRecycleBin() throws Exception {
        hide(photo("Holidays", 7, "a.jpg"), photo("Holidays", 7, "b.jpg"));
        // Row 1 is taken to be the photo at grid position 1, which is the one deleted below.
        HidendataStore b = rows().get(1);
        Show_Hide_image_Gridview grid = grid();
        items(grid, 2).getChildAt(1).performLongClick();
        grid.findViewById(R.id.frambtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.utext).performClick();
        await(() -> rows().size() == 1);

        // The recycle bin table keeps the vault path, the folder type and the original path of
        // each deleted item.
        Cursor bin = new RecyleViewDataBase(app()).getReadableDatabase()
                .rawQuery("SELECT imagepath, foldertype, imageorignlpath FROM MALLOW_VALUT_RECYLEVIEWIMAGE", null);
        assertEquals(1, bin.getCount());
        bin.moveToFirst();
        assertEquals(b.getHiden_folder_path(), bin.getString(0));
        assertEquals("image", bin.getString(1));
        assertEquals(b.getImage_orignal_path(), bin.getString(2));
        // Deleting moves only the record; the vault file stays on disk for the recycle bin.
        assertTrue(new File(b.getHiden_folder_path()).exists());
    }

    @Test
    public void sharesSelectedPhotosAndTheAlarmRemovesTheCopies() throws Exception {
        hide(photo("Holidays", 7, "a.jpg"), photo("Holidays", 7, "b.jpg"));
        Show_Hide_image_Gridview grid = grid();
        RecyclerView list = items(grid, 2);
        list.getChildAt(0).performLongClick();
        list.getChildAt(1).performClick();
        grid.findViewById(R.id.sharebtn).performClick();
        // Peeking does not consume the started intent, so next(grid) below can still read it.
        await(() -> shadowOf(grid).peekNextStartedActivity() != null);

        Intent send = next(grid);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        // The shared URIs point at copies that hold the originals' marker text, read through their
        // file paths.
        assertEquals("jpeg a.jpg", read(streams.get(0).getPath()));
        assertEquals("jpeg b.jpg", read(streams.get(1).getPath()));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The cleanup alarm must be more than 59 × 60 × 1000 = 3,540,000 ms ahead.
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() > 59 * 60 * 1000);
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(streams.get(0).getPath()).exists());
        // Firing the alarm removes both the shared copy and the folder that held it.
        assertFalse(new File(streams.get(0).getPath()).getParentFile().exists());
    }

    @Test
    public void shareStopsAtTenPhotos() throws Exception {
        // Eleven hidden photos, one more than the share limit.
        for (int i = 0; i < 11; i++) hide(photo("Holidays", 7, i + ".jpg"));
        Show_Hide_image_Gridview grid = grid();
        ((RecyclerView) grid.findViewById(R.id.recyclerView)).getChildAt(0).performLongClick();
        // The test relies on chakebutton raising the selection past ten.
        grid.findViewById(R.id.chakebutton).performClick();
        grid.findViewById(R.id.sharebtn).performClick();
        assertEquals(grid.getString(R.string.can_not_send_more_then_10_image_V), ShadowToast.getTextOfLatestToast());
        // Over the limit only the toast shows; no share intent is started.
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    @Test
    public void photosSharedFromAnotherAppGoIntoTheVault() throws Exception {
        File a = photo("Holidays", 7, "a.jpg"), b = photo("Holidays", 7, "b.jpg");
        // Ids 1 and 2 are the media rows that photo inserted for a and b.
        ArrayList<Uri> streams = new ArrayList<>(Arrays.asList(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"),
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2")));
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        FromShareapp share = open(FromShareapp.class, send);
        await(() -> "Moved to the vault.".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(share.isFinishing());
        assertEquals(2, rows().size());
        assertFalse(a.exists());
        assertFalse(b.exists());
        // Row 1 is the second shared item, b.
        assertEquals("jpeg b.jpg", read(rows().get(1).getHiden_folder_path()));
    }

    @Test
    public void aSharedItemThatIsGoneCannotBeHidden() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/9"));
        FromShareapp share = open(FromShareapp.class, send);
        await(() -> "This file can't be hidden.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(share.isFinishing());
    }

    @Test
    public void aVideoSharedFromAnotherAppGoesIntoMyVideo() throws Exception {
        // photo writes the same "jpeg " marker for any name, so the video's vault copy reads "jpeg
        // clip.mp4".
        File clip = photo("Movies", 9, "clip.mp4");
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"));
        FromShareapp share = open(FromShareapp.class, send);
        await(() -> "Moved to the vault.".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(share.isFinishing());
        // Shared videos are stored as "video" rows in My Video, not in FOLDER.
        ArrayList<HidendataStore> videos = new Hide_and_Unhide_DB(app()).get_hidefiles("video", "My Video");
        assertEquals(1, videos.size());
        assertEquals(clip.getPath(), videos.get(0).getImage_orignal_path());
        assertEquals("jpeg clip.mp4", read(videos.get(0).getHiden_folder_path()));
        assertFalse(clip.exists());
    }
}
