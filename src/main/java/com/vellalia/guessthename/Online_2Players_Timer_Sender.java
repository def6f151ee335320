/*
 * Runs the countdown shown before the sending player's result screen. After an initial bubble and
 * pop in onCreate, one Handler carries the whole sequence, each step posted at an offset from
 * onCreate: the digits 3, 2 and 1 each second, the explosion at 4000 ms, and at 5500 ms a whip
 * sound and the move to Online_2Players_Result_Sender. onDestroy removes whatever is still
 * pending. Back does not leave; it shows an exit dialog while the countdown continues.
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

public class Online_2Players_Timer_Sender extends Activity {

    //Animation
    ExplosionField explosionField ;

    //Music
    MediaPlayer player;

    //Dialog
    Dialog dialog;
    /**
     * Bound to the UI thread's looper because it is created in onCreate, which is why the
     * runnables can set text and start animations directly.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_timer);

        //Animation
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
        // Use custom animation interpolator to achieve the bubble effect
        Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
        animation.setInterpolator(interpolator);
        ImageView imgView = (ImageView) findViewById(R.id.imageView);
        final TextView textView_timer = (TextView) findViewById(R.id.textView);
        textView_timer.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/Comic_Kings_OK.otf"));
        // The first bubble plays on the view's initial text; the digits replace that text from
        // 1000 ms on.
        textView_timer.setAnimation(animation);

        //Music
        MediaPlayer.create(Online_2Players_Timer_Sender.this, R.raw.newpop).start();


        // Countdown: 3, 2, 1, explosion, then the result screen
        handler = new Handler();
        // All five posts share this Handler and are queued together, so their delays are offsets
        // from now: 3 at 1 s, 2 at 2 s, 1 at 3 s, explosion at 4 s, result at 5.5 s.
        handler.postDelayed(new Runnable() {
            public void run() {
                textView_timer.setText("3");
                //Animation
                Animation animation = AnimationUtils.loadAnimation(Online_2Players_Timer_Sender.this, R.anim.animation_bubble);
                // Use custom animation interpolator to achieve the bubble effect
                Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
                animation.setInterpolator(interpolator);
                textView_timer.setAnimation(animation);
                //Music
                MediaPlayer.create(Online_2Players_Timer_Sender.this, R.raw.newpop).start();
            }
        }, 1000);

        handler.postDelayed(new Runnable() {
            public void run() {
                textView_timer.setText("2");
                //Animation
                Animation animation = AnimationUtils.loadAnimation(Online_2Players_Timer_Sender.this, R.anim.animation_bubble);
                // Use custom animation interpolator to achieve the bubble effect
                Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
                animation.setInterpolator(interpolator);
                textView_timer.setAnimation(animation);
                //Music
                MediaPlayer.create(Online_2Players_Timer_Sender.this, R.raw.newpop).start();
            }
        }, 2000);


        handler.postDelayed(new Runnable() {
            public void run() {
                textView_timer.setText("1");
                //Animation
                Animation animation = AnimationUtils.loadAnimation(Online_2Players_Timer_Sender.this, R.anim.animation_bubble);
                // Use custom animation interpolator to achieve the bubble effect
                Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
                animation.setInterpolator(interpolator);
                // Setting a freshly loaded animation replaces the previous digit's one, so this
                // number bubbles from the start.
                textView_timer.setAnimation(animation);

                //Music
                MediaPlayer.create(Online_2Players_Timer_Sender.this, R.raw.newpop).start();
            }
        }, 3000);


        handler.postDelayed(new Runnable() {
            public void run() {
                //Music
                MediaPlayer.create(Online_2Players_Timer_Sender.this, R.raw.newpop).start();
                //animation
                explosionField =  ExplosionField.attach2Window(Online_2Players_Timer_Sender.this);
                // The explosion runs over this activity's window; the text view is its source.
                explosionField.explode(textView_timer);
            }
        }, 4000);


        // The 1500 ms gap after the explosion gives the effect and its sound time to finish before
        // the next screen opens.
        handler.postDelayed(new Runnable() {
            public void run() {
                //Music
                MediaPlayer.create(Online_2Players_Timer_Sender.this, R.raw.newwhip).start();
                Intent intent = new Intent (Online_2Players_Timer_Sender.this, Online_2Players_Result_Sender.class);
                startActivity(intent);
                // Finishing here means Back from the result screen skips this countdown.
                finish();
            }
        }, 5500);

    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks stops a countdown that has not yet reached 5500 ms from launching
        // the result screen after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //Music
        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
        // Each press creates a fresh dialog and overwrites the dialog field, which the click
        // listeners read when they run.
        openExitDialog();
    }

    //Custom Dialog - Exit
    public void openExitDialog(){

        dialog = new Dialog(Online_2Players_Timer_Sender.this);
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

                // finishAffinity closes this activity and the ones below it with the same
                // affinity.
                Online_2Players_Timer_Sender.this.finishAffinity();
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a cancel listener, cancel and dismiss end the dialog the same way.
                dialog.cancel();
            }
        });

        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Online_2Players_Timer_Sender.this.finishAffinity();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                // The ACTION_VIEW launch is started from this context after finishAffinity has
                // returned.
                startActivity(intent);

            }
        });


        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Online_2Players_Timer_Sender.this.finishAffinity();

                //Open View
                Intent intent = new Intent(Online_2Players_Timer_Sender.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });


    }


}
