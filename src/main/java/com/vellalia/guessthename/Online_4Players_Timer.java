/*
 * Shows a short countdown and then moves on to the result screen. onCreate posts five delayed
 * runnables on one handler. At 1, 2, 3 and 4 seconds the text shows 3, 2, 1 and 0, each with a
 * fresh bubble animation and a pop sound. At 5 seconds a different sound plays and
 * Online_4Players_Result starts while this activity finishes. onDestroy clears the handler so no
 * pending step runs afterwards, and the back button opens an exit dialog instead of leaving.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class Online_4Players_Timer extends Activity {
    Dialog dialog;
    MediaPlayer player;
    /**
     * Created in onCreate and cleared in onDestroy, which relies on onCreate having run first.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_timer);

        // Animation_Bubble with the arguments 0.2 and 30 replaces the default interpolator; every
        // countdown step repeats the same pair.
        Animation animation_bubble = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
        Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
        animation_bubble.setInterpolator(interpolator);
        final TextView textView;
        ImageView imageView;
        imageView = findViewById(R.id.imageView);
        textView = findViewById(R.id.textView);

        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/Comic_Kings_OK.otf");
        textView.setTypeface(typeface1);
        // This first animation plays on the text from the layout, one second before the first
        // digit appears.
        textView.setAnimation(animation_bubble);

        MediaPlayer mediaPlayer = MediaPlayer.create(Online_4Players_Timer.this, R.raw.newpop);
        mediaPlayer.start();


        // Countdown 3, 2, 1, 0, then open the result screen
        handler = new Handler();
        // All delays count from this moment rather than from the previous step, so the steps land
        // one second apart: 1000, 2000, 3000 and 4000 ms, then 5000 ms for the hand-off.
        handler.postDelayed(new Runnable() {
            public void run() {
                textView.setText("3");
                // Each step loads and attaches its own animation so the bubble effect restarts
                // with the new digit.
                Animation animation_bubble = AnimationUtils.loadAnimation(Online_4Players_Timer.this, R.anim.animation_bubble);
                Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
                animation_bubble.setInterpolator(interpolator);
                textView.setAnimation(animation_bubble);
                // Each sound comes from its own MediaPlayer created through MediaPlayer.create.
                MediaPlayer mediaPlayer = MediaPlayer.create(Online_4Players_Timer.this, R.raw.newpop);
                mediaPlayer.start();

            }
        }, 1000);

        handler.postDelayed(new Runnable() {
            public void run() {
                textView.setText("2");
                Animation animation_bubble = AnimationUtils.loadAnimation(Online_4Players_Timer.this, R.anim.animation_bubble);
                Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
                animation_bubble.setInterpolator(interpolator);
                textView.setAnimation(animation_bubble);
                MediaPlayer mediaPlayer = MediaPlayer.create(Online_4Players_Timer.this, R.raw.newpop);
                mediaPlayer.start();

            }
        }, 2000);

        handler.postDelayed(new Runnable() {
            public void run() {
                textView.setText("1");
                Animation animation_bubble = AnimationUtils.loadAnimation(Online_4Players_Timer.this, R.anim.animation_bubble);
                Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
                animation_bubble.setInterpolator(interpolator);
                textView.setAnimation(animation_bubble);
                MediaPlayer mediaPlayer = MediaPlayer.create(Online_4Players_Timer.this, R.raw.newpop);
                mediaPlayer.start();

            }
        }, 3000);

        handler.postDelayed(new Runnable() {
            public void run() {
                textView.setText("0");
                Animation animation_bubble = AnimationUtils.loadAnimation(Online_4Players_Timer.this, R.anim.animation_bubble);
                Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
                animation_bubble.setInterpolator(interpolator);
                textView.setAnimation(animation_bubble);
                MediaPlayer mediaPlayer = MediaPlayer.create(Online_4Players_Timer.this, R.raw.newpop);
                mediaPlayer.start();

            }
        }, 4000);


        handler.postDelayed(new Runnable() {
            public void run() {

                // A different sound marks the hand-off to the result screen.
                MediaPlayer mediaPlayer = MediaPlayer.create(Online_4Players_Timer.this, R.raw.newwhip);
                mediaPlayer.start();
                startActivity(new Intent(Online_4Players_Timer.this , Online_4Players_Result.class));
                // Finishing removes the timer from the back stack, so back from the result screen
                // does not return to the countdown.
                finish();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Drops any countdown step still pending, so leaving early does not start the result
        // screen from a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Back plays a sound and opens the exit dialog instead of leaving the screen.
        MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mediaPlayer.start();
        openExitDialog();

    }

    /**
     * Builds a new exit dialog on each call. The close image and textView3 only close it, and
     * textView2, textView4 and textView5 each call finishAffinity; textView4 then opens the store
     * listing and textView5 opens Other_Apps_English.
     */
    public void openExitDialog(){
        dialog = new Dialog(Online_4Players_Timer.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1, textView2, textView3, textView4, textView5;
        textView1 = (TextView) dialog.findViewById(R.id.textView1);
        textView2 = (TextView) dialog.findViewById(R.id.textView2);
        textView3 = (TextView) dialog.findViewById(R.id.textView3);
        textView4 = (TextView) dialog.findViewById(R.id.textView4);
        textView5 = (TextView) dialog.findViewById(R.id.textView5);

        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(typeface1);
        textView2.setTypeface(typeface1);
        textView3.setTypeface(typeface1);
        textView4.setTypeface(typeface1);
        textView5.setTypeface(typeface1);


        ImageView imageView_close = (ImageView)dialog.findViewById(R.id.imageView_close);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

            } });
        textView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();

            } });
        textView3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // cancel also fires a cancel listener if one is set; none is set on this dialog,
                // so it behaves like dismiss.
                dialog.cancel();

            } });
        textView4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
                // finishAffinity runs before the view intent is started, and the intent still
                // launches because finishing takes effect only after this handler returns.
                finishAffinity();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);

            } });
        textView5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();
                Intent intent4 = new Intent(Online_4Players_Timer.this, Other_Apps_English.class);
                startActivity(intent4);

            } });



    }




}
