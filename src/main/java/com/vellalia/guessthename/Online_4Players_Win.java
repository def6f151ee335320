/*
 * Shows a win screen with a bouncing image, a custom font and a score sound, then after ten
 * seconds opens Online_4Players_Result_All and finishes itself. Pressing back plays a pop sound
 * and opens an exit dialog whose options close the dialog, close the app, open the store page or
 * open Other_Apps_English. The delayed switch is posted on the handler field, and onDestroy clears
 * that handler's queue so the switch cannot run after the screen is gone.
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

public class Online_4Players_Win extends Activity {

    /**
     * The current exit dialog; each click handler inside openExitDialog dismisses whatever dialog
     * this holds.
     */
    Dialog dialog;
    /**
     * Holds the ten-second switch to the results screen so onDestroy can cancel it.
     */
    Handler handler;

    /**
     * The win sound; stopped only when the delayed switch runs.
     */
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_online_win);

        Animation bubble = AnimationUtils.loadAnimation(Online_4Players_Win.this, R.anim.animation_bubble);
        Animation_Bubble interpolator = new Animation_Bubble(0.2,30);
        bubble.setInterpolator(interpolator);
        ImageView iv = findViewById(R.id.imageView);
        iv.startAnimation(bubble);

        TextView textViewWin = findViewById(R.id.textView);

        Typeface lalezar = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textViewWin.setTypeface(lalezar);

        player = MediaPlayer.create(Online_4Players_Win.this , R.raw.newwin_score);
        player.start();

        // 10000 ms after onCreate the results screen opens, the sound stops and this activity
        // finishes, so the result screen replaces it on the back stack.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Online_4Players_Win.this,Online_4Players_Result_All.class);
                startActivity(intent);
                player.stop();
                finish();
            }
        },10000);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed switch,
        // so it cannot start the results screen after a back-press exit.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // A new MediaPlayer is created for each back press.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(),R.raw.newpop);
        mp.start();

        openExitDialog();

    }

    public void openExitDialog()
    {
        // A new Dialog is built on every call, replacing the reference in the dialog field.
        dialog = new Dialog(Online_4Players_Win.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // textView1 only gets the font; textView2 exits, textView3 cancels, textView4 rates and
        // textView5 opens the other-apps screen.
        TextView textView4 = dialog.findViewById(R.id.textView1);
        TextView textView5 = dialog.findViewById(R.id.textView2);
        TextView textView6 = dialog.findViewById(R.id.textView3);
        TextView textView7 = dialog.findViewById(R.id.textView4);
        TextView textView8 = dialog.findViewById(R.id.textView5);
        Typeface lalezar = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView4.setTypeface(lalezar);
        textView5.setTypeface(lalezar);
        textView6.setTypeface(lalezar);
        textView7.setTypeface(lalezar);
        textView8.setTypeface(lalezar);

        ImageView imageView_close = dialog.findViewById(R.id.imageView_close);

        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //region Text View Khorooj / Rate

        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity.
                finishAffinity();

            }
        });

        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // cancel also fires a cancel listener, but none is set here, so this behaves like
                // dismiss.
                dialog.cancel();

            }
        });

        textView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                finishAffinity();

                // startActivity still runs after finishAffinity because finishing takes effect
                // after this click handler returns.
                Intent browserIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(browserIntent);

            }
        });

        //endregion

        //region Text View Apps

        textView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                finishAffinity();

                Intent i =new Intent(Online_4Players_Win.this,Other_Apps_English.class);
                startActivity(i);

            }
        });

        //endregion

    }

}
