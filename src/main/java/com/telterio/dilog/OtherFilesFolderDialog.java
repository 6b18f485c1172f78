/*
 * Creates or renames an album entry of the Other_Album_type kind in a FolderNmaeDatabase, then
 * asks the shared OthersFiles_AlbumActivity instance to refresh its adapter. The constructor fixes
 * the mode: the one-argument form leaves renamefolder empty and so creates, while the
 * three-argument form prefills the text box and relabels the title and action for a rename.
 * onCreate wires the two buttons and opens the keyboard. onClick checks the typed name against the
 * database before writing, and every action click then closes the keyboard and dismisses, whether
 * the write happened or a toast reported a problem.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.zalronia.gallerylock.games2play.R;

public class OtherFilesFolderDialog extends Dialog implements
		android.view.View.OnClickListener {

	public Activity activity;
	public TextView orgnalpathtextview, canceltext, unhidetext, titlename;
	public Dialog d;
	EditText editText;
	FolderNmaeDatabase folderNmaeDatabase;

	/**
	 * An empty value selects create mode; any non-empty value selects rename mode and is shown as
	 * the starting text in the box.
	 */
	String renamefolder = "";
	/**
	 * Passed unchanged to FolderNmaeDatabase.renamefolder together with the new name, and read
	 * only in rename mode.
	 */
	String rename_no_ch = "";

	public OtherFilesFolderDialog(Activity context) {
		super(context);
		this.activity = context;
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
	}

	public OtherFilesFolderDialog(Activity context, String rename_halder,
			String nochanfe) {
		super(context);
		this.activity = context;
		this.renamefolder = rename_halder;
		this.rename_no_ch = nochanfe;
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.folder_dilog);

		canceltext = (TextView) findViewById(R.id.ctext);
		unhidetext = (TextView) findViewById(R.id.utext);
		titlename = (TextView) findViewById(R.id.foldertitlename);
		editText = (EditText) findViewById(R.id.foldernametext);

		if (!renamefolder.equalsIgnoreCase("")) {
			editText.setText("" + renamefolder);
			titlename.setText(activity.getString(R.string.Rename_V));
			unhidetext.setText(activity.getString(R.string.Rename_V));
		}

		// The keyboard is opened as the dialog is built, so each click path below must close it
		// before dismissing.
		Keyboard_Hide_Unhide.open_keyBoard(activity, editText);

		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:

			Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
			dismiss();
			break;
		case R.id.utext:

			// In create mode an empty name and a name the database reports as present for
			// Other_Album_type each end in a toast. Only a new, non-empty name is inserted, with
			// the current time in milliseconds as its second value.
			if (renamefolder.equalsIgnoreCase("")) {
				if (!editText.getText().toString().equalsIgnoreCase("")) {
					if (!folderNmaeDatabase.is_folder_name_avlable(
							OtherFilesUtility.Other_Album_type, editText
									.getText().toString())) {
						folderNmaeDatabase.insertApp_Data(editText.getText()
								.toString(),
								"" + System.currentTimeMillis(),
								OtherFilesUtility.Other_Album_type);
						// Relies on the static othersFiles_AlbumActivity field being set; false
						// marks this refresh as an add rather than a rename.
						OthersFiles_AlbumActivity.othersFiles_AlbumActivity
								.update_adpter_after_Add_folder(editText
										.getText().toString(), false);
					} else {
						Toast.makeText(
								activity,
								activity.getResources().getString(
										R.string.Folder_name_already_exists_Toast_V),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.EnterFolderNametoCreate_Toast_V),
							Toast.LENGTH_SHORT).show();
				}

			} else {
				// Rename mode refuses an empty name first, then applies the same availability test
				// as creation, so any name that test reports as present gets the duplicate toast.
				if (editText.getText().toString().equalsIgnoreCase("")) {
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.Folder_rename_cant_empty_Toast_V),
							Toast.LENGTH_SHORT).show();
				} else {
					if (!folderNmaeDatabase.is_folder_name_avlable(
							OtherFilesUtility.Other_Album_type, editText
									.getText().toString())) {
						folderNmaeDatabase.renamefolder(editText.getText()
								.toString(), rename_no_ch,
								OtherFilesUtility.Other_Album_type);
						OthersFiles_AlbumActivity.othersFiles_AlbumActivity
								.update_adpter_after_Add_folder(editText
										.getText().toString(), true);
					} else {
						Toast.makeText(
								activity,
								activity.getResources().getString(
										R.string.Folder_name_already_exists_Toast_V),
								Toast.LENGTH_SHORT).show();

					}
				}

			}
			// Runs after every outcome above, so the dialog closes even after a validation toast
			// and must be reopened to try again.
			Keyboard_Hide_Unhide.close_keyBoard(activity, editText);

			dismiss();
			break;
		default:
			break;
		}
	}

}
