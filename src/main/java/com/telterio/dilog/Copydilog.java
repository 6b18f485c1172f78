/*
 * Shows a progress dialog while files are added to one of three hidden-file grids (images, videos
 * or other files), chosen by a type string. The constructor puts the host activity, the starting
 * count, the total and the type into static fields, and onCreate puts its views into static fields
 * too, so the static updatetext can reach them from any thread. updatetext posts each progress
 * step to the UI thread and switches the dialog to a finished state when the copied count equals
 * the total. The cancel label and the cancel layout both reopen the matching grid activity, finish
 * the host and dismiss the dialog. The back key does nothing.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.zalronia.gallerylock.games2play.R;

public class Copydilog extends Dialog implements View.OnClickListener {
	/**
	 * Static so the static updatetext can post to this activity's UI thread; each new dialog
	 * replaces it.
	 */
	public static Activity activity;
	public Dialog d;
	/**
	 * Set in onCreate and read by updatetext, so they point at the views of the most recently
	 * created dialog.
	 */
	public static TextView cabcektext,copyedetailstext;
	ViewPager viewPager;
	public static TextView percenatgeText;
	public static TextView totalfilecopyText;
	RelativeLayout  cancelbutton;
	static ProgressBar progressBar;
	/**
	 * True while the copy is unfinished; updatetext sets it to false once the count reaches the
	 * total, and onClick reads it to decide whether to clear iscopy.
	 */
	public static boolean handeldismis=true;
	/**
	 * Only ever set to false in this class, by a cancel made while handeldismis is still true.
	 */
	public static boolean iscopy=false;
	static int countcopy=0,totalfile=0;
	/**
	 * Compared case-insensitively with "imageactivity", "videoactivity" and "Otherfilesactivity";
	 * any other value keeps the layout's default message and makes cancel only dismiss.
	 */
	static String activityname="";
	/**
	 * Set to true by both cancel paths and not read in this class.
	 */
	public static boolean onbackpresshandal = true;
	RelativeLayout nativeaddlayout;

	/**
	 * All four values go into static fields, so creating a second dialog overwrites the state the
	 * first one displays.
	 */
	public Copydilog(Activity a,int countcopyfile,int total,String activiytype) {
	 
		super(a);
		activity = a;
		countcopy=countcopyfile;
		totalfile=total;
		activityname=activiytype;
		 
	}
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.copydilog);
		 
		totalfilecopyText=(TextView) findViewById(R.id.totalnoofcount);
		percenatgeText=(TextView) findViewById(R.id.percenatageText);
		progressBar=(ProgressBar) findViewById(com.facebook.ads.R.id.progressBar);
		
		cancelbutton=(RelativeLayout) findViewById(R.id.cancellayoyt);
		cabcektext=(TextView) findViewById(R.id.canceltext);
		copyedetailstext=(TextView) findViewById(R.id.textView4);
		 
		nativeaddlayout = (RelativeLayout) findViewById(R.id.nativeaddlayout);
		// The native ad container stays hidden for the whole life of the dialog.
		nativeaddlayout.setVisibility(View.GONE);
		 
	    
		cancelbutton.setOnClickListener(this);
		cabcektext.setOnClickListener(this);
		
		// Picks the wait message for the type; when no branch matches, the text from the layout
		// stays.
		if(activityname.equalsIgnoreCase("imageactivity"))
		{
			copyedetailstext.setText(activity.getString(R.string.Please_wait_adding_images_V));
		}else if(activityname.equalsIgnoreCase("videoactivity"))
		{
			copyedetailstext.setText(activity.getResources().getString(R.string.Please_wait_adding_videos_V));
		}else if(activityname.equalsIgnoreCase("Otherfilesactivity"))
		{
			copyedetailstext.setText(activity.getResources().getString(R.string.Please_wait_adding_files_V));
		}
		 
		progressBar.setProgress(0);
		 
		// With 3 of 10 already done this shows "3/10", but the percentage starts at "00%" and the
		// bar at 0 until the first updatetext call.
		totalfilecopyText.setText(""+countcopy+"/"+totalfile);
		percenatgeText.setText("00%");
		 
	}


	@Override
	public void onClick(View v) {
		// Both cancel ids run the same logic; they differ only in the finished branch.
		switch (v.getId()) {
		case R.id.canceltext:
			onbackpresshandal = true;
			// Copy still running: iscopy is cleared, and any open grid instance is finished before
			// a fresh one starts, so only one grid instance stays open.
			if(handeldismis)
			{
				iscopy=false;
				
				if(activityname.equalsIgnoreCase("imageactivity"))
				{
					if(Show_Hide_image_Gridview.show_Hide_image_Gridview!=null)
					{
						Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();				
					}
					Intent intent=new Intent(activity, Show_Hide_image_Gridview.class);
					activity.startActivity(intent);
					activity.finish();	
				}
				else if(activityname.equalsIgnoreCase("videoactivity"))
				{
					if(Show_Hide_Video_Gridview.show_Hide_Video_Gridview!=null)
					{
						Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();				
					}
					Intent intent=new Intent(activity, Show_Hide_Video_Gridview.class);
					activity.startActivity(intent);
					activity.finish();	
				}
				else if(activityname.equalsIgnoreCase("Otherfilesactivity"))
				{
					if(Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview!=null)
					{
						Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.finish();				
					}
					Intent intent=new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
					activity.startActivity(intent);
					activity.finish();
				}
				dismiss();
			}else
			{
				if(activityname.equalsIgnoreCase("imageactivity"))
				{
					Intent intent=new Intent(activity, Show_Hide_image_Gridview.class);
					activity.startActivity(intent);
					activity.finish();	
				}else if(activityname.equalsIgnoreCase("videoactivity"))
				{
					Intent intent=new Intent(activity, Show_Hide_Video_Gridview.class);
					activity.startActivity(intent);
					activity.finish();	
				}else if(activityname.equalsIgnoreCase("Otherfilesactivity"))
				{
					Intent intent=new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
					activity.startActivity(intent);
					activity.finish();	
				}
				dismiss();
			}
			
			 
		break;
		case R.id.cancellayoyt:
			onbackpresshandal=true;
			// Same flow as the label above, except the finished branch below also finishes an
			// existing grid instance.
			if(handeldismis)
			{
				iscopy=false;
				if(activityname.equalsIgnoreCase("imageactivity"))
				{
					if(Show_Hide_image_Gridview.show_Hide_image_Gridview!=null)
					{
						Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();				
					}
					Intent intent=new Intent(activity, Show_Hide_image_Gridview.class);
					activity.startActivity(intent);
					activity.finish();	
				}
				else if(activityname.equalsIgnoreCase("videoactivity"))
				{
					if(Show_Hide_Video_Gridview.show_Hide_Video_Gridview!=null)
					{
						Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();				
					}
					Intent intent=new Intent(activity, Show_Hide_Video_Gridview.class);
					activity.startActivity(intent);
					activity.finish();	
				}
				else if(activityname.equalsIgnoreCase("Otherfilesactivity"))
				{
					if(Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview!=null)
					{
						Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.finish();				
					}
					Intent intent=new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
					activity.startActivity(intent);
					activity.finish();
				}
				dismiss();
			}else
			{
				if(activityname.equalsIgnoreCase("imageactivity"))
				{
					if(Show_Hide_image_Gridview.show_Hide_image_Gridview!=null)
					{
						Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();				
					}
					Intent intent=new Intent(activity, Show_Hide_image_Gridview.class);
					activity.startActivity(intent);
					activity.finish();	
				}else if(activityname.equalsIgnoreCase("videoactivity"))
				{
					if(Show_Hide_Video_Gridview.show_Hide_Video_Gridview!=null)
					{
						Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();				
					}
					Intent intent=new Intent(activity, Show_Hide_Video_Gridview.class);
					activity.startActivity(intent);
					activity.finish();	
				}else if(activityname.equalsIgnoreCase("Otherfilesactivity"))
				{
					if(Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview!=null)
					{
						Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.finish();				
					}
					Intent intent=new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
					activity.startActivity(intent);
					activity.finish();	
				}
				dismiss();
			}
			
			 
		break;
		default:
		break;
		}
		
	}
	
	/**
	 * The parameters shadow the static count fields: totalfile is the total and totalcopyfile the
	 * number done. The update runs on the UI thread, and it is skipped before onCreate has bound
	 * the views.
	 */
	public  static void updatetext(final int totalfile,final int totalcopyfile) {
		if(activity!=null){
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if(totalfilecopyText!=null&&percenatgeText!=null&&progressBar!=null){
						totalfilecopyText.setText(""+totalcopyfile+"/"+totalfile);								 
						// Multiplying before dividing keeps integer precision: 7 of 20 gives 700 /
						// 20 = 35, shown as "35%".
						int calculate = totalcopyfile*100/totalfile;
						percenatgeText.setText(""+calculate+"%");
						progressBar.setProgress(calculate);
						// At completion cancel becomes "Done", the counter is hidden and a success
						// message is shown; clearing handeldismis changes what the next tap on
						// cancel does.
						if(totalfile==totalcopyfile){
							handeldismis=false;
							cabcektext.setText(activity.getString(R.string.Done_V));								 
							totalfilecopyText.setVisibility(View.GONE);
							copyedetailstext.setText(activity.getResources().getString(R.string.Your_files_was_added_successfully_V));
							
						}
						}
				}
			});
			
		}
	}


	/**
	 * Empty on purpose, so the back key cannot close the dialog; only the cancel controls dismiss
	 * it.
	 */
	@Override
	public void onBackPressed() {
	}}
