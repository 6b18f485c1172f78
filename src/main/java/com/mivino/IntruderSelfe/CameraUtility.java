package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

/**
 * Holds the front camera the lock screens open for the intruder selfie. result is the display
 * orientation set on it; SaveImageTask rotates the picture by -result to make it upright.
 */
@SuppressWarnings("deprecation")
public class CameraUtility {

	public static Camera camera;
	public static int result;

	/** Opens the front camera (if any) and hands it to preview; without one, camera stays null. */
	public static void setCamera(Activity activity, Preview preview) {
		Preview.relasecamera();
		Camera.CameraInfo info = new Camera.CameraInfo();
		int cameraId = -1;
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
				break;
			}
		}
		if (cameraId < 0) {
			return;
		}
		try {
			camera = Camera.open(cameraId);
		} catch (RuntimeException e) {
			camera = null;
			return;
		}

		int degrees = 0;
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_90: degrees = 90; break;
			case Surface.ROTATION_180: degrees = 180; break;
			case Surface.ROTATION_270: degrees = 270; break;
		}
		// front camera: compensate the mirror
		result = (info.orientation + degrees) % 360;
		result = (360 - result) % 360;
		try {
			camera.setDisplayOrientation(result);
		} catch (RuntimeException e) {
		}
		preview.setCamera(camera);
	}

	public static Bitmap RotateBitmap(Bitmap source, float angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}
}
