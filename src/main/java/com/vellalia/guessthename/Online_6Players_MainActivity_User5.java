package com.vellalia.guessthename;

/** The board of the 6-player room's seat 5: the same as seat 2's. */
public class Online_6Players_MainActivity_User5 extends Online_6Players_MainActivity_User2 {
}
