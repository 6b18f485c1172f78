/*
 * Shows a folder's hidden files in a RecyclerView as thumbnail tiles, each with a video badge and
 * a selection overlay. Selection state lives in the SelectableAdapter base class. The
 * ClickListener (the activity) toggles that state and calls notifyItemChanged, and
 * onBindViewHolder turns isSelected into the overlay's visibility. Thumbnails are loaded with
 * Glide from each hidden copy's path, and the folder type passed in as acName picks the
 * placeholder, the cropping and the badge.
 */
package com.telterio.cv;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.telterio.navation.MainActivity;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.showhideimage.SelectableAdapter;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class Cover_pic_Adpter extends SelectableAdapter<Cover_pic_Adpter.ViewHolder> {
	
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	
	boolean isapply_l = false;
	ArrayList<HidendataStore> hideimagepath;
	private ViewHolder.ClickListener clickListener;
	/**
	 * Static, so it is shared by every adapter instance and replaced each time a new one is built.
	 */
	static RecyclerView mrecyclerView;
	byte[] bit_image;
	String activityName = "";
	
	/**
	 * islayout is kept in isapply_l; acName is the folder type, compared case-insensitively
	 * against "video" and "image" in onBindViewHolder.
	 */
	public Cover_pic_Adpter(Context context, ArrayList<HidendataStore> imagepath, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener, String acName) {
		this.mContext = context;
		this.isapply_l = islayout;
		this.hideimagepath = imagepath;
		mrecyclerView = recyclerView;
		// Each construction replaces the shared Utility.image_selction with a new all-false array,
		// one flag per file.
		Utility.image_selction = new boolean[hideimagepath.size()];
		this.clickListener = clickListener;
		activityName = acName;
	}
	
	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
		
		ImageView imgThumb;
		private final ImageView videoIcon;
		private ClickListener listener;
		private final ImageView selectedOverlay;
		
		public ViewHolder(View v, ClickListener listener) {
			super(v);
			this.listener = listener;
			imgThumb = (ImageView) v.findViewById(R.id.imgThumbnail);
			videoIcon = (ImageView) v.findViewById(R.id.videoiconcover);
			selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
			
			v.setOnClickListener(this);
			v.setOnLongClickListener(this);
			Utility.setimageview_show(imgThumb);
		}
		
		@Override
		public void onClick(View v) {
			if (listener != null) {
				// getAdapterPosition gives the item's current adapter position, which the activity
				// uses to index its own copy of the same list.
				listener.onItemClicked(getAdapterPosition());
			}
		}
		
		@Override
		public boolean onLongClick(View view) {
			// A long press counts as handled only when a listener exists and it returns true.
			return listener != null && listener.onItemLongClicked(getAdapterPosition());
		}
		
		public interface ClickListener {
			
			public void onItemClicked(int position);
			
			public boolean onItemLongClicked(int position);
		}
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mLayoutInflater = LayoutInflater.from(mContext);
		View v;
		System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
		if (isapply_l) {
			v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
			
		} else {
			v = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
			
		}
		
		return new ViewHolder(v, clickListener);
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		
		HidendataStore hidendataStore = hideimagepath.get(position);
		if (activityName.equalsIgnoreCase("video")) {
			holder.videoIcon.setVisibility(View.VISIBLE);
		} else {
			holder.videoIcon.setVisibility(View.GONE);
		}
		GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imgThumb);
		// Tile edge in pixels is the screen width divided by TabClass.fiveRowandcolum(); for
		// example, a width of 1080 and a result of 4 give 270 by 270. Only the video and image
		// branches apply this size.
		int thumbSize = MainActivity.width / TabClass.fiveRowandcolum();
		if (activityName.equalsIgnoreCase("video")) {
			
			Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString())
					.placeholder(R.drawable.vloding)
					.override(thumbSize, thumbSize)
					.into(imageViewTarget);
		} else if (activityName.equalsIgnoreCase("image")) {
			
			// The GIF test checks the original path, while the picture is loaded from the hidden
			// copy. GIFs skip centerCrop, so they keep their aspect ratio, and other images are
			// cropped to fill the square.
			if (Utility.IsGiffile(new File(hidendataStore.getImage_orignal_path()))) {
				
				Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString())
						.placeholder(R.drawable.limage)
						.override(thumbSize, thumbSize)
						.into(imageViewTarget);
			} else {
				
				Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString())
						.placeholder(R.drawable.limage)
						.override(thumbSize, thumbSize)
						.centerCrop()
						.into(imageViewTarget);
			}
			
		} else {
			
			// For any other folder type, the file-type index picks the placeholder from
			// Utility.files_typ_im. An index of 1 also shows the video badge. These loads are not
			// resized.
			int ndx = OtherFilesUtility.getFileType(hidendataStore.getImage_orignal_path());
			if (Utility.IsGiffile(new File(hidendataStore.getImage_orignal_path()))) {
				
				Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString())
						.placeholder(Utility.files_typ_im[ndx])
						.into(imageViewTarget);
			} else {
				
				Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString())
						.placeholder(Utility.files_typ_im[ndx])
						.centerCrop()
						.into(imageViewTarget);
			}
			
			if (ndx == 1) {
				holder.videoIcon.setVisibility(View.VISIBLE);
			} else {
				holder.videoIcon.setVisibility(View.GONE);
			}
		}
		// Every bind sets the overlay from the current selection, so a recycled view never keeps
		// another item's highlight.
		holder.selectedOverlay.setVisibility(this.isSelected(position) ? View.VISIBLE : View.INVISIBLE);
	}
	
	@Override
	public int getItemCount() {
		// The count follows the list passed in by reference, so changes to that list show only
		// after a notify call.
		return hideimagepath.size();
		
	}
	
}
