package com.vellalia.guessthename;

import android.content.Intent;

/**
 * The room admin's letter board in the online 6-player mode: the 4-player admin's board (the round
 * goes through the 4-player in-game screens, which know a room of six); the game's end opens this
 * mode's timer.
 */
public class Online_6Players_MainActivity_User1_Admin extends Online_4Players_MainActivity_User1_Admin {

	@Override
	protected void onAllDone() {
		// This is the same end as the 4-player admin's, except that the timer is the six-player
		// mode's.
		player.stop();
		startActivity(new Intent(this, Online_6Players_Timer.class));
		finish();
	}
}
