package com.vellalia.guessthename;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only shows the about layout, like Other_Apps_English.
 */
public class About extends Activity {
    /**
     * Nothing else to set up; About_English inherits this and shows the same layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
