/*
 * Drives the other-files grid of one private folder. Its rows come from Hide_and_Unhide_DB under
 * the other-files type and sit in the static OtherFilesUtility.hide_otherfiles_path list the
 * adapter shows. A long press or the edit item enters selection mode, whose unhide and delete bars
 * open a confirmation dialog leading to UNhide_servics. The add button's file chooser answers in
 * onActivityResult. There the picks are resolved to paths, queued in DataBaseUnlockapp and passed
 * to Copy_in_vid_Service. Both services call back into the static progress_dilog_Call methods, and
 * Back is refused while either progress dialog is open.
 */
package com.telterio.otherfiles;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renbeza.galleryview.GalleryExample;
import com.telterio.Show_h_video.Videoplayer_Activity;
import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.Copydilog;
import com.telterio.dilog.FilechooserDialog;
import com.telterio.dilog.OtherFiles_Detele_unhide_dialog;
import com.telterio.dilog.Unhide_progressdilog;
import com.telterio.image.Copy_in_vid_Service;
import com.telterio.image.UNhide_servics;
import com.telterio.sharedp.TimeAlarm;
import com.zalronia.gallerylock.games2play.R;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * The private-files grid of one folder: add files through a file chooser, unhide or delete the
 * selected ones, open one (images in the gallery pager, videos in the player, others in an outside
 * app through a share copy).
 */
public class Show_Hide_OthersFiles_Gridview extends AppCompatActivity implements Hide_OtherFiles_Adapter.ViewHolder.ClickListener {
    RecyclerView mRecyclerView;
    Hide_OtherFiles_Adapter mAdapter;
    /**
     * Static so the static progress_dilog_Call methods can read them. name keeps the folder for
     * restarts without extras (the progress dialogs' Done).
     */
    public static int selectedfilesize = 0;
    /**
     * name is the folder key for the database lookups, the copy and the dialogs; folderorignalname
     * only feeds the title.
     */
    public static String name = "";
    public static String folderorignalname = "";
    /**
     * Set in onCreate; the static progress methods and the dialogs built from here use it.
     */
    public static Show_Hide_OthersFiles_Gridview show_Hide_OthersFiles_Gridview;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * True in selection mode: taps toggle picks instead of opening files.
     */
    boolean islongpress = false;
    boolean allimagesel = false;
    RelativeLayout relativeLayout, counting_im_layout, relativeLayout_top;
    ImageView fabbutton, allImageSlected;
    TextView textcountimage;
    MenuItem editbutton;
    String Select_files = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_image_gridview);
        show_Hide_OthersFiles_Gridview = this;
        KillAllActivity.kill_activity(show_Hide_OthersFiles_Gridview);
        Bundle bundle = getIntent().getExtras();
        // Without extras, the folder name and title still held in the static fields are reused.
        if (bundle != null) {
            name = bundle.getString("FOLDERNAME");
            folderorignalname = bundle.getString("FOLDERORIGNALNAME");
        }
        Select_files = getResources().getString(R.string.Select_files_V);
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
        // Loaded here so NoImageIconshoe and the menu see the folder's files before onResume
        // rebuilds the adapter.
        OtherFilesUtility.hide_otherfiles_path = hide_and_Unhide_DB.get_hidefiles(OtherFilesUtility.Hiden_path_Type, name);

        relativeLayout = (RelativeLayout) findViewById(R.id.botomlayout);
        counting_im_layout = (RelativeLayout) findViewById(R.id.counting_im_layout);
        relativeLayout_top = (RelativeLayout) findViewById(R.id.toplayout);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Needs folderorignalname set above, since it shortens it for the title.
        actiobar();

        fabbutton = (ImageView) findViewById(R.id.fab);
        fabbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choise_file();
            }
        });
        View.OnClickListener unhide = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_dilog_Call(false);
            }
        };
        View.OnClickListener delete = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_dilog_Call(true);
            }
        };
        // Each action is bound to both its icon and its label.
        findViewById(R.id.savebtn).setOnClickListener(unhide);
        findViewById(R.id.unhidetext).setOnClickListener(unhide);
        findViewById(R.id.frambtn).setOnClickListener(delete);
        findViewById(R.id.deletetext).setOnClickListener(delete);
        // Files are not shared from this grid.
        findViewById(R.id.sharebtn).setVisibility(View.GONE);
        findViewById(R.id.shareteext).setVisibility(View.GONE);
        // Flips the select-all state first, then applies it to every cell and to the counter.
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allimagesel = !allimagesel;
                allImageSlected.setImageResource(allimagesel ? R.drawable.ck : R.drawable.corcleck);
                selecetallimage(allimagesel);
            }
        });
        // Checked once here; the empty-state views are not hidden again if files are added later.
        NoImageIconshoe();
    }

    public void setGridRecyclerView() {
        // Each call builds a new adapter, so any earlier selection is dropped.
        mAdapter = new Hide_OtherFiles_Adapter(show_Hide_OthersFiles_Gridview, OtherFilesUtility.hide_otherfiles_path, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The viewer may have unhidden or deleted a file meanwhile.
        if (!islongpress) {
            OtherFilesUtility.hide_otherfiles_path = hide_and_Unhide_DB.get_hidefiles(OtherFilesUtility.Hiden_path_Type, name);
            // Because rebuilding drops the selection, selection mode skips this step.
            setGridRecyclerView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit, menu);
        editbutton = menu.findItem(R.id.editbtn);
        editbutton.setVisible(OtherFilesUtility.hide_otherfiles_path.size() > 0 && !islongpress);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // In selection mode Home leaves it; otherwise it acts as Back.
                if (islongpress) {
                    selectmode(false);
                } else {
                    onBackPressed();
                }
                return true;
            case R.id.editbtn:
                // Edit enters selection mode with nothing picked.
                selectmode(true);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView title = (TextView) v.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) v.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.text);
        String short_name = folderorignalname;
        // Titles over 12 characters become their first 9 plus "...", 12 characters in all.
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }
        title.setText(short_name);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(v);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(show_Hide_OthersFiles_Gridview, actionBar);
    }

    @Override
    public void onItemClicked(int position) {
        // In selection mode a tap only toggles the cell and refreshes the counter.
        if (islongpress) {
            mAdapter.toggleSelection(position);
            setchake_unchake();
            return;
        }
        // Positions match this list because the adapter was built from it in setGridRecyclerView.
        HidendataStore hidendataStore = OtherFilesUtility.hide_otherfiles_path.get(position);
        // Type 0 opens the gallery pager, type 1 the video player, and any other type goes to an
        // outside app.
        int filetype = OtherFilesUtility.getFileType(hidendataStore.getImage_orignal_path());
        if (filetype == 0) {
            Intent intent = new Intent(this, GalleryExample.class);
            // Only this one file is passed, so the pager starts at position 0 under the
            // other-files folder name.
            intent.putExtra("IM_PO", 0);
            intent.putExtra("FOLDERNAME", "other_files_image");
            intent.putExtra("ImagePathHiden", hidendataStore.getHiden_folder_path());
            intent.putExtra("ImagePathOrignal", hidendataStore.getImage_orignal_path());
            startActivity(intent);
        } else if (filetype == 1) {
            Intent intent = new Intent(this, Videoplayer_Activity.class);
            intent.putExtra("videopo", -1000);
            intent.putExtra("HideVideoPath", hidendataStore.getHiden_folder_path());
            intent.putExtra("OrignalVideoPath", hidendataStore.getImage_orignal_path());
            startActivity(intent);
        } else {
            open_file(hidendataStore);
        }
    }

    @Override
    public boolean onItemLongClicked(int position) {
        if (!islongpress) {
            // A long press outside selection mode enters it and picks the pressed cell; inside
            // selection mode it does nothing but is still consumed.
            selectmode(true);
            mAdapter.toggleSelection(position);
            setchake_unchake();
        }
        return true;
    }

    private void selectmode(boolean on) {
        islongpress = on;
        int visibility = on ? View.VISIBLE : View.GONE;
        // The bottom action bar, the counter and the top bar show only in selection mode, while
        // the add button shows only outside it.
        relativeLayout.setVisibility(visibility);
        counting_im_layout.setVisibility(visibility);
        relativeLayout_top.setVisibility(visibility);
        fabbutton.setVisibility(on ? View.GONE : View.VISIBLE);
        // Null until the options menu has been created.
        if (editbutton != null) {
            editbutton.setVisible(!on);
        }
        // Each switch, on or off, starts from an empty selection and an unticked select-all.
        allimagesel = false;
        allImageSlected.setImageResource(R.drawable.corcleck);
        selecetallimage(false);
    }

    private void selecetallimage(boolean issel) {
        // Clearing first makes select-all independent of earlier picks; select-none stops here.
        mAdapter.clear_all_Selection();
        if (issel) {
            for (int i = 0; i < OtherFilesUtility.hide_otherfiles_path.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
            }
        }
        mAdapter.notifyDataSetChanged();
        textcountimage.setText(Select_files + "(" + mAdapter.getSelectedItemCount() + "/" + OtherFilesUtility.hide_otherfiles_path.size() + ")");
    }

    private void setchake_unchake() {
        // With 3 of 3 picked the tick shows checked; an empty folder gives 0 == 0 and also counts
        // as all.
        allimagesel = mAdapter.getSelectedItemCount() == OtherFilesUtility.hide_otherfiles_path.size();
        allImageSlected.setImageResource(allimagesel ? R.drawable.ck : R.drawable.corcleck);
        textcountimage.setText(Select_files + "(" + mAdapter.getSelectedItemCount() + "/" + OtherFilesUtility.hide_otherfiles_path.size() + ")");
    }

    /**
     * delete true moves the selected files to the recycle bin, false unhides them.
     */
    private void delete_dilog_Call(boolean delete) {
        // Stored statically as the total the unhide or delete progress dialog shows.
        selectedfilesize = mAdapter.getSelectedItemCount();
        if (selectedfilesize == 0) {
            Toast.makeText(getApplicationContext(), Select_files, Toast.LENGTH_LONG).show();
            return;
        }
        OtherFiles_Detele_unhide_dialog dialog = new OtherFiles_Detele_unhide_dialog(show_Hide_OthersFiles_Gridview, mAdapter, delete, name);
        // requestFeature must precede show, which installs the dialog's content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Lists the apps that supply files; the one picked answers in onActivityResult (request 0).
     */
    private void choise_file() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type, so every app that hands out content is listed.
        intent.setType("*/*");
        FilechooserDialog filechooserDialog = new FilechooserDialog(show_Hide_OthersFiles_Gridview, getPackageManager().queryIntentActivities(intent, 0));
        filechooserDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        filechooserDialog.show();
        filechooserDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with an OK result and data goes on; a cancelled pick returns quietly.
        if (requestCode != 0 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // A multi-pick arrives as ClipData, while a single pick may come only as the data URI, so
        // both are read.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        // The queue is emptied first so it holds only this pick.
        dataBaseUnlockapp.clear_allunlockapp();
        for (Uri uri : uris) {
            String path = getRealPathFromURI(uri);
            // URIs that resolve to no path are dropped, so three picks with one unresolved queue
            // two files.
            if (path != null) {
                dataBaseUnlockapp.insertApp_Data(path);
            }
        }
        // Counted from the queue rather than the URIs, so dropped picks don't count; with none
        // left the user gets a toast instead of a copy.
        selectedfilesize = dataBaseUnlockapp.getAllapps_lock_unlock().size();
        if (selectedfilesize > 0) {
            // The folder key name is the copy's destination.
            new Copy_in_vid_Service(show_Hide_OthersFiles_Gridview, "othersfiles", name);
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.This_file_cant_hide_V), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns a picked URI into a file path, or null when none is found.
     */
    private String getRealPathFromURI(Uri uri) {
        // file URIs carry the path themselves; others are asked for their DATA column, and the
        // result stays null when the cursor is null or empty.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String result = null;
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Opens a file that is neither image nor video in an outside app, through a copy under the
     * share folder (removed later by TimeAlarm).
     */
    private void open_file(HidendataStore hidendataStore) {
        try {
            // The copy is named after the file's original name, so the outside app sees the real
            // name and extension.
            File file = new File(Utility.sharepath + File.separator + ".Imageshare/" + new File(hidendataStore.getImage_orignal_path()).getName());
            // Copies the hidden file as it is into the share folder, creating the target or
            // overwriting it.
            FileUtils.copyFile(new File(hidendataStore.getHiden_folder_path()), file);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The receiving app gets the file through this FileProvider authority and a read
            // grant, not by raw path.
            intent.setDataAndType(FileProvider.getUriForFile(this, "com.zalronia.gallerylock.games2play.provider", file), type == null ? "*/*" : type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startCleanupAlarm();
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startCleanupAlarm() {
        Intent intent = new Intent(this, TimeAlarm.class);
        // The same request code and intent yield the same PendingIntent, so each call replaces the
        // earlier alarm instead of adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 1000 * 60 * 60 ms is one hour, counted from the latest call.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000 * 60 * 60), pendingIntent);
    }

    /**
     * Copy progress, called by Copy_in_vid_Service.
     */
    public static void progress_dilog_Call() {
        // Does nothing until this screen exists.
        if (show_Hide_OthersFiles_Gridview != null) {
            // Runs on the UI thread because the copy service may call from another thread.
            show_Hide_OthersFiles_Gridview.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Built with the copy service's current count and the queued total.
                    Copydilog copydilog = new Copydilog(show_Hide_OthersFiles_Gridview, Copy_in_vid_Service.filecopycount, selectedfilesize, "Otherfilesactivity");
                    // Cleared so onBackPressed refuses Back while this dialog is open.
                    Copydilog.onbackpresshandal = false;
                    copydilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    copydilog.show();
                    copydilog.setCanceledOnTouchOutside(false);
                    copydilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            });
        }
    }

    /**
     * Unhide / delete progress, called by UNhide_servics; pouptype "DELETE" or any other value for
     * unhide.
     */
    public static void progress_dilog_Call(final String pouptype) {
        // UNhide_servics calls this from its constructor, before its worker starts.
        if (show_Hide_OthersFiles_Gridview != null) {
            show_Hide_OthersFiles_Gridview.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Uses the unhide service's count and the total stored by delete_dilog_Call.
                    Unhide_progressdilog dialog = new Unhide_progressdilog(show_Hide_OthersFiles_Gridview, UNhide_servics.filecopycount, selectedfilesize, "Otherfilesactivity", pouptype);
                    // Cleared so Back stays refused while the unhide dialog is open.
                    Unhide_progressdilog.onbackpresshandal = false;
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Blocked while a copy or unhide dialog is up.
        if (Unhide_progressdilog.onbackpresshandal && Copydilog.onbackpresshandal) {
            super.onBackPressed();
        }
    }

    private void NoImageIconshoe() {
        // Decided on the list loaded in onCreate.
        if (OtherFilesUtility.hide_otherfiles_path.size() == 0) {
            ImageView noim_novideo_icon = (ImageView) findViewById(R.id.noim_novideo_icon);
            TextView no_im_v_text = (TextView) findViewById(R.id.no_im_v_text);
            noim_novideo_icon.setImageResource(R.drawable.noimageicon);
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_files_available_V));
        }
    }
}
