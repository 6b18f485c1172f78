/*
 * Binds a list of MediaObject items to RecyclerView cells that each show a square thumbnail, the
 * pixel size as width x height, and two selection overlays. The selection state comes from
 * isSelected in the SelectableAdapter base, so a caller that changes a selection must rebind those
 * rows before the overlays change. Each ViewHolder forwards taps and long presses to the
 * ClickListener passed in, identified by adapter position.
 */
package com.telterio.image;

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
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.model.MediaObject;
import com.telterio.navation.MainActivity;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends SelectableAdapter<ImageAdapter.ViewHolder>  {

    byte[] bit_image;
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private ArrayList<MediaObject> data;
	boolean isapply_l=false;
	DataBaseUnlockapp dataBaseUnlockapp;
	/**
	 * This field is static, so every new adapter overwrites the view that all instances share.
	 */
	static RecyclerView mrecyclerView;

	private ViewHolder.ClickListener clickListener;





	public ImageAdapter(Context context, ArrayList<MediaObject> d, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener)
	{
		mContext = context;
		isapply_l=islayout;
		// The list is held by reference and not copied. Binding and getItemCount read it directly,
		// so changes the caller makes appear after the adapter is notified.
		data =d;
		mrecyclerView=recyclerView;
		this.clickListener=clickListener;
		dataBaseUnlockapp=new DataBaseUnlockapp(mContext);
	}




	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		mLayoutInflater = LayoutInflater.from(mContext);

		View view;
		System.out.println("sssppspsps="+All_Album_Image.chakelayout);

		if (isapply_l)
		{

			view = mLayoutInflater.inflate(R.layout.addimageiteamlayout, viewGroup, false);
		}
		else
		{
			view = mLayoutInflater.inflate(R.layout.addimageiteamlayout, viewGroup, false);
		}


		return new ViewHolder(view,clickListener);
	}





	@Override
	public void onBindViewHolder(final ViewHolder holder,final int position) {
		final MediaObject singleMedia = data.get(position);

		// Thumbnail edge in pixels is the screen width divided by the column count, using integer
		// division. For example, a width of 1080 and a count of 4 give 270, so Glide decodes a 270
		// x 270 image.
		int w=MainActivity.width/ TabClass.fiveRowandcolum();

		GlideDrawableImageViewTarget imagePreview = new GlideDrawableImageViewTarget(holder.imgThumb);
		// GIFs are loaded without center crop
		if(Utility.IsGiffile(new File(singleMedia.getPath())))
		{
			// Glide receives the file URI as a string, and the limage drawable shows until
			// decoding finishes.
			Glide.with(mContext).load(Uri.fromFile(new File(singleMedia.getPath())).toString()).override(w, w).placeholder(R.drawable.limage) .into(imagePreview);

		}
		else
		{
			Glide.with(mContext).load(Uri.fromFile(new File(singleMedia.getPath())).toString()).override(w, w).placeholder(R.drawable.limage).centerCrop().into(imagePreview);

		}

		// Both overlays follow one flag. INVISIBLE keeps their layout space, so the cell does not
		// resize when it is selected.
		holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
		holder.selectedOverlay2.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);


		holder.imagesize.setText(singleMedia.getWidth()+ "x"+singleMedia.getHeight());


		// Only unselected cells play the scale-in animation, so rebinding a selected cell does not
		// animate it.
		if (!isSelected(position))
		{
			new ScaleInAnimation(holder.itemView).animate();
		}




	}



	@Override
	public int getItemCount() {
		return data.size();
	}



	/**
	 * Holds the cell's views and registers itself as both the click and the long-click listener on
	 * the root view.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener
	{
		ImageView imgThumb;
		private final ImageView selectedOverlay;
		private final ImageView selectedOverlay2;
		private TextView imagesize;

		private ClickListener listener;


	
		public ViewHolder(View v, final ClickListener listener) {
			super(v);
			this.listener = listener;

			imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
			
			
		
			imagesize = (TextView) v.findViewById(R.id.imagesize);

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
                // The position can be NO_POSITION (-1) if the item was removed before the click
                // was handled, and it is passed on unchanged.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // With no listener this returns false, so the long press is not consumed. Otherwise
            // the listener's answer decides.
            return listener != null && listener.onItemLongClicked(getAdapterPosition());

        }

        public interface ClickListener {
            public void onItemClicked(int position);
            public boolean onItemLongClicked(int position);
        }
    }
}
