/*
 * Saves the player's language as "selectLanguage" in the "Prefs" file, then moves on to the game
 * menu. Both buttons go through one method that differs only in the value it writes.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The player picks Persian or English. The choice is kept in "selectLanguage", which Choose reads
 * to open the offline game in that language.
 */
public class Language extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language);

        // One lalezar font is loaded from assets and shared by both buttons.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        Button persian = (Button) findViewById(R.id.buttonPersian);
        Button english = (Button) findViewById(R.id.buttonEnglish);
        persian.setTypeface(myFont);
        english.setTypeface(myFont);

        persian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select("persian");
            }
        });
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select("english");
            }
        });
    }

    /**
     * Writes the choice before starting Choose, because apply updates the in-memory preferences at
     * once. finish then drops this screen from the back stack, so back from Choose does not return
     * here.
     */
    private void select(String language) {
        SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
        editor.putString("selectLanguage", language);
        editor.apply();

        startActivity(new Intent(Language.this, Choose.class));
        finish();
    }
}
