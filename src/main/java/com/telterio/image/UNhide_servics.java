/*
 * Runs one unhide or recycle-bin pass over hidden items on a background thread while a progress
 * dialog shows. The constructor maps the mode to a media type and a preference key, marks the run
 * active, opens the matching grid's progress dialog and starts the worker. The worker reads the
 * saved positions and the folder's rows. It handles the items one by one until the list ends or
 * the dialog's cancel clears Unhide_progressdilog.iscopy, and reports each step to the dialog.
 */
package com.telterio.image;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.renbeza.recyleview.RecyleViewDataBase;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.dilog.Unhide_progressdilog;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Unhides, or moves to the recycle bin, the items a grid's dialog selected. The dialog saved their
 * positions in the grid's own preferences; they index the folder's rows of that media type.
 * Modes: "unhideimage"/"deleteimage", "unhide_Image"/"deletevideo" (videos),
 * "unhide_OTHER"/"delete_OTHERFiles".
 */
public class UNhide_servics {

    /**
     * Items done so far in the current run; set back to 0 when the run ends.
     */
    public static int filecopycount = 0;

    Activity ac;
    String _foldername;
    String mediatype;
    String positionkey;
    /**
     * True for the three delete modes; the item then gets a recycle-bin record instead of being
     * restored to its original path.
     */
    boolean isdelete;

    public UNhide_servics(Activity activity, String mode, String foldername) {
        ac = activity;
        _foldername = foldername;
        isdelete = mode.equalsIgnoreCase("deleteimage") || mode.equalsIgnoreCase("deletevideo")
                || mode.equalsIgnoreCase("delete_OTHERFiles");
        if (mode.equalsIgnoreCase("unhideimage") || mode.equalsIgnoreCase("deleteimage")) {
            mediatype = "image";
            positionkey = "positionsave";
        } else if (mode.equalsIgnoreCase("unhide_Image") || mode.equalsIgnoreCase("deletevideo")) {
            mediatype = "video";
            positionkey = "positionsave_videounhide";
        } else {
            // Every mode not matched above, the other-files pair included, is treated as other
            // files.
            mediatype = OtherFilesUtility.Hiden_path_Type;
            positionkey = OtherFilesUtility.Unhide_seected_file_possition;
        }
        // Cleared by the progress dialog's cancel; checked before each item.
        Unhide_progressdilog.iscopy = true;
        // Shown before the worker starts, while filecopycount is still 0 from the last run.
        showdilog();
        unhide_delete();
    }

    private void unhide_delete() {
        // A no-argument Handler binds to the calling thread's looper, so the constructor must run
        // on a thread with one, such as the UI thread; the count reset then runs there.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                filecopycount = 0;
            }
        };
        final ArrayList<Integer> positions = readIntArrayPrefs(positionkey);
        // Read before any row is removed, so the positions still index the list the grid showed.
        final ArrayList<HidendataStore> items = new Hide_and_Unhide_DB(ac).get_hidefiles(mediatype, _foldername);

        new Thread() {
            public void run() {
                try {
                    Image_Video_Copy image_video_copy = new Image_Video_Copy();
                    Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(ac);
                    RecyleViewDataBase recyleViewDataBase = new RecyleViewDataBase(ac);
                    // Cancel takes effect between items; the item in progress is finished first.
                    for (int i = 0; i < positions.size() && Unhide_progressdilog.iscopy; i++) {
                        // Saved positions 2 and 5 handle the folder's third and sixth rows.
                        HidendataStore item = items.get(positions.get(i));
                        String hide_path = item.getHiden_folder_path();
                        String orignal_path = item.getImage_orignal_path();
                        if (isdelete) {
                            recyleViewDataBase.insertApp_Data(hide_path, mediatype, orignal_path);
                            // The hidden-files row is removed only after the recycle-bin record is
                            // written.
                            hide_and_Unhide_DB.remove(hide_path);
                        } else if (mediatype.equals("image")) {
                            image_video_copy.Unhide_Image(hide_path, orignal_path, ac, true);
                        } else if (mediatype.equals("video")) {
                            image_video_copy.Unhide_video(hide_path, orignal_path, ac);
                        } else {
                            image_video_copy.Unhide_otherfiles(hide_path, orignal_path, ac);
                        }
                        filecopycount++;
                        // Passes the total and the done count, for example 2 of 3 after the second
                        // item.
                        Unhide_progressdilog.updatetext(positions.size(), filecopycount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    handler.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    private void showdilog() {
        // A nonzero count means a run is still going, so no second dialog is opened.
        if (filecopycount != 0) {
            return;
        }
        String pouptype = isdelete ? "DELETE" : "UNHIDE";
        if (mediatype.equals("image")) {
            Show_Hide_image_Gridview.progress_dilog_Call(pouptype);
        } else if (mediatype.equals("video")) {
            Show_Hide_Video_Gridview.progress_dilog_Call(pouptype);
        } else {
            Show_Hide_OthersFiles_Gridview.progress_dilog_Call(pouptype);
        }
    }

    /**
     * Reads the "2,5,9," list the dialog saved in the grid's preferences.
     */
    private ArrayList<Integer> readIntArrayPrefs(String name) {
        // getPreferences is per activity, so ac must be the grid that saved the positions; a
        // missing key gives an empty list and the run handles no items.
        String savedString = ac.getPreferences(Context.MODE_PRIVATE).getString(name, "");
        StringTokenizer st = new StringTokenizer(savedString, ",");
        ArrayList<Integer> result = new ArrayList<>();
        while (st.hasMoreTokens()) {
            result.add(Integer.parseInt(st.nextToken()));
        }
        return result;
    }
}
