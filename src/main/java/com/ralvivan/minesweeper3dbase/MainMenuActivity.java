/*
 * Main menu screen that wires seven buttons to their click listeners and shows or hides the
 * premium and buy buttons by app mode. onCreate sets the layout, tracks the page, calls
 * setupViews, starts the player updater and then wires the buttons. onResume reapplies the premium
 * and buy visibility each time the screen returns. onDestroy releases ads and drops every button
 * reference.
 */
package com.ralvivan.minesweeper3dbase;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.ralvivan.minesweeper3dbase.common.AppMode;
import com.ralvivan.minesweeper3dbase.common.GameActivity;

public class MainMenuActivity extends GameActivity {

	//UI components
	private Button playButton, premiumButton;
	/**
	 * These fields are assigned only by setupButtons and reset by clearViews; the behaviour lives
	 * in the listeners attached to them.
	 */
	private ImageButton helpButton, settingsButton, profileButton;
	private ImageButton rankingButton, buyButton;
	
	/**
	 * Each lookup needs the layout set in onCreate. An id missing from that layout would make
	 * findViewById return null, and the following setOnClickListener call would throw.
	 */
	private void setupButtons() {
		//UI components
		playButton = findViewById(IdResources.button_play);
		playButton.setOnClickListener(new PlayClickListener(this));
		premiumButton = findViewById(IdResources.button_premium);
		premiumButton.setOnClickListener(new PremiumMarketClickListener(this));
		buyButton = findViewById(IdResources.button_buy);
		buyButton.setOnClickListener(new PremiumStoreClickListener(this));
		helpButton = findViewById(IdResources.button_help);
		helpButton.setOnClickListener(new HelpClickListener(this));
		profileButton = findViewById(IdResources.button_profile);
		profileButton.setOnClickListener(new ProfileClickListener(this));
		settingsButton = findViewById(IdResources.button_settings);
		settingsButton.setOnClickListener(new SettingsClickListener(this));
		rankingButton = findViewById(IdResources.button_ranking);
		rankingButton.setOnClickListener(new RankingClickListener(this));
	}	
	
	/**
	 * Drops every button reference once the activity is destroyed, so these fields no longer reach
	 * its views, then requests a garbage collection.
	 */
	private void clearViews() {
		//UI components
		playButton = null;
		helpButton = null;
		premiumButton = null;
		settingsButton = null;
		profileButton = null;
		rankingButton = null;
		buyButton = null;

		System.gc();
	}
		
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.main);
                
        //track display         
        android.analytics.Analytics.trackPageView("/Minesweeper3D"); 
        
        // setupViews runs before setupButtons, and both need the layout set on the line
        // above.
        setupViews(false);
        
        // start the record upload thread once for the whole app
        com.ralvivan.minesweeper3dbase.player.PlayerUpdater.start(getApplicationContext(), false);
        
        setupButtons();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();

        // Ads are released before the button references are cleared.
        releaseAds();
        clearViews();
    }
    
    //this method is called after onCreate during application start
    @Override
    protected void onResume() {
        super.onResume();
        
        // The premium and buy buttons are shown only when AppMode.isModeOne() is true. This runs
        // on every resume, so the current mode is applied each time the menu comes back.
        if(premiumButton!=null && !AppMode.isModeOne()) premiumButton.setVisibility(View.GONE);
        else premiumButton.setVisibility(View.VISIBLE);
        if(buyButton!=null && !AppMode.isModeOne()) buyButton.setVisibility(View.GONE);
        else buyButton.setVisibility(View.VISIBLE);
    }
    
}
