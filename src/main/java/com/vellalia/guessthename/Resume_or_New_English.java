/*
 * English-language screen for choosing between continuing the saved game and starting a new one.
 * onCreate plays an opening sound and attaches entry animations to the two choice buttons. Both
 * choices disable the buttons, open MainActivity_English and finish this screen, and the new-game
 * choice first blanks 34 keys in the shared "Prefs" store. The back button goes to
 * Resume_new_English, while the system back key is routed to backButtonHandler, which shows a
 * standard AlertDialog with exit, stay and rate choices.
 */
package com.vellalia.guessthename;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Resume_or_New_English extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Unlike Resume_or_New, no touch listeners are set, so the buttons get no press-in and
        // release animation; only the entry animations below run.
        setContentView(R.layout.new_resume_or_new_english);

        MediaPlayer player_1;
        player_1 = MediaPlayer.create(this, R.raw.newwhip);
        player_1.start();

        final Button b1, b2, buttonBack;

        b1 = (Button) findViewById(R.id.button1);
        b2 = (Button) findViewById(R.id.button2);
        buttonBack = (Button) findViewById(R.id.buttonBack);

        Typeface myFont = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");
        // The Typeface is read from assets and set on the back button alone.
        buttonBack.setTypeface(myFont);

        Animation animationLeftToRight = AnimationUtils.loadAnimation(this, R.anim.animation_lr_high);
        Animation animationRightToLeft = AnimationUtils.loadAnimation(this, R.anim.animation_rl_high);

        // setAnimation queues the animations to run when each button is first drawn, instead of
        // starting them at this line.
        b1.setAnimation(animationLeftToRight);
        b2.setAnimation(animationRightToLeft);

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MediaPlayer player_2;
                player_2 = MediaPlayer.create(Resume_or_New_English.this, R.raw.newpop);
                player_2.start();

                // Disabling both buttons first stops a second tap on either one from launching
                // another MainActivity_English before finish() takes effect.
                b1.setEnabled(false);

                b2.setEnabled(false);

                // Continuing leaves every key in "Prefs" as it is, so the next screen picks up the
                // saved values.
                startActivity(new Intent(Resume_or_New_English.this,MainActivity_English.class));

                // finish() drops this screen from the back stack, so going back from the game
                // screen skips it.
                finish();
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MediaPlayer player_3;
                player_3 = MediaPlayer.create(Resume_or_New_English.this, R.raw.newpop);
                player_3.start();

                b1.setEnabled(false);

                b2.setEnabled(false);

                // Each apply() updates memory synchronously, so MainActivity_English reads blank
                // values even if the disk write is still pending.
                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                // The same 34 keys as in Resume_or_New are set to an empty string, one edit() and
                // apply() per key; "selectLanguage" is not in the list, so the chosen language is
                // kept. Because the keys remain present, getString returns "" for them, not the
                // caller's default.
                editor.putString("alef", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("be", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("pe", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("te", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("se", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("jim", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("che", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("he", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("khe", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("dal", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("zal", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("re", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("ze", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("jhe", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("sin", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("shin", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("sad", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("zad", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("ta", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("za", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("eyn", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("gheyn", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("fe", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("ghaf", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("kaf", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("gaf", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("lam", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("mim", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("noon", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("vav", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("hee", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("ye", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("Result_sum", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("Result_sum_random", "");
                editor.apply();

                // After clearing, the new game opens the same MainActivity_English as the continue
                // button; only the blanked keys differ.
                startActivity(new Intent(Resume_or_New_English.this,MainActivity_English.class));

                finish();
            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts Resume_new_English directly and finishes, bypassing onBackPressed, so the
                // exit prompt does not appear for this button.
                startActivity(new Intent(Resume_or_New_English.this,Resume_new_English.class));

                finish();
            }
        });

    }

    /**
     * super.onBackPressed() is not called, so the back key never closes this screen by itself; it
     * only opens the exit prompt. No sound is played here, unlike Resume_or_New.
     */
    public void onBackPressed() {

        backButtonHandler();

    }

    public void backButtonHandler() {
        // A new builder and dialog are made on every back press. The title, icon and message use
        // fixed English text here rather than string resources, matching this screen's language.
        AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
        alertBox.setTitle("Exit");
        alertBox.setIcon(R.drawable.ic_launcher);
        alertBox.setMessage("Are you sure you want to exit?!");
        // Yes calls finishAffinity(), which finishes this activity and the ones below it in the
        // task that share its affinity, ending the game's screens.
        alertBox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {

                finishAffinity();

            }
        });

        // No, the neutral button, cancels the dialog and leaves this screen open.
        alertBox.setNeutralButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
            });
        // Rate us uses the negative slot, so the platform places it on screen by that role, not by
        // the order of these calls.
        alertBox.setNegativeButton("Rate us", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                finishAffinity();

                // The activities are finished first; then ACTION_VIEW hands the app's store-page
                // URL to whichever installed app handles it.
                Intent myIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(myIntent1);

            }
                });

        // show() builds the AlertDialog from the builder and displays it in one call.
        alertBox.show();
    }
}
