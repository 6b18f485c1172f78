/*
 * Shows hidden files as a RecyclerView grid of square thumbnails, one per HidendataStore. The
 * original path decides a type code through OtherFilesUtility.getFileType, and Glide loads the
 * file at the hidden-folder path. Images and videos show only the thumbnail, and videos add a play
 * icon. Every other type shows its original file name over a type placeholder from
 * Utility.files_typ_im. Selection state comes from SelectableAdapter and shows as two overlays,
 * while clicks and long clicks pass the adapter position to the supplied ClickListener.
 */
package com.telterio.otherfiles;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.ShowCaseView;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.telterio.navation.MainActivity;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class Hide_OtherFiles_Adapter extends SelectableAdapter<Hide_OtherFiles_Adapter.ViewHolder> {
    
    /**
     * Held by reference, not copied, so the positions given to the listener index straight into
     * the caller's list.
     */
    ArrayList<HidendataStore> hideimagepath;
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    boolean isapply_l = false;
    RecyclerView mrecyclerView;
    byte[] bit_image;
    
    public Hide_OtherFiles_Adapter(Activity context, ArrayList<HidendataStore> imagepath, boolean islayout,
            RecyclerView mrecyclerView,
            ViewHolder.ClickListener clickListener) {
        mContext = context;
        isapply_l = islayout;
        hideimagepath = imagepath;
        this.mrecyclerView = mrecyclerView;
        this.clickListener = clickListener;
        
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        getItemViewType(viewType);
        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        View v;
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.hide_otherfile_iteam, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.hide_otherfile_iteam, parent, false);
        }
        
        return new ViewHolder(v, clickListener);
    }
    
    /**
     * Assigned in the constructor, and handed unchanged to every ViewHolder created here; it may
     * be null, which the holder checks before each call.
     */
    private ViewHolder.ClickListener clickListener;
    
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        
        HidendataStore hidendataStore = hideimagepath.get(position);
        
        // The type comes from the original file name, while the thumbnail below loads the
        // hidden-folder path; the result, 0 to 9, also indexes Utility.files_typ_im for the
        // placeholder.
        int filetype = OtherFilesUtility.getFileType(hidendataStore.getImage_orignal_path());
        
        // Integer division gives the square side Glide decodes to; if fiveRowandcolum() returns 4
        // and MainActivity.width is 1080, each thumbnail is 270 px.
        int size = MainActivity.width / TabClass.fiveRowandcolum();
        
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgThumb);
        if (filetype == 0 || filetype == 1) {
            // A GIF, judged by its original path, is loaded without centerCrop, while every other
            // image or video is cropped to fill the square.
            if (Utility.IsGiffile(new File(hidendataStore.getImage_orignal_path()))) {
                Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString())
                        .placeholder(Utility.files_typ_im[filetype]).override(size, size).into(imageViewTarget);
            } else {
                Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString())
                        .placeholder(Utility.files_typ_im[filetype]).override(size, size).centerCrop()
                        .into(imageViewTarget);
            }
        } else {
            Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString())
                    .placeholder(Utility.files_typ_im[filetype]).override(size, size).centerCrop().into(imageViewTarget);
        }
        // Both branches set every view's visibility, because holders are recycled and would
        // otherwise keep the previous item's play icon or file name.
        if (filetype == 0 || filetype == 1) {
            holder.file_text_layout.setVisibility(View.GONE);
            if (filetype == 1) {
                holder.videoicon.setVisibility(View.VISIBLE);
                
            } else {
                holder.videoicon.setVisibility(View.GONE);
            }
        } else {
            
            holder.videoicon.setVisibility(View.GONE);
            
            holder.file_text_layout.setVisibility(View.VISIBLE);
            holder.filename.setText(new File(hidendataStore.getImage_orignal_path()).getName());
        }
        
        // The overlays are reset on every bind from SelectableAdapter's state, so a recycled
        // holder never shows another position's selection.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.selectedOverlay2.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        
        // Unselected items replay the scale-in each time they bind, including while scrolling;
        // selected items are redrawn without it.
        if (!isSelected(position)) {
            new ScaleInAnimation(holder.itemView).animate();
        }
        // The value is saved as 1 before the hint is shown on the first item's thumbnail, so the
        // hint appears at most once while that stored value stays nonzero.
        if (position == 0) {
            if (ShowCaseView.get_shoocaseview(mContext) == 0) {
                ShowCaseView.save_shocaseview(mContext, 1);
                ShowCaseView.ShowOnIteam(holder.imgThumb, mContext);
            }
        }
    }
    
    @Override
    public int getItemCount() {
        return hideimagepath.size();
    }
    
    /**
     * Finds the item's views once and forwards clicks with getAdapterPosition(), which is
     * RecyclerView.NO_POSITION (-1) when the item is removed but not yet laid out, so listeners
     * must allow for -1.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        ImageView imgThumb;
        private final ImageView videoicon;
        TextView filename;
        RelativeLayout file_text_layout;
        private final ImageView selectedOverlay;
        private final ImageView selectedOverlay2;
        private ClickListener listener;
        
        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.listener = listener;
            imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
            videoicon = (ImageView) v.findViewById(R.id.videoicon);
            // Hidden until onBindViewHolder shows it, which happens only for type 1.
            videoicon.setVisibility(View.GONE);
            filename = (TextView) v.findViewById(R.id.filename);
            file_text_layout = (RelativeLayout) v.findViewById(R.id.filenamelayout);
            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            selectedOverlay2 = (ImageView) itemView.findViewById(R.id.selected_overlay2);
            // Hidden by default; onBindViewHolder shows it only for types other than 0 and 1.
            file_text_layout.setVisibility(View.GONE);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            
            Utility.setimageview_show(imgThumb);
            Utility.setimageview_show(selectedOverlay2);
        }
        
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClicked(getAdapterPosition());
            }
        }
        
        @Override
        public boolean onLongClick(View v) {
            // The long press is consumed only when a listener exists and returns true; otherwise
            // false lets the platform treat it as an ordinary press.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }
        
        public interface ClickListener {
            
            public void onItemClicked(int position);
            
            public boolean onItemLongClicked(int position);
        }
    }
    
    /**
     * Returns the embedded artwork of an audio file as a Drawable, falling back to
     * R.drawable.music both when the file has no picture and when its bytes fail to decode.
     */
    private Drawable get_musice_pic(String path, boolean ismusice) {
        Drawable drawable = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        byte[] data = mmr.getEmbeddedPicture();
        if (data != null) {
            
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                
                drawable = new BitmapDrawable(mContext.getResources(), bitmap);
            } else {
                
                drawable = mContext.getResources().getDrawable(R.drawable.music);
            }
        } else {
            
            drawable = mContext.getResources().getDrawable(R.drawable.music);
        }
        return drawable;
    }
}
