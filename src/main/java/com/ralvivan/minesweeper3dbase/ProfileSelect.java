package com.ralvivan.minesweeper3dbase;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralvivan.minesweeper3dbase.common.AdActivity;
import com.ralvivan.minesweeper3dbase.player.PlayerManager;

/**
 * Shows and edits the player's name, password and country. ProfileLoadTask loads the player,
 * ProfileUpdateTask sends the changes; both call refresh() when done.
 */
public class ProfileSelect extends AdActivity {

	//UI components
	EditText usernameField, passwordField;
	private Spinner countrySpinner;
	private TextView titleView;

	// Country chosen in the spinner (CountrySelectListener keeps them current)
	String countryName = "";
	int countryIndex = 0;

	// Entered values, read by ProfileUpdateTask
	String newUsername = "";
	String newPassword = "";

	// Stored player
	int playerId = 0;
	String playerPassword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.profile);

		titleView = findViewById(IdResources.title);
		usernameField = findViewById(IdResources.edit_username);
		passwordField = findViewById(IdResources.edit_password);

		countrySpinner = findViewById(IdResources.edit_country);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				ArrayResources.country_names, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		countrySpinner.setAdapter(adapter);
		countrySpinner.setOnItemSelectedListener(new CountrySelectListener(this));

		findViewById(IdResources.button_update).setOnClickListener(new ProfileUpdateClickListener(this));

		new ProfileLoadTask(this).execute();
	}

	/**
	 * Reloads the player from the database and shows it.
	 */
	void refresh() {
		PlayerManager.reset();
		playerId = PlayerManager.getPlayerID(getBaseContext());
		playerPassword = PlayerManager.getPlayerPassword(getBaseContext());
		countryIndex = PlayerManager.getPlayerCountryID(getBaseContext());
		countryName = getResources().getStringArray(ArrayResources.countries)[countryIndex];

		usernameField.setText(PlayerManager.getPlayerName(getBaseContext()));
		countrySpinner.setSelection(countryIndex);
		titleView.setText(getText(StringIds.profile_title) + " #" + playerId);
	}
}
