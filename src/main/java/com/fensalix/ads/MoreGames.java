/*
 * Shows a "more games" web page for this app in a WebView, with a progress spinner on top until
 * the first page finishes. Links tapped in the page are not opened in the WebView.
 * shouldOverrideUrlLoading passes each one to loadurl, which sends an ACTION_VIEW intent to
 * whatever app handles the link.
 */
package com.fensalix.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class MoreGames extends Activity {

	/**
	 * Result codes of geUrlType.
	 */
	final private int Web_Normal = 0;
	final private int Web_Http = 1;
	final private int Web_Market = 2;

	private WebView mWebView;
	private ProgressBar mProgressBar;
	private RelativeLayout relativeLayout;
	private String homeUrl = CCHomeAds.HostHeadUrl + "/?pd=";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		relativeLayout = new RelativeLayout(this);
		this.setContentView(relativeLayout);

		// Rebuilt here so it uses the value CCHomeAds.HostHeadUrl has when the activity is
		// created.
		homeUrl = CCHomeAds.HostHeadUrl + "/?pd=";
		mProgressBar = new ProgressBar(this);
		RelativeLayout.LayoutParams pblp = new RelativeLayout.LayoutParams(30,
				30);
		pblp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mProgressBar.setLayoutParams(pblp);
		relativeLayout.addView(mProgressBar);

		mWebView = new WebView(this);
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeLayout.addView(mWebView, rp);

		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(false);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.requestFocus();
		// The page is picked by this app's package name, e.g. "/?pd=com.belbeza.flyingbat".
		mWebView.loadUrl(homeUrl + getPackageName());
		mWebView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// onPageFinished can fire again, for redirects or later loads, so the spinner is
				// removed only while it is still a child.
				if (relativeLayout.indexOfChild(mProgressBar) != -1)
					relativeLayout.removeView(mProgressBar);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// every link is handed off to an external viewer
				loadurl(url);
				// Returning true stops the WebView from loading the URL itself.
				return true;
			}
		});
	}

	public int geUrlType(String url) {
		if (url.contains("http://"))
			return Web_Http;
		if (url.contains("market:"))
			return Web_Market;
		return Web_Normal;
	}

	public void loadurl(String urladdr) {
		Uri uri = Uri.parse(urladdr);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		// Starts the target activity in its own task rather than in this one.
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(it);
		} catch (ActivityNotFoundException e) {
			// no app here opens this link
		}
	}
}
