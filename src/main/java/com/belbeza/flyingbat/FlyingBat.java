/*
 * Runs the Cocos2d-x game activity and connects it to the CCHomeAdsInterface ad layer. onCreate
 * stores the running instance in a static field and starts the banner and interstitial loads. The
 * lifecycle callbacks pass resume, pause and finish on to the ad layer. The static onMessage and
 * onLog entry points take plain strings and act through that stored instance, so they rely on
 * onCreate having run first.
 */
package com.belbeza.flyingbat;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.fensalix.ads.CCHomeAdsInterface;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FlyingBat extends Cocos2dxActivity {

	static {
		// Loaded when the class is first initialised, so the native "game" library is in place
		// before any activity code runs.
		System.loadLibrary("game");
	}

	/**
	 * Set only in onCreate; the static methods below reach the activity and its resources through
	 * it.
	 */
	private static FlyingBat _this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_this = this;

		// Hapgames ADS
		CCHomeAdsInterface.init(this, false);
		CCHomeAdsInterface.loadBannerAd();
		CCHomeAdsInterface.loadInterstitialAds();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCHomeAdsInterface.onResume();
	}

	@Override
	protected void onPause() {
		// A finishing activity has its ads torn down; one that is only leaving the foreground has
		// them paused.
		if (this.isFinishing()){
			CCHomeAdsInterface.onDestory();
		}else{
			CCHomeAdsInterface.onPause();			
		}

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public static void onMessage(final String msg) {
		// The work is posted to the UI thread because it shows and hides views. Each message is
		// compared with the string resources in turn, and a message matching none of them is
		// ignored.
		_this.runOnUiThread(new Runnable() {
			public void run() {
				if (_this.getResources().getString(R.string.show_banner)
						.equals(msg)) {
					_this.showBannerAdView();
				} else if (_this.getResources()
						.getString(R.string.hide_banner).equals(msg)) {
					_this.hideBannerAdView();
				 } else if (_this.getResources().getString(R.string.more_games)
						.equals(msg)) {
					CCHomeAdsInterface.searchApps();
				} else if (_this.getResources()
						.getString(R.string.hide_home_ads).equals(msg)) {
					CCHomeAdsInterface.setHomeAdsVisible(false);
				} else if (_this.getResources()
						.getString(R.string.load_home_ads).equals(msg)) {
					CCHomeAdsInterface.loadHomeAds();
				} else if (_this.getResources().getString(R.string.rate)
						.equals(msg)) {
					CCHomeAdsInterface.appRate();
				} else if (_this.getResources()
						.getString(R.string.show_interstitial_ad).equals(msg)) {
					CCHomeAdsInterface.showInterstitialAdsInGame();
				} else if (_this.getResources()
						.getString(R.string.hide_interstitial_ad).equals(msg)) {
					CCHomeAdsInterface.setInterstitialAdsVisible(false);
				}
			}
		});

	}

	public static void onLog(String msg) {
		Log.i("JNI", msg);
	}

	public void showBannerAdView() {
		// The banner view can be null, for example before it has loaded, so each show or hide is
		// skipped until it exists.
		if (CCHomeAdsInterface.getAdView() != null) {
			CCHomeAdsInterface.getAdView().setAdVisible(true);
		}
	}

	public void hideBannerAdView() {
		if (CCHomeAdsInterface.getAdView() != null) {
			CCHomeAdsInterface.getAdView().setAdVisible(false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

}
