package com.vellalia.guessthename;

/**
 * The round's scores in a 6-player room: the 4-player score screen over six seats (text1..text42),
 * adding up Prefs Result_sum_user1..Result_sum_user6; then this player's 6-player board, or at the
 * game's end this mode's timer.
 */
public class Online_6Players_Scores extends Online_4Players_Scores {

	@Override
	protected int seats() {
		return 6;
	}

	@Override
	protected Class<?> board(int s) {
		// Any seat number other than 1, 3, 4, 5 or 6 falls back to seat 2's board, so seat 2 needs
		// no case of its own.
		return s == 1 ? Online_6Players_MainActivity_User1_Admin.class
				: s == 3 ? Online_6Players_MainActivity_User3.class
				: s == 4 ? Online_6Players_MainActivity_User4.class
				: s == 5 ? Online_6Players_MainActivity_User5.class
				: s == 6 ? Online_6Players_MainActivity_User6.class : Online_6Players_MainActivity_User2.class;
	}

	@Override
	protected Class<?> timer() {
		return Online_6Players_Timer.class;
	}
}
