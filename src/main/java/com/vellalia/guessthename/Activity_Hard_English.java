package com.vellalia.guessthename;

/** The English answer screen of level "sakht": Activity_Easy_English with a shorter round. */
public class Activity_Hard_English extends Activity_Easy_English {

    @Override
    protected long roundMillis() {
        // A round lasts 60 seconds, against 90 in Activity_Normal_English.
        return 60000;
    }
}
