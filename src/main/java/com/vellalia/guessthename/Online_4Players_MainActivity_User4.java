package com.vellalia.guessthename;

/** The board of the room's seat 4: the same as seat 2's. */
public class Online_4Players_MainActivity_User4 extends Online_4Players_MainActivity_User2 {
}
