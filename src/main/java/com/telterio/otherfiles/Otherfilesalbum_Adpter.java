/*
 * Lists the folders of the "others" category as grid or list cards, one per String[] row whose [0]
 * is the display name and [1] the folder key used for every database lookup. A folder with a
 * password that Utility.isPassword_give_alreay does not report as entered shows a count of 0 and a
 * lock image. Any other folder shows its file count and a cover thumbnail. The cover is the
 * recorded cover photo if its file exists, otherwise the first file from Hide_and_Unhide_DB, with
 * the placeholder chosen by the original file's type. The menu button calls
 * OthersFiles_AlbumActivity's static instance with the row position.
 */
package com.telterio.otherfiles;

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
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class Otherfilesalbum_Adpter extends SelectableAdapter<Otherfilesalbum_Adpter.ViewHolder> {
    
    /**
     * Static so the static ViewHolder can pass it to Utility.setimageview_textmargime; each new
     * adapter overwrites it for all holders.
     */
    private static Context mContext;
    private ArrayList<String[]> data;
    private LayoutInflater mLayoutInflater;
    boolean isapply_l = false;
    RecyclerView mrecyclerView;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    CoverPhoto_DataBase coverPhoto_DataBase;
    FolderNmaeDatabase folderNmaeDatabase;
    FolderPasswordDatabase folderPasswordDatabase;
    /**
     * When true, every bind replays the scale-in animation on the card.
     */
    boolean startanimatoon = false;
    
    public Otherfilesalbum_Adpter(Context context, ArrayList<String[]> d, boolean islayout,
            RecyclerView mrecyclerView, boolean startanimatoon,
            ViewHolder.ClickListener clickListener) {
        mContext = context;
        isapply_l = islayout;
        data = d;
        this.mrecyclerView = mrecyclerView;
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mContext);
        coverPhoto_DataBase = new CoverPhoto_DataBase(mContext);
        this.clickListener = clickListener;
        this.startanimatoon = startanimatoon;
        folderNmaeDatabase = new FolderNmaeDatabase(mContext);
        folderPasswordDatabase = new FolderPasswordDatabase(mContext);
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View v;
        // isapply_l picks the grid card layout; false gives the list row layout.
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        }
        
        return new ViewHolder(v, clickListener);
    }
    
    private ViewHolder.ClickListener clickListener;
    
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String[] one_f_data = data.get(position);
        
        // firstfile[0] is the fallback cover, so this must return at least one element.
        String[] firstfile = hide_and_Unhide_DB.getcoverpic_otherfiles(OtherFilesUtility.Hiden_path_Type,
                one_f_data[1]);
        
        String foldername = one_f_data[0];
        
        // Names longer than 12 characters keep their first 11 plus "..."; "Holiday_Photos" (14
        // characters) becomes "Holiday_Pho...".
        if (foldername.length() > 12) {
            foldername = foldername.substring(0, 11) + "...";
        }
        // A folder is locked when ispassword returns anything other than the string "null" and
        // isPassword_give_alreay is false for its key, and a locked folder shows a count of 0.
        if (!folderPasswordDatabase.ispassword(one_f_data[1]).equalsIgnoreCase("null")
                && !Utility.isPassword_give_alreay(one_f_data[1])) {
            
            holder.albumName.setText(foldername + "\n" + 0);
        } else {
            
            // Reads the static image_number_in_folder as it stands after the
            // getcoverpic_otherfiles call above for this folder, so that call must stay before
            // this line.
            holder.albumName.setText(foldername + "\n" + Hide_and_Unhide_DB.image_number_in_folder);
        }
        // The cover is the stored cover if one is recorded and its file still exists; otherwise it
        // is firstfile[0].
        String conerpic = "null";
        
        // Only the second column of the first returned row is used as the cover path; an empty
        // list leaves the "null" marker so the fallback applies.
        ArrayList<String[]> conerpicArrayList = coverPhoto_DataBase.get_coverpic(OtherFilesUtility.Hiden_path_Type,
                one_f_data[1]);
        if (conerpicArrayList.size() > 0) {
            conerpic = conerpicArrayList.get(0)[1];
        }
        if (!conerpic.equalsIgnoreCase("null")) {
            File file = new File(conerpic);
            if (!file.exists()) {
                conerpic = firstfile[0];
            }
        } else {
            
            conerpic = firstfile[0];
        }
        // The cover's original path is looked up so its type, and therefore its placeholder, comes
        // from the original file name rather than the hidden copy.
        String hide_file_OP = hide_and_Unhide_DB.get_hideFile_Orignal_path(conerpic, one_f_data[1]);
        // Same lock test as for the count, so a locked folder never shows any of its files, only
        // R.drawable.folderlock.
        if (!folderPasswordDatabase.ispassword(one_f_data[1]).equalsIgnoreCase("null")
                && !Utility.isPassword_give_alreay(one_f_data[1])) {
            Glide.with(mContext).load(Uri.fromFile(new File("")).toString()).placeholder(R.drawable.folderlock)
                    .into(holder.setimage);
        } else {
            
            int filetype = OtherFilesUtility.getFileType(hide_file_OP);
            
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.setimage);
            
            if (!conerpic.equalsIgnoreCase("")) {
                
                // GIF covers, judged by their original path, load uncropped; all other covers are
                // center-cropped to the card.
                if (Utility.IsGiffile(new File(hide_and_Unhide_DB
                        .ge_image_orignal(OtherFilesUtility.Hiden_path_Type, conerpic)))) {
                    Glide.with(mContext).load(Uri.fromFile(new File(conerpic)).toString())
                            .placeholder(Utility.files_typ_im[filetype]).into(imageViewTarget);
                } else {
                    Glide.with(mContext).load(Uri.fromFile(new File(conerpic)).toString())
                            .placeholder(Utility.files_typ_im[filetype]).centerCrop().into(imageViewTarget);
                }
                
            } else {
                Glide.with(mContext).load(Uri.fromFile(new File(conerpic)).toString())
                        .placeholder(R.drawable.docmntloding).centerCrop().into(imageViewTarget);
            }
        }
        if (startanimatoon) {
            new ScaleInAnimation(holder.itemView).animate();
        }
        holder.optionmenubutton.setVisibility(View.VISIBLE);
        // The listener keeps the position from this bind, so the list must be rebound after rows
        // move or the menu opens for the wrong folder.
        holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
                // The static activity reference is checked for null, so a press does nothing while
                // no instance is registered.
                if (OthersFiles_AlbumActivity.othersFiles_AlbumActivity != null) {
                    OthersFiles_AlbumActivity.othersFiles_AlbumActivity.option_dilog_Call(position);
                }
                
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return data.size();
    }
    
    /**
     * Finds the card views once and forwards clicks with getAdapterPosition(), which is -1 while a
     * removed item is still laid out, so listeners must allow for it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        private TextView albumName;
        private ClickListener listener;
        ImageView setimage;
        ImageView imagebg;
        ImageView optionmenubutton;
        
        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.listener = listener;
            albumName = (TextView) v.findViewById(R.id.list_gallery_album_tv_albumname);
            setimage = (ImageView) v.findViewById(R.id.albumimage);
            imagebg = (ImageView) v.findViewById(R.id.transimage);
            // Every card gets the same file-card background behind the cover image.
            imagebg.setImageResource(R.drawable.filecard);
            optionmenubutton = (ImageView) v.findViewById(R.id.optionmenubutton);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            
            Utility.setimageview_textmargime(albumName, mContext);
            
            Utility.setimageview(imagebg, setimage);
            
            Utility.setOptionButoon_po(optionmenubutton);
        }
        
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClicked(getAdapterPosition());
            }
        }
        
        @Override
        public boolean onLongClick(View v) {
            // The long press is consumed only when a listener exists and returns true.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }
        
        public interface ClickListener {
            
            public void onItemClicked(int position);
            
            public boolean onItemLongClicked(int position);
        }
    }
    
}
