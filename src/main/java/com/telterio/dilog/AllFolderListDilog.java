/*
 * Moves all hidden-file records of the folder fname into another folder of the same kind (video,
 * image or other files, as dilogtype says). onCreate lists the folders of that kind without the
 * source folder at clickpo and adds one empty last row. A tap on a real row stores its index, and
 * the adapter draws that row's radio as on. The move button runs Move_thread, which rebuilds the
 * same list off the UI thread, re-inserts each record under the chosen folder's name and removes
 * the source records. A Handler then deletes the source folder's cover entry and closes the
 * progress dialog; for video and other files it also refreshes the album screen.
 */
package com.telterio.dilog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;

public class AllFolderListDilog extends Dialog implements android.view.View.OnClickListener {
	public Activity activity;
	public Dialog d;
	TextView cancelbtn, movebtn,cancelbtn2,movebtn2;
	RelativeLayout smalllist, largelist;
	ListView listViewsmall, listviewlarge;
	ViewPager viewPager;
	Alldolderadpter alldolderadpter;
	ArrayList<String> foldernamelist;
	ArrayList<HidendataStore> hideimagepath;
	String foldrname,fname;
	/**
	 * Selected row index; -1 means nothing chosen, and the move button then shows a toast instead
	 * of moving.
	 */
	int imageclickpossition = -1;
	ArrayList<String[]> LockedAppDatalist;
	/**
	 * Index of the source folder in the full folder list; it is removed from every list so it
	 * can't be picked as the target.
	 */
	int clickpo = 0;
	String dilogtype = "";
	ProgressDialog progress_Move;
	FolderNmaeDatabase folderNmaeDatabase;
	CoverPhoto_DataBase coverPhoto_DataBase;
	Thread thread_move = null;

	@SuppressLint("SdCardPath")
	@SuppressWarnings("static-access")
	public AllFolderListDilog(Activity a, String filename, int positionclick, String video_or_photostring) {
		super(a);
		this.activity = a;
		this.fname=filename;
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
		this.clickpo = positionclick;
		this.dilogtype = video_or_photostring;
		coverPhoto_DataBase= new CoverPhoto_DataBase(activity);
	}

	@SuppressWarnings("static-access")
    @Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderlistview);
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
		if (dilogtype.equalsIgnoreCase("VIDEO")) {
			LockedAppDatalist = folderNmaeDatabase.get_allfoldername("videofolder");
			// For folders [A, B, C] and clickpo 1, the list becomes [A, C] and then [A, C, ""],
			// with the empty row last.
			LockedAppDatalist.remove(clickpo);
			String[] str = { "" };
			LockedAppDatalist.add(str);// empty last entry, shown without a radio button
		} else if (dilogtype.equalsIgnoreCase("image")) {

			LockedAppDatalist = folderNmaeDatabase.get_allfoldername("imagefolder");
			LockedAppDatalist.remove(clickpo);
			String[] str = { "" };
			LockedAppDatalist.add(str);

		} else {
			LockedAppDatalist = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
			LockedAppDatalist.remove(clickpo);
			String[] str = { "" };
			LockedAppDatalist.add(str);

		}
		getfirstlistviewid();
	}

	@SuppressWarnings("static-access")
    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:
			dismiss();
			break;
		case R.id.utext:
			if (imageclickpossition != -1) {
				Move_thread();
				// The dialog closes right after the move starts; the thread keeps the activity and
				// the progress dialog shows on the activity, not on this dialog.
				dismiss();
			} else {
				Toast.makeText(activity,
						activity.getResources().getString(R.string.Select_folder_to_move_V),
						Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the checked or unchecked frame of the support library's radio button drawable, so the
	 * rows look like a single-choice list.
	 */
	private void changbuttoncolor(ImageView image, boolean ischake) {
		Drawable drawable;
		if(ischake)
		{
			drawable = activity.getResources()
			        .getDrawable(android.support.design.R.drawable.abc_btn_radio_to_on_mtrl_015);
			image.setImageDrawable(drawable);
		}
		else
		{
			drawable = activity.getResources().getDrawable(android.support.design.R.drawable.abc_btn_radio_to_on_mtrl_000);
			image.setImageDrawable(drawable);
		}
      
		
	}

	public void Move_thread() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// The progress dialog is created only once per dialog instance and can't be
				// cancelled, so it stays up until the handler dismisses it.
				if (progress_Move == null) {
					progress_Move = new ProgressDialog(activity);
					progress_Move.setMessage(activity.getResources().getString(R.string.File_moves_V));
					progress_Move.show();
					progress_Move.setCancelable(false);
					progress_Move.setCanceledOnTouchOutside(false);
				}

			}
		});

		// The Handler is made on the thread that called Move_thread, here the UI thread from
		// onClick, so handleMessage can update the album screens.
		Handler handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				if (dilogtype.equalsIgnoreCase("VIDEO")) {
					coverPhoto_DataBase.Delete_folder(fname);
					Hide_video_AlbumActivity.hide_video_AlbumActivity.update_after_movefolderimage();
				} else if (dilogtype.equalsIgnoreCase("image")) {
					coverPhoto_DataBase.Delete_folder(fname);
				} else {
					coverPhoto_DataBase.Delete_folder(fname);
					OthersFiles_AlbumActivity.othersFiles_AlbumActivity.update_after_movefolderimage();
				}
				if (progress_Move != null) {
					progress_Move.dismiss();
				}

			}
		};

		thread_move = new Thread() {
			@SuppressWarnings("static-access")
            public void run() {
				super.run();
				try {
					if (dilogtype.equalsIgnoreCase("VIDEO")) {
						String ALBUM_Name_forsql = "video";
						Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
						// This list is built the same way as LockedAppDatalist, without the empty
						// row, so imageclickpossition picks the same folder: with [A, B, C],
						// clickpo 1 and selection 1, the files go to C.
						ArrayList<String[]> na = folderNmaeDatabase.get_allfoldername("videofolder");
						na.remove(clickpo);
						hideimagepath = hide_and_Unhide_DB.get_hidefiles(ALBUM_Name_forsql, fname);
						for (int i = 0; i < hideimagepath.size(); i++) {
							hide_and_Unhide_DB.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(),
									hideimagepath.get(i).getHiden_folder_path(), ALBUM_Name_forsql,
									na.get(imageclickpossition)[1]);// target folder name
						}
						// Source records are removed only after every insert is done; an exception
						// in any insert skips this removal.
						hide_and_Unhide_DB.remove_after_movefile(fname);
						dismiss();
					} else if (dilogtype.equalsIgnoreCase("image")) {
						String ALBUM_Name_forsql = "image";
						Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
						ArrayList<String[]> na = folderNmaeDatabase.get_allfoldername("imagefolder");
						na.remove(clickpo);
						hideimagepath = hide_and_Unhide_DB.get_hidefiles(ALBUM_Name_forsql, fname);
						for (int i = 0; i < hideimagepath.size(); i++) {
							hide_and_Unhide_DB.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(),
									hideimagepath.get(i).getHiden_folder_path(), ALBUM_Name_forsql,
									na.get(imageclickpossition)[1]);// target folder name
						}
						hide_and_Unhide_DB.remove_after_movefile(fname);
						dismiss();
					} else {
						String ALBUM_Name_forsql = OtherFilesUtility.Hiden_path_Type;
						Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(activity);
						ArrayList<String[]> na = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
						na.remove(clickpo);
						hideimagepath = hide_and_Unhide_DB.get_hidefiles(ALBUM_Name_forsql, fname);
						for (int i = 0; i < hideimagepath.size(); i++) {
							
							hide_and_Unhide_DB.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(),
									hideimagepath.get(i).getHiden_folder_path(), ALBUM_Name_forsql,
									na.get(imageclickpossition)[1]);// target folder name
						}
						hide_and_Unhide_DB.remove_after_movefile(fname);

						dismiss();
					}

				} catch (Exception e) {
				} finally {
					// The message is sent in finally, so the progress dialog closes and the cover
					// entry is deleted even if the move threw.
					handler.sendEmptyMessage(0);
				}

			}

		};

		thread_move.start();
	}

	private void getfirstlistviewid() {
		listViewsmall = (ListView) findViewById(R.id.listView1);

		cancelbtn = (TextView) findViewById(R.id.ctext);
		movebtn = (TextView) findViewById(R.id.utext);

		alldolderadpter = new Alldolderadpter(LockedAppDatalist, activity);
		listViewsmall.setAdapter(alldolderadpter);

		movebtn.setOnClickListener(this);

		cancelbtn.setOnClickListener(this);
		listViewsmall.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The empty last row can't be selected.
				if (position != LockedAppDatalist.size() - 1) {
					imageclickpossition = position;
					System.out.println("imageclickpossition=" + imageclickpossition);
					// Redrawing the rows moves the checked radio to the new selection.
					alldolderadpter.notifyDataSetChanged();
				}
			}
		});

	}

	/**
	 * Binds the folder rows; column 0 of each row is the text shown, and the row at
	 * imageclickpossition gets the checked radio.
	 */
	public class Alldolderadpter extends BaseAdapter {

		ArrayList<String[]> folder_list_name;

		private LayoutInflater l_Inflater;

		public Alldolderadpter(ArrayList<String[]> folder_list, Activity a) {
			this.folder_list_name = folder_list;
			l_Inflater = LayoutInflater.from(a);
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

		@SuppressWarnings("deprecation")
        @SuppressLint("InflateParams")
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			// Rows are recycled: a new view is inflated only when there is none to reuse, and its
			// child views are kept in the tag.
			if (convertView == null) {
				convertView = l_Inflater.inflate(R.layout.folderlistadpter, null);
				holder = new ViewHolder();

				holder.txt_itemName = (TextView) convertView.findViewById(R.id.fanem);
				holder.radioButton = (ImageView) convertView.findViewById(R.id.rbtn);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (position == imageclickpossition) {
				changbuttoncolor(holder.radioButton, true);
			} else {
				changbuttoncolor(holder.radioButton, false);
			}
			// The last row is the empty padding row, so its radio is hidden.
			if (position == folder_list_name.size() - 1) {
				holder.radioButton.setVisibility(View.INVISIBLE);
			} else {
				holder.radioButton.setVisibility(View.VISIBLE);
			}
			holder.txt_itemName.setText(folder_list_name.get(position)[0]);

			return convertView;

		}

		class ViewHolder {
			TextView txt_itemName;
			ImageView radioButton;
		}

	}
}
