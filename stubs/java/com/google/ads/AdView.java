package com.google.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** Stand-in for the ad service's banner: logs the request, shows nothing. */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "ad request");
	}
}
