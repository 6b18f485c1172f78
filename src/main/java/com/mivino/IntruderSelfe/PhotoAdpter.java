/*
 * Binds an array of image file paths to RecyclerView rows. Each row shows the picture, loaded by
 * Glide, and the file's last-modified time as text. The array is used as given, so its order is
 * the row order and its length is the item count.
 */
package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PhotoAdpter extends RecyclerView.Adapter<PhotoAdpter.MyViewHolder> {

    Activity activity;
    String[] imagepaths;

    public PhotoAdpter(String[] data, Activity ac) {
        this.imagepaths = data;
        this.activity = ac;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView settime_andd_ate;
        ImageView setImageView;

        public MyViewHolder(View view) {
            super(view);

            settime_andd_ate = (TextView) view.findViewById(R.id.textView1);
            setImageView = (ImageView) view.findViewById(R.id.piclayout);


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.potolistadpter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position indexes imagepaths directly, so it must be below the length of the array the
        // adapter was built with.
        String file = imagepaths[position];

        Glide.with(activity)
                .load(Uri.fromFile(new File(file)).toString())
                .centerCrop()
                .placeholder(R.drawable.limage)
                .into(holder.setImageView);

        // File.lastModified returns 0 for a missing file, which formats as the epoch in local
        // time.
        holder.settime_andd_ate.setText("  " + lastmodifardate(new File(file).lastModified()));
    }

    @Override
    public int getItemCount() {
        return imagepaths.length;
    }

    /**
     * Turns milliseconds into day/month/year followed by 12-hour time with AM/PM, using the
     * device's default time zone and locale; it also prints the string before returning it.
     */
    private String lastmodifardate(long mill) {
        // hh is the 12-hour clock, so the AM/PM field tells 21:30 (09:30 PM) from 09:30 (09:30 AM).
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy   hh:mm a");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mill);
        System.out.println(formatter.format(calendar.getTime()));
        return formatter.format(calendar.getTime());


    }
}
