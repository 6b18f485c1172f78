/*
 * Feeds a RecyclerView with one cell per hidden-video album. Each row is a String[] whose index 0
 * is the shown folder name and whose index 1 is the key passed to the password, cover and hide
 * databases. onCreateViewHolder picks a grid or list layout from the constructor flag.
 * onBindViewHolder fills the label, chooses a thumbnail and wires the row's option button to the
 * album activity. Taps and long presses go through ViewHolder to the ClickListener given at
 * construction. The context sits in a static field that the constructor sets, so the static
 * ViewHolder can reach it.
 */
package com.telterio.Show_h_video;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class Hide_videoalbum_Adpter extends SelectableAdapter<Hide_videoalbum_Adpter.ViewHolder> {

    /**
     * Static so the nested static ViewHolder can hand it to Utility; each new adapter overwrites
     * it.
     */
    private static Context mContext;
    private LayoutInflater mLayoutInflater;
    private ViewHolder.ClickListener clickListener;
    private ArrayList<String[]> data;
    /**
     * True selects the grid cell layout, false the list cell layout; fixed at construction.
     */
    boolean isapply_l = false;
    /**
     * When true, every bound row plays a scale-in animation, including rows rebound while
     * scrolling.
     */
    boolean startanimatoon = false;
    RecyclerView mrecyclerView;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    CoverPhoto_DataBase coverPhoto_DataBase;
    FolderNmaeDatabase folderNmaeDatabase;
    FolderPasswordDatabase folderPasswordDatabase;

    public Hide_videoalbum_Adpter(Context context, ArrayList<String[]> d, boolean islayout,
                                  RecyclerView recyclerView, boolean isfirstime,ViewHolder.ClickListener clickListener) {
        mContext = context;
        isapply_l = islayout;
        data = d;
        mrecyclerView = recyclerView;
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mContext);
        coverPhoto_DataBase = new CoverPhoto_DataBase(mContext);
        this.clickListener = clickListener;
        startanimatoon = isfirstime;
        folderNmaeDatabase = new FolderNmaeDatabase(mContext);
        folderPasswordDatabase = new FolderPasswordDatabase(mContext);
    }

    @Override
    public Hide_videoalbum_Adpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        if(isapply_l){
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        }else {
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        }
        return new Hide_videoalbum_Adpter.ViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(Hide_videoalbum_Adpter.ViewHolder holder, final int position) {
        String[] one_f_data = data.get(position);
        // Fallback thumbnail path for this album, used when no stored cover applies.
        String firstvideo = hide_and_Unhide_DB.getcoverpic("video",one_f_data[1]);
        String foldername = one_f_data[0];
        // Names longer than 12 characters are cut to the first 11 plus an ellipsis, e.g. 'Holiday
        // Trips 2' (15 chars) becomes 'Holiday Tri...'.
        if (foldername.length() > 12) {
            foldername = foldername.substring(0, 11) + "...";
        }

        // An album counts as locked when its password value is not the string "null" and
        // Utility.isPassword_give_alreay returns false for it; a locked album shows a count of 0.
        // Otherwise the count comes from the static Hide_and_Unhide_DB.image_number_in_folder,
        // read right after the getcoverpic call for this album.
        if(!folderPasswordDatabase.ispassword(one_f_data[1]).equalsIgnoreCase("null") && !Utility.isPassword_give_alreay(one_f_data[1])){
            holder.albumName.setText(foldername + "\n" +'0');
        }else {
            holder.albumName.setText(foldername + "\n" + String.valueOf(Hide_and_Unhide_DB.image_number_in_folder));
        }

        // Cover choice: take index 1 of the first stored cover row if there is one and that file
        // still exists; otherwise use the fallback above. The string "null" means no stored cover.
        ArrayList<String[]> conerpicArrayList = coverPhoto_DataBase.get_coverpic("video", one_f_data[1]);
        String conerpic = "null";
        if (conerpicArrayList.size() > 0) {
            conerpic = conerpicArrayList.get(0)[1];
        }
        if (!conerpic.equalsIgnoreCase("null")) {
            if (!new File(conerpic).exists()) {
                conerpic = firstvideo;
            }
        } else {
            conerpic = firstvideo;
        }

        // Same lock test as for the label. A locked album gets the folderlock drawable as
        // placeholder, and no cover path is loaded.
        if(!folderPasswordDatabase.ispassword(one_f_data[1]).equalsIgnoreCase("null") && !Utility.isPassword_give_alreay(one_f_data[1])){
            Glide.with(mContext)
                    .load(Uri.fromFile(new File("")).toString())
                    .centerCrop()
                    .placeholder(R.drawable.folderlock)
                    .centerCrop()
                    .into(holder.setimage);
        }else {
            // Tests whether the original file behind the cover is a GIF. The GIF branch omits the
            // second centerCrop call; the two loads otherwise match.
            if (Utility.IsGiffile(new File(hide_and_Unhide_DB.ge_image_orignal("video", conerpic)))) {
                Glide.with(mContext)
                        .load(Uri.fromFile(new File(conerpic)).toString())
                        .centerCrop()
                        .placeholder(R.drawable.vloding)
                        .into(holder.setimage);
            } else {
                Glide.with(mContext)
                        .load(Uri.fromFile(new File(conerpic)).toString())
                        .centerCrop()
                        .placeholder(R.drawable.vloding)
                        .centerCrop()
                        .into(holder.setimage);
            }
        }

        if (startanimatoon) {
            new ScaleInAnimation(holder.itemView).animate();
        }

        holder.optionmenubutton.setVisibility(View.VISIBLE);
        // position is captured at bind time, so the dialog receives the index the row had when
        // bound. The call is skipped when no album activity instance is registered.
        holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Hide_video_AlbumActivity.hide_video_AlbumActivity != null){
                    Hide_video_AlbumActivity.hide_video_AlbumActivity.option_dilog_Call(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one album cell and reports its clicks by getAdapterPosition to the adapter's listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private TextView albumName;
        ImageView setimage;
        ImageView vodeoicon;
        ImageView optionmenubutton;
        private ClickListener listener;


        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.listener = listener;
            albumName = (TextView) v.findViewById(R.id.list_gallery_album_tv_albumname);
            setimage = (ImageView) v.findViewById(R.id.albumimage);
            vodeoicon = (ImageView) v.findViewById(R.id.transimage);
            optionmenubutton = (ImageView)v.findViewById(R.id.optionmenubutton);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            // Layout helpers from Utility are applied to the cell's views. The first reads the
            // static mContext, so an adapter must already have set it.
            Utility.setimageview_textmargime(albumName,mContext);
            Utility.setimageview(vodeoicon,setimage);
            Utility.setOptionButoon_po(optionmenubutton);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Without a listener the long press is not consumed, so the method returns false.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }
    }
}
