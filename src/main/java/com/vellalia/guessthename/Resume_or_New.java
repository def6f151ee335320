/*
 * Screen where the player picks between continuing a saved game and starting over before
 * MainActivity opens. onCreate plays an opening sound, attaches entry animations to the two choice
 * buttons, and wires press animations and click handlers. Both choices disable the buttons, start
 * MainActivity and finish this screen, but the new-game path first blanks 34 keys in the "Prefs"
 * store. The back button returns to Resume_new, while the system back key plays a sound and shows
 * a custom exit dialog built by openExitDialog, whose listeners share the dialog field.
 */
package com.vellalia.guessthename;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Resume_or_New extends AppCompatActivity {

    /**
     * Loaded once in onCreate and shared by both choice buttons' touch listeners, so both buttons
     * run the same press-in and release animations.
     */
    Animation scale_up,scale_down;
    /**
     * Holds the exit dialog built by the latest openExitDialog call; the dialog's listeners
     * dismiss or cancel through this field, and each back press replaces it with a new instance.
     */
    Dialog dialog;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_resume_or_new);

        MediaPlayer player_1;
        // MediaPlayer.create returns an already prepared player, so start() can follow at once;
        // the sound plays once as the screen opens.
        player_1 = MediaPlayer.create(this, R.raw.newwhip);
        player_1.start();

        final Button b1, b2, buttonBack;

        b1 = (Button) findViewById(R.id.button1);
        b2 = (Button) findViewById(R.id.button2);
        buttonBack = (Button) findViewById(R.id.buttonBack);

        Typeface myFont = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");
        // Only the back button gets the asset font; the two choice buttons keep whatever font the
        // layout gives them.
        buttonBack.setTypeface(myFont);

        scale_up = AnimationUtils.loadAnimation(this,R.anim.scale_up);
        scale_down = AnimationUtils.loadAnimation(this,R.anim.scale_down);

        Animation animationLeftToRight = AnimationUtils.loadAnimation(this, R.anim.animation_lr_high);
        Animation animationRightToLeft = AnimationUtils.loadAnimation(this, R.anim.animation_rl_high);

        // setAnimation attaches the entry animations so they run when the buttons are first drawn,
        // rather than starting them at this call.
        b1.setAnimation(animationLeftToRight);
        b2.setAnimation(animationRightToLeft);

        // Starts scale_up when the finger goes down and scale_down when it lifts; other actions,
        // such as a move, leave the current animation alone.
        b1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    b1.startAnimation(scale_up);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    b1.startAnimation(scale_down);
                }
                // Returning false leaves the event unconsumed, so the button's own click handling
                // still runs and the onClick listener below fires on release.
                return false;
            }
        });

        b2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    b2.startAnimation(scale_up);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    b2.startAnimation(scale_down);
                }
                return false;
            }
        });

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MediaPlayer player_2;
                player_2 = MediaPlayer.create(Resume_or_New.this, R.raw.newpop);
                player_2.start();

                // Both buttons are disabled before navigating, so a quick second tap on either
                // choice cannot start another MainActivity before finish() takes effect.
                b1.setEnabled(false);

                b2.setEnabled(false);

                // The resume path leaves "Prefs" untouched, so MainActivity finds the values saved
                // by the previous session.
                startActivity(new Intent(Resume_or_New.this,MainActivity.class));

                // finish() removes this screen from the back stack, so going back from
                // MainActivity does not land here again.
                finish();
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MediaPlayer player_3;
                player_3 = MediaPlayer.create(Resume_or_New.this, R.raw.newpop);
                player_3.start();

                b1.setEnabled(false);

                b2.setEnabled(false);

                // Each key gets its own editor and its own apply(). apply() updates the in-memory
                // copy at once and writes to disk in the background, so the values are already
                // blank when MainActivity reads "Prefs". Any progress key
                // added to the game must also be blanked here, and in Resume_or_New_English, or it
                // will carry over into a new game.
                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                // Keys are set to an empty string rather than removed, so contains() still returns
                // true for them and getString returns "" instead of the caller's default. The same
                // "Prefs" file also holds "selectLanguage", which this list does not touch, so the
                // language choice survives a new game.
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
                // Besides the 32 keys above, the two result keys are blanked too, giving 34
                // separate edit-and-apply pairs on the same cached preferences instance.
                editor.putString("Result_sum", "");
                editor.apply();
                editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("Result_sum_random", "");
                editor.apply();

                // Same destination as the resume button; the only difference between the two paths
                // is the clearing done above.
                startActivity(new Intent(Resume_or_New.this,MainActivity.class));

                finish();

            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts Resume_new directly and finishes this screen; it does not go through
                // onBackPressed, so no exit dialog appears for this button.
                startActivity(new Intent(Resume_or_New.this,Resume_new.class));

                finish();
            }
        });

    }

    /**
     * super.onBackPressed() is never called, so the back key no longer closes this activity; it
     * plays a sound and offers the exit dialog instead.
     */
    public void onBackPressed() {

        MediaPlayer playerBack1;
        playerBack1 = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        playerBack1.start();

        openExitDialog();

    }

    public void openExitDialog() {
        // A fresh Dialog is built and inflated from dialog_exit on every call, then stored in the
        // dialog field for the listeners below.
        dialog = new Dialog(this);

        dialog.setContentView(R.layout.dialog_exit);

        dialog.setTitle("خروج");

        // The transparent window background removes the default dialog frame, so only what the
        // dialog_exit layout draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        ImageView imageView_close;
        // Views are looked up on the dialog, not the activity, because they live in the
        // dialog_exit layout set above.
        imageView_close = dialog.findViewById(R.id.imageView_close);

        TextView textView_ok;
        textView_ok = dialog.findViewById(R.id.textView2);

        TextView textView_cancel;
        textView_cancel = dialog.findViewById(R.id.textView3);

        TextView textView_rate_us;
        textView_rate_us = dialog.findViewById(R.id.textView4);

        TextView textView5;
        textView5 = dialog.findViewById(R.id.textView5);

        TextView textView1;
        textView1 = dialog.findViewById(R.id.textView1);

        // The font is loaded again here and applied to the five text views; the close image needs
        // none.
        Typeface myFont = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");

        textView1.setTypeface(myFont);

        textView_ok.setTypeface(myFont);

        textView_cancel.setTypeface(myFont);

        textView_rate_us.setTypeface(myFont);

        textView5.setTypeface(myFont);

        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only dismisses the dialog and leaves the activity running.
                dialog.dismiss();
            }
        });

        textView_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // finishAffinity() finishes this activity and every activity below it in the task
                // with the same affinity, closing the game's screens rather than only this one.
                finishAffinity();
            }
        });

        textView_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // cancel() closes the dialog like dismiss(); with no cancel listener set here, the
                // two have the same effect.
                dialog.cancel();

            }
        });

        textView_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                // The game's screens are finished first, and the store page for this app is then
                // opened with ACTION_VIEW, letting the system pick an app to handle the URL.
                finishAffinity();

                Intent myIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(myIntent1);

            }
        });

        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                finishAffinity();

                // Like the rate option, this finishes the task's activities, then opens
                // Other_Apps_English.
                startActivity(new Intent(Resume_or_New.this,Other_Apps_English.class));

            }
        });


    }
}
