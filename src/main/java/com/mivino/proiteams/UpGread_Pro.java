/*
 * Builds the upgrade screen: a custom toolbar title, a button that hands off to
 * Rate_Share_Moreapps.open_proapp, and a vertical list of ten feature rows. onCreate stores the
 * activity in a static field before anything else. The button listener, the toolbar setup and the
 * adapter all use that field as their context. Setadpter creates the rows in display order and
 * binds them through UpgreadProAdpter, and the toolbar's up arrow returns through onBackPressed.
 */
package com.mivino.proiteams;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;
import java.util.List;

public class UpGread_Pro extends AppCompatActivity {

    private List<Iteam_Upgred_Pro> movieList;
    RelativeLayout nativeaddlayout;

    private RecyclerView recyclerView;
    private UpgreadProAdpter mAdapter;
    CharSequence[] maptype;
    /**
     * Static reference set at the start of each onCreate; it keeps pointing at the last created
     * instance until another one replaces it.
     */
    public static UpGread_Pro upGread_Pro;
    View includedLayout;
    private RelativeLayout ll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Assigned first so actiobar and Setadpter, both called below, receive a non-null context.
        upGread_Pro = UpGread_Pro.this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_recyleview);
        actiobar();
        // The layout must be set before this lookup and the button lookup, or findViewById returns
        // null.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        Button button = (Button) findViewById(R.id.upgradetopro);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Rate_Share_Moreapps.open_proapp(upGread_Pro);
            }
        });
        Setadpter();


    }

    /**
     * The order of adds is the display order. The third constructor argument is true for four rows
     * (app lock, recycle bin, folder lock, icon hide) and false for the other six, and the adapter
     * shows it as a tick image. The adapter indexes a ten-entry icon array by position, so this
     * list can hold at most ten items.
     */
    public void Setadpter()
    {
        movieList =new ArrayList<Iteam_Upgred_Pro>();
        Iteam_Upgred_Pro movie = new Iteam_Upgred_Pro(getResources().getString(R.string.NoAds),getResources().getString(R.string.Noadvertisementunderapp),false);
        movieList.add(movie);

        Iteam_Upgred_Pro movie1 = new Iteam_Upgred_Pro(getResources().getString(R.string.Applock),getResources().getString(R.string.Lockappsforprivacysecurity),true);
        movieList.add(movie1);

        Iteam_Upgred_Pro movie2 = new Iteam_Upgred_Pro(getResources().getString(R.string.induderselfr),getResources().getString(R.string.Snapthesnooperswhounlockapps),false);
        movieList.add(movie2);

        Iteam_Upgred_Pro movie3 = new Iteam_Upgred_Pro(getResources().getString(R.string.AppIconchange),getResources().getString(R.string.Youcanchangeappiconticon),false);
        movieList.add(movie3);

        Iteam_Upgred_Pro movie4 = new Iteam_Upgred_Pro(getResources().getString(R.string.Facedownlock_Utext),getResources().getString(R.string.Quickhidebyflippingphone),false);
        movieList.add(movie4);

        Iteam_Upgred_Pro movie5 = new Iteam_Upgred_Pro(getResources().getString(R.string.Priority_Support),getResources().getString(R.string.Get_instant_technical),false);
        movieList.add(movie5);

        Iteam_Upgred_Pro movie6 = new Iteam_Upgred_Pro(getResources().getString(R.string.Random_Keyboard_Utext),getResources().getString(R.string.Random_Keyboard_Ltext), false);
        movieList.add(movie6);


        Iteam_Upgred_Pro movie7 = new Iteam_Upgred_Pro(getResources().getString(R.string.Recycle_Bin),getResources().getString(R.string.Deletedfilesgototrashfirst),true);
        movieList.add(movie7);

        Iteam_Upgred_Pro movie8 = new Iteam_Upgred_Pro(getResources().getString(R.string.LockFolderAlbum),getResources().getString(R.string.Youcanfolderalbumindividually),true);
        movieList.add(movie8);

        Iteam_Upgred_Pro movie9 = new Iteam_Upgred_Pro(getResources().getString(R.string.Icon_Hide),getResources().getString(R.string.Youcanhideappicon),true);
        movieList.add(movie9);


        mAdapter = new UpgreadProAdpter(movieList,upGread_Pro);
        // A LinearLayoutManager built this way lays rows out vertically, one under another.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(com.facebook.ads.R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        final LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.actionbar_layout_for_all, null);

        TextView textview = (TextView) v.findViewById(R.id.screen_title);
        ImageView imageview = (ImageView) v.findViewById(R.id.imageView2);
        // Titles longer than 12 characters are cut to their first 9 plus three dots, so a
        // 15-character title becomes 12 characters; titles of 12 or fewer are shown whole.
        String name = Launcheractivity.getallstring(upGread_Pro, R.string.proversion);
        if (name.length() > 12) {
            textview.setText(Launcheractivity.getallstring(upGread_Pro, R.string.proversion).substring(0, 9) + "...");
        } else {
            textview.setText(Launcheractivity.getallstring(upGread_Pro, R.string.proversion));
        }
        // Setting only DISPLAY_SHOW_CUSTOM clears the other display options, so home and up are
        // switched back on below, letting the arrow reach onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        // Status bar colouring runs only above KitKat. The translucent flag is cleared and the
        // system-bar background flag set so the colour from R.color.status is drawn.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Stays true for the home item to mark it handled; any other item takes the superclass
        // result.
        boolean result = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                UpGread_Pro.this.onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
