package com.ralvivan.minesweeper3dbase;

import android.content.DialogInterface;

/**
OnClickListener which finishes the activity.
@file RankingSelectDismissListener.java
*/
class RankingSelectDismissListener implements DialogInterface.OnClickListener {
	/**
	 * The activity finished by any button. It is held for the listener's whole lifetime.
	 */
	final RankingSelect rankingSelect;
	
	/**
	Constructor which initializes the listener.
	@param m_rankingSelect the appertaining activity
	*/
	RankingSelectDismissListener(RankingSelect m_rankingSelect) {
		rankingSelect = m_rankingSelect;
	}
	
	/**
	Closes the activity.
	@param dms interface invoking the listener
	@param which for this method irrelevant ID
	*/
	@Override
	public void onClick(DialogInterface dms, int which) {
		// Finishes whichever button was pressed, because which is ignored.
		rankingSelect.finish();
	}
}
