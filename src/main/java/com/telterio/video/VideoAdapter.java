/*
 * Binds a list of MediaObject entries into square grid cells. Each cell loads a thumbnail from the
 * file path with Glide and shows two overlay images while its position is selected. Selection
 * state comes from the SelectableAdapter base through isSelected. Taps are passed by adapter
 * position to the ClickListener given to the constructor. The list is held by reference, so
 * positions here are indexes into the caller's list.
 */
package com.telterio.video;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.telterio.model.MediaObject;
import com.telterio.navation.MainActivity;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class VideoAdapter extends SelectableAdapter<VideoAdapter.ViewHolder> {

    byte[] bit_image;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ArrayList<MediaObject> data;
    boolean isapply_l=false;
    RecyclerView mrecyclerView;
    DataBaseUnlockapp dataBaseUnlockapp;
    private ViewHolder.ClickListener clickListener;
    /**
     * Holds the views of one cell and forwards its click and long click to the listener, using the
     * holder's current adapter position.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView imgThumb,videoicon;
        int id;
        public int position;
        private final ImageView selectedOverlay,selectedOverlay2;
        private ClickListener listener;

        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.listener = listener;
            imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
            videoicon = (ImageView) v.findViewById(R.id.videoicon);
            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            selectedOverlay2 = (ImageView) itemView.findViewById(R.id.selected_overlay2);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);
            Utility.setimageview_show(selectedOverlay2);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
                // updating; that value is passed on unchanged.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }

        public interface ClickListener {
            public void onItemClicked(int position);
            public boolean onItemLongClicked(int position);
        }
    }
    /**
     * objects is kept by reference and not copied, so later changes to that list show up on the
     * next bind.
     */
    public VideoAdapter(Context context, ArrayList<MediaObject> objects, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        mContext = context;
        isapply_l=islayout;
        data = objects;
        mrecyclerView=recyclerView;
        dataBaseUnlockapp=new DataBaseUnlockapp(mContext);
        this.clickListener=clickListener;
    }
    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v;
        getItemViewType(i);
        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps="+All_Album_Image.chakelayout);
        // Either value of isapply_l inflates hideimage_iteam_layout.
        if(isapply_l) {
            v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, viewGroup, false);

        }
        else {
            v=mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, viewGroup, false);

        }
        return new VideoAdapter.ViewHolder(v,clickListener);
    }
    @Override
    public void onBindViewHolder( VideoAdapter.ViewHolder videoViewHolder, int i) {
        MediaObject mediaObject = data.get(i);
        // Thumbnail edge in pixels is the screen width split across the column count; for example,
        // width 1080 with 4 columns gives 270, which override uses for both sides.
        int width_pixcel= MainActivity.width/TabClass.fiveRowandcolum();
        // GIF files are loaded without centerCrop; other files are cropped to fill the square.
        if(Utility.IsGiffile(new File(mediaObject.getPath()))) {
            Glide.with(mContext).load(Uri.fromFile(new File(mediaObject.getPath())).toString()).override(width_pixcel,width_pixcel).placeholder(R.drawable.vloding).into(videoViewHolder.imgThumb);
        }else {
            Glide.with(mContext).load(Uri.fromFile(new File(mediaObject.getPath())).toString()).override(width_pixcel,width_pixcel).placeholder(R.drawable.vloding).centerCrop().into(videoViewHolder.imgThumb);
        }
        // Both overlays follow the selection, so a rebind after a toggle or select-all draws the
        // current state.
        videoViewHolder.selectedOverlay.setVisibility(isSelected(i) ? View.VISIBLE : View.INVISIBLE);
        videoViewHolder.selectedOverlay2.setVisibility(isSelected(i) ? View.VISIBLE : View.INVISIBLE);
        // Unselected cells play the scale-in animation on every bind, including the rebind after a
        // deselection.
        if (!isSelected(i))
            new ScaleInAnimation(videoViewHolder.itemView).animate();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

}
