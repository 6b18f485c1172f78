/*
 * Shows hidden images full screen in a swipeable pager and lets the user share, unhide, delete,
 * slideshow or inspect the current one. The intent must carry "IM_PO" (start position) and
 * "FOLDERNAME". For the folder name "other_files_image", a one-entry list is built from two path
 * extras; for any other name, the image entries for that folder come from Hide_and_Unhide_DB. That
 * list and the pager are handed to ViewPagerAdapter and to every dialog, so a pager position
 * indexes the list. Static fields let the adapter write the page counter and toggle the top and
 * bottom bars. onDestroy clears those fields only while this instance still owns them.
 */
package com.renbeza.galleryview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cleanwiz.applock.ui.widget.actionview.ActionView;
import com.cleanwiz.applock.ui.widget.actionview.CloseAction;
import com.cleanwiz.applock.ui.widget.actionview.MoreAction;
import com.cleanwiz.applock.ui.widget.actionview.PopListener;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.dilog.DetailsImageDilog;
import com.telterio.dilog.ImageDeleteDilog;
import com.telterio.dilog.SlideShowDilog;
import com.telterio.dilog.UnhideDilog;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import org.apache.commons.io.FileUtils;

public class GalleryExample extends Activity {

    HackyViewPager viewPager;
    PagerAdapter adapter;
    String fname;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * Page counter "current/total", written here on start and by ViewPagerAdapter on each page
     * change; null once the owning instance is destroyed.
     */
    public static TextView totalnumberofimage;
    /**
     * Entries behind the pages; element i is shown at pager position i.
     */
    ArrayList<HidendataStore> image_hide_path;
    public static boolean isrotate = false;
    ImageView shareimagebtn, unhideimagebtn, deleteimagebtn, backbyttono;
    TextView sharetext, unhide_textview, deletetext;
    /**
     * Bars toggled together by hideimagelayout; fulllayour is only looked up and cleared.
     */
    public static RelativeLayout uperlayout, bottomlayout, fulllayour;

    Timer swipeTimer;
    /**
     * Most recently created instance, used as the Context for the popup and dialogs and compared
     * against in onDestroy.
     */
    public static GalleryExample galleryExample;

    /**
     * Both animations are built in set_uperoptionMenu and must exist before btnClickMore or
     * closePopView run.
     */
    private ScaleAnimation pop_in;
    private ScaleAnimation pop_out;
    private View pop_background;
    private View popView;
    long duration = 300;
    long durationS = 160;
    float alpha = 0.3f;

    /**
     * Its icon is switched to CloseAction while the pop view opens and back to MoreAction when it
     * closes.
     */
    public ActionView actionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Set before anything reads the static so dialogs and the adapter callbacks see this
        // instance.
        galleryExample = this;
        KillAllActivity.kill_activity(galleryExample);

        // The full-screen flag is applied only on Honeycomb (API 11) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // getExtras() and "FOLDERNAME" must be non-null, or the next lines throw
        // NullPointerException.
        Bundle bundle = getIntent().getExtras();
        int po = bundle.getInt("IM_PO");
        fname = bundle.getString("FOLDERNAME");
        // Compared ignoring case, so any capitalisation of the special name takes the single-image
        // branch.
        if (!fname.equalsIgnoreCase("other_files_image")) {
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
            image_hide_path = hide_and_Unhide_DB.get_hidefiles("image", fname);
        } else {
            image_hide_path = new ArrayList<>();
            String Im_PathHiden = bundle.getString("ImagePathHiden");
            String Im_PathOrignal = bundle.getString("ImagePathOrignal");

            HidendataStore hidendataStore = new HidendataStore();
            hidendataStore.setHiden_folder_path(Im_PathHiden);
            hidendataStore.setImage_orignal_path(Im_PathOrignal);
            image_hide_path.add(hidendataStore);
        }

        viewPager = (HackyViewPager) findViewById(R.id.pager);
        uperlayout = (RelativeLayout) findViewById(R.id.uperlayout);
        bottomlayout = (RelativeLayout) findViewById(R.id.botomlayout);
        fulllayour = (RelativeLayout) findViewById(R.id.fulllayout);
        totalnumberofimage = (TextView) findViewById(R.id.totalnumberofimage);
        backbyttono = (ImageView) findViewById(R.id.bcb);
        shareimagebtn = (ImageView) findViewById(R.id.sharebtn);
        unhideimagebtn = (ImageView) findViewById(R.id.savebtn);
        deleteimagebtn = (ImageView) findViewById(R.id.frambtn);

        deletetext = (TextView) findViewById(R.id.deletetext);
        unhide_textview = (TextView) findViewById(R.id.unhidetext);
        sharetext = (TextView) findViewById(R.id.shareteext);

        adapter = new ViewPagerAdapter(this, image_hide_path, viewPager, po);
        viewPager.setAdapter(adapter);
        // Set after setAdapter so the page exists. The counter is filled here because
        // onPageSelected is not called for the start page. Evaluation runs left to right, so po +
        // 1 is added as ints before the string join: po 2 with 5 images gives "3/5".
        viewPager.setCurrentItem(po);
        totalnumberofimage.setText(po + 1 + "/" + image_hide_path.size());

        backbyttono.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        bottom_button_click();
        poupmenuslcick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The statics are let go only if no newer screen has replaced them. A running slideshow
        // stops first, since its page changes write the page count through them.
        if (galleryExample == this) {
            SlideShowDilog.stop_slideshow();
            galleryExample = null;
            totalnumberofimage = null;
            uperlayout = bottomlayout = fulllayour = null;
        }
    }

    /**
     * Called from a photo tap. Both bars follow the upper bar's state, so they stay in step.
     * isShown() is also false when an ancestor is hidden, in which case both bars are made
     * visible. Needs the statics to be non-null.
     */
    public static void hideimagelayout() {
        if (uperlayout.isShown()) {
            uperlayout.setVisibility(View.INVISIBLE);
            bottomlayout.setVisibility(View.INVISIBLE);
        } else {
            uperlayout.setVisibility(View.VISIBLE);
            bottomlayout.setVisibility(View.VISIBLE);
        }
    }    private void showFilterPopup(View v) {
        PopupMenu popup = new PopupMenu(galleryExample, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.fpass, popup.getMenu());
        popup.setGravity(Gravity.CENTER);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                boolean handled = false;
                switch (item.getItemId()) {
                    case R.id.switchto:
                        slideshow_dilog_Call();
                        handled = true;
                        break;

                    case R.id.fpass:
                        handled = true;
                        break;

                    case R.id.dtails:
                        imagedetails_dilog_Call();
                        handled = true;
                        break;
                }
                return handled;
            }
        });
        popup.show();
    }


    /**
     * Each action is wired to both its icon and its label, so tapping either one does the same
     * thing.
     */
    private void bottom_button_click() {
        shareimagebtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                int s = viewPager.getCurrentItem();
                System.out.println("dd" + s);
                // The entry under the current pager position supplies the hidden file's path.
                String hpath = image_hide_path.get(viewPager.getCurrentItem()).getHiden_folder_path();
                // The share copy goes to a folder under Utility.pathdata; mkdirs does nothing if
                // the folder already exists.
                File myDir = new File(Utility.pathdata + File.separator + ".Imageshare/");
                myDir.mkdirs();
                // A single fixed file name, so every share overwrites the previous copy.
                String path = myDir.getPath() + "/" + ".shareamage.png";
                try {
                    // The receiving app is given this copy, not the hidden file. If the copy
                    // throws IOException, no share is started.
                    FileUtils.copyFile(new File(hpath), new File(path));
                    shareBitmap(new File(path));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        sharetext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                int s = viewPager.getCurrentItem();
                System.out.println("dd" + s);
                String hpath = image_hide_path.get(viewPager.getCurrentItem()).getHiden_folder_path();
                File myDir = new File(Utility.pathdata + File.separator + ".Imageshare/");
                myDir.mkdirs();
                String path = myDir.getPath() + "/" + ".shareamage.png";
                try {
                    FileUtils.copyFile(new File(hpath), new File(path));
                    shareBitmap(new File(path));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        deleteimagebtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                deleteimage_dilog_Call();
            }
        });
        deletetext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                deleteimage_dilog_Call();
            }
        });

        unhideimagebtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                unhide_dilog_Call();
            }
        });
        unhide_textview.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                unhide_dilog_Call();
            }
        });
    }

    /**
     * Sends the file as a file Uri with type image/png, using request code 2. Any exception, such
     * as no app handling ACTION_SEND, is printed and otherwise ignored.
     */
    private void shareBitmap(File fileName) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileName));
            intent.setType("image/png");
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("");
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Deletes children depth-first, then the directory itself; a path that is not a directory is
     * left alone. Failed deletions are not reported.
     */
    public static void deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                File child = new File(dir, children[i]);
                if (child.isDirectory()) {
                    deleteDirectory(child);
                    child.delete();
                } else {
                    child.delete();
                }
            }
            dir.delete();
        }
    }

    /**
     * requestFeature is called before show(), because Android rejects it once the dialog's content
     * has been added. The transparent background lets only the dialog's own layout draw.
     */
    private void unhide_dilog_Call() {
        final UnhideDilog unhideDilog = new UnhideDilog(galleryExample, image_hide_path, viewPager);
        unhideDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        unhideDilog.show();
        unhideDilog.setCanceledOnTouchOutside(false);
        unhideDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void deleteimage_dilog_Call() {
        // Unlike the unhide dialog, the delete dialog also receives the folder name.
        final ImageDeleteDilog deleteDilog = new ImageDeleteDilog(galleryExample, image_hide_path, viewPager, fname);
        deleteDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        deleteDilog.show();
        deleteDilog.setCanceledOnTouchOutside(false);
        deleteDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void slideshow_dilog_Call() {
        final SlideShowDilog slideShowDilog = new SlideShowDilog(galleryExample, viewPager, image_hide_path);
        slideShowDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        slideShowDilog.show();
        slideShowDilog.setCanceledOnTouchOutside(false);
        slideShowDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void imagedetails_dilog_Call() {
        final DetailsImageDilog detailsDilog = new DetailsImageDilog(galleryExample, viewPager, image_hide_path);
        detailsDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        detailsDilog.show();
        detailsDilog.setCanceledOnTouchOutside(false);
        detailsDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Acts only while the pop view is visible. clearAnimation cancels a running pop_in before
     * pop_out starts, and the background is hidden at once rather than after the animation.
     */
    public void closePopView() {
        if (popView.getVisibility() == View.VISIBLE) {
            actionView.setAction(new MoreAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_out);
            pop_background.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toggles the pop view from the ActionView: it closes if visible, otherwise it swaps in the
     * close icon and plays pop_in.
     */
    public void btnClickMore() {
        if (popView.getVisibility() == View.VISIBLE) {
            closePopView();
        } else {
            actionView.setAction(new CloseAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_in);
            pop_background.setVisibility(View.VISIBLE);
        }
    }


    private void poupmenuslcick() {

        // Must run before the ActionView listener is attached, since btnClickMore relies on
        // popView, pop_background and the animations set here.
        set_uperoptionMenu();
        actionView = (ActionView) findViewById(R.id.moreoption);
        actionView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                btnClickMore();
            }
        });

    }

    public void set_uperoptionMenu() {

        View popupmenulayout = findViewById(R.id.poupmenulayout);
        popView = popupmenulayout.findViewById(R.id.layout_pop);

        AccelerateInterpolator accInterpolator = new AccelerateInterpolator();
        // The pivot is (1.0, 0) relative to the view, its top-right corner, so pop_out shrinks
        // toward that corner and pop_in grows from it, each over durationS (160 ms).
        pop_out = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f);
        pop_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f);
        pop_out.setDuration(durationS);
        pop_out.setInterpolator(accInterpolator);
        pop_out.setAnimationListener(new PopListener(popView, 1));
        pop_in.setDuration(durationS);
        pop_in.setInterpolator(accInterpolator);
        pop_in.setAnimationListener(new PopListener(popView, 0));
        pop_background = popupmenulayout.findViewById(R.id.pop_background);
        pop_background.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                closePopView();
            }
        });

        // Starts invisible, and invisible views get no clicks, so it catches outside taps only
        // while the pop view is open.
        pop_background.setVisibility(View.INVISIBLE);
        RelativeLayout slideshow = (RelativeLayout) popupmenulayout.findViewById(R.id.sharely);
        RelativeLayout details = (RelativeLayout) popupmenulayout.findViewById(R.id.rately);
        RelativeLayout likeus = (RelativeLayout) popupmenulayout.findViewById(R.id.likelay);
        RelativeLayout contaus = (RelativeLayout) popupmenulayout.findViewById(R.id.contusly);
        TextView slideshowtext = (TextView) popupmenulayout.findViewById(R.id.textView1);
        TextView detailstext = (TextView) popupmenulayout.findViewById(R.id.textView2);
        ImageView slideshowicon = (ImageView) popupmenulayout.findViewById(R.id.imageView1);
        ImageView detailsicon = (ImageView) popupmenulayout.findViewById(R.id.imageView2);
        slideshowtext.setText(getResources().getString(R.string.Slideshow_V));
        detailstext.setText(getResources().getString(R.string.Details_V));
        detailsicon.setImageResource(R.drawable.imagedetails);
        slideshowicon.setImageResource(R.drawable.slideicon);
        // GONE, not INVISIBLE, so these rows take no space.
        likeus.setVisibility(View.GONE);
        contaus.setVisibility(View.GONE);
        // Each row opens its dialog, then closes the pop view.
        slideshow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramView) {
                slideshow_dilog_Call();
                closePopView();
            }
        });

        details.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramView) {

                imagedetails_dilog_Call();
                closePopView();
            }
        });
    }
}
