package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Drives the hidden SurfaceView of a lock screen: shows CameraUtility.camera's preview on it once
 * the surface exists, so the camera can take a picture.
 */
@SuppressWarnings("deprecation")
public class Preview extends ViewGroup implements SurfaceHolder.Callback {

	private final SurfaceHolder holder;
	private Camera camera;

	public Preview(Activity activity, SurfaceView surfaceView) {
		super(activity);
		holder = surfaceView.getHolder();
		holder.addCallback(this);
	}

	void setCamera(Camera camera) {
		this.camera = camera;
		if (holder.getSurface() != null && holder.getSurface().isValid()) {
			startPreview();
		}
	}

	private void startPreview() {
		if (camera == null || camera != CameraUtility.camera) {
			return;
		}
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException | RuntimeException e) {
		}
	}

	/** Stops the preview and releases the camera, if one is open. */
	public static synchronized void relasecamera() {
		if (CameraUtility.camera != null) {
			try {
				CameraUtility.camera.stopPreview();
				CameraUtility.camera.release();
			} catch (RuntimeException e) {
			}
			CameraUtility.camera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}
}
