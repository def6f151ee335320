package com.vellalia.guessthename;

import android.content.Intent;


/**
 * The sender's letter board of a 2-player game: the random mode's board with the sender's screens.
 * Both devices set Prefs turn = "sender" before the invite; on this board that means the player
 * picks (Online_2Players_Word_Save_For_Sender), on "reciever" the friend picks
 * (Online_2Players_Word_Recieve_For_Sender). Each round flips it, on both devices.
 */
public class Online_2Players_MainActivity_Sender extends Online_Random_MainActivity {

	@Override
	protected String myTurn() {
		return "sender";
	}

	@Override
	protected String otherTurn() {
		return "reciever";
	}

	protected Class<?> wordSave() {
		return Online_2Players_Word_Save_For_Sender.class;
	}

	protected Class<?> wordRecieve() {
		return Online_2Players_Word_Recieve_For_Sender.class;
	}

	protected Class<?> timer() {
		return Online_2Players_Timer_Sender.class;
	}

	@Override
	protected void onOtherTurn() {
		player.stop();
		// The friend picks, so this board closes and Word_Recieve waits for the friend's letter.
		// takeTurn has already flipped "turn".
		startActivity(new Intent(this, wordRecieve()));
		finish();
	}

	@Override
	protected void onLetterPicked(int k) {
		Intent i = new Intent(this, wordSave());
		// The online screens get the Persian letter itself, not its Prefs key.
		i.putExtra("type", LETTERS[k]);
		startActivity(i);
	}

	/** The end of the game: the own row's online = "finish", which the friend's Word_Recieve_For_X waits for. */
	@Override
	protected void onAllDone() {
		// finish is sent before leaving, so the friend's Word_Recieve can end its wait.
		Online_Random_Scores.sendFinish(this);
		player.stop();
		startActivity(new Intent(this, timer()));
		finish();
	}
}
