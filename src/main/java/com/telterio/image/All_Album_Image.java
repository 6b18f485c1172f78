/*
 * Builds the photo album list from the media store. One image query grouped by bucket gives one
 * row per album. Each row with a non-empty bucket name becomes a GalleryPhotoAlbum, and a second
 * query on its bucket id supplies its image count. onCreate fills the list and sets the adapter,
 * then shows the empty-state views if nothing was found, and finally sets up the toolbar.
 */
package com.telterio.image;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.adapter.GalleryAlbumAdapter;
import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.applock.KillAllActivity;
import com.telterio.model.GalleryPhotoAlbum;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;

/**
 * Lists the photo albums (one row per MediaStore image bucket, with its image count). Tapping one
 * opens Show_All_Album_Image.
 */
public class All_Album_Image extends AppCompatActivity {

    /**
     * Set in onCreate; Show_All_Album_Image finishes this screen through it once files are queued
     * for copying.
     */
    public static All_Album_Image all_Album_Image;
    /**
     * true shows the albums as a grid, false as a list.
     */
    public static boolean chakelayout = false;
    private ArrayList<GalleryPhotoAlbum> arrayListAlbums;
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albumgridview);
        all_Album_Image = this;
        KillAllActivity.kill_activity(this);
        arrayListAlbums = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Tells the recycler view that item changes never change its own size, so it can skip
        // re-measuring.
        mRecyclerView.setHasFixedSize(true);
        // Must run before NoImageIconshoe, which decides on the list's size.
        getImageList();
        NoImageIconshoe();
        actiobar();
    }

    private void getImageList() {
        final String[] PROJECTION_BUCKET = {
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATA};
        // Same trick as Videoes_Album_Activity: "WHERE (1) GROUP BY 1,(2)", one row per bucket.
        final String BUCKET_GROUP_BY = "1) GROUP BY 1,(2";
        // Puts the album with the most recent photo first.
        final String BUCKET_ORDER_BY = "MAX(datetaken) DESC";

        Cursor cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION_BUCKET, BUCKET_GROUP_BY, null, BUCKET_ORDER_BY);
        if (cur.moveToFirst()) {
            int bucketColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int dateColumn = cur.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
            int dataColumn = cur.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketIdColumn = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            do {
                String bucket = cur.getString(bucketColumn);
                // Rows with a null or empty bucket name are skipped, so such images appear in no
                // album.
                if (bucket != null && bucket.length() > 0) {
                    long bucketId = cur.getLong(bucketIdColumn);
                    GalleryPhotoAlbum album = new GalleryPhotoAlbum();
                    album.setBucketId(bucketId);
                    album.setBucketName(bucket);
                    album.setDateTaken(cur.getString(dateColumn));
                    album.setData(cur.getString(dataColumn));
                    // One extra query per album: three albums cost four queries in all.
                    album.setTotalCount(imageCountByAlbum(bucketId));
                    arrayListAlbums.add(album);
                }
            } while (cur.moveToNext());
        }
        cur.close();
        setLinearRecyclerView();
    }

    private int imageCountByAlbum(long bucketId) {
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                "bucket_id = \"" + bucketId + "\"", null, null);
        if (c == null) {
            return 0;
        }
        // The number of rows matching the bucket id is the album's image count.
        int count = c.getCount();
        c.close();
        return count;
    }

    public void setLinearRecyclerView() {
        // The adapter receives chakelayout and the recycler view, while the layout manager set
        // here is linear whatever the flag.
        mRecyclerView.setAdapter(new GalleryAlbumAdapter(this, getApplicationContext(), arrayListAlbums, chakelayout, mRecyclerView));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like Back.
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
        View view = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textview = (TextView) view.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.imageicon);
        textview.setText(getResources().getString(R.string.Select_Images_V));
        // Setting the options to the custom view alone clears the others, so the next two calls
        // turn home and up back on.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(view);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(this, actionBar);
    }

    private void NoImageIconshoe() {
        // Checked once, in onCreate, so the empty-state views are only ever shown, never hidden
        // again.
        if (arrayListAlbums.size() == 0) {
            ImageView noim_novideo_icon = (ImageView) findViewById(R.id.noim_novideo_icon);
            TextView no_im_v_text = (TextView) findViewById(R.id.no_im_v_text);
            noim_novideo_icon.setImageResource(R.drawable.noimageicon);
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_Images_available_V));
        }
    }
}
