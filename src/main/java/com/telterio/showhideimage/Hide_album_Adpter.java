/*
 * Binds a list of hidden-image folders to RecyclerView cards, one row per String array whose
 * element 0 is the shown name and element 1 the key passed to the folder, cover, password and hide
 * databases. The constructor opens those databases on the application context and stores that
 * context statically so the nested ViewHolder can use it for its layout tweaks. onBindViewHolder
 * first decides whether a folder is locked, then picks the label count and which image Glide
 * loads. Clicks and long clicks go from each ViewHolder to the ClickListener given to the
 * constructor, carrying the adapter position.
 */
package com.telterio.showhideimage;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class Hide_album_Adpter extends SelectableAdapter<Hide_album_Adpter.ViewHolder> {

    /**
     * Static, so it is shared by every adapter instance; each constructor overwrites it, and while
     * it is true every bind plays a scale-in animation on the card.
     */
    public static boolean isanimationstart = false;
    /**
     * Chooses the row layout in onCreateViewHolder: true gives the horizontal grid card, false the
     * album list card.
     */
    boolean isapply_l = false;
    RecyclerView mrecyclerView;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    CoverPhoto_DataBase coverPhoto_DataBase;
    FolderNmaeDatabase folderNmaeDatabase;
    FolderPasswordDatabase folderPasswordDatabase;
    private ViewHolder.ClickListener clickListener;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String[]> data;
    /**
     * Static because the static ViewHolder reads it in its constructor; it holds the application
     * context of the most recently built adapter.
     */
    private static Context mContext;

    public Hide_album_Adpter(Context context, ArrayList<String[]> data, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener listener, boolean isanima) {
        // Glide.with on an application context ties the image requests to the application
        // lifecycle rather than to one screen.
        this.mContext = context.getApplicationContext();
        this.isapply_l = islayout;
        this.data = data;
        this.mrecyclerView = recyclerView;
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mContext);
        coverPhoto_DataBase = new CoverPhoto_DataBase(mContext);
        this.clickListener = listener;
        isanimationstart = isanima;
        folderNmaeDatabase = new FolderNmaeDatabase(mContext);
        folderPasswordDatabase=new FolderPasswordDatabase(mContext);
    }


    // inflate the layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mLayoutInflater = LayoutInflater.from(mContext);
        View v = null;

        if (isapply_l == true) {
            v = mLayoutInflater.inflate(R.layout.horizontal_iteamgride, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        }

        // The ViewHolder constructor then sets its own click listener on the same view, and that
        // one is what forwards clicks to clickListener.
        v.setOnClickListener(new RecyclerView_click());
        return new ViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String[] one_f_data = data.get(position);
        // Path of the folder's first image, used as the cover whenever no stored cover is usable.
        String firstimage = hide_and_Unhide_DB.getcoverpic("image", one_f_data[1]);
        String foldername = one_f_data[0];
            // Names longer than 12 characters are cut to 11 plus an ellipsis: "HolidayPhotos2"
            // (14) becomes "HolidayPhot..."; a name of exactly 12 is kept whole.
            if (foldername.length() > 12) {
                 foldername = one_f_data[0].substring(0, 11) + "...";
            }

        // set folder name

        if(!folderPasswordDatabase.ispassword(one_f_data[1]).equalsIgnoreCase("null")) {
            // Reached only when the password lookup is not the string "null"; if Utility reports
            // that password not yet given, the label shows 0 instead of the real count.
            if (!Utility.isPassword_give_alreay(one_f_data[1])) {
                holder.albumName.setText(foldername + "\n"+0);
            } else {
                // The count comes from the static image_number_in_folder, read after getcoverpic
                // has run for this folder in this bind.
                holder.albumName.setText(foldername + "\n" + Hide_and_Unhide_DB.image_number_in_folder);
            }
        }else{
            holder.albumName.setText(foldername + "\n" + Hide_and_Unhide_DB.image_number_in_folder);
        }

        //set background

        String conerpic = "null";
        // Only the first stored cover row is used, and its element 1 is the cover path.
        ArrayList<String[]> conerpicArrayList = coverPhoto_DataBase.get_coverpic("image", one_f_data[1]);
        if (conerpicArrayList.size() > 0) {
            conerpic = conerpicArrayList.get(0)[1];
        }
        // Falls back to the first image when no cover is stored (the string "null") or the stored
        // cover file no longer exists on disk.
        if (!conerpic.equalsIgnoreCase("null")) {
            if(!new File(conerpic).exists()){
                conerpic=firstimage;
            }
        }else{
            conerpic=firstimage;
        }

        // Same lock test as for the label: a locked folder whose password was not given shows only
        // the folderlock placeholder, never its cover.
        if(!folderPasswordDatabase.ispassword(one_f_data[1]).equalsIgnoreCase("null")) {

            if (!Utility.isPassword_give_alreay(one_f_data[1])) {
                Glide.with(mContext).load(Uri.fromFile(new File("")).toString()).centerCrop()
                        .placeholder(R.drawable.folderlock).into(holder.setimage);
            }else{
                GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.setimage);
                // GIF status is checked on the file that ge_image_orignal returns for the cover
                // path; GIFs load without centerCrop, other images are center-cropped.
                if (Utility.IsGiffile(new File(hide_and_Unhide_DB.ge_image_orignal("image", conerpic)))) {
                    Glide.with(mContext).load(Uri.fromFile(new File(conerpic)).toString())
                            .placeholder(R.drawable.limage).into(imageViewTarget);
                } else {
                    Glide.with(mContext).load(Uri.fromFile(new File(conerpic)).toString())
                            .placeholder(R.drawable.limage).centerCrop().into(imageViewTarget);
                }
            }
        }else{
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.setimage);
            // Unlocked folders take the same GIF-or-cropped choice as an opened locked folder.
            if (Utility.IsGiffile(new File(hide_and_Unhide_DB.ge_image_orignal("image", conerpic)))) {
                Glide.with(mContext).load(Uri.fromFile(new File(conerpic)).toString())
                        .placeholder(R.drawable.limage).into(imageViewTarget);
            } else {
                Glide.with(mContext).load(Uri.fromFile(new File(conerpic)).toString())
                        .placeholder(R.drawable.limage).centerCrop().into(imageViewTarget);
            }
        }


        // Runs on every bind, so a recycled card scrolled back into view replays the animation
        // while the flag is set.
        if (isanimationstart == true) {
            new ScaleInAnimation(holder.itemView).animate();
        }

        holder.optionmenubutton.setVisibility(View.VISIBLE);
        holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Hide_ImageAlbumActivity.hide_ImageAlbumActivity != null) {
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * Holds one card's views; its constructor registers itself for clicks and long clicks and
     * applies Utility's first-screen sizing and text margin, which needs the static mContext set
     * by an adapter constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView imagebg;
        ImageView setimage;
        ImageView optionmenubutton;
        private TextView albumName;

        private ClickListener listener;


        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.listener = listener;


            albumName = v.findViewById(R.id.list_gallery_album_tv_albumname);
            imagebg = v.findViewById(R.id.transimage);
            setimage = v.findViewById(R.id.albumimage);
            optionmenubutton = v.findViewById(R.id.optionmenubutton);
            // The card frame image is set once per holder rather than per bind; setimage receives
            // the folder picture in onBindViewHolder.
            imagebg.setImageResource(R.drawable.filecard);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);


            Utility.setimageview_textmargime_firstscreen(albumName, mContext);
            Utility.setimageview_firstscreen(imagebg, setimage);
            Utility.setOptionButoon_po_firstscreen(optionmenubutton);


        }


        /**
         * Returns the listener's result so it decides whether the long click is consumed; with no
         * listener it returns false, leaving it unconsumed.
         */
        public boolean onLongClick(View v) {

            if (listener != null) {
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }


        /**
         * The listener may receive RecyclerView.NO_POSITION (-1) when the holder is no longer
         * bound to a row.
         */
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClicked(getAdapterPosition());
            }

        }

        /**
         * Implemented by whoever builds the adapter; both callbacks get the adapter position of
         * the touched card.
         */
        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }

    }


    class RecyclerView_click implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }



}
