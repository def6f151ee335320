/*
 * Runs the five-and-a-half-second countdown shown before the receiving player's result screen.
 * onCreate bubbles the timer text and plays a pop, then posts each later step to one Handler at a
 * fixed offset from that moment: the digits 3, 2 and 1 at 1000, 2000 and 3000 ms, an explosion of
 * the text at 4000 ms, and the switch to Online_2Players_Result_Reciever at 5500 ms. onDestroy
 * clears that Handler. Back opens an exit dialog instead of leaving, and the countdown keeps
 * running behind it.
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

public class Online_2Players_Timer_Reciever extends Activity {

    //Animation
    ExplosionField explosionField ;

    //Music
    MediaPlayer player;

    //Dialog
    Dialog dialog;
    /**
     * Created in onCreate on the UI thread, so every posted step runs there and may touch views;
     * onDestroy relies on onCreate having set it.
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
        textView_timer.setAnimation(animation);

        //Music
        MediaPlayer.create(Online_2Players_Timer_Reciever.this, R.raw.newpop).start();


        // Countdown: 3, 2, 1, explosion, then the result screen
        handler = new Handler();
        // Each delay is measured from this point in onCreate, not from the step before, so the
        // values are absolute times: 1000 shows 3, 2000 shows 2, and so on.
        handler.postDelayed(new Runnable() {
            public void run() {
                textView_timer.setText("3");
                //Animation
                Animation animation = AnimationUtils.loadAnimation(Online_2Players_Timer_Reciever.this, R.anim.animation_bubble);
                // Use custom animation interpolator to achieve the bubble effect
                Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
                animation.setInterpolator(interpolator);
                // A new Animation is loaded for each digit and set on the view, replacing the one
                // set earlier, so every number gets its own bubble.
                textView_timer.setAnimation(animation);
                //Music
                MediaPlayer.create(Online_2Players_Timer_Reciever.this, R.raw.newpop).start();
            }
        }, 1000);

        handler.postDelayed(new Runnable() {
            public void run() {
                textView_timer.setText("2");
                //Animation
                Animation animation = AnimationUtils.loadAnimation(Online_2Players_Timer_Reciever.this, R.anim.animation_bubble);
                // Use custom animation interpolator to achieve the bubble effect
                Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
                animation.setInterpolator(interpolator);
                textView_timer.setAnimation(animation);
                //Music
                MediaPlayer.create(Online_2Players_Timer_Reciever.this, R.raw.newpop).start();
            }
        }, 2000);


        handler.postDelayed(new Runnable() {
            public void run() {
                textView_timer.setText("1");
                //Animation
                Animation animation = AnimationUtils.loadAnimation(Online_2Players_Timer_Reciever.this, R.anim.animation_bubble);
                // Use custom animation interpolator to achieve the bubble effect
                Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
                animation.setInterpolator(interpolator);
                textView_timer.setAnimation(animation);

                //Music
                MediaPlayer.create(Online_2Players_Timer_Reciever.this, R.raw.newpop).start();
            }
        }, 3000);


        handler.postDelayed(new Runnable() {
            public void run() {
                //Music
                MediaPlayer.create(Online_2Players_Timer_Reciever.this, R.raw.newpop).start();
                //animation
                explosionField =  ExplosionField.attach2Window(Online_2Players_Timer_Reciever.this);
                // Attaching to this activity's window lets the effect draw over the whole screen
                // while it breaks up the timer text.
                explosionField.explode(textView_timer);
            }
        }, 4000);


        // Posted at 5500 ms, which leaves 1500 ms after the 4000 ms explosion before the screen
        // changes.
        handler.postDelayed(new Runnable() {
            public void run() {
                //Music
                MediaPlayer.create(Online_2Players_Timer_Reciever.this, R.raw.newwhip).start();
                Intent intent = new Intent (Online_2Players_Timer_Reciever.this, Online_2Players_Result_Reciever.class);
                startActivity(intent);
                // Finishing takes the countdown off the back stack, so leaving the result screen
                // does not replay it.
                finish();
            }
        }, 5500);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending step, so if the screen closes early, for example
        // through the exit dialog, no digit, explosion or result launch runs afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //Music
        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
        // super is not called, so Back never closes the screen itself; each press builds a new
        // dialog and stores it in the dialog field.
        openExitDialog();
    }

    //Custom Dialog - Exit
    public void openExitDialog(){

        dialog = new Dialog(Online_2Players_Timer_Reciever.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("\u062e\u0631\u0648\u062c");
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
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

                // Closes this activity and those beneath it in the task that share its affinity,
                // which leaves the app.
                Online_2Players_Timer_Reciever.this.finishAffinity();
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No cancel listener is set, so cancelling has the same effect as dismissing.
                dialog.cancel();
            }
        });

        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Online_2Players_Timer_Reciever.this.finishAffinity();

                // The view intent is handled by whichever installed app accepts the URI; it is
                // still started after finishAffinity returns.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);

            }
        });


        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Online_2Players_Timer_Reciever.this.finishAffinity();

                //Open View
                Intent intent = new Intent(Online_2Players_Timer_Reciever.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });


    }


}
