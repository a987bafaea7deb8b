/*
 * Opens RankingSelect with site, home page, player id and locale extras and checks the pages its
 * WebView loads: the home page, then the player page from the menu, each with the player id as
 * session_id. Without a network an alert shows and its button finishes the screen; the
 * WebViewClient passes links to other hosts through as they are and adds the session to links on
 * the same host.
 */
package com.ralvivan.minesweeper3dbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	/**
	 * Site address with the locale segment built from pt_BR.
	 */
	private static final String SITE = "http://ranking.example/pt-br/";

	/**
	 * The extras every test uses: player id 12 and locale pt_BR.
	 */
	private ActivityController<RankingSelect> ranking() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingSelect.class)
				.putExtra("appwebsiteUrl", "http://ranking.example/").putExtra("appwebsiteHome", "index.php")
				.putExtra("appwebsitePlayer", "12").putExtra("player_locale", "pt_BR");
		return Robolectric.buildActivity(RankingSelect.class, intent);
	}

	@Test
	public void loadsHomeThenPlayerPage() {
		RankingSelect activity = ranking().setup().get();
		WebView web = (WebView) activity.findViewById(IdResources.website);
		// session_id takes the appwebsitePlayer value 12.
		assertEquals(SITE + "index.php?session_id=12", shadowOf(web).getLastLoadedUrl());

		shadowOf(activity).clickMenuItem(IdResources.menu_player);
		// The player page carries the id twice, as session_id and user_id.
		assertEquals(SITE + "player.php?session_id=12&user_id=12", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void withoutConnectionTheAlertFinishesTheScreen() {
		// The activity is built but not yet set up, so the network can be removed before onCreate
		// runs.
		ActivityController<RankingSelect> controller = ranking();
		ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		RankingSelect activity = controller.setup().get();

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void linksKeepTheSessionOnTheSameHostOnly() {
		WebView web = (WebView) ranking().setup().get().findViewById(IdResources.website);
		String other = "http://other.example/page.php?x=1";
		// A link to another host is loaded unchanged and reported as handled.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, other));
		assertEquals(other, shadowOf(web).getLastLoadedUrl());

		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SITE + "records.php?level_id=3");
		// A link with a query gains "&session_id=12"; one without gains "?session_id=12".
		assertEquals(SITE + "records.php?level_id=3&session_id=12", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SITE + "top.php");
		assertEquals(SITE + "top.php?session_id=12", shadowOf(web).getLastLoadedUrl());
	}
}
