/*
 * A fragment that, each time its view is created, removes the two shared-content folders when they
 * hold no hidden files. It also stores itself in a static field, asks for permission to read
 * storage on Android 6.0 and above, and looks up four buttons from its layout.
 */
package com.telterio.image;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.zalronia.gallerylock.games2play.R;

public class Image_Video  extends Fragment{
	View rootView;

	Button image,video,hideimage,hidevideo;
	/**
	 * Holds the instance whose view was created most recently. It is set in onCreateView.
	 */
	public static Image_Video image_Video;

	FolderNmaeDatabase folderNmaeDatabase;
	Hide_and_Unhide_DB hide_and_Unhide_DB;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.image_video, container, false);

		folderNmaeDatabase=new FolderNmaeDatabase(getActivity());
		hide_and_Unhide_DB=new Hide_and_Unhide_DB(getActivity());

		// Drop the shared-content folders once they are empty
		if(hide_and_Unhide_DB.get_hidefiles("image", "From Share_img").size()==0){

			// The folder names must match the names used when the shared files were recorded. The
			// image and video checks are separate, so one folder can be removed while the other
			// stays.
			folderNmaeDatabase.Delete_folder("From Share_img");


		}

		if(hide_and_Unhide_DB.get_hidefiles("video", "From Share_Vid").size()==0){


			folderNmaeDatabase.Delete_folder("From Share_Vid");
		}



		image_Video=Image_Video.this;


		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{

			// The permission is checked every time the view is created. A request is made only
			// when it is not yet granted, and the answer goes to the activity with request code 1.
			int chek=ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE );

			if(chek!=PackageManager.PERMISSION_GRANTED)
			{


				ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);

			}

		}




		image=(Button) rootView.findViewById(R.id.imagebtn);
		video=(Button) rootView.findViewById(R.id.videobtn);
		hideimage=(Button) rootView.findViewById(R.id.hideimage);
		hidevideo=(Button) rootView.findViewById(R.id.hidevideo);

		
		video.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});

		image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});

		hideimage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});

		hidevideo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		
		
		
		return rootView;
	}

}
