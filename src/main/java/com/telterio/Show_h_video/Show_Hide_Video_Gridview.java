/*
 * Shows the hidden videos of one folder in a RecyclerView grid and lets the user play, unhide,
 * delete, share or add videos. onCreate loads the folder's rows from Hide_and_Unhide_DB into the
 * static list Utility.hide_video_path. The adapter, the player intent, sharing and select-all all
 * index into that list by position. A long press or the edit item switches to selection mode
 * (islongpress), which shows the bottom bar and a live count. Sharing copies the selected files on
 * an AsyncTask and then sends them. The floating button opens a popup to import from an album or
 * record a camera video, which AsyncTaskRunner hides before the grid is rebuilt.
 */
package com.telterio.Show_h_video;

import android.annotation.SuppressLint;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.allarrylist.BottomNavigation;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.FileMissingDilog;
import com.telterio.dilog.Takevideo_Hide_Dilog;
import com.telterio.dilog.Unhide_progressdilog;
import com.telterio.dilog.Video_Delete_Unhide_Dilog;
import com.telterio.image.Image_Video_Copy;
import com.telterio.image.UNhide_servics;
import com.telterio.sharedp.TimeAlarm;
import com.telterio.video.Videoes_Album_Activity;
import com.zalronia.gallerylock.games2play.R;

import io.codetail.animation.AnimationHandler;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.io.FileUtils;

/**
 * Handles item clicks from Hide_VideoAdapter. What a tap does depends on whether selection mode is
 * on.
 */
public class Show_Hide_Video_Gridview extends AppCompatActivity implements Hide_VideoAdapter.ViewHolder.ClickListener{
	static {
		// Runs once when the class loads, before any instance inflates a layout, so vector
		// drawables referenced from resources can be used.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	/**
	 * The temporary .mp4 that createVideoFile makes just before the camera starts. AsyncTaskRunner
	 * reads it after a successful capture, and it stays null until the camera option is used.
	 */
	File mediaFile;
	Takevideo_Hide_Dilog takevideo_Hide_Dilog;
	public static final int MEDIA_TYPE_VIDEO = 2;

	/**
	 * True while in selection mode: taps toggle selection instead of playing, and the home button
	 * leaves the mode.
	 */
	boolean islongpress = false;
	RelativeLayout layout2;
	ImageView fabbutton;
	/**
	 * Assigned in onCreate and used as the Context for the adapter and dialogs. It is static so
	 * progress_dilog_Call can reach the activity without an instance.
	 */
	public static Show_Hide_Video_Gridview show_Hide_Video_Gridview;
	ProgressDialog progressDialog;
	PopupWindow mpopup;
	/**
	 * Number of share progress steps already shown; it is reset to 0 before each share.
	 */
	private int progressStatus = 0;
	private Handler mHandler = new Handler();
	RelativeLayout layout;

	ImageView allImageSlected;
	ImageView animation1, animation2;
	/**
	 * Mirrors the select-all check icon; setchake_unchake keeps it in step with the real
	 * selection.
	 */
	boolean allimagesel = false;
	AnimationHandler animationHandler = null;

	Hide_VideoAdapter mAdapter;
	RecyclerView mRecyclerView;

	public boolean isclick_image = true;
	Hide_and_Unhide_DB hide_and_Unhide_DB;

	Animation ani_upp, ani_dwn;
	/**
	 * Makes sure AsyncTaskRunner shows the hiding dialog only once per run; onPostExecute sets it
	 * back to true.
	 */
	boolean show_dilog = true;
	MenuItem editbutton;
	TextView gallerytext;
	TextView Cameratext;

	ArrayList<Uri> imageUriArray;
	/**
	 * Folder key taken from the intent. It is used for the DB query and passed to the dialogs and
	 * the copy helper; folderorignalname is only shown as the title.
	 */
	public static String name = "";
	public static String folderorignalname = "";

	RelativeLayout relativeLayout;
	RelativeLayout relativeLayout_top;
	RelativeLayout counting_im_layout;
	TextView textcountimage;
	/**
	 * Label text placed before the selection count, giving for example "...(3/10)".
	 */
	String Hide_Videos = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hide_image_gridview);
		// Must be set before setGridRecyclerView, which passes this static reference to the
		// adapter.
		show_Hide_Video_Gridview = this;
		KillAllActivity.kill_activity(show_Hide_Video_Gridview);

		ani_upp = AnimationUtils.loadAnimation(this, R.anim.anim_up);
		ani_dwn = AnimationUtils.loadAnimation(this, R.anim.anim_down);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			name = bundle.getString("FOLDERNAME");
			folderorignalname = bundle.getString("FOLDERORIGNALNAME");
		}

		imageUriArray = new ArrayList<Uri>();
		List<Integer> items = new ArrayList<Integer>(0);
		// Writing an empty list stores "" under this key, so any saved positions are cleared on
		// every create.
		saveIntListPrefs("positionsave_videounhide", items);

		hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
		Hide_Videos = getResources().getString(R.string.Select_Videos_V);
		// The list must be loaded before setGridRecyclerView, because the adapter is built over
		// it.
		Utility.hide_video_path = hide_and_Unhide_DB.get_hidefiles("video", "" + name);

		mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		// Creates mAdapter, which every bottom-bar click handler below reads.
		setGridRecyclerView();
		mRecyclerView.setHasFixedSize(true);

		actiobar();
		// Assigns fabbutton, so it has to run before floating_button_animation touches the button.
		floatingbutton_possition();

		relativeLayout = (RelativeLayout) findViewById(R.id.botomlayout);

		floating_button_animation(true);

		final ImageView add_imagebutton = (ImageView) findViewById(R.id.savebtn);
		final ImageView deleteimage = (ImageView) findViewById(R.id.frambtn);
		final ImageView shareimage = (ImageView) findViewById(R.id.sharebtn);
		final TextView deletetext = (TextView) findViewById(R.id.deletetext);
		TextView add_textview = (TextView) findViewById(R.id.unhidetext);

		TextView sharetext = (TextView) findViewById(R.id.shareteext);
		// The unhide icon and its label both open the dialog with delete=false, while the delete
		// pair passes true. With nothing selected they only show a toast.
		add_imagebutton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAdapter.getSelectedItems().size() > 0) {
					delete_unhide_dilog_Call(false);
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_unhide_V), Toast.LENGTH_LONG).show();
				}
			}
		});

		add_textview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAdapter.getSelectedItems().size() > 0) {
					delete_unhide_dilog_Call(false);
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_unhide_V), Toast.LENGTH_LONG).show();
				}
			}
		});

		deleteimage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAdapter.getSelectedItems().size() > 0) {
					delete_unhide_dilog_Call(true);
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_unhide_V), Toast.LENGTH_LONG).show();
				}
			}
		});

		deletetext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAdapter.getSelectedItems().size() > 0) {
					delete_unhide_dilog_Call(true);
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_unhide_V), Toast.LENGTH_LONG).show();
				}
			}
		});

		// Sharing accepts 1 to 10 selected videos. The Uri list, dialog reference and counter are
		// reset so the new task starts with a fresh progress dialog.
		shareimage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAdapter.getSelectedItems().size() > 0) {
					if (mAdapter.getSelectedItems().size() <= 10) {
						imageUriArray = new ArrayList<Uri>();
						progressDialog = null;
						progressStatus = 0;
						new ShareTask(getApplicationContext()).execute();
					} else {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_video_V), Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_share_V), Toast.LENGTH_LONG).show();
				}
			}

		});

		sharetext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAdapter.getSelectedItems().size() > 0) {
					if (mAdapter.getSelectedItems().size() <= 10) {
						imageUriArray = new ArrayList<Uri>();
						progressDialog = null;
						progressStatus = 0;
						new ShareTask(getApplicationContext()).execute();
					} else {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.can_not_send_more_then_10_video_V), Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.Please_Select_video_to_share_V), Toast.LENGTH_LONG).show();
				}
			}

		});
		// Binds the top bar, count text and select-all icon that the selection-mode handlers show
		// and update.
		image_selected_layout();
		NoImageIconshoe();
	}
	/**
	 * Both layout methods build a new adapter over the current list, which starts with no
	 * selection. They differ only in the layout manager.
	 */
	public void setLinearRecyclerView() {
		mAdapter = new Hide_VideoAdapter(show_Hide_Video_Gridview, Utility.hide_video_path, false, mRecyclerView, this);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
	}

	/**
	 * The column count comes from TabClass.fiveRowandcolum(). AsyncTaskRunner calls this again
	 * after a new video is hidden.
	 */
	public void setGridRecyclerView() {
		mAdapter = new Hide_VideoAdapter(show_Hide_Video_Gridview, Utility.hide_video_path, false, mRecyclerView, this);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.edit, menu);
		editbutton = menu.findItem(R.id.editbtn);
		// The edit item is hidden while the folder is empty; actionbar_buttonchange shows or hides
		// it later.
		if (Utility.hide_video_path.size() == 0) {
			editbutton.setVisible(false);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// In selection mode the home button acts as a close button: it clears the selection, hides
		// the bars, restores the back arrow and brings back the button. Otherwise it goes to
		// onBackPressed, which only finishes when the unhide dialog flag allows it.
		case android.R.id.home:
			if (!islongpress) {
				onBackPressed();
			} else {
				islongpress = false;
				selecetallimage(false);
				relativeLayout.setVisibility(View.GONE);
				counting_im_layout.setVisibility(View.GONE);
				relativeLayout_top   .setVisibility(View.GONE);
				relativeLayout.startAnimation(ani_dwn);
				actionbar_buttonchange(true);
				floating_button_animation(true);
			}
			return true;
		// Enters selection mode with nothing selected, so the count reads e.g. "(0/12)". If the
		// mode is already on, it does nothing but still consumes the click.
		case R.id.editbtn:
			if (!islongpress) {
				// Hides the button at once; floating_button_animation(false) hides it again after
				// 200 ms.
				if(fabbutton!=null)
				fabbutton.setVisibility(View.GONE);
				islongpress = true;
				allImageSlected.setImageResource(R.drawable.corcleck);
				relativeLayout.setVisibility(View.VISIBLE);
				counting_im_layout.setVisibility(View.VISIBLE);
				relativeLayout_top   .setVisibility(View.VISIBLE);
				relativeLayout.startAnimation(ani_upp);
				textcountimage.setText(Hide_Videos+ "(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
				floating_button_animation(false);
				actionbar_buttonchange(false);
			} 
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
		final View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
		TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
		ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);
		imageView.setImageResource(R.drawable.imageicon);

		// Titles longer than 12 characters keep the first 9 and add "...". For example, the
		// 15-character "SummerHolidays2" becomes "SummerHol...", while titles of 12 characters or
		// fewer are shown whole.
		String short_name = folderorignalname;
		if (short_name.length() > 12) {
			short_name = short_name.substring(0, 9) + "...";
		}
		textView.setText(short_name);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(customNav);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		ActionbarStatusbarcolor.StatusbarColor(show_Hide_Video_Gridview, getSupportActionBar());

	}
	@Override
	public void onItemClicked(int position) {
		if (islongpress) {
			toggleSelection(position);
			setchake_unchake(position);
		} else {
			HidendataStore hidendataStore = Utility.hide_video_path.get(position);
			if (new File(hidendataStore.getHiden_folder_path()).exists()) {
				Intent intent = new Intent(this, Videoplayer_Activity.class);
				intent.putExtra("videopo", position);
				startActivity(intent);
			} else {
				MissingFile(hidendataStore.getHiden_folder_path());
			}
		}
	}

	@Override
	public boolean onItemLongClicked(int position) {
		// Only the first long press enters selection mode and selects the pressed item. Later long
		// presses do nothing but still return true, so the event is consumed.
		if (!islongpress) {
			relativeLayout.setVisibility(View.VISIBLE);
			relativeLayout.startAnimation(ani_upp);
			counting_im_layout.setVisibility(View.VISIBLE);
			relativeLayout_top   .setVisibility(View.VISIBLE);
			floating_button_animation(false);
			islongpress = true;
			toggleSelection(position);
			setchake_unchake(position);
			actionbar_buttonchange(false);
		}
		return true;

	}

	/**
	 * With true, the button is hidden and then shown after 200 ms, after the bottom bar has
	 * animated away. With false, it is set to GONE after 200 ms. Both steps are posted on
	 * mHandler.
	 */
	private void floating_button_animation(boolean isanimatiotype) {
		if (isanimatiotype) {
			fabbutton.setVisibility(View.INVISIBLE);
			mHandler.postDelayed(new Runnable() {
				public void run() {
					fabbutton.setVisibility(View.VISIBLE);
				}
			}, 200);
		} else {
			mHandler.postDelayed(new Runnable() {
				public void run() {
					fabbutton.setVisibility(View.GONE);
				}
			}, 200);
		}
	}

	private void toggleSelection(int position) {
		mAdapter.toggleSelection(position);
	}

	/**
	 * Joins the values with a trailing comma, e.g. [3, 7] becomes "3,7,". The string is stored in
	 * this activity's private preferences and committed synchronously.
	 */
	public void saveIntListPrefs(String name ,List<Integer> list) {
		String str = "";
		for (Integer i : list) {
			str += i + ",";
		}
		SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
		editor.putString(name, str);
		editor.commit();
	}

	/**
	 * Reverses saveIntListPrefs: StringTokenizer skips empty tokens, so "3,7," gives [3, 7] and ""
	 * gives an empty list. A token that is not a number throws NumberFormatException.
	 */
	public ArrayList<Integer> readIntArrayPrefs(String name) {
		String str = getPreferences(MODE_PRIVATE).getString(name, "");
		StringTokenizer st = new StringTokenizer(str, ",");
		ArrayList<Integer> result = new ArrayList<Integer>();
		while (st.hasMoreTokens()) {
			result.add(Integer.parseInt(st.nextToken()));
		}
		return result;
	}

	/**
	 * Select-all first clears the selection and then toggles each index once, so every item ends
	 * up selected and the count ends at size/size. False just clears the selection.
	 */
	private void selecetallimage(boolean issel) {
		if (issel) {
			mAdapter.clear_all_Selection();
			for (int i = 0; i < Utility.hide_video_path.size(); i++) {
				mAdapter.toggleall_iteamSelection(i);
				textcountimage.setText(Hide_Videos+ "(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
				mAdapter.notifyDataSetChanged();
			}
		} else {
			mAdapter.clear_all_Selection();
			mAdapter.notifyDataSetChanged();
			textcountimage.setText(Hide_Videos+ "(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
		}
	}

	/**
	 * The check icon turns to ck only when the selected count equals the list size, e.g. 5 of 5;
	 * any other count shows the empty circle.
	 */
	private void setchake_unchake(int position) {
		if (mAdapter.getSelectedItemCount() == Utility.hide_video_path.size()) {
			allimagesel = true;
			allImageSlected.setImageResource(R.drawable.ck);
		} else {
			allimagesel = false;
			allImageSlected.setImageResource(R.drawable.corcleck);
		}
		if (mAdapter.isSelected(position)) {
			textcountimage.setText(Hide_Videos + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
		} else {
			textcountimage.setText(Hide_Videos + "(" + mAdapter.getSelectedItemCount() + "/" + Utility.hide_video_path.size() + ")");
		}
	}

	/**
	 * Snapshot of the selection count taken when the dialog opens; progress_dilog_Call later
	 * passes it as the total.
	 */
	public static int selectedfilesize = 0;
	private void delete_unhide_dilog_Call(boolean delete) {
		selectedfilesize =mAdapter.getSelectedItemCount();
		// The dialog receives the adapter so it can read the selection itself; the boolean chooses
		// between delete and unhide.
		Video_Delete_Unhide_Dilog unhideDilog = new Video_Delete_Unhide_Dilog(show_Hide_Video_Gridview, mAdapter, delete, name);
		unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		unhideDilog.show();
		unhideDilog.setCanceledOnTouchOutside(false);
		unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	private void share(ArrayList<Uri> result) {
		try {
			startCleanupAlarm();
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND_MULTIPLE);
			share.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
			share.setType("video/*");
			share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, result);
			share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(share);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Deletes depth first: each child directory is emptied and removed, files are deleted, and
	 * then the directory itself. A path that is not a directory is left alone, and delete results
	 * are not checked.
	 */
	public static void deleteDirectory(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				File child = new File(dir, children[i]);
				if (child.isDirectory()) {
					deleteDirectory(child);
					child.delete();
				} else {
					child.delete();
				}
			}
			dir.delete();
		}
	}

	/**
	 * The first call creates the dialog with max=filecount and shows 0; each later call adds one.
	 * For 3 selected videos the background loop posts 3 calls (0, 1, 2), and onPostExecute's call
	 * reaches 3 and dismisses the dialog.
	 */
	private void showProgressDialogHorizontal(String ok, int filecount) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(show_Hide_Video_Gridview);
			progressDialog.setTitle(getResources().getString(R.string.Please_Wait_V));
			progressDialog.setMessage(getResources().getString(R.string.Video_prepare_to_share_V));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setCancelable(false);
			progressDialog.setMax(filecount);
			progressDialog.show();
			progressDialog.setProgress(progressStatus);
		} else {
			progressStatus++;
			progressDialog.setProgress(progressStatus);
		}

		if (progressStatus == filecount) {
			progressDialog.dismiss();
		}
	}

	class ShareTask extends AsyncTask<String, Void, String> {
		private final Context context;

		public ShareTask(Context context) {
			this.context = context;
		}

		@Override
		protected String doInBackground(String... params) {
			String path = null, orignalpath = null;
			try {
				for (int i = 0; i < mAdapter.getSelectedItemCount(); i++) {
					List<Integer> selected = mAdapter.getSelectedItems();
					String hpath = Utility.hide_video_path.get(selected.get(i)).getHiden_folder_path();
					orignalpath = Utility.hide_video_path.get(selected.get(i)).getImage_orignal_path();
					File myDir = new File(Utility.sharepath + File.separator + ".Imageshare/");
					if (!myDir.exists()) {
						myDir.mkdirs();
					}
					// The target is a dot-prefixed copy of the original file name, e.g. original
					// ".../clip.mp4" becomes ".../.Imageshare/.clip.mp4".
					path = myDir.getPath() + "/." + new File(orignalpath).getName();

					// Dialogs may only be touched on the UI thread, so each progress step is
					// posted there. The steps run in the order they were posted, before
					// onPostExecute.
					runOnUiThread(new Runnable() {
						public void run() {
							showProgressDialogHorizontal("mnull", mAdapter.getSelectedItemCount());

						}
					});

					// An existing target is reused without copying, so two videos with the same
					// original file name map to the same shared file.
					if (!new File(path).exists()) {
						FileUtils.copyFile(new File(hpath), new File(path));
					}
					imageUriArray.add(Uri.fromFile(new File(path)));
				}
			} catch (Exception e) {
				return null;
			}
			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			// A copy that failed shares nothing: the dialog is closed and the user told.
			if (result == null) {
				if (progressDialog != null)
					progressDialog.dismiss();
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.Video_not_shared_V), Toast.LENGTH_LONG).show();
				return;
			}
			// After the chooser starts, the final progress step brings the counter up to the
			// total, which dismisses the dialog.
			share(imageUriArray);
			showProgressDialogHorizontal("ok", mAdapter.getSelectedItemCount());
		}

	}

	/**
	 * Schedules a one-shot RTC_WAKEUP broadcast to TimeAlarm. The request code and intent are
	 * fixed and the flags are 0, so every share gets the same PendingIntent and set() replaces any
	 * alarm still pending.
	 */
	public void startCleanupAlarm() {
		Intent intent = new Intent(this, TimeAlarm.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// fires one hour from now
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3600 * 1000, pendingIntent);

	}

	/**
	 * Builds the unhide progress dialog on the UI thread from UNhide_servics.filecopycount and
	 * selectedfilesize. It also clears onbackpresshandal, so back presses are ignored while the
	 * dialog is up. The activity reference is checked again when the Runnable runs.
	 */
	public static void progress_dilog_Call(final String poupt) {
		if (show_Hide_Video_Gridview != null) {
			show_Hide_Video_Gridview.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (show_Hide_Video_Gridview != null) {
						Unhide_progressdilog progressDilog = new Unhide_progressdilog(show_Hide_Video_Gridview, UNhide_servics.filecopycount, selectedfilesize, "videoactivity" ,poupt);
						Unhide_progressdilog.onbackpresshandal = false;
						progressDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						progressDilog.show();
						progressDilog.setCanceledOnTouchOutside(false);
						progressDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					}
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		// Back only finishes the activity while Unhide_progressdilog.onbackpresshandal is true.
		if (Unhide_progressdilog.onbackpresshandal) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			}
		}
	};
	
	/**
	 * The select-all icon flips allimagesel and its image first, then selects or clears every item
	 * to match.
	 */
	private void image_selected_layout() {
		relativeLayout_top   = (RelativeLayout) findViewById(R.id.toplayout);
		counting_im_layout = (RelativeLayout) findViewById(R.id.counting_im_layout);
		allImageSlected = (ImageView) findViewById(R.id.chakebutton);
		textcountimage = (TextView) findViewById(R.id.textcountimage);
		allImageSlected.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!allimagesel) {
					allimagesel = true; 
					allImageSlected.setImageResource(R.drawable.ck);
				} else{
					allimagesel = false;
					allImageSlected.setImageResource(R.drawable.corcleck);
				}
				selecetallimage(allimagesel);
			}

		});

	}

	/**
	 * When the folder has no hidden videos, the placeholder icon and the "no video" text are made
	 * visible.
	 */
	private void NoImageIconshoe() {
		ImageView noim_novideo_icon  = (ImageView) findViewById(R.id.noim_novideo_icon);
		TextView no_im_v_text = (TextView) findViewById(R.id.no_im_v_text);
		if (Utility.hide_video_path.size() == 0) {
			noim_novideo_icon.setImageResource(R.drawable.noimageicon);
			noim_novideo_icon.setVisibility(View.VISIBLE);
			no_im_v_text.setVisibility(View.VISIBLE);
			no_im_v_text.setText(getResources().getString(R.string.No_Video_available_V));
		}
	}
	
	private Uri fileUri;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the camera capture started from imagechoiselayout(). mediaFile was set
		// by createVideoFile() just before that.
		if (requestCode== 1) {
			// Only a successful capture starts hiding the recorded file; any other result leaves
			// the list unchanged.
			if (resultCode == RESULT_OK) {
				new AsyncTaskRunner().execute("");
			}
		}
	}

	/**
	 * Tells the user that the hidden file at the given path no longer exists; the false flag is
	 * passed on to FileMissingDilog.
	 */
	private void MissingFile(String imagename) {
		FileMissingDilog fileMissingDilog = new FileMissingDilog(show_Hide_Video_Gridview, imagename, false);
		fileMissingDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		fileMissingDilog.show();
		fileMissingDilog.setCanceledOnTouchOutside(false);
		fileMissingDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * onPreExecute shows the hiding dialog, doInBackground moves mediaFile into the folder name,
	 * and onPostExecute reloads the list from the DB, rebuilds the grid and closes the dialog. An
	 * IOException is only printed and the result is still "ok", so the reload always happens.
	 */
	public class AsyncTaskRunner extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			Image_Video_Copy image_Video_Copy = new Image_Video_Copy();
			try {
				image_Video_Copy.Hide_videoe(mediaFile.getAbsolutePath(), show_Hide_Video_Gridview, name);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			if (result.equalsIgnoreCase("ok")) {
				show_dilog = true;
				Utility.hide_video_path = hide_and_Unhide_DB.get_hidefiles("video", "" + name);
				setGridRecyclerView();
				takevideo_Hide_Dilog.dismiss();
			}
		}

		@Override
		protected void onPreExecute() {
			if (show_dilog) {
				show_dilog = false;
				Take_video_dilog();
			}
		}
	}


	private void Take_video_dilog() {
		// The no-title feature must be requested before show() adds the dialog's content, or
		// Android throws; the other dialogs follow the same order.
		takevideo_Hide_Dilog = new Takevideo_Hide_Dilog(show_Hide_Video_Gridview);
		takevideo_Hide_Dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		takevideo_Hide_Dilog.show();
		takevideo_Hide_Dilog.setCanceledOnTouchOutside(false);
		takevideo_Hide_Dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	/**
	 * True restores the back arrow and the edit item. False shows a clear (X) icon and hides edit
	 * while selection mode is on. Both icons are tinted with the primary color.
	 */
	private void actionbar_buttonchange(boolean isshow) {
		if (isshow) {
			Drawable upArrow = getResources().getDrawable(android.support.design.R.drawable.abc_ic_ab_back_material);
			upArrow.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP); 
			getSupportActionBar().setHomeAsUpIndicator(upArrow);
			editbutton.setVisible(true);
		} else {
			Drawable upArrow = getResources().getDrawable(android.support.design.R.drawable.abc_ic_clear_material);
			upArrow.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
			getSupportActionBar().setHomeAsUpIndicator(upArrow);
			editbutton.setVisible(false);
		}
	}

	/**
	 * Shows a full-screen popup at the bottom with cancel, album and camera options. Dismissing it
	 * resets the background to white and brings the floating button back.
	 */
	private void imagechoiselayout() {
		floating_button_animation(false);
		final RelativeLayout mainlayput = (RelativeLayout) findViewById(R.id.setting);
		View popUpView = show_Hide_Video_Gridview.getLayoutInflater()
				.inflate(R.layout.choiseoptionlayout, null); // inflating popup layout
		mpopup = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true); // Creation of popup
		mpopup.setAnimationStyle(R.style.PopupWindowAnimation);

		mpopup.showAtLocation(popUpView, Gravity.BOTTOM, 0, 0); // Displaying

		Button botom = (Button) popUpView.findViewById(R.id.button2);
		botom.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The invisible spacer takes the navigation bar's height, so the popup's options sit above
		// the bar.
		p.height = BottomNavigation.getNavigationBarSize(getApplicationContext()).y;
		botom.setLayoutParams(p);

		final RelativeLayout cancellayout = (RelativeLayout) popUpView.findViewById(R.id.canceltext);
		final RelativeLayout cameralayout = (RelativeLayout) popUpView.findViewById(R.id.takeimagecamera);
		final RelativeLayout galllerylayout = (RelativeLayout) popUpView.findViewById(R.id.takeimagegallery);
		ImageView img = (ImageView) popUpView
				.findViewById(R.id.galleryimageicon);
		img.setImageResource(R.drawable.imort_gallery_video);
		cancellayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mpopup.dismiss();

			}
		});

		galllerylayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent inaIntent = new Intent(Show_Hide_Video_Gridview.this, Videoes_Album_Activity.class);
				startActivity(inaIntent);
				mpopup.dismiss();
			}
		});

		cameralayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // The file is created first and exposed as a content Uri through FileProvider
                    // for the camera to write to. Request code 1 matches onActivityResult, and an
                    // IOException only closes the popup.
                    Uri photoURI = FileProvider.getUriForFile(Show_Hide_Video_Gridview.this, "com.zalronia.gallerylock.games2play.provider", createVideoFile());
					intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
					// MediaStore's EXTRA_VIDEO_QUALITY uses 1 for high quality and 0 for low.
					intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
					startActivityForResult(intent, 1);
					mpopup.dismiss();
				} catch (IOException e) {
					mpopup.dismiss();
				}
			}
		});

		mpopup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				mainlayput.setBackgroundColor(Color.parseColor("#ffffff"));
				floating_button_animation(true);
			}
		});

	}

	
	/**
	 * The name is a yyyyMMdd_HHmmss timestamp plus "_". createTempFile adds random digits and
	 * ".mp4" and creates the empty file in the public DCIM/Camera folder. The result is also kept
	 * in mediaFile for AsyncTaskRunner.
	 */
	private File createVideoFile() throws IOException {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = timeStamp + "_";
		File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		mediaFile =  File.createTempFile(imageFileName, ".mp4", storageDir);	
		return mediaFile;
	}

	private void floatingbutton_possition() {
		fabbutton = (ImageView) findViewById(R.id.fab);
		// The button starts invisible; the floating_button_animation(true) call in onCreate shows
		// it 200 ms later.
		fabbutton.setVisibility(View.INVISIBLE);
		fabbutton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				imagechoiselayout();
			}
		});
	}

}
