/*
 * Timed screen in the four-player online flow. It animates a bubble image, plays a sound and after
 * ten seconds moves on to Online_4Players_Result_All. The move is posted on handler in onCreate
 * and removed in onDestroy. Back presses open an exit dialog instead of leaving.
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

public class Online_4Players_Equal extends Activity {

    /**
     * The exit dialog currently shown. Its listeners dismiss through this field.
     */
    Dialog dialog;
    /**
     * Started in onCreate and stopped when the timer moves on.
     */
    MediaPlayer player;
    /**
     * Kept as a field so onDestroy can remove the pending move.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_equal_score);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
        Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
        animation.setInterpolator(interpolator);
        ImageView img = (ImageView) findViewById(R.id.imageView);
        img.startAnimation(animation);

        TextView txt = findViewById(R.id.textView);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        txt.setTypeface(font);

        player = MediaPlayer.create(Online_4Players_Equal.this, R.raw.newwin_score);
        player.start();

        // After 10000 ms it opens the results screen, stops the sound, then finishes, so going
        // back does not return here.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startActivity(new Intent(Online_4Players_Equal.this, Online_4Players_Result_All.class));
                player.stop();
                finish();
            }
        }, 10000);


    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler. The delayed
        // start of the results screen therefore cannot fire once this activity is destroyed, for
        // example after finishAffinity from the exit dialog.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        MediaPlayer mp = MediaPlayer.create(getApplicationContext(),R.raw.newpop);
        mp.start();

        openExitDialog();
    }

    /**
     * Same exit dialog as the lobby. close and share only close it. no, rating and game call
     * finishAffinity, whose onDestroy also cancels the timer. After that, rating opens the store
     * page and game opens Other_Apps_English.
     */
    public void openExitDialog(){

        dialog = new Dialog(Online_4Players_Equal.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView yes,no,share,rating,game;
        ImageView close;

        yes = (TextView)dialog.findViewById(R.id.textView1);
        no = (TextView)dialog.findViewById(R.id.textView2);
        share = (TextView)dialog.findViewById(R.id.textView3);
        rating = (TextView)dialog.findViewById(R.id.textView4);
        game = (TextView)dialog.findViewById(R.id.textView5);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        yes.setTypeface(font);
        no.setTypeface(font);
        share.setTypeface(font);
        rating.setTypeface(font);
        game.setTypeface(font);

        close = dialog.findViewById(R.id.imageView_close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();


            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });

        game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();

                Intent intent =new Intent(Online_4Players_Equal.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });

    }
}
