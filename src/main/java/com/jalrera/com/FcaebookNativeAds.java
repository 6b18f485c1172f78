/*
 * Renders one Facebook Audience Network ad into a host container. Each method inflates a row
 * layout into the container, puts the ad's options icon in its slot, copies the advertiser name,
 * body, call-to-action and sponsored label into views, registers the clickable views with the ad,
 * and then makes the container visible. SetNativeAds handles a full NativeAd with a media view and
 * picks one of two layouts by a lock-screen flag. BannerFacebookNative handles a NativeBannerAd
 * that has only an icon.
 */
package com.jalrera.com;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;
import java.util.List;

public class FcaebookNativeAds {

	/**
	 * Static, so callers need no instance. The ad is first unregistered so that click bindings
	 * from an earlier render are dropped before new views are registered on it.
	 */
	public static void SetNativeAds(Activity maActivity, LinearLayout adView,
			NativeAdLayout nativeAdLayout, NativeAd nativeAd,boolean islockscreen) {

		// Unregister last ad
		nativeAd.unregisterView();
		LinearLayout adContainer = null;

		LayoutInflater inflater = LayoutInflater.from(maActivity);

		// Both layouts must contain every id looked up below. If one is missing, findViewById
		// returns null and the first call on that view throws.
		if (islockscreen) {
			// Inflate the lock screen variant of the Ad view.
			adContainer = (LinearLayout) inflater.inflate(R.layout.new_native_add_layout, nativeAdLayout, false);

		}else {
			// Inflating with attachToRoot false gives the root layout params from nativeAdLayout
			// without attaching it, so the explicit addView below attaches it once.
			adContainer = (LinearLayout) inflater.inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
		}

		// Add the Ad view into the ad container.
		nativeAdLayout.addView(adContainer);

		// Create a OptionsView
		LinearLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
		// The options view is built against the NativeAdLayout, not the inflated row.
		AdOptionsView adOptionsView = new AdOptionsView(maActivity, nativeAd, nativeAdLayout);
		adOptionsView.setIconColor(Color.parseColor("#00ABC9"));

		// Any view already in the choices slot is cleared, so the options icon ends up as its only
		// child, at index 0.
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		// Create native UI using the ad metadata.
		AdIconView adicon = adContainer.findViewById(R.id.adicon);
		// The title id comes from the SDK's resource class, not the app's, so both layouts must
		// use that id.
		TextView nativeAdTitle = adContainer.findViewById(com.facebook.ads.R.id.title);
		MediaView nativeAdMedia = adContainer.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = adContainer.findViewById(R.id.native_ad_social_context);
		TextView sponsoredLabel = adContainer.findViewById(R.id.textView1);
		Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

		// Set the Text.
		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdSocialContext.setText(nativeAd.getAdBodyText());
		// INVISIBLE rather than GONE keeps the button's space, so the row's layout does not shift
		// when an ad has no call to action.
		nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


		// Register the icon, title, CTA button and media to listen for clicks.
		List<View> clickableViews = new ArrayList<>();
		// Only icon, button, title and media react to taps; the body and sponsored labels are left
		// out of this list.
		clickableViews.add(adicon);
		clickableViews.add(nativeAdCallToAction);
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdMedia);
		nativeAd.registerViewForInteraction(
				adContainer,nativeAdMedia,adicon, clickableViews);

		// Show the ad.
		nativeAdLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Instance method, unlike SetNativeAds, so callers need an object. The banner ad carries no
	 * media, and it uses the older AdChoicesView in a RelativeLayout slot.
	 */
	public void BannerFacebookNative(Context maActivity, LinearLayout adView, RelativeLayout nativeBannerAdContainer,
                                     NativeBannerAd nativeAd) {
		// Only NullPointerException is caught, for example from a layout lacking one of the ids
		// below. The remaining steps are then skipped, so the container keeps its earlier
		// visibility.
		try {
			LayoutInflater inflater = LayoutInflater.from(maActivity);
			// Inflate the Ad view and add it into the ad container.
			LinearLayout adContainer = (LinearLayout) inflater.inflate(R.layout.firstbaner_native_adds, nativeBannerAdContainer, false);
			nativeBannerAdContainer.addView(adContainer);

			RelativeLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
			AdChoicesView adChoicesView = new AdChoicesView(maActivity, nativeAd, true);
			adChoicesContainer.addView(adChoicesView, 0);

			// Create native UI using the ad metadata.
			AdIconView nativeAdIcon = adContainer.findViewById(R.id.adicon);
			TextView nativeAdBody = adContainer.findViewById(R.id.native_ad_social_context);
			TextView nativeAdTitle = adContainer.findViewById(com.facebook.ads.R.id.title);
			Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);
			TextView sponsoredLabel = adContainer.findViewById(R.id.textView1);

			// Setting the Text.
			nativeAdBody.setText(nativeAd.getAdBodyText());
			nativeAdTitle.setText(nativeAd.getAdvertiserName());
			nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
			nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
			sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

			// You can use the following to specify the clickable areas.
			List<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeAdIcon);
			clickableViews.add(nativeAdCallToAction);
			clickableViews.add(nativeAdTitle);
			// The banner variant registers the container and icon only; there is no media view
			// argument.
			nativeAd.registerViewForInteraction(
					adContainer, nativeAdIcon, clickableViews);
			nativeBannerAdContainer.setVisibility(View.VISIBLE);
		}catch (NullPointerException e){
		}

	}

}
