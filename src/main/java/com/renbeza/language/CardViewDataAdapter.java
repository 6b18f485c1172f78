package com.renbeza.language;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;

/**
 * Adapter for the language list. A row's position indexes both the displayed names and the codes
 * in languagecodes, so the two lists must stay the same length and order.
 */
public class CardViewDataAdapter extends
        RecyclerView.Adapter<CardViewDataAdapter.ViewHolder> {

    private ArrayList<FeddProperties> dataSet;

    /**
     * Index 0 copies LanguageList.systamlanguage when the adapter is built, so that field must be
     * filled before the constructor runs. The rest are fixed codes matched to rows by position.
     */
    final String[] languagecodes = {LanguageList.systamlanguage, "en", "de", "es", "fr", "pt", "ru", "it", "ptBR", "hi", "ar", "ko", "zh", "ja"};

    /**
     * This is static, so every new adapter replaces it for all instances. ViewHolder reads it when
     * loading the font asset.
     */
    private static Activity activity;

    public CardViewDataAdapter(ArrayList<FeddProperties> os_versions, Activity languagelist) {
        this.dataSet = os_versions;
        this.activity = languagelist;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.languageadpter, parent, false);

        return new ViewHolder(itemLayoutView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // Each bind shows the check marks only when the saved position equals this row. Both views
        // get an explicit visibility so a recycled row doesn't keep an old mark.
        FeddProperties fp = dataSet.get(position);

        viewHolder.tvLanguageName.setText(fp.getTitle());

        // mark the currently saved language
        if (Saveboolean.get_lan_possition(activity) == position) {
            viewHolder.selectlanguage.setVisibility(View.VISIBLE);
            viewHolder.languagemarke.setVisibility(View.VISIBLE);

        } else {

            viewHolder.selectlanguage.setVisibility(View.INVISIBLE);
            viewHolder.languagemarke.setVisibility(View.INVISIBLE);
        }


        // Stored so the click handler can find this row's item in dataSet.
        viewHolder.feed = fp;
    }

    // inner class to hold a reference to each item of RecyclerView
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvLanguageName;
        public FeddProperties feed;
        ImageView languagemarke;
        Typeface tvFont;
        ImageView selectlanguage;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            tvLanguageName = (TextView) itemLayoutView.findViewById(R.id.counteryname);
            languagemarke = (ImageView) itemLayoutView.findViewById(R.id.lanmark);
            tvFont = Typeface.createFromAsset(activity.getAssets(), "fonts/bold-font.ttf");
            selectlanguage = (ImageView) itemLayoutView.findViewById(R.id.selectlanguage);

            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The index comes from the bound item via indexOf rather than the adapter
                    // position. It is the first element equal to feed.
                    int po = dataSet.indexOf(feed);
                    String Name = dataSet.get(po).getTitle();
                    RestartAppDilog(po, Name);

                }
            });

        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Confirmation dialog before switching language. Because it isn't cancelable, only the two
     * buttons close it.
     */
    private void RestartAppDilog(final int po, final String Nmae) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.language_Notice)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.Restart), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // The position and display name are saved before the running activities
                        // are cleared and the app relaunches. po must be a valid index into
                        // languagecodes.
                        Saveboolean.savelan_possition(activity, po);

                        Saveboolean.SaveFullLanguageName(activity, "" + Nmae);
                        KillAllActivity.chake_and_kill_activity();
                        Change_language_app(languagecodes[po]);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });
        AlertDialog alert = builder.create();

        alert.setTitle(R.string.language_title);

        alert.show();
    }

    /**
     * Stores the language code, then starts the app's launch intent with CLEAR_TOP and finishes
     * this activity so the new language takes effect.
     */
    private void Change_language_app(String code) {
        Saveboolean.Language(activity, code);
        Intent i = activity.getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
        activity.finish();

    }
}
