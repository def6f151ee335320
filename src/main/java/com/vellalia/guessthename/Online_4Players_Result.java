/*
 * Decides which end screen the local player sees after a four-player online game, then finishes
 * immediately. onCreate reads four seat names, the local player's name and four score totals as
 * strings from the "Prefs" shared preferences. It puts the totals into the layout and parses them
 * back from those TextViews as ints. For each seat whose name equals the local name, it starts the
 * win screen if that seat's total is strictly above the other three, the lose screen if any other
 * total is higher, and the tie screen otherwise. Back press plays a pop sound and opens the same
 * exit dialog as Online_4Players_Lose.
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Online_4Players_Result extends Activity {

    /**
     * Exit dialog field that every listener built in openExitDialog reads when clicked.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_4players_result);

//        textView initialization
        TextView textView1 = (TextView) findViewById(R.id.textView1);
        TextView textView2 = (TextView) findViewById(R.id.textView2);
        TextView textView3 = (TextView) findViewById(R.id.textView3);
        TextView textView4 = (TextView) findViewById(R.id.textView4);
        TextView textView5 = (TextView) findViewById(R.id.textView5);
        TextView textView6 = (TextView) findViewById(R.id.textView6);
        TextView textView7 = (TextView) findViewById(R.id.textView7);
        TextView textView8 = (TextView) findViewById(R.id.textView8);
        TextView textView9 = (TextView) findViewById(R.id.textView9);

//      fonts
        Typeface title_font = Typeface.createFromAsset(getAssets(), "fonts/BMorvarid.ttf");

//        usernames
        String user1 = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user1", "");
        String user2 = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user2", "");
        String user3 = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user3", "");
        String user4 = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user4", "");
        // online_name picks out which of the four seats belongs to this device's player by plain
        // string equality against user1 to user4.
        String online_name = getSharedPreferences("Prefs", MODE_PRIVATE).getString("online_name", "");

//        sum results
        String Result_sum_user1 = getSharedPreferences("Prefs", MODE_PRIVATE).getString("Result_sum_user1", "");
        String Result_sum_user2 = getSharedPreferences("Prefs", MODE_PRIVATE).getString("Result_sum_user2", "");
        String Result_sum_user3 = getSharedPreferences("Prefs", MODE_PRIVATE).getString("Result_sum_user3", "");
        String Result_sum_user4 = getSharedPreferences("Prefs", MODE_PRIVATE).getString("Result_sum_user4", "");

        // Totals are written into the even-numbered TextViews first and then read back, so the
        // ints compared below are exactly the text on screen.
        textView2.setText(Result_sum_user1);
        textView4.setText(Result_sum_user2);
        textView6.setText(Result_sum_user3);
        textView8.setText(Result_sum_user4);

        // Each of the four stored totals must be a decimal integer string by now, or
        // Integer.parseInt throws NumberFormatException before any screen is chosen.
        int resultUser1 = Integer.parseInt(textView2.getText().toString());
        int resultUser2 = Integer.parseInt(textView4.getText().toString());
        int resultUser3 = Integer.parseInt(textView6.getText().toString());
        int resultUser4 = Integer.parseInt(textView8.getText().toString());

        // String.equals compares online_name with each user name as plain text.
        if (user1.equals(online_name) && resultUser1 > resultUser2 && resultUser1 > resultUser3
                && resultUser1 > resultUser4) {

            // A win needs a strict lead over all three others: with totals 7, 5, 5, 3, seat 1 is
            // above 5, 5 and 3 and lands here.
            startActivity(new Intent(Online_4Players_Result.this,Online_4Players_Win.class));

        } else if (user1.equals(online_name) && (resultUser1 < resultUser2 || resultUser1 < resultUser3
                || resultUser1 < resultUser4)) {

            // One higher total is enough for a loss, whatever the rest: with 4, 6, 2, 1, seat 1 is
            // below 6 and lands here.
            startActivity(new Intent(Online_4Players_Result.this,Online_4Players_Lose.class));

        } else if (user1.equals(online_name)) {

            // Reached only when seat 1 is neither strictly highest nor below anyone, so it shares
            // the top total: with 5, 5, 3, 2, seat 1 ties seat 2 and lands here.
            startActivity(new Intent(Online_4Players_Result.this,Online_4Players_Equal.class));

        }

        // Only the chain of this player's own seat can fire: win, lose, or a tie at the top.
        if (user2.equals(online_name) && resultUser2 > resultUser1 && resultUser2 > resultUser3
                && resultUser2 > resultUser4) {

            // Seats 2, 3 and 4 repeat the same three-way test on their own total against the other
            // three. The chains are separate if statements, so a name equal to several seat names
            // starts one screen for each matching seat.
            startActivity(new Intent(Online_4Players_Result.this,Online_4Players_Win.class));

        } else if (user2.equals(online_name) && (resultUser2 < resultUser1 || resultUser2 < resultUser3
                || resultUser2 < resultUser4)) {

            startActivity(new Intent(Online_4Players_Result.this,Online_4Players_Lose.class));

        } else if (user2.equals(online_name)) {

            startActivity(new Intent(Online_4Players_Result.this,Online_4Players_Equal.class));

        }

        if (user3.equals(online_name) && resultUser3 > resultUser1 && resultUser3 > resultUser2
                && resultUser3 > resultUser4) {

            startActivity(new Intent(Online_4Players_Result.this,Online_4Players_Win.class));

        } else if (user3.equals(online_name) && (resultUser3 < resultUser1 || resultUser3 < resultUser2
                || resultUser3 < resultUser4)) {

            startActivity(new Intent(Online_4Players_Result.this,Online_4Players_Lose.class));

        } else if (user3.equals(online_name)) {

            startActivity(new Intent(Online_4Players_Result.this,Online_4Players_Equal.class));

        }

        if (user4.equals(online_name) && resultUser4 > resultUser1 && resultUser4 > resultUser2
                && resultUser4 > resultUser3) {

            startActivity(new Intent(Online_4Players_Result.this,Online_4Players_Win.class));

        } else if (user4.equals(online_name) && (resultUser4 < resultUser1 || resultUser4 < resultUser2
                || resultUser4 < resultUser3)) {

            startActivity(new Intent(Online_4Players_Result.this,Online_4Players_Lose.class));

        } else if (user4.equals(online_name)) {

            startActivity(new Intent(Online_4Players_Result.this,Online_4Players_Equal.class));

        }

        // finish runs right after the chosen startActivity, so this screen does not stay on the
        // back stack. If online_name matches no seat, no screen is started and the activity still
        // finishes.
        finish();

        Button button1 = (Button) findViewById(R.id.button1);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public void onBackPressed() {

        // Each back press creates and starts a new MediaPlayer from the application context before
        // the dialog is shown.
        MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mediaPlayer.start();
        openExitDialog();

    }

    /**
     * Rebuilds the exit dialog on every call and stores it in the dialog field, so the listeners
     * below always act on the most recently built dialog.
     */
    public void openExitDialog() {

//      Custom dialog
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // The transparent window background leaves only what the dialog_exit layout draws visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

//      view initialization
        final TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        final TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        final TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        final TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        final TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);
        ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_close);

//      fonts
        Typeface lalezar = Typeface.createFromAsset(Online_4Players_Result.this.getAssets(), "fonts/lalezar.ttf");
        // textView1 gets the font but no click listener, so it only displays text.
        textView1.setTypeface(lalezar);
        textView2.setTypeface(lalezar);
        textView3.setTypeface(lalezar);
        textView4.setTypeface(lalezar);
        textView5.setTypeface(lalezar);

//      close dialog
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

//      close app
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity, closing the app's screens.
                finishAffinity();

            }
        });

//      stay to page
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // cancel closes the dialog and keeps this activity open. No cancel listener is set
                // here, so it ends the same way as the close icon.
                dialog.cancel();

            }
        });

//      rate
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();
                // The view intent is launched after finishAffinity, from the finishing activity,
                // and goes to whichever app handles ACTION_VIEW for the fixed address.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);

            }
        });

//      OtherApps
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();
                // Other_Apps_English is started explicitly after the task's activities have been
                // told to finish.
                Intent otherapps = new Intent(Online_4Players_Result.this, Other_Apps_English.class);
                startActivity(otherapps);

            }
        });

    }

}
