/*
 * Reads two stored totals from the "Prefs" preferences, shows them and moves on. Each total, under
 * Result_sum and Result_sum_random, shows as "0" when missing, empty or "-", otherwise as stored.
 * Both displayed texts are parsed as ints and compared, and each branch of the comparison starts
 * New_Timer before the activity finishes. The exit button opens MainActivity, and the back key
 * plays a pop and opens the same exit dialog as the other screens.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class Result extends Activity {
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_result);

        final TextView textView_sum=(TextView)findViewById(R.id.textView1);
        final TextView textView_point=(TextView)findViewById(R.id.textView2);
        final TextView textView_examination=(TextView)findViewById(R.id.textView3);
        final TextView textView_examination_random=(TextView)findViewById(R.id.textView4);
        final TextView textView_challenge=(TextView)findViewById(R.id.textView5);

        Typeface typeface_morvarid= Typeface.createFromAsset(getAssets(),"fonts/BMorvarid.ttf");


        // Both totals come from the same "Prefs" file.
        SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        final String result_sum = prefs.getString("Result_sum", "");
        // With "" as the default, a missing key takes the same path as a stored "-" or empty
        // value, so the view shows "0" and later parses to 0.
        if ("-".equals(result_sum) || "".equals(result_sum)){
            textView_examination.setText("0");
        }

        else {
            // The stored text is shown as is, so it must be an integer string; anything else, such
            // as "7.5", makes the parse below throw NumberFormatException.
            textView_examination.setText(result_sum);
        }

        SharedPreferences prefs_random = getSharedPreferences("Prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor_random = prefs_random.edit();
        final String result_sum_random = prefs_random.getString("Result_sum_random", "");
        if ("-".equals(result_sum_random) || "".equals(result_sum_random)){
            textView_examination_random.setText("0");
        }
        else {
            textView_examination_random.setText(result_sum_random);
        }

        String myString = (String) textView_examination.getText().toString();
        // The value is read back from the view, not from prefs, so the "0" substitution above is
        // what gets parsed.
        int result_value = Integer.parseInt(myString); //as int

        String myString_random = (String) textView_examination_random.getText().toString();
        int result_value_random = Integer.parseInt(myString_random); //as int

        // Example: Result_sum "12" and Result_sum_random "-" give 12 and 0, so the first branch
        // runs; each branch starts New_Timer, so 12 > 0, 3 < 8 and 5 == 5 all lead to the same
        // screen.
        if(result_value>result_value_random)
        {
            Intent i = new Intent(this, New_Timer.class);
            startActivity(i);
        }
        else if(result_value<result_value_random)
        {
            Intent i = new Intent(this, New_Timer.class);
            startActivity(i);
        }
        else if(result_value==result_value_random)
        {Intent i = new Intent(this, New_Timer.class);
            startActivity(i);
        }
        // finish only schedules the close; onCreate goes on, so the exit button below still gets
        // its listener.
        finish();

        Button button_exit=(Button)findViewById(R.id.button1);
        button_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity without finishing this screen.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it plays a pop and shows the exit dialog.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mp.start();
        openExitDialog();
    }
    public void openExitDialog() {
        // Replaced on each call; the listeners read this field when clicked, so they act on the
        // latest dialog.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // textView1 only receives the font; the other four text views and the close image get
        // click handlers.
        TextView textView1 = (TextView)dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView)dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView)dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView)dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView)dialog.findViewById(R.id.textView5);
        ImageView imageView=(ImageView)dialog.findViewById(R.id.imageView_close);

        Typeface typeface= Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");
        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView4.setTypeface(typeface);
        textView5.setTypeface(typeface);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity.
                finishAffinity();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The finish is only scheduled, so the store page can still be started right after
                // through ACTION_VIEW.
                finishAffinity();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);
            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Activities are finished first, then Other_Apps_English is started.
                finishAffinity();
                Intent a = new Intent(Result.this, Other_Apps_English.class);
                startActivity(a);
            }
        });
    }
}
