/*
 * Shows the losing screen of an online random match: a bubble-style animation on the image, the
 * Farsi font on the text and a lose sound. After 7 seconds it moves on to Online_Random_All_Result
 * and finishes. onDestroy removes that delayed callback, so a screen that has already been left
 * cannot open the next one. The back button opens the same exit dialog layout, with options to
 * close the dialog, quit the app, open the store page or open Other_Apps_English.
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

public class Online_Random_Lose extends Activity
{
    MediaPlayer player;
    Dialog dialog;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_lose_score);

        Animation myanimation = AnimationUtils.loadAnimation(Online_Random_Lose.this, R.anim.animation_bubble);
        // The custom interpolator replaces the timing curve of the animation loaded from
        // animation_bubble.
        Animation_Bubble myinterpolator = new Animation_Bubble(0.2, 30.0);
        myanimation.setInterpolator(myinterpolator);

        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        imageView.startAnimation(myanimation);

        TextView textView = (TextView) findViewById(R.id.textView);
        // Loaded from the app's assets; the same font is also used in the exit dialog.
        Typeface fontfarsi = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView.setTypeface(fontfarsi);

        // Played once, without looping; stopped when the delayed transition runs.
        player = MediaPlayer.create(Online_Random_Lose.this, R.raw.newlose);
        player.start();

        // Created on the main thread, so the delayed Runnable may start an activity and touch the
        // player.
        handler = new Handler();

        // Runs once after 7000 ms. The callback is removed when this screen is destroyed.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Intent intent = new Intent(Online_Random_Lose.this, Online_Random_All_Result.class);
                startActivity(intent);
                // Stopped after the next screen has been requested; finish() then closes this
                // screen, which runs onDestroy.
                player.stop();
                finish();
            }
        }, 7000);
    }

    @Override
    protected void onDestroy()
    {
        // Removes the pending 7-second transition when this screen is left early, for example
        // through the exit dialog.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // A new MediaPlayer is created for each press, so repeated presses can overlap the sound.
        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();

        openExitDialog();
    }

    /**
     * Each call builds a new dialog and stores it in the dialog field. The click listeners dismiss
     * whichever dialog is held in that field when they run.
     */
    public void openExitDialog()
    {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);

        Typeface fontfarsi = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");

        textView1.setTypeface(fontfarsi);
        textView2.setTypeface(fontfarsi);
        textView3.setTypeface(fontfarsi);
        textView4.setTypeface(fontfarsi);
        textView5.setTypeface(fontfarsi);

        ImageView btnClose = (ImageView) dialog.findViewById(R.id.imageView_close);

        btnClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        textView2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                // Closes this activity and the activities below it in the same task; the pending
                // transition is removed in onDestroy.
                finishAffinity();
            }
        });

        textView3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.cancel();
            }
        });

        textView4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });

        textView5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Online_Random_Lose.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });
    }
}
