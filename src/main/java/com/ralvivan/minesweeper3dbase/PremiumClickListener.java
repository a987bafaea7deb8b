package com.ralvivan.minesweeper3dbase;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PremiumClickListener implements View.OnClickListener {

	final DifficultySelect ds;

	PremiumClickListener(DifficultySelect ds) {
		this.ds = ds;
	}

	@Override
	public void onClick(View v) {
		// When this check fails, no store page is opened and dialog 2 is shown instead.
		if(android.b.a_2.b(ds.getBaseContext())) {
			try {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mines3d"));
				ds.startActivity(i);
				android.g.a_2.a("/DifficultySelect/Premium");
			} catch (ActivityNotFoundException e) {
				android.g.a_2.a("/DifficultySelect/Premium/Error");
			}
		} else {
			android.g.a_2.a("Error", "CONNECTION", "/DifficultySelect/Premium");
			ds.showDialog(2);
		}
	}
}
