/*
 * Builds and shows a one-button alert dialog on the activity passed in, with the EULA title and
 * text taken from string resources. The OK button only dismisses it.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zalronia.gallerylock.games2play.R;

/**
 * The EULA dialog.
 */
public class SimpleEula {

    private Activity mActivity;

    public SimpleEula(Activity context) {
        mActivity = context;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.eula_Utext)
                .setMessage(R.string.eula)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        // Each call builds and shows a new dialog, so two calls show two dialogs.
        builder.create().show();
    }
}
