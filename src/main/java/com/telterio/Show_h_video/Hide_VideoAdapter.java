/*
 * Displays hidden videos as a selectable grid of square Glide thumbnails, loaded from each entry's
 * hidden-folder path, with overlays that follow SelectableAdapter's isSelected state. Taps and
 * long presses are not handled here: each ViewHolder forwards its adapter position to the
 * ClickListener passed to the constructor, and that listener decides what to change. The first
 * bind of position 0 can also show a one-time showcase hint, gated by a value saved through
 * ShowCaseView.
 */
package com.telterio.Show_h_video;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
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

public class Hide_VideoAdapter extends SelectableAdapter<Hide_VideoAdapter.ViewHolder> {

    byte[] bit_image;
    private Activity mContext;
    /**
     * Held by reference, and every position indexes straight into it, so it must stay in step with
     * the adapter's item count.
     */
    ArrayList<HidendataStore> hideimagepath;
    boolean isapply_l = false;
    RecyclerView mrecyclerView;
    private LayoutInflater mLayoutInflater;
    private ViewHolder.ClickListener clickListener;


    public Hide_VideoAdapter(Activity context, ArrayList<HidendataStore> imagepath, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        mContext = context;
        isapply_l = islayout;
        hideimagepath = imagepath;
        this.mrecyclerView = recyclerView;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        getItemViewType(viewType);
        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        View v;
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
        }

        // The same listener instance is shared by every holder.
        return new ViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {



        final HidendataStore hidendataStore = hideimagepath.get(position);
        // Integer division gives a square edge in pixels: a width of 1080 and a divisor of 4 give
        // thumbnails decoded at 270x270.
        final int width_pixcel = (MainActivity.width / TabClass.fiveRowandcolum());
        // The GIF test uses the original path while loading reads the hidden-folder copy. GIFs
        // skip centerCrop, and both branches show the vloding placeholder.
        if (Utility.IsGiffile(new File(hidendataStore.getImage_orignal_path()))) {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString())
                    .override(width_pixcel, width_pixcel)
                    .placeholder(R.drawable.vloding)
                    .into(holder.imgThumb);
        } else {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString())
                    .override(width_pixcel, width_pixcel)
                    .centerCrop()
                    .placeholder(R.drawable.vloding)
                    .into(holder.imgThumb);
        }

        // INVISIBLE instead of GONE keeps the overlays' space in the layout, so a cell does not
        // change size when it is selected or cleared.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.selectedOverlay2.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // Runs on every bind of an unselected item, including rebinds while scrolling. Selected
        // items are not animated.
        if (!isSelected(position)) {
            new ScaleInAnimation(holder.itemView).animate();
        }

        // Show the one-time showcase hint on the first item
        if (position==0 && ShowCaseView.get_shoocaseview(mContext)==0){
            // The flag is saved before the hint is shown, so later binds of position 0 skip it
            // even if showing it fails.
            ShowCaseView.save_shocaseview(mContext,1);
            ShowCaseView.ShowOnIteam(holder.imgThumb,mContext);

        }

    }

    @Override
    public int getItemCount() {
        return hideimagepath.size();
    }


    /**
     * The holder is its own click and long-click listener, so each item view's events go to the
     * shared ClickListener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView imgThumb;
        private final ImageView selectedOverlay;
        private final ImageView selectedOverlay2;
        private final ImageView videoicon;
        private ClickListener listener;

        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.listener = listener;
            imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            selectedOverlay2 = (ImageView) itemView.findViewById(R.id.selected_overlay2);
            videoicon = (ImageView) v.findViewById(R.id.videoiconcover);
            // The video badge is forced visible on every holder, whatever the layout declares.
            videoicon.setVisibility(View.VISIBLE);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);
            Utility.setimageview_show(selectedOverlay2);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION while an item is being
                // removed or the data was changed and layout has not yet run, so the listener may
                // receive -1.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // With no listener this returns false, so the long press is not consumed.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());
        }

        /**
         * onItemLongClicked's return value decides whether the long press counts as handled.
         */
        public interface ClickListener {

            public void onItemClicked(int position);

            public boolean onItemLongClicked(int position);
        }
    }


}
