package com.vellalia.guessthename;

import android.content.Intent;

/**
 * The room admin's letter board in the online 4-player mode: the Persian board on which the admin
 * picks each round's letter for the room. Prefs "turn" stays "user1" (Word_Recieve polls that
 * seat's row for the letter); a picked letter is marked "done" and goes to Online_4Players_Word_Save.
 */
public class Online_4Players_MainActivity_User1_Admin extends MainActivity {

	@Override
	protected String myTurn() {
		return "user1";
	}

	@Override
	protected String otherTurn() {
		// Both turn values are "user1", so takeTurn always takes its first branch: the admin
		// picks, and "turn" stays "user1".
		return "user1";
	}

	@Override
	protected void onLetterPicked(int k) {
		// Marked "done" under the same key the board's stateKey reads, so the letter is hidden
		// next round.
		getSharedPreferences("Prefs", MODE_PRIVATE).edit().putString(KEYS[k], "done").apply();
		Intent intent = new Intent(getApplicationContext(), Online_4Players_Word_Save.class);
		intent.putExtra("type", LETTERS[k]);
		startActivity(intent);
	}

	/** All 32 letters are played: the game's end. */
	@Override
	protected void onAllDone() {
		player.stop();
		startActivity(new Intent(this, Online_4Players_Timer.class));
		finish();
	}
}
