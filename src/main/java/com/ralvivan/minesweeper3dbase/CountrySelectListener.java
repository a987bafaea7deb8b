package com.ralvivan.minesweeper3dbase;

import android.view.View;
import android.widget.AdapterView;

class CountrySelectListener implements AdapterView.OnItemSelectedListener {
	final ProfileSelect profileSelect;

	CountrySelectListener(ProfileSelect profileSelect) {
		super();
		this.profileSelect = profileSelect;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		profileSelect.countryName = profileSelect.getBaseContext()
				.getResources().getStringArray(ArrayResources.countries)[pos];
		profileSelect.countryIndex = pos;
	}

	/**
	 * An empty selection changes nothing, so the last stored country and index stay in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
