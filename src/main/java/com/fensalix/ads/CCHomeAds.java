package com.fensalix.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for an ad of the home-ads service: a placeholder of one solid colour.
 */
public class CCHomeAds extends View {

	// The home-ads server; MoreGames loads its page of other apps from here.
	public static String HostHeadUrl = "http://localhost";

	public CCHomeAds(Context context, int color) {
		super(context);
		setBackgroundColor(color);
	}

	public void setAdVisible(boolean visible) {
		setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
