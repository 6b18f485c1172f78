/*
 * Builds the settings menu screen as a fragment. A fixed list of labels, mostly string resources,
 * becomes Weather items for settingmenuadpter, which is wrapped in an FBNativeAdAdapter before
 * being set on the RecyclerView. Taps on rows are routed by position to other screens or to
 * Rate_Share_Moreapps helpers. The labels, list and adapters are rebuilt in onCreateView and again
 * in every onResume, and each rebuild replaces the static settingmenuadpter reference.
 */
package com.telterio.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.calculator2.StartActivity;
import com.facebook.fbnativeadadapter.FBNativeAdAdapter;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.navation.MainActivity;
import com.renbeza.language.LanguageList;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;

public class MenuSettings extends Fragment {

    /**
     * Holds the adapter built most recently by any instance; each setalladpter_firsttime call
     * overwrites it.
     */
    public static settingmenuadpter settingmenuadpter;
    /**
     * Backing list for the adapter; each rebuild replaces it with a new list rather than clearing
     * it in place.
     */
    public ArrayList<Weather> iteamlist;
    View rootView;
    RecyclerView recyclerView;
    /**
     * Row labels in display order; the Weather item at index i shows discpration[i].
     */
    String discpration[];
    View includedLayout_longadd;
    LinearLayout nativeaddrelativelayout_long;
    ScrollView fullScroll;
    private RelativeLayout longadd_layout;

    public MenuSettings() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.settingmenu_recyleview, container,
                false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // The list sits inside the ScrollView looked up next, so its own nested scrolling is
        // turned off.
        recyclerView.setNestedScrollingEnabled(false);
        fullScroll = (ScrollView) rootView.findViewById(R.id.scrollView);



        // Must run after recyclerView is found, since both calls set its layout manager, adapter
        // and touch listener.
        setalladpter_firsttime();
        Recyleviewclick();

        nativeaddrelativelayout_long = (LinearLayout) rootView.findViewById(R.id.nativeadd_long);
        // The long ad container starts hidden; nothing in this class shows it again.
        nativeaddrelativelayout_long.setVisibility(View.GONE);


        return rootView;
    }


    /**
     * Reads resources, so the fragment must be attached; the literal "Marzine" entries at indexes
     * 0, 2, 7 and 8 are not looked up in resources.
     */
    private void String_arry_fill() {

        discpration = new String[]{"Marzine",getResources().getString(R.string.applocksettings),
                "Marzine",getResources().getString(R.string.Change_Password_Utext),
                getResources().getString(R.string.selectapplanguage),
                getResources().getString(R.string.Icon_Hide),
                getResources().getString(R.string.antilostguide_V),
                "Marzine",
                "Marzine",
                getResources().getString(R.string.rate),
                getResources().getString(R.string.Share_Utext),
                getResources().getString(R.string.Email_Utext),
                getResources().getString(R.string.about),
                getResources().getString(R.string.Check_for_update_Utext),
                getResources().getString(R.string.privacyPolice_Utext),
                getResources().getString(R.string.eula_Utext),

        };
    }

    /**
     * Called from onCreateView and onResume, so every resume builds a new item list, a new
     * settingmenuadpter and a new ad wrapper.
     */
    public void setalladpter_firsttime() {
        String_arry_fill();
        iteamlist = new ArrayList<Weather>();
        for (int i = 0; i < discpration.length; i++) {
            Weather item = new Weather();
            item.setDiscpration(discpration[i]);
            iteamlist.add(item);
        }
        settingmenuadpter = new settingmenuadpter(iteamlist, getActivity());
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager1);
        // The RecyclerView sees the wrapper, not settingmenuadpter, so the positions it reports
        // are the wrapper's; the wrapper gets the ad placement string and an interval of 8.
        FBNativeAdAdapter fbAdapter = FBNativeAdAdapter.Builder.with(getString(R.string.NativeAds_Banner_Cvault),settingmenuadpter)
                .adItemInterval(8)
                .build();
        recyclerView.setAdapter(fbAdapter);

    }



    /**
     * Sets the list height to 12 rows of 50dp plus 5 gaps of 15dp; each conversion is cast to int
     * before it is multiplied, so rounding happens once per unit. A NullPointerException leaves
     * the layout params unchanged.
     */
    private void viritical_sp() {
        try {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            float width_grid = MainActivity.width / TabClass.first_screen_row(false);
            params.height = 0;
            params.height = (int) Utility.convertDpToPixel(50, getActivity()) * 12 + (int) Utility.convertDpToPixel(15, getActivity()) * 5;
            recyclerView.setLayoutParams(params);
        } catch (NullPointerException e) {
        }
    }

    private void Recyleviewclick() {
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Positions 1 to 6 match the discpration index of their label, while from
                        // 10 up the action matches the label one index lower, e.g. position 10
                        // rates the app and "rate" sits at index 9.
                        if (position == 1) {
                            Intent inaIntent = new Intent(getActivity(), Settings.class);
                            startActivity(inaIntent);
                        }else if (position == 3) {
                            Intent intent = new Intent(getActivity(), StartActivity.class);
                            // StartActivity gets "YES" here; the outgoing-call receiver passes
                            // "NO" for the same extra. first_password is cleared before the
                            // launch.
                            intent.putExtra("ISPASSWORDSET", "YES");
                            Launcheractivity.first_password = "";
                            startActivity(intent);
                        }else if(position == 4){
                            Intent inaIntent = new Intent(getActivity(), LanguageList.class);
                            startActivity(inaIntent);
                        }else if(position ==5){
                            Intent inaIntent = new Intent(getActivity(), LauncherHide.class);
                            startActivity(inaIntent);                        }
                        else if(position ==6){
                            Intent inaIntent = new Intent(getActivity(), MustReadActivity.class);
                            startActivity(inaIntent);
                        }
                        else if(position ==10){
                            Rate_Share_Moreapps.reteapp(getActivity());
                        }
                        else if(position ==11){
                            Rate_Share_Moreapps.shareapp(getActivity());
                        }
                        else if(position ==12){
                            Rate_Share_Moreapps.feedback(getActivity());
                        }

                        else if(position ==13){
                            Intent inaIntent = new Intent(getActivity(), Aboutapplock.class);
                            startActivity(inaIntent);
                        }
                        else if(position ==14){
                            Rate_Share_Moreapps.reteapp(getActivity());
                        }
                        else if(position ==15){
                            // Opens the page with a plain ACTION_VIEW intent; unlike the store
                            // helpers, there is no network check first.
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.appvendor.example/privacypolicy.php"));
                            startActivity(myIntent);
                        }else if(position ==16){
                            SimpleEula simpleEula = new SimpleEula(getActivity());
                            simpleEula.show();
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                })
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the labels from resources each time the fragment comes back from any screen
        // launched above.
        setalladpter_firsttime();
    }

}
