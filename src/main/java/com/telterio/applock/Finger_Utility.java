/*
 * Decides whether fingerprint unlock can be offered. icon_visibleinvisible shows the fingerprint
 * icon only when a sensor is present, a fingerprint is enrolled and the FINGERPRINT setting is on.
 * fingerprint_notifaction explains in a one-button dialog why fingerprint is unavailable, and sets
 * the static ispoupshoe to true only when both device checks pass. chake_overlay repeats
 * ApplockUtility's overlay-permission check.
 */
package com.telterio.applock;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.zalronia.gallerylock.games2play.R;

public class Finger_Utility {
  /**
   * Written only by fingerprint_notifaction. The branch for API 22 and below leaves it unchanged.
   */
  public static boolean ispoupshoe=false;
	/**
	 * The caller must supply the FingerprintManager, a service that exists only from API 23.
	 */
	public void icon_visibleinvisible(FingerprintManager fingerprintManager,ImageView f_icon,Activity activity){
		if (!fingerprintManager.isHardwareDetected()) {
			f_icon.setVisibility(View.INVISIBLE);
		} else {
			if (!fingerprintManager.hasEnrolledFingerprints()) {
				f_icon.setVisibility(View.INVISIBLE);
			} else {
				if (Saveboolean.getbooleandata(activity, "FINGERPRINT")) {
					f_icon.setVisibility(View.VISIBLE);
				} else {
					f_icon.setVisibility(View.INVISIBLE);

				}

			}
		}
	
		
	}
	
	public void fingerprint_notifaction(Activity activity){
		String infobigtect="";
		String ok=activity.getResources().getString(R.string.ok);
		// API 22 and below have no fingerprint API, so the no-reader message is always shown
		// there.
		if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			infobigtect=activity.getResources().getString(R.string.No_fingerprint_reader);
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				// Because the dialog cannot be cancelled by the user, only the OK button, which
				// cancels it, closes it.
				builder.setMessage(infobigtect + "")
						.setCancelable(false)
						.setPositiveButton(ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
		}
		else
		{
			 FingerprintManager fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
			 // A missing sensor is checked first, so the not-enrolled message appears only on
			 // devices that have a reader.
			 if (!fingerprintManager.isHardwareDetected()) {
				 infobigtect=activity.getResources().getString(R.string.No_fingerprint_reader);
				 ispoupshoe=false;
		        } else {
		            if (!fingerprintManager.hasEnrolledFingerprints()) {
		            	infobigtect=activity.getResources().getString(R.string.fingerprint_not_added);
		            	ispoupshoe=false;
		            }
		            else{
		            	ispoupshoe=true;
		            }
		        }
			 
				// The dialog appears only when a check failed; on success nothing is shown and the
				// caller can read ispoupshoe.
				if(!ispoupshoe)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage(infobigtect + "")
							.setCancelable(false)
							.setPositiveButton(ok,
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
												int id) {
											dialog.cancel();
										}
									});
					AlertDialog alert = builder.create();
					alert.show();
				}
		}
		
	}
	
	
	public  static boolean chake_overlay(Activity activity){
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		        if (!Settings.canDrawOverlays(activity)) {
		           
		            return false;
		        } else {
		            return true;
		        }
		        
		        
		    } else {
		        return true;
		    }
		
	}
	
}
