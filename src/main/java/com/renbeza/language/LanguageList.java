/*
 * Shows the app's language choices as a RecyclerView list and hands row taps to
 * CardViewDataAdapter. onCreate builds the localized display names, sets up the custom action bar,
 * reads the device language into the static systamlanguage, then wraps each name in a
 * FeddProperties and attaches the adapter. The adapter's code array reads systamlanguage when the
 * adapter is constructed, so getDevicelanguage has to run before initContrls; otherwise the first
 * row would carry whatever value the field held earlier.
 */
package com.renbeza.language;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.settings.Launcheractivity;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageList extends AppCompatActivity {


    private RecyclerView recyclerView;
    private CardViewDataAdapter mAdapter;
    private ArrayList<FeddProperties> os_versions;

    String[] languagenames;
    public static LanguageList languageList;

    /**
     * Language code of the device, filled by getDevicelanguage and used as the first entry of
     * CardViewDataAdapter.languagecodes, so picking the first row applies the device's own
     * language code.
     */
    public static String systamlanguage = "";

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can inflate
        // vector drawables referenced from resources on this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Static reference used below as the Activity for the adapter, the title lookup and the
        // status bar color; it is set before any of those calls.
        languageList = this;
        setContentView(R.layout.language_recyleview);
        // The order must match CardViewDataAdapter.languagecodes, because a row's index picks the
        // language code.
        languagenames = new String[]{getResources().getString(R.string.SyatamLanguage), getResources().getString(R.string.English), getResources().getString(R.string.german), getResources().getString(R.string.Espanlo), getResources().getString(R.string.French),
                getResources().getString(R.string.Portugese), getResources().getString(R.string.Russian), getResources().getString(R.string.Italian), getResources().getString(R.string.Portuguese_Brazil),
                getResources().getString(R.string.Hindi), getResources().getString(R.string.Arabic), getResources().getString(R.string.korean), getResources().getString(R.string.chinese), getResources().getString(R.string.Japanese)};

        actiobar();

        getDevicelanguage();

        initContrls();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true and never reaches super; only the home/up arrow does anything,
        // and it goes back.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();

        }
        return true;
    }

    private void initContrls() {

        recyclerView = findViewById(R.id.recycler_view);

        os_versions = new ArrayList<FeddProperties>();

        // One FeddProperties per name in the same order, so list index i is row i and also index i
        // of the adapter's language codes.
        for (int i = 0; i < languagenames.length; i++) {
            FeddProperties f = new FeddProperties();
            f.setTitle(languagenames[i]);
            os_versions.add(f);
        }

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new CardViewDataAdapter(os_versions, languageList);
        recyclerView.setAdapter(mAdapter);

    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        View cu = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView titel = cu.findViewById(R.id.screen_title);
        ImageView actionbar_new_seatting = cu.findViewById(R.id.imageView2);

        String Title_name = Launcheractivity.getallstring(languageList, R.string.Lnaguage);
        // Titles longer than 12 characters are cut to their first 9 plus "...", so a 15-character
        // title shows as 12 characters; titles of 12 or fewer show unchanged.
        if (Title_name.length() > 12) {
            Title_name = Launcheractivity.getallstring(languageList, R.string.Lnaguage).substring(0, 9) + "...";
            titel.setText(Title_name);
        } else {
            titel.setText(Launcheractivity.getallstring(languageList, R.string.Lnaguage));
        }
        // Only the custom view is shown; the following calls put back the home and up arrow that
        // onOptionsItemSelected handles.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(cu);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        //End custom actionbar code

        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(languageList, getSupportActionBar());
    }


    // reads the system language from the framework's own resources
    private void getDevicelanguage() {
        final PackageManager pm = getPackageManager();
        try {
            // Reads the locale from the framework package's resources instead of this activity's,
            // so the result does not depend on any locale applied to this app's own configuration.
            Resources res = pm.getResourcesForApplication("android");
            Configuration conf = res.getConfiguration();

            Locale loc = conf.locale;
            systamlanguage = loc.getLanguage();
            System.out.println();

        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, systamlanguage keeps the value it had before.
            e.printStackTrace();
        }
    }


}
