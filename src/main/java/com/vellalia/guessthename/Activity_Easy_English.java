/*
 * Adapts Activity_Easy's answer screen to English through three hooks: a letter index becomes a
 * Latin capital, a category index picks one of Scores_English's seven word lists, and the language
 * tag is "english". The back key no longer leaves at once. It opens a three-way dialog, and each
 * choice that leaves first stops the round's two timers and its music.
 */
package com.vellalia.guessthename;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The English answer screen of level "asan": Activity_Easy with the English letter (alef is A ...
 * gaf is Z), the emoji's words from Scores_English's lists and the English exit dialog.
 */
public class Activity_Easy_English extends Activity_Easy {

    @Override
    protected String letter(int k) {
        // Adds k to 'A': k = 0 gives "A", k = 2 gives "C".
        return String.valueOf((char) ('A' + k));
    }

    @Override
    protected String[] words(int c) {
        // The order of this array defines the category numbering: 0 is names, 1 names_list_clone,
        // 2 fruits, and so on up to 6 for countries. A c outside 0..6 throws
        // ArrayIndexOutOfBoundsException.
        String[][] lists = {Scores_English.names_list, Scores_English.names_list_clone, Scores_English.fruits_list,
                Scores_English.foods_list, Scores_English.animals_list, Scores_English.cities_list,
                Scores_English.countries_list};
        return lists[c];
    }

    @Override
    protected String language() {
        return "english";
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Exit");
        alertDialog.setIcon(R.drawable.ic_launcher);
        alertDialog.setMessage("Are you sure you want to exit?!");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // Cancels both timers and the player before finishAffinity, so nothing from the
                // round keeps running once the task's activities close.
                countDownTimer.cancel();
                timer2.cancel();
                player.stop();
                finishAffinity();
            }
        });
        alertDialog.setNeutralButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // "No" only closes the dialog, and the round goes on.
                dialog.cancel();
            }
        });
        alertDialog.setNegativeButton("Rate us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                countDownTimer.cancel();
                timer2.cancel();
                player.stop();
                finishAffinity();
                // The store page is started after finishAffinity, using this activity as the
                // context.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });
        alertDialog.show();
    }
}
