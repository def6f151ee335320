/*
 * Shows the receiving player's win screen: a bubbling image, styled text and the win music from
 * the player field. A single delayed post leaves for Online_2Players_All_Result_Reciever after
 * 10000 ms, stopping the music and finishing, and onDestroy removes that post if the screen closes
 * first. Back opens an exit dialog whose choices close the task, cancel, or close it and open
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

public class Online_2Players_Win_Reciever extends Activity {

    //Music
    MediaPlayer player;

    //Dialog
    Dialog dialog;
    /**
     * Shared by onCreate, which posts the timed exit, and onDestroy, which removes it.
     */
    Handler handler;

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
        // startAnimation plays the bubble straight away on the image.
        imgView.startAnimation(animation);

        TextView textView = (TextView) findViewById(R.id.textView);
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView.setTypeface(myFont);

        //Music
        player = MediaPlayer.create(Online_2Players_Win_Reciever.this, R.raw.newwin_score);
        // The player field is kept so the timed exit can stop the music before the next screen
        // takes over.
        player.start();

        handler = new Handler();
        // Fires 10000 ms after onCreate, even while the exit dialog is open; it is removed when the
        // screen is destroyed.
        handler.postDelayed(new Runnable() {
            public void run() {
                //Open View
                Intent intent = new Intent(Online_2Players_Win_Reciever.this, Online_2Players_All_Result_Reciever.class);
                startActivity(intent);
                // Stopping after startActivity still happens before this screen finishes, so the
                // win music does not carry on into the next screen.
                player.stop();
                finish();
            }
        }, 10000);
    }

    @Override
    protected void onDestroy() {
        // With the null token every pending post is dropped, so closing the screen within the
        // 10000 ms means no later launch of the all-results screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //Music
        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
        // Back is swallowed here: super is not called, and the dialog decides whether the app
        // closes.
        openExitDialog();
    }

    //Custom Dialog - Exit
    public void openExitDialog(){

        dialog = new Dialog(Online_2Players_Win_Reciever.this);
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

                // Ends this activity and those below it that share its affinity.
                Online_2Players_Win_Reciever.this.finishAffinity();
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No cancel listener exists, so this ends the dialog just as dismiss would.
                dialog.cancel();
            }
        });

        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Online_2Players_Win_Reciever.this.finishAffinity();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                // Whichever app handles ACTION_VIEW for this URI opens it; the launch follows
                // finishAffinity.
                startActivity(intent);

            }
        });


        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Online_2Players_Win_Reciever.this.finishAffinity();

                //Open View
                Intent intent = new Intent(Online_2Players_Win_Reciever.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });


    }



}
