/*
 * Binds the String[] entries read from RecyleViewDataBase to a grid of square thumbnails, with a
 * selection overlay taken from SelectableAdapter and a video badge. Entry index 0 is the file
 * loaded into the thumbnail, 1 is the folder type, and 2 is the original path whose name decides
 * the file type and placeholder. Taps and long taps go through ViewHolder.ClickListener with the
 * adapter position, leaving selection handling to the listener. Creating the adapter also replaces
 * the shared Utility.image_selction array with one false flag per entry.
 */
package com.renbeza.recyleview;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.telterio.navation.MainActivity;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class Recyleview_ImageAdapter extends SelectableAdapter<Recyleview_ImageAdapter.ViewHolder> {

    private Activity mContext;
    private LayoutInflater mLayoutInflater;

    byte[] bit_image;

    private ViewHolder.ClickListener clickListener;

    ArrayList<String[]> imagedeltepath;
    static RecyclerView mrecyclerView;

    public Recyleview_ImageAdapter(Activity context, ArrayList<String[]> imagepath, RecyclerView recyclerView, ViewHolder.ClickListener listener) {

        mContext = context;
        this.imagedeltepath = imagepath;
        this.mrecyclerView = recyclerView;

        Utility.image_selction = new boolean[imagepath.size()];
        clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        mLayoutInflater = LayoutInflater.from(mContext);

        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);

        return new ViewHolder(mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false), clickListener);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String[] imagepath = imagedeltepath.get(position);

        final GlideDrawableImageViewTarget imageViewTarget = new
                GlideDrawableImageViewTarget(holder.imgThumb);


        // Each thumbnail is requested as a w2 by w2 square, the screen width divided by the column
        // count; with a width of 1080 and 4 columns that is 270 pixels.
        int w2 = (MainActivity.width / TabClass.fiveRowandcolum());


        // The type is read from the original path at index 2 and also serves as the index into
        // Utility.files_typ_im for the placeholder.
        int filetype = OtherFilesUtility.getFileType(imagepath[2]);

        // GIFs are not center-cropped
        if (Utility.IsGiffile(new File(imagepath[2]))) {
            // The GIF test uses the original path, while the image itself is always loaded from
            // the stored path at index 0.
            Glide.with(mContext).load(Uri.fromFile(new File(imagepath[0])).toString())
                    .override(w2, w2)
                    .placeholder(Utility.files_typ_im[filetype]).into(imageViewTarget);
        } else {
            Glide.with(mContext).load(Uri.fromFile(new File(imagepath[0])).toString())
                    .override(w2, w2)
                    .placeholder(Utility.files_typ_im[filetype])
                    .centerCrop().into(imageViewTarget);

        }

        // Overlay visibility is set on every bind because holders are reused across positions.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);

        // The badge shows when the folder type is video in any letter case, or when getFileType
        // returned 1; otherwise it is GONE and frees its space.
        if (imagepath[1].equalsIgnoreCase("video")) {

            holder.videoicon.setVisibility(View.VISIBLE);

        } else {

            if (filetype == 1) {
                holder.videoicon.setVisibility(View.VISIBLE);

            } else {
                holder.videoicon.setVisibility(View.GONE);
            }

        }

        // Only unselected items replay the scale-in on each bind, so a cell that is selected does
        // not animate when it is rebound.
        if (!isSelected(position)) {
            new ScaleInAnimation(holder.itemView).animate();
        }

    }

    @Override
    public int getItemCount() {
        return imagedeltepath.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private ClickListener listener;
        ImageView imgThumb, videoicon;

        private final ImageView selectedOverlay;


        public ViewHolder(View v, ClickListener listener) {

            super(v);
            this.listener = listener;
            imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
            videoicon = (ImageView) v.findViewById(R.id.videoiconcover);


            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);

            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while a layout update is
                // pending; it is passed on unchanged.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                // The listener's result tells the view whether the long press was consumed; with
                // no listener, false lets normal click handling go on.
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }

        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }

    }


}
