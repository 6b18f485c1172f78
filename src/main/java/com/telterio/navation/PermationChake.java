/*
 * Wraps runtime-permission checks and requests for storage, camera and account access. Each check
 * method returns true only when every permission it lists is granted. Each request method asks the
 * system for its permissions, and the answer returns to the given Activity's permission-result
 * callback under the caller's request code.
 */
package com.telterio.navation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermationChake {

	
	 /**
	  * Requests read storage, write storage and camera together under the caller's code. The
	  * rationale checks before the request have empty bodies, so the request is made on every call
	  * and the system decides whether to show its dialog.
	  */
	 public void requestAllPermationPermission(Activity context,int STORAGE_PERMISSION_CODE) {
		 if(!ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)
				 && !ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				 && ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA)){};
		 ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, STORAGE_PERMISSION_CODE);
	 }
	 /**
	  * A single denied permission out of the three makes this false.
	  */
	 public boolean isAllPermationAllowed(Context context) {
		int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
		int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
		int result3 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		return result == PackageManager.PERMISSION_GRANTED&&result1 == PackageManager.PERMISSION_GRANTED&&result3 == PackageManager.PERMISSION_GRANTED;
	 }



    public boolean isAccount(Context context)
    {
		int result = ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS);
		return result == PackageManager.PERMISSION_GRANTED ;
    }
    /**
     * As with the storage request, the rationale check changes nothing, and GET_ACCOUNTS is
     * requested on every call under the given code.
     */
    public void requestAccount(Activity context,int STORAGE_PERMISSION_CODE_AccountPermaission)
    {
    	if( ActivityCompat.shouldShowRequestPermissionRationale( context, Manifest.permission.GET_ACCOUNTS) ){};
		 ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.GET_ACCOUNTS}, STORAGE_PERMISSION_CODE_AccountPermaission);
    }
    
}
