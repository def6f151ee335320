/*
 * Shows a win screen for ten seconds, then moves on to Online_Random_All_Result. onCreate starts a
 * bubble animation on the image, sets the text font and plays the win sound through the player
 * field. It then posts one delayed step on the handler, which opens the next screen, stops that
 * sound and finishes. onDestroy clears the handler, and the back key plays a pop and opens the
 * exit dialog instead of leaving.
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

public class Online_Random_Win extends Activity {
    /**
     * Kept as a field so the delayed step can stop the win sound on leaving; a sound shorter than
     * 10000 ms has already ended by then.
     */
    MediaPlayer player;
    Dialog dialog;
    /**
     * Holds the single 10000 ms step, so onDestroy can drop it.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_online_win);

        Animation bubbleAnimation = AnimationUtils.loadAnimation(this,R.anim.animation_bubble);
        Animation_Bubble bubbleInterpolator = new Animation_Bubble(0.2,30);
        bubbleAnimation.setInterpolator(bubbleInterpolator);

        ImageView circleImageView=(ImageView)findViewById(R.id.imageView);
        // startAnimation runs the bubble at once, unlike setAnimation, which waits for the view's
        // next draw.
        circleImageView.startAnimation(bubbleAnimation);

        TextView textView=(TextView)findViewById(R.id.textView);
        Typeface typeface_hina= Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");
        textView.setTypeface(typeface_hina);
        // create already prepares the player, so start can follow straight away.
        player = MediaPlayer.create(this, R.raw.newwin_score);
        player.start();

        handler = new Handler();
        // After 10000 ms the next screen opens, unless the screen is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(Online_Random_Win.this, Online_Random_All_Result.class);
                startActivity(i);
                player.stop();
                finish();
            }
        },10000);
    }

    @Override
    protected void onDestroy() {
        // Leaving through the dialog's finishAffinity also lands here, so the timed step never
        // fires; a recreated activity replays the sound and starts a fresh 10000 ms wait.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves this screen directly: it plays a pop and shows the dialog, while the
        // 10000 ms step keeps running.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mp.start();
        openExitDialog();
    }
    public void openExitDialog() {
        // Replaced on each call; the listeners read this field when clicked, so they act on the
        // latest dialog.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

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

        // The close image and textView3 only close the dialog, so the 10000 ms step still opens
        // the next screen.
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
                // finishAffinity leads to onDestroy, which clears the handler, so
                // Online_Random_All_Result is not opened.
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
                // The finish is only scheduled, so the store page can still be started from this
                // activity through ACTION_VIEW.
                finishAffinity();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);
            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Activities are finished first, then Other_Apps_English is started.
                finishAffinity();
                Intent a = new Intent(Online_Random_Win.this, Other_Apps_English.class);
                startActivity(a);
            }
        });
    }
}
