/*
 * Click handler that answers every click by calling selectBoard with index 0 on the board selector
 * it holds.
 */
package com.ralvivan.minesweeper3dbase;

import android.view.View;

class BoardSelectClickListener implements View.OnClickListener {
	final BoardSelect board;

	BoardSelectClickListener(BoardSelect board) {
		super();
		this.board = board;
	}

	@Override
	public void onClick(View v) {
		board.selectBoard(0);
	}
}
