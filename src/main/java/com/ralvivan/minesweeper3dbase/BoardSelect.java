package com.ralvivan.minesweeper3dbase;

import android.analytics.Analytics;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralvivan.minesweeper3dbase.board.BoardShapes;
import com.ralvivan.minesweeper3dbase.common.AdActivity;

/**
 * Shows one button per board shape; a choice opens DifficultySelect for that board.
 */
public class BoardSelect extends AdActivity {

	/** Board names in BoardShapes order, used in the tracked page names. */
	static final String[] boardNames = BoardShapes.shapeNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.board);

		// Button ids and listeners in BoardShapes order: entry i selects board i.
		int[] ids = { IdResources.button_box, IdResources.button_pyramid, IdResources.button_almost2d,
				IdResources.button_room, IdResources.button_cross, IdResources.button_peaks,
				IdResources.button_drillbox, IdResources.button_holes, IdResources.button_stairs,
				IdResources.button_diamond, IdResources.button_pluses, IdResources.button_honeyhive };
		View.OnClickListener[] listeners = { new BoardSelectClickListener(this),
				new BoardSelectOption1Listener(this), new BoardSelectOption2Listener(this),
				new BoardSelectOption3Listener(this), new BoardSelectOption4Listener(this),
				new BoardSelectOption5Listener(this), new BoardSelectOption6Listener(this),
				new BoardSelectOption7Listener(this), new BoardSelectOption8Listener(this),
				new BoardSelectOption9Listener(this), new BoardSelectOption10Listener(this),
				new BoardSelectOption11Listener(this) };

		for (int i = 0; i < ids.length; i++) {
			Button button = findViewById(ids[i]);
			button.setText(BoardShapes.shapeNames[i]);
			button.setBackgroundResource(BoardShapes.buttonIcons[i]);
			button.setOnClickListener(listeners[i]);
		}
	}

	/**
	 * Opens the difficulty choice for board n.
	 */
	void selectBoard(int n) {
		DifficultySelect.boardType = n;
		Intent intent = new Intent(this, DifficultySelect.class);
		intent.putExtra("level_type", n);
		startActivity(intent);

		Analytics.trackPageView("/BoardSelect/" + boardNames[n]);
	}
}
