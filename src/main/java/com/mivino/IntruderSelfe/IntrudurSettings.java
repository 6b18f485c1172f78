/*
 * Shows a five-row settings list built from Movie items in AdpterIntruder, and routes row taps by
 * position: row 2 opens a picker for the wrong-attempt count and row 4 opens the HowtoWork screen.
 * The chosen count is saved through Saveboolean as an index into attemptcounts. Setadpter then
 * rebuilds the whole list so the third row shows the new label. onCreate must fill attemptcounts
 * before it calls Setadpter, because that method indexes into the array. The activity also keeps
 * itself in a static field, which Setadpter and actiobar pass on as the activity.
 */
package com.mivino.IntruderSelfe;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.RecyclerItemClickListener;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;
import java.util.List;

public class IntrudurSettings extends AppCompatActivity {
    /**
     * Set first thing in onCreate, before anything reads it; Setadpter and actiobar use it as the
     * activity reference.
     */
    public static IntrudurSettings intrudurSettings;
    private RelativeLayout ll;
    View includedLayout;
    RelativeLayout nativeaddlayout;
    /**
     * Holds ten labels, where index 0 means one attempt and index 9 means ten; the stored attempt
     * setting is an index into this array, not the count itself.
     */
    CharSequence[] attemptcounts;

    private List<Movie> movieList;
    private RecyclerView recyclerView;
    private AdpterIntruder mAdapter;

    static {
        AppCompatDelegate
                .setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        intrudurSettings = this;

        KillAllActivity.kill_activity(intrudurSettings);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intrudersetting);
        actiobar();



        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        String time = getResources().getString(R.string.Time);
        String times = getResources().getString(R.string.Times);
        // Built before Setadpter runs because the third row reads its label from here; only the
        // first entry uses the singular word.
        attemptcounts = new CharSequence[]{"1 "+time, "2 "+times, "3 "+times, "4 "+times, "5 "+times, "6 "+times, "7 "+times, "8 "+times, "9 "+times, "10 "+times};
        Setadpter();

        // Positions are 0-based, in the order Setadpter adds rows, so the rows at positions 0, 1
        // and 3 do nothing when tapped.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == 2) {
                    Incorrectpoup();
                } else if (position==4) {
                    Intent i=new Intent(IntrudurSettings.this,HowtoWork.class);
                    startActivity(i);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }


        }));


    }

    /**
     * Creates a new list and a new adapter on every call instead of updating the old one, so
     * calling it again after a change redraws all rows. The stored index must lie in 0..9, or the
     * lookup for the third row throws.
     */
    private void Setadpter() {
        movieList = new ArrayList<>();
        Movie movie = new Movie("Intruder Selfe", "Intruder detector is turned ON");
        movieList.add(movie);
        movie = new Movie("" +getResources().getString(R.string.induderselfr), getResources().getString(R.string.unlocking_wrong));
        movieList.add(movie);
        // The saved index picks the label; for example, a stored 4 shows "5 " followed by the
        // Times string.
        movie = new Movie(getResources().getString(R.string.Times_Settings), "" + attemptcounts[Saveboolean.get_incorrectpass(getApplicationContext())]);
        movieList.add(movie);
        movie = new Movie(getResources().getString(R.string.Sound), getResources().getString(R.string.When_takes_auto_photo));
        movieList.add(movie);
        movie = new Movie(getResources().getString(R.string.How_it_work), "");
        movieList.add(movie);
        mAdapter = new AdpterIntruder(movieList, intrudurSettings);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }


    @SuppressLint("NewApi")
    private void actiobar() {


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);
        String title = getResources().getString(R.string.action_settings);
        // Titles longer than 12 characters are cut to their first 9 characters plus "...", so a
        // 15-character title shows as 12 characters in all.
        if (title.length() > 12) {
            textView.setText(getResources().getString(R.string.action_settings).substring(0, 9) + "...");
        } else {
            textView.setText(getResources().getString(R.string.action_settings));
        }


        // DISPLAY_SHOW_CUSTOM shows the inflated customNav view in the bar in place of the
        // standard title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(intrudurSettings, getSupportActionBar());


    }


    private void Incorrectpoup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.wrongAttempr));
        builder.setItems(attemptcounts, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                // item is the 0-based index of the tapped entry in attemptcounts and is stored
                // unchanged. Tapping "3 Times" stores 2, which Setadpter maps back to the same
                // label.
                Saveboolean.save_incorrectpass(getApplicationContext(), item);
                // Rebuilds the rows so the new count shows at once in the third row.
                Setadpter();


            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts like back, and the method returns true for every item, so no
                // item reaches super.
                onBackPressed();


                break;


        }
        return true;

    }


}
