package com.vellalia.guessthename;

import android.content.Intent;

/**
 * The board of a room's guest (seats 2 to 4, and the subclasses for the other seats): the admin
 * picks the letters, so the board stays locked, Prefs "turn" stays as the waiting room set it, and
 * the guest goes on to Online_4Players_Word_Recieve to wait for the admin's letter.
 */
public class Online_4Players_MainActivity_User2 extends MainActivity {

	@Override
	protected void takeTurn(String turn) {
		// The turn is ignored: the board locks and the guest leaves at once, with no toast and no
		// write to "turn".
		setBoardEnabled(false);
		onOtherTurn();
	}

	@Override
	protected void onOtherTurn() {
		player.stop();
		startActivity(new Intent(this, Online_4Players_Word_Recieve.class));
		finish();
	}
}
