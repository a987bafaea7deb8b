/*
 * Robolectric tests of the app's player sync against an in-memory ScoreServer on a free loopback
 * port, which WebRequest is pointed at, so requests to the scores.example host reach it. setUp
 * stops any leftover player thread, clears static state and starts a fresh server, so each test
 * begins with no players or records. The sync runs on a background thread, so tests launch the
 * main activity and poll with waitFor instead of asserting at once.
 */
package com.ralvivan.minesweeper3dbase.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.ralvivan.minesweeper3dbase.MainMenuActivity;
import com.ralvivan.minesweeper3dbase.database.DatabaseAdapter;
import com.ralvivan.minesweeper3dbase.database.DatabaseService;
import com.sun.net.httpserver.HttpServer;

import net.http.WebRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerUpdateTest {
	private HttpServer server;
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		stopThread();
		// Static fields outlive a single test, so the database handle held from an earlier test is
		// set to null here by reflection.
		Field db = DatabaseAdapter.class.getDeclaredField("database");
		db.setAccessible(true);
		db.set(null, null);
		PlayerManager.reset();
		// Port 0 lets the system pick a free port, and getPort reads back the one actually bound.
		server = ScoreServer.start(0);
		WebRequest.setServer("http://127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void tearDown() throws Exception {
		stopThread();
		server.stop(0);
	}

	/**
	 * Interrupts every thread named "PlayerThread" and waits up to 10 s for each. It then clears
	 * the updater's flag and id, so a later wait on mPlayerId > 0 cannot pass on a value left from
	 * before.
	 */
	private static void stopThread() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("PlayerThread")) {
				t.interrupt();
				t.join(10000);
			}
		PlayerUpdater.mUpdatePlayerThreadKeepRunning = false;
		PlayerUpdater.mPlayerId = 0;
	}

	/** Starts the app as the launcher does; its first round runs at once. */
	private static void startApp() throws InterruptedException {
		// Stops the previous round first, so that the thread started by setup is the only one
		// running.
		stopThread();
		Robolectric.buildActivity(MainMenuActivity.class).setup();
	}

	/**
	 * Polls up to 200 times at 50 ms, about 10 s, then asserts the condition, so a timeout fails
	 * the test.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Opens and closes a cursor on each poll; the result is true when no record is waiting to be
	 * sent.
	 */
	private boolean nothingToSend() {
		Cursor c = DatabaseService.listRecords(ctx);
		boolean none = c.getCount() == 0;
		c.close();
		return none;
	}

	@Test
	public void aWonRecordReachesTheServerAndItsRankComesBack() throws Exception {
		startApp();
		waitFor(() -> PlayerUpdater.mPlayerId > 0);
		int player = PlayerManager.getPlayerID(ctx);
		DatabaseService.saveRecordWithToken(ctx, player, 3, 42000);

		// The next round (60 s later, or at the next start) uploads it
		startApp();
		waitFor(() -> nothingToSend() && DatabaseService.userRank(ctx, 3) != null);
		// With one level-3 record, records.php answers a single line "3##rank##time##…" with no
		// <br>. So stats[1] is this player's rank, "1/1" here, and stats[2] is the best time,
		// 42000.
		String[] stats = WebRequest.send("http://scores.example/modules/android/records.php", "user_id=" + player).split("##");
		assertEquals("42000", stats[2]);
		assertEquals(stats[1], DatabaseService.userRank(ctx, 3));
	}

	@Test
	public void aRecordWonBeforeThePlayerExistsReachesTheServer() throws Exception {
		// Player id 0 stands for a record saved before any player was created.
		DatabaseService.saveRecordWithToken(ctx, 0, 3, 42000); // won at the first start, offline
		startApp();
		// With no user_id the rank field is "-", but the line for a level exists once any record
		// on it is stored, so "3##" shows the upload arrived.
		waitFor(() -> WebRequest.send("http://scores.example/modules/android/records.php", "").startsWith("3##"));
	}

	@Test
	public void aCountryLookUpAnsweringAPageStillCreatesThePlayer() throws Exception {
		HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Answers player.php with a fixed player line whose id is 7. Every other path, including
		// the country look-up that WebRequest sends here, gets an HTML page instead of the
		// expected format.
		site.createContext("/", ex -> {
			byte[] answer = (ex.getRequestURI().getPath().endsWith("player.php") ? "7##seven##Unknown##token##device"
					: "<html>\n  <body>Service  unavailable</body>\n</html>").getBytes();
			ex.sendResponseHeaders(200, answer.length);
			ex.getResponseBody().write(answer);
			ex.close();
		});
		site.start();
		WebRequest.setServer("http://127.0.0.1:" + site.getAddress().getPort());
		try {
			PlayerSync.initPlayer(ctx, "http://scores.example/modules/android/player.php", null, null);
		} finally {
			site.stop(0);
		}
		assertEquals(7, PlayerManager.getPlayerID(ctx));
		assertEquals(0, PlayerManager.getPlayerCountryID(ctx));
	}

	@Test
	public void unknownRankKeepsTheStoredOne() {
		// "-" is what records.php sends for a level where the player has no rank, so the second
		// call must leave "2/5" in place.
		DatabaseService.recordStats(ctx, 3, "2/5", "7", 100, 1, "a", 0, true);
		DatabaseService.recordStats(ctx, 3, "-", "7", 100, 1, "a", 0, true);
		assertEquals("2/5", DatabaseService.userRank(ctx, 3));
	}
}
