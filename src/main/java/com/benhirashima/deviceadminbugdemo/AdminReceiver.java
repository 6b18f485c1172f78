package com.benhirashima.deviceadminbugdemo;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.telterio.applock.Saveboolean;

/**
 * Device admin of "prevent uninstall": records whether it is active under PREVENTINSTALLER,
 * which the settings switch reads.
 */
public class AdminReceiver extends DeviceAdminReceiver {

	@Override
	public void onEnabled(Context context, Intent intent) {
		Saveboolean.savebooleandata(context, "PREVENTINSTALLER", true);
	}

	@Override
	public void onDisabled(Context context, Intent intent) {
		Saveboolean.savebooleandata(context, "PREVENTINSTALLER", false);
	}
}
