package com.vellalia.guessthename;

/** The board of the 6-player room's seat 4: the same as seat 2's. */
public class Online_6Players_MainActivity_User4 extends Online_6Players_MainActivity_User2 {
}
