/*
 * Lets the user pick which hidden file stands as a folder's cover picture. onCreate reads the
 * folder name, type and display name from the launching intent, loads the folder's hidden files
 * from Hide_and_Unhide_DB into a three-column grid, and reads any stored cover record from
 * CoverPhoto_DataBase. The stored position decides which tile starts highlighted. chke_unchake
 * then wires a switch: when it is on, the first file is pinned as the cover and taps are ignored;
 * when it is off, onItemClicked moves the highlight and rewrites the record.
 */
package com.telterio.cv;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.applock.KillAllActivity;
import com.telterio.navation.MainActivity;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Cover_pic_Activity extends AppCompatActivity implements Cover_pic_Adpter.ViewHolder.ClickListener {
	RecyclerView mRecyclerView;
	Cover_pic_Adpter mAdapter;
	String FOLDERNAME = "";
	public boolean isclick_image = true;
	ImageView allImageSlected;
	Hide_and_Unhide_DB hide_and_Unhide_DB;
	ArrayList<HidendataStore> hideimagepath;
	/**
	 * Index of the current cover within hideimagepath, kept as text to match the String[] rows
	 * read from the database and the string argument given to update_cover_pic; "0" means the
	 * first file, which the switch treats as the default cover.
	 */
	String possition = "0";
	public static Cover_pic_Activity cover_pic_Activity;
	/**
	 * The literal text "null" marks that no cover record was found; onCreate and chke_unchake
	 * compare against it case-insensitively.
	 */
	String cover_pic_path = "null";
	CoverPhoto_DataBase coverPhoto_DataBase;
	ArrayList<String[]> coverArrayList;
	String folderName = "", folderType = "", folderorignalname = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coverpic_layout);
		// The static field is set and the instance handed to KillAllActivity.kill_activity before
		// any views are looked up.
		cover_pic_Activity = this;
		KillAllActivity.kill_activity(cover_pic_Activity);
		coverPhoto_DataBase = new CoverPhoto_DataBase(getApplicationContext());
		coverPhoto_DataBase.getWritableDatabase();
		Bundle bundle = getIntent().getExtras();
		// Without extras the three folder strings stay empty and both database queries run with an
		// empty type and name.
		if (bundle != null) {
			folderName = bundle.getString("FOLDERNAME");
			folderType = bundle.getString("FOLDERTYPE");
			folderorignalname = bundle.getString("FOLDERENAME");
		}
		hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
		// The order of this list defines the positions used by the grid, the stored cover index
		// and the switch's default of index 0.
		hideimagepath = hide_and_Unhide_DB.get_hidefiles(folderType,
				folderName);
		mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		setGridRecyclerView();
		mRecyclerView.setHasFixedSize(true);
		actiobar();
		coverArrayList = coverPhoto_DataBase.get_coverpic(folderType,
				folderName);
		// Only the first returned row is read: column 0 holds the position and column 1 the file
		// path. If that file no longer exists, the position falls back to "0", so the default
		// cover shows and the switch starts on, while cover_pic_path keeps the old path.
		if (coverArrayList.size() > 0) {
			possition = coverArrayList.get(0)[0];
			cover_pic_path = coverArrayList.get(0)[1];
			if (!new File(cover_pic_path).exists()){
				possition = "0";
			}
		}
		
		// This test still passes only when no row came back; a record is then written with the
		// first hidden file at position "0", giving the folder a default cover.
		if (cover_pic_path.equalsIgnoreCase("null")) {
			coverPhoto_DataBase.insertApp_Data(folderName, hideimagepath.get(0)
					.getHiden_folder_path(), folderType, "0");
		}
		chke_unchake();
		
	}
	
	public void setLinearRecyclerView() {
		mAdapter = new Cover_pic_Adpter(this, hideimagepath, false,
				mRecyclerView, this, folderType);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(
				getApplicationContext()));
		
	}
	
	/**
	 * Building a new adapter also resets the shared Utility.image_selction array (see the
	 * adapter's constructor).
	 */
	public void setGridRecyclerView() {
		mAdapter = new Cover_pic_Adpter(this, hideimagepath, false,
				mRecyclerView, this, folderType);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater();
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		
		boolean returnVal = true;
		switch (menuItem.getItemId()) {
			
			// The toolbar's up arrow behaves exactly like the back key.
			case android.R.id.home:
				onBackPressed();
				break;
			default:
				returnVal = super.onOptionsItemSelected(menuItem);
		}
		return returnVal;
	}
	
	@SuppressLint("NewApi")
	private void actiobar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		LayoutInflater lr = LayoutInflater.from(this);
		View customNav = lr.inflate(R.layout.actionbar_layout_for_all, null);
		TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
		ImageView titleimage = (ImageView) customNav.findViewById(R.id.imageView2);
		titleimage.setImageResource(R.drawable.imageicon);
		String short_name = folderorignalname;
		// Names longer than 12 characters become their first 9 plus "...", which is 12 characters
		// in total; for example "SummerHolidays2" (15 characters) becomes "SummerHol...". A name
		// of exactly 12 characters shows in full.
		if (short_name.length() > 12) {
			short_name = short_name.substring(0, 9) + "...";
		}
		textView.setText(short_name);
		
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(customNav);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// The status bar colour is set only on versions newer than KitKat; older ones keep the
		// window's default.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}
	}
	
	@Override
	public void onItemClicked(int position) {
		
		// When false, the switch holds the default cover and taps neither move the highlight nor
		// change the stored cover.
		if (isclick_image) {
			// The old highlight is cleared first so that only one tile is marked. The redraw of
			// the old position is queued before clearSelection but runs afterwards, so it sees the
			// cleared state and hides the overlay.
			if (mAdapter.getSelectedItemCount() != 0) {
				List<Integer> selectedItems = mAdapter.getSelectedItems();
				mAdapter.notifyItemChanged(selectedItems.get(0));
				mAdapter.clearSelection();
			}
			toggleSelection(position);
			// The record stores both the file path and its index as text; tapping the fifth tile
			// stores that file's path with "4".
			coverPhoto_DataBase.update_cover_pic(folderName, hideimagepath.get(position)
					.getHiden_folder_path(), folderType, position + "");
		}
	}
	
	@Override
	public boolean onItemLongClicked(int position) {
		// Long presses are consumed and do nothing.
		return true;
	}
	
	private void toggleSelection(int position) {
		mAdapter.toggleSelection(position);
		mAdapter.notifyItemChanged(position);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void chke_unchake() {
		SwitchCompat defaultCoverSwitch = (SwitchCompat) findViewById(android.support.design.R.id.checkbox);
		final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.visiblelayout);
		// When MainActivity.height is 900 or less, the switch is shrunk to 45 by 25.
		if (MainActivity.height <= 900) {
			defaultCoverSwitch.setSwitchMinWidth(45);
			defaultCoverSwitch.setWidth(45);
			defaultCoverSwitch.setHeight(25);
		}
		// The single | evaluates both tests. A missing record or index "0" starts default mode:
		// the layout is shown, tile 0 is highlighted, the switch is on and taps are ignored.
		// Otherwise the stored index, such as "4", is parsed and that tile is highlighted.
		if (cover_pic_path.equalsIgnoreCase("null") | possition.equalsIgnoreCase("0")) {
			relativeLayout.setVisibility(View.VISIBLE);
			toggleSelection(0);
			defaultCoverSwitch.setChecked(true);
			isclick_image = false;
		} else {
			toggleSelection(Integer.parseInt(possition));
		}
		
		// The listener reads the switch's state after it has toggled. Turning it on writes file 0
		// back as the cover and locks the grid; turning it off only unlocks taps and hides the
		// layout, leaving the record and the highlight unchanged until a tile is tapped.
		defaultCoverSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean checked = ((CompoundButton) v).isChecked();
				
				if (checked) {
					coverPhoto_DataBase.update_cover_pic(folderName, hideimagepath.get(0)
							.getHiden_folder_path(), folderType, 0 + "");
					isclick_image = false;
					relativeLayout.setVisibility(View.VISIBLE);
				} else {
					isclick_image = true;
					relativeLayout.setVisibility(View.INVISIBLE);
				}
				
			}
		});
	}
	
}
