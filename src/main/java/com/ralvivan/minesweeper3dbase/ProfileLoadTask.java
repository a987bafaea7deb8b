/*
 * Background task that makes sure a player id exists, then refreshes the profile screen.
 * onPreExecute shows a progress dialog on the UI thread. doInBackground reads the stored player id
 * for the game package and, if none is stored, saves the device id in its place and requests a
 * backup. It then calls PlayerSync.initPlayer with the player, records and name endpoints.
 * onPostExecute dismisses the dialog and always calls refresh on the profile screen.
 */
package com.ralvivan.minesweeper3dbase;

import android.app.ProgressDialog;
import android.app.backup.BackupManager;
import android.deviceid.DeviceId;
import android.os.AsyncTask;
import android.playerdata.PlayerStore;

import com.ralvivan.minesweeper3dbase.common.AppMode;
import com.ralvivan.minesweeper3dbase.player.PlayerSync;

class ProfileLoadTask extends AsyncTask<Void, Void, Void> {
	private ProgressDialog progressDialog;
	final ProfileSelect profileSelect;

	ProfileLoadTask(ProfileSelect profileSelect) {
		super();
		this.profileSelect = profileSelect;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(profileSelect, null, profileSelect
				.getText(StringIds.please_wait), true);
	}

	@Override
	protected Void doInBackground(Void... params) {
		String playerSessionId = PlayerStore
				.getPlayerId(profileSelect.getBaseContext(), AppMode.getGamePackage());

		// An empty string means no id is stored yet for this package, so the device id is saved as
		// the player id.
		if (playerSessionId.length() == 0) {
			playerSessionId = DeviceId.get(profileSelect.getBaseContext());

			PlayerStore.setPlayerId(profileSelect.getBaseContext(), AppMode.getGamePackage(),
					playerSessionId);

			BackupManager bm = new BackupManager(profileSelect.getBaseContext());
			// dataChanged asks the backup service to include the newly written id in its next
			// backup pass.
			bm.dataChanged();
		}

		PlayerSync.initPlayer(profileSelect.getBaseContext(),
				"http://ranking.example/modules/android/player.php",
				"http://ranking.example/modules/android/records.php",
				"http://ranking.example/modules/android/name.php");

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		try {
			if (progressDialog.isShowing())
				progressDialog.dismiss();
		} catch (Exception e) {
			return;
		} finally {
			// The finally block runs even when the catch block returns, so refresh is called
			// whether or not dismissing the dialog throws.
			profileSelect.refresh();
		}
	}
}
