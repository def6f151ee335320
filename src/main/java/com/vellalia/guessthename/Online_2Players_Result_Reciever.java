/*
 * Decides the receiving player's outcome for an online two-player round from two scores kept in
 * the "Prefs" shared preferences, then hands off at once to the matching screen. onCreate reads
 * "Result_sum" and "Result_sum_random" and writes them into two score TextViews, turning empty or
 * "-" into "0". It parses both back to ints, starts the win, lose or all-results activity, and
 * finishes itself. A back press plays a sound and opens an exit dialog, and the dialog field is
 * shared between openExitDialog and its click listeners.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

//////////////////RESULT
public class Online_2Players_Result_Reciever extends Activity {
    /**
     * Holds the latest exit dialog; the listeners read this field at click time, so a later
     * openExitDialog call changes which dialog they dismiss.
     */
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_result);
        TextView name1 = (TextView) findViewById(R.id.textView1);
        TextView name2 = (TextView) findViewById(R.id.textView2);
        final TextView mytv1 = (TextView) findViewById(R.id.textView3);
        final TextView mytv2 = (TextView) findViewById(R.id.textView4);
        TextView textView5 = (TextView) findViewById(R.id.textView5);
        Typeface t = Typeface.createFromAsset(getAssets(), "fonts/BMorvarid.ttf");
        // A missing key returns the empty default, which the check below turns into "0".
        String Result = getSharedPreferences("Prefs", MODE_PRIVATE).getString("Result_sum", "");
        // matches compares the whole string against a regex, so only an exactly empty string or a
        // single hyphen becomes 0; any other value is shown unchanged.
        if (Result.matches("") || Result.matches("-"))
            mytv1.setText("0");
        else
            mytv1.setText(Result);
        //for Random///////////////////////////////////////////////////////////
        String Result_sum_random = getSharedPreferences("Prefs", MODE_PRIVATE).getString("Result_sum_random", "");
        if (Result_sum_random.matches("") || Result_sum_random.matches("-"))
            mytv2.setText("0");
        else
            mytv2.setText(Result_sum_random);
        // The scores are parsed from the displayed text, so a stored value that is not an integer
        // (for example "4.5") throws NumberFormatException here.
        int desiderd = Integer.parseInt(mytv1.getText().toString());
        int desiderd2 = Integer.parseInt(mytv2.getText().toString());
        // Win and lose open their screens, which go on to the all-results screen; the receiver has no equal screen.
        if (desiderd > desiderd2) {
            // Example: stored "7" and "5" give 7 > 5 and open the win screen; "" and "-" both
            // become 0, compare equal and reach the all-results screen in the third branch.
            startActivity(new Intent(Online_2Players_Result_Reciever.this, Online_2Players_Win_Reciever.class));
        } else if (desiderd < desiderd2) {
            startActivity(new Intent(Online_2Players_Result_Reciever.this, Online_2Players_Lose_Reciever.class));
        } else if (desiderd == desiderd2) {
            startActivity(new Intent(Online_2Players_Result_Reciever.this, Online_2Players_All_Result_Reciever.class));
        }
        // Finishing right after choosing the next screen keeps this activity off the back stack;
        // the rest of onCreate still runs.
        finish();


        Button circle = (Button) findViewById(R.id.button1);
        // A tap starts MainActivity using the application context rather than this activity.
        circle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Context context = getApplicationContext();
                Intent as = new Intent(context,
                        MainActivity.class);
                startActivity(as);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour: plays the newpop sound and shows the exit dialog
        // instead of finishing.
        MediaPlayer.create(getApplicationContext(),R.raw.newpop).start();
        openExitDialog();
    }

    public void openExitDialog() {

        // A fresh Dialog is built on each call from dialog_exit and given a transparent window
        // background so only the layout's own drawing shows; it is shown before its views are
        // looked up.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        final TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);
        // All five dialog texts get the lalezar font, which is loaded from assets again on every
        // call.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(tf);
        textView2.setTypeface(tf);
        textView3.setTypeface(tf);
        textView4.setTypeface(tf);
        textView5.setTypeface(tf);

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imageView_close);
        // The close icon only dismisses the dialog and leaves this activity running.
        imgClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        textView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();


            }
        });
        // cancel also fires a cancel listener if one is set; none is set here, so this just closes
        // the dialog.
        textView3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.cancel();

            }
        });
        // Closes the app's screens, then opens the app's store page through an ACTION_VIEW intent.
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAffinity();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });
        // Closes the app's screens and then starts Other_Apps_English.
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Online_2Players_Result_Reciever.this, Other_Apps_English.class));
            }
        });
    }
}
