/*
 * Binds installed applications to rows that show a name, an icon and a lock checkbox, and tapping
 * a row toggles that app's lock state in DataBaseUnlockapp. State 2 is written to lock and state 1
 * to unlock, and unlocking the system Settings package first opens a dialog. A header text shows
 * the number of locked apps over the list size, and it is refreshed on every bind and every
 * toggle. While AppCheckServices reports that its service is not running, a tap shows the
 * Installapplication popup and leaves the database unchanged.
 */
package com.telterio.applock;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbeza.serviceslock.AppCheckServices;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;

public class All_app_Recycler_Adapter extends RecyclerView.Adapter<View_Holder> {
    ArrayList<Applications> list;
    Activity context;
    View v;
    Applications allapp;
    RecyclerView recycle;
    boolean dividetlist = true;
    TextView appinfoText;
    DataBaseUnlockapp dataBaseUnlockapp;

    public All_app_Recycler_Adapter(ArrayList<Applications> list, Activity context, RecyclerView recyclerView, boolean _dividetlist, TextView appinfoTextt) {

        this.list = list;
        this.context = context;
        recycle = recyclerView;
        this.dividetlist = _dividetlist;
        this.appinfoText = appinfoTextt;
        dataBaseUnlockapp = new DataBaseUnlockapp(context);

    }

    @Override
    public View_Holder onCreateViewHolder(ViewGroup viewGroup, int position) {
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.applicationlist_item, viewGroup, false);
        View_Holder viewHolder = new View_Holder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final View_Holder holder, final int position) {
        // allapp holds only the most recently bound item; the click handler reads the list again
        // by position.
        allapp = list.get(position);
        holder.title.setText(getAppNameFromPakagename(allapp.getA_pakagename()));
        ApplockUtility applockUtility = new ApplockUtility(context);

        holder.appicon.setImageDrawable(applockUtility.geticonfrompakagename(allapp.getA_pakagename()));

        // Sets the checkbox from the database on every bind, so a recycled row does not keep the
        // previous app's tick.
        boolean locked = dataBaseUnlockapp.is_applocked(allapp.getA_pakagename());
        if (locked) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }
        setAppinfoText();
        holder.layoutRipple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppCheckServices.IsservicesRunning) {
                    Installapplication.installapplication.assibility_poup();

                } else {

                    Applications applications = list.get(position);
                    // Decides from the stored state rather than from the checkbox, so the toggle
                    // follows the database.
                    if (!dataBaseUnlockapp.is_applocked(applications.getA_pakagename())) {
                        holder.checkbox.setChecked(true);
                        dataBaseUnlockapp.update_lock_unlock_app(applications.getName(), applications.getA_pakagename(), 2);
                    } else {
                        //unlocking the Settings app needs a confirmation first

                        if (applications.getA_pakagename().equalsIgnoreCase("com.android.settings")) {
                            // Keeps the box ticked while the dialog is open. The positive button,
                            // labelled with the unlockbutton string, only cancels the dialog. The
                            // negative button, labelled with the lockbutton string, writes state 1
                            // and clears the tick.
                            holder.checkbox.setChecked(true);
                            Setting_alert(applications, holder.checkbox);
                        } else {
                            dataBaseUnlockapp.update_lock_unlock_app(applications.getName(), applications.getA_pakagename(), 1);
                            holder.checkbox.setChecked(false);
                        }
                    }
                    setAppinfoText();
                }
            }
        });

    }

    /**
     * Takes an ImageView and a package name. It runs its whole body on the UI thread through
     * runOnUiThread: it loads the app icon, sets it on the view and saves a bitmap copy in
     * CacheStore under the package name. It always returns null, and an unknown package is printed
     * while the image stays unchanged.
     */
    public class seticon extends AsyncTask<Object, String, Drawable> {
        Drawable icon = null;
        private ImageView icon2;
        private String pos;

        @Override
        protected Drawable doInBackground(Object... obj) {
            icon2 = (ImageView) obj[0];
            pos = (String) obj[1];
            context.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    try {
                        icon = context.getPackageManager().getApplicationIcon(pos);
                        icon2.setImageDrawable(icon);
                        CacheStore.getInstance().saveCacheFile(pos, CacheStore.drawableToBitmap(icon));

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }


                }
            });


            return null;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    private void Setting_alert(final Applications applications, final CompoundButton v) {
        // Because setCancelable is false, back or a touch outside cannot close the dialog; only
        // its two buttons can.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setMessage(R.string.settings_lock_info)
                .setCancelable(false)
                .setPositiveButton(context.getResources().getString(R.string.unlockbutton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton(context.getResources().getString(R.string.lockbutton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int id) {
                        dataBaseUnlockapp.update_lock_unlock_app(applications.getName(), applications.getA_pakagename(), 1);
                        v.setChecked(false);
                        dataBaseUnlockapp.update_lock_unlock_app(applications.getName(), applications.getA_pakagename(), 1);


                    }
                });
        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();

    }

    public void setAppinfoText() {
        // Example: with 3 locked apps in a list of 40, the text reads as the appsLock string
        // followed by "(3/40)".
        appinfoText.setText(context.getResources().getString(R.string.appsLock) + "(" +
                dataBaseUnlockapp.is_Totallockedapp() + "/" + list.size() + ")");
    }

    /**
     * Returns an empty string when the package is not installed, so that row's title is blank.
     */
    private String getAppNameFromPakagename(String name) {
        String applicationName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            applicationName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(name, PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
        }
        return applicationName;
    }
}
