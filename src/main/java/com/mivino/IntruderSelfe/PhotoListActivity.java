/*
 * Lists the photos in the Utility.pathdata_selfe folder, newest first, and lets the user open one,
 * open the settings screen, or delete them all along with the HackAppPakageDB records. setadpter
 * rescans the folder into imagePaths, switches the empty-state views, and installs a new
 * PhotoAdpter; it runs in onResume and after a delete. imagePaths is shared state: the delete menu
 * checks its length, and a tapped row's position goes to GalleryExample as "POSSITION". onCreate
 * also clears the "SELFE" flag and loads a Facebook interstitial that shows as soon as it loads.
 * Row taps are counted so that every third tap triggers another full-screen ad.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.telterio.settings.RecyclerItemClickListener;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PhotoListActivity extends AppCompatActivity {
    /**
     * Passed to PhotoAdpter as its activity; onDestroy clears it only if it still points to this
     * instance.
     */
    public static PhotoListActivity photoListActivity;
    private RelativeLayout ll;
    View includedLayout;
    ImageView addbutton, settingbutton, imagebutton, videobutton, applockbutton;
    TextView addtext, imagetext, videitext, applocktext, textView1, noimagefoudText;


    private List<String[]> imagepathlist;
    private RecyclerView recyclerView;
    private PhotoAdpter mAdapter;
    RelativeLayout nativeaddlayout;
    ImageView theftmageview;
    private InterstitialAd interstitialAd;
    private String[] imagePaths;

    /**
     * Counts row taps since the last full-screen ad; it is reset to 0 in onCreate and after each
     * ad.
     */
    int adcount = 0;

    static {
        AppCompatDelegate
                .setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        photoListActivity = this;


        KillAllActivity.kill_activity(photoListActivity);
        adcount = 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intrudersetting);
        // Starts as an empty array, so the delete check and NoImageInfo never see null, even when
        // the folder listing fails.
        imagePaths = new String[]{};


        // Resets the "SELFE" flag, which SaveImageTask sets to true after it writes a photo.
        Saveboolean.savebooleandata(photoListActivity, "SELFE", false);

        actiobar();

        loadInterstitialAd();


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // every third tap shows a full-screen ad
                adcount++;
                // Taps 3, 6, 9 and so on show the ad, and the gallery still opens on that same
                // tap.
                if (adcount == 3) {
                    adcount = 0;
                    MainActivity.startappfullads(getApplicationContext());

                }


                Intent i = new Intent(PhotoListActivity.this, GalleryExample.class);
                // position matches the index in imagePaths, because the adapter shows that array
                // in order.
                i.putExtra("POSSITION", position);
                startActivity(i);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


    }


    @SuppressLint("NewApi")
    private void actiobar() {


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);
        String title = getResources().getString(R.string.induderselfr);
        if (title.length() > 12) {
            textView.setText(getResources().getString(R.string.induderselfr).substring(0, 9) + "...");
        } else {
            textView.setText(getResources().getString(R.string.induderselfr));
        }

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(photoListActivity, getSupportActionBar());


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.selfesetting, menu);


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection


        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

                break;
            case R.id.setting:

                // The ad is shown only if it has already loaded; the settings screen opens either
                // way.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                Intent i = new Intent(PhotoListActivity.this, IntrudurSettings.class);
                startActivity(i);
                overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

                break;
            case R.id.delete:
                // imagePaths reflects the last setadpter scan, so an empty list shows a toast
                // instead of the dialog.
                if (imagePaths.length != 0) {
                    dialogDelete();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.No_Break_in_Alerts), Toast.LENGTH_SHORT).show();
                }

                break;

            default:
                // Unhandled items go to super; the handled ones fall through to return true.
                return super.onOptionsItemSelected(item);
        }
        return true;

    }


    /**
     * Lists the folder, sorts it, and copies the absolute paths into a new array. If listFiles
     * returns null, for example because the folder is missing, imagePaths keeps its previous
     * value.
     */
    private void getallimagepath() {
        imagepathlist = new ArrayList<>();
        File directory = new File(Utility.pathdata_selfe);
        File[] fList = directory.listFiles();
        if (fList != null) {
            // newest first
            Arrays.sort(fList, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    // Compares f2 with f1 so that larger timestamps come first; files modified at
                    // 200 and 100 sort as 200, then 100.
                    return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
                }
            });
        }

        if (fList != null) {
            imagePaths = new String[fList.length];
            for (int i = 0; i < fList.length; i++) {
                imagePaths[i] = fList[i].getAbsolutePath();
                System.out.println();
            }
        }
    }

    /**
     * Deletes each entry directly inside the folder, then rescans; if the path is not a directory,
     * nothing is deleted and the list is not refreshed.
     */
    private void deleteallimage() {
        File dir = new File(Utility.pathdata_selfe);
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                new File(dir, children[i]).delete();
            }
            setadpter();
        }


    }

    /**
     * Non-empty lists use INVISIBLE rather than GONE, so the hidden views keep their layout space.
     */
    private void NoImageInfo() {
        noimagefoudText = (TextView) findViewById(R.id.noimagefound);
        theftmageview = (ImageView) findViewById(R.id.theificon);
        if (imagePaths.length==0)
        {
            noimagefoudText.setVisibility(View.VISIBLE);
            theftmageview.setVisibility(View.VISIBLE);
        }else {
            noimagefoudText.setVisibility(View.INVISIBLE);
            theftmageview.setVisibility(View.INVISIBLE);

        }



    }




    public void dialogDelete() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set dialog message
        alertDialogBuilder
                .setMessage(getResources().getString(R.string.Are_you_sure_to_clear_all));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        // Clears the database records first, then the image files, and
                        // deleteallimage refreshes the list.
                        HackAppPakageDB dbnew = new HackAppPakageDB(getApplicationContext());
                        dbnew.clearDatabase();
                        deleteallimage();



                    }
                });

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.NO), new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }


    @Override
    protected void onResume() {

        // Rescans before super.onResume, so coming back from GalleryExample or the settings screen
        // shows the current files.
        setadpter();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The interstitial and the static field let go of this screen once it is gone.
        interstitialAd.setAdListener(null);
        if (photoListActivity == this) {
            photoListActivity = null;
        }
        super.onDestroy();
    }

    private void setadpter() {
        getallimagepath();
        NoImageInfo();
        // Installs a new adapter on each call instead of notifying the old one, so the rows always
        // match the latest scan.
        mAdapter = new PhotoAdpter(imagePaths, photoListActivity);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }


    private void loadInterstitialAd() {
        // The placement ID comes from a string resource, and the listener is attached after loadAd
        // is called.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.Interstitial_Ads));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                interstitialAd.show();
            }

            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
    }

}
