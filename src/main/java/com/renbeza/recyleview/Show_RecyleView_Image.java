/*
 * Shows the items of one kind (images, videos or other files) stored in RecyleViewDataBase as a
 * selectable grid, and lets the user move the selected items into a folder or delete them.
 * onCreateView picks the type keys from the ACTIVITYNAME argument, wires the bottom buttons, then
 * loads the rows into imagedeltepath and builds a Recyleview_ImageAdapter over them. A Handler
 * then reveals the grid and sets up the select-all bar. Taps on grid cells toggle selection in the
 * adapter and refresh the count text. Moving ends in MoveTask, which works through the selected
 * rows on a worker thread and then finishes the hosting tab activity; MoveTask also deletes files
 * for any type other than MOVE.
 */
package com.renbeza.recyleview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.Permanently_filesdeletedilog;
import com.telterio.navation.MainActivity;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.settings.Launcheractivity;
import com.zalronia.gallerylock.games2play.R;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click callback, so grid taps come back here as positions into
 * imagedeltepath.
 */
public class Show_RecyleView_Image extends Fragment implements Recyleview_ImageAdapter.ViewHolder.ClickListener {

    View rootView;

    /**
     * hiden_path_type is the type key used to query and insert rows in the item databases;
     * selecttext is the prefix of the selection counter text.
     */
    String hiden_path_type, selecttext;

    static public int selectedfilesize = 0;

    TextView textcountimage;
    TextView Cameratext, gallerytext;

    ProgressBarCircularIndeterminate pbar;

    RecyclerView mRecyclerView;
    Recyleview_ImageAdapter mAdapter;
    /**
     * Tracks whether every item is selected, and is kept in step with the select-all icon by
     * setchake_unchake and by the select-all click listener.
     */
    boolean allimagesel = false;
    ImageView allImageSlected;

    RelativeLayout layout, relativeLayout;
    RelativeLayout layout2, relativeLayout_top;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    RecyleViewDataBase recyleViewDataBase;

    private int progressStatus = 0;

    /**
     * Folder category passed to FolderNmaeDatabase, so the move popup lists only folders of this
     * type.
     */
    String FilderType;
    String coverpictype;

    Animation ani_upp, ani_dwn;
    ArrayList<String[]> folderlist;
    /**
     * Rows come from get_allImagePath. Column 0 is the stored file path: it is deleted from disk
     * on delete and is the key given to RecyleViewDataBase.Delete_file.
     */
    ArrayList<String[]> imagedeltepath; // this arrayList for image delete path
    ImageView animation1, animation2;
    /**
     * Created once by MoveTask and reused; MoveTask's handler dismisses it but never sets the
     * field back to null.
     */
    ProgressDialog progress;
    public boolean isclick_image = true;
    AnimationHandler animationHandler = null;
    Thread thread_delete = null;
    /**
     * Static handle to the latest instance, set in the String constructor, in onCreateView and
     * again in delete_files before the delete dialog opens.
     */
    public static Show_RecyleView_Image show_RecyleView_Image;
    String acrivityname; // this is for check which class call this activity.

    /**
     * Keeps a static pointer to the newest instance. The list type is also kept in the arguments,
     * so the fragment the framework restores through the empty constructor keeps its type.
     */
    public Show_RecyleView_Image() {
    }

    /**
     * Stores the list type both in the field and in the arguments under ACTIVITYNAME, which
     * onCreateView reads back.
     */
    public Show_RecyleView_Image(String acrivityname) {
        show_RecyleView_Image = this;
        this.acrivityname = acrivityname;
        Bundle arguments = new Bundle();
        arguments.putString("ACTIVITYNAME", acrivityname);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recyleviewgrideview, container, false);
        show_RecyleView_Image = this;
        KillAllActivity.kill_activity(getActivity());
        ani_upp = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_up);
        ani_dwn = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_down);
        pbar = (ProgressBarCircularIndeterminate) rootView.findViewById(R.id.progressBarCircularIndetermininate);
        // Kept hidden until get_all_image_in_recyleview shows it while loading.
        pbar.setVisibility(View.INVISIBLE);
        // The type is read from the arguments, so a fragment without ACTIVITYNAME cannot build its
        // view. Only "image" and "otherfiles" (any case) are matched; every other value gets the
        // video keys and text.
        acrivityname = getArguments().getString("ACTIVITYNAME");
        if (acrivityname.equalsIgnoreCase("image")) {
            hiden_path_type = "image";
            FilderType = "imagefolder";
            selecttext = getResources().getString(R.string.Select_Images_V);
        } else if (acrivityname.equalsIgnoreCase("otherfiles")) {
            hiden_path_type = OtherFilesUtility.Hiden_path_Type;
            selecttext = getResources().getString(R.string.Select_files_V);
            FilderType = OtherFilesUtility.Other_Album_type;
        } else {
            hiden_path_type = "video";
            selecttext = getResources().getString(R.string.Select_Videos_V);
            FilderType = "videofolder";
        }

        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
        recyleViewDataBase = new RecyleViewDataBase(getActivity());
        relativeLayout = (RelativeLayout) rootView.findViewById(R.id.botomlayout);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // The grid and bottom bar stay hidden until the load handler reveals them.
        mRecyclerView.setVisibility(View.INVISIBLE);
        relativeLayout.setVisibility(View.INVISIBLE);
        // Listeners are attached before loading; they read mAdapter, which is set during the next
        // call.
        bottomButtonHandel();
        // onCreateView runs on the main thread, so runOnUiThread inside this call runs its body at
        // once. As a result imagedeltepath and mAdapter are set before the view is returned.
        get_all_image_in_recyleview();

        return rootView;
    }

    // this method set image list to recyleview
    public void setGridRecyclerView() {
        // The adapter shares imagedeltepath with this fragment, so its selected positions index
        // the same rows that MoveTask reads.
        mAdapter = new Recyleview_ImageAdapter(getActivity(), imagedeltepath, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        // The column count comes from TabClass.fiveRowandcolum().
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.fiveRowandcolum()));

    }

    @Override
    public void onItemClicked(int position) {
        // The adapter holds the selection state; this fragment only mirrors it in the counter and
        // the select-all icon.
        toggleSelection(position);
        // update the select-all button and the selected count
        setchake_unchake(position);
    }

    @Override
    public boolean onItemLongClicked(int position) {
        // long clicked
        return false;
    }

    // this methoad is for set select item
    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }

    /**
     * With issel true, clears the selection, then selects each index one by one, updating the
     * counter and redrawing at every step; with 3 rows the text ends at (3/3). With an empty list
     * the true branch leaves the text unchanged. With issel false it clears everything and shows
     * (0/n).
     */
    private void selecetallimage(boolean issel) {
        if (issel) {
            mAdapter.clear_all_Selection();
            for (int i = 0; i < imagedeltepath.size(); i++) {
                mAdapter.toggleall_iteamSelection(i);
                textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
                mAdapter.notifyDataSetChanged();

            }
        } else {
            mAdapter.clear_all_Selection();
            mAdapter.notifyDataSetChanged();
            textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        }
    }

    /**
     * Sets the select-all icon from a count check. With 5 rows, 5 selected shows ck and sets
     * allimagesel, while 4 selected shows corcleck. Both branches of the isSelected test write the
     * same counter text, for example (4/5).
     */
    private void setchake_unchake(int position) {
        if (mAdapter.getSelectedItemCount() == imagedeltepath.size()) {
            allimagesel = true;
            allImageSlected.setImageResource(R.drawable.ck);
        } else {
            allimagesel = false;
            allImageSlected.setImageResource(R.drawable.corcleck);
        }
        if (mAdapter.isSelected(position)) {
            textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        } else {
            textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        }
    }

    @Override
    public void onResume() {
        // Redraws the grid on return so that changed selection or files show. It is skipped while
        // the adapter does not exist yet.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        super.onResume();
    }

    /// this method is handel selected and unselected button and text
    private void image_selected_layout() {
        // These views are looked up only here, and this method runs only from the load handler.
        // setchake_unchake and selecetallimage use them, so that handler must have run before
        // either is called.
        relativeLayout_top = (RelativeLayout) rootView.findViewById(R.id.toplayout);
        allImageSlected = (ImageView) rootView.findViewById(R.id.chakebutton);
        textcountimage = (TextView) rootView.findViewById(R.id.textcountimage);
        textcountimage.setText(selecttext + "(" + mAdapter.getSelectedItemCount() + "/" + imagedeltepath.size() + ")");
        // The top select bar and the bottom action bar appear only when there is at least one row,
        // and the bottom bar slides in with ani_upp.
        if (imagedeltepath.size() != 0) {
            relativeLayout.setVisibility(View.VISIBLE);
            relativeLayout.startAnimation(ani_upp);
            relativeLayout_top.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.INVISIBLE);
            relativeLayout_top.setVisibility(View.INVISIBLE);
        }
        allImageSlected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and icon first, then applies the flag to the adapter. A tap after
                // every item was selected by hand therefore clears them all.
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

    // this method only show image and text icon in empty folder
    private void NoImageIconshoe() {
        ImageView noim_novideo_icon = (ImageView) rootView.findViewById(R.id.noim_novideo_icon);
        TextView no_im_v_text = (TextView) rootView.findViewById(R.id.no_im_v_text);
        // The text is chosen from acrivityname. Any value other than image or video gets the files
        // text, while in onCreateView the fallback is video.
        if (imagedeltepath.size() == 0) {
            noim_novideo_icon.setVisibility(View.VISIBLE);
            no_im_v_text.setVisibility(View.VISIBLE);
            if (acrivityname.equalsIgnoreCase("image")) {
                no_im_v_text.setText(getResources().getString(R.string.No_Images_available_V));
                noim_novideo_icon.setImageResource(R.drawable.noimageicon);

            } else if (acrivityname.equalsIgnoreCase("video")) {
                no_im_v_text.setText(getResources().getString(R.string.No_Video_available_V));
                noim_novideo_icon.setImageResource(R.drawable.noimageicon);
            } else {
                no_im_v_text.setText(getResources().getString(R.string.No_files_available_V));
                noim_novideo_icon.setImageResource(R.drawable.noimageicon);
            }
        }
    }

    /**
     * The image and the text of each button share one action. The move pair opens the folder popup
     * when something is selected, and the delete pair calls delete_files.
     */
    private void bottomButtonHandel() {
        ImageView deleteimage, movImageView;
        TextView deletetext, moveTextView;
        deleteimage = (ImageView) rootView.findViewById(R.id.frambtn);
        movImageView = (ImageView) rootView.findViewById(R.id.sharebtn);
        deletetext = (TextView) rootView.findViewById(R.id.deletetext);
        moveTextView = (TextView) rootView.findViewById(R.id.shareteext);
        movImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The move button opens the folder picker for FilderType. Column 1 of a folder
                // row is the key passed as the target, and column 0 is the display name.
                if (mAdapter.getSelectedItemCount() != 0) {
                    initiatePopupWindow();
                } else {
                    Toast.makeText(getActivity(), Launcheractivity.getallstring(getActivity(), R.string.Select_file_to_move), Toast.LENGTH_SHORT).show();
                }
            }
        });

        moveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mAdapter.getSelectedItemCount() != 0) {
                    initiatePopupWindow();
                } else {
                    Toast.makeText(getActivity(), Launcheractivity.getallstring(getActivity(), R.string.Select_file_to_move), Toast.LENGTH_SHORT).show();
                }
            }
        });

        deleteimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                delete_files();
            }
        });
        deletetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                delete_files();
            }
        });
    }

    private PopupWindow pwindo;

    /**
     * Rechecks the selection, then shows a focusable popup listing folders of FilderType, with
     * rows drawn by FolderListAdpter. Any exception while building it is printed, and the popup
     * may then not appear.
     */
    private void initiatePopupWindow() {
        try {
            if (mAdapter.getSelectedItemCount() != 0) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.movelayout, (ViewGroup) rootView.findViewById(R.id.popup_element));
                // The popup size is taken from MainActivity.width and MainActivity.height.
                pwindo = new PopupWindow(layout, MainActivity.width, MainActivity.height, true);
                pwindo.setAnimationStyle(R.style.PopupWindowAnimation);
                pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
                pwindo.setOutsideTouchable(true);
                pwindo.setFocusable(true);
                ImageView backpoup = (ImageView) layout.findViewById(R.id.backpoup);
                ListView folderListView = (ListView) layout.findViewById(R.id.listView1);
                FolderNmaeDatabase folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
                folderlist = folderNmaeDatabase.get_allfoldername(FilderType);
                FolderListAdpter alldolderadpter = new FolderListAdpter(folderlist, getActivity(), hiden_path_type, folderListView);
                folderListView.setAdapter(alldolderadpter);
                backpoup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pwindo.dismiss();
                    }
                });
                // FolderListAdpter.getView sets its own listener on this same ListView as rows are
                // drawn, which replaces this one. Both read column 1 and call MoveTask with MOVE.
                folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String fname = folderlist.get(position)[1];
                        MoveTask(getActivity(), fname, "MOVE");

                    }
                });

            } else {
                Toast.makeText(getActivity(), Launcheractivity.getallstring(getActivity(), R.string.Select_file_to_move), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws each folder row with its name and a 160 by 160 cover, and routes row taps to MoveTask.
     */
    public class FolderListAdpter extends BaseAdapter {
        Activity activity;
        ArrayList<String[]> folder_list_name;
        private LayoutInflater l_Inflater;
        ArrayList<String[]> conerpicArrayList;
        CoverPhoto_DataBase coverPhoto_DataBase;
        Hide_and_Unhide_DB hide_and_Unhide_DB;
        FolderPasswordDatabase folderPasswordDatabase;
        String imageviewType;
        Recyleview_ImageAdapter mAdapter;
        ListView listView;

        /**
         * activitytype is the hidden path type used in the cover lookups.
         */
        public FolderListAdpter(ArrayList<String[]> folder_list, final Activity activity, String activitytype, ListView listView) {
            this.activity = activity;
            this.folder_list_name = folder_list;
            this.l_Inflater = LayoutInflater.from(activity);
            this.coverPhoto_DataBase = new CoverPhoto_DataBase(activity);
            this.hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
            this.folderPasswordDatabase = new FolderPasswordDatabase(activity);
            this.imageviewType = activitytype;
            this.mAdapter = mAdapter;
            this.listView = listView;
        }

        @Override
        public int getCount() {
            return folder_list_name.size();
        }

        @Override
        public Object getItem(int position) {
            return folder_list_name.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses row views through the ViewHolder tag, but queries the cover databases for every
         * row drawn, so the lookups repeat as the list scrolls.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Show_RecyleView_Image.FolderListAdpter.ViewHolder holder = null;
            if (convertView == null) {
                convertView = l_Inflater.inflate(R.layout.recylevirefolderadpter, null);
                holder = new Show_RecyleView_Image.FolderListAdpter.ViewHolder();
                holder.txt_itemName = (TextView) convertView.findViewById(R.id.fanem);
                holder.coverpic = (ImageView) convertView.findViewById(R.id.coverpic);
                holder.listviewclick = (RelativeLayout) convertView.findViewById(R.id.recylelistripple);
                convertView.setTag(holder);
            } else {
                holder = (Show_RecyleView_Image.FolderListAdpter.ViewHolder) convertView.getTag();
            }
            // Cover choice: column 1 of the first custom cover row is used if such a row exists
            // and the file is still on disk. Otherwise the folder's pick from
            // hide_and_Unhide_DB.getcoverpic is used. For example, a cover row that points to a
            // deleted file falls back to firstpic.
            conerpicArrayList = coverPhoto_DataBase.get_coverpic("" + imageviewType, folder_list_name.get(position)[1]);
            String firstpic = hide_and_Unhide_DB.getcoverpic("" + imageviewType, folder_list_name.get(position)[1]);
            // The string "null" marks that no custom cover exists; ispassword is compared against
            // the same string below.
            String conerpic = "null";
            if (conerpicArrayList.size() > 0) {
                conerpic = conerpicArrayList.get(0)[1];
            }
            if (!conerpic.equalsIgnoreCase("null")) {
                if (!new File(conerpic).exists()) {
                    conerpic = firstpic;
                }
            } else {
                conerpic = firstpic;
            }
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.coverpic);

            // A folder with a password that Utility.isPassword_give_alreay does not report as
            // already given shows the lock placeholder instead of its cover.
            if (!folderPasswordDatabase.ispassword(folder_list_name.get(position)[1]).equalsIgnoreCase("null") && !Utility.isPassword_give_alreay(folder_list_name.get(position)[1])) {
                Glide.with(activity).load(Uri.fromFile(new File("")).toString()).placeholder(R.drawable.folderlock).override(160, 160).into(imageViewTarget);
            } else if (Utility.IsGiffile(new File(hide_and_Unhide_DB.ge_image_orignal(imageviewType, conerpic)))) {
                Glide.with(activity).load(Uri.fromFile(new File(conerpic)).toString()).placeholder(R.drawable.limage).override(160, 160).into(imageViewTarget);
            } else {
                Glide.with(activity).load(Uri.fromFile(new File(conerpic)).toString()).placeholder(R.drawable.limage).centerCrop().override(160, 160).into(imageViewTarget);
            }
            holder.txt_itemName.setText(folder_list_name.get(position)[0]);

            // Set again for every row drawn, so the listener set last handles taps.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String fname = folder_list_name.get(position)[1];
                    MoveTask(activity, fname, "MOVE");

                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView txt_itemName;
            ImageView coverpic;
            RelativeLayout listviewclick;
        }

    }

    /**
     * Shows a progress dialog, then on a worker thread either moves each selected row into
     * foldername (type MOVE) or deletes its file and row (any other type). When the worker ends,
     * the handler closes the popup and the dialog and finishes the tab activity, so the grid is
     * not refreshed in place.
     */
    public   void MoveTask(final Activity context, final String foldername, final String type) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built and shown only while the field is null. Its message depends
                // on the operation and, for deletes, on the list type.
                if (progress == null) {
                    progress = new ProgressDialog(getActivity());
                    if (type.equalsIgnoreCase("MOVE")) {
                        progress.setMessage(Launcheractivity.getallstring(getActivity(), R.string.File_moves_V));
                    } else {
                        if (acrivityname.equalsIgnoreCase("image")) {
                        progress.setMessage(Launcheractivity.getallstring(getActivity(), R.string.Images_Deleteing_V));
                        } else if (acrivityname.equalsIgnoreCase("video")) {
                        progress.setMessage(getResources().getString(R.string.Videos_Deleteing_V));
                        } else if (acrivityname.equalsIgnoreCase("otherfiles")) {
                        progress.setMessage(getResources().getString(R.string.Videos_Deleteing_V));
                        }
                    }
                    progress.show();
                    progress.setCancelable(false);
                    progress.setCanceledOnTouchOutside(false);
                }
            }
        });
        // Created on the calling thread's looper, so MoveTask must be called on a thread that has
        // one, such as the main thread. The message it handles is sent from the worker.
        final Handler handler = new Handler() {

            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (pwindo != null) {
                    pwindo.dismiss();
                }
                if (progress != null) {
                    progress.dismiss();
                }
                // Closing the hosting activity ends this screen once the operation is done.
                Recyleviewmain.tabbarActivityMain.finish();
                MainActivity.startappfullads(getActivity());
            }
        };

        thread_delete = new Thread() {

            public void run() {
                super.run();
                try {
                    // These positions index imagedeltepath, the same list the adapter shows.
                    List<Integer> all_moveimage_po = mAdapter.getSelectedItems();
                    for (int i = 0; i < all_moveimage_po.size(); i++) {
                        String[] hidenpath = imagedeltepath.get(all_moveimage_po.get(i));
                        if (type.equalsIgnoreCase("MOVE")) {
                            // Inserting before deleting means that an exception in insertApp_Data
                            // skips Delete_file, so that item stays listed here rather than in
                            // neither database. A move does not touch the file on disk.
                            hide_and_Unhide_DB.insertApp_Data(hidenpath[2], hidenpath[0], hiden_path_type, foldername);
                            recyleViewDataBase.Delete_file(hidenpath[0]);

                        } else {
                            // The file is deleted from disk before its row is removed, and a file
                            // that is already missing still has its row removed.
                            if (new File(hidenpath[0]).exists()) {
                                new File(hidenpath[0]).delete();
                            }
                        recyleViewDataBase.Delete_file(hidenpath[0]);
                        }
                    }
                } catch (Exception e) {

                } finally {
                    // Sent in finally, so the dialog closes even if the loop stops early on an
                    // exception. Items already handled stay handled.
                    handler.sendEmptyMessage(0);

                }
            }
        };
        thread_delete.start();
    }

    /**
     * this mathoad is help to delete file.
     */
    private void delete_files() {
        // Opens the confirmation dialog only when something is selected; otherwise a toast for the
        // list type asks the user to select something first.
        if (mAdapter.getSelectedItemCount() != 0) {
            // The dialog deletes through the static instance: this tab's selection.
            show_RecyleView_Image = this;
            Permanently_filesdeletedilog deleteDilog = new Permanently_filesdeletedilog(getActivity());
            deleteDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            deleteDilog.show();
            deleteDilog.setCanceledOnTouchOutside(false);
            deleteDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            if (acrivityname.equalsIgnoreCase("image")) {
                Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_image_to_delete_V), Toast.LENGTH_SHORT).show();
            } else if (acrivityname.equalsIgnoreCase("video")) {
                Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_SHORT).show();
            } else if (acrivityname.equalsIgnoreCase("otherfiles")) {
                Toast.makeText(getActivity(), getResources().getString(R.string.Please_Select_video_to_delete_V), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The handler is created here on the main thread, and its message ends loading: it hides the
     * spinner, shows the grid, and sets up the selection bars and the empty state.
     * get_allImagePath receives the handler, and those steps run only when a message arrives on
     * it.
     */
    public void get_all_image_in_recyleview() {
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                pbar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                image_selected_layout();
                NoImageIconshoe();
            }
        };
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                pbar.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                // The query runs on the main thread, because this runnable runs inline when called
                // from onCreateView.
                imagedeltepath = recyleViewDataBase.get_allImagePath(hiden_path_type, handler);
                setGridRecyclerView();

            }
        });
    }
}
