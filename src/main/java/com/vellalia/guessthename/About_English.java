package com.vellalia.guessthename;

/**
 * The same about page, opened from the English board's options menu.
 */
public class About_English extends About {
}
