package com.vellalia.guessthename;

/** The English answer screen of level "motevaset": Activity_Easy_English with a shorter round. */
public class Activity_Normal_English extends Activity_Easy_English {

    @Override
    protected long roundMillis() {
        // A round lasts 90 seconds; Activity_Hard_English gives 60.
        return 90000;
    }
}
