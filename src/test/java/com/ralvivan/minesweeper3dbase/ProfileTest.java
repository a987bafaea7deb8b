/*
 * Runs ProfileSelect against a local ScoreServer on a free port, with WebRequest pointed at it, so
 * names, passwords and account takeovers go through real requests. setUp stops any PlayerThread
 * left from an earlier test, clears the static database and PlayerManager, and makes AsyncTasks
 * run inline; otherPlayer creates a second account straight on the server for the tests to collide
 * with.
 */
package com.ralvivan.minesweeper3dbase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.deviceid.DeviceId;
import android.os.Looper;
import android.playerdata.PlayerStore;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvivan.minesweeper3dbase.common.AppMode;
import com.ralvivan.minesweeper3dbase.database.DatabaseAdapter;
import com.ralvivan.minesweeper3dbase.database.DatabaseService;
import com.ralvivan.minesweeper3dbase.player.PlayerManager;
import com.sun.net.httpserver.HttpServer;

import net.http.WebRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	/**
	 * Base of the script paths the tests request themselves; which server answers is set in setUp
	 * through WebRequest.setServer.
	 */
	private static final String URL = "http://ranking.example/modules/android/";
	private HttpServer server;
	private ProfileSelect profile;

	@Before
	public void setUp() throws Exception {
		// The upload thread an earlier test started would share the server and database
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("PlayerThread")) {
				t.interrupt();
				// Waits at most 10 seconds for that thread to end.
				t.join(10000);
			}
		Field db = DatabaseAdapter.class.getDeclaredField("database");
		db.setAccessible(true);
		// Drops the static open database so this test starts from its own files.
		db.set(null, null);
		PlayerManager.reset();
		// Port 0 lets the system choose a free port; the real one is read back on the next line.
		server = ScoreServer.start(0);
		WebRequest.setServer("http://127.0.0.1:" + server.getAddress().getPort());
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/** Another install's account on the server: {id, name, token}. */
	private String[] otherPlayer(String password) {
		String[] p = WebRequest.send(URL + "player.php", "user_android=other").split("##");
		if (password != null)
			p[3] = WebRequest.send(URL + "password.php", "user_id=" + p[0] + "&user_token=" + p[3] + "&user_password=" + password).split("##")[1];
		return new String[] {p[0], p[1], p[3]};
	}

	/**
	 * Opens the profile screen and idles the looper so the player request made on opening has been
	 * answered and shown.
	 */
	private void open() {
		profile = Robolectric.buildActivity(ProfileSelect.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Types a name and password, taps update and idles so the reply and any toast are in place.
	 */
	private void update(String name, String password) {
		((EditText) profile.findViewById(IdResources.edit_username)).setText(name);
		((EditText) profile.findViewById(IdResources.edit_password)).setText(password);
		profile.findViewById(IdResources.button_update).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String shownName() {
		return ((TextView) profile.findViewById(IdResources.edit_username)).getText().toString();
	}

	/**
	 * A first install gets player1, and the title carries the id as #1.
	 */
	@Test
	public void openingCreatesAndShowsTheServersPlayer() {
		open();
		assertEquals("player1", shownName());
		assertEquals(profile.getText(StringIds.profile_title) + " #1",
				((TextView) profile.findViewById(IdResources.title)).getText().toString());
	}

	/**
	 * A one-letter name is refused as invalid and another account's name as taken; both leave the
	 * shown name as it was.
	 */
	@Test
	public void refusedNamesShowTheirErrorAndKeepTheName() {
		String other = otherPlayer("secret")[1];
		open();
		String mine = shownName();

		update("x", "");
		assertEquals(profile.getString(StringIds.name_error_invalid_name), ShadowToast.getTextOfLatestToast());
		update(other, "");
		assertEquals(profile.getString(StringIds.name_error_exists), ShadowToast.getTextOfLatestToast());
		assertEquals(mine, shownName());
	}

	/**
	 * Setting a password must store the server's token: the hash of the password's hash joined
	 * with the salt constant. The password holds & and +, which split and encode fields in a form
	 * body.
	 */
	@Test
	public void newPasswordStoresTheServersToken() {
		open();
		update(shownName(), "p&w+d");
		PlayerManager.reset();
		assertEquals(DeviceId.hash(DeviceId.hash("p&w+d") + "TOKEN_SALT_PLACEHOLDER"), PlayerManager.getPlayerPassword(profile));
	}

	/**
	 * Uploads a 5000 record on level 3 for the other account, signed with a hash of id, level,
	 * score, "1", "token" and the salt constant; taking its name with the right password must
	 * bring over its id, name, token, its user_android value "other" and that record.
	 */
	@Test
	public void takenNameWithItsPasswordTakesTheAccountOver() {
		String[] other = otherPlayer("secret");
		String u = other[0], l = "3", s = "5000";
		WebRequest.send(URL + "upload.php", "t=0&i=" + u + "&l=" + l + "&s=" + s + "&v=1&u="
				+ DeviceId.hash(u + l + s + "1" + "token" + "TOKEN_SALT_PLACEHOLDER"));
		open();

		update(other[1], "secret");
		PlayerManager.reset();
		assertEquals(Integer.parseInt(u), PlayerManager.getPlayerID(profile));
		assertEquals(other[1], shownName());
		assertEquals(other[2], PlayerManager.getPlayerPassword(profile));
		assertEquals("other", PlayerStore.getPlayerId(profile, AppMode.getGamePackage()));
		assertEquals(5000, DatabaseService.bestRecord(profile, 3));
	}
}
