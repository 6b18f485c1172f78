/*
 * Asks the user to confirm deleting a folder, given the folder type and its position. Cancel
 * dismisses. Confirm passes the position to update_adpter_after_delete_folder on the static
 * instance of the video album or the other-files album, depending on the type. The image type only
 * dismisses.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.zalronia.gallerylock.games2play.R;

public class DeleteFolderDilog extends Dialog implements
        android.view.View.OnClickListener {
 ImageView alertimageView;
    public Activity activity;
    public Dialog d;
    public TextView unhidetext,canceltext,orgnalpathtextview;
    /**
     * List position of the folder, passed unchanged to the album activity's update method.
     */
    int folderpo;
    String foldertype;
    public DeleteFolderDilog(Activity a,String foldertypetxt,int folderpo) {
        super(a);
         foldertype=foldertypetxt;
         activity=a;
         this.folderpo=folderpo;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdeletelayout);
         orgnalpathtextview=(TextView) findViewById(R.id.deletetext1);
         alertimageView=(ImageView) findViewById(R.id.imageView1);
         // The alert icon in the shared layout is hidden for this dialog.
         alertimageView.setVisibility(View.GONE);
         canceltext=(TextView) findViewById(R.id.ctext);
         unhidetext=(TextView) findViewById(R.id.utext);
        
         canceltext.setOnClickListener(this);
         unhidetext.setOnClickListener(this);
          orgnalpathtextview.setText(activity.getResources().getString(R.string.delete_folder_alert_V));
    }
	@Override
    public void onClick(View v)
	{
				switch (v.getId()) {
				case R.id.ctext:
						   dismiss();
						   break;
			   case R.id.utext:
			       // Case-insensitive; any type other than VIDEO or IMAGE goes to the other-files
			       // album. The static album instance is used without a null check, so it must be
			       // alive when the user confirms.
			       if(foldertype.equalsIgnoreCase("VIDEO")){
			    	   Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_delete_folder(folderpo);
			    	   dismiss();
			       }
			       else if(foldertype.equalsIgnoreCase("IMAGE")){
			    	   
			    	   // IMAGE only dismisses; no image album is updated here.
			    	   dismiss();
			       }
			       else {
			    	   OthersFiles_AlbumActivity.othersFiles_AlbumActivity.update_adpter_after_delete_folder(folderpo);

			    	   dismiss();
				}
				   
						          break;
				default:
				break;
				}
		}
 
}
