/*
 * Triggers a capture on CameraUtility.camera from a new thread that the constructor starts, and
 * passes jpegCallback to receive the JPEG bytes. The "CLICKSOUND" flag decides whether a shutter
 * callback is passed as well. If the camera is null, nothing happens. A RuntimeException from
 * takePicture is caught and only prints a blank line.
 */
package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.telterio.applock.Saveboolean;

@SuppressWarnings("deprecation")
public class TakePicture {
    /**
     * Its body is empty, but passing it still gives the camera a non-null shutter callback.
     */
    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {

        @Override
        public void onShutter() {

        }
    };
    Camera.PictureCallback jpegCallback;
    Handler mHandler;
    Activity activity;
    public TakePicture(Camera.PictureCallback jpegCallback,Activity activity) {
        this.jpegCallback = jpegCallback;
        this.activity=activity;
        open();
    }
    public void open() {
         // new Handler() binds to the calling thread's Looper, so TakePicture must be built on a
         // thread that has one.
         mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

			}
		};

		Thread thread = new Thread() {
			@Override
			public void run() {
				super.run();
			try {
			try {
				// Reads the shared static camera field; a null there skips the capture entirely.
				if(CameraUtility.camera!=null)
                {
                    // a shutter callback makes the camera play its click sound
                    if (Saveboolean.getbooleandata(activity,"CLICKSOUND")) {
                        CameraUtility.camera.takePicture(shutterCallback,null
                                , jpegCallback);
                    } else {
                        CameraUtility.camera.takePicture(null, null
                                , jpegCallback);
                    }

                }

			} catch (RuntimeException e)
		    {
                System.out.println();

		    } 
			}
			catch (Exception e) {
				
			}
			finally
			{
	    	 // Sent every time, even when no picture was requested.
	    	 mHandler.sendEmptyMessage(0);
			}
			}
		};
		thread.start();

    }
}
