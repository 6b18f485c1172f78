/*
 * Shows a dialog with a name field that either creates a new image folder record or renames an
 * existing one, depending on which constructor built it. A non-empty renamefolder switches the
 * title and confirm label to the rename text and pre-fills the field. onCreate opens the keyboard,
 * and onClick checks the typed name against FolderNmaeDatabase under the "imagefolder" type before
 * it inserts or renames. Both buttons close the keyboard and dismiss the dialog, whether or not a
 * change was stored.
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
import com.zalronia.gallerylock.games2play.R;

/**
 * create a folder dilog
 */

public class FolderDilog extends Dialog implements View.OnClickListener
{

	public Activity activity;
	public Dialog d;
	public TextView titlename,canceltext,unhidetext,orgnalpathtextview;

	FolderNmaeDatabase folderNmaeDatabase;
	EditText editText;
	/**
	 * Empty means create mode; the three-argument constructor fills it with the shown folder name,
	 * which switches the dialog to rename mode.
	 */
	String renamefolder="";
	/**
	 * Passed as the second argument to renamefolder, so it picks the stored record to rename,
	 * apart from the name shown to the user.
	 */
	String rename_no_ch="";
	public FolderDilog(Activity a) {
		super(a);
		this.activity = a;
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
	}
	public FolderDilog(Activity a,String foldername,String nochanfe) {
		super(a);
		this.activity = a;
		renamefolder=foldername;
		rename_no_ch=nochanfe;
		folderNmaeDatabase = new FolderNmaeDatabase(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folder_dilog);
		canceltext = (TextView) findViewById(R.id.ctext);
		unhidetext = (TextView) findViewById(R.id.utext);
		titlename= (TextView) findViewById(R.id.foldertitlename);

		editText= (EditText) findViewById(R.id.foldernametext);
		// The check ignores case, but only an exactly empty string counts as create mode; any
		// other text, even spaces, selects rename mode.
		if (!renamefolder.equalsIgnoreCase(""))
		{
			editText.setText(""+renamefolder);
			titlename.setText(activity.getString(R.string.Rename_V));
			unhidetext.setText(activity.getString(R.string.Rename_V));
		}
		Keyboard_Hide_Unhide.open_keyBoard(activity,editText);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ctext:
				Keyboard_Hide_Unhide.close_keyBoard(activity,editText);
				dismiss();
				break;
			case R.id.utext:
                // Create path: an empty name shows a toast, a name already present under
                // "imagefolder" shows another toast, and otherwise a row is inserted with the
                // current time in milliseconds as its second value.
                if(renamefolder.equalsIgnoreCase(""))
                {
                    if (!editText.getText().toString().equalsIgnoreCase( ""))
                    {
                        if (!folderNmaeDatabase.is_folder_name_avlable("imagefolder",editText.getText().toString()))
                        {
                            folderNmaeDatabase.insertApp_Data(""+editText.getText().toString(), ""+System.currentTimeMillis(), "imagefolder");
                        }
                        else
                        {
                            Toast.makeText(activity, activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V),Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(activity, activity.getResources().getString(R.string.EnterFolderNametoCreate_Toast_V),Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // Rename path: the same empty and duplicate checks as create, then the new
                    // text replaces the name of the record picked by rename_no_ch.
                    if (editText.getText().toString().equalsIgnoreCase( ""))
                    {
                        Toast.makeText(activity, activity.getResources().getString(R.string.Folder_rename_cant_empty_Toast_V),Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        if (!folderNmaeDatabase.is_folder_name_avlable("imagefolder",editText.getText().toString()))
                        {
                            folderNmaeDatabase.renamefolder(editText.getText().toString(),rename_no_ch,"imagefolder");

						}
						else
						{
							Toast.makeText(activity, activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V),Toast.LENGTH_SHORT).show();
						}
					}

                }
				// Runs after every branch, so a rejected name still closes the dialog and the user
				// must reopen it to try again.
				Keyboard_Hide_Unhide.close_keyBoard(activity,editText);
				dismiss();
				break;
			default:
				break;
		}
	}
}
