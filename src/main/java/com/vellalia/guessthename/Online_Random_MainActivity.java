package com.vellalia.guessthename;

import android.content.Intent;

/**
 * The letter board of an online random pair: the Persian board whose letters are kept in "Prefs"
 * under the Persian letter itself (the keys Online_Random_All_Result clears). On "you" the player
 * picks a letter, which Online_Random_Word_Save sends; on "random_turn" the opponent picks and
 * Online_Random_Word_Recieve waits for it.
 */
public class Online_Random_MainActivity extends MainActivity {

	@Override
	protected String stateKey(int k) {
		// Board state is keyed by the letter itself, so these keys must stay the ones
		// Online_Random_All_Result clears.
		return LETTERS[k];
	}

	@Override
	protected String otherTurn() {
		return "random_turn";
	}

	@Override
	protected void onOtherTurn() {
		// The music is stopped before this screen finishes, so it does not keep playing over the
		// next one.
		player.stop();
		startActivity(new Intent(this, Online_Random_Word_Recieve.class));
		finish();
	}

	@Override
	protected void onLetterPicked(int k) {
		Intent i = new Intent(this, Online_Random_Word_Save.class);
		i.putExtra("type", LETTERS[k]);
		// Unlike the other exits, this one leaves the board running underneath.
		startActivity(i);
	}

	@Override
	protected void onAllDone() {
		player.stop();
		startActivity(new Intent(this, Online_Random_Timer.class));
		finish();
	}
}
