/*
 * Background task that sends the profile screen's name, country and password changes to the
 * ranking server, one request per changed field. onPreExecute captures the text fields on the UI
 * thread. doInBackground does the name step first and runs the country and password steps only if
 * the name reply is not an error. It stores each success locally through DatabaseService.
 * onPostExecute turns the raw replies and the success flags into toasts and analytics events, then
 * refreshes the screen.
 */
package com.ralvivan.minesweeper3dbase;

import android.analytics.Analytics;
import android.app.ProgressDialog;
import android.app.backup.BackupManager;
import android.deviceid.DeviceId;
import android.os.AsyncTask;
import android.playerdata.PlayerStore;
import android.widget.Toast;

import com.ralvivan.minesweeper3dbase.common.AppLog;
import com.ralvivan.minesweeper3dbase.common.AppMode;
import com.ralvivan.minesweeper3dbase.common.ToastHelper;
import com.ralvivan.minesweeper3dbase.database.DatabaseService;
import com.ralvivan.minesweeper3dbase.player.PlayerManager;
import com.ralvivan.minesweeper3dbase.player.PlayerStats;

class ProfileUpdateTask extends AsyncTask<Void, Void, Void> {
	private ProgressDialog progressDialog;

	final ProfileUpdateClickListener updateListener;

	/**
	 * Raw server replies. Each stays empty when its request is skipped, so no error branch in
	 * onPostExecute matches it and no message is shown for that field.
	 */
	private String usernameResult = "";
	private String passwordResult = "";
	private String countryResult = "";

	/**
	 * Set only after a success reply has also been written locally. onPostExecute chooses between
	 * the success toast and the error mapping by these flags.
	 */
	private boolean usernameUpdated = false;
	private boolean recordsUpdated = false;
	private boolean passwordUpdated = false;
	private boolean countryUpdated = false;

	ProfileUpdateTask(ProfileUpdateClickListener updateListener) {
		super();
		this.updateListener = updateListener;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(
				updateListener.profileSelect,
				null,
				updateListener.profileSelect
						.getText(StringIds.please_wait), true);

		// The name is lowercased before the comparison below, so typing "Alice" over a stored
		// "alice" sends no request. Widgets are read here because this method runs on the UI
		// thread.
		updateListener.profileSelect.newUsername = updateListener.profileSelect.usernameField
				.getText().toString().toLowerCase();
		updateListener.profileSelect.newPassword = updateListener.profileSelect.passwordField
				.getText().toString();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The name request is sent only when the lowercased input differs from the stored player
		// name. Otherwise usernameResult stays empty.
		if (!PlayerManager.getPlayerName(updateListener.profileSelect
				.getBaseContext()).equals(
				updateListener.profileSelect.newUsername)) {
			usernameResult = PlayerManager.updateLogin(
					"https://ranking.example/modules/android/name.php",
					updateListener.profileSelect.playerId,
					updateListener.profileSelect.newUsername,
					updateListener.profileSelect.playerPassword);

			if (usernameResult.startsWith("success")) {
				DatabaseService
						.setUserLogin(
								updateListener.profileSelect.getBaseContext(),
								updateListener.profileSelect.playerId,
								updateListener.profileSelect.newUsername);

				usernameUpdated = true;
			} else if (usernameResult.startsWith("error_5")) {
				// The name already exists: the server returns that account
				// and its records, taken over if the password matches
				String register = usernameResult.split("##")[1];
				String password = usernameResult.split("##")[2];
				String records = usernameResult.split("##")[3];
				String token = usernameResult.split("##")[4].split("<br>")[0];

				// Splitting the whole reply on "<br>" puts the header in element 0, which is why
				// the record loop starts at 1.
				String[] recordsList = usernameResult.split("<br>");

				// The token is built by hashing the new password, adding a fixed suffix and
				// hashing again. It must equal the server's token before the existing account is
				// taken over.
				String testToken = DeviceId
						.hash(DeviceId
								.hash(updateListener.profileSelect.newPassword)
								+ "TOKEN_SALT_PLACEHOLDER");

				// The local user row is rewritten with the server's register id, password and
				// token, and the stored player id for the game package is replaced.
				if (testToken.equals(token)) {
					DatabaseService.editUser(
							updateListener.profileSelect.getBaseContext(),
							updateListener.profileSelect.playerId, Integer
									.valueOf(register).intValue(),
							updateListener.profileSelect.newUsername,
							password, token);

					PlayerStore.setPlayerId(updateListener.profileSelect.getBaseContext(),
							AppMode.getGamePackage(), records);

					BackupManager bm = new BackupManager(
							updateListener.profileSelect.getBaseContext());
					bm.dataChanged();

					String[] recordData;

					for (int i = 1; i < recordsList.length; i++) {
						// The regex escapes split each line on the literal "||". Only lines with
						// exactly five fields are saved, using the first two as integers under the
						// register id.
						recordData = recordsList[i].split("\\|\\|");

						if (recordData.length == 5)
							DatabaseService
									.saveDownloadedRecord(
											updateListener.profileSelect
													.getBaseContext(),
											Integer
													.valueOf(register),
											Integer.valueOf(recordData[0]),
											Integer.valueOf(recordData[1]));
					}

					usernameUpdated = true;
					recordsUpdated = true;

					// Recomputes the stats for the taken-over register id from the records
					// endpoint once the records are stored.
					PlayerStats
							.updateStats(
									updateListener.profileSelect
											.getBaseContext(),
									"http://ranking.example/modules/android/records.php",
									register, true);
				}
			}
		}

		// Any reply starting with "error" skips the country and password steps. This includes an
		// error_5 reply whose takeover succeeded, which still sets usernameUpdated. An empty reply
		// from a skipped name step lets both steps run.
		if (!usernameResult.startsWith("error")) {
			// The country request is sent only when the stored country id differs from the spinner
			// index. Spaces in the name are sent as underscores, so "New Zealand" becomes
			// "New_Zealand".
			if (PlayerManager
					.getPlayerCountryID(updateListener.profileSelect
							.getBaseContext()) != updateListener.profileSelect.countryIndex) {
				countryResult = PlayerManager
						.updateCountry(
								"https://ranking.example/modules/android/country.php",
								updateListener.profileSelect.playerId,
								updateListener.profileSelect.countryName
										.replace(" ", "_"),
								updateListener.profileSelect.playerPassword);

				if (countryResult.startsWith("success")) {
					DatabaseService
							.setUserCountry(
									updateListener.profileSelect
											.getBaseContext(),
									updateListener.profileSelect.playerId,
									updateListener.profileSelect.countryName);

					countryUpdated = true;
				}
			}

			// An empty password field means no password change and no request.
			if (updateListener.profileSelect.newPassword.length() > 0) {
				passwordResult = PlayerManager
						.updatePassword(
								"https://ranking.example/modules/android/password.php",
								updateListener.profileSelect.playerId,
								updateListener.profileSelect.newPassword,
								updateListener.profileSelect.playerPassword);

				if (passwordResult.startsWith("success")) {
					// A success reply carries the new credential after "##", as in "success##abc".
					// It replaces playerPassword in memory and is stored as the user token, so
					// later requests authenticate with it.
					updateListener.profileSelect.playerPassword = passwordResult
							.split("##")[1];

					DatabaseService
							.setUserToken(
									updateListener.profileSelect
											.getBaseContext(),
									updateListener.profileSelect.playerId,
									updateListener.profileSelect.playerPassword);

					passwordUpdated = true;
				}
			}
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Logs which of the three updates succeeded. recordsUpdated is not part of this line.
		AppLog.info("[SelectProfile]", "username=" + usernameUpdated
				+ " password=" + passwordUpdated + " country=" + countryUpdated);

		if (progressDialog.isShowing())
			progressDialog.dismiss();

		// Error codes are matched exactly, except error_5, which is matched by prefix because that
		// reply carries extra fields. An empty or unknown reply shows nothing.
		if (!usernameUpdated) {
			if (usernameResult.equals("error_1")) {
				ToastHelper.showToast(updateListener.profileSelect
						.getBaseContext(), StringIds.name_error_invalid,
						Toast.LENGTH_SHORT, null);

				Analytics.trackEvent("Error", "PROFILE",
						"/ProfileSelect/Name/Invalid");
			} else if (usernameResult.equals("error_2")) {
				ToastHelper.showToast(updateListener.profileSelect
						.getBaseContext(), StringIds.name_error_notfound,
						Toast.LENGTH_SHORT, null);

				Analytics.trackEvent("Error", "PROFILE",
						"/ProfileSelect/Name/NotFound");
			} else if (usernameResult.equals("error_3")) {
				ToastHelper.showToast(updateListener.profileSelect
						.getBaseContext(), StringIds.name_error_auth,
						Toast.LENGTH_SHORT, null);

				Analytics.trackEvent("Error", "PROFILE",
						"/ProfileSelect/Name/Auth");
			} else if (usernameResult.equals("error_4")) {
				ToastHelper.showToast(updateListener.profileSelect
						.getBaseContext(), StringIds.name_error_invalid_name,
						Toast.LENGTH_SHORT, null);

				Analytics.trackEvent("Error", "PROFILE",
						"/ProfileSelect/Name/InvalidName");
			} else if (usernameResult.startsWith("error_5")) {
				ToastHelper.showToast(updateListener.profileSelect
						.getBaseContext(), StringIds.name_error_exists,
						Toast.LENGTH_SHORT, null);

				Analytics.trackEvent("Error", "PROFILE",
						"/ProfileSelect/Name/AlreadyExist");
			}
		} else {
			// Also reached after an error_5 takeover whose token matched, since that path sets
			// usernameUpdated.
			ToastHelper.showToast(updateListener.profileSelect
					.getBaseContext(), StringIds.username_success,
					Toast.LENGTH_SHORT, null);

			Analytics.trackPageView("/ProfileSelect/Update/Username");
		}

		if (!passwordUpdated) {
			if (passwordResult.equals("error_1")) {
				ToastHelper.showToast(updateListener.profileSelect
						.getBaseContext(), StringIds.password_error_invalid,
						Toast.LENGTH_SHORT, null);

				Analytics.trackEvent("Error", "PROFILE",
						"/ProfileSelect/Password/Invalid");
			} else if (passwordResult.equals("error_2")) {
				ToastHelper.showToast(updateListener.profileSelect
						.getBaseContext(), StringIds.password_error_player,
						Toast.LENGTH_SHORT, null);

				Analytics.trackEvent("Error", "PROFILE",
						"/ProfileSelect/Password/NotFound");
			} else if (passwordResult.equals("error_3")) {
				ToastHelper.showToast(updateListener.profileSelect
						.getBaseContext(), StringIds.password_error_auth,
						Toast.LENGTH_SHORT, null);

				Analytics.trackEvent("Error", "PROFILE",
						"/ProfileSelect/Password/Auth");
			}
		} else {
			ToastHelper.showToast(updateListener.profileSelect
					.getBaseContext(), StringIds.password_success,
					Toast.LENGTH_SHORT, null);

			Analytics.trackPageView("/ProfileSelect/Update/Password");

			// Clearing the field means the next update will not resend the same password.
			updateListener.profileSelect.passwordField.setText("");
		}

		if (!countryUpdated) {
			if (countryResult.equals("error_1")) {
				ToastHelper.showToast(updateListener.profileSelect
						.getBaseContext(), StringIds.country_error_invalid,
						Toast.LENGTH_SHORT, null);

				Analytics.trackEvent("Error", "PROFILE",
						"/ProfileSelect/Country/Invalid");
			} else if (countryResult.equals("error_2")) {
				ToastHelper.showToast(updateListener.profileSelect
						.getBaseContext(), StringIds.country_error_player,
						Toast.LENGTH_SHORT, null);

				Analytics.trackEvent("Error", "PROFILE",
						"/ProfileSelect/Country/NotFound");
			} else if (countryResult.equals("error_3")) {
				ToastHelper.showToast(updateListener.profileSelect
						.getBaseContext(), StringIds.country_error_auth,
						Toast.LENGTH_SHORT, null);

				Analytics.trackEvent("Error", "PROFILE",
						"/ProfileSelect/Country/Auth");
			}
		} else {
			ToastHelper.showToast(updateListener.profileSelect
					.getBaseContext(), StringIds.country_success,
					Toast.LENGTH_SHORT, null);

			Analytics.trackPageView("/ProfileSelect/Update/Country");
		}

		// Runs after every update attempt, successful or not, so the screen shows the stored
		// values.
		updateListener.profileSelect.refresh();
	}
}
