/*
 * Shows a two-column grid of four tiles: counts of hidden images, videos and other files, plus a
 * recycle-bin tile. On view creation it makes sure each of the three album categories has at least
 * one folder row, inserting a default one if none exists. It then builds the tile labels from the
 * first folder of each category, and onResume rebuilds them. Tapping a tile opens the matching
 * activity with that folder's names as extras. The fragment also drives an animated pop-up menu, a
 * native banner ad held in the static SplashScreen.nativeBannerAd, and a remote update check that
 * may show a dialog.
 */
package com.telterio.showhideimage;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrera.com.FcaebookNativeAds;
import com.jalrera.com.JsonParsing;
import com.cleanwiz.applock.ui.widget.actionview.CloseAction;
import com.cleanwiz.applock.ui.widget.actionview.MoreAction;
import com.cleanwiz.applock.ui.widget.actionview.PopListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.TabClass;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.UdateDialog;
import com.telterio.navation.MainActivity;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.SplashScreen;
import com.renbeza.recyleview.Recyleviewmain;
import com.renbeza.recyleview.Show_RecyleView_Image;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives tile clicks from MenuAdpter and callbacks for the native banner ad; the ad callbacks
 * arrive through the static instance below.
 */
public class Hide_ImageAlbumActivity extends Fragment implements
		MenuAdpter.ViewHolder.ClickListener, NativeAdListener {


	View rootView;
	int height;
	int width;
	int margine;
	FolderNmaeDatabase folderNmaeDatabase;
	FolderPasswordDatabase folderPasswordDatabase;

	Hide_and_Unhide_DB hide_and_Unhide_DB;

	/**
	 * Set in onCreateView and registered as the ad listener by pandulam_add and fb_nativeddload,
	 * so ad callbacks reach the fragment whose view was created most recently.
	 */
	public static Hide_ImageAlbumActivity hide_ImageAlbumActivity;

	/**
	 * Each row's index 0 is sent as FOLDERORIGNALNAME and index 1 as FOLDERNAME, and index 1 is
	 * also the folder key for counts; only row 0 of each list is ever read.
	 */
	ArrayList<String[]> folder_list_image;

	ArrayList<String[]> folder_list_video;

	ArrayList<String[]> folder_list_otherfiles;


	/**
	 * Set true when the update record's flag is "F"; nothing shown resets it, so from then on
	 * every onResume repeats the update check.
	 */
	boolean ISforceupdate=false;

	RecyclerView recyclerView;

	MenuAdpter mAdapter;

	/**
	 * Fixed order of four labels; the index of each label is the position that onItemClicked maps
	 * to a screen. It is refilled in place, never replaced.
	 */
	private List<String> menulist = new ArrayList<>();

	View includedLayout_longadd;
	LinearLayout nativeaddrelativelayout_long;
	View ad_one_layout, ad_two_layout, ad_three_layout, ad_four_layout;
	private RelativeLayout nativeBannerAdContainer;
	private LinearLayout adView;
	private View popView;
	private View pop_background;
	/**
	 * Both scale animations pivot at the view's right edge (x 1.0) and top (y 0.0), so the menu
	 * grows from and shrinks into its top-right corner.
	 */
	private ScaleAnimation pop_out;
	private ScaleAnimation pop_in;
	long duration = 300;
	long durationS = 160;
	float alpha = 0.3f;
	/**
	 * Registered with AdSettings.addTestDevice before every native banner load.
	 */
	public static String testid = "TEST_DEVICE_ID_PLACEHOLDER";




	public Hide_ImageAlbumActivity() {

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must come before set_uperoptionMenu, which looks up the pop-up views inside rootView.
		rootView = inflater.inflate(R.layout.firstscreen, container, false);

		// Assigned before any ad load so the listener handed to the ad is not null.
		hide_ImageAlbumActivity = this;
		set_uperoptionMenu();

		folder_list_image = new ArrayList<>();
		folder_list_video = new ArrayList<>();
		folder_list_otherfiles = new ArrayList<>();

		folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
		folderPasswordDatabase = new FolderPasswordDatabase(getActivity());
		// Must run before the labels are built: they call get(0) on each folder list, which needs
		// at least one row.
		addfoldername();


		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
		recyclerView.setNestedScrollingEnabled(false);

		nativeaddrelativelayout_long = (LinearLayout) rootView.findViewById(R.id.nativeadd_long);
		nativeaddrelativelayout_long.setVisibility(View.GONE);
		nativeBannerAdContainer = (RelativeLayout) rootView.findViewById(R.id.native_banner_ad_container);


		nativeBannerAdContainer.setVisibility(View.GONE);


		Display display = getActivity().getWindowManager().getDefaultDisplay();
		height = display.getHeight();
		width = display.getWidth();

		// Example: a width of 1080 gives w = 450, margine = 75, and a decoration of 75 and 37.
		int w = (int) (width / 2.4);
		margine = w / 6;

		hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());

		// The list is a field, so if this same instance builds a new view, the list is already
		// filled and this is skipped; updateAspter refreshes it on resume.
		if (menulist.size() == 0) {
			menulist.add("Images \n" + hide_and_Unhide_DB.getTotalimageinfolder("image", folder_list_image.get(0)[1]));
			menulist.add("Videos \n" + hide_and_Unhide_DB.getTotalimageinfolder("video", folder_list_video.get(0)[1]));
			menulist.add("Files \n" + hide_and_Unhide_DB.get_hidefiles(OtherFilesUtility.Hiden_path_Type,
					folder_list_otherfiles.get(0)[1]).size());
			menulist.add("Recycle bin");
		}

		ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(margine, margine / 2);
		recyclerView.addItemDecoration(itemDecoration);
		mAdapter = new MenuAdpter(menulist, width, height, getActivity(), this);
		// With two spans the four tiles form a 2×2 grid.
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		recyclerView.setItemAnimator(null);
		recyclerView.setAdapter(mAdapter);
		recyclerView.setHasFixedSize(true);

		// The update check runs once per view creation; onResume repeats it only when an update
		// was forced.
		UpdateDilogCall();

		return rootView;
	}


	@Override
	public void onItemClicked(int position) {
		// Positions 0–2 open the first folder of the image, video or other-files category;
		// position 3 opens the recycle bin without the ACTIVITYNAME extra that the pop-up menu
		// entry sends.
		if (position == 0) {
			loadInterstitialAd();
			String[] name = folder_list_image.get(0);
			Intent intent = new Intent(getActivity(), Show_Hide_image_Gridview.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtra("FOLDERNAME", name[1]);
			intent.putExtra("FOLDERORIGNALNAME", name[0]);
			startActivity(intent);
		} else if (position == 1) {
			loadInterstitialAd();
			String[] name = folder_list_video.get(0);
			Intent intent = new Intent(getActivity(), Show_Hide_Video_Gridview.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtra("FOLDERNAME", name[1]);
			intent.putExtra("FOLDERORIGNALNAME", name[0]);
			startActivity(intent);
		} else if (position == 2) {
			loadInterstitialAd();
			String[] name = folder_list_otherfiles.get(0);
			Intent intent = new Intent(getActivity(), Show_Hide_OthersFiles_Gridview.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtra("FOLDERNAME", name[1]);
			intent.putExtra("FOLDERORIGNALNAME", name[0]);
			startActivity(intent);
		} else if (position == 3) {
			loadInterstitialAd();
			Intent inaIntent = new Intent(getActivity(), Recyleviewmain.class);
			startActivity(inaIntent);
		}
	}

	@Override
	public boolean onItemLongClicked(int position) {
		// Returning false leaves long presses unhandled.
		return false;
	}


	@Override
	public void onResume() {
		super.onResume();
		// The banner is only set up when a network is available; otherwise the banner container
		// keeps its earlier state.
		if (Rate_Share_Moreapps.isNetworkAvaliable(getActivity(), false)) {
			pandulam_add();
		}

		// Recounts hidden items, which may have changed in the activities opened from the tiles.
		updateAspter();
		if (ISforceupdate) {
			UpdateDilogCall();
		}
	}

	@Override
	public void onPause() {
		// Set on every pause, including when a tile launches another activity.
		SplashScreen.isrefrsh=true;
		super.onPause();
	}


	public void set_uperoptionMenu() {
		View popupmenulayout = rootView.findViewById(R.id.poupmenulayout);

		popView = popupmenulayout.findViewById(R.id.layout_pop);

		AccelerateInterpolator accInterpolator = new AccelerateInterpolator();
		pop_out = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		pop_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		pop_out.setDuration(durationS);
		pop_out.setInterpolator(accInterpolator);
		pop_out.setAnimationListener(new PopListener(popView, 1));
		pop_in.setDuration(durationS);
		pop_in.setInterpolator(accInterpolator);
		pop_in.setAnimationListener(new PopListener(popView, 0));


		pop_background = popupmenulayout.findViewById(R.id.pop_background);
		pop_background.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePopView();
			}
		});
		// Hidden at first so the dimmed background only catches taps while the menu is open.
		pop_background.setVisibility(View.INVISIBLE);


		RelativeLayout recyclebin=(RelativeLayout)popupmenulayout.findViewById(R.id.sharely);
		RelativeLayout rate=(RelativeLayout)popupmenulayout.findViewById(R.id.rately);
		RelativeLayout likeus=(RelativeLayout)popupmenulayout.findViewById(R.id.likelay);
		RelativeLayout contaus=(RelativeLayout)popupmenulayout.findViewById(R.id.contusly);
		TextView recyleview_Text=(TextView)popupmenulayout.findViewById(R.id.textView1);
		ImageView view=(ImageView)popupmenulayout.findViewById(R.id.imageView1);
		recyleview_Text.setText(Launcheractivity.getallstring(getActivity(),R.string.Recycle_Bin));

		recyclebin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), Recyleviewmain.class);
				intent.putExtra("ACTIVITYNAME","image");
				startActivity(intent);
				closePopView();
			}
		});



		rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Rate_Share_Moreapps.reteapp(getActivity());
				closePopView();
			}
		});

		likeus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Rate_Share_Moreapps.fblike(getActivity());
				closePopView();
			}
		});

		contaus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Rate_Share_Moreapps.feedback(getActivity());
				closePopView();
			}
		});

	}

	/**
	 * Does nothing when the menu is already hidden, so repeated calls are harmless; otherwise it
	 * swaps the main action icon back to MoreAction and plays the shrink animation.
	 */
	public void closePopView() {
		if (popView.getVisibility() == View.VISIBLE) {
			MainActivity.mainActivity.actionView.setAction(new MoreAction(), 1);
			popView.clearAnimation();
			popView.startAnimation(pop_out);
			pop_background.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Toggles the menu: closes it if shown, else switches the action icon to CloseAction, plays
	 * the grow animation and shows the background that closes it on tap.
	 */
	public void btnClickMore() {
		if (popView.getVisibility() == View.VISIBLE) {
			closePopView();
		} else {
			MainActivity.mainActivity.actionView.setAction(new CloseAction(), 1);
			popView.clearAnimation();
			popView.startAnimation(pop_in);
			pop_background.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onAdClicked(Ad ad) {
		// A clicked ad is discarded and a fresh load starts at once, with the long banner hidden
		// until that load finishes.
		SplashScreen.nativeBannerAd=null;
		fb_nativeddload();
		if(nativeaddrelativelayout_long!=null){
			nativeaddrelativelayout_long.setVisibility(View.GONE);
		}

	}

	@Override
	public void onAdLoaded(Ad ad) {
		// The identity check ignores callbacks from ad objects that a newer load has already
		// replaced in the shared field.
		if(SplashScreen.nativeBannerAd!=null &&SplashScreen.nativeBannerAd==ad){
			SplashScreen.nativeBannerAd.unregisterView();
			native_add_long(SplashScreen.nativeBannerAd);
		}
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		System.out.println();
	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	@Override
	public void onMediaDownloaded(Ad ad) {

	}


	private void pandulam_add() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// The banner of an earlier resume is removed first, so only one stays in the container.
		nativeBannerAdContainer.removeAllViews();
		adView = (LinearLayout) inflater.inflate(R.layout.firstbaner_native_adds, nativeBannerAdContainer, false);
		nativeBannerAdContainer.addView(adView);

		// Reuses an ad already loaded elsewhere: it is unregistered from its previous view and its
		// listener is pointed here before it is bound to the new adView. Otherwise a new load
		// starts.
		if(SplashScreen.nativeBannerAd!=null && SplashScreen.nativeBannerAd.isAdLoaded()){
			SplashScreen.nativeBannerAd.unregisterView();
			SplashScreen.nativeBannerAd.setAdListener(Hide_ImageAlbumActivity.hide_ImageAlbumActivity);
			native_add_long(SplashScreen.nativeBannerAd);
		}else{
			fb_nativeddload();
		}

	}


	/**
	 * Binds the ad into adView and shows the long container; a NullPointerException is swallowed,
	 * leaving the container hidden.
	 */
	public void native_add_long(NativeBannerAd nativeAd) {
		try {
			FcaebookNativeAds fcaebookNativeAds = new FcaebookNativeAds();
			fcaebookNativeAds.BannerFacebookNative(getActivity(), adView, nativeBannerAdContainer, nativeAd);
			nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
		} catch (NullPointerException  e) {
		}
	}






	private void fb_nativeddload(){
		// The shared field is replaced before loading so that onAdLoaded's identity check matches
		// this new ad.
		SplashScreen.nativeBannerAd = new NativeBannerAd(getActivity(),getString( R.string.NativeAds_Banner_Cvault));
		SplashScreen.nativeBannerAd.setAdListener(hide_ImageAlbumActivity);
		AdSettings.addTestDevice(testid);
		SplashScreen.nativeBannerAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
	}

	// Shows a full-screen ad on every third menu tap
	private void loadInterstitialAd() {
		// The counter is per fragment instance and starts at 0: taps one and two only count, tap
		// three shows the ad and resets it.
		fullads_count++;
		if (fullads_count == 3) {
			MainActivity.startappfullads(getActivity());
			fullads_count = 0;
		}
	}


	int fullads_count = 0;
	private void UpdateDilogCall() {

		// The result is read as "code/flag". For example, "25/F" with installed code 20 shows a
		// forced dialog at once.
		JsonParsing jsonpasss = new JsonParsing();
		jsonpasss.jsonparser(getActivity());

		String result = JsonParsing.getUpdateApp();
		String[] separated = result.split("/");
		int updatedVersoncode = Integer.parseInt(separated[0]);
		// If the package lookup fails this stays 0, so any positive remote code counts as newer.
		int currentversion = 0;

		PackageInfo pInfo = null;
		try {
			pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
			currentversion = pInfo.versionCode;
		}catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if(separated[1].equalsIgnoreCase("F")){
			ISforceupdate=true;
		}

		if (updatedVersoncode > currentversion &&ISforceupdate==true) {
			UdateDialog udateDialog = new UdateDialog(getActivity(),ISforceupdate);
			udateDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			udateDialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
			udateDialog.show();
			udateDialog.setCanceledOnTouchOutside(false);
			udateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}else if (updatedVersoncode > currentversion &&Saveboolean.get_update_count(getActivity())==2) {
			Saveboolean.saveUpdateCount(getActivity(),0);
			UdateDialog udateDialog = new UdateDialog(getActivity(),ISforceupdate);
			udateDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			udateDialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
			udateDialog.show();
			udateDialog.setCanceledOnTouchOutside(false);
			udateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}else if(Saveboolean.get_update_count(getActivity())>2){
			Saveboolean.saveUpdateCount(getActivity(),0);
		}else{
			int count=Saveboolean.get_update_count(getActivity());
			count++;
			Saveboolean.saveUpdateCount(getActivity(),count);
		}
	}


	/**
	 * Sizes the grid to two tile rows. Example: a width of 1080 gives w = 450, h = 585, and a
	 * height of 1170.
	 */
	private void viritical_sp() {
		try {
			int w = (int) (width / 2.4);
			int h = (int) (w * 1.3);
			ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
			float f = MainActivity.width / TabClass.first_screen_row(false);
			params.height = 0;
			params.height = (h * 2);
			recyclerView.setLayoutParams(params);
		} catch (NullPointerException e) {
		}

	}

	/**
	 * For each category: query the folders, and if none exist insert a default whose display name
	 * and stored name are equal, then query again. This gives the get(0) calls elsewhere a row to
	 * read.
	 */
	private void addfoldername(){
		folder_list_image = folderNmaeDatabase.get_allfoldername("imagefolder");
		if (folder_list_image.size() == 0) {
			folderNmaeDatabase.insertApp_Data("My Image", "My Image", "imagefolder");
			folder_list_image = folderNmaeDatabase.get_allfoldername("imagefolder");
		}


		folder_list_video = folderNmaeDatabase.get_allfoldername("videofolder");
		if (folder_list_video.size() == 0) {
			folderNmaeDatabase.insertApp_Data("My Video", "My Video", "videofolder");
			folder_list_video = folderNmaeDatabase.get_allfoldername("videofolder");
		}

		folder_list_otherfiles = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
		if (folder_list_otherfiles.size() == 0) {
			folderNmaeDatabase.insertApp_Data("Private files", "Private files", OtherFilesUtility.Other_Album_type);
			folder_list_otherfiles = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
		}
	}


	/**
	 * Runs only once onCreateView has filled the list. It rebuilds the four labels in the same
	 * order and notifies each position, since the item count stays four.
	 */
	private void updateAspter(){
		if (menulist.size() != 0) {
			menulist.clear();
			menulist.add(0, "Images \n" + hide_and_Unhide_DB.getTotalimageinfolder("image", folder_list_image.get(0)[1]));
			menulist.add(1,"Videos \n" + hide_and_Unhide_DB.getTotalimageinfolder("video", folder_list_video.get(0)[1]));
			menulist.add(2,"Files \n" + hide_and_Unhide_DB.get_hidefiles(OtherFilesUtility.Hiden_path_Type,
					folder_list_otherfiles.get(0)[1]).size());
			menulist.add(3,"Recycle bin");
			mAdapter.notifyItemChanged(0);
			mAdapter.notifyItemChanged(1);
			mAdapter.notifyItemChanged(2);
			mAdapter.notifyItemChanged(3);
		}
	}
}
