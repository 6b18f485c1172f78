/*
 * Receives files shared from other apps and hands each one to Image_Video_Copy to be moved into
 * the default image or video folder. onCreate first makes sure both default folder rows exist in
 * FolderNmaeDatabase. It then reads the intent's action and routes a single stream to
 * AsyncTaskRunner_single, or a list of streams to AsyncTaskRunner_mulltipal. Both tasks turn each
 * content Uri into a file path, classify it by the MIME type guessed from its name, and copy it in
 * the background; they then show a result toast and finish the activity. The static fromShareapp
 * reference lets the tasks and dialogs reach this activity's UI thread and strings.
 */
package com.telterio.fromshare;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.Toast;

import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.dilog.Copydilog;
import com.telterio.dilog.Takevideo_Hide_Dilog;
import com.telterio.image.Image_Video_Copy;
import com.telterio.settings.Launcheractivity;
import com.zalronia.gallerylock.games2play.R;

import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;

public class FromShareapp extends Activity {
    /**
     * Set in onCreate before any task starts; the tasks use it to post to the UI thread and to
     * load localized strings.
     */
    static FromShareapp fromShareapp;
    Image_Video_Copy image_Video_Copy;
    Uri imageUri;
    /**
     * Names of the folders that shared images and videos go into; each is also passed as both
     * arguments naming the folder row created in onCreate.
     */
    String image_f_name = "My Image", video_f_name = "My Video";
    FolderNmaeDatabase folderNmaeDatabase;
    Takevideo_Hide_Dilog takevideo_Hide_Dilog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transpraint);
        image_Video_Copy = new Image_Video_Copy();
        folderNmaeDatabase = new FolderNmaeDatabase(getApplicationContext());
        Intent intent = getIntent();
        action = intent.getAction();
        String type = intent.getType();
        fromShareapp = FromShareapp.this;
        // Each default folder row is created only when missing, so opening the share target again
        // never adds a duplicate.
        if (!folderNmaeDatabase.is_folder_name_avlable("imagefolder", image_f_name)) {
            folderNmaeDatabase.insertApp_Data(image_f_name, image_f_name, "imagefolder");
        }
        if (!folderNmaeDatabase.is_folder_name_avlable("videofolder", video_f_name)) {
            folderNmaeDatabase.insertApp_Data(video_f_name, video_f_name, "videofolder");
        }

        // Because && binds tighter than ||, a single send is accepted whatever its type, while a
        // multiple send also needs a non-null type.
        if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            get_shareing_file(intent);
        }
    }

    /**
     * Asks the content resolver for the DATA column of the Uri. If the query gives no cursor, the
     * Uri's own path is used. If there is no row or no such column, null is returned, and callers
     * treat null as a file that cannot be hidden. An IllegalStateException during the query also
     * ends in null.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result = null;
        try {
            Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
            if (cursor == null) {
                result = contentURI.getPath();
            } else {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (cursor.moveToFirst() && idx != -1) {
                    result = cursor.getString(idx);
                }
                cursor.close();
            }
        } catch (java.lang.IllegalStateException e) {
            System.out.println();
        }

        return result;
    }

    String action;
    ArrayList<Uri> filesListTemp;

    private void get_shareing_file(Intent intent) {
        if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            filesListTemp = new ArrayList<Uri>();
            // The list is read from this activity's own intent, and total_file_tocopy is fixed
            // from its size so the progress dialog can show count/total.
            filesListTemp = getIntent().getExtras()
                    .getParcelableArrayList(Intent.EXTRA_STREAM);
            total_file_tocopy = filesListTemp.size();
            new AsyncTaskRunner_mulltipal().execute("");
        } else {
            try {
                imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                new AsyncTaskRunner_single().execute("");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Moves one shared file. doInBackground returns "error" only when no path can be resolved. An
     * IOException from copying is printed and still reported as "ok", and a path that is neither
     * image nor video is skipped and also reported as "ok".
     */
    public class AsyncTaskRunner_single extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... params) {
            try {
                String paString = getRealPathFromURI(imageUri);
                if (paString == null) {
                    return "error";
                }
                if (isImageFile(paString)) {
                    image_Video_Copy.Hide_Image(paString, getApplicationContext(), image_f_name);
                    fromShareapp.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }

                    });
                } else if (isVideoFile(paString)) {
                    image_Video_Copy.Hide_videoe(paString, getApplicationContext(), video_f_name);

                    fromShareapp.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String result) {

            if (result.equalsIgnoreCase("ok")) {
                takevideo_Hide_Dilog.dismiss();
                finish();
                // Set back to true so a later single task in this activity shows the wait dialog
                // again.
                show_dilog = true;
                Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(fromShareapp, R.string.Moved_to_Gallery_Lock_V), Toast.LENGTH_SHORT).show();
            } else if (result.equalsIgnoreCase("error")) {
                takevideo_Hide_Dilog.dismiss();
                finish();
                show_dilog = true;
                Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(fromShareapp, R.string.This_file_cant_hide_V), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            // The wait dialog is created here, and onPostExecute dismisses it once the copy
            // finishes.
            if (show_dilog) {
                show_dilog = false;
                Take_video_dilog();
            }
        }

    }

    /**
     * Classifies by file name only, because URLConnection guesses the MIME type from the
     * extension. For example, "a.jpg" gives "image/jpeg" and returns true, while a name with no
     * known extension gives null and returns false, as does a null path.
     */
    public static boolean isImageFile(String path) {
        boolean ischeck = false;
        if (path != null) {
            String mimeType = URLConnection.guessContentTypeFromName(path);
            if (mimeType != null && mimeType.indexOf("image") == 0) {
                ischeck = true;
            } else {
                ischeck = false;
            }
        }
        return ischeck;
    }

    /**
     * Same rule as isImageFile, but it requires a MIME type that starts with "video".
     */
    public static boolean isVideoFile(String path) {
        boolean ischeck = false;
        if (path != null) {
            String mimeType = URLConnection.guessContentTypeFromName(path);
            if (mimeType != null && mimeType.indexOf("video") == 0) {
                ischeck = true;
            } else {
                ischeck = false;
            }
        }
        return ischeck;
    }

    /**
     * filecopycount counts the files resolved so far and feeds the progress text;
     * total_file_tocopy is the size of the shared list.
     */
    int filecopycount = 0, total_file_tocopy = 0;

    /**
     * Moves the shared files in list order and checks Fromshare_Copydilog.iscopy before each one,
     * so a cancel from the dialog stops the loop at the next file. The first Uri that cannot be
     * resolved ends the whole batch with "error", and the files after it are not copied.
     */
    public class AsyncTaskRunner_mulltipal extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            try {


                for (int i = 0; i < filesListTemp.size(); i++) {
                    if (Fromshare_Copydilog.iscopy) {
                        String paString = getRealPathFromURI(filesListTemp.get(i));
                        if (paString == null) {
                            return "error";
                        }

                        // The dialog is updated after each copy. With 3 files it reads 1/3 (33%),
                        // 2/3 (66%), then 3/3 (100%), and when the two counts are equal it
                        // finishes the activity.
                        filecopycount++;

                        if (isImageFile(paString)) {
                            image_Video_Copy.Hide_Image(paString, getApplicationContext(), image_f_name);
                        } else if (isVideoFile(paString)) {
                            image_Video_Copy.Hide_videoe(paString, getApplicationContext(), video_f_name);
                        }
                        Fromshare_Copydilog.updatetext(total_file_tocopy, filecopycount);
                    } else {
                        // copying was cancelled from the dialog
                        if (filesListTemp != null) {
                            filesListTemp.clear();
                        }
                        return "ok";
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String result) {

            if (result.equalsIgnoreCase("ok")) {
                Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(fromShareapp, R.string.Moved_to_Gallery_Lock_V), Toast.LENGTH_SHORT).show();
                // Restores the static flag so a later share does not start out already cancelled.
                Fromshare_Copydilog.iscopy = true;
                finish();
            } else if (result.equalsIgnoreCase("error")) {
                Fromshare_Copydilog.iscopy = true;
                finish();
                Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(fromShareapp, R.string.This_file_cant_hide_V), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            // Opens the progress dialog only while nothing has been counted yet.
            if (filecopycount == 0) {
                progress_dilog_Call();
            }
        }


    }

    /**
     * Builds the progress dialog with the current count and total. The no-title feature is
     * requested before show(), because Android needs it before content is added, and the
     * transparent background is set afterwards.
     */
    private void progress_dilog_Call() {
        if (fromShareapp != null) {
            Fromshare_Copydilog copydilog = new Fromshare_Copydilog(fromShareapp, filecopycount, total_file_tocopy);
            Copydilog.onbackpresshandal = false;
            copydilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            copydilog.show();
            copydilog.setCanceledOnTouchOutside(false);
            copydilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        }
    }

    /**
     * True while no single-file wait dialog is open; onPreExecute clears it and onPostExecute sets
     * it again.
     */
    boolean show_dilog = true;

    /**
     * Shows the single-file wait dialog, which ignores touches outside it; AsyncTaskRunner_single
     * dismisses it when the copy ends.
     */
    private void Take_video_dilog() {
        takevideo_Hide_Dilog = new Takevideo_Hide_Dilog(FromShareapp.this);
        takevideo_Hide_Dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        takevideo_Hide_Dilog.show();
        takevideo_Hide_Dilog.setCanceledOnTouchOutside(false);
        takevideo_Hide_Dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }
}
