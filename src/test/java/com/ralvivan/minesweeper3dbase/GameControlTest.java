/*
 * Plays whole games through GameControl and a GameRenderer built by hand, with GameControl's
 * statics holding the game: gameState reads 1 after start, 2 once a face is opened, 3 on a loss
 * and 4 on a win. start launches the activity and draws a first frame so picking is set up; tap
 * sets the colour the fake GL reads back, then sends a down and an up touch with a frame after
 * each. cubes() reads the board's static cube list so tests can choose faces by their hidden
 * value, and refresh lets work posted by the clock thread reach the views.
 */
package com.ralvivan.minesweeper3dbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralvivan.minesweeper3dbase.board.Board;
import com.ralvivan.minesweeper3dbase.board.Cube;
import com.ralvivan.minesweeper3dbase.database.DatabaseService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plays games through GameControl and GameRenderer as the app joins them. The GL10 answers
 * glReadPixels with the pick colour of the face the test aims at, as the pick pass would draw it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameControlTest {

	/**
	 * The RGBA bytes the fake glReadPixels copies out; aim rewrites them before each pick.
	 */
	private final byte[] pixel = new byte[4];
	/**
	 * Dynamic proxy for GL10: glReadPixels gets pixel written into its seventh argument, the
	 * output buffer, glGenTextures fills its array with ids 1, 2, 3 and so on, and every other
	 * call does nothing.
	 */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				if (method.getName().equals("glReadPixels"))
					((ByteBuffer) args[6]).put(0, pixel[0]).put(1, pixel[1]).put(2, pixel[2]).put(3, pixel[3]);
				else if (method.getName().equals("glGenTextures"))
					for (int i = 0; i < (Integer) args[0]; i++) ((int[]) args[1])[i] = i + 1;
				return null;
			});
	private ActivityController<GameControl> controller;
	private GameControl game;
	private GameRenderer renderer;

	/**
	 * Launches GameControl with board and difficulty extras, creates the surface at 320 × 470, and
	 * aims at cube 1 face 0 so the first frame's probe pass has a cube to find; pickInitialized
	 * must be set afterwards.
	 */
	private void start(int board, int difficulty) {
		Intent intent = new Intent().putExtra("level_type", board).putExtra("level_difficulty", difficulty);
		controller = Robolectric.buildActivity(GameControl.class, intent).setup();
		game = controller.get();
		renderer = new GameRenderer(game);
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 320, 470);
		aim(1, 0);
		renderer.onDrawFrame(gl); // the probe pass finds the board
		assertTrue(GameControl.pickInitialized);
	}

	@After
	public void stop() {
		// Runs the rest of the lifecycle for the activity start created; skipped when a test
		// failed before start finished.
		if (controller != null) controller.pause().stop().destroy();
	}

	/** The pick colour of cube n, face f: red and blue hold n, green holds f, 16 steps each. */
	private void aim(int n, int f) {
		// For cube 9 face 2 this gives red 144, green 32, blue 0; for cube 17, red 16 and blue 16.
		// Alpha is always 255.
		pixel[0] = (byte) (n % 16 * 16);
		pixel[1] = (byte) (f * 16);
		pixel[2] = (byte) (n / 16 * 16);
		pixel[3] = (byte) 255;
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * Aims first, then draws a frame after the down and after the up touch, both at the screen
	 * point (160, 240), so the renderer handles each event in turn.
	 */
	private void tap(int n, int f) {
		aim(n, f);
		touch(MotionEvent.ACTION_DOWN, 160, 240);
		renderer.onDrawFrame(gl);
		touch(MotionEvent.ACTION_UP, 160, 240);
		renderer.onDrawFrame(gl);
	}

	/**
	 * Reads Board's private static cellTypes; entry 0 is never used by these tests, whose loops
	 * start at 1.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<Cube> cubes() throws Exception {
		Field field = Board.class.getDeclaredField("cellTypes");
		field.setAccessible(true);
		return (ArrayList<Cube>) field.get(null);
	}

	/** Lets the clock thread's refreshes run on the main looper. */
	private void refresh() throws InterruptedException {
		// Gives the clock thread time to post its refreshes before the main looper runs them.
		Thread.sleep(150);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Opens a first safe-looking face, then taps mines until the game is lost and checks the
	 * failure dialog and that the clock stopped.
	 */
	@Test
	public void tappingAMineLoses() throws Exception {
		start(0, 0);
		// Face 1 of cube 1 when it is enabled, otherwise face 2.
		tap(1, cubes().get(1).isEnabled(1) ? 1 : 2);
		assertEquals(2, GameControl.gameState);

		// 14 is the hidden value of a mine face; tapping stops once gameState leaves 2, so only
		// the first mine tapped counts.
		for (int n = 1; n < cubes().size(); n++)
			for (int f = 0; f < 6; f++)
				if (GameControl.gameState == 2 && cubes().get(n).getFaceState(f) == 14) tap(n, f);
		assertEquals(3, GameControl.gameState);

		refresh();
		TextView outcome = (TextView) ShadowDialog.getLatestDialog().findViewById(IdResources.result1);
		assertEquals(game.getText(StringIds.result_failure1), outcome.getText());
		assertFalse(GameControl.running);
	}

	/**
	 * Opens every safe face to win, then checks the best record kept equals the elapsed time and
	 * shows on the difficulty screen.
	 */
	@Test
	public void openingEverySafeFaceWinsAndKeepsTheTime() throws Exception {
		start(0, 0);
		int level = Board.levelRecordsId(0, 0);
		tap(1, cubes().get(1).isEnabled(1) ? 1 : 2);
		refresh(); // the clock runs while the game does

		// Taps each enabled face that is neither a mine (14) nor revealed yet; faces that flooded
		// open earlier are skipped.
		for (int n = 1; n < cubes().size(); n++)
			for (int f = 0; f < 6; f++)
				if (cubes().get(n).isEnabled(f) && cubes().get(n).getFaceState(f) != 14 && !cubes().get(n).isRevealed(f)) tap(n, f);
		assertEquals(4, GameControl.gameState);
		refresh();

		// The stored best must be the whole part of elapsedTime and above 0, which the earlier
		// refresh helps ensure.
		int time = DatabaseService.bestRecord(game, level);
		assertTrue(time > 0);
		assertEquals(time, (int) GameControl.elapsedTime);
		TextView outcome = (TextView) ShadowDialog.getLatestDialog().findViewById(IdResources.result1);
		assertEquals(game.getText(StringIds.result_success1), outcome.getText());

		// A fresh DifficultySelect may fill its views later, so refresh is retried up to 50 times
		// until the easy time matches.
		DifficultySelect ds = Robolectric.buildActivity(DifficultySelect.class, new Intent().putExtra("level_type", 0)).setup().get();
		String shown = android.texts.Texts.formatTime(time) + " " + ds.getText(StringIds.seconds);
		for (int i = 0; i < 50 && !shown.equals(ds.timeEasyView.getText().toString()); i++) refresh();
		assertEquals(shown, ds.timeEasyView.getText().toString());
	}

	/**
	 * A drag of 60 pixels must turn the board and open nothing; in flag mode the same tap marks
	 * the face and lowers the shown mine count by one.
	 */
	@Test
	public void dragTurnsInsteadOfOpeningAndFlagModeMarks() throws Exception {
		start(0, 0);
		aim(1, 1);
		touch(MotionEvent.ACTION_DOWN, 160, 240);
		renderer.onDrawFrame(gl);
		touch(MotionEvent.ACTION_MOVE, 220, 240);
		renderer.onDrawFrame(gl);
		touch(MotionEvent.ACTION_UP, 220, 240);
		renderer.onDrawFrame(gl);
		assertEquals(1, GameControl.gameState);
		assertFalse(cubes().get(1).isRevealed(1));
		// matrix[0] starts near 1 and falls once the view turns about another axis.
		assertTrue(GameRenderer.matrix[0] < 0.999f); // the board turned

		game.findViewById(IdResources.button_flag).performClick();
		tap(1, 1);
		assertTrue(cubes().get(1).isMarked(1));
		assertEquals(1, GameControl.markedCount);
		refresh();
		TextView mines = (TextView) game.findViewById(IdResources.flags);
		// The counter must end with mineCount minus the one mark.
		assertTrue(mines.getText().toString().endsWith(" " + (GameControl.mineCount - 1)));
	}

	/**
	 * Reads back a red 3 above cube 9's value and checks the mark still lands on cube 9's face.
	 */
	@Test
	public void aPickColourReadAFewStepsAboveItsValueMarksItsOwnFace() throws Exception {
		start(0, 0);
		int f = 0;
		while (!cubes().get(9).isEnabled(f)) f++;
		game.findViewById(IdResources.button_flag).performClick();
		aim(9, f);
		pixel[0] += 3; // red 147 for cube 9's 144
		touch(MotionEvent.ACTION_DOWN, 160, 240);
		renderer.onDrawFrame(gl);
		touch(MotionEvent.ACTION_UP, 160, 240);
		renderer.onDrawFrame(gl);
		assertTrue(cubes().get(9).isMarked(f));
	}

	/**
	 * Pausing stops the clock and shows the resume button, resuming the activity leaves it
	 * stopped, and only the button restarts it with startTime moved on by at least the 120 ms
	 * spent paused.
	 */
	@Test
	public void leavingPausesAndResumeLeavesThePauseOutOfTheClock() throws Exception {
		start(0, 0);
		tap(1, cubes().get(1).isEnabled(1) ? 1 : 2);
		long started = GameControl.startTime;

		controller.pause();
		assertFalse(GameControl.running);
		assertEquals(View.VISIBLE, GameControl.resumeButton.getVisibility());
		Thread.sleep(120);
		controller.resume();
		assertFalse(GameControl.running);

		GameControl.resumeButton.performClick();
		assertTrue(GameControl.running);
		assertTrue(GameControl.startTime - started >= 120);
		assertEquals(View.GONE, GameControl.pausePanel.getVisibility());
	}
}
