/*
 * Lists the device's video folders from MediaStore, one row per bucket, with the folder holding
 * the most recent video first. getVideoList runs one grouped query and builds a VideoAlbum for
 * each named bucket, taking its video count from a second query. It then installs the adapter.
 * NoImageIconshoe reads the finished list, so it must run after getVideoList; it shows an
 * empty-gallery icon and text when no album was found.
 */
package com.telterio.video;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.applock.KillAllActivity;
import com.telterio.settings.Launcheractivity;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;

public class Videoes_Album_Activity extends AppCompatActivity {

    private Cursor mVideoCursor = null;
    private VideoAlbumAdapter videoAlbumAdapter;
    private ArrayList<VideoAlbum> arrayListAlbums;
    RecyclerView mRecyclerView;
    public static Videoes_Album_Activity videoes_Album_Activity;

    static {
        // Turns on vector drawable loading from resources for the whole process once this class is
        // loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albumgridview);
        videoes_Album_Activity=this;
        KillAllActivity.kill_activity(videoes_Album_Activity);
        arrayListAlbums=new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // setHasFixedSize lets the RecyclerView skip re-measuring itself when adapter contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        Display display = videoes_Album_Activity.getWindowManager().getDefaultDisplay();
        int i = (int) (1.5 * display.getHeight() / 100.0);
        getVideoList();
        NoImageIconshoe();
        actiobar();
    }

    private void getVideoList() {
        // Column order matters: BUCKET_ID and BUCKET_DISPLAY_NAME are the first and second
        // columns, which the GROUP BY below names by position.
        final String[] PROJECTION_BUCKET = {
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DATA};

        // The resolver wraps a selection in parentheses, so this becomes WHERE (1) GROUP BY 1,(2),
        // giving one row per bucket id and name.
        final String BUCKET_GROUP_BY =
                "1) GROUP BY 1,(2";
        // Orders the groups by their newest date_taken, so the folder with the latest video comes
        // first.
        final String BUCKET_ORDER_BY = "MAX(datetaken) DESC";

        Cursor cur = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                PROJECTION_BUCKET,
                BUCKET_GROUP_BY,
                null,
                BUCKET_ORDER_BY);
        Log.v("ListingImages", " query count=" + cur.getCount());

        if (cur.moveToFirst()) {
            String bucket;
            String date;
            String data;
            long bucketId;
            // Column indexes are looked up once, before the loop, since they are the same for
            // every row.
            int bucketColumn = cur.getColumnIndex(
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME);

            int dateColumn = cur.getColumnIndex(
                    MediaStore.Video.Media.DATE_TAKEN);

            int dataColumn = cur.getColumnIndex(MediaStore.Video.Media.DATA);

            int bucketIdColumn = cur.getColumnIndex(
                    MediaStore.Video.Media.BUCKET_ID);

            do {
                // Get the field values
                bucket = cur.getString(bucketColumn);
                date = cur.getString(dateColumn);
                data = cur.getString(dataColumn);
                bucketId = cur.getInt(bucketIdColumn);
                // Buckets with a null or empty display name get no album.
                if (bucket != null && bucket.length() > 0) {
                    VideoAlbum album=new VideoAlbum();
                    album.setBucketId(bucketId);
                    album.setBucketName(bucket);
                    album.setDateTaken(date);
                    album.setData(data);
                    // Costs one extra query per album.
                    album.setTotalCount(videoCountByAlbum(bucketId));
                    arrayListAlbums.add(album);
                    Log.v("ListingImages", " bucket=" + bucket
                            + "  date_taken=" + date
                            + "  _data=" + data
                            + " bucket_id=" + bucketId);
                }
            } while (cur.moveToNext());
        }
        cur.close();
        setLinearRecyclerView();
    }
    /**
     * Returns how many videos have this bucket_id, or 0 on no match or any exception.
     */
    private int videoCountByAlbum(long bucketId){
        try{
            String searchParams="bucket_id = \"" + bucketId + "\"";
            // The cursor is held in a field and closed on both branches before the method returns.
            mVideoCursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    searchParams,
                    null,
                    MediaStore.Video.Media.DATE_TAKEN + " DESC");

            if(mVideoCursor.getCount()>0){
                int count=mVideoCursor.getCount();
                mVideoCursor.close();
                return count;
            }else{
                mVideoCursor.close();
            }
        }catch (Exception e){e.printStackTrace();}
        return 0;
    }

    public void setLinearRecyclerView() {

        // The adapter is handed arrayListAlbums after it has been filled, so it starts with every
        // album.
        videoAlbumAdapter = new VideoAlbumAdapter(getApplicationContext(), arrayListAlbums,false,mRecyclerView);
        mRecyclerView.setAdapter(videoAlbumAdapter);
      // A LinearLayoutManager lays the albums out as a vertical list.
      mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back; other items fall through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        LayoutInflater mInflater = LayoutInflater.from(this);

        View view = mInflater.inflate(R.layout.actionbar_layout_for_all, null);

        final TextView textview = (TextView) view.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.videoicon);
        String title=Launcheractivity.getallstring(videoes_Album_Activity, R.string.Add_Video_V);
        // Same title rule as the help screen: a title over 12 characters shows its first 9 plus
        // "...", so a 14-character title becomes 12 characters.
        if(title.length()>12){
            textview.setText(Launcheractivity.getallstring(videoes_Album_Activity, R.string.Add_Video_V).substring(0,9)+"...");}
        else{
            textview.setText(Launcheractivity.getallstring(videoes_Album_Activity, R.string.Add_Video_V));}

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); //Showing the custom view

        getSupportActionBar().setCustomView(view);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setDisplayHomeAsUpEnabled(true);

        // Status bar and action bar coloring is left to ActionbarStatusbarcolor.
        ActionbarStatusbarcolor.StatusbarColor(videoes_Album_Activity,getSupportActionBar());

    }
    private void NoImageIconshoe(){
        ImageView noim_novideo_icon=(ImageView)findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text=(TextView)findViewById(R.id.no_im_v_text);
        // Only shows the empty state; when albums exist, both views stay at their layout
        // visibility.
        if(arrayListAlbums.size()==0){
            noim_novideo_icon.setImageResource(R.drawable.noimageicon);
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_Video_in_gallery_V));
        }

    }

}
