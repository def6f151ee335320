package com.vellalia.guessthename;

/**
 * The receiver's letter board: the sender's board with the turn read the other way round
 * (turn = "sender" means the friend picks) and the receiver's screens.
 */
public class Online_2Players_MainActivity_Reciever extends Online_2Players_MainActivity_Sender {

	@Override
	protected String myTurn() {
		// These values are swapped from the sender's: on "reciever" this board picks, and on
		// "sender" it waits. Both devices hold the same turn value.
		return "reciever";
	}

	@Override
	protected String otherTurn() {
		return "sender";
	}

	@Override
	protected Class<?> wordSave() {
		return Online_2Players_Word_Save_For_Reciever.class;
	}

	@Override
	protected Class<?> wordRecieve() {
		return Online_2Players_Word_Recieve_For_Reciever.class;
	}

	@Override
	protected Class<?> timer() {
		return Online_2Players_Timer_Reciever.class;
	}
}
