package com.vellalia.guessthename;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The level picker of the Persian game, before Resume_or_New: it writes Prefs "level", which the
 * board reads, and opens Resume_or_New. Only the levels with a Persian answer screen are offered.
 * Back returns to Choose. Resume_new_English extends it.
 */
public class Resume_new extends Activity {

    /** The level of each level button, in button order. */
    static final String[] LEVELS = {"asan", "motevaset", "sakht"};

    protected int layout() {
        return R.layout.new_resume_new;
    }

    protected int[] levelButtons() {
        // Only two ids are given, so only asan and motevaset are offered here. sakht is reached
        // only when a subclass returns a third id.
        return new int[]{R.id.button1, R.id.button2};
    }

    protected Class<?> next() {
        return Resume_or_New.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        // The player is not kept, so nothing here stops or releases it.
        MediaPlayer.create(this, R.raw.newwhip).start();

        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        int[] buttons = levelButtons();
        // Button i sets LEVELS[i], so levelButtons must return at most three ids or LEVELS[i]
        // throws.
        for (int i = 0; i < buttons.length; i++) {
            // The level is copied into a final local so each listener keeps its own level, not the
            // loop's last one.
            final String level = LEVELS[i];
            Button b = (Button) findViewById(buttons[i]);
            b.setTypeface(myFont);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaPlayer.create(Resume_new.this, R.raw.newpop).start();
                    SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                    editor.putString("level", level);
                    editor.apply();
                    // apply() updates the in-memory prefs at once, so the next screen already
                    // reads the new level.
                    startActivity(new Intent(Resume_new.this, next()));
                    finish();
                }
            });
        }
        Button buttonBack = (Button) findViewById(R.id.buttonBack);
        buttonBack.setTypeface(myFont);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Resume_new.this, Choose.class));
                finish();
            }
        });
    }
}
