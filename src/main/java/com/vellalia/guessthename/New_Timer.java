package com.vellalia.guessthename;

/**
 * Countdown before the final result of the offline game: Online_Random_Timer's 3, 2, 1, the
 * explosion and the whip, then Result_All.
 */
public class New_Timer extends Online_Random_Timer {

    @Override
    protected Class<?> next() {
        // Only the screen after the countdown differs from Online_Random_Timer.
        return Result_All.class;
    }
}
