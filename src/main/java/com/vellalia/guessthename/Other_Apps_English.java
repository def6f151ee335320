/*
 * Shows the other_apps_english layout, with no logic beyond inflating it.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.os.Bundle;

public class Other_Apps_English extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_apps_english);
    }
}
