/*
 * Shows every video of one MediaStore bucket as a selectable grid and hands the chosen files to a
 * copy step. onCreate reads the bucket id and name from the launching Intent, queries the video
 * provider, stores the result in the shared Utility.cursorData list and binds a VideoAdapter over
 * that same list, so adapter positions index straight into it. Taps and the select-all icon change
 * the adapter's selection and refresh the "(selected/total)" counter. The add button writes each
 * selected path into DataBaseUnlockapp and creates a Copy_in_vid_Service. progress_dilog_Call
 * shows a Copydilog through the static instance and clears the flag that onBackPressed checks.
 */
package com.telterio.video;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.oblanix.utils.MediaType;
import com.oblanix.utils.Utils;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.Copydilog;
import com.telterio.image.Copy_in_vid_Service;
import com.telterio.model.MediaObject;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Launcheractivity;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's ClickListener, so each cell tap arrives here as an adapter position.
 */
public class Show_All_Album_Video extends AppCompatActivity implements VideoAdapter.ViewHolder.ClickListener {

    private VideoAdapter mAdapter;
    private Cursor mVideoCursor = null;
    public Cursor mPhotoCursor = null;
    RecyclerView mRecyclerView;
    String foldername;
    long folderid;
    RelativeLayout relativeLayout_top;
    DataBaseUnlockapp dataBaseUnlockapp;
    TextView textcountimage;
    ImageView allImageSlected;
    /**
     * Number of files in the batch queued by the add button; static so progress_dilog_Call, which
     * has no instance, can pass it to Copydilog.
     */
    public static int selectedfilesize = 0;
    Button add_imagebutton;
    /**
     * Set in onCreate to the most recently created screen; progress_dilog_Call reads it, and it is
     * also the Context given to the adapter.
     */
    public static Show_All_Album_Video show_All_Album_Video;
    /**
     * Mirrors the header icon and is true only when every item is selected; setchake_unchake sets
     * it after taps, and the icon's own click flips it.
     */
    boolean allimagesel = false;
    /**
     * Label prefix for the counter text, loaded from resources in onCreate before any counter text
     * is written.
     */
    String Add_Video="";

    static {
        // Lets AppCompat load vector drawables that are referenced from resources on older
        // platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_album_image);
        show_All_Album_Video = this;
        KillAllActivity.kill_activity( show_All_Album_Video);

        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        // clear_allunlockapp runs here and again before each batch of inserts in the add handler.
        dataBaseUnlockapp.clear_allunlockapp();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        add_imagebutton = (Button) findViewById(R.id.addbuton);

        // Extras come from VideoAlbumAdapter's click handler; when there are no extras, bundle is
        // null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        foldername = bundle.getString("FOLDERNAME");
        folderid = bundle.getLong("FOLDERID");
        Add_Video=getResources().getString(R.string.Select_Videos_V);
        // Must run before initVideoImages, because it assigns textcountimage and initVideoImages
        // writes the first counter text into it.
        image_selected_layout();
        initVideoImages(folderid);

        add_imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DataBaseUnlockapp dataBaseUnlockapp

                        = new DataBaseUnlockapp(getApplicationContext());

                // Stored in the static field so that the later progress dialog knows how many
                // files make up the batch.
                selectedfilesize = mAdapter.getSelectedItems().size();
                dataBaseUnlockapp.clear_allunlockapp();
                if (selectedfilesize != 0) {
                    // Selected positions are adapter positions, which equal indexes into
                    // Utility.cursorData because the adapter was built on that list. For example,
                    // a selection of [0, 3] inserts the paths of the first and fourth videos.
                    for (int j = 0; j < mAdapter.getSelectedItems().size(); j++) {

                        List<Integer> selected = mAdapter.getSelectedItems();

                        MediaObject mediaObject = Utility.cursorData.get(selected.get(j));

                        dataBaseUnlockapp.insertApp_Data(mediaObject.getPath());

                    }


                    // Finishes the album list screen only when its static reference is set.
                    if(Videoes_Album_Activity.videoes_Album_Activity !=null){
                        Videoes_Album_Activity.videoes_Album_Activity.finish();
                    }

                    // No method is called on the object afterwards; the constructor call, with
                    // this activity, the type "video" and Show_Hide_Video_Gridview.name, is the
                    // whole step.
                    new Copy_in_vid_Service( Show_All_Album_Video.this,"video",Show_Hide_Video_Gridview.name);

                } else {

                    // Reached when nothing is selected: no paths are inserted and no copy object
                    // is created.
                    Toast.makeText(Show_All_Album_Video.this.getApplicationContext(),Launcheractivity.getallstring(show_All_Album_Video,R.string.Please_select_at_least_one_Video_V),Toast.LENGTH_SHORT).show();
                }

            }
        });
        actiobar();
        MainActivity.startappfullads(getApplicationContext());
    }

    // Load video into video adapter.
    private void initVideoImages(long bucker_id)
    {
        // Fills Utility.cursorData with the videos of bucket bucker_id, newest first by
        // DATE_TAKEN, then rebuilds the grid adapter and resets the counter.
        try {

            // The bucket id is compared as a quoted value; for example, id 42 gives bucket_id =
            // "42".
            String selection =  MediaStore.Images.Media.BUCKET_ID + " = \"" + bucker_id + "\"";
            mVideoCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");

            // The list is rebuilt on every visit, so an empty bucket gives an empty grid.
            Utility.cursorData = new ArrayList<>();
            if (mVideoCursor.getCount() > 0) {
                Utility.cursorData.addAll(Utils.extractMediaList(mVideoCursor, MediaType.VIDEO));
            }
            // Closed right after extraction, since the adapter reads MediaObjects from
            // Utility.cursorData and not from the cursor.
            mVideoCursor.close();
            setGridRecyclerView();
            // Starts at zero selected; for example, seven videos give the label followed by "(
            // 0/7)", while later updates write "(n/7)" without the space.
            textcountimage.setText(Add_Video+"( "+0+"/"+Utility.cursorData.size()+")");
        }catch (Exception e)
        {
           // Any failure is only printed; a failure before setGridRecyclerView, such as a null
           // cursor from the query, leaves mAdapter unset.
           e.printStackTrace();
        }

    }

    /**
     * Same adapter as the grid variant, laid out as a single-column list.
     */
    public void setLinearRecyclerView() {
        mAdapter = new VideoAdapter(show_All_Album_Video, Utility.cursorData,false, mRecyclerView,this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }
    public void setGridRecyclerView() {
        mAdapter = new VideoAdapter(show_All_Album_Video, Utility.cursorData , false,mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        // The column count comes from TabClass.fiveRowandcolum(), the same value VideoAdapter
        // divides the screen width by, so each thumbnail's size matches one column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so it is ignored whenever
            // Copydilog.onbackpresshandal is false.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @SuppressLint("NewApi")
    private void actiobar(){
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(Show_All_Album_Video.this);
        View customNav = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView=(TextView) customNav.findViewById(R.id.screen_title);
        ImageView imageView=(ImageView)customNav.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.videoicon);
        String short_name=foldername;
        // Names longer than 12 characters keep their first 9 plus "..."; for example, "Holiday
        // Clips Album" becomes "Holiday C...", while a name of exactly 12 characters stays whole.
        if(short_name.length()>12){
            short_name=short_name.substring(0,9)+"...";
        }
        textView.setText(short_name);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(show_All_Album_Video,getSupportActionBar());
    }
    @Override
    public void onItemClicked(int position) {
            // The toggle has to come first, because setchake_unchake reads the updated selection
            // count and state.
            toggleSelection(position);
            setchake_unchake(position);
    }

    @Override
    public boolean onItemLongClicked(int position) {
        // Returning false leaves the long press unconsumed, so the view's normal click still fires
        // and toggles the item.
        return false;
    }


    private void selecetallimage(boolean isall)
    {
        // Select-all clears first and then toggles every index, so all items end up selected
        // whatever the earlier state was. The counter and redraw run once per item; for example,
        // with 5 videos and 2 selected, the pass ends at "(5/5)".
        if(isall){

            mAdapter.clear_all_Selection();

            for (int i=0;i< Utility.cursorData.size();i++){


                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(Add_Video+"("+mAdapter.getSelectedItemCount()+"/"+Utility.cursorData.size()+")");
                mAdapter.notifyDataSetChanged();
            }

        }
        else {

            // Deselect path: clears every selection and redraws, so the counter shows "(0/N)".
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Add_Video+"("+mAdapter.getSelectedItemCount()+"/"+Utility.cursorData.size()+")");

        }

    }
    /**
     * Toggle the selection state of an item.
     *
     * @param position Position of the item to toggle the selection state
     */
    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }
    private void setchake_unchake(int position){

        // Compares the count with the list size so that allimagesel and the icon are set only when
        // every video is selected; for example, 7 of 7 shows ck and 6 of 7 shows corcleck.
        if (mAdapter.getSelectedItemCount() == Utility.cursorData.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
        }

        // Both branches write the same counter text, so after any toggle the label shows the
        // current count.
        if (mAdapter.isSelected(position)) {

            textcountimage.setText(Add_Video+"("+mAdapter.getSelectedItemCount()+"/"+Utility.cursorData.size()+")");

        } else {

            textcountimage.setText(Add_Video+"("+mAdapter.getSelectedItemCount()+"/"+Utility.cursorData.size()+")");
        }

        if (mAdapter.getSelectedItemCount() == 0) {
        }


    }


    /**
     * Shows the copy progress dialog on the UI thread of the stored screen; being static, it needs
     * no instance, and it does nothing when no screen has been created.
     */
    public static void progress_dilog_Call(){

        if(show_All_Album_Video == null){

        }else {

            show_All_Album_Video.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the Runnable because the Runnable runs later than the
                    // post.
                    if (show_All_Album_Video == null) {

                    } else {

                        // Built with Copy_in_vid_Service.filecopycount and the batch size saved by
                        // the add button.
                        Copydilog copydilog = new Copydilog(show_All_Album_Video, Copy_in_vid_Service.filecopycount,selectedfilesize,"videoactivity");
                        // Clearing the flag makes onBackPressed and the up arrow ignore presses
                        // until something sets it true again.
                        Copydilog.onbackpresshandal=false;
                        // requestFeature has to come before show(), because a window feature can't
                        // be requested once the dialog content exists.
                        copydilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        copydilog.show();
                        copydilog.setCanceledOnTouchOutside(false);
                        copydilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back works only while Copydilog.onbackpresshandal is true; otherwise the press is
        // dropped.
        if(Copydilog.onbackpresshandal)
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void image_selected_layout() {


        relativeLayout_top = (RelativeLayout) findViewById(R.id.toplayout);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);

        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips allimagesel and the icon first and then applies the new value, so a tap on
                // an all-selected grid clears it and a tap in any other state selects everything.
                if (!allimagesel) {
                    allimagesel = true;
                    allImageSlected.setImageResource(R.drawable.ck);
                } else {
                    allimagesel = false;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                }
                selecetallimage(allimagesel);

            }
        });

    }
}
