/*
 * Supplies ViewPager pages for the hidden-image list. Each page inflates viewpager_item, loads the
 * entry's hidden file into a PhotoView through Glide with a placeholder, and plays a scale-in
 * animation. Tapping a photo toggles GalleryExample's bars, and selecting a page writes "n/total"
 * to GalleryExample's static counter. The list is the one GalleryExample holds, so getCount tracks
 * its current size.
 */
package com.renbeza.galleryview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.HidendataStore;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class ViewPagerAdapter extends PagerAdapter {
    ViewPager viewPager;
    /**
     * Holds the view of the most recently instantiated page. Because ViewPager builds neighbouring
     * pages in advance, this is often not the visible page.
     */
    public static PhotoView photoView;
    int angel = 0;
    Context context;
    ArrayList<HidendataStore> imageshow;
    LayoutInflater inflater;
    ArrayList<Bitmap> bitmap;

    public ViewPagerAdapter(Context context, ArrayList<HidendataStore> images, ViewPager view, int po) {
        this.context = context;
        this.imageshow = images;
        this.viewPager = view;
        this.bitmap = new ArrayList<>();
        // Installed with reverse drawing order true.
        viewPager.setPageTransformer(true, new PageTransformer());
    }

    @Override
    public int getCount() {
        return imageshow.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page root is cast to RelativeLayout here and in destroyItem, so viewpager_item's
        // root must be a RelativeLayout or a ClassCastException follows.
        return view == ((RelativeLayout) object);
    }

    @SuppressWarnings("deprecation")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpager_item, container, false);
        photoView = (PhotoView) itemView.findViewById(R.id.flag);
        HidendataStore hidendataStore = imageshow.get(position);

        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(photoView);
        // Glide receives the file's Uri as a string and shows R.drawable.limage until the image is
        // loaded.
        Glide.with(context).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString()).placeholder(R.drawable.limage).into(imageViewTarget);
        new ScaleInAnimation(photoView).animate();

        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                GalleryExample.hideimagelayout();
            }
        });

        // Set again on every instantiated page and replacing the previous listener; every copy
        // does the same thing, so only the last one is kept.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // i is zero-based, so the third page shows "3/N".
                setimage_number(i + 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        ((ViewPager) container).addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager) container).removeView((RelativeLayout) object);

    }

    private void setimage_number(int po) {
        // GalleryExample.totalnumberofimage must be non-null; it is cleared when the owning
        // activity is destroyed.
        GalleryExample.totalnumberofimage.setText(po + "/" + imageshow.size());
    }

    public class PageTransformer implements ViewPager.PageTransformer

    {
        @Override
        public void transformPage(View view, float position) {
            if (position < -1) {
                System.out.println("");
            } else if (position <= 1) {
                System.out.println("");
            } else {
                System.out.println("");
            }
        }
    }
}
