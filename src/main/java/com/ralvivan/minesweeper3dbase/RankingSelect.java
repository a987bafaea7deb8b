/*
 * Activity that shows the ranking site in a WebView with JavaScript enabled, building the start
 * URL from the intent extras. The URL is the base URL plus an optional locale folder plus the home
 * page and session parameter. An optional level_records or player_records extra replaces it with a
 * records page. Back presses move through the web history first. The menu can close the screen or
 * load the player's own page, and dialog 1 warns when no connection is available.
 */
package com.ralvivan.minesweeper3dbase;

import android.app.AlertDialog;
import android.app.Dialog;
import android.connection.Connection;
import android.content.Intent;
import android.crashreport.CrashReport;
import android.deviceid.DeviceId;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralvivan.minesweeper3dbase.common.AdActivity;

public class RankingSelect extends AdActivity {
	private WebView webView;

	private String baseUrl = "";
	private String homePage = "";
	private String localePath = "";
	private String playerId = "";
	private String currentUrl = "";
	String sessionParam = "";
	private String levelRecordsId = "";
	private String playerRecordsId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		playerId = intent.getStringExtra("appwebsitePlayer");

		baseUrl = intent.getStringExtra("appwebsiteUrl");
		homePage = intent.getStringExtra("appwebsiteHome");

		CrashReport.init(this, baseUrl);
		setContentView(LayoutResources.website);

		// With an empty player id, sessionParam stays empty and the home URL ends in a bare "?".
		if (playerId.length() != 0)
			sessionParam = "session_id=" + playerId;

		webView = findViewById(IdResources.website);

		// The dialog only warns. Loading continues, so the WebView may show its own error page.
		if (!Connection.isAvailable(this))
			showDialog(1);

		// The records and player pages use the device id as session_id, while the home page and
		// the menu's player page use the player id from sessionParam.
		String playerSessionId = DeviceId.get(this);

		intent = getIntent();
		
		// Locale-specific subfolder of the ranking site
		if(intent.hasExtra("player_locale")) {
			// Only "pt_BR" is matched exactly. Any "fi" or "pl" locale such as "fi_FI" or "pl_PL"
			// gets its folder, and all others use the site root.
			if (intent.getStringExtra("player_locale").equals("pt_BR"))
				localePath = "pt-br/";
			else if (intent.getStringExtra("player_locale").startsWith("fi"))
				localePath = "fi/";
			else if (intent.getStringExtra("player_locale").startsWith("pl"))
				localePath = "pl/";
		}
		
		// For example, base "X/", locale "pt_BR", home "index.php" and player "7" give
		// "X/pt-br/index.php?session_id=7".
		currentUrl = baseUrl + localePath + homePage + "?" + sessionParam;

		// These overrides run in order, so when both extras are present the player_records page is
		// the one loaded.
		if(intent.hasExtra("level_records")) {
			levelRecordsId = intent.getStringExtra("level_records");
			currentUrl = baseUrl + localePath + "records.php?session_id=" + playerSessionId + "&level_id=" + levelRecordsId;
		}
		if(intent.hasExtra("player_records")) {
			playerRecordsId = intent.getStringExtra("player_records");
			currentUrl = baseUrl + localePath + "player.php?session_id=" + playerSessionId + "&user_id=" + playerRecordsId;
		}
		
		WebSettings webSettings = webView.getSettings();
		// The WebView does not store passwords or form data, and zoom controls are off.
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		
		// Page navigation is handed to RankingWebViewClient, which gets a reference to this
		// activity.
		webView.setWebViewClient(new RankingWebViewClient(this));
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.loadUrl(currentUrl);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;

		switch (id) {
		case 1:
			// Shown when there is no network connection
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setIcon(DrawableResources.dialog_alert);

			builder.setMessage(StringIds.connection_message);
			builder.setTitle(StringIds.connection_title);

			// The OK button's listener gets this activity so it can act on it when the dialog is
			// closed.
			builder.setNeutralButton(StringIds.ok, new RankingSelectDismissListener(this));

			dialog = builder.create();

			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(MenuResources.website, menu);

		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous page while the WebView has history, and closes the activity
		// only when there is none.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		if (item.getItemId() == IdResources.menu_back) {

			finish();

		} else if (item.getItemId() == IdResources.menu_player) {

			// Opens the current player's own page, with the player id used both as session and as
			// user_id.
			webView.loadUrl(baseUrl + localePath + "player.php?" + sessionParam + "&user_id=" + playerId);

		}

		// The super call still runs after the item is handled here, so the default menu handling
		// also sees each selection.
		return super.onMenuItemSelected(featureId, item);
	}

}
