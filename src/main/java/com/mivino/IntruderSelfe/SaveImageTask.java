/*
 * Saves one camera picture on a background thread that the constructor starts. The thread records
 * appname with the current time in HackAppPakageDB, then decodes the bytes and rotates them by the
 * negative of CameraUtility.result. It recompresses the result as JPEG at quality 80 and writes it
 * into Utility.pathdata_selfe. After a successful write it sets "SELFE" to true and releases the
 * camera through Preview. Any exception silently stops the steps that remain.
 */
package com.mivino.IntruderSelfe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageTask {

	byte[] datata;
	MediaPlayer mp;
	Context mcContext;
	String appname;

	public SaveImageTask(byte[] bt, Context contex, String appname) {
		this.datata = bt;

		this.mcContext = contex;
		this.appname = appname;
		open();
	}

	public void open() {
		// new Handler() binds to the calling thread's Looper, so the constructor must run on a
		// thread that has one, such as the main thread.
		Handler mHandler = new Handler() {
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

					HackAppPakageDB db = new HackAppPakageDB(mcContext);
					// Inserted before decoding, so the record exists even if a later step fails.
					db.insertApp(appname, System.currentTimeMillis() + "");
					Bitmap bmp = BitmapFactory.decodeByteArray(datata, 0, datata.length);

					Bitmap bmpr = CameraUtility.RotateBitmap(bmp, -CameraUtility.result);

					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					bmpr.compress(Bitmap.CompressFormat.JPEG, 80, bos);
					byte[] jpeg = bos.toByteArray();
					try {
						try {

							File outDir = new File(Utility.pathdata_selfe);
							outDir.mkdirs();
							// The name comes from the current milliseconds, so 1000 gives
							// "1000.jpg"; two saves in the same millisecond would write the same
							// file.
							String fileName = String.format("%d.jpg", System.currentTimeMillis());
							File outFile = new File(outDir, fileName);

							FileOutputStream outStream = new FileOutputStream(outFile);
							try {
								outStream.write(jpeg);
							} finally {
								outStream.close();
							}
							// The flag and the camera release happen only after the write and
							// close succeed.
							Saveboolean.savebooleandata(mcContext, "SELFE",
									true);
							Preview.relasecamera();
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} finally {
					}
				} catch (NullPointerException e) {
				} catch (Exception e) {

				} finally {
					// Sent whether or not the save succeeded; the handler does nothing beyond its
					// superclass.
					mHandler.sendEmptyMessage(0);
				}
			}

		};
		thread.start();
	}
}
