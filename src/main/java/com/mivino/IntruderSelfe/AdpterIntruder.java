/*
 * Feeds a RecyclerView of settings rows, one per item of the given list, showing each item's title
 * and genre text. Row 0 swaps the main layout for the marzine layout. The other rows show an icon
 * from settingIconResIds, chosen by position. Only rows 1 and 3 show a switch. Its checked state
 * is read from the saved booleans "INTRUDERSELFE" and "CLICKSOUND" on bind, and each toggle writes
 * back to the same key.
 */
package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.zalronia.gallerylock.games2play.R;

import java.util.List;

public class AdpterIntruder extends RecyclerView.Adapter<AdpterIntruder.MyViewHolder> {

    private List<Movie> moviesList;
    Activity activity;
    /**
     * Indexed by adapter position in onBindViewHolder, so the list may hold at most five items; a
     * sixth would index past the end of this array.
     */
    int[] settingIconResIds = {R.drawable.eula_s_m, R.drawable.break_in_alert_setting, R.drawable.time_interval_break_setting, R.drawable.sound_break_setting, R.drawable.help_brek_setting};

    public AdpterIntruder(List<Movie> moviesList, Activity ac) {
        this.moviesList = moviesList;
        activity = ac;
    }

    /**
     * Looks up the row's views once; the switch and icon start invisible, and onBindViewHolder
     * decides per position whether to show them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, genre;
        TextView button1;
        SwitchCompat switchbutton;
        ImageView lineimageview, texticon;
        RelativeLayout mainlayout, marzine_layout;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtTitle);
            genre = (TextView) view.findViewById(R.id.discrption);
            button1 = (TextView) view.findViewById(R.id.button1);
            switchbutton = (SwitchCompat) view.findViewById(R.id.settingcheckbox);
            switchbutton.setVisibility(View.INVISIBLE);
            lineimageview = (ImageView) view.findViewById(R.id.lineimageview);
            texticon = (ImageView) view.findViewById(R.id.imageView1);
            texticon.setVisibility(View.INVISIBLE);
            mainlayout = (RelativeLayout) view.findViewById(R.id.mainlayout);
            marzine_layout = (RelativeLayout) view.findViewById(R.id.marzine);
            // Reads the activity field of the enclosing adapter, which is why the holder is an
            // inner class; every row gets the same text with two leading spaces.
            button1.setText("  " + activity.getResources().getString(R.string.induderselfr));
            // When MainActivity.height is 900 or less, the switch is shrunk to 45 by 25 pixels.
            if (MainActivity.height <= 900) {
                switchbutton.setSwitchMinWidth(45);
                switchbutton.setWidth(45);
                switchbutton.setHeight(25);
            }


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Movie movie = moviesList.get(position);
        holder.title.setText(movie.getTitle());
        holder.genre.setText(movie.getGenre());
        if (position == 1 || position == 3) {
            holder.switchbutton.setVisibility(View.VISIBLE);
            // The checked state is reloaded from the saved preference on every bind, with the
            // listener of the row this holder showed before taken off first.
            holder.switchbutton.setOnCheckedChangeListener(null);
            // Runs while no listener is set, so loading the saved state does not write it back to
            // the preference.
            setchaked_unchaked(position,holder);
        } else {
            holder.switchbutton.setVisibility(View.INVISIBLE);
        }
        // Row 0 shows only the marzine layout and hides the icon; every other row shows the main
        // layout and its icon.
        if (position == 0) {
            holder.mainlayout.setVisibility(View.GONE);
            holder.marzine_layout.setVisibility(View.VISIBLE);
            holder.texticon.setVisibility(View.INVISIBLE);
        } else {
            holder.mainlayout.setVisibility(View.VISIBLE);
            holder.marzine_layout.setVisibility(View.GONE);
            holder.texticon.setVisibility(View.VISIBLE);
        }
        holder.texticon.setImageResource(settingIconResIds[position]);
        linevisibility(position, holder.lineimageview);

        // Set after the state is loaded, so only user toggles reach it. The captured position
        // picks the key, and on rows other than 1 and 3 the listener writes nothing.
        holder.switchbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (position == 1) {
                    Saveboolean.savebooleandata(activity, "INTRUDERSELFE", isChecked);
                } else if (position == 3) {
                    Saveboolean.savebooleandata(activity, "CLICKSOUND", isChecked);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    /**
     * Sets the switch to the saved value for row 1 or row 3; for any other position it leaves the
     * switch as it is.
     */
    private void setchaked_unchaked(int position,MyViewHolder holder) {
        if (position == 1) {
            if (Saveboolean.getbooleandata(activity, "INTRUDERSELFE")) {
               holder.switchbutton.setChecked(true);
            } else {
              holder.switchbutton.setChecked(false);
            }
        } else if (position == 3) {
            if (Saveboolean.getbooleandata(activity, "CLICKSOUND")) {
              holder.switchbutton.setChecked(true);
            } else {
             holder.switchbutton.setChecked(false);
            }
        }

    }

    /**
     * Both branches hide the separator image, so it is invisible on every row whatever the
     * position.
     */
    private void linevisibility(int pos, ImageView im) {
        if (pos == 4) {
            im.setVisibility(View.INVISIBLE);
        } else {
            im.setVisibility(View.INVISIBLE);
        }
    }

}
