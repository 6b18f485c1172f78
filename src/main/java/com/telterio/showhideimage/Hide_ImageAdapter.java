/*
 * Binds a list of HidendataStore items to RecyclerView cells. Each thumbnail is loaded with Glide
 * into a square sized from the screen width, and selected cells are marked with two overlay
 * images. Selection state comes from SelectableAdapter through isSelected. Taps and long presses
 * pass through ViewHolder to the ClickListener given to the constructor, keyed by adapter
 * position. The constructor also resets the shared Utility.image_selction flags to match the list
 * length.
 */
package com.telterio.showhideimage;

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
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.ShowCaseView;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.telterio.navation.MainActivity;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class Hide_ImageAdapter extends SelectableAdapter<Hide_ImageAdapter.ViewHolder>
{

	private LayoutInflater		mLayoutInflater;
	private Activity			mContext;
	ArrayList<HidendataStore>	hideimagepath;
	byte[]						bit_image;
	private ViewHolder.ClickListener	clickListener;
	static RecyclerView			mrecyclerView;
	boolean isapply_l = false;

	public Hide_ImageAdapter( Activity context, ArrayList<HidendataStore> imagepath, boolean islayout, RecyclerView recyclerView, ViewHolder.ClickListener clickListener )
	{
		mContext = context;
		this.isapply_l = islayout;
		hideimagepath = imagepath;
		this.mrecyclerView = recyclerView;
		// Creates a new array with one false flag per item, discarding any flags left from an
		// earlier list.
		Utility.image_selction = new boolean[hideimagepath.size( )];
		this.clickListener = clickListener;
	}

	@Override
	public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
	{
		View v;
		viewType = getItemViewType( viewType );
		mLayoutInflater = LayoutInflater.from( mContext );
		System.out.println( "sssppspsps=" + All_Album_Image.chakelayout );
		if ( isapply_l )
		{
			v = mLayoutInflater.inflate( R.layout.hideimage_iteam_layout, parent, false );}
		else
		{
			v = mLayoutInflater.inflate( R.layout.hideimage_iteam_layout, parent, false );}
			
		return new ViewHolder( v, clickListener );
	}

	/**
	 * Holds a reference to the views of each item of the RecyclerView
	 */
	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener
	{

		ImageView			imgThumb;
		private final ImageView		selectedOverlay;
		private final ImageView selectedOverlay2;
		private ClickListener listener;

		public ViewHolder( View v, ClickListener listener )
		{
			super( v );
			this.listener = listener;
			imgThumb = (ImageView) v.findViewById( R.id.imgThumbnail );
			selectedOverlay = (ImageView) itemView.findViewById( R.id.selected_overlay );
			selectedOverlay2 = (ImageView) itemView.findViewById( R.id.selected_overlay2 );
			v.setOnClickListener( this );
			v.setOnLongClickListener( this );
			Utility.setimageview_show( imgThumb );
			Utility.setimageview_show(selectedOverlay2);
		}

		@Override
		public void onClick( View v )
		{
			if ( listener != null )
			{
				// getAdapterPosition can return RecyclerView.NO_POSITION when the holder is no
				// longer tied to an item, and the listener receives that value unchanged.
				listener.onItemClicked( getAdapterPosition( ) );
			}
		}

		@Override
		public boolean onLongClick( View view )
		{
			// Without a listener this returns false, leaving the long press unconsumed.
			return listener != null ? listener.onItemLongClicked( getAdapterPosition( ) ) : false;
		}

		public interface ClickListener
		{
			void onItemClicked( int position );

			boolean onItemLongClicked( int position );
		}

	}

	@Override
	public void onBindViewHolder( ViewHolder holder, int position )
	{
		final HidendataStore selectedItem = hideimagepath.get( position );
		// The cell side is the screen width divided by TabClass.fiveRowandcolum(), used for both
		// dimensions. For example, a result of 4 with a width of 1080 gives 270-pixel squares.
		int widh = MainActivity.width / TabClass.fiveRowandcolum( );
		int higt = widh;
		GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget( holder.imgThumb );
		// The GIF test reads the original path, but the picture is loaded from the hidden folder
		// path. GIFs skip centerCrop, while other images are cropped to fill the square.
		if ( Utility.IsGiffile( new File(selectedItem.getImage_orignal_path()) ) )
			Glide.with( mContext ).load( Uri.fromFile( new File( selectedItem.getHiden_folder_path( ) ) ).toString( ) ).override( widh, higt ).placeholder( R.drawable.limage ).into( imageViewTarget );
		else
			Glide.with( mContext ).load( Uri.fromFile( new File( selectedItem.getHiden_folder_path( ) ) ).toString( ) ).override( widh, higt ).centerCrop( ).placeholder( R.drawable.limage ).into( imageViewTarget );

		// Both overlays are set on every bind because recycled holders can still show a previous
		// item's state.
		holder.selectedOverlay.setVisibility( isSelected( position ) ? View.VISIBLE : View.INVISIBLE );
		holder.selectedOverlay2.setVisibility( isSelected( position ) ? View.VISIBLE : View.INVISIBLE );
		
		// Only unselected cells play the scale-in animation, so rebinding a selected cell does not
		// animate it.
		if(!isSelected( position ))
			new ScaleInAnimation( holder.itemView ).animate( );
		
		// The showcase hint appears on the first cell only while the stored flag is 0. Saving 1
		// afterwards makes later binds skip it.
		if(position==0 && ShowCaseView.get_shoocaseview( mContext ) ==0 ){
			ShowCaseView.ShowOnIteam( holder.imgThumb,mContext );
			ShowCaseView.save_shocaseview( mContext, 1 );
		}

	}

	@Override
	public int getItemCount( )
	{
		return hideimagepath.size( );
	}

}
