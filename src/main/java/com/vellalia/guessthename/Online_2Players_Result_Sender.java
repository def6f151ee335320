/*
 * Decides the sending player's outcome for an online two-player round from the same two "Prefs"
 * scores the receiver reads, then moves straight on to the next screen. onCreate writes
 * "Result_sum" and "Result_sum_random" into two TextViews, with empty or "-" shown as "0". It
 * parses them back to ints, starts the win, all-results or equal activity, and finishes. Back
 * presses open an exit dialog whose listeners share the dialog field.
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

//////RESULT
public class Online_2Players_Result_Sender extends Activity {
    /**
     * Latest exit dialog; the click listeners read this field when clicked, not when created.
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
        // A missing key falls back to the empty string, which becomes "0" below.
        String Result = getSharedPreferences("Prefs", MODE_PRIVATE).getString("Result_sum", "");

        // matches checks the whole string as a regex, so only exactly "" or "-" is replaced;
        // anything else is displayed as stored.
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

        // Parsing the displayed text throws NumberFormatException for any stored value other than
        // an integer, "" or "-".
        int desiderd = Integer.parseInt(mytv1.getText().toString());
        int desiderd2 = Integer.parseInt(mytv2.getText().toString());

        // Win and equal open their screens, which go on to the all-results screen; the sender has no lose screen.
        if (desiderd > desiderd2) {
            // Example: scores 3 and 8 take the second branch to the all-results screen; 5 and 5,
            // or "" and "-" (both 0), take the third branch to the equal screen.
            startActivity(new Intent(Online_2Players_Result_Sender.this, Online_2Players_Win_Sender.class));
        } else if (desiderd < desiderd2) {
            startActivity(new Intent(Online_2Players_Result_Sender.this, Online_2Players_All_Result_Sender.class));
        } else if (desiderd == desiderd2) {
            startActivity(new Intent(Online_2Players_Result_Sender.this, Online_2Players_Equal_Sender.class));
        }
        // Finishing here keeps the activity off the back stack once the next screen is started.
        finish();


        Button circle = (Button) findViewById(R.id.button1);
        // A tap starts MainActivity through the application context.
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
        // Plays the newpop sound and opens the exit dialog in place of the default back action.
        MediaPlayer.create(getApplicationContext(),R.raw.newpop).start();
        openExitDialog();
    }

    public void openExitDialog() {

        // Each call builds and shows a new dialog from dialog_exit with a transparent window
        // background, so its views are looked up only after show.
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
        // The lalezar font is loaded from assets on every call and applied to all five dialog
        // texts.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(tf);
        textView2.setTypeface(tf);
        textView3.setTypeface(tf);
        textView4.setTypeface(tf);
        textView5.setTypeface(tf);

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imageView_close);
        // Dismisses the dialog only; the activity stays open.
        imgClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // finishAffinity ends this activity and those beneath it in the task with the same
        // affinity.
        textView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();


            }
        });
        // cancel would also trigger a cancel listener if one were set; none is set here.
        textView3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.cancel();

            }
        });
        // Ends the app's screens, then opens the app's store page with an ACTION_VIEW intent.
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
        // Ends the app's screens and starts Other_Apps_English.
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Online_2Players_Result_Sender.this, Other_Apps_English.class));
            }
        });
    }
}
