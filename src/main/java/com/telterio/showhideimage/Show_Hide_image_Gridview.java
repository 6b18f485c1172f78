/*
 * Shows the hidden images of one folder in a grid, lets the user pick some of them to unhide,
 * delete or share, and adds new images from the gallery screen or the camera. The folder key and
 * display name arrive as intent extras and are kept in static fields. The HidendataStore rows are
 * read from Hide_and_Unhide_DB and handed to Hide_ImageAdapter, which holds the selection. A long
 * press or the edit item turns on selection mode (islongpress), which shows the bottom action bar
 * and the counter and hides the floating add button; the home button turns it off again. Other
 * classes reach the running screen through the static show_Hide_image_Gridview instance, for
 * example through progress_dilog_Call, which also blocks the back key until Unhide_progressdilog
 * clears its flag.
 */
package com.telterio.showhideimage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.allarrylist.BottomNavigation;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.Choise_dilog;
import com.telterio.dilog.FileMissingDilog;
import com.telterio.dilog.Multiunhideiage;
import com.telterio.dilog.Unhide_progressdilog;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Image_Video_Copy;
import com.telterio.image.UNhide_servics;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.MustReadActivity;
import com.telterio.sharedp.TimeAlarm;
import com.renbeza.galleryview.GalleryExample;
import com.zalronia.gallerylock.games2play.R;

import io.codetail.circualrevealsample.widget.CustomScrollView;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.FileUtils;

public class Show_Hide_image_Gridview extends AppCompatActivity implements Hide_ImageAdapter.ViewHolder.ClickListener {
    RecyclerView mRecyclerView;
    Hide_ImageAdapter mAdapter;
    /**
     * Number of items selected when the unhide/delete dialog or the import dialog was opened;
     * progress_dilog_Call passes it to Unhide_progressdilog as the total.
     */
    public static int selectedfilesize = 0;
    /**
     * Folder key from the FOLDERNAME extra, used for every Hide_and_Unhide_DB query, for the
     * unhide dialog and for hiding a new camera shot.
     */
    public static String name = "";
    public static String folderorignalname = "";
    ArrayList<HidendataStore> image_hide_path;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * Set to the newest instance in onCreate; static helpers and posted runnables use it to reach
     * this screen.
     */
    public static Show_Hide_image_Gridview show_Hide_image_Gridview;
    DataBaseUnlockapp dataBaseUnlockapp;
    PopupWindow mpopup;
    ImageView fabbutton;
    /**
     * True while selection mode is on; item clicks then toggle selection instead of opening the
     * viewer.
     */
    boolean islongpress = false;
    /**
     * Rows shown in the grid, in the same order as adapter positions, so selected positions index
     * straight into this list.
     */
    ArrayList<HidendataStore> hideimagepath;
    RelativeLayout relativeLayout;
    File file;
    MenuItem editbutton;
    Animation ani_upp, ani_dwn;
    RelativeLayout counting_im_layout;
    RelativeLayout alertlayout, relativeLayout_top;
    /**
     * Filled by ShareTask with one file URI per copied image and sent in the share intent; it is
     * replaced with a new list before each share.
     */
    ArrayList<Uri> imageUriArray;
    ProgressDialog progressDialog;
    TextView textcountimage;
    ImageView allImageSlected;
    /**
     * Mirrors the select-all icon: true once everything is selected, either through the icon or by
     * toggling the items one by one.
     */
    boolean allimagesel = false;

    private URI mImageUri;
    /**
     * Number of progress steps counted by showProgressDialogHorizontal; reset to 0 before each
     * share.
     */
    private int progressStatus = 0;
    String FOLDERNAME = "";
    private Handler mHandler = new Handler();
    String Select_Images = "";

    static {
        // Lets vector drawable resources be used through compat views; it runs once, when the
        // class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_image_gridview);
        // Set before anything below, because several helpers read the static instance rather than
        // this.
        show_Hide_image_Gridview = this;
        KillAllActivity.kill_activity(show_Hide_image_Gridview);
        imageUriArray = new ArrayList<>();
        // A camera shot in progress keeps its file across a recreate, for onActivityResult.
        if (savedInstanceState != null) {
            file = (File) savedInstanceState.getSerializable("camerafile");
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("FOLDERNAME");
            folderorignalname = bundle.getString("FOLDERORIGNALNAME");
        }
        // Label text read from resources; the counter shows it followed by "(selected/total)".
        Select_Images = Launcheractivity.getallstring(show_Hide_image_Gridview, R.string.Select_Images_V);
        List<Integer> items = new ArrayList<Integer>(0);
        // Stores an empty list under "positionsave", so any positions saved by an earlier visit
        // are dropped and readIntArrayPrefs then returns an empty list.
        saveIntListPrefs("positionsave", items);
        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        dataBaseUnlockapp.clear_allunlockapp();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());

        // Loaded before the adapter is built, because setGridRecyclerView hands this list to
        // Hide_ImageAdapter.
        hideimagepath = hide_and_Unhide_DB.get_hidefiles("image", name);
        relativeLayout = (RelativeLayout) findViewById(R.id.botomlayout);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setGridRecyclerView();
        mRecyclerView.setHasFixedSize(true);

        actiobar();
        // The floating button must be found before floating_button_animation touches it.
        floatingbutton_possition();
        floating_button_animation(true);
        ani_upp = AnimationUtils.loadAnimation(this, R.anim.anim_up);
        ani_dwn = AnimationUtils.loadAnimation(this, R.anim.anim_down);

        ImageView unhide_imagebutton = (ImageView) findViewById(R.id.savebtn);
        ImageView deleteimage = (ImageView) findViewById(R.id.frambtn);
        ImageView shareimage = (ImageView) findViewById(R.id.sharebtn);

        TextView deletetext = (TextView) findViewById(R.id.deletetext);
        TextView unhide_textview = (TextView) findViewById(R.id.unhidetext);
        TextView sharetext = (TextView) findViewById(R.id.shareteext);

        //click events for the unhide, delete and share buttons
        unhide_imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unhide and delete both go through delete_dilog_Call, with the flag false for
                // unhide; an empty selection only shows a toast.
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(false);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_unhide_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        unhide_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(false);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_unhide_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        deleteimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(true);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_delete_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        deletetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    delete_dilog_Call(true);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_delete_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        shareimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getSelectedItems().size() > 0) {
                    // Sharing accepts 1 to 10 selected images; a fresh URI list, a null dialog and
                    // a zero counter make showProgressDialogHorizontal build a new dialog on the
                    // first copy.
                    if (mAdapter.getSelectedItems().size() <= 10) {
                        //save document in array list
                        imageUriArray = new ArrayList<>();
                        //progress dilog
                        progressDialog = null;
                        progressStatus = 0;
                        new ShareTask(getApplicationContext()).execute();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_image_V), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        sharetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text label repeats the share icon's checks so both start the same ShareTask.
                if (mAdapter.getSelectedItems().size() > 0) {
                    if (mAdapter.getSelectedItems().size() <= 10) {
                        //save document in array list
                        imageUriArray = new ArrayList<>();
                        //progress dilog
                        progressDialog = null;
                        progressStatus = 0;
                        new ShareTask(getApplicationContext()).execute();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_image_V), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_image_to_share_V), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Finds the counter and select-all views that selection mode and setchake_unchake use,
        // then shows the empty-state icon if the folder has no images.
        image_selected_layout();
        NoImageIconshoe();
    }
    /**
     * Builds a new adapter over hideimagepath and shows it as a single-column list; as with
     * setGridRecyclerView, replacing the adapter drops the current selection.
     */
    public void setLinearRecyclerView(){
        mAdapter = new Hide_ImageAdapter(show_Hide_image_Gridview,hideimagepath,false,mRecyclerView, Show_Hide_image_Gridview.this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    }

    /**
     * Builds a new adapter over the current hideimagepath and a grid whose column count comes from
     * TabClass.fiveRowandcolum(); onActivityResult calls it again after a camera shot so the new
     * row appears.
     */
    public void setGridRecyclerView(){
        mAdapter = new Hide_ImageAdapter(show_Hide_image_Gridview,hideimagepath,false,mRecyclerView, Show_Hide_image_Gridview.this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(Show_Hide_image_Gridview.this, TabClass.fiveRowandcolum()));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit, menu);
        editbutton = menu.findItem(R.id.editbtn);
        // With no hidden images there is nothing to select, so the edit item stays hidden.
        if (hideimagepath.size() == 0) {
            editbutton.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Outside selection mode home acts as back; inside it, home clears the selection,
                // hides the action bar and counter, restores the back arrow and the add button,
                // and reruns uninstallergide to decide again whether the top layout and banner
                // show.
                if (!islongpress) {
                    onBackPressed();
                } else {
                    islongpress = false;
                    selecetallimage(false);
                    relativeLayout.setVisibility(View.GONE);
                    counting_im_layout.setVisibility(View.GONE);
                    relativeLayout_top.setVisibility(View.GONE);
                    alertlayout.setVisibility(View.VISIBLE);
                    relativeLayout.startAnimation(ani_dwn);
                    actionbar_buttonchange(true);
                    floating_button_animation(true);
                    uninstallergide();
                }
                break;
            case R.id.editbtn:
                // Edit turns on selection mode without selecting anything, so the counter starts
                // at "(0/total)"; it does nothing when the mode is already on.
                if (!islongpress) {
                    if (fabbutton != null) {
                        fabbutton.setVisibility(View.GONE);
                    }
                    islongpress = true;
                    allImageSlected.setImageResource(R.drawable.corcleck);
                    relativeLayout.setVisibility(View.VISIBLE);
                    counting_im_layout.setVisibility(View.VISIBLE);
                    relativeLayout_top.setVisibility(View.VISIBLE);
                    alertlayout.setVisibility(View.GONE);
                    relativeLayout.startAnimation(ani_upp);
                    textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
                    floating_button_animation(false);
                    actionbar_buttonchange(false);
                }
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }


    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflator = LayoutInflater.from(Show_Hide_image_Gridview.this);
        View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        TextView title = (TextView) v.findViewById(R.id.screen_title);
        ImageView titleimage = (ImageView) v.findViewById(R.id.imageView2);
        titleimage.setImageResource(R.drawable.imageicon);
        String short_name = folderorignalname;
        // Names longer than 12 characters are cut to their first 9 plus "...", so a 15-character
        // name is shown as 12 characters.
        if (short_name.length() > 12) {
            short_name = short_name.substring(0, 9) + "...";
        }
        title.setText(short_name);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(show_Hide_image_Gridview, getSupportActionBar());
    }

    @Override
    public void onItemClicked(int position) {
        // In selection mode a tap toggles the item and refreshes the counter and the select-all
        // icon.
        if (islongpress) {
            toggleSelection(position);
            setchake_unchake(position);
        } else {
            HidendataStore hidendataStore = hideimagepath.get(position);
            // Otherwise the image opens in GalleryExample at this position when its hidden file
            // still exists, and this screen finishes; a missing file opens FileMissingDilog with
            // its path instead.
            if (new File(hidendataStore.getHiden_folder_path()).exists()) {
                Intent intent = new Intent(Show_Hide_image_Gridview.this, GalleryExample.class);
                intent.putExtra("IM_PO", position);
                intent.putExtra("FOLDERNAME", name);
                startActivity(intent);
                finish();
            } else {
                MissingFile(hidendataStore.getHiden_folder_path());
            }
        }

    }

    @Override
    public boolean onItemLongClicked(int position) {
        // A long press enters selection mode and selects the pressed item; further long presses
        // while the mode is on do nothing. Returning true consumes the press so it is not also
        // handled as a click.
        if (!islongpress) {
            relativeLayout.setVisibility(View.VISIBLE);
            relativeLayout.startAnimation(ani_upp);
            counting_im_layout.setVisibility(View.VISIBLE);
            relativeLayout_top.setVisibility(View.VISIBLE);
            alertlayout.setVisibility(View.GONE);
            floating_button_animation(false);
            islongpress = true;
            toggleSelection(position);
            setchake_unchake(position);
            actionbar_buttonchange(false);
        }
        return true;
    }

    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);

    }

    /**
     * Saves the list as comma-terminated text, e.g. [4, 7] becomes "4,7,"; an empty list becomes
     * "".
     */
    public void saveIntListPrefs(String name, List<Integer> list) {
        String prefsStr = "";
        for (Integer i : list) {
            prefsStr += i + ",";
        }
        SharedPreferences.Editor editor = getPreferences(Activity.MODE_PRIVATE).edit();
        editor.putString(name, prefsStr);
        editor.commit();
    }

    public ArrayList<Integer> readIntArrayPrefs(String name) {
        String savedString = getPreferences(Activity.MODE_PRIVATE).getString(name, "");
        // StringTokenizer skips empty tokens, so the trailing comma of "4,7," still yields [4, 7]
        // and "" yields an empty list; a token that is not a number throws NumberFormatException.
        StringTokenizer st = new StringTokenizer(savedString, ",");
        ArrayList<Integer> result = new ArrayList<Integer>();
        while (st.hasMoreTokens()) {
            result.add(Integer.parseInt(st.nextToken()));
        }
        return result;
    }

    //change check for unchak
    private void selecetallimage(boolean issel) {
        // Selecting all first clears the adapter's selection, then toggles every index once, so
        // each item ends up selected; with 10 items the counter reads "(10/10)".
        if (issel) {
            mAdapter.clear_all_Selection();
            for (int i = 0; i < hideimagepath.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
        }
    }

    private void setchake_unchake(int position) {
        // The select-all icon shows checked only when every item is selected, so toggling items
        // one by one up to the full count also checks it.
        if (mAdapter.getSelectedItemCount() == hideimagepath.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
        }
        if (mAdapter.isSelected(position)) {
            textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
        } else {
            textcountimage.setText(Select_Images + "(" + mAdapter.getSelectedItemCount() + "/" + hideimagepath.size() + ")");
        }
    }

    private void delete_dilog_Call(boolean delete) {
        // Recorded before the dialog opens, so progress_dilog_Call, which the dialog's work may
        // trigger later, knows the total.
        selectedfilesize = mAdapter.getSelectedItemCount();
        // Multiunhideiage receives the adapter and reads the selection from it; the flag picks
        // delete (true) or unhide (false) for this folder.
        Multiunhideiage unhideDilog = new Multiunhideiage(show_Hide_image_Gridview, mAdapter, delete, name);
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void MissingFile(String imagename) {
        FileMissingDilog fileMissingDilog = new FileMissingDilog(show_Hide_image_Gridview, imagename, true);
        fileMissingDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        fileMissingDilog.show();
        fileMissingDilog.setCanceledOnTouchOutside(false);
        fileMissingDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onBackPressed() {
        // Back works only while Unhide_progressdilog.onbackpresshandal is true;
        // progress_dilog_Call sets it false, so the back key is ignored while that progress dialog
        // is up.
        if (Unhide_progressdilog.onbackpresshandal) {
            super.onBackPressed();
        }
    }


    /**
     * Copies each selected hidden image to a share folder off the UI thread, then sends all the
     * copies in one share intent; the progress dialog advances once per copied file and once more
     * when the task ends.
     */
    class ShareTask extends AsyncTask<String, Void, String> {
        private final Context context;

        public ShareTask(Context context) {
            this.context = context;
        }

        protected String doInBackground(String... params) {
            // Share the document
            for (int i = 0; i < mAdapter.getSelectedItemCount(); i++) {
                try {
                    // The selection is read again on each pass, and index i maps through it to a
                    // row of hideimagepath.
                    List<Integer> selected = mAdapter.getSelectedItems();
                    String hpath, orignalpath;
                    hpath = hideimagepath.get(selected.get(i)).getHiden_folder_path();
                    orignalpath = hideimagepath.get(selected.get(i)).getImage_orignal_path();
                    // Copies go to a ".Imageshare" folder under Utility.sharepath, named after the
                    // original file with a leading dot, e.g. "photo.jpg" becomes ".photo.jpg".
                    String msd_path = Utility.sharepath+ File.separator +".Imageshare/";
                    File myDir = new File(msd_path);
                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }
                        String filoriname = new File(orignalpath).getName();
                        String share_path = myDir.getPath() + "/." + filoriname;
                        //copy file

                    Show_Hide_image_Gridview.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgressDialogHorizontal("mnull", mAdapter.getSelectedItemCount());
                        }
                    });

                        try {
                            // An existing copy with the same name is reused rather than copied
                            // again; a failed copy is skipped and its URI is not added.
                            if (!new File(share_path).exists()) {
                                FileUtils.copyFile(new File(hpath), new File(share_path));
                            }
                            imageUriArray.add(Uri.fromFile(new File(share_path)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                } catch (Exception e) {
                    // Any other error ends the loop early; onPostExecute still runs and shares the
                    // URIs collected so far.
                    return null;
                }
            }
            return "ok";
        }

        protected void onPostExecute(String feed) {
            // Example with 3 selected: the three posts leave progress at 2, and this call raises
            // it to 3, which equals the count and dismisses the dialog.
            share(imageUriArray);
            showProgressDialogHorizontal("ok", mAdapter.getSelectedItemCount());
        }
    }

    private void share(ArrayList<Uri> result) {
        try {
            // The TimeAlarm broadcast is scheduled before the share intent starts, and any
            // exception from starting the share is printed and ignored.
            startCleanupAlarm();
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND_MULTIPLE);
            i.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
            i.setType("image/jpeg");
            // All copied files travel as one list of file URIs in EXTRA_STREAM, typed as JPEG
            // images.
            i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, result);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the grid on return and reruns uninstallergide, which is also where alertlayout
        // gets assigned before the home and long-press handlers use it.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        uninstallergide();
        super.onResume();
    }

    /**
     * Deletes the tree depth first: plain files directly, subdirectories by recursion, then dir
     * itself; a path that is not a directory is left untouched.
     */
    public static void deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                File f = new File(dir, children[i]);
                if (f.isDirectory()) {
                    // recursively delete contents
                    deleteDirectory(f);
                    // delete empty directory
                    f.delete();
                } else {
                    f.delete();
                }
            }
            dir.delete();
        }
    }

    private void showProgressDialogHorizontal(String ok, int filecount) {
        // The first call (dialog null) builds a horizontal dialog with max filecount and shows the
        // current progressStatus; each later call adds one. The share click nulls the field so
        // every share starts a new dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(show_Hide_image_Gridview);
            progressDialog.setTitle(getResources().getString(R.string.Please_Wait_V));
            progressDialog.setMessage(getResources().getString(R.string.Image_prepare_to_share_V));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setMax(filecount);
            progressDialog.show();
            progressDialog.setProgress(progressStatus);
        } else {
            progressStatus = progressStatus + 1;
            progressDialog.setProgress(progressStatus);
        }
        // The dialog closes when the step count reaches the file count.
        if (progressStatus == filecount) {
            progressDialog.dismiss();
        }
    }

    public void startCleanupAlarm() {
        Intent intent = new Intent(this, TimeAlarm.class);
        // Reusing the same request code and intent makes this the same PendingIntent, so
        // AlarmManager.set replaces an earlier pending alarm instead of adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Fires one hour later, since 1000 * 60 * 60 ms is 3,600,000 ms, and wakes the device if
        // needed.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000 * 60 * 60), pendingIntent);
    }

    /**
     * Static entry point for code outside this screen; it does nothing until an instance exists,
     * and builds the dialog on the UI thread with UNhide_servics.filecopycount, selectedfilesize,
     * the "imageactivity" tag and pouptype.
     */
    public static void progress_dilog_Call(final String pouptype) {
        if (show_Hide_image_Gridview != null) {
            show_Hide_image_Gridview.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Unhide_progressdilog progressDilog = new Unhide_progressdilog(
                            show_Hide_image_Gridview, UNhide_servics.filecopycount, selectedfilesize, "imageactivity", pouptype);
                    // Blocks onBackPressed until code elsewhere sets the flag back to true.
                    Unhide_progressdilog.onbackpresshandal = false;
                    progressDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    progressDilog.show();
                    progressDilog.setCanceledOnTouchOutside(false);
                    progressDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera file so onCreate can restore it if the activity is recreated
        // while the camera app is open.
        outState.putSerializable("camerafile", file);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //selected image layout
    private void image_selected_layout() {
        // Views used by selection mode: the top layout, the counter row, the select-all icon and
        // the counter text.
        relativeLayout_top = (RelativeLayout) findViewById(R.id.toplayout);
        counting_im_layout = (RelativeLayout) findViewById(R.id.counting_im_layout);
        allImageSlected = (ImageView) findViewById(R.id.chakebutton);
        textcountimage = (TextView) findViewById(R.id.textcountimage);
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon flips allimagesel and then selects or clears every item to
                // match.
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


    //floating button aniamtion on off
    private void floating_button_animation(final boolean isanimatiotype) {
        // Showing hides the button at once and, 200 ms later, plays the enter animation and makes
        // it clickable; hiding waits 200 ms, plays the exit animation and sets it GONE. Both
        // delays run on the main thread through mHandler.
        if (isanimatiotype) {
            fabbutton.setVisibility(View.INVISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation hideAnimation = AnimationUtils.loadAnimation(show_Hide_image_Gridview, R.anim.floationbuttonanimation);
                    fabbutton.startAnimation(hideAnimation);
                    fabbutton.setClickable(true);
                    fabbutton.setVisibility(View.VISIBLE);
                }
            }, 200);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation hideAnimation = AnimationUtils.loadAnimation(show_Hide_image_Gridview, R.anim.floationb_animation_hide);
                    fabbutton.startAnimation(hideAnimation);
                    fabbutton.setClickable(false);
                    fabbutton.setVisibility(View.GONE);
                }
            }, 200);
        }

    }

    @Override
    public void onPause() {
        if (fabbutton != null) {
            // Hidden on pause; it comes back only when floating_button_animation(true) runs again,
            // as on leaving selection mode or closing the import popup.
            fabbutton.setVisibility(View.INVISIBLE);
        }
        super.onPause();
    }

    private void NoImageIconshoe() {
        ImageView noim_novideo_icon = (ImageView) findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text = (TextView) findViewById(R.id.no_im_v_text);
        // The empty-state icon and text are only ever shown here; nothing in this method hides
        // them again.
        if (hideimagepath.size() == 0) {
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            no_im_v_text.setText(getResources().getString(R.string.No_Images_available_V));
        }
    }

    //on activity result camera image
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the camera intent sent from imagechoiselayout. file is the temp file
        // created just before that launch. After hiding it, the list is reloaded and a new grid
        // adapter is built so the new image appears. A shot asked for by Choise_dilog names its
        // own file.
        if (requestCode == 1 && Choise_dilog.imageName != null) {
            file = new File(Choise_dilog.imageName);
            Choise_dilog.imageName = null;
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                //copy camera image to private file
                Image_Video_Copy image_Video_Copy = new Image_Video_Copy();
                image_Video_Copy.Hide_Image(file.getAbsolutePath(),
                        show_Hide_image_Gridview, name);
                // Reloads the rows so the newly hidden image is part of the list the new adapter
                // gets.
                hideimagepath = hide_and_Unhide_DB.get_hidefiles("image", name);
                setGridRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //actionbar button change
    private void actionbar_buttonchange(boolean isshow) {
        Drawable upArrow;
        // True restores normal mode with the back arrow and the edit item; false shows a clear
        // icon and hides the edit item during selection mode. Both icons are tinted with the
        // primary color.
        if (isshow) {
            upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
            upArrow.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            editbutton.setVisible(true);
        } else {
            upArrow = getResources().getDrawable(R.drawable.abc_ic_clear_material);
            upArrow.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            editbutton.setVisible(false);
        }
    }


    //import file dilog
    private void choise_option() {
        selectedfilesize = mAdapter.getSelectedItemCount();
        Choise_dilog choiseDilog = new Choise_dilog(show_Hide_image_Gridview, true);
        choiseDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        choiseDilog.show();
        choiseDilog.setCanceledOnTouchOutside(true);
        choiseDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    //uninstall ergide
    private void uninstallergide() {
        try {
            alertlayout = (RelativeLayout) findViewById(R.id.uperlayout_alart);
            RelativeLayout cutbutton = (RelativeLayout) findViewById(R.id.cutbuttonlayout);
            TextView textView = (TextView) findViewById(R.id.uninstall_unstraction);
            textView.setTextColor(Color.parseColor("#808080"));
            // Rereads the hidden image count for this folder through a new DB helper, so the
            // banner reflects images added or removed while the screen was away.
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
            int hide_image = hide_and_Unhide_DB.get_hidefiles("image", name).size();
            CustomScrollView customScrollView = (CustomScrollView)findViewById(R.id.horizontalScrollView);
            // Scrolling of the banner's scroll view is turned off.
            customScrollView.setEnableScrolling(false);
            // With at least one image the banner text animates and both the banner and top layout
            // show; the close button hides only the banner.
            if (hide_image > 0) {
                Animation animFadein = AnimationUtils.loadAnimation(this, R.anim.textmoveanimatiom);
                textView.startAnimation(animFadein);
                alertlayout.setVisibility(View.VISIBLE);
                relativeLayout_top.setVisibility(View.VISIBLE);
                cutbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertlayout.setVisibility(View.GONE);
                    }
                });
            } else {
                relativeLayout_top.setVisibility(View.GONE);
                alertlayout.setVisibility(View.GONE);
            }
            // Tapping the banner opens MustReadActivity after 200 ms; the TimerTask runs on a
            // timer thread, so the start is posted back to the UI thread.
            alertlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timer timer = new Timer();
                    TimerTask openMustRead = new TimerTask() {
                        @Override
                        public void run() {
                            Show_Hide_image_Gridview.show_Hide_image_Gridview.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(Show_Hide_image_Gridview.this, MustReadActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Show_Hide_image_Gridview.this.startActivity(intent);
                                }
                            });
                        }
                    };
                    timer.schedule(openMustRead, 200);
                }

            });
        } catch (NullPointerException e) {
        }
    }


    //camera choise Dilog
    private void imagechoiselayout() {
        // The add button stays hidden while the popup is open, and the dismiss listener brings it
        // back.
        floating_button_animation(false);
        final RelativeLayout mainlayput = (RelativeLayout) Show_Hide_image_Gridview.this.findViewById(R.id.setting);
        View popUpView = show_Hide_image_Gridview.getLayoutInflater().inflate(R.layout.choiseoptionlayout, null);
        mpopup = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mpopup.setAnimationStyle(R.style.PopupWindowAnimation);
        mpopup.showAtLocation(popUpView, Gravity.BOTTOM, 0, 0);
        Button botom = (Button) popUpView.findViewById(R.id.button2);
        botom.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The invisible bottom button is sized to the navigation bar height from BottomNavigation,
        // so the options sit above the bar.
        p.height = BottomNavigation.getNavigationBarSize(getApplicationContext()).y;
        botom.setLayoutParams(p);

        RelativeLayout cancellayout = (RelativeLayout) popUpView.findViewById(R.id.canceltext);
        RelativeLayout cameralayout = (RelativeLayout) popUpView.findViewById(R.id.takeimagecamera);
        RelativeLayout galllerylayout = (RelativeLayout) popUpView.findViewById(R.id.takeimagegallery);

        ImageView galleryimageicon = (ImageView) popUpView.findViewById(R.id.galleryimageicon);
        galleryimageicon.setImageResource(R.drawable.imort_gallery_image);
        //cancel layout
        cancellayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopup.dismiss();
            }
        });
        //gallery layout
        galllerylayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery import opens All_Album_Image and closes the popup.
                Intent inaIntent = new Intent(Show_Hide_image_Gridview.this, All_Album_Image.class);
                startActivity(inaIntent);
                mpopup.dismiss();
            }
        });
        //camera layout
        cameralayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The camera writes into a new file in DCIM/Camera, exposed through
                    // FileProvider; request code 1 is what onActivityResult checks. If the file
                    // can't be created, the popup just closes.
                    Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri photoURI = FileProvider.getUriForFile(Show_Hide_image_Gridview.this, "com.zalronia.gallerylock.games2play.provider", createImageFile());
                    callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(callCameraApplicationIntent, 1);
                    mpopup.dismiss();
                } catch (IOException e) {
                    // Error occurred while creating the File
                    mpopup.dismiss();
                }
            }
        });
        mpopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mainlayput.setBackgroundColor(Color.parseColor("#ffffff"));
                floating_button_animation(true);
            }
        });

    }

    //createImageFile
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        file = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return file;
    }

    //floatingbutton possition
    private void floatingbutton_possition() {
        // The button starts invisible, and floating_button_animation(true) in onCreate reveals it;
        // a click opens the import popup.
        fabbutton = (ImageView) findViewById(R.id.fab);
        fabbutton.setVisibility(View.INVISIBLE);
        fabbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagechoiselayout();
            }
        });
    }


}
