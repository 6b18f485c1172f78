/*
 * Moves a batch of files into hidden storage on a background thread while a progress dialog is
 * shown. The constructor stores the activity, the media kind and the target folder, sets
 * Copydilog.iscopy to true, opens the matching dialog and then starts the worker, in that order.
 * The worker reads every path from DataBaseUnlockapp and passes each one to the Image_Video_Copy
 * method chosen by the kind. It also updates the static counters that the dialog shows as
 * progress.
 */
package com.telterio.image;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.dilog.Copydilog;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.video.Show_All_Album_Video;

import java.io.IOException;
import java.util.ArrayList;

public class Copy_in_vid_Service {

    /**
     * Static and shared by all instances: the count of paths handled in the current batch.
     * showdilog opens a dialog only while it is zero, and the handler sets it back to zero after
     * the worker ends.
     */
    public static int filecopycount =0;
    public static int total_file_tocopy=0;

	String _foldername="";
	Activity ac;
    Thread thread =null;
	DataBaseUnlockapp dataBaseUnlockapp;


	String _acname;

    public Copy_in_vid_Service(Activity activity, String activityname, String Foldername)
    {
        ac=activity;
        _acname=activityname;
        _foldername=Foldername;

        dataBaseUnlockapp =new DataBaseUnlockapp(ac);
        // This is set before the worker starts. The loop tests it before each file, and once it is
        // false the remaining paths are skipped but the loop still runs to its end.
        Copydilog.iscopy=true;
       showdilog();
       copy_image_video();
    }


    public void  copy_image_video()
    {
        // Resets the counter once copying has finished; the worker ends by itself after its finally
        final Handler handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                filecopycount=0;
            }
        };




         thread=new Thread()
        {

            public void run()
            {
                super.run();




                try
                {
                    Image_Video_Copy image_video_copy=new Image_Video_Copy();
                    // The source paths come from the database helper, not from the constructor
                    // arguments.
                    ArrayList<String> pathlist=dataBaseUnlockapp.getAllapps_lock_unlock();

                    total_file_tocopy= pathlist.size();


                    for(int i=0;i<pathlist.size();i++)
                    {

                        try
                        {
                            if(Copydilog.iscopy)
                            {

                                // The kind is matched without regard to case. Any other kind
                                // copies nothing, but the loop and the finally block still run.
                                if(_acname.equalsIgnoreCase("image"))
                                {
                                    image_video_copy.Hide_Image(pathlist.get(i), ac, _foldername);
                                    filecopycount++;

                                    System.out.println("filecopycount"+filecopycount);
                                    Copydilog.updatetext(total_file_tocopy,filecopycount);
                                }
                                else  if(_acname.equalsIgnoreCase("video"))
                                {
                                    // Unlike the image branch, the counter goes up before the hide
                                    // call, so the dialog counts a video while it is still
                                    // copying.
                                    filecopycount++;
                                    image_video_copy.Hide_videoe(pathlist.get(i), ac, _foldername);
                                    Copydilog.updatetext(total_file_tocopy,filecopycount);
                                }

                                else  if(_acname.equalsIgnoreCase("othersfiles"))
                                {

                                    filecopycount++;
                                    image_video_copy.Hide_OtherFiles(pathlist.get(i), ac, _foldername);


                                    Copydilog.updatetext(total_file_tocopy,filecopycount);
                                }






                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }



                    }
                }
                catch (Exception e) {
                }
                finally {
                    // This runs whether the loop ends normally or through an exception, so the
                    // counter is reset after every batch.
                    handler.sendEmptyMessage(0);
                }
            }


        };

        thread.start();

    }

    private void showdilog() {

        if(_acname.equalsIgnoreCase("image"))
        {
            // A non-zero counter means a batch is still in progress, so no second dialog is
            // opened.
            if (filecopycount==0) {
                Show_All_Album_Image.progress_dilog_Call();
            }
        }
        else  if(_acname.equalsIgnoreCase("video"))
        {
            if (filecopycount==0) {

                Show_All_Album_Video.progress_dilog_Call();

            }
        }

        else  if(_acname.equalsIgnoreCase("othersfiles"))
        {
            if (filecopycount==0) {
                Show_Hide_OthersFiles_Gridview.progress_dilog_Call();
            }
        }


    }

}
