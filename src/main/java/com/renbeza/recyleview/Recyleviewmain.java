/*
 * Hosts the recycle-bin screen as three swipeable tabs, each a Show_RecyleView_Image fragment
 * built for one folder type: image, video and otherfiles. onCreate registers the activity with
 * KillAllActivity, fills the ViewPager through ViewPagerAdapter, and links the TabLayout so tab
 * labels come from the adapter's page titles. It then installs a custom action bar whose title is
 * the Recycle_Bin string. The static tabbarActivityMain points at the latest created instance and
 * is used for the registration and the status bar color.
 */
package com.renbeza.recyleview;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.applock.KillAllActivity;
import com.telterio.settings.Launcheractivity;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;
import java.util.List;

public class Recyleviewmain extends AppCompatActivity {

    public static Recyleviewmain tabbarActivityMain;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before the registration below and before super.onCreate, so both already see
        // this instance.
        tabbarActivityMain = this;

        KillAllActivity.kill_activity(tabbarActivityMain);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyleviewtabbar);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Must follow setupViewPager, because the tabs are built from the adapter already attached
        // to the pager.
        tabLayout.setupWithViewPager(viewPager);

        // The first color is for unselected tabs, the second for the selected one.
        tabLayout.setTabTextColors(Color.parseColor("#90A4AD"), Color.parseColor("#5D6D7E"));

        //Custom Actionbar Code
        actiobar();
    }

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order of these calls sets the tab order; the string given to each fragment is the
        // folder type it is built for.
        adapter.addFragment(new Show_RecyleView_Image("image"), getResources().getString(R.string.image_V));
        adapter.addFragment(new Show_RecyleView_Image("video"), getResources().getString(R.string.video_V));
        adapter.addFragment(new Show_RecyleView_Image("otherfiles"), getResources().getString(R.string.privateFiles));

        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Home/up goes back; any other item falls through to the default handling.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so position i
     * gives the fragment and its tab label together.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment for
            // the position yet, so the instances added here are the ones first shown.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView titel = customNav.findViewById(R.id.screen_title);
        ImageView titleimage = customNav.findViewById(R.id.imageView2);

        String Title_name = Launcheractivity.getallstring(Recyleviewmain.this, R.string.Recycle_Bin);
        // Same rule as the language screen: titles over 12 characters become their first 9 plus
        // "...", so 14 characters show as 12.
        if (Title_name.length() > 12) {
            Title_name = Launcheractivity.getallstring(Recyleviewmain.this, R.string.Recycle_Bin).substring(0, 9) + "...";
            titel.setText(Title_name);
        } else {
            titel.setText(Launcheractivity.getallstring(Recyleviewmain.this, R.string.Recycle_Bin));
        }
        // Only the custom view shows; the next call and setDisplayHomeAsUpEnabled bring back the
        // up arrow handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        //End custom actionbar code

        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(tabbarActivityMain, getSupportActionBar());
    }


}
