/*
 * Opening screen that plays a start sound and, unless a button is pressed, moves on to Choose
 * after 3800 ms through a Runnable posted on a Handler. One button goes to Choose at once; the
 * other clears the saved language and opens Language. Both cancel the pending Runnable, stop the
 * sound and finish.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class Start extends Activity {

    /**
     * Kept as a field so the timed Runnable and both buttons can stop the start sound before
     * leaving.
     */
    MediaPlayer player;
    Dialog dialog;
    CountDownTimer timer1;
    /**
     * Created on the main thread, so goNext runs there and can start activities directly.
     */
    Handler handler;
    Runnable goNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_start);

        Typeface myFont = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");

        player = MediaPlayer.create(this, R.raw.newstart_sound);
        player.start();

        handler = new Handler();

        // After 3800 ms it moves on automatically unless a button has cleared the handler first.
        // It is cancelled in onStop and posted again in onRestart.
        goNext = new Runnable(){
            @Override
            public void run(){

                Intent myIntent = new Intent(Start.this, Choose.class);
                startActivity(myIntent);

                player.stop();

                finish();
            }
        };
        // Example: with no taps, Choose opens about 3.8 s after onCreate; if the screen is stopped
        // at 2 s and later restarted, onRestart posts a full 3800 ms again, not the remaining
        // 1800.
        handler.postDelayed(goNext, 3800);

        Button b1 = (Button) findViewById(R.id.button);
        b1.setTypeface(myFont);

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passing null removes every callback and message on this handler, including
                // goNext, so the timer cannot open a second Choose after this tap.
                handler.removeCallbacksAndMessages(null);

                Intent myIntent = new Intent(Start.this, Choose.class);
                startActivity(myIntent);

                // stop() is needed because the MediaPlayer keeps playing independently of the
                // activity, so the sound would otherwise go on after finish().
                player.stop();

                finish();
            }
        });

        Button b2 = (Button) findViewById(R.id.button2);
        b2.setTypeface(myFont);

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handler.removeCallbacksAndMessages(null);

                // Setting "selectLanguage" to "" clears the stored language choice before the
                // Language screen opens.
                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                // Only this one key is blanked; the game keys in "Prefs" are left as they are.
                editor.putString("selectLanguage", "");
                editor.apply();

                Intent myIntent = new Intent(Start.this, Language.class);
                startActivity(myIntent);

                player.stop();

                finish();
            }
        });

        Animation scale_up = AnimationUtils.loadAnimation(this,R.anim.scale_up);
        final Animation scale_down = AnimationUtils.loadAnimation(this,R.anim.scale_down);

        b1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    b1.startAnimation(scale_up);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    b1.startAnimation(scale_down);
                }
                // Returning false lets the button's click handling run as well, so the onClick
                // listeners above still fire.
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
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(goNext);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handler.postDelayed(goNext, 3800);
    }
}
