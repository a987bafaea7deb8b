package com.ralvivan.minesweeper3dbase.common;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastHelper {

	/**
	 * Shows the string as a toast; customView, when not null, replaces the toast's view.
	 */
	public static void showToast(Context context, int stringId, int duration, View customView) {
		Toast toast = Toast.makeText(context, stringId, duration);
		if (customView != null)
			toast.setView(customView);
		toast.show();
	}
}
