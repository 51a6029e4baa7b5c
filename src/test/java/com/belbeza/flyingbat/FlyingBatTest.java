package com.belbeza.flyingbat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fensalix.ads.CCHomeAdsInterface;
import com.fensalix.ads.MoreGames;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric tests drive FlyingBat through its static message entry point and check the views
 * over its content. Each test builds a fresh activity, and the ad views are found by the order
 * they were added. The tests also cover the store and other-apps links, including what happens
 * when no activity can handle them.
 */
@RunWith(RobolectricTestRunner.class)
public class FlyingBatTest {

	private ActivityController<FlyingBat> controller;
	private FlyingBat game;
	private ViewGroup content;

	@Before
	public void start() {
		// setup runs create, start and resume, so the game's startup ads are already in place.
		controller = Robolectric.buildActivity(FlyingBat.class).setup();
		game = controller.get();
		content = game.findViewById(android.R.id.content);
	}

	/**
	 * Messages come from string resources, so the tests follow whatever text the resources hold.
	 */
	private void send(int message) {
		FlyingBat.onMessage(game.getString(message));
	}

	// Ads over the game: banner, interstitial, home ads.
	private int shown(int ad) {
		// getChildAt gives null for an ad not yet added, so index 2 is only valid after
		// load_home_ads.
		return content.getChildAt(ad).getVisibility();
	}

	@Test
	public void startShowsBannerAndLoadsInterstitial() {
		assertSame(content.getChildAt(0), CCHomeAdsInterface.getAdView());
		assertEquals(View.VISIBLE, shown(0));
		assertEquals(View.GONE, shown(1));
	}

	@Test
	public void messagesShowAndHideTheAds() {
		send(R.string.hide_banner);
		assertEquals(View.GONE, shown(0));
		send(R.string.show_banner);
		assertEquals(View.VISIBLE, shown(0));
		send(R.string.show_interstitial_ad);
		assertEquals(View.VISIBLE, shown(1));
		send(R.string.hide_interstitial_ad);
		assertEquals(View.GONE, shown(1));
		send(R.string.load_home_ads);
		assertEquals(View.VISIBLE, shown(2));
		send(R.string.hide_home_ads);
		assertEquals(View.GONE, shown(2));
		// An unknown message changes no ad and starts no activity.
		FlyingBat.onMessage("jump");
		assertEquals(View.VISIBLE, shown(0));
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void rateOpensTheStorePage() {
		send(R.string.rate);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.belbeza.flyingbat", intent.getDataString());
		// From here a started intent with no matching activity throws, so the second rate passes
		// only because appRate catches it.
		shadowOf(game.getApplication()).checkActivities(true);
		send(R.string.rate);
	}

	@Test
	public void moreGamesOpensThePageOfOtherApps() {
		send(R.string.more_games);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(MoreGames.class.getName(), intent.getComponent().getClassName());
		MoreGames page = Robolectric.buildActivity(MoreGames.class, intent).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		WebView web = (WebView) layout.getChildAt(1);
		assertEquals("http://localhost/?pd=com.belbeza.flyingbat", shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Market links are taken over: true is returned and the link opens as ACTION_VIEW in a new
		// task.
		assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=x"));
		Intent link = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("market://details?id=x", link.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, link.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		shadowOf(page.getApplication()).checkActivities(true);
		// Still true and no throw even when no activity handles the link.
		assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=x"));
		client.onPageFinished(web, "http://localhost/");
		// Once the page finishes, the web view sits first in the layout.
		assertSame(web, layout.getChildAt(0));
	}

	@Test
	public void urlTypes() {
		MoreGames page = new MoreGames();
		assertEquals(1, page.geUrlType("http://localhost/a"));
		assertEquals(2, page.geUrlType("market://details?id=x"));
		// Only plain http on the home-ads host counts as type 1; https gives 0.
		assertEquals(0, page.geUrlType("https://localhost/a"));
	}

	@Test
	public void onlyAFinishingPauseTearsTheAdsDown() {
		// A pause that is not finishing keeps both startup ads.
		controller.pause().resume();
		assertEquals(2, content.getChildCount());
		game.finish();
		controller.pause();
		assertNull(CCHomeAdsInterface.getAdView());
		assertEquals(0, content.getChildCount());
		// After teardown a show message must not throw.
		send(R.string.show_banner);
	}

	@Test
	public void onLogWritesUnderJni() {
		FlyingBat.onLog("level 2");
		assertEquals("level 2", ShadowLog.getLogsForTag("JNI").get(0).msg);
	}
}
