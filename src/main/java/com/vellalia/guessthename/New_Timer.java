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
import android.widget.TextView;

import tyrantgit.explosionfield.ExplosionField;

/**
 * Countdown before the final result of the offline game, twin of Online_Random_Timer: 3, 2, 1 at
 * one-second steps, the label explodes, then Result_All.
 */
public class New_Timer extends Activity {
    ExplosionField explosionField;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_timer);

        final TextView textView = (TextView) findViewById(R.id.textView);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Comic_Kings_OK.otf"));
        bubble(textView);
        MediaPlayer.create(New_Timer.this, R.raw.newpop).start();

        Handler handlerTimer = new Handler();
        for (int i = 1; i <= 3; i++) {
            final String digit = String.valueOf(4 - i);
            handlerTimer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textView.setText(digit);
                    bubble(textView);
                    MediaPlayer.create(New_Timer.this, R.raw.newpop).start();
                }
            }, 1000 * i);
        }
        handlerTimer.postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaPlayer.create(New_Timer.this, R.raw.newpop).start();
                explosionField = ExplosionField.attach2Window(New_Timer.this);
                explosionField.explode(textView);
            }
        }, 4000);
        handlerTimer.postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaPlayer.create(New_Timer.this, R.raw.newwhip).start();
                startActivity(new Intent(New_Timer.this, Result_All.class));
                finish();
            }
        }, 5500);
    }

    /** A fresh bubble animation for each step: a finished one does not replay. */
    private void bubble(TextView textView) {
        Animation bubbleAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
        bubbleAnimation.setInterpolator(new Animation_Bubble(0.2, 30));
        textView.setAnimation(bubbleAnimation);
    }

    @Override
    public void onBackPressed() {
        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
        openExitDialog();
    }

    public void openExitDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        int[] texts = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5};
        for (int id : texts) {
            ((TextView) dialog.findViewById(id)).setTypeface(typeface);
        }
        dialog.findViewById(R.id.imageView_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.textView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
            }
        });
        dialog.findViewById(R.id.textView3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.textView4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);
            }
        });
        dialog.findViewById(R.id.textView5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(New_Timer.this, Other_Apps_English.class));
            }
        });
    }
}
