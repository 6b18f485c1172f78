/*
 * Lists video albums, one row per VideoAlbum, with the bucket name, the item count and a cover
 * image loaded from the album's getData path. Each inflated row gets a click listener that finds
 * the row's position at click time. It then starts Show_All_Album_Video with FOLDERNAME and
 * FOLDERID extras, the values that screen reads in onCreate.
 */
package com.telterio.video;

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
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.ViewHolder> {
    byte[] bit_image;
    private LayoutInflater mLayoutInflater;
    /**
     * Static, so every instance shares the Context of the most recently constructed adapter.
     */
    private static Context mContext;
    private ArrayList<VideoAlbum> data;
    boolean isapply_l=false;
    RecyclerView mrecyclerView;
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView setimage,imagecard,videoicon;
        private TextView albumName;
        private TextView totalnumberof_image;

        public ViewHolder(View v) {
            super(v);

            albumName = (TextView) v.findViewById(R.id.list_gallery_album_tv_albumname);
            setimage = (ImageView) v.findViewById(R.id.albumimage);
            totalnumberof_image = (TextView) v.findViewById(R.id.totalnumberofimage);
            imagecard=(ImageView)v.findViewById(R.id.transimage);
        }
    }
    public VideoAlbumAdapter(Context context, ArrayList<VideoAlbum> objects, boolean islayout, RecyclerView recyclerView) {
        mContext = context;
        isapply_l=islayout;
        data = objects;
        mrecyclerView=recyclerView;

    }

    @Override
    public VideoAlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v;
        getItemViewType(i);
        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps="+All_Album_Image.chakelayout);


        v=mLayoutInflater.inflate(R.layout.album_list_iteam, viewGroup, false);
        // One listener per inflated view; it looks up the position at click time, so a recycled
        // row opens the album it currently shows.
        v.setOnClickListener(new RecyclerView_click());


        return new VideoAlbumAdapter.ViewHolder(v);
    }


    class RecyclerView_click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Maps the clicked row view back to its index in data.
            int itemPosition = mrecyclerView.getChildPosition(v);
            Intent i = new Intent(mContext, Show_All_Album_Video.class);
            // NEW_TASK is needed when mContext is not an Activity, because starting an activity
            // from another kind of Context requires it.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("FOLDERNAME", data.get(itemPosition).getBucketName());
            i.putExtra("FOLDERID",data.get(itemPosition).getBucketId());
            mContext.startActivity(i);
        }
    }

    @Override
    public void onBindViewHolder(VideoAlbumAdapter.ViewHolder holder, final int i) {
        VideoAlbum mGalleryPhotoAlbum = data.get(i);

        holder.albumName.setText(mGalleryPhotoAlbum.getBucketName()+ "");
        // The + "" turns the count into text; setText with a bare int would be read as a string
        // resource id.
        holder.totalnumberof_image.setText(mGalleryPhotoAlbum.getTotalCount() + "");
        // GIF covers skip centerCrop; other covers are cropped to fill the image view.
        if(Utility.IsGiffile(new File(mGalleryPhotoAlbum.getData()))) {
            Glide.with(mContext).load(Uri.fromFile(new File(mGalleryPhotoAlbum.getData())).toString()).placeholder(R.drawable.vloding).into(holder.setimage);
        }else {
            Glide.with(mContext).load(Uri.fromFile(new File(mGalleryPhotoAlbum.getData())).toString()).placeholder(R.drawable.vloding).centerCrop().into(holder.setimage);
        }

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

}
