/*
 * Lets the user type a name that creates a new video folder or renames an existing one, and
 * records it through FolderNmaeDatabase under the "videofolder" category. The one-argument
 * constructor gives create mode; the three-argument one gives rename mode when its folder name is
 * non-empty, in which case the field is prefilled and the dialog retitled. On confirm the name is
 * checked for being empty and for already existing, written to the database, and passed to the
 * album screen's static instance so that it can refresh its adapter. The keyboard is closed and
 * the dialog dismissed after every confirm.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.zalronia.gallerylock.games2play.R;

public class VideoFolderMakerDilog extends Dialog implements android.view.View.OnClickListener {
    public Activity activity;
    public Dialog d;
    public TextView canceltext;
    public TextView unhidetext;
    public TextView orgnalpathtextview;
    public TextView titlename;
    EditText editText;
    /**
     * Empty means create mode; the three-argument constructor sets it to the folder's current
     * name.
     */
    String renamefolder = "";
    /**
     * Passed unchanged as the second argument to renamefolder.
     */
    String rename_no_ch = "";
    FolderNmaeDatabase folderNmaeDatabase;

    public VideoFolderMakerDilog(Activity a) {
        super(a);
        activity = a;
        folderNmaeDatabase = new FolderNmaeDatabase(activity);
    }

    public VideoFolderMakerDilog(Activity a, String foldername, String nochanfe) {
        super(a);
        activity = a;
        renamefolder = foldername;
        rename_no_ch = nochanfe;
        folderNmaeDatabase = new FolderNmaeDatabase(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_dilog);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        titlename = (TextView) findViewById(R.id.foldertitlename);
        editText = (EditText) findViewById(R.id.foldernametext);
        // A rename dialog built with an empty foldername falls back to create mode.
        if (!renamefolder.equalsIgnoreCase("")) {
            editText.setText("" + renamefolder);
            titlename.setText(activity.getString(R.string.Rename_V));
            unhidetext.setText(activity.getString(R.string.Rename_V));
        }
        // The keyboard opens as soon as the dialog is built, and both buttons close it again.
        Keyboard_Hide_Unhide.open_keyBoard(activity, editText);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
                dismiss();
                break;
            case R.id.utext:
                if (renamefolder.equalsIgnoreCase("")) {
                    // The name is not trimmed, so a name made only of spaces passes this check.
                    if (!editText.getText().toString().equalsIgnoreCase("")) {
                        // A true result is treated as the name already being in use and blocks the
                        // insert; the check covers only the "videofolder" category.
                        if (!folderNmaeDatabase.is_folder_name_avlable("videofolder", "" + editText.getText().toString())) {
                            // The creation time is stored as a string of milliseconds since the
                            // epoch.
                            folderNmaeDatabase.insertApp_Data("" + editText.getText().toString(), "" + System.currentTimeMillis(), "videofolder");
                            // false tells the album screen that a folder was added; the rename
                            // path passes true.
                            Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_Add_folder("" + editText.getText().toString(), false);
                        } else {
                            Toast.makeText(activity, "" + activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "" + activity.getResources().getString(R.string.EnterFolderNametoCreate_Toast_V), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (editText.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(activity, "" + activity.getResources().getString(R.string.Folder_rename_cant_empty_Toast_V), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!folderNmaeDatabase.is_folder_name_avlable("videofolder", "" + editText.getText().toString())) {
                            folderNmaeDatabase.renamefolder(editText.getText().toString(), rename_no_ch, "videofolder");
                            Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_Add_folder("" + editText.getText().toString(), true);
                        } else {
                            Toast.makeText(activity, "" + activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Runs after every confirm outcome, including the error toasts, so a rejected name
                // also closes the dialog and the user must open it again.
                Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
                dismiss();
            default:
                break;
        }
    }
}
