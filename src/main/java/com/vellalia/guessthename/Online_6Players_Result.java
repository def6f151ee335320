/*
 * Reads six player names and six stored score totals from the "Prefs" shared preferences, shows
 * the totals in the layout's score views, and compares the total of the player named by
 * "online_name" with the other five. When that name equals one of the six user names,
 * Online_6Players_Result_All is started. The activity then finishes itself inside onCreate, so it
 * only passes through. Pressing back plays a sound and shows an exit dialog whose options close
 * the dialog, close the task, or leave for the store page or another screen.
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

public class Online_6Players_Result extends Activity {
    
    /**
     * Holds the exit dialog most recently built by openExitDialog; its click listeners read this
     * field at click time, so they act on whichever dialog was created last.
     */
    Dialog dialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_6players_result);
        TextView name1 = findViewById(R.id.textView1);
        TextView name2 = findViewById(R.id.textView2);
        // Score views are textView3, 5, 7, 9, 11 and 13, for users 1 to 6 in that order.
        TextView score1 = findViewById(R.id.textView3);
        TextView name3 = findViewById(R.id.textView4);
        TextView score2 = findViewById(R.id.textView5);
        TextView name4 = findViewById(R.id.textView6);
        TextView score3 = findViewById(R.id.textView7);
        TextView name5 = findViewById(R.id.textView8);
        TextView score4 = findViewById(R.id.textView9);
        TextView score5 = findViewById(R.id.textView11);
        TextView score6 = findViewById(R.id.textView13);
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/BMorvarid.ttf");
        // All lookups use the same private "Prefs" file, and a missing key comes back as the empty
        // string.
        String userA = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user1", "");
        String userB = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user2", "");
        String userC = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user3", "");
        String userD = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user4", "");
        String userE = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user5", "");
        String userF = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user6", "");
        String mName = getSharedPreferences("Prefs", MODE_PRIVATE).getString("online_name", "");
        SharedPreferences s = getSharedPreferences("Prefs", MODE_PRIVATE);
        // Totals are stored as strings and each must be decimal integer text such as "12" or "-3".
        // The empty default for a missing key would make Integer.parseInt below throw
        // NumberFormatException and stop onCreate.
        String s1 = s.getString("Result_sum_user1", "");
        String s2 = s.getString("Result_sum_user2", "");
        String s3 = s.getString("Result_sum_user3", "");
        String s4 = s.getString("Result_sum_user4", "");
        String s5 = s.getString("Result_sum_user5", "");
        String s6 = s.getString("Result_sum_user6", "");
        
        score1.setText(s1);
        score2.setText(s2);
        score3.setText(s3);
        score4.setText(s4);
        score5.setText(s5);
        score6.setText(s6);
        // The scores are parsed back from the views' text, which is exactly s1 to s6 as set above,
        // so sc1 to sc6 pair with user1 to user6.
        int sc1 = Integer.parseInt(score1.getText().toString());
        int sc2 = Integer.parseInt(score2.getText().toString());
        int sc3 = Integer.parseInt(score3.getText().toString());
        int sc4 = Integer.parseInt(score4.getText().toString());
        int sc5 = Integer.parseInt(score5.getText().toString());
        int sc6 = Integer.parseInt(score6.getText().toString());
        
        // equals() compares mName as literal text, so a name only matches an identical user name.
        // An empty mName only matches an empty user name.
        if (userA.equals(mName) && sc1 > sc2 && sc1 > sc3 && sc1 > sc4 && sc1 > sc5 && sc1 > sc6) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        } else if (userA.equals(mName) && (sc1 < sc2 || sc1 < sc3 || sc1 < sc4 || sc1 < sc5 || sc1 < sc6)) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        } else if (userA.equals(mName) && sc1 >= sc2 && sc1 >= sc3 && sc1 >= sc4 && sc1 >= sc5 && sc1 >= sc6) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        }
//****************************************************************************************************************
        if (userB.equals(mName) && sc2 > sc1 && sc2 > sc3 && sc2 > sc4 && sc2 > sc5 && sc2 > sc6) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        } else if (userB.equals(mName) && (sc2 < sc1 || sc2 < sc3 || sc2 < sc4 || sc2 < sc5 || sc2 < sc6)) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        } else if (userB.equals(mName) && sc2 >= sc1 && sc2 >= sc3 && sc2 >= sc4 && sc2 >= sc5 && sc2 >= sc6) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        }
//****************************************************************************************************************
        if (userC.equals(mName) && sc3 > sc1 && sc3 > sc2 && sc3 > sc4 && sc3 > sc5 && sc3 > sc6) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        } else if (userC.equals(mName) && (sc3 < sc1 || sc3 < sc2 || sc3 < sc4 || sc3 < sc5 || sc3 < sc6)) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        } else if (userC.equals(mName) && sc3 >= sc1 && sc3 >= sc2 && sc3 >= sc4 && sc3 >= sc5 && sc3 >= sc6) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        }
//****************************************************************************************************************
        if (userD.equals(mName) && sc4 > sc1 && sc4 > sc2 && sc4 > sc3 && sc4 > sc5 && sc4 > sc6) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        } else if (userD.equals(mName) && (sc4 < sc1 || sc4 < sc2 || sc4 < sc3 || sc4 < sc5 || sc4 < sc6)) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        } else if (userD.equals(mName) && sc4 >= sc1 && sc4 >= sc2 && sc4 >= sc3 && sc4 >= sc5 && sc4 >= sc6) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        }
//****************************************************************************************************************
        if (userE.equals(mName) && sc5 > sc1 && sc5 > sc2 && sc5 > sc3 && sc5 > sc4 && sc5 > sc6) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        } else if (userE.equals(mName) && (sc5 < sc1 || sc5 < sc2 || sc5 < sc3 || sc5 < sc4 || sc5 < sc6)) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        } else if (userE.equals(mName) && sc5 >= sc1 && sc5 >= sc2 && sc5 >= sc3 && sc5 >= sc4 && sc5 >= sc6) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        }
//****************************************************************************************************************
        if (userF.equals(mName) && sc6 > sc1 && sc6 > sc2 && sc6 > sc3 && sc6 > sc4 && sc6 > sc5) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        } else if (userF.equals(mName) && (sc6 < sc1 || sc6 < sc2 || sc6 < sc3 || sc6 < sc4 || sc6 < sc5)) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        } else if (userF.equals(mName) && sc6 >= sc1 && sc6 >= sc2 && sc6 >= sc3 && sc6 >= sc4 && sc6 >= sc5) {
            startActivity(new Intent(this, Online_6Players_Result_All.class));
        }
        
        // finish() runs whether or not Result_All was started, so with no matching name the
        // activity closes without opening another screen. The code after it still runs, because
        // finish only schedules the teardown.
        finish();
        Button continu = findViewById(R.id.button1);
        continu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        // There is no super call, so the back key never closes this screen directly. Each press
        // creates a new MediaPlayer for the pop sound, then opens the exit dialog.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mp.start();
        openExitDialog();
    }
    
    public void openExitDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // A transparent window background lets the dialog_exit layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // These views live in dialog_exit, so they are looked up on the dialog rather than the
        // activity, after the dialog's setContentView.
        TextView exit = dialog.findViewById(R.id.textView1);
        TextView dont_exit = dialog.findViewById(R.id.textView2);
        TextView continue_game = dialog.findViewById(R.id.textView3);
        TextView rate = dialog.findViewById(R.id.textView4);
        TextView other_apps = dialog.findViewById(R.id.textView5);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        exit.setTypeface(font);
        dont_exit.setTypeface(font);
        continue_game.setTypeface(font);
        rate.setTypeface(font);
        other_apps.setTypeface(font);
        ImageView close = dialog.findViewById(R.id.imageView_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dont_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog and then calls finishAffinity, which finishes this activity
                // and those below it in the task that share its affinity.
                dialog.dismiss();
                finishAffinity();
            }
        });
        continue_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() closes the dialog like dismiss() does, and also fires a cancel
                // listener; none is set here.
                dialog.cancel();
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                // The activity can still start an intent after finishAffinity until it is
                // destroyed, so the ACTION_VIEW intent opens the store listing URL.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);
            }
        });
        other_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                // The outer Online_6Players_Result.this is used as the context, because a bare
                // this would be the anonymous listener.
                startActivity(new Intent(Online_6Players_Result.this, Other_Apps_English.class));
            }
        });
    }
}
