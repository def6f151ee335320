/*
 * Runs a five-and-a-half-second countdown, then replaces itself with the screen returned by
 * next(). onCreate shows the text view with a bubble animation and a pop sound. It then posts
 * timed steps on two main-thread Handlers: at 1000, 2000 and 3000 ms the text becomes "3", "2" and
 * "1", each with a fresh bubble and pop. At 4000 ms the text view explodes, and at 5500 ms the
 * newwhip sound plays and the next screen starts. onDestroy clears both handlers; the back key
 * opens an exit dialog instead of leaving, and the countdown keeps running beneath it.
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

import tyrantgit.explosionfield.ExplosionField;

public class Online_Random_Timer extends Activity{
    /**
     * Null until the 4000 ms step attaches it to this activity's window.
     */
    ExplosionField explosionField;
    MediaPlayer player;
    Dialog dialog;
    /**
     * Holds the four steps at 1000 to 4000 ms, kept as a field so onDestroy can drop any that have
     * not yet run.
     */
    Handler handlerTimer;
    /**
     * Holds only the 5500 ms step that leaves the screen; onDestroy clears it the same way as the
     * countdown steps.
     */
    Handler handler_game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_timer);

        Animation bubbleAnimation = AnimationUtils.loadAnimation(this,R.anim.animation_bubble);
        // Every bubble on this screen builds Animation_Bubble with these same two arguments, so
        // all steps animate alike.
        Animation_Bubble bubbleInterpolator = new Animation_Bubble(0.2,30);
        bubbleAnimation.setInterpolator(bubbleInterpolator);

        ImageView imageView=(ImageView)findViewById(R.id.imageView);

        final TextView textView=(TextView)findViewById(R.id.textView);
        Typeface typeface_comic= Typeface.createFromAsset(getAssets(),"fonts/Comic_Kings_OK.otf");
        textView.setTypeface(typeface_comic);
        // Attached with setAnimation rather than started, so it plays when the view next draws.
        textView.setAnimation(bubbleAnimation);

        // A new MediaPlayer is created for every sound and released once it finishes playing.
        playSound(R.raw.newpop);

        handlerTimer = new Handler();

        handlerTimer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each delay counts from onCreate, not from the previous step, so the steps land
                // 1000 ms apart: 1000, 2000, 3000, 4000, then 5500.
                textView.setText("3");
                // A new Animation is loaded for each digit, so each one plays from its start
                // instead of reusing the one attached in onCreate.
                Animation bubbleAnimation = AnimationUtils.loadAnimation(Online_Random_Timer.this,R.anim.animation_bubble);
                Animation_Bubble bubbleInterpolator = new Animation_Bubble(0.2,30);
                bubbleAnimation.setInterpolator(bubbleInterpolator);
                textView.setAnimation(bubbleAnimation);
                playSound(R.raw.newpop);
            }
        },1000);

        handlerTimer.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setText("2");
                Animation bubbleAnimation = AnimationUtils.loadAnimation(Online_Random_Timer.this,R.anim.animation_bubble);
                Animation_Bubble bubbleInterpolator = new Animation_Bubble(0.2,30);
                bubbleAnimation.setInterpolator(bubbleInterpolator);
                textView.setAnimation(bubbleAnimation);
                playSound(R.raw.newpop);
            }
        },2000);

        handlerTimer.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setText("1");
                Animation bubbleAnimation = AnimationUtils.loadAnimation(Online_Random_Timer.this,R.anim.animation_bubble);
                Animation_Bubble bubbleInterpolator = new Animation_Bubble(0.2,30);
                bubbleAnimation.setInterpolator(bubbleInterpolator);
                textView.setAnimation(bubbleAnimation);
                playSound(R.raw.newpop);
            }
        },3000);

        handlerTimer.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound(R.raw.newpop);
                explosionField = ExplosionField.attach2Window(Online_Random_Timer.this);
                // The view still showing "1" explodes at 4000 ms, leaving 1500 ms for the effect
                // before the 5500 ms step changes screens.
                explosionField.explode(textView);
            }
        },4000);

        handler_game = new Handler();

        handler_game.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound(R.raw.newwhip);
                // The destination comes from next(), so a subclass can change it without touching
                // the timing.
                startActivity(new Intent(Online_Random_Timer.this,next()));
                // All posted runnables are removed in onDestroy, so leaving early does not start
                // Online_Random_Result.
                finish();
            }
        },5500);

    }

    /** The screen after the countdown. */
    protected Class<?> next() {
        // Read only when the 5500 ms step fires, so an override is consulted once per countdown.
        return Online_Random_Result.class;
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable, so nothing changes text, explodes or starts
        // a screen after the activity is gone; a recreated activity restarts the countdown from 0
        // ms in onCreate.
        handlerTimer.removeCallbacksAndMessages(null);
        handler_game.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void playSound(int resId) {
        // resId must name a raw audio resource that MediaPlayer.create can prepare; create returns
        // null otherwise, and the next call would then throw.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), resId);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                // Because each call has its own player, sounds from overlapping steps play side by
                // side and each frees itself when done.
                m.release();
            }
        });
        mp.start();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never leaves directly; it only plays a pop
        // and shows the dialog while the posted steps keep running.
        playSound(R.raw.newpop);
        openExitDialog();
    }
    public void openExitDialog() {
        // The field is replaced on each call, and every listener below reads the field when
        // clicked, so they act on the most recently opened dialog.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // textView1 only receives the font; the other four text views and the close image get
        // click handlers.
        TextView textView1 = (TextView)dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView)dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView)dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView)dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView)dialog.findViewById(R.id.textView5);
        ImageView imageView=(ImageView)dialog.findViewById(R.id.imageView_close);

        Typeface typeface= Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");
        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView4.setTypeface(typeface);
        textView5.setTypeface(typeface);

        // The close image and textView3 only close the dialog, so the pending steps still run and
        // the next screen opens at 5500 ms; with no cancel listener set, cancel and dismiss act
        // the same here.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity; onDestroy then clears the handlers, so the countdown never
                // reaches the next screen.
                finishAffinity();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                // finishAffinity only schedules the finish, so this activity can still start the
                // store page right after, through whatever app handles ACTION_VIEW for that URI.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);
            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                // As with textView4, the activities are finished first, then Other_Apps_English is
                // started.
                Intent a = new Intent(Online_Random_Timer.this, Other_Apps_English.class);
                startActivity(a);
            }
        });
    }

}
