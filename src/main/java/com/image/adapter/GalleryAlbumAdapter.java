/*
 * Shows gallery albums in a RecyclerView as grid or list cells, each with the album's name, count
 * and a cover thumbnail loaded through Glide, and opens Show_All_Album_Image when an album is
 * tapped. The constructor's flag picks the cell layout. onCreateViewHolder inflates the cell and
 * attaches one click listener, and onBindViewHolder fills the cached views from the list entry at
 * that position. The list is held by reference and read on every bind and click, so its order must
 * match what the RecyclerView currently shows.
 */
package com.image.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Show_All_Album_Image;
import com.telterio.model.GalleryPhotoAlbum;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class GalleryAlbumAdapter extends RecyclerView.Adapter<GalleryAlbumAdapter.ViewHolder> {

    /**
     * Static, so all adapter instances share one Context, and each new constructor call replaces
     * it.
     */
    private static Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Set only by the constructor: true inflates the grid cell, false the list cell.
     */
    boolean isapply_l = false;
    private ArrayList<GalleryPhotoAlbum> data;
    RecyclerView mrecyclerView;
    Activity macActivity;

    public GalleryAlbumAdapter(Activity ac, Context context, ArrayList<GalleryPhotoAlbum> d, boolean islayout, RecyclerView recyclerView) {
        mContext = context;
        isapply_l = islayout;
        data = d;
        mrecyclerView = recyclerView;
        macActivity = ac;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        getItemViewType(viewType);
        // Both layouts must contain the ids that ViewHolder looks up, or the binding below fails
        // on a null view.
        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        View v;
        if (isapply_l) {
            v = mLayoutInflater.inflate(R.layout.album_grid_iteam, parent, false);
        } else {
            v = mLayoutInflater.inflate(R.layout.album_list_iteam, parent, false);
        }
        // The listener is attached once per inflated view, not per bind, so it reads the position
        // at click time and stays correct after the view is recycled for another album.
        v.setOnClickListener(new RecyclerView_click());
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GalleryPhotoAlbum galleryPhotoAlbum = data.get(position);
        // Appending "" turns the value into a String, so setText shows it as text instead of
        // treating a number as a resource id.
        holder.albumName.setText(galleryPhotoAlbum.getBucketName() + "");
        holder.totalnumberof_image.setText(galleryPhotoAlbum.getTotalCount() + "");
        // A GlideDrawableImageViewTarget starts animated drawables such as GIFs once they load,
        // which a plain ImageView target would not do.
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.setimage);
        // The getData value is treated as a file path. The GIF branch skips centerCrop, and any
        // other file is cropped to fill the cell.
        if (Utility.IsGiffile(new File(galleryPhotoAlbum.getData()))) {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(galleryPhotoAlbum.getData())).toString())
                    .placeholder(R.drawable.limage)
                    .into(imageViewTarget);
        } else {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(galleryPhotoAlbum.getData())).toString())
                    .placeholder(R.drawable.limage)
                    .centerCrop()
                    .into(imageViewTarget);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView albumName;
        ImageView setimage;
        private TextView totalnumberof_image;
        ImageView imagebg;

        public ViewHolder(View v) {
            super(v);
            albumName = (TextView) v.findViewById(R.id.list_gallery_album_tv_albumname);
            setimage = (ImageView) v.findViewById(R.id.albumimage);
            totalnumberof_image = (TextView) v.findViewById(R.id.totalnumberofimage);
            imagebg = (ImageView) v.findViewById(R.id.transimage);

        }

    }

    // Opens the clicked album's images
    class RecyclerView_click implements View.OnClickListener {


        @Override
        public void onClick(View v) {


            // The RecyclerView passed to the constructor must be the one showing this adapter,
            // since the clicked view's position is looked up there and then used as an index into
            // the list.
            int itemPosition = mrecyclerView.getChildPosition(v);
            // The receiving screen reads the bucket id and name under the "FOLDER_ID" and
            // "FOLDERNAME" keys.
            Intent intent = new Intent(mContext, Show_All_Album_Image.class);
            intent.putExtra("FOLDER_ID", data.get(itemPosition).getBucketId());
            intent.putExtra("FOLDERNAME", data.get(itemPosition).getBucketName());
            macActivity.startActivity(intent);

        }

    }


}
