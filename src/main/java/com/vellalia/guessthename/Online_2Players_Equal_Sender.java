/*
 * Shows the equal-score screen: the image plays a bubble animation, a bubble sound plays, and
 * after 7 seconds the all-results screen opens and this activity finishes. The delayed step is
 * posted on a Handler kept in a field, so onDestroy can cancel it if the activity goes away first.
 * Pressing back plays a pop sound and opens an exit dialog whose options close the dialog, close
 * the app's task, open the store page or open the other-apps screen.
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

public class Online_2Players_Equal_Sender extends Activity {

    /**
     * Started in onCreate and stopped by the delayed step, so the sound ends when the screen hands
     * over.
     */
    MediaPlayer player;
    Dialog dialog;
    /**
     * Holds the single delayed navigation so onDestroy can remove it.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_equal_score);

        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
        // Replaces the interpolator from the XML resource, so the bubble timing comes from
        // Animation_Bubble and its two arguments.
        Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
        myAnim.setInterpolator(interpolator);
        ImageView imageView = findViewById(R.id.imageView);
        imageView.startAnimation(myAnim);

        TextView textView = findViewById(R.id.textView);
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");
        textView.setTypeface(typeface);

        player = MediaPlayer.create(this, R.raw.newbubble);
        player.start();
        handler = new Handler();
        // The 7000 ms delay is how long the equal-score screen stays up before moving on.
        handler.postDelayed(new Runnable(){

            public void run(){

                startActivity(new Intent(Online_2Players_Equal_Sender.this,Online_2Players_All_Result_Sender.class));
                player.stop();
                finish();
            }

        },7000);

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so an early exit (such as finishAffinity
        // from the dialog) does not open the results screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // This local player hides the field, so the bubble sound the delayed step stops is left
        // untouched.
        MediaPlayer player = MediaPlayer.create(getApplicationContext(),R.raw.newpop);
        player.start();
        openExitDialog();
    }

    /**
     * Each call builds a new Dialog and stores it in the field; the listeners dismiss whatever the
     * field holds when they run.
     */
    public void openExitDialog(){

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1 = dialog.findViewById(R.id.textView1);
        TextView textView2 = dialog.findViewById(R.id.textView2);
        TextView textView3 = dialog.findViewById(R.id.textView3);
        TextView textView4 = dialog.findViewById(R.id.textView4);
        TextView textView5 = dialog.findViewById(R.id.textView5);
        ImageView imageView_close = dialog.findViewById(R.id.imageView_close);

        Typeface typeface_lalezar = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");

        textView1.setTypeface(typeface_lalezar);
        textView2.setTypeface(typeface_lalezar);
        textView3.setTypeface(typeface_lalezar);
        textView4.setTypeface(typeface_lalezar);
        textView5.setTypeface(typeface_lalezar);

        //close----------
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        //exit------------
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finishAffinity finishes this activity and the ones below it in the same task.
                finishAffinity();

            }
        });

        //no--------------
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No cancel listener is set, so cancelling has the same visible effect as
                // dismissing.
                dialog.cancel();
            }
        });

        //rate ---------------
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                // The view intent is started after finishAffinity; the activity object still
                // exists at that point, so startActivity can run.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);

            }
        });

        //other apps----------------
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Online_2Players_Equal_Sender.this,Other_Apps_English.class));
            }
        });

    }
}
