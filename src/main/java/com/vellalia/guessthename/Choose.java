package com.vellalia.guessthename;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The game menu: one button per mode. Each mode writes what its first screen reads before it
 * opens: "turn" for the offline game, "choose" for the online modes (nothing that returns here
 * clears it, so it is written every time).
 */
public class Choose extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose);

        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        // All six mode buttons share the lalezar font.
        int[] buttons = {R.id.buttonOffline, R.id.buttonRandom, R.id.button2Players,
                R.id.button4Players, R.id.button6Players, R.id.button8Players};
        for (int id : buttons) {
            ((Button) findViewById(id)).setTypeface(myFont);
        }

        // Offline: the player picks first, in the language chosen in Language.
        findViewById(R.id.buttonOffline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
                prefs.edit().putString("turn", "you").apply();
                // Any value but "english", including no choice yet, opens the Persian game.
                boolean english = prefs.getString("selectLanguage", "").equals("english");
                startActivity(new Intent(Choose.this, english ? Resume_new_English.class : Resume_new.class));
            }
        });

        // Online: the name screen routes on "choose"; the 4-player rooms come after a rewarded ad.
        online(R.id.buttonRandom, "random", Online_Name_Enter.class);
        online(R.id.button2Players, "2_players", Online_Name_Enter.class);
        online(R.id.button4Players, "4_players", Online_4Players_Ad.class);
        online(R.id.button6Players, "6_players", Online_Name_Enter.class);
        online(R.id.button8Players, "8_players", Online_Name_Enter.class);
    }

    /**
     * Binds a mode button that saves its "choose" value and then opens the mode's first screen.
     * apply() updates the in-memory prefs at once, so that screen already reads the new value.
     */
    private void online(int button, final String choose, final Class<?> first) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences("Prefs", MODE_PRIVATE).edit().putString("choose", choose).apply();
                startActivity(new Intent(Choose.this, first));
            }
        });
    }
}
