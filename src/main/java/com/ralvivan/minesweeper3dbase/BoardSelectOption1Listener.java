package com.ralvivan.minesweeper3dbase;

import android.view.View;

/**
OnClickListener which selects board option 1.
@file BoardSelectOption1Listener.java
*/
class BoardSelectOption1Listener implements View.OnClickListener {
	/**
	 * Activity that receives the selection; the listener holds no other state.
	 */
	final BoardSelect boardSelect;
	
	/**
	Constructor which initializes the listener.
	@param m_boardSelect the appertaining activity
	*/
	BoardSelectOption1Listener(BoardSelect m_boardSelect) {
		boardSelect = m_boardSelect;
	}
	
	/**
	Selects the board.
	@param v view invoking the listener
	*/
	@Override
	public void onClick(View v) {
		// Each option class passes a fixed number; this one always passes 1.
		boardSelect.selectBoard(1);
	}
}
