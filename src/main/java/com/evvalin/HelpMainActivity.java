/*
 * Shows the intro pager, made up of a ViewPager with an indicator, a Next button, and a back key
 * that steps one page back. The page count depends on whether a password has been saved. With none
 * saved there are 4 pages and the fourth is LoginScreen; otherwise there are 3. Selecting index 3
 * hides the indicator and controls, opens StartActivity with ISPASSWORDSET set to YES, and
 * finishes. It also handles a denied account permission by storing a don't-ask-again flag and
 * showing Account_Permation_Dialog.
 */
package com.evvalin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.android.calculator2.StartActivity;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.Account_Permation_Dialog;
import com.telterio.settings.SavePasswordand_emailid;
import com.zalronia.gallerylock.games2play.R;

public class HelpMainActivity extends FragmentActivity {
    /**
     * Static handle to the live instance, used as the Context in the permission callback and the
     * dialog.
     */
    public static HelpMainActivity helpMainActivity;

    public static ViewPager viewPager;
    private ExtensiblePageIndicator extensiblePageIndicator;
    /**
     * Read by ViewPagerAdapter.getCount, so it must be set before setAdapter attaches the adapter.
     */
    private int WIZARD_PAGES_COUNT = 0;
    Button nextpageimageview;
    Button donebutton;
    ImageView waveImgaeview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intromain);
        helpMainActivity=this;
        KillAllActivity.kill_activity(helpMainActivity);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ECF0F1"));
        }
        extensiblePageIndicator = (ExtensiblePageIndicator) findViewById(R.id.flexibleIndicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // No saved password adds the fourth page, which getItem fills with LoginScreen; with a
        // password the pager stops at index 2 and index 3 can never be selected.
        if(SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")){
            WIZARD_PAGES_COUNT = 4;
        }else{
            WIZARD_PAGES_COUNT = 3;
        } nextpageimageview=(Button)findViewById(R.id.nextpage);
        donebutton=(Button)findViewById(R.id.donebutton);
        waveImgaeview=(ImageView)findViewById(R.id.imageView1);
        donebutton.setVisibility(View.INVISIBLE);
        nextpageimageview.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new WizardPageChangeListener());
        extensiblePageIndicator.initViewPager(viewPager);

        nextpageimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances one page, and reaching index 3 triggers onPageSelected and leaves the
                // screen. ViewPager clamps the index, so on the last page of a three-page pager
                // nothing changes.
                viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
            }
        });
        donebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    @Override
    public void onBackPressed() {
       // On the first page the normal back action runs; otherwise back moves one page left.
       if(viewPager.getCurrentItem()==0)
       super.onBackPressed();
       else
           viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Check which request we're responding to
        if (requestCode == 12) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                // A denial with no rationale left to show is treated as final. The flag that
                // Get_Email_Id checks before prompting is stored, and the dialog is shown from
                // here instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(HelpMainActivity.helpMainActivity, Manifest.permission.GET_ACCOUNTS)) {
                    Saveboolean.savebooleandata(helpMainActivity,"DONT_ASK_AGAIN_ACCOUNT_PERMATION", true);
                    Permation__dialog();
                }
            }
        }


    }
    /**
     * Builds an untitled dialog with a transparent background that a touch outside cannot dismiss,
     * set up the same way as in Get_Email_Id.
     */
    private void Permation__dialog() {
        Account_Permation_Dialog account_Permation_Dialog=new Account_Permation_Dialog(helpMainActivity);
        account_Permation_Dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        account_Permation_Dialog.show();
        account_Permation_Dialog.setCanceledOnTouchOutside(false);
        account_Permation_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    private class WizardPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            System.out.println();
            System.out.println();
        }

        @Override
        public void onPageSelected(int position) {
           // Index 3 exists only in the four-page setup, so this hand-off to StartActivity happens
           // only when no password was saved.
           if(position==3){
               extensiblePageIndicator.setVisibility(View.GONE);
               waveImgaeview.setVisibility(View.GONE);
               nextpageimageview.setVisibility(View.GONE);
                // Finish and Call Start Activity
               Intent intent=new Intent(HelpMainActivity.this, StartActivity.class);
               intent.putExtra("ISPASSWORDSET","YES");
               startActivity(intent);
               finish();
            }


        }

        @Override
        public void onPageScrollStateChanged(int state) {
            System.out.println();
        }
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // FragmentPagerAdapter calls getItem only when no fragment for that position exists
            // yet. Pages 0 to 2 also make the indicator and wave image visible again, since
            // selecting index 3 hides them.
            if(position==3){
                fragment = new LoginScreen();
            }
            else {
                extensiblePageIndicator.setVisibility(View.VISIBLE);
                waveImgaeview.setVisibility(View.VISIBLE);
                fragment = new WizardFragment(position);
            }
             return fragment;
        }

        @Override
        public int getCount() {
            return WIZARD_PAGES_COUNT;
        }
    }
}
