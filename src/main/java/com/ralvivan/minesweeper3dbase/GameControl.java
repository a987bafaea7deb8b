package com.ralvivan.minesweeper3dbase;

import android.analytics.Analytics;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.texts.Texts;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvivan.minesweeper3dbase.board.Board;
import com.ralvivan.minesweeper3dbase.board.BoardShapes;
import com.ralvivan.minesweeper3dbase.common.AdActivity;
import com.ralvivan.minesweeper3dbase.common.AppMode;
import com.ralvivan.minesweeper3dbase.dialog.BaseDialog;
import com.ralvivan.minesweeper3dbase.level.BoardView;
import com.ralvivan.minesweeper3dbase.level.LevelBoard;
import com.ralvivan.minesweeper3dbase.level.LevelGen0;
import com.ralvivan.minesweeper3dbase.level.LevelGen1;
import com.ralvivan.minesweeper3dbase.level.LevelGen2;
import com.ralvivan.minesweeper3dbase.level.LevelGen3;
import com.ralvivan.minesweeper3dbase.level.LevelGen4;
import com.ralvivan.minesweeper3dbase.level.LevelGen5;
import com.ralvivan.minesweeper3dbase.level.LevelGen6;
import com.ralvivan.minesweeper3dbase.level.LevelGen7;
import com.ralvivan.minesweeper3dbase.level.LevelGen8;
import com.ralvivan.minesweeper3dbase.level.LevelGen9;

/**
Game activity: builds the chosen board, runs the clock and turns touches into picks for the renderer.
The state is static because the renderer, the view and the boards read it from their own threads.
@file GameControl.java
*/
public class GameControl extends AdActivity {

	/** Board being played **/
	public static Board board = null;
	/** 1 ready, 2 running, 3 lost on a mine, 4 every safe face open **/
	public static int gameState = 0;
	public static boolean running = false, finished = false, flagMode = false, rotateEnabled = false;
	public static long startTime = 0, elapsedTime = 0, pauseTime = 0, mineSeed = 0;
	/** Mines on the board, flags set, safe faces opened and safe faces in all **/
	public static int mineCount = 0, markedCount = 0, revealedCount = 0, targetCount = 0;
	public static boolean markSound = false, hideCubeBody = false, customGame = false;
	/** The pick colour holds the cube index as blue * 16 + red, which cellIndex reads back when set **/
	public static boolean zMajor = true;
	public static float cameraX = 0, cameraY = 0, cameraAngle = 0, cameraZ = ScreenView.cameraDistance;
	/** Requests to the renderer and the touch state that ScreenView records **/
	public static boolean pickRequested, markRequested, renderState, pickInitialized, redPickAvailable;
	public static boolean touchCancelled, touchLocked, touchStarted, touchUpdated, dragging;
	public static int touchAction;
	public static float touchX, touchY, pointerX, pointerY;
	public static GameControl touchHandler = null;
	/** Mode buttons and the pause controls **/
	public static Button pickButton, flagButton, rotateButton, resumeButton;
	public static View pausePanel;
	View pauseOverlay;
	private TextView timeView, mineView, statusView;

	int bestTime = -2, levelRecordsId = 0, boardShape = 0, difficulty = 0;
	final Handler handler = new GameMessageHandler(this);
	final Runnable refreshRunnable = new GameRefreshRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.game);

		boardShape = getIntent().getIntExtra("level_type", 0);
		difficulty = getIntent().getIntExtra("level_difficulty", 0);
		switch (boardShape) {
			case 1: board = new LevelGen1(this, boardShape, difficulty); break;
			case 2: board = new LevelGen2(this, boardShape, difficulty); break;
			case 3: board = new LevelGen3(this, boardShape, difficulty); break;
			case 4: board = new LevelGen4(this, boardShape, difficulty); break;
			case 5: board = new LevelGen5(this, boardShape, difficulty); break;
			case 6: board = new LevelGen6(this, boardShape, difficulty); break;
			case 7: board = new LevelGen7(this, boardShape, difficulty); break;
			case 8: board = new LevelGen8(this, boardShape, difficulty); break;
			case 9: board = new LevelGen9(this, boardShape, difficulty); break;
			case 10: board = new LevelBoard(this, boardShape, difficulty); break;
			case 11: board = new BoardView(this, boardShape, difficulty); break;
			default: board = new LevelGen0(this, boardShape, difficulty); break;
		}
		board.restartGame();
		mineCount = board.getMineCount();
		targetCount = board.getFlagCount();
		levelRecordsId = Board.levelRecordsId(boardShape, difficulty);

		gameState = 1;
		markedCount = 0;
		revealedCount = 0;
		startTime = elapsedTime = pauseTime = 0;
		finished = flagMode = false;
		pickInitialized = pickRequested = markRequested = touchCancelled = touchLocked = dragging = false;
		cameraZ = ScreenView.cameraDistance;
		GameRenderer.resetRotation();
		touchHandler = this;

		timeView = findViewById(IdResources.timer);
		mineView = findViewById(IdResources.flags);
		statusView = findViewById(IdResources.progress);
		pickButton = findViewById(IdResources.button_pick);
		pickButton.setOnClickListener(new FlagOffClickListener(this));
		flagButton = findViewById(IdResources.button_flag);
		flagButton.setOnClickListener(new FlagToggleClickListener(this));
		resumeButton = findViewById(IdResources.button_again);
		resumeButton.setOnClickListener(new ResumeClickListener(this));
		pausePanel = findViewById(IdResources.result);
		pauseOverlay = findViewById(IdResources.layout);

		setupViews(true);
		if (AppMode.isModeOne()) handler.sendEmptyMessage(1);

		Analytics.trackPageView("/Game/" + BoardShapes.shapeNames[boardShape] + "/" + BoardShapes.difficultyNames[difficulty]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// After a pause the clock waits for the resume button.
		if (pauseTime == 0 && !finished) startTimers();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (running) {
			running = false;
			pauseTime = System.currentTimeMillis();
			touchLocked = true;
			resumeButton.setVisibility(View.VISIBLE);
			pickButton.setVisibility(View.INVISIBLE);
			flagButton.setVisibility(View.INVISIBLE);
			pausePanel.setVisibility(View.VISIBLE);
			pauseOverlay.setBackgroundColor(Color.argb(160, 0, 0, 0));
		}
	}

	/**
	The clock stopped in onPause; a game started by play again may already run, so only its own
	touch handler is dropped.
	*/
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (touchHandler == this) touchHandler = null;
		releaseAds();
	}

	/**
	A press asks for a marked pick at the pointer; a drag cancels the pick.
	*/
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = super.dispatchTouchEvent(event);
		if (touchStarted) {
			touchStarted = false;
			requestPick(true);
		} else if (dragging) {
			touchCancelled = true;
			markRequested = false;
		}
		return handled;
	}

	/**
	A release asks for the pick that opens (or flags) the face; after a drag the renderer drops it.
	*/
	void onTouchUp() {
		requestPick(false);
	}

	private void requestPick(boolean mark) {
		touchX = pointerX;
		touchY = pointerY;
		markRequested = mark;
		pickRequested = true;
	}

	/**
	Leaves the paused time out of the clock and unlocks the touches.
	*/
	void hidePauseMenu() {
		if (pauseTime != 0 && gameState == 2) startTime += System.currentTimeMillis() - pauseTime;
		pauseTime = 0;
		touchLocked = false;
	}

	void startTimers() {
		if (running) return;
		running = true;
		new Thread(new GameTimerRunnable(this), "GameTimer").start();
	}

	static void updateTimeDisplay(GameControl g, long seconds, long tenths) {
		g.timeView.setText(g.getText(StringIds.status_time) + " " + seconds + "." + tenths);
	}

	/**
	Shows the share of safe faces opened; left as it is while paused.
	*/
	static void updateStatus(GameControl g, long pauseTime) {
		if (pauseTime != 0 || targetCount == 0) return;
		g.statusView.setText(g.getText(StringIds.status_progress) + " " + (revealedCount * 100 / targetCount) + "%");
	}

	static void updateMineDisplay(GameControl g, int mines) {
		g.mineView.setText(g.getText(StringIds.status_mines) + " " + (mines - markedCount));
	}

	/**
	Stops the clock and shows the outcome with the time: play again or back to the menu.
	*/
	static void endGame(final GameControl g, boolean showResult) {
		running = false;
		touchLocked = true;
		if (!showResult || g.isFinishing()) return;
		final Dialog dialog = new BaseDialog(g, false);
		dialog.setContentView(LayoutResources.dialog_result);
		((TextView) dialog.findViewById(IdResources.result1)).setText(gameState == 4 ? StringIds.result_success1 : StringIds.result_failure1);
		((TextView) dialog.findViewById(IdResources.score1)).setText(Texts.formatTime((int) elapsedTime) + " " + g.getText(StringIds.seconds));
		dialog.findViewById(IdResources.play_again).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				g.finish();
				g.startActivity(g.getIntent());
			}
		});
		dialog.findViewById(IdResources.back_menu).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				g.finish();
			}
		});
		dialog.show();
	}
}
