/*
 * Shows the saved intruder photos full screen in a pager, starting at the page index passed as the
 * "POSSITION" intent extra. Photos come from the Utility.pathdata_selfe folder, sorted newest
 * first. The caption joins the first field of the database record at the same index with the
 * photo's modified time. Deleting removes the record matched by that record's second field, then
 * the file. It then rebuilds the pager at the same index, or closes the screen when the last page
 * was deleted.
 */
package com.mivino.IntruderSelfe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.renbeza.galleryview.HackyViewPager;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;

public class GalleryExample extends AppCompatActivity {
    HackyViewPager viewPager;
    public static GalleryExample galleryExample;
    public static TextView dateandtimeTextView;
    String[] Imagepath = new String[]{};
    ViewPagerAdapter adapter;
    ImageView deleteImageView;
    int position = 0;
    ArrayList<String[]> Hackpakage;
    HackAppPakageDB hackAppPakageDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfeimagedetails);
        galleryExample = this;
        KillAllActivity.kill_activity(galleryExample);

        dateandtimeTextView = (TextView) findViewById(R.id.Snaptext);
        deleteImageView = (ImageView) findViewById(R.id.deleteimageview);
        viewPager = (HackyViewPager) findViewById(R.id.pager);
        Bundle bundle = this.getIntent().getExtras();
        // getExtras must not be null here; a missing "POSSITION" key yields page 0.
        position = bundle.getInt("POSSITION");
        setadpter(position);

        deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the page on screen now, not the page the screen opened at.
                dialogDelete(Imagepath[viewPager.getCurrentItem()]);


            }
        });

    }

    /**
     * Formats milliseconds in the default time zone as "dd/MM/yyyy   hh:mm a", with three spaces and
     * a 12-hour clock with AM/PM. For example, 14:05 shows as 02:05 PM.
     */
    public static String lastmodifardate(long milliSec) {


        DateFormat formatter = new SimpleDateFormat(
                "dd/MM/yyyy   hh:mm a");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSec);
        System.out.println(formatter.format(calendar.getTime()));
        return formatter.format(calendar.getTime());
    }


    @Override
    protected void onResume() {
        // Refreshes the pager only once setadpter has built an adapter.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Decides using the Imagepath length from before the delete. With three photos, deleting index
     * 2 finishes the activity. Deleting index 0 rebuilds the pager with two photos and shows index
     * 0, which is now the next older photo.
     */
    private void delete_image(String path) {

        HackAppPakageDB hackAppPakageDB = new HackAppPakageDB(getApplicationContext());
        hackAppPakageDB.remove(Hackpakage.get(viewPager.getCurrentItem())[1]);
        new File(path).delete();
        if ((viewPager.getCurrentItem() + 1) == Imagepath.length) {
            finish();
        } else {
            setadpter(viewPager.getCurrentItem());
        }

    }

    /**
     * The path is fixed when the dialog opens; only the Yes button deletes, and No just dismisses.
     */
    public void dialogDelete(final String path) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.Are_you_sure_to_delete_all));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                delete_image(path);

            }
        });

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.NO), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    private void setadpter(int position) {
        Hackpakage = new ArrayList<>();
        hackAppPakageDB = new HackAppPakageDB(getApplicationContext());
        // Records and paths are reloaded on every call, and both lists are read at the same
        // position, so each must hold more than position entries for the caption line.
        Hackpakage = hackAppPakageDB.getAllLockedapp();
        getallimagepath();
        adapter = new ViewPagerAdapter(galleryExample, Imagepath, viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // Sets the caption for the starting page, pairing the record and the file at that index.
        dateandtimeTextView.setText(getResources().getString(R.string.This_Person_snooped_on_your) + " " + Hackpakage.get(position)[0] + "\n " + lastmodifardate(new File(Imagepath[position]).lastModified()));

    }

    private void getallimagepath() {
        File f = new File(Utility.pathdata_selfe);

        // listFiles returns null when the folder is missing or not a directory; Imagepath then
        // keeps its earlier value, at first an empty array.
        File[] file = f.listFiles();
        if (file != null) {
            // Newest first
            Arrays.sort(file, new Comparator<File>() {

                @Override
                public int compare(File object1, File object2) {

                    // Descending by modified time: a file modified at 3000 ms sorts before one
                    // modified at 1000 ms.
                    return Long.valueOf(object2.lastModified()).compareTo(object1.lastModified());
                }
            });
            Imagepath = new String[file.length];


            for (int i = 0; i < file.length; i++) {
                Imagepath[i] = file[i].getAbsolutePath();
                System.out.println();
            }
        }
    }

}
