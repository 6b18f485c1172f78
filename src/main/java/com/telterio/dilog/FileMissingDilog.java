/*
 * Tells the user that a hidden file is missing, with a single button that dismisses. The file name
 * is taken from the given path with the characters - + . ^ : and comma removed. For images the
 * message is built from localized strings through Launcheractivity.getallstring; for videos it is
 * fixed English text.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.settings.Launcheractivity;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;

public class FileMissingDilog extends Dialog implements View.OnClickListener {
	public Activity activity;
	public Dialog d;
	public TextView orgnalpathtextview, canceltext;
	int folderpo;
	String imageName;
	boolean IsImage;

	public FileMissingDilog(Activity a, String imagename, boolean type) {
		super(a);
		imageName = imagename;
		activity = a;
		IsImage = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.filemissingdilog);
		orgnalpathtextview = (TextView) findViewById(R.id.missingtext);

		canceltext = (TextView) findViewById(R.id.utext);
		canceltext.setOnClickListener(this);
		// The character class strips those symbols from the name, so "my-photo.jpg" becomes
		// "myphotojpg".
		String name = new File(imageName).getName().replaceAll("[-+.^:,]","");
		if (IsImage) {
			orgnalpathtextview.setText(Launcheractivity.getallstring(activity,
					R.string.The_hidden_file_V)
					+ "(Image/" + name + ")"
					+ Launcheractivity.getallstring(activity, R.string.is_missing_V));
		} else {

			orgnalpathtextview.setText("The hidden file" + "(Video/" + name
					+ ")is missing");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.utext:

			dismiss();
			break;

		default:
			break;
		}

	}

}
