/*
 * Binds the feature rows to list items inflated from proadpterlist. Each row gets its title, its
 * description, an icon from upbg picked by position, and a tick image chosen from the row's flag.
 * View holders look up their child views once when created, so binding reuses them without further
 * lookups.
 */
package com.mivino.proiteams;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronia.gallerylock.games2play.R;

import java.util.List;

public class UpgreadProAdpter extends RecyclerView.Adapter<UpgreadProAdpter.MyViewHolder>
{

    private List<Iteam_Upgred_Pro> moviesList;
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title, genre;
        ImageView protick,freetick,icon,lineimageview;
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtTitle);
            genre = (TextView) view.findViewById(R.id.discrption);
            protick = (ImageView) view.findViewById(R.id.protick);
            freetick = (ImageView) view.findViewById(R.id.freetick);
            icon = (ImageView) view.findViewById(R.id.imageView1);
            lineimageview = (ImageView) view.findViewById(R.id.lineimageview);
        }
    }


    /**
     * Ten entries, one per position, all the same drawable; onBindViewHolder indexes it by
     * position, so a list longer than ten throws ArrayIndexOutOfBoundsException.
     */
    int [] upbg = {R.drawable.eula_s_m,
            R.drawable.eula_s_m,
            R.drawable.eula_s_m,
            R.drawable.eula_s_m,
            R.drawable.eula_s_m,
            R.drawable.eula_s_m,
            R.drawable.eula_s_m,
            R.drawable.eula_s_m,
            R.drawable.eula_s_m,
            R.drawable.eula_s_m,};

    Activity activity;
    public UpgreadProAdpter(List<Iteam_Upgred_Pro> moviesList,Activity ac) {
        this.moviesList = moviesList;
        activity =ac;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.proadpterlist, parent, false);

        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Iteam_Upgred_Pro movie = moviesList.get(position);
        holder.title.setText(movie.getTitle());
        holder.genre.setText(movie.getGenre());
        holder.icon.setImageResource(upbg[position]);
        // Only the freetick view is set here; protick and lineimageview keep what the layout gives
        // them. A true flag shows setting_breakin, false shows setting_s_m.
        protickgandel(holder.freetick, movie.isIsfree());
    }

    @Override
    public int getItemCount() {
        // The item count comes from the list passed in, so rows added to that list show only after
        // the adapter is notified.
        return moviesList.size();
    }

    private void protickgandel(ImageView im, boolean ispro) {

    if(ispro)
    {
        im.setImageResource(R.drawable.setting_breakin);
    }else
    {
        im.setImageResource(R.drawable.setting_s_m);
    }
    }
}
