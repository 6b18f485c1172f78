/*
 * Binds a list of Weather items to setting rows in a RecyclerView, and the meaning of each row
 * depends on its position in the list. Rows titled "Marzine" are drawn as section headers. Other
 * rows show a title, a description cut to at most 58 characters and an icon from upbg. Positions
 * 1, 4, 7, 11, 12 and 13 show a switch: on bind its state is read from a Saveboolean key, and its
 * click listener writes the new state back. Position 4 goes through PreventUninstallerDialog or
 * Settings.setting.toggleDeviceAdmin, and position 7 goes through Finger_Utility, so the list
 * order must match upbg and these position checks.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallery.charging.UpdateService;
import com.telterio.applock.Finger_Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.PreventUninstallerDialog;
import com.telterio.navation.MainActivity;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.ViewHolder> {

    public LayoutInflater inflater;
    private ArrayList<Weather> dataSet;
    Activity activity;
    Saveboolean sav;
    /**
     * Icons indexed directly by adapter position, with 15 entries, so dataSet must hold at most 15
     * items or binding fails; indexes 0 and 5 use the same icon as the header rows.
     */
    int[] upbg = {R.drawable.setting_s_m,R.drawable.newapplock_setting,R.drawable.break_in_alert_setting,R.drawable.theam_setting,
            R.drawable.privent_uninstaller_setting,R.drawable.setting_s_m,R.drawable.locktype_setting,R.drawable.fingerprint_setting,R.drawable.change_password_setting,
            R.drawable.change_pattern_setting,R.drawable.change_email_setting,R.drawable.randomkey_setting,R.drawable.pattern_vissible_setting,
            R.drawable.vibration_setting,R.drawable.timedely_setting};

    public WeatherAdapter(ArrayList<Weather> settinglist, Activity activity) {
        this.dataSet = settinglist;
        this.activity = activity;
    }

    @Override
    public WeatherAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the row root's layout_* attributes are not resolved
        // against the RecyclerView.
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_row, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WeatherAdapter.ViewHolder viewHolder, final int position) {
        Weather weather = dataSet.get(position);
        viewHolder.txtTitle.setText(weather.getTitle());
        // Descriptions under 60 characters are shown whole; longer ones keep the first 55
        // characters plus "...", so a 70-character description shows as 58 characters. The
        // description must not be null.
        if (weather.getDiscpration().length() < 60) {
            viewHolder.discptration.setText(weather.getDiscpration());
        } else {
            viewHolder.discptration.setText(weather.getDiscpration().substring(0, 55) + "...");
        }
        // Only these positions carry a switch; every other position hides it, because a recycled
        // holder may still show one from an earlier row.
        if (position == 1 || position == 4 || position == 7||position == 11||position == 12||position == 13) {
            viewHolder.switchbutton.setVisibility(View.VISIBLE);
      // The checked state is set before the listener is attached, and the listener reacts to
      // clicks rather than check changes, so restoring the state here writes nothing back to
      // storage.
      setchaked_unchaked(position,viewHolder);
            Radio_Buttonclick(viewHolder.switchbutton, position);
        } else {
            // INVISIBLE keeps the switch's space, so text in rows with and without a switch lines
            // up the same.
            viewHolder.switchbutton.setVisibility(View.INVISIBLE);
        }
        viewHolder.texticon.setImageResource(upbg[position]);
        Divider_Lineset(weather.getTitle(), viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView lineimageview;
        TextView discptration;
        TextView button1;
        SwitchCompat switchbutton;
        ImageView texticon;
        RelativeLayout mainlayout;
        RelativeLayout marzine_layout;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            txtTitle = (TextView) itemLayoutView.findViewById(R.id.txtTitle);
            discptration = (TextView) itemLayoutView.findViewById(R.id.discrption);
            button1 = (TextView) itemLayoutView.findViewById(R.id.button1);
            switchbutton = (SwitchCompat) itemLayoutView.findViewById(R.id.settingcheckbox);
            // Hidden until onBindViewHolder decides whether this position has a switch.
            switchbutton.setVisibility(View.INVISIBLE);
            lineimageview = (ImageView) itemLayoutView.findViewById(R.id.lineimageview);
            texticon = (ImageView) itemLayoutView.findViewById(R.id.imageView1);
            mainlayout = (RelativeLayout) itemLayoutView.findViewById(R.id.mainlayout);
            marzine_layout = (RelativeLayout) itemLayoutView.findViewById(R.id.marzine);
            // On screens whose MainActivity.height is 900 or less, the switch is shrunk to 45 by
            // 25 pixels.
            if(MainActivity.height <= 900){
                switchbutton.setSwitchMinWidth(45);
                switchbutton.setWidth(45);
                switchbutton.setHeight(25);
            }
        }
    }

    /**
     * A "Marzine" title turns the row into a header: the normal layout is removed and button1
     * becomes the label. The label text is set only at positions 0 and 5; a header at any other
     * position keeps whatever text the view already had.
     */
    private void Divider_Lineset(String titlname, ViewHolder holder, int position) {
        if (titlname.equalsIgnoreCase("Marzine")) {
            holder.mainlayout.setVisibility(View.GONE);
            holder.marzine_layout.setVisibility(View.VISIBLE);
            holder.button1.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.button1.setText("   "+activity.getResources().getString(R.string.Advanced));
            } else if (position == 5) {
                holder.button1.setText("   "+activity.getResources().getString(R.string.General));
            }
        } else {
            holder.button1.setVisibility(View.GONE);
            holder.mainlayout.setVisibility(View.VISIBLE);
            holder.marzine_layout.setVisibility(View.GONE);
        }
    }

    /**
     * The listener captures the position and the switch it was attached to, and each branch stores
     * under its own Saveboolean key.
     */
    private void Radio_Buttonclick(final SwitchCompat switchbutton, final int position) {
        switchbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read after the click has already toggled the switch, so this is the state the
                // user asked for.
                boolean chaked = ((CompoundButton) v).isChecked();
                if (position == 1) {
                    sav.savebooleandata(activity, "Lock_new_App", chaked);
                } else if (position == 4) {
                    // If prevent-uninstall is not stored as on, the switch is turned back off and
                    // the dialog, which receives the switch, handles turning it on.
                    if (!Saveboolean.getbooleandata(activity, "PREVENTINSTALLER")) {
                        switchbutton.setChecked(false);
                        privent_unstaller(switchbutton);
                    } else {
                        if (sav.getbooleandata(activity, "PREVENTINSTALLER")) {
                            chaked = false;
                        } else {
                            chaked = true;
                        }
                        // The switch is set to the opposite of the stored PREVENTINSTALLER value
                        // before toggleDeviceAdmin receives it.
                        switchbutton.setChecked(chaked);
                        Settings.setting.toggleDeviceAdmin(switchbutton);

                    }
                } else if (position == 7) {
                    // fingerprint_notifaction must run before ispoupshoe is read, because the flag
                    // is checked on this same instance.
                    Finger_Utility finger_Utility=new Finger_Utility();
                    finger_Utility.fingerprint_notifaction(activity);
                    if (!finger_Utility.ispoupshoe) {
                        // When the flag is false, both the switch and the stored FINGERPRINT value
                        // are forced off.
                        switchbutton.setChecked(false);
                        sav.savebooleandata(activity, "FINGERPRINT", false);
                    } else {
                        // Otherwise the stored value is flipped from what was saved, not taken
                        // from the switch: stored true becomes false, and stored false becomes
                        // true.
                        if (sav.getbooleandata(activity, "FINGERPRINT")) {
                            chaked = false;
                            sav.savebooleandata(activity, "FINGERPRINT", chaked);
                        } else {
                            chaked = true;
                            sav.savebooleandata(activity, "FINGERPRINT", chaked);
                        }
                    }
                }else if (position ==11) {
                    // Positions 11 to 13 save the clicked state directly under their own keys.
                    sav.savebooleandata(activity, "RANDOM_KEYBOARD", chaked);
                }else if (position ==12) {
                    sav.savebooleandata(activity, "VISIBLE_PTNER", chaked);
                }else if (position ==13) {
                    sav.savebooleandata(activity, "VIBRATION_ON_OFF", chaked);
                }
            }
        });
    }
    private void startservics() {
        Intent intentService = new Intent(activity, UpdateService.class);
        activity.startService(intentService);
    }


    private void Charging_alert(final boolean chaked, final SwitchCompat holder) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.Chargingalrtt).setCancelable(false).setPositiveButton(R.string.Enable_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.Disable_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                sav.savebooleandata(activity, "CHARGINGTIMEING", chaked);
                holder.setChecked(false);
                dialog.dismiss();
            }
        });

        builder.show();

    }
    /**
     * Each switch position checks only its own key. A switch position whose key is false, or any
     * other position, reaches the last branch and is unchecked, which clears state left by a
     * recycled holder.
     */
    private void setchaked_unchaked(int position,ViewHolder holder){
        if (position==1 && Saveboolean.getbooleandata(activity, "Lock_new_App")) {
            holder.switchbutton.setChecked(true);
        }  else if(position==4 && Saveboolean.getbooleandata(activity, "PREVENTINSTALLER")){
            holder.switchbutton.setChecked(true);
            holder.switchbutton.setChecked(true);
        }  else if(position==7 && Saveboolean.getbooleandata(activity, "FINGERPRINT")){
            holder.switchbutton.setChecked(true);
        }else if(position==11 && Saveboolean.getbooleandata(activity, "RANDOM_KEYBOARD")){
            holder.switchbutton.setChecked(true);
        }else if(position==12 && Saveboolean.getbooleandata(activity, "VISIBLE_PTNER")){
            holder.switchbutton.setChecked(true);
        }else if(position==13 && Saveboolean.getbooleandata(activity, "VIBRATION_ON_OFF")){
            holder.switchbutton.setChecked(true);
        }else{
            holder.switchbutton.setChecked(false);
        }
    }

    /**
     * The no-title feature is requested before show(), since Android accepts requestFeature only
     * before the dialog's content is set. The transparent background is applied after the dialog
     * is shown.
     */
    private void privent_unstaller(final SwitchCompat holder) {
        PreventUninstallerDialog preventUninstallerDialog=new PreventUninstallerDialog(activity,holder);
        preventUninstallerDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        preventUninstallerDialog.show();
        preventUninstallerDialog.setCanceledOnTouchOutside(false);
        preventUninstallerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
