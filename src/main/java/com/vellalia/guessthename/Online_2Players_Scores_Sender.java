package com.vellalia.guessthename;

/**
 * The sender's round scores: the random mode's score screen (scoring, running totals, the
 * friend's online = "finish" at the end) with the sender's board as the next round and
 * Online_2Players_Timer_Sender as the end of the game.
 */
public class Online_2Players_Scores_Sender extends Online_Random_Scores {

	@Override
	protected Class<?> nextRound() {
		return Online_2Players_MainActivity_Sender.class;
	}

	@Override
	protected Class<?> endOfGame() {
		// endOfGame sends the finish as a side effect before naming the timer, so call it only
		// once, at the game's end.
		sendFinish();
		return Online_2Players_Timer_Sender.class;
	}
}
