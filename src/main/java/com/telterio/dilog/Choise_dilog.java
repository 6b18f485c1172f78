/*
 * Lets the user pick between the gallery and the camera. When IsImage is true, the gallery image
 * opens All_Album_Image and the camera image starts a photo capture with request code 1, saving
 * the target path in imageName. When IsImage is false, either tap only closes the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.image.All_Album_Image;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;

public class Choise_dilog extends Dialog implements android.view.View.OnClickListener {
	public Activity activity;
	public Dialog d;
	public TextView canceltext,orgnalpathtextview;
	TextView text1,text2;
	/**
	 * Path of the last photo the camera was asked to write, for the activity's onActivityResult.
	 */
	public static String imageName;
	ImageView im1,im2;
	int folderpo;
	boolean IsImage;
	public Choise_dilog(Activity a,boolean IsImage) {
		super(a);
		this.activity = a;
		this.IsImage=IsImage;
		
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choisedilg);
		 im1=(ImageView)findViewById(R.id.animation);
		 im2=(ImageView)findViewById(R.id.animation2);
		im1.setOnClickListener(this);
		im2.setOnClickListener(this);
		text1=(TextView)findViewById(R.id.Gallerytext);
		text2=(TextView)findViewById(R.id.Cameratext);
		if(IsImage)
		{
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.animation:
			
			if(IsImage)
			{
				Intent inaIntent=new Intent(activity,All_Album_Image.class);
				activity.startActivity(inaIntent);
			}
			dismiss();
			break;
		case R.id.animation2:
			{
				if(IsImage)
				{
					// The camera app is told to write the full photo to imageName's file.
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	                // The photo is written to the external storage root, named after the current
	                // time in milliseconds, for example 1712345678901.jpg; imageName keeps its path.
	                imageName = new File(Environment.getExternalStorageDirectory(),String.valueOf( System.currentTimeMillis()) + ".jpg").getPath();
	                intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(imageName))); 
	                // Request code 1 brings the result to the activity's onActivityResult, which
	                // must read imageName before another capture overwrites it.
	                activity.startActivityForResult(intent, 1);
				}
				dismiss();
				break;
			}
		case R.id.utext:
			dismiss();
			break;

		default:
			break;
		}
	}

}
