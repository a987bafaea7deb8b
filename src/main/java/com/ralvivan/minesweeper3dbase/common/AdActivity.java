package com.ralvivan.minesweeper3dbase.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.google.ads.AdView;
import com.ralvivan.minesweeper3dbase.IdResources;
import com.ralvivan.minesweeper3dbase.dialog.ConnectionDialog;
import com.ralvivan.minesweeper3dbase.dialog.HelpDialog;

/**
 * Base activity: holds the ad view and creates the shared dialogs (1 help, 2 connection).
 */
public class AdActivity extends Activity {

	public AdView adView;

	/**
	 * In mode one, puts an ad view into the layout's container_ads, if the layout has one. Needs
	 * the layout set already.
	 */
	protected void setupViews(boolean showAds) {
		if (!showAds || !AppMode.isModeOne())
			return;
		ViewGroup container = findViewById(IdResources.container_ads);
		if (container != null) {
			adView = new AdView(this);
			container.addView(adView);
		}
	}

	/**
	 * Detaches the ad view from its container and drops it.
	 */
	protected void releaseAds() {
		if (adView != null && adView.getParent() != null)
			((ViewGroup)adView.getParent()).removeView(adView);
		adView = null;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			return new HelpDialog(this);
		case 2:
			return new ConnectionDialog(this);
		default:
			return super.onCreateDialog(id);
		}
	}
}
