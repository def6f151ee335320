package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Activity_Easy extends Activity {

    CountDownTimer countDownTimer;
    CountDownTimer timer2;

    Dialog dialog;

    MediaPlayer player;

    @Override
    public void onBackPressed() {
        // Each back press creates a new MediaPlayer that is started and never released.
        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
        openExitDialog();

    }

    public void openExitDialog() {

        // A new Dialog is built on every call and replaces the field, so the listeners below
        // always dismiss the newest one.
        dialog = new Dialog(Activity_Easy.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView exittext = (TextView) dialog.findViewById(R.id.textView1);
        TextView exit = (TextView) dialog.findViewById(R.id.textView2);
        TextView cancelexit = (TextView) dialog.findViewById(R.id.textView3);
        TextView rateexit = (TextView) dialog.findViewById(R.id.textView4);
        TextView moreappsexit = (TextView) dialog.findViewById(R.id.textView5);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        exittext.setTypeface(typeface);
        exit.setTypeface(typeface);
        cancelexit.setTypeface(typeface);
        rateexit.setTypeface(typeface);
        moreappsexit.setTypeface(typeface);

        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView_close);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exit path: the timers and player are stopped before finishAffinity so no tick or
                // sound outlives the closed task. This assumes all three fields were set elsewhere
                // first, or this throws NullPointerException.
                countDownTimer.cancel();
                timer2.cancel();
                player.stop();
                dialog.dismiss();

                finishAffinity();
            }
        });


        cancelexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel only closes the dialog, leaving the timers and player running.
                dialog.cancel();
            }
        });




        rateexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDownTimer.cancel();
                timer2.cancel();
                player.stop();
                dialog.dismiss();
                // finishAffinity runs before startActivity here. The finish only takes effect once
                // this handler returns, so the store intent still launches.
                finishAffinity();

                // The package id is fixed in the string, so the store link keeps pointing at this
                // listing even if the build's package name changes.
                final String appPackageName = "com.vellalia.guessthename"; // getPackageName() from Context or Activity object

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                startActivity(intent);
            }
        });





        moreappsexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countDownTimer.cancel();
                timer2.cancel();
                player.stop();
                dialog.dismiss();
                finishAffinity();

                Intent otherapps = new Intent(Activity_Easy.this,Other_Apps_English.class);
                startActivity(otherapps);
            }
        });



    }
}
