/*
 * Shows the album screen for the "other files" category. It loads folder rows of that type from
 * FolderNmaeDatabase, adding a default "Private files" row when none exist, and shows them in a
 * grid through Otherfilesalbum_Adpter. Taps and long presses come back through the adapter's click
 * listener and open the folder contents or an options dialog once the folder's password check
 * passes. Deleting a folder runs a worker thread that moves each hidden-file record into the
 * recycle-bin database, then a Handler removes the folder row, updates the list and dismisses the
 * progress dialog. A toolbar popup menu with scale animations links to the recycle bin and to the
 * rate, like and feedback actions.
 */
package com.telterio.otherfiles;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cleanwiz.applock.ui.widget.actionview.ActionView;
import com.cleanwiz.applock.ui.widget.actionview.CloseAction;
import com.cleanwiz.applock.ui.widget.actionview.MoreAction;
import com.cleanwiz.applock.ui.widget.actionview.PopListener;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.OtherFilesFolderDialog;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.showhideimage.GridSpacingItemDecoration;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.renbeza.recyleview.Recyleviewmain;
import com.zalronia.gallerylock.games2play.R;

import io.codetail.circualrevealsample.widget.CustomScrollView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the adapter's click listener, so the adapter reports taps and long presses as
 * positions that index directly into folder_list.
 */
public class OthersFiles_AlbumActivity extends AppCompatActivity implements Otherfilesalbum_Adpter.ViewHolder.ClickListener {
    RecyclerView mRecyclerView;
    ImageView fab;
    /**
     * Each entry is a String[] in which index 0 is sent as FOLDERORIGNALNAME and index 1 as
     * FOLDERNAME. Index 1 is also the key for password lookups and deletion. Adapter positions map
     * one to one onto this list, so it must change together with the adapter.
     */
    ArrayList<String[]> folder_list;
    /**
     * Hidden-file records of the folder being deleted. They are filled on the calling thread
     * before the delete worker starts and are read by that worker.
     */
    ArrayList<HidendataStore> hideimagepath;
    public static int chakelayout = 1;
    /**
     * Non-null while a delete is in progress. The null check in AsyncTask_DeleteFolder stops a
     * second dialog from being created, and the delete Handler resets the field to null.
     */
    ProgressDialog progress_delete;
    FolderNmaeDatabase folderNmaeDatabase;
    private Handler mHandler;
    private Otherfilesalbum_Adpter hide_album_Adpter;
    RecyleViewDataBase recyleViewDataBase;
    FolderPasswordDatabase folderPasswordDatabase;
    Thread thread_delete = null;

    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * Set in onCreate to the running instance and used as the Context for dialogs, animations,
     * string lookups and runOnUiThread calls.
     */
    public static OthersFiles_AlbumActivity othersFiles_AlbumActivity;
    private View pop_background;
    private View popView;
    private ScaleAnimation pop_out;
    private ScaleAnimation pop_in;
    public ActionView actionView;
    long duration = 300;
    /**
     * Duration in milliseconds of both popup scale animations.
     */
    long durationS = 160;
    float alpha = 0.30f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_video_album_layout);
        othersFiles_AlbumActivity = this;
        KillAllActivity.kill_activity(othersFiles_AlbumActivity);
        folder_list = new ArrayList<>();
        recyleViewDataBase = new RecyleViewDataBase(getApplicationContext());
        folderNmaeDatabase = new FolderNmaeDatabase(getApplicationContext());
        folderPasswordDatabase = new FolderPasswordDatabase(getApplicationContext());
        // When no folder of this type exists yet, a default row is inserted with the same text in
        // both name fields, and the list is read again so it holds that row.
        folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
        if (folder_list.size() == 0) {
            folderNmaeDatabase.insertApp_Data("Private files", "Private files", OtherFilesUtility.Other_Album_type);
            folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
        }
        Display display = othersFiles_AlbumActivity.getWindowManager().getDefaultDisplay();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Grid spacing is 1.5% of the display height in pixels. For example, a 1920 px display
        // gives 1.5*1920/100 = 28.8, which truncates to 28.
        int perce = (int) (1.5 * (display.getHeight()) / 100d);
        // The decoration is added only here, because setGridRecyclerView runs again after each
        // reload and RecyclerView keeps every decoration that is added.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), perce, false));
        mRecyclerView.setHasFixedSize(true);
        actiobar();
        setGridRecyclerView();
        floatingbutton_possition();
        poupmenuslcick();
    }

    /**
     * The button starts invisible and floating_button_animation reveals it after a delay. onResume
     * calls this again, which finds the view again and re-attaches the listener.
     */
    private void floatingbutton_possition() {
        fab = (ImageView) findViewById(R.id.fab);
        fab.setVisibility(View.INVISIBLE);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                foldermaker_dilog_Call();

            }
        });
    }


    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView titleimage = (ImageView) customNav.findViewById(R.id.imageView2);
        textView.setVisibility(View.VISIBLE);
        titleimage.setImageResource(R.drawable.videoicon);

        // Titles longer than 12 characters are cut to their first 9 plus "...", so a 15-character
        // title shows as 12 characters. Titles of 12 characters or fewer are shown whole.
        String name = Launcheractivity.getallstring(othersFiles_AlbumActivity, R.string.privateFiles);
        if (name.length() > 12) {
            String substring = name.substring(0, 9);
            textView.setText(substring + "...");
        } else {
            textView.setText(Launcheractivity.getallstring(othersFiles_AlbumActivity, R.string.privateFiles));
        }

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Only above KitKat is the status bar tinted. The translucent flag is cleared and the
        // system-bar-background flag is added, because setStatusBarColor has no visible effect
        // without them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    /**
     * Builds a new adapter over the current folder_list in list mode. It differs from
     * setGridRecyclerView only in the false third argument and the LinearLayoutManager.
     */
    public void setLinearRecyclerView() {
        hide_album_Adpter = new Otherfilesalbum_Adpter(getApplicationContext(), folder_list, false, mRecyclerView, true, this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Creates a fresh adapter on each call, so after folder_list is replaced by a new list from
     * the database, calling this binds the view to that new list.
     */
    public void setGridRecyclerView() {
        hide_album_Adpter = new Otherfilesalbum_Adpter(getApplicationContext(), folder_list, true, mRecyclerView, true, this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.Rowandcolum()));
    }

    /**
     * The toolbar's up arrow closes this screen. Every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }

        return flag;
    }


    private void foldermaker_dilog_Call() {
        OtherFilesFolderDialog folderMakerDilog = new OtherFilesFolderDialog(this);
        // The no-title feature is requested before show(), because a window feature can only be
        // requested before the dialog's content is set.
        folderMakerDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        folderMakerDilog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        folderMakerDilog.show();
        folderMakerDilog.setCanceledOnTouchOutside(false);
        folderMakerDilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Opens the folder when ispassword returns the literal text "null" (any case) or
     * Utility.isPassword_give_alreay returns true for it. An out-of-range position or a null value
     * raises an exception that is swallowed, so the tap does nothing.
     */
    @Override
    public void onItemClicked(final int position) {


        try {
            String[] name = folder_list.get(position);

            if (folderPasswordDatabase.ispassword(name[1]).equalsIgnoreCase("null") || Utility.isPassword_give_alreay(name[1])) {
                Intent i = new Intent(this, Show_Hide_OthersFiles_Gridview.class);
                // The intent is started with FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("FOLDERNAME", name[1]);
                i.putExtra("FOLDERORIGNALNAME", name[0]);
                startActivity(i);
            } else {
                password_Poup(position);
            }
        } catch (IndexOutOfBoundsException E) {

        } catch (NullPointerException e) {

        }

    }

    /**
     * Uses the same password condition as a tap, but opens the options dialog instead of the
     * folder. It always returns false.
     */
    @Override
    public boolean onItemLongClicked(final int position) {

        try {
            String[] name = folder_list.get(position);
            if (folderPasswordDatabase.ispassword(name[1]).equalsIgnoreCase("null") || Utility.isPassword_give_alreay(name[1])) {
                option_dilog_Call(position);
            } else {
                password_Poup(position);
            }
        } catch (IndexOutOfBoundsException E) {

        } catch (NullPointerException e) {

        }


        return false;

    }

    /**
     * Repeats the password condition, so callers that reach this method directly also go through
     * it. FolderOption receives the "OTHERFILES" tag, the whole list and the position.
     */
    public void option_dilog_Call(int po) {
        String[] name = folder_list.get(po);
        if (folderPasswordDatabase.ispassword(name[1]).equalsIgnoreCase("null") || Utility.isPassword_give_alreay(name[1])) {
            FolderOption folderOption = new FolderOption(othersFiles_AlbumActivity, "OTHERFILES", folder_list, po);
            folderOption.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            folderOption.show();
            folderOption.setCanceledOnTouchOutside(false);
            folderOption.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } else {
            password_Poup(po);
        }

    }

    /**
     * A delete starts only when more than one folder exists, so the list cannot be emptied this
     * way. With exactly one folder a toast is shown instead. Any exception, such as a bad
     * position, is swallowed.
     */
    public void update_adpter_after_delete_folder(int position) {
        try {
            String[] fname = folder_list.get(position);
            if (folder_list.size() != 1) {
                if (position != -1) {
                    AsyncTask_DeleteFolder(fname[1], position);
                }
            } else {
                Toast.makeText(getApplicationContext(), "can not delete", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {


        }
    }

    /**
     * Reloads every folder row of this type from the database and binds a fresh grid adapter, so
     * rows written to the database elsewhere appear on screen.
     */
    public void update_adpter_after_Add_folder(String nam, boolean renameupdate) {

        try {
            folder_list = new ArrayList<>();
            folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
            setGridRecyclerView();
        } catch (Exception e) {


        }

    }

    /**
     * Redraws from the existing folder_list without reading the database again.
     */
    public void update_after_movefolderimage() {

        hide_album_Adpter.notifyDataSetChanged();

    }
    @Override
    protected void onResume() {
        // The adapter may be null if onResume runs before the first adapter is set. Otherwise it
        // is refreshed, because folder contents can change while other screens are open.
        if (hide_album_Adpter != null) hide_album_Adpter.notifyDataSetChanged();
        floatingbutton_possition();
        floating_button_animation(true);
        uninstallergide();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Hiding the button here lets floating_button_animation replay its entrance on the next
        // resume.
        if (fab != null) {
            fab.setVisibility(View.INVISIBLE);
        }
        super.onPause();
    }


    private void floating_button_animation(final boolean isanimatiotype) {

        // onResume runs on the main thread, so this Handler posts to the main looper. The runnable
        // plays floationbuttonanimation and shows the button after 200 ms.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(OthersFiles_AlbumActivity.othersFiles_AlbumActivity, R.anim.floationbuttonanimation);
                fab.startAnimation(animation);
                fab.setVisibility(View.VISIBLE);
                fab.setClickable(true);
                fab.setVisibility(View.VISIBLE);
            }
        }, 200);


    }

    public void AsyncTask_DeleteFolder(final String foldername, final int position) {
        // The dialog is created through runOnUiThread so this method can be entered from any
        // thread. The null check keeps one dialog per running delete.
        othersFiles_AlbumActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress_delete == null) {
                    progress_delete = new ProgressDialog(othersFiles_AlbumActivity);
                    progress_delete.setMessage(getResources().getString(R.string.folder_Deleteing_V));
                    progress_delete.show();
                    progress_delete.setCancelable(false);
                    progress_delete.setCanceledOnTouchOutside(false);
                }
            }
        });


        hideimagepath = new ArrayList<>();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(this);
        // Reads all hidden-file records stored under this folder name for the other-files type
        // before the worker starts.
        hideimagepath = hide_and_Unhide_DB.get_hidefiles(OtherFilesUtility.Hiden_path_Type, foldername);
        // The Handler is bound to the looper of the thread that calls this method. It runs after
        // the worker finishes: it deletes the folder row by name, removes the entry at position
        // and animates the removal.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                folderNmaeDatabase.Delete_folder(foldername);
                folder_list.remove(position);
                hide_album_Adpter.notifyItemRemoved(position);

                // For example, deleting one of two folders leaves a size of 1. The list is then
                // read again from the database and the grid adapter rebuilt.
                if (folder_list.size() == 1) {
                    folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
                    setGridRecyclerView();

                }

                if (progress_delete != null) {
                    progress_delete.dismiss();
                    progress_delete = null;
                }
            }
        };
        // Moves the folder's hidden files to the recycle bin before the folder is removed
        thread_delete = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // For each record, the hidden path, the type and the original path are
                    // inserted into the recycle-bin database before the record is removed from the
                    // hide database. If the loop throws partway, records already handled stay
                    // moved and the rest remain hidden.
                    for (int i = 0; i < hideimagepath.size(); i++) {
                        recyleViewDataBase.insertApp_Data(hideimagepath.get(i).getHiden_folder_path(), OtherFilesUtility.Hiden_path_Type, hideimagepath.get(i).getImage_orignal_path());
                        hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());
                    }
                } catch (Exception e) {

                } finally {
                    // Sent in finally, so the folder row is still deleted and the dialog dismissed
                    // even when moving records fails.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread_delete.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 23 is handled. When the first permission is granted, the same
        // load-and-seed steps as onCreate run with a new database helper, and the grid is rebuilt.
        // A denial shows a toast.
        if (requestCode == 23) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                folderNmaeDatabase = new FolderNmaeDatabase(getApplicationContext());
                folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
                if (folder_list.size() == 0) {
                    folderNmaeDatabase.insertApp_Data("Private files", "Private files", OtherFilesUtility.Other_Album_type);
                    folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
                }
                setGridRecyclerView();

            } else {
                Toast.makeText(getApplicationContext(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();

            }

        }


    }

    private void password_Poup(int po) {
    }

    /**
     * Shows a banner when at least one file of this type is hidden. Its close button hides the
     * banner, and tapping the banner opens MustReadActivity. A NullPointerException, for example
     * when a view is missing from the layout, is swallowed and leaves the screen unchanged.
     */
    private void uninstallergide() {

        try {
            final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.uperlayout_alart);
            final RelativeLayout cutbutton = (RelativeLayout) findViewById(R.id.cutbuttonlayout);
            final TextView textView = (TextView) findViewById(R.id.uninstall_unstraction);

            textView.setTextColor(Color.parseColor("#808080"));
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
            // Count of hidden records for the other-files type. Any value above zero shows the
            // banner.
            int hide_files = hide_and_Unhide_DB.get_hide_image_size(OtherFilesUtility.Hiden_path_Type);

            CustomScrollView horizontalScrollView = (CustomScrollView) findViewById(R.id.horizontalScrollView);
            // Scrolling is turned off for the banner's CustomScrollView.
            horizontalScrollView.setEnableScrolling(false);

            if (hide_files > 0) {
                Animation animFadein = AnimationUtils.loadAnimation(this, R.anim.textmoveanimatiom);
                textView.startAnimation(animFadein);
                relativeLayout.setVisibility(View.VISIBLE);
                cutbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        relativeLayout.setVisibility(View.GONE);
                    }
                });

            } else {
                relativeLayout.setVisibility(View.GONE);

            }
            // The listener is set even when the banner is hidden, so it takes effect whenever the
            // banner is visible.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Timer timer = new Timer();
                    // Timer tasks run on a background thread, so the activity is started through
                    // runOnUiThread after the 200 ms delay.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            othersFiles_AlbumActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(othersFiles_AlbumActivity, MustReadActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);

                                }
                            });
                        }
                    }, 200);


                }
            });

        } catch (NullPointerException e) {

        }

    }
    /**
     * Builds the popup views and animations before binding the more button, because btnClickMore
     * reads popView and the animations.
     */
    private void poupmenuslcick() {
        set_uperoptionMenu();
        actionView = (ActionView) findViewById(R.id.btn_more);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                btnClickMore();
            }
        });
    // This button opens the recycle-bin screen with the same "otherfiles" extra as the recycle-bin
    // row in the popup.
    ImageView naddBtn = (ImageView) findViewById(R.id.nadd);
        naddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent myIntent = new Intent(OthersFiles_AlbumActivity.this, Recyleviewmain.class);
                myIntent.putExtra("ACTIVITYNAME", "otherfiles");
                startActivity(myIntent);
            }
        });
}
    public void set_uperoptionMenu() {
        View popupmenulayout = findViewById(R.id.poupmenulayout);
        popView = popupmenulayout.findViewById(R.id.layout_pop);
        AccelerateInterpolator accInterpolator = new AccelerateInterpolator();
        // The pivot is at the view's right edge and top, so pop_in grows the menu out of the
        // top-right corner and pop_out shrinks it back there.
        pop_out = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        pop_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        pop_out.setDuration(durationS);
        pop_out.setInterpolator(accInterpolator);
        pop_out.setAnimationListener(new PopListener(popView, 1));
        pop_in.setDuration(durationS);
        pop_in.setInterpolator(accInterpolator);
        pop_in.setAnimationListener(new PopListener(popView, 0));
        // The background is a full-area view under the menu. A tap on it closes the menu, and it
        // stays invisible until the menu opens.
        pop_background = popupmenulayout.findViewById(R.id.pop_background);
        pop_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                closePopView();
            }
        });
        pop_background.setVisibility(View.INVISIBLE);
        RelativeLayout recyclebin = (RelativeLayout) popupmenulayout.findViewById(R.id.sharely);
        RelativeLayout rate = (RelativeLayout) popupmenulayout.findViewById(R.id.rately);
        RelativeLayout likeus = (RelativeLayout) popupmenulayout.findViewById(R.id.likelay);
        RelativeLayout contaus = (RelativeLayout) popupmenulayout.findViewById(R.id.contusly);
        TextView recyleview_Text = (TextView) popupmenulayout.findViewById(R.id.textView1);
        ImageView view = (ImageView) popupmenulayout.findViewById(R.id.imageView1);
        // The recycle-bin row's label comes from Launcheractivity.getallstring rather than from
        // the layout.
        recyleview_Text.setText(Launcheractivity.getallstring(othersFiles_AlbumActivity, R.string.Recycle_Bin));
        recyclebin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Intent myIntent = new Intent(OthersFiles_AlbumActivity.this, Recyleviewmain.class);
            myIntent.putExtra("ACTIVITYNAME", "otherfiles");
            startActivity(myIntent);
            closePopView();
        }
        });
        rate.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Rate_Share_Moreapps.reteapp(othersFiles_AlbumActivity);
            closePopView();
        }
    });
        likeus.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Rate_Share_Moreapps.fblike(othersFiles_AlbumActivity);
            closePopView();
        }
    });
        contaus.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Rate_Share_Moreapps.feedback(othersFiles_AlbumActivity);
            closePopView();
        }
    });
    }
    /**
     * Acts only when the menu is visible. It switches the button back to MoreAction and clears any
     * running animation so pop_out always restarts, then hides the tap-catching background.
     */
    public void closePopView() {
        if (popView.getVisibility() == View.VISIBLE) {
            actionView.setAction(new MoreAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_out);
            pop_background.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Toggles on popView visibility. When the menu is hidden, the button shows CloseAction, pop_in
     * plays, and the background is shown so outside taps close the menu.
     */
    public void btnClickMore() {
        if (popView.getVisibility() == View.VISIBLE) {
            closePopView();
        } else {
            actionView.setAction(new CloseAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_in);
            pop_background.setVisibility(View.VISIBLE);
        }
    }
}
