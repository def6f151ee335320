/*
 * Shows the losing screen of a four-player online round: a bubble-animated image, a title in an
 * asset font, and a sound that starts at once. A Handler posts a Runnable that, after 10 seconds,
 * opens Online_4Players_Result_All, stops the sound and finishes this screen. onDestroy clears
 * that Handler's queue so the jump cannot fire once the screen is gone. Pressing back plays a pop
 * sound and opens an exit dialog. Its buttons close the dialog, close the app's task, or leave for
 * another screen.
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

public class Online_4Players_Lose extends Activity {

    /**
     * Exit dialog kept in a field so each click listener inside openExitDialog dismisses or
     * cancels whichever dialog the field holds at click time.
     */
    Dialog dialog;
    /**
     * Sound started in onCreate and held here so the delayed Runnable can stop it when moving on
     * to the results screen.
     */
    MediaPlayer player;
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_lose_score);

        Animation animation_bubble = AnimationUtils.loadAnimation(Online_4Players_Lose.this, R.anim.animation_bubble);
        Animation_Bubble interpolator = new Animation_Bubble(0.2,30);
        // setInterpolator replaces any interpolator from the animation resource, so
        // Animation_Bubble alone sets the timing curve of the image's animation.
        animation_bubble.setInterpolator(interpolator);
        ImageView img = (ImageView) findViewById(R.id.imageView);
        img.startAnimation(animation_bubble);

        TextView title = (TextView) findViewById(R.id.textView);
        Typeface title_font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        title.setTypeface(title_font);

        player = MediaPlayer.create(Online_4Players_Lose.this, R.raw.newwin_score);
        player.start();


//      go to the results screen after 10 seconds
        handler = new Handler();
        // The no-argument Handler binds to the main thread's looper in onCreate, so the Runnable
        // runs on the UI thread where startActivity and finish belong; 10000 ms is the 10-second
        // wait.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(Online_4Players_Lose.this,Online_4Players_Result_All.class));
                player.stop();
                finish();

            }
        }, 10000);

    }


    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message of this Handler, including the
        // timed jump, so a screen closed early, for example through the exit dialog, does not
        // still open the results screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // A new MediaPlayer is created from the application context on each back press and played
        // before the dialog appears.
        MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mediaPlayer.start();
        openExitDialog();

    }

    /**
     * Builds and shows a fresh Dialog on each call and replaces the dialog field with it, then
     * wires the dialog_exit views.
     */
    public void openExitDialog() {

//      Custom dialog
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // A transparent window background lets the shape drawn by the dialog_exit layout show
        // without the default window background behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

//      view initialization
        final TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        final TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        final TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        final TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        final TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);
        ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_close);

//      fonts
        Typeface lalezar = Typeface.createFromAsset(Online_4Players_Lose.this.getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(lalezar);
        textView2.setTypeface(lalezar);
        textView3.setTypeface(lalezar);
        textView4.setTypeface(lalezar);
        textView5.setTypeface(lalezar);

//      close dialog
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

//      close app
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // finishAffinity finishes this activity and the ones below it in the current task
                // that share its affinity.
                finishAffinity();

            }
        });

//      stay to page
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();

            }
        });

//      rate
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();
                // The view intent is started after finishAffinity, from the finishing activity,
                // and is handled by whatever app resolves ACTION_VIEW for the fixed address.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);

            }
        });

//      OtherApps
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();
                Intent otherapps = new Intent(Online_4Players_Lose.this, Other_Apps_English.class);
                startActivity(otherapps);

            }
        });

    }

}
