/*
 * Keeps one activity and up to three ad views as shared static state, so init must run before any
 * load call because every view is made with and added to that activity. Each load call adds a view
 * over the content through addContentView, and the show, hide and visibility calls only flip views
 * already loaded. onDestory detaches every loaded view and clears the references. searchApps and
 * appRate leave the game for the MoreGames page or the store page of this package.
 */
package com.fensalix.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The ads that the game drives; each ad is a CCHomeAds placeholder added over the game.
 */
public class CCHomeAdsInterface {

	private static Activity mActivity;
	private static CCHomeAds mBanner;
	private static CCHomeAds mInterstitial;
	private static CCHomeAds mHomeAds;

	public static void init(Activity activity, boolean flag) {
		mActivity = activity;
		// A new activity starts with no home ads; they are made when first loaded.
		mHomeAds = null;
	}

	/**
	 * Banner and interstitial loads make a new view on every call, while loadHomeAds reuses its
	 * view once made.
	 */
	private static CCHomeAds addAd(int color, int height, int gravity) {
		CCHomeAds ad = new CCHomeAds(mActivity, color);
		mActivity.addContentView(ad, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, height, gravity));
		return ad;
	}

	/**
	 * Skipping null lets visibility calls before a load or after onDestory do nothing.
	 */
	private static void setVisible(CCHomeAds ad, boolean visible) {
		if (ad != null)
			ad.setAdVisible(visible);
	}

	public static void loadBannerAd() {
		mBanner = addAd(Color.BLUE, 100, Gravity.BOTTOM);
	}

	public static CCHomeAds getAdView() {
		return mBanner;
	}

	public static void loadInterstitialAds() {
		mInterstitial = addAd(Color.RED, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		// The interstitial is added hidden (GONE) and only appears when shown.
		mInterstitial.setAdVisible(false);
	}

	public static void showInterstitialAdsInGame() {
		setVisible(mInterstitial, true);
	}

	public static void setInterstitialAdsVisible(boolean visible) {
		setVisible(mInterstitial, visible);
	}

	public static void loadHomeAds() {
		if (mHomeAds == null)
			mHomeAds = addAd(Color.GREEN, 300, Gravity.TOP);
		mHomeAds.setAdVisible(true);
	}

	public static void setHomeAdsVisible(boolean visible) {
		setVisible(mHomeAds, visible);
	}

	public static void searchApps() {
		mActivity.startActivity(new Intent(mActivity, MoreGames.class));
	}

	public static void appRate() {
		try {
			// The store link carries this app's package name; if no app handles market links, the
			// exception is caught and nothing opens.
			mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + mActivity.getPackageName())));
		} catch (ActivityNotFoundException e) {
			// no store app here
		}
	}

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void onDestory() {
		// Views added by addContentView have the content frame as parent, so the cast holds;
		// nulling the fields afterwards turns later show or hide calls into no-ops.
		for (CCHomeAds ad : new CCHomeAds[] { mBanner, mInterstitial, mHomeAds })
			if (ad != null)
				((ViewGroup) ad.getParent()).removeView(ad);
		mBanner = mInterstitial = mHomeAds = null;
	}
}
