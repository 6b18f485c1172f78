/*
 * Shows the video folders stored in the folder-name database as a grid, and creates a default "My
 * Video" folder when the "videofolder" list is empty. A tap or long-press on a folder first checks
 * the folder's password record. If a password is set and has not been entered yet, it calls
 * password_Poup; otherwise a tap opens the folder's video grid and a long-press opens the folder
 * options dialog. Deleting a folder moves each of its hidden video records into the recycle-bin
 * database on a worker thread. A main-thread Handler then deletes the folder row and updates the
 * list. The static instance field gives dialogs, handlers and helpers a context to work with, and
 * a floating button and an animated pop-up menu add folder creation, the recycle bin, rating, like
 * and feedback actions.
 */
package com.telterio.Show_h_video;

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
import com.telterio.dilog.VideoFolderMakerDilog;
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
 * This is Main vodeo Activity classs here manage all operation related to
 * videos
 * it extends AppCompatActivity and implements the folder item ClickListener
 * for all folder manage related portion
 */

public class Hide_video_AlbumActivity extends AppCompatActivity implements
		Hide_videoalbum_Adpter.ViewHolder.ClickListener {

	public static int chakelayout = 1;

	RecyclerView mRecyclerView;
	/**
	 * Hidden-file records of the folder being deleted; AsyncTask_DeleteVideo replaces this list on
	 * each call and its worker thread then reads it.
	 */
	ArrayList<HidendataStore> hideimagepath;
	ImageView fab;
	TextView addtext, applocktext, imagetext, videitext;
	/**
	 * Each entry is a String[] from the folder database: index 1 is the folder key used for
	 * password checks, hidden-file lookups and deletion, and index 0 is passed on as the original
	 * name.
	 */
	ArrayList<String[]> folder_list;
	FolderNmaeDatabase folderNmaeDatabase;
	Hide_and_Unhide_DB hide_and_Unhide_DB;
	FolderPasswordDatabase folderPasswordDatabase;
	private Hide_videoalbum_Adpter hide_album_Adpter;
	ImageView videobutton, imagebutton, applockbutton, addbutton, settingbutton;
	TextView textView1;
	RecyleViewDataBase recyleViewDataBase;
	/**
	 * Set in onCreate and used as the Context for dialogs, string lookups, runOnUiThread and the
	 * delete progress dialog.
	 */
	public static Hide_video_AlbumActivity hide_video_AlbumActivity;
	Thread thread_delete = null;
	/**
	 * Null whenever no delete is in progress; the delete handler dismisses the dialog and resets
	 * this field.
	 */
	ProgressDialog progress_delete;

	public ActionView actionView;
	private View pop_background;
	private View popView;
	long duration = 300;
	long durationS = 160;
	float alpha = 0.3f;
	private ScaleAnimation pop_in, pop_out;

	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hide_video_album_layout);
		hide_video_AlbumActivity = this;

		KillAllActivity.kill_activity(hide_video_AlbumActivity);
		folder_list = new ArrayList<String[]>();
		recyleViewDataBase = new RecyleViewDataBase(getApplicationContext());
		folderNmaeDatabase = new FolderNmaeDatabase(getApplicationContext());
		folderPasswordDatabase = new FolderPasswordDatabase(
				getApplicationContext());
		// Seeds a default folder so the grid never starts empty; onRequestPermissionsResult
		// repeats the same seeding after a grant.
		folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
		if (folder_list.size() == 0) {
			folderNmaeDatabase.insertApp_Data("My Video", "My Video",
					"videofolder");
			folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
		}

		Display display = hide_video_AlbumActivity.getWindowManager()
				.getDefaultDisplay();

		// RecyleView manage
		mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

		// this set margin for recycle view item
		int perce = (int) (1.5 * display.getHeight() / 100);
		// Spacing is 1.5% of the display height, e.g. a 1920-pixel-high display gives (int)28.8 =
		// 28 pixels; the span count comes from the same TabClass.Rowandcolum() used by the grid
		// layout manager.
		mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
				TabClass.Rowandcolum(), perce, false));
		mRecyclerView.setHasFixedSize(true);
		// Order matters: poupmenuslcick must run before any tap on the more button, because
		// btnClickMore and closePopView use the views and animations that set_uperoptionMenu
		// assigns.
		actiobar();
		setGridRecyclerView();
		floatingbutton_possition();
		poupmenuslcick();

	}

	// This place floating button possition

	private void floatingbutton_possition() {

		fab = (ImageView) findViewById(R.id.fab);
		// Starts hidden; onResume shows it through a delayed animation.
		fab.setVisibility(View.INVISIBLE);

		fab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				foldermaker_dilog_Call();
			}
		});

	}

	// Actionbar manage Here
	@SuppressLint("NewApi")
	private void actiobar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		LayoutInflater inflator = LayoutInflater.from(this);
		View customNav = inflator.inflate(R.layout.actionbar_layout_for_all,
				null);

		TextView textView = (TextView) customNav
				.findViewById(R.id.screen_title);
		ImageView titleimage = (ImageView) customNav
				.findViewById(R.id.imageView2);
		textView.setVisibility(View.VISIBLE);
		titleimage.setImageResource(R.drawable.videoicon);
		String name = Launcheractivity.getallstring(
				hide_video_AlbumActivity, R.string.video_V);
		// Long titles are cut to their first 9 characters plus "...", so a 15-character title
		// shows as 12 characters; a title of up to 12 characters is shown whole.
		if (name.length() > 12) {
			textView.setText(Launcheractivity.getallstring(
					hide_video_AlbumActivity, R.string.video_V).substring(
					0, 9)
					+ "...");
		} else {
			textView.setText(Launcheractivity.getallstring(
					hide_video_AlbumActivity, R.string.video_V));
		}

		getSupportActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(customNav);

		getSupportActionBar().setDisplayShowHomeEnabled(true);

		actionBar.setDisplayHomeAsUpEnabled(true);

		// setStatusBarColor only exists from API 21; the translucent flag is cleared and system
		// bar backgrounds are enabled so the colour is actually drawn.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(this.getResources().getColor(
					R.color.status));
		}

	}

	@SuppressWarnings("unused")
	public void setLinearRecyclerView() {

		// Differs from setGridRecyclerView only in the third adapter argument and in using a
		// single-column linear layout.
		hide_album_Adpter = new Hide_videoalbum_Adpter(getApplicationContext(),
				folder_list, false, mRecyclerView, true, this);
		mRecyclerView.setAdapter(hide_album_Adpter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(
				getApplicationContext()));

	}

	/**
	 * Builds a new adapter over the current folder_list reference, so it must be called again
	 * whenever folder_list is replaced by a new list.
	 */
	public void setGridRecyclerView() {

		hide_album_Adpter = new Hide_videoalbum_Adpter(getApplicationContext(),
				folder_list, true, mRecyclerView, true, this);
		mRecyclerView.setAdapter(hide_album_Adpter);
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.Rowandcolum()));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// The up arrow enabled in actiobar just finishes this screen.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void foldermaker_dilog_Call() {
		VideoFolderMakerDilog videoFolderMakerDilog = new VideoFolderMakerDilog(
				Hide_video_AlbumActivity.this);
		// requestFeature has to come before show(), because Android rejects window features once
		// the content is installed.
		videoFolderMakerDilog.getWindow().requestFeature(
				Window.FEATURE_NO_TITLE);
		videoFolderMakerDilog.getWindow().getAttributes().windowAnimations =
				R.style.DialogAnimation;
		videoFolderMakerDilog.show();
		videoFolderMakerDilog.setCanceledOnTouchOutside(false);
		videoFolderMakerDilog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

	}

	@Override
	public void onItemClicked(int position) {
		try {

			String[] name = folder_list.get(position);
			// ispassword returning "null" (any case) means the folder has no password; a folder
			// with a password skips the prompt once Utility reports it was already given.
			if (!(folderPasswordDatabase.ispassword(name[1])
					.equalsIgnoreCase("null"))
					&& (Utility.isPassword_give_alreay(name[1]) == false)) {
				password_Poup(position);

			} else {

				Intent intent = new Intent(this, Show_Hide_Video_Gridview.class);
				// The video grid is opened in a new task with the folder key and original name as
				// extras.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("FOLDERNAME", name[1]);
				intent.putExtra("FOLDERORIGNALNAME", name[0]);
				startActivity(intent);
			}

		} catch (IndexOutOfBoundsException rg) {
		} catch (java.lang.NullPointerException nu) {
		}
	}

	@Override
	public boolean onItemLongClicked(int position) {
		try {

			String[] name = folder_list.get(position);
			if (!(folderPasswordDatabase.ispassword(name[1])
					.equalsIgnoreCase("null"))
					&& (Utility.isPassword_give_alreay(name[1]) == false)) {
				password_Poup(position);

			} else {
				option_dilog_Call(position);
			}

		} catch (IndexOutOfBoundsException rg) {
		} catch (java.lang.NullPointerException nu) {
		}
		// Always returns false after handling the long-press.
		return false;
	}

	public void option_dilog_Call(int po) {
		String[] name = folder_list.get(po);
		// Repeats the password check because this public method can be called directly, not only
		// from onItemLongClicked.
		if (!(folderPasswordDatabase.ispassword(name[1])
				.equalsIgnoreCase("null"))
				&& (Utility.isPassword_give_alreay(name[1]) == false)) {

			password_Poup(po);

		} else {

			// The dialog gets the whole list and the position, plus the "VIDEO" type string.
			FolderOption unhideDilog = new FolderOption(
					hide_video_AlbumActivity, "VIDEO", folder_list, po);

			unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			unhideDilog.show();
			unhideDilog.setCanceledOnTouchOutside(false);

			unhideDilog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));

		}
	}

	// This delete folder and update database and UI

	public void update_adpter_after_delete_folder(int position) {

		try {

			// An out-of-range position makes this get throw before the checks below, and the catch
			// turns it into a no-op.
			String[] fname = folder_list.get(position);

			// The last remaining folder is never deleted; the user only sees a toast.
			if (folder_list.size() != 1) {
				if (position != -1) {

					AsyncTask_DeleteVideo(fname[1], position);

				}

			} else {
				Toast.makeText(getApplicationContext(), "can not delete",
						Toast.LENGTH_SHORT).show();

			}

		} catch (Exception ec) {
		}
	}

	// This update recyle view after add folder which are not exist
	public void update_adpter_after_Add_folder(String nam, boolean renameupdate) {
		try {
			folder_list = new ArrayList<String[]>();
			// Reloads the full list from the database instead of inserting one row, then rebuilds
			// the adapter so it sees the new list object.
			folder_list = folderNmaeDatabase
					.get_allfoldername("videofolder");

			setGridRecyclerView();

		} catch (Exception ec) {

		}
	}

	public void update_after_movefolderimage() {

		// Redraws rows from the current folder_list without reloading it from the database.
		hide_album_Adpter.notifyDataSetChanged();

	}

	@Override
	protected void onResume() {
		// Rebinds rows in case folder contents changed while another screen was in front.
		if (hide_album_Adpter != null)
			hide_album_Adpter.notifyDataSetChanged();
		// Re-wires the button and hides it again, then floating_button_animation reveals it 200 ms
		// later.
		floatingbutton_possition();
		floating_button_animation(true);
		uninstallergide();
		super.onResume();

	}

	@Override
	public void onPause() {
		if (fab != null) {
			// Hiding on pause lets the entrance animation replay on every resume.
			fab.setVisibility(View.INVISIBLE);
		}
		super.onPause();
	}

	private void floating_button_animation(final boolean isanimatiotype) {
		// The Handler is bound to the thread that calls this, which is the main thread from
		// onResume, so the Runnable can touch the view.
		mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Animation fadeOut = AnimationUtils.loadAnimation(
						hide_video_AlbumActivity,
						R.anim.floationbuttonanimation);
				fab.startAnimation(fadeOut);
				fab.setVisibility(View.VISIBLE);
				fab.setClickable(true);
				fab.setVisibility(View.VISIBLE);
			}
		}, 200);
	}

	// Moves the folder's videos to the recycle bin, then deletes the folder
	public void AsyncTask_DeleteVideo(final String foldername,
			final int position) {

		// When called on the main thread this runs at once, so the dialog is up before the worker
		// thread starts.
		hide_video_AlbumActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The dialog is only created while the field is null; the handler clears it
				// after each delete, so a later delete shows a new one.
				if (progress_delete == null) {
					progress_delete = new ProgressDialog(
							hide_video_AlbumActivity);
					progress_delete.setMessage(getResources().getString(
							R.string.folder_Deleteing_V));
					progress_delete.show();
					progress_delete.setCancelable(false);
					progress_delete.setCanceledOnTouchOutside(false);
				}
			}
		});

		hideimagepath = new ArrayList<HidendataStore>();
		hide_and_Unhide_DB = new Hide_and_Unhide_DB(Hide_video_AlbumActivity.this);
		// Read on the calling thread before the worker starts, so the worker loops over a fixed
		// snapshot of the folder's files.
		hideimagepath = hide_and_Unhide_DB.get_hidefiles("video",
				foldername);
		// Created without a Looper argument, so this method must be called on a thread that has
		// one (the main thread); handleMessage then updates views on it.
		@SuppressLint("HandlerLeak") Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				folderNmaeDatabase.Delete_folder(foldername);
				// Removing from the same list the adapter was built with and then notifying the
				// removal animates the row away without rebuilding the adapter.
				folder_list.remove(position);
				hide_album_Adpter.notifyItemRemoved(position);
				// When exactly one folder remains, e.g. deleting from two folders, the list is
				// reloaded from the database and the grid is rebuilt; with three or more folders
				// the removal animation alone is kept.
				if (folder_list.size() == 1) {
					folder_list = folderNmaeDatabase
							.get_allfoldername("videofolder");
					setGridRecyclerView();
				}

				if (progress_delete != null)
					progress_delete.dismiss();
				progress_delete = null;
			}
		};

		thread_delete = new Thread() {
			public void run() {
				super.run();
				try {
					for (int i = 0; i < hideimagepath.size(); i++) {
						// Each file is first recorded in the recycle-bin database with its hidden
						// path, the "video" type and its original path, and only then dropped from
						// the hide database.
						recyleViewDataBase.insertApp_Data(hideimagepath.get(i)
										.getHiden_folder_path(), "video",
								hideimagepath.get(i).getImage_orignal_path());
						hide_and_Unhide_DB.remove(hideimagepath.get(i)
								.getHiden_folder_path());

					}

				} catch (Exception e) {
				} finally {
					// Sent from finally, so the folder row is deleted and the dialog dismissed
					// even when an exception ends the loop early.
					handler.sendEmptyMessage(0);
				}
			}

		};
		thread_delete.start();

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
		// Only request code 23 is handled; other codes are ignored.
		case 23:
			// An empty grantResults array, as on a cancelled request, falls to the denial toast.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				folderNmaeDatabase = new FolderNmaeDatabase(
						this.getApplicationContext());
				folder_list = folderNmaeDatabase
						.get_allfoldername("videofolder");
				if (folder_list.size() == 0) {
					folderNmaeDatabase.insertApp_Data("My Video", "My Video",
							"videofolder");
					folder_list = folderNmaeDatabase
							.get_allfoldername("videofolder");
				}
				setGridRecyclerView();

			} else {

				Toast.makeText(getApplicationContext(),
						"Oops you just denied the permission",
						Toast.LENGTH_LONG).show();
			}

		}

	}

	private void uninstallergide() {
		try {
			final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.uperlayout_alart);
			RelativeLayout cutbutton = (RelativeLayout) findViewById(R.id.cutbuttonlayout);
			final TextView textView = (TextView) findViewById(R.id.uninstall_unstraction);
			textView.setTextColor(Color.parseColor("#808080"));

			hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
			// Count of all hidden videos, not only those in one folder; any hidden video shows the
			// banner.
			int hide_video = hide_and_Unhide_DB.get_hide_image_size("video");

			CustomScrollView scrollView = (CustomScrollView) findViewById(R.id.horizontalScrollView);
			// Scrolling is turned off for this scroll view on every resume.
			scrollView.setEnableScrolling(false);


			if (hide_video > 0) {
				Animation animFadein = AnimationUtils.loadAnimation(this,
						R.anim.textmoveanimatiom);
				textView.startAnimation(animFadein);
				relativeLayout.setVisibility(View.VISIBLE);
				cutbutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The cut button hides the banner only until the next onResume shows it
						// again.
						relativeLayout.setVisibility(View.GONE);

					}
				});
			} else
				relativeLayout.setVisibility(View.GONE);
			relativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final Timer timer = new Timer();
					// The Timer task runs on a background thread, so the activity start is posted
					// back to the UI thread.
					timer.schedule(new TimerTask() {
						@Override
						public void run() {

							hide_video_AlbumActivity.runOnUiThread(new Runnable() {
								public void run() {
									Intent intent = new Intent(hide_video_AlbumActivity, MustReadActivity.class);
									// CLEAR_TOP brings an existing MustReadActivity to the front
									// instead of stacking a second copy.
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
									startActivity(intent);
								}
							});
						}
					}, 200);

				}
			});

		} catch (NullPointerException ignored) {
		}
	}

	private void poupmenuslcick() {

		set_uperoptionMenu();
		actionView = (ActionView) findViewById(R.id.btn_more);
		actionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				btnClickMore();
			}
		});

		ImageView naddBtn = (ImageView) findViewById(R.id.nadd);
		naddBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same recycle-bin screen and "video" extra as the pop-up menu's recycle-bin
				// entry.
				Intent intent = new Intent(Hide_video_AlbumActivity.this, Recyleviewmain.class);
				intent.putExtra("ACTIVITYNAME", "video");
				startActivity(intent);
			}
		});
	}

	public void set_uperoptionMenu() {
		View popupmenulayout = findViewById(R.id.poupmenulayout);
		popView = popupmenulayout.findViewById(R.id.layout_pop);

		AccelerateInterpolator accInterpolator = new AccelerateInterpolator();
		// Both animations pivot on the pop-up's top-right corner (x = 1, y = 0 relative to
		// itself), so the menu grows out of and shrinks back into that corner over durationS = 160
		// ms.
		pop_out = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
				0.0f);

		pop_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
				0.0f);

		pop_out.setDuration(durationS);
		pop_out.setInterpolator(accInterpolator);
		// PopListener receives the pop-up view and 1 here, 0 for pop_in.
		pop_out.setAnimationListener(new PopListener(popView, 1));

		pop_in.setDuration(durationS);
		pop_in.setInterpolator(accInterpolator);
		pop_in.setAnimationListener(new PopListener(popView, 0));
		pop_background = popupmenulayout.findViewById(R.id.pop_background);
		pop_background.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				closePopView();
			}
		});
		// The full-screen background only catches outside taps while the menu is open;
		// btnClickMore makes it visible.
		pop_background.setVisibility(View.INVISIBLE);

		// The "sharely" layout is wired to open the recycle bin.
		RelativeLayout recyclebin = (RelativeLayout) popupmenulayout
				.findViewById(R.id.sharely);
		RelativeLayout rate = (RelativeLayout) popupmenulayout
				.findViewById(R.id.rately);
		RelativeLayout likeus = (RelativeLayout) popupmenulayout
				.findViewById(R.id.likelay);
		RelativeLayout contaus = (RelativeLayout) popupmenulayout
				.findViewById(R.id.contusly);

		TextView recyleview_Text = (TextView) popupmenulayout
				.findViewById(R.id.textView1);

		ImageView view = (ImageView) popupmenulayout.findViewById(R.id.imageView1);

		recyleview_Text.setText(Launcheractivity.getallstring(
				hide_video_AlbumActivity, R.string.Recycle_Bin));

		recyclebin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Hide_video_AlbumActivity.this,
						Recyleviewmain.class);
				intent.putExtra("ACTIVITYNAME", "video");
				startActivity(intent);
				closePopView();

			}
		});

		rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Rate_Share_Moreapps.reteapp(hide_video_AlbumActivity);
				closePopView();

			}
		});

		likeus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Rate_Share_Moreapps.fblike(hide_video_AlbumActivity);
				closePopView();
			}
		});
		contaus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Rate_Share_Moreapps.feedback(hide_video_AlbumActivity);
				closePopView();

			}
		});
	}

	public void closePopView() {
		// Acts only while the pop-up is VISIBLE, so a tap when the menu is already closed does
		// nothing.
		if (popView.getVisibility() == View.VISIBLE) {
			actionView.setAction(new MoreAction(), ActionView.ROTATE_COUNTER_CLOCKWISE);
			// Clearing first cancels a pop-in still running, so pop_out starts from the current
			// view state.
			popView.clearAnimation();
			popView.startAnimation(pop_out);
			pop_background.setVisibility(View.INVISIBLE);
		}
	}

	public void btnClickMore() {
		// Toggles the menu: an open menu closes, and a closed one grows in while the button
		// switches to its close icon.
		if (popView.getVisibility() == View.VISIBLE) {
			closePopView();

		} else {
			actionView.setAction(new CloseAction(), ActionView.ROTATE_COUNTER_CLOCKWISE);
			popView.clearAnimation();
			popView.startAnimation(pop_in);
			pop_background.setVisibility(View.VISIBLE);

		}
	}

	private void password_Poup(int po) {

	}

}
