/*
 * Counts images and videos in the external MediaStore, adds the counts that hide_and_Unhide_DB
 * returns for "image" and "video", and shows hidden/total numbers and a percentage on progress
 * bars and text views supplied by the caller. set_all_info drives the work. It derives each
 * percentage and compares it with the last value stored in static fields on MainActivity. It then
 * either sets the bar directly or starts a thread that raises the bar one percent at a time
 * through handler. Percentages and animation counters are instance fields, so one instance keeps
 * its state across calls.
 */
package com.telterio.showhideimage;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Launcheractivity;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;

public class All_image_video_number
{
	Activity activity;
	/**
	 * The no-argument Handler binds to the constructing thread's looper, so every posted progress
	 * update runs on that thread, which must have a looper.
	 */
	private Handler		handler = new Handler();
	Hide_and_Unhide_DB	hide_and_Unhide_DB;

	public All_image_video_number( Activity ac )
	{
		this.activity = ac;
		hide_and_Unhide_DB = new Hide_and_Unhide_DB( activity );
	}
	
	public int getAllImagesNumber( )
	{

			Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

			String[] projection = {
				MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME
			};

			// With no selection, the cursor holds one row per external image. Only its row count
			// is used, and the cursor is closed before returning.
			Cursor cursor = activity.getContentResolver().query( uri, projection, null, null, null );

			int count = cursor.getCount( );
			cursor.close( );
			return count;

	}

	public int getAllVideoNumber( )
	{

			Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

			String[] projection = {
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.BUCKET_DISPLAY_NAME
			};
			Cursor cursor = activity.getContentResolver( ).query( uri, projection, null, null, null );
			int count = cursor.getCount( );
			cursor.close( );
			System.out.println( );
			return count;

		
	}

	public void set_all_info( ProgressBar progressBar_im, TextView textViewW_im, TextView textViewb_im, ProgressBar progressBar_vid, TextView textViewW_vid, TextView textViewb_vid )
	{
		int hide_image = hide_and_Unhide_DB.get_hide_image_size( "image" );
		// The total is visible media plus hidden entries. For example, 9 from MediaStore plus 3
		// hidden gives 12.
		int total_image = getAllImagesNumber( ) + hide_image;
		if ( hide_image != 0 )
		{
			// This is an integer percentage: 3 * 100 / 12 = 25. When nothing is hidden, the field
			// keeps its previous value, which is 0 until the first nonzero result.
			calcu_per_im = ( ( hide_image * 100 ) / total_image );
			System.out.println( "ssss" + calcu_per_im );
		}

		// Only a change from the stored percentage starts the stepped animation; otherwise the bar
		// is set at once. The stored value is written after the thread starts, so an identical
		// later call does not animate.
		if ( MainActivity.privas_pro_imag != calcu_per_im )
		{
			image_progress_timer( progressBar_im );
			MainActivity.privas_pro_imag = calcu_per_im;
		}
		else
		{
			progressBar_im.setProgress( calcu_per_im );
		}
		textViewW_im.setText( Launcheractivity.getallstring( activity, R.string.image_V ) + " : " + hide_image + " " + Launcheractivity.getallstring( activity, R.string.image_V ) + "/"
								+ total_image + " " + Launcheractivity.getallstring( activity, R.string.image_V ) );
		textViewb_im.setText( "" + hide_image + "/" + total_image );

		/***********
		 * Video
		 ************/

		int hide_video = hide_and_Unhide_DB.get_hide_image_size( "video" );
		int total_video = getAllVideoNumber( ) + hide_video;
		if ( hide_video != 0 )
		{
			// The video percentage is derived the same way from the video counts.
			calcu_per_vid = ( ( hide_video * 100 ) / total_video );
			System.out.println( "ssss" + calcu_per_im );
		}

		if ( MainActivity.privas_pro_video != calcu_per_vid )
		{
			video_progress_timer( progressBar_vid );
			MainActivity.privas_pro_video = calcu_per_vid;
		}
		else
		{
			progressBar_vid.setProgress( calcu_per_vid );
		}
		textViewW_vid.setText( Launcheractivity.getallstring( activity, R.string.video_V ) + " : " + hide_video + " " + Launcheractivity.getallstring( activity, R.string.video_V ) + "/"
								+ total_video + " " + Launcheractivity.getallstring( activity, R.string.video_V ) );
		textViewb_vid.setText( "" + hide_video + "/" + total_video );

	}

	int	progressStatusimage	= 0;
	int	calcu_per_im		= 0;
	int calcu_per_vid = 0;

	private void image_progress_timer( final ProgressBar progressBar_im )
	{
		new Thread( new Runnable()
		{
			@Override
			public void run( )
			{

				if ( calcu_per_im == 0 )
				{
					handler.post( new Runnable()
					{
						@Override
						public void run( )
						{
							progressBar_im.setProgress( progressStatusimage );
						}
					} );
				}
				else
				{
					// The counter persists across calls, so each run continues from where the last
					// one stopped. Going from 0 to 25 posts 25 updates 20 ms apart, about half a
					// second.
					while ( progressStatusimage < calcu_per_im )
					{
						progressStatusimage += 1;
						handler.post( new Runnable()
						{
							@Override
							public void run( )
							{
								// The field is read when the posted task runs, not when it was
								// posted, so the bar can skip to a later value.
								progressBar_im.setProgress( progressStatusimage );
							}
						} );
						try
						{
							Thread.sleep( 20 );
						}
						catch ( InterruptedException e )
						{
							e.printStackTrace( );
						}
					}
				}
			}
		} ).start( );

	}

	/************
	 * video progress bar
	 ******************/

	int		progressStatus_Video	= 0;
	Thread	t;

	private void video_progress_timer( final ProgressBar progressBar_vid )
	{

		new Thread( new Runnable()
		{
			@Override
			public void run( )
			{

				// This mirrors image_progress_timer, using the video counter and target.
				if ( calcu_per_vid == 0 )
				{
					handler.post( new Runnable()
					{
						@Override
						public void run( )
						{
							progressBar_vid.setProgress( progressStatus_Video );
						}
					} );
				}
				else
				{
					while ( progressStatus_Video < calcu_per_vid )
					{
						progressStatus_Video += 1;
						handler.post( new Runnable()
						{
							@Override
							public void run( )
							{
								progressBar_vid.setProgress( progressStatus_Video );
							}
						} );
						try
						{
							Thread.sleep( 20 );
						}
						catch ( InterruptedException e )
						{
							e.printStackTrace( );
						}
					}
				}
			}
		} ).start( );
	}

	/**
	 * Sums the lengths of plain files, recursing into subdirectories. A missing directory gives 0.
	 */
	public static long getFolderSize( File dir )
	{
		long size = 0;
		if ( dir.exists( ) )
		{
			File[] fileList = dir.listFiles( );
			// listFiles returns null for a non-directory or on an I/O error, and the null check
			// then ends the loop with nothing added.
			for ( int i = 0; fileList != null && i < fileList.length; i++ )
			{
				// Recurse into subdirectories, add plain file sizes
				if ( fileList[i].isDirectory( ) )
				{
					size = size + getFolderSize( fileList[i] );
				}
				else
				{
					size = size + fileList[i].length( );
				}
			}
		}
		return size;
	}
}
