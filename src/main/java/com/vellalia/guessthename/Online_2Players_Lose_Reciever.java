/*
 * Shows the losing screen of a two-player online round. It animates the logo, sets the font and
 * plays a lose sound, then after 7 seconds moves to Online_2Players_All_Result_Reciever and
 * finishes. The handler holds that delayed hand-off, and onDestroy clears it, so leaving early
 * never starts the results screen. Back opens the same exit dialog as the waiting screen.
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

public class Online_2Players_Lose_Reciever extends Activity {

    MediaPlayer player;
    Dialog dialog;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_lose_score);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
        ImageView imageViewLogo = findViewById(R.id.imageView);
        // The interpolator from Animation_Bubble replaces the one defined in the animation
        // resource.
        animation.setInterpolator(new Animation_Bubble(0.2, 30));
        imageViewLogo.startAnimation(animation);

        TextView textView = findViewById(R.id.textView);
        Typeface montserratmedium = Typeface.createFromAsset(this.getAssets(),  "fonts/lalezar.ttf");
        textView.setTypeface(montserratmedium);

        player = MediaPlayer.create(this, R.raw.newlose);
        player.start();

        handler = new Handler();
        // After 7000 ms it starts the results screen, then stops the sound and finishes this one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Online_2Players_Lose_Reciever.this, Online_2Players_All_Result_Reciever.class);
                startActivity(intent);
                player.stop();
                finish();
            }
        },7000);

    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps the delayed hand-off from firing after this activity
        // is gone, for example after an exit through the dialog.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Plays a short sound and opens the exit dialog instead of going back.
        MediaPlayer media_pop = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        media_pop.start();
        openExitDialog();
    }

    public void openExitDialog() {
        // Rebuilt on every press. Unlike the waiting screen, none of its choices stops the lose
        // sound.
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
        Typeface montserratmedium = Typeface.createFromAsset(this.getAssets(),  "fonts/lalezar.ttf");

        textView1.setTypeface(montserratmedium);
        textView2.setTypeface(montserratmedium);
        textView3.setTypeface(montserratmedium);
        textView4.setTypeface(montserratmedium);
        textView5.setTypeface(montserratmedium);

        ImageView imageView_close = (ImageView)dialog.findViewById(R.id.imageView_close);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Finishes every activity in the task.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Finishes the task's activities, then opens the app's store listing through ACTION_VIEW.
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAffinity();
                Intent rateme = new Intent(Intent.ACTION_VIEW);
                rateme.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(rateme);
            }
        });
        // Finishes the task's activities, then opens Other_Apps_English.
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAffinity();
                Intent prof = new Intent(Online_2Players_Lose_Reciever.this, Other_Apps_English.class);
                startActivity(prof);
            }
        });
    }

}
