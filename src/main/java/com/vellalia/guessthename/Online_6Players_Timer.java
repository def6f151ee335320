/*
 * Runs a five-second countdown screen before the online result screen. onCreate posts five delayed
 * runnables on one Handler, spaced 1000 ms apart. The first four set the text to 3, 2, 1 and 0,
 * each with a fresh bubble animation and a pop sound. The fifth plays a whip sound, starts
 * Online_6Players_Result and finishes this activity. Back is intercepted to show an exit dialog,
 * and the countdown keeps running underneath it.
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

public class Online_6Players_Timer extends Activity {

    MediaPlayer player;

    /**
     * Holds the exit dialog most recently built by openExitDialog, so onDestroy can dismiss it if
     * it is still showing.
     */
    Dialog dialog;

    /**
     * The single Handler that every countdown step is posted to; keeping it in a field lets
     * onDestroy remove all steps at once.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_timer);

        final Animation anim_bubble = AnimationUtils.loadAnimation(this,R.anim.animation_bubble);
        anim_bubble.setInterpolator(new Animation_Bubble(0.2,30));

        ImageView img_clock = findViewById(R.id.imageView);

        final TextView textView = findViewById(R.id.textView);
        textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Comic_Kings_OK.otf"));
        textView.setAnimation(anim_bubble);

        // The returned MediaPlayer is not kept in a field; nothing else in the class refers to it.
        MediaPlayer.create(Online_6Players_Timer.this,R.raw.newpop).start();

        handler = new Handler();
        // Each delay counts from this point in onCreate, not from the previous step, so the steps
        // land at 1, 2, 3, 4 and 5 seconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                textView.setText("3");

                // A new Animation is loaded for each step instead of reusing the one from
                // onCreate, so each number starts its own bubble animation.
                Animation anim_bubble = AnimationUtils.loadAnimation(Online_6Players_Timer.this,R.anim.animation_bubble);
                anim_bubble.setInterpolator(new Animation_Bubble(0.2,30));
                textView.setAnimation(anim_bubble);

                MediaPlayer.create(Online_6Players_Timer.this,R.raw.newpop).start();

            }

        },1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                textView.setText("2");

                Animation anim_bubble = AnimationUtils.loadAnimation(Online_6Players_Timer.this,R.anim.animation_bubble);
                anim_bubble.setInterpolator(new Animation_Bubble(0.2,30));
                textView.setAnimation(anim_bubble);

                MediaPlayer.create(Online_6Players_Timer.this,R.raw.newpop).start();

            }

        },2000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                textView.setText("1");

                Animation anim_bubble = AnimationUtils.loadAnimation(Online_6Players_Timer.this,R.anim.animation_bubble);
                anim_bubble.setInterpolator(new Animation_Bubble(0.2,30));
                textView.setAnimation(anim_bubble);

                MediaPlayer.create(Online_6Players_Timer.this,R.raw.newpop).start();

            }

        },3000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                textView.setText("0");

                Animation anim_bubble = AnimationUtils.loadAnimation(Online_6Players_Timer.this,R.anim.animation_bubble);
                anim_bubble.setInterpolator(new Animation_Bubble(0.2,30));
                textView.setAnimation(anim_bubble);

                MediaPlayer.create(Online_6Players_Timer.this,R.raw.newpop).start();

            }

        },4000);
        // Last step at 5000 ms. finish() takes this screen off the back stack, so Back on the
        // result screen does not return to the countdown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                MediaPlayer.create(Online_6Players_Timer.this,R.raw.newwhip).start();

                startActivity(new Intent(Online_6Players_Timer.this,Online_6Players_Result.class));
                finish();

            }

        },5000);

    }


    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback and message on this Handler. Without it,
            // leaving through the exit dialog within five seconds would still let the last
            // runnable start the result screen.
            handler.removeCallbacksAndMessages(null);
        }
        if (dialog != null && dialog.isShowing()) {
            // Dismissing here keeps an open dialog from outliving its activity's window.
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // super is not called, so Back never closes this activity directly; only the dialog's
        // choices or the timer leave it.
        MediaPlayer.create(getApplicationContext(),R.raw.newpop).start();
        openExitDialog();
    }

    /**
     * Builds a new dialog on each call and replaces the field. textView1 only gets the font. The
     * close icon and textView3 just close the dialog, while textView2, textView4 and textView5
     * also call finishAffinity.
     */
    public void openExitDialog() {


        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1,textView2,textView3,textView4,textView5;

        textView1 = dialog.findViewById(R.id.textView1);
        textView2 = dialog.findViewById(R.id.textView2);
        textView3 = dialog.findViewById(R.id.textView3);
        textView4 = dialog.findViewById(R.id.textView4);
        textView5 = dialog.findViewById(R.id.textView5);

        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");

        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView4.setTypeface(typeface);
        textView5.setTypeface(typeface);

        ImageView imageView = dialog.findViewById(R.id.imageView_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        textView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // finishAffinity finishes this activity and those below it in the same task,
                // closing the app's visible screens.
                finishAffinity();

            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.cancel();
            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // After the task's activities are finished, the app's store page is opened with a
                // generic VIEW intent.
                finishAffinity();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);


            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Online_6Players_Timer.this, Other_Apps_English.class));

            }
        });

    }


}
