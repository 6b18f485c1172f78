/*
 * Binds Weather items to menu rows in a RecyclerView, using only each item's description and an
 * icon chosen by position. An item whose description is "Marzine" (ignoring case) shows the header
 * layout instead of the normal row. The on/off text view is always hidden, and no click handling
 * is set up here.
 */
package com.telterio.settings;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.applock.Saveboolean;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;

public class settingmenuadpter extends RecyclerView.Adapter<settingmenuadpter.ViewHolder> {

    public LayoutInflater inflater;
    private ArrayList<Weather> dataSet;
    Activity activity;
    Saveboolean sav;
    /**
     * Icons indexed directly by adapter position, with 16 entries, so the list must hold at most
     * 16 items.
     */
    int[] upbg = {R.drawable.setting_s_m,R.drawable.setting_s_m,R.drawable.setting_s_m,
            R.drawable.changepassword_s_m,R.drawable.language_s_m, R.drawable.iconhide_s_m,
            R.drawable.antilost_duide_s_m,R.drawable.setting_s_m,R.drawable.setting_s_m, R.drawable.rate_s_m,
            R.drawable.share_s_m,R.drawable.email_sm, R.drawable.about_s_m,R.drawable.update_app_s_m ,
            R.drawable.eula_s_m,R.drawable.eula_s_m};


    public settingmenuadpter(ArrayList<Weather> settinglist, Activity activity) {
        this.dataSet = settinglist;
        this.activity = activity;
    }

    @Override
    public settingmenuadpter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the row root's layout_* attributes are not resolved
        // against the RecyclerView.
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menusetting_adpter_layout, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(settingmenuadpter.ViewHolder viewHolder, final int position) {
        Weather weather = dataSet.get(position);
        viewHolder.discptration.setText(weather.getDiscpration());
        // Same cut as the settings adapter: 60 or more characters become the first 55 plus "...".
        // This call replaces the text set on the previous line.
        if (weather.getDiscpration().length() < 60) {
            viewHolder.discptration.setText(weather.getDiscpration());
        } else {
            viewHolder.discptration.setText(weather.getDiscpration().substring(0, 55) + "...");
        }
        // The header check uses the full description, not the shortened text, so "Marzine" matches
        // even though it is also displayed in the row.
        if (weather.getDiscpration().equalsIgnoreCase("Marzine")) {
            viewHolder.mainlayout.setVisibility(View.GONE);
            viewHolder.marzine_layout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mainlayout.setVisibility(View.VISIBLE);
            viewHolder.marzine_layout.setVisibility(View.GONE);
        }
        // The icon is set for header rows too, even though the normal layout holding it is hidden
        // then.
        viewHolder.icon.setImageResource(upbg[position]);

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView OnOfTextview;
        ImageView icon;
        TextView discptration;
        RelativeLayout mainlayout;
        RelativeLayout marzine_layout;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            OnOfTextview = (TextView) itemLayoutView.findViewById(R.id.onofftext);
            discptration = (TextView) itemLayoutView.findViewById(R.id.descpration);
            icon = (ImageView) itemLayoutView.findViewById(R.id.icon);
            mainlayout = (RelativeLayout) itemLayoutView.findViewById(R.id.mainlayout);
            marzine_layout = (RelativeLayout) itemLayoutView.findViewById(R.id.marzine);
            // Hidden once at creation; binding never shows it again, so it stays hidden when the
            // holder is recycled.
            OnOfTextview.setVisibility(View.GONE);
        }
    }
}
