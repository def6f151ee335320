package com.vellalia.guessthename;

/**
 * The board of a 6-player room's guest (seat 2, and the subclasses for seats 3 to 6): the 4-player
 * guest's board, which waits for the admin's letter in Online_4Players_Word_Recieve.
 */
public class Online_6Players_MainActivity_User2 extends Online_4Players_MainActivity_User2 {
}
