/*
 * Shows the sending player's win screen with a bubbling image, styled text and win music, then
 * after 10000 ms opens Online_2Players_All_Result_Sender, stops the music and finishes. The exit
 * is kept as a field so that onPause can withdraw it and onResume can post it again, which makes
 * the wait count only time spent in the foreground since the last resume. Back opens an exit
 * dialog instead of leaving.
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

public class Online_2Players_Win_Sender extends Activity {

    //Music
    MediaPlayer player;

    //Dialog
    Dialog dialog;

    //Timer
    Handler handler;
    /**
     * Kept in a field so the same instance can be removed in onPause and reposted in onResume.
     */
    Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_online_win);

        //Animation
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
        // Use custom animation interpolator to achieve the bubble effect
        Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
        animation.setInterpolator(interpolator);
        ImageView imgView = (ImageView) findViewById(R.id.imageView);
        imgView.startAnimation(animation);

        TextView textView = (TextView) findViewById(R.id.textView);
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView.setTypeface(myFont);

        //Music
        player = MediaPlayer.create(Online_2Players_Win_Sender.this, R.raw.newwin_score);
        player.start();

        handler = new Handler();
        // Runs 10000 ms after the screen is shown; the callback is removed while the screen is
        // paused and posted again when it resumes.
        runnable = new Runnable() {
            public void run() {
                //Open View
                Intent intent = new Intent(Online_2Players_Win_Sender.this, Online_2Players_All_Result_Sender.class);
                startActivity(intent);
                // Stopping the player before finish keeps the win music from playing over the next
                // screen.
                player.stop();
                finish();
            }
        };
        // onResume runs right after onCreate and removes this post before posting again, so only
        // one exit is ever queued.
        handler.postDelayed(runnable, 10000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.removeCallbacks(runnable);
        // The wait restarts from zero on each resume: a screen paused at 7 s and resumed opens the
        // next screen 10 s after the resume, about 17 s in.
        handler.postDelayed(runnable, 10000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause runs before the activity is destroyed, so a screen closed early leaves no exit
        // queued; a dialog opened inside the activity does not pause it, so the timer keeps
        // running while the exit dialog is shown.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onBackPressed() {
        //Music
        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
        // Without a call to super, Back only plays the pop and opens a new dialog.
        openExitDialog();
    }

    //Custom Dialog - Exit
    public void openExitDialog(){

        dialog = new Dialog(Online_2Players_Win_Sender.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("\u062e\u0631\u0648\u062c");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(myFont);
        textView2.setTypeface(myFont);
        textView3.setTypeface(myFont);
        textView4.setTypeface(myFont);
        textView5.setTypeface(myFont);

        ImageView img_out = (ImageView) dialog.findViewById(R.id.imageView_close);
        img_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // finishAffinity closes this screen and those beneath it with the same affinity.
                Online_2Players_Win_Sender.this.finishAffinity();
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No cancel listener is set, so this matches dismiss.
                dialog.cancel();
            }
        });

        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Online_2Players_Win_Sender.this.finishAffinity();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);

            }
        });


        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Online_2Players_Win_Sender.this.finishAffinity();

                //Open View
                Intent intent = new Intent(Online_2Players_Win_Sender.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });


    }



}
