/*
 * A level screen that reuses Activity_Easy, with a shorter round and a back button that opens a
 * confirmation dialog instead of leaving at once. The dialog is stored in the inherited dialog
 * field. Its exit, rate and more-apps choices each stop the inherited countDownTimer, timer2 and
 * player before closing the task. Rate and more-apps then open another screen.
 */
package com.vellalia.guessthename;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The answer screen of level "motevaset": Activity_Easy with a shorter round. Its back button asks
 * before leaving.
 */
public class Activity_Normal extends Activity_Easy {

    @Override
    protected long roundMillis() {
        // Read as milliseconds, 90000 is 90 seconds.
        return 90000;
    }



    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so back only plays the newpop sound and opens the
        // dialog.
        MediaPlayer mediaPlayer2 = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mediaPlayer2.start();
        openExitDialog();
    }

    public void openExitDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");

        // A transparent window background lets the dialog_exit layout's own shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TextView title = (TextView) dialog.findViewById(R.id.textView1);
        final TextView exit = (TextView) dialog.findViewById(R.id.textView2);
        final TextView cancel = (TextView) dialog.findViewById(R.id.textView3);
        final TextView rate = (TextView) dialog.findViewById(R.id.textView4);
        final TextView more_apps = (TextView) dialog.findViewById(R.id.textView5);
        // One typeface loaded from assets is shared by all five labels.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        title.setTypeface(typeface);
        exit.setTypeface(typeface);
        cancel.setTypeface(typeface);
        rate.setTypeface(typeface);
        more_apps.setTypeface(typeface);

        ImageView btnClose = (ImageView) dialog.findViewById(R.id.imageView_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both timers and the player are stopped first, so nothing keeps ticking or
                // playing after finishAffinity closes this activity and those below it in the
                // task.
                countDownTimer.cancel();
                timer2.cancel();
                player.stop();
                dialog.dismiss();
                finishAffinity();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No cancel listener is set on this dialog, so cancel here has the same effect as
                // dismiss.
                dialog.cancel();
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The teardown matches exit. startActivity still works after finishAffinity,
                // because finishing is only scheduled and the view intent is sent right away.
                countDownTimer.cancel();
                timer2.cancel();
                player.stop();
                dialog.dismiss();
                finishAffinity();
                String url = "https://play.google.com/store/apps/details?id=com.vellalia.guessthename";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        more_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The teardown is the same as exit and rate, then Other_Apps_English is opened.
                countDownTimer.cancel();
                timer2.cancel();
                player.stop();
                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Activity_Normal.this, Other_Apps_English.class));
            }
        });

    }
}
