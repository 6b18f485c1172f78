/*
 * Shows a swipeable pager of image files, one zoomable photo per page loaded with Glide from the
 * file path, with a placeholder until it loads. The constructor reads a list of string rows from
 * HackAppPakageDB once. When a page is selected, the row at the same index supplies the first
 * column. That text goes into GalleryExample's static caption view together with the image file's
 * last-modified time. Pages are inflated on demand in instantiateItem and removed in destroyItem.
 */
package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import uk.co.senab.photoview.PhotoView;
import com.bumptech.glide.Glide;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {


    LayoutInflater inflater;
    Activity context;
    int angel = 0;
    String[] imageshow;
    /**
     * Static and overwritten on every instantiateItem call, so it points at the most recently
     * inflated page, which the pager may have created ahead of the visible one.
     */
    public static PhotoView imgflag;
    ImageView tageimageImageView;
    String paString;
    ViewPager viewPager;
    ArrayList<String[]> Hackpakage;


    HackAppPakageDB hackAppPakageDB;


    /**
     * imagepaths holds the image file paths. Hackpakage is read from the database only once,
     * here, so rows added later are not seen by this adapter.
     */
    public ViewPagerAdapter(Activity context, String[] imagepaths, ViewPager view) {
        this.context = context;
        this.imageshow = imagepaths;
        viewPager = view;
        Hackpakage = new ArrayList<String[]>();
        hackAppPakageDB = new HackAppPakageDB(context);
        Hackpakage = hackAppPakageDB.getAllLockedapp();
        viewPager.setPageTransformer(true, new PageTransformer());

    }

    @Override
    public int getCount() {
        return imageshow.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the RelativeLayout root returned by instantiateItem, so identity
        // comparison matches a view to its page.
        return view == ((RelativeLayout) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {


        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpager_item_selfe, container,
                false);

        imgflag = (PhotoView) itemView.findViewById(R.id.flag);
        tageimageImageView = (ImageView) itemView.findViewById(R.id.cicon);

        // Shared field reused for each page, so its value only holds the current position's path
        // during this call.
        paString = imageshow[position];

        Glide.with(context)
                .load(Uri.fromFile(new File(paString)).toString())
                .placeholder(R.drawable.limage)
                .into(imgflag);


        // Registered again on each page creation, replacing the previous listener; every copy
        // behaves the same because it reads only adapter fields and its own position argument.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Images and database rows are paired by index: a row must exist at the selected
                // position, and its first column is the text shown.
                String[] s = Hackpakage.get(position);

                String hpakage = s[0];
                GalleryExample.dateandtimeTextView.setText(context.getResources().getString(R.string.This_Person_snooped_on_your) + " " + hpakage + "\n " + GalleryExample.lastmodifardate(new File(imageshow[position]).lastModified()));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ((ViewPager) container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);

    }

    public class PageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // All three ranges (off-screen left, visible, off-screen right) only print an empty
            // line and leave the page's properties untouched.
            if (position < -1.0f) {
                System.out.println();
            } else if (position <= 1.0f) {
                System.out.println();
            } else {
                System.out.println();

            }

        }
    }

}
