/*
 * Shows the photos of one media bucket in a grid, where the user picks several and queues them for
 * hiding. onCreate reads the bucket from its extras and loads its photos into the shared
 * Utility.cursorData list. The adapter's selected positions index that list. The add button writes
 * each picked path into the DataBaseUnlockapp queue, closes the album list and hands off to
 * Copy_in_vid_Service. That service then calls progress_dilog_Call, and Back is refused while the
 * resulting dialog is up.
 */
package com.telterio.image;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.oblanix.utils.MediaType;
import com.oblanix.utils.Utils;
import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.Copydilog;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the photos of one media bucket in a grid so several can be picked. The add button queues
 * their paths in DataBaseUnlockapp and starts Copy_in_vid_Service into the open image folder.
 */
public class Show_All_Album_Image extends AppCompatActivity implements ImageAdapter.ViewHolder.ClickListener {

    private ImageAdapter mAdapter;
    RecyclerView mRecyclerView;
    String foldername;
    long folderid;
    TextView textcountimage;
    ImageView allImageSlected;
    /**
     * Mirrors the select-all tick; flipped by its click and recomputed after each single toggle.
     */
    boolean allimagesel = false;
    String Select_Images = "";
    /**
     * Number of picked files, shown as the total of the progress dialog.
     */
    public static int selectedfilesize = 0;
    /**
     * Set in onCreate so the static progress_dilog_Call can reach this screen.
     */
    public static Show_All_Album_Image show_All_Album_Image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_album_image);
        show_All_Album_Image = this;
        KillAllActivity.kill_activity(show_All_Album_Image);
        // Empties the path queue on entry so rows left from an earlier pick are not copied again.
        new DataBaseUnlockapp(getApplicationContext()).clear_allunlockapp();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);

        // Put by GalleryAlbumAdapter.
        Bundle bundle = getIntent().getExtras();
        foldername = bundle.getString("FOLDERNAME");
        folderid = bundle.getLong("FOLDER_ID");
        Select_Images = getResources().getString(R.string.Select_Images_V);
        // Must run before initImages, which writes the counter into the textcountimage found here.
        image_selected_layout();
        initImages(folderid);

        Button add_imagebutton = (Button) findViewById(R.id.addbuton);
        add_imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
                List<Integer> selected = mAdapter.getSelectedItems();
                // Kept static as the copy dialog's total; for three picks it is 3.
                selectedfilesize = selected.size();
                // Cleared again before inserting, so the queue holds exactly this selection.
                dataBaseUnlockapp.clear_allunlockapp();
                if (selectedfilesize != 0) {
                    for (int j = 0; j < selected.size(); j++) {
                        // Selected positions index Utility.cursorData, the list initImages handed
                        // to the adapter.
                        dataBaseUnlockapp.insertApp_Data(Utility.cursorData.get(selected.get(j)).getPath());
                    }
                    if (All_Album_Image.all_Album_Image != null) {
                        // Finishes the album list too, so that screen is not returned to
                        // afterwards.
                        All_Album_Image.all_Album_Image.finish();
                    }
                    // The target folder is the one the image grid last opened, read from its
                    // static name.
                    new Copy_in_vid_Service(Show_All_Album_Image.this, "image", Show_Hide_image_Gridview.name);
                } else {
                    Toast.makeText(getApplicationContext(), Select_Images, Toast.LENGTH_SHORT).show();
                }
            }
        });
        actiobar();
    }

    private void initImages(long bucket_id) {
        String selection = MediaStore.Images.Media.BUCKET_ID + " = \"" + bucket_id + "\"";
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // Replaced on each load; the adapter, the add button and the select-all code all read this
        // shared list.
        Utility.cursorData = new ArrayList<>();
        if (cursor != null) {
            Utility.cursorData.addAll(Utils.extractMediaList(cursor, MediaType.PHOTO));
            cursor.close();
        }
        mAdapter = new ImageAdapter(show_All_Album_Image, Utility.cursorData, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
        // For a bucket of 40 photos the counter starts as the Select_Images text followed by
        // (0/40).
        textcountimage.setText(Select_Images + "(0/" + Utility.cursorData.size() + ")");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        String short_name = foldername;
        // Names longer than 12 characters keep their first 9 plus "...", so a 15-character name
        // shows as 12 characters; one of exactly 12 is left whole.
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }
        textView.setText(short_name);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(customNav);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(show_All_Album_Image, actionBar);
    }

    @Override
    public void onItemClicked(int position) {
        mAdapter.toggleSelection(position);
        setchake_unchake();
    }

    @Override
    public boolean onItemLongClicked(int position) {
        // Returning false leaves the long press unconsumed; it has no action here.
        return false;
    }

    private void selecetallimage(boolean isall) {
        // Starting from no selection makes the result independent of what was picked before.
        mAdapter.clear_all_Selection();
        if (isall) {
            for (int i = 0; i < Utility.cursorData.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
            }
        }
        // Refreshes every cell, since many selection marks may have changed at once.
        mAdapter.notifyDataSetChanged();
        textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
    }

    private void setchake_unchake() {
        // With 5 of 5 picked the tick shows checked, with 4 of 5 unchecked; an empty bucket gives
        // 0 == 0, so it also shows checked.
        allimagesel = mAdapter.getSelectedItemCount() == Utility.cursorData.size();
        allImageSlected.setImageResource(allimagesel ? R.drawable.ck : R.drawable.corcleck);
        textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size() + ")");
    }

    /**
     * Called by Copy_in_vid_Service from the UI thread or any other: shows the copy progress.
     */
    public static void progress_dilog_Call() {
        // Does nothing before this screen has been created.
        if (show_All_Album_Image != null) {
            // The dialog must be built on the UI thread, whichever thread made this call.
            show_All_Album_Image.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Copydilog copydilog = new Copydilog(show_All_Album_Image, Copy_in_vid_Service.filecopycount, selectedfilesize, "imageactivity");
                    // Set false here; onBackPressed reads it, so Back is ignored until it turns
                    // true again.
                    Copydilog.onbackpresshandal = false;
                    // requestFeature has to come before show, which installs the dialog's content.
                    copydilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    copydilog.show();
                    copydilog.setCanceledOnTouchOutside(false);
                    copydilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Blocked while the copy dialog is up.
        if (Copydilog.onbackpresshandal) {
            super.onBackPressed();
        }
    }

    private void image_selected_layout() {
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allimagesel = !allimagesel;
                allImageSlected.setImageResource(allimagesel ? R.drawable.ck : R.drawable.corcleck);
                selecetallimage(allimagesel);
            }
        });
    }
}
