package com.vellalia.guessthename;

/** The receiver's round scores: the sender's with the receiver's board and timer. */
public class Online_2Players_Scores_Reciever extends Online_2Players_Scores_Sender {

	@Override
	protected Class<?> nextRound() {
		return Online_2Players_MainActivity_Reciever.class;
	}

	@Override
	protected Class<?> endOfGame() {
		// Marks the game finished for the friend before naming the receiver's timer.
		sendFinish();
		return Online_2Players_Timer_Reciever.class;
	}
}
