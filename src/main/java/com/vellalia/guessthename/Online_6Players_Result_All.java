/*
 * Shows the end-of-game results for six players, read from the shared "Prefs" store, and reacts to
 * how the local player did. onCreate reads six stored names and six stored score strings, shows
 * them, and turns empty or "-" scores into 0. It parses the scores to compare them, picks a sound
 * and image for whichever stored name equals the "online_name" entry, then writes the winner or
 * tie text. The continue button and the exit dialog both blank the same set of "Prefs" keys before
 * leaving, so the next game starts with empty letters, names and sums. All of this state lives in
 * "Prefs" and is shared with the other screens that write these keys.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Results screen for a six-player online game; it only reads preferences in onCreate and writes
 * them back to empty when the user leaves by any route.
 */
public class Online_6Players_Result_All extends Activity {

    /**
     * Holds the last sound started by onCreate; when several outcome blocks match, each one
     * replaces this reference with a new MediaPlayer.
     */
    MediaPlayer player;

    /**
     * The exit dialog built by openExitDialog; its click listeners use this field to dismiss or
     * cancel the dialog.
     */
    Dialog dialog;

    /**
     * Builds the whole result view in one pass: bind views, load names and sums, style and
     * animate, clean and parse scores, react for the local player, set the final winner text, then
     * wire the continue button. The order matters because the score parsing reads back the text
     * placed in the sum views, so the empty-to-zero step must come before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_6players_result);

        // Every getSharedPreferences call in this class opens the same "Prefs" file, so p and the
        // user1..user6 and display1 handles below all read the same data.
        SharedPreferences p = getSharedPreferences("Prefs", Context.MODE_PRIVATE);

        TextView title1 = (TextView) findViewById(R.id.textView1);
        TextView title2 = (TextView) findViewById(R.id.textView2);
        TextView SUM1 = (TextView) findViewById(R.id.textView3);
        TextView USER1 = (TextView) findViewById(R.id.textView4);
        TextView SUM2 = (TextView) findViewById(R.id.textView5);
        TextView USER2 = (TextView) findViewById(R.id.textView6);
        TextView SUM3 = (TextView) findViewById(R.id.textView7);
        TextView USER3 = (TextView) findViewById(R.id.textView8);
        TextView SUM4 = (TextView) findViewById(R.id.textView9);
        TextView USER4 = (TextView) findViewById(R.id.textView10);
        TextView SUM5 = (TextView) findViewById(R.id.textView11);
        TextView USER5 = (TextView) findViewById(R.id.textView12);
        TextView SUM6 = (TextView) findViewById(R.id.textView13);
        TextView USER6 = (TextView) findViewById(R.id.textView14);
        TextView win = (TextView) findViewById(R.id.textViewWin);

        Button bt = (Button) findViewById(R.id.button1);

        // Each name defaults to an empty string when its key is missing, so the name views show
        // blank rather than failing.
        SharedPreferences user1 = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String name1 = user1.getString("user1", "");
        USER1.setText(name1);

        SharedPreferences user2 = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String name2 = user2.getString("user2", "");
        USER2.setText(name2);

        SharedPreferences user3 = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String name3 = user3.getString("user3", "");
        USER3.setText(name3);

        SharedPreferences user4 = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String name4 = user4.getString("user4", "");
        USER4.setText(name4);

        SharedPreferences user5 = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String name5 = user5.getString("user5", "");
        USER5.setText(name5);

        SharedPreferences user6 = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String name6 = user6.getString("user6", "");
        USER6.setText(name6);

        // name7 is the name of the player using this device; the per-player blocks below compare
        // each slot name against it to choose which result the device reacts to.
        SharedPreferences display1 = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String name7 = display1.getString("online_name", "");

        // Sums are stored as strings; a missing key gives "", and "-" is treated the same way
        // further down.
        String one = p.getString("Result_sum_user1", "");
        String two = p.getString("Result_sum_user2", "");
        String three = p.getString("Result_sum_user3", "");
        String four = p.getString("Result_sum_user4", "");
        String five = p.getString("Result_sum_user5", "");
        String six = p.getString("Result_sum_user6", "");

        // This first setText shows the raw stored values; the checks below replace "" and "-" with
        // "0" before any parsing.
        SUM1.setText(one);
        SUM2.setText(two);
        SUM3.setText(three);
        SUM4.setText(four);
        SUM5.setText(five);
        SUM6.setText(six);

        // Sums slide in one way and names the other way, so each row's two columns enter from
        // opposite sides.
        Animation leftRight = AnimationUtils.loadAnimation(this, R.anim.animation_lr);
        Animation rightLeft = AnimationUtils.loadAnimation(this, R.anim.animation_rl);
        Animation scale = AnimationUtils.loadAnimation(this, R.anim.animation_scale);

        // setAnimation only attaches each animation; it plays when the view is first drawn, so all
        // rows animate together as the screen appears.
        title1.setAnimation(rightLeft);
        win.setAnimation(leftRight);
        title2.setAnimation(rightLeft);
        SUM1.setAnimation(leftRight);
        USER1.setAnimation(rightLeft);
        SUM2.setAnimation(leftRight);
        USER2.setAnimation(rightLeft);
        SUM3.setAnimation(leftRight);
        USER3.setAnimation(rightLeft);
        SUM4.setAnimation(leftRight);
        USER4.setAnimation(rightLeft);
        SUM5.setAnimation(leftRight);
        USER5.setAnimation(rightLeft);
        SUM6.setAnimation(leftRight);
        USER6.setAnimation(rightLeft);

        // Loads the font from assets once here and applies it only to the title, name and winner
        // views; the sum views keep the layout's font.
        Typeface Calibri = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");

        title1.setTypeface(Calibri);
        title2.setTypeface(Calibri);
        USER1.setTypeface(Calibri);
        USER2.setTypeface(Calibri);
        USER3.setTypeface(Calibri);
        USER4.setTypeface(Calibri);
        USER5.setTypeface(Calibri);
        USER6.setTypeface(Calibri);
        win.setTypeface(Calibri);

        // Each sum view ends up holding either the stored text or "0". For example, stored "-"
        // shows "0", and stored "12" shows "12".
        if (!"-".equals(one) && !"".equals(one)) {

            SUM1.setText(one);
        }
        else {

            SUM1.setText("0");
        }
        if (!"-".equals(two) && !"".equals(two)) {

            SUM2.setText(two);
        }
        else {

            SUM2.setText("0");
        }
        if (!"-".equals(three) && !"".equals(three)) {

            SUM3.setText(three);
        }
        else {

            SUM3.setText("0");
        }
        if (!"-".equals(four) && !"".equals(four)) {

            SUM4.setText(four);
        }
        else {

            SUM4.setText("0");
        }
        if (!"-".equals(five) && !"".equals(five)) {

            SUM5.setText(five);
        }
        else {

            SUM5.setText("0");
        }
        if (!"-".equals(six) && !"".equals(six)) {

            SUM6.setText(six);
        }
        else {

            SUM6.setText("0");
        }

        // Parses the text just placed in the sum views, so "" and "-" become 0. Any other
        // non-integer text, for example "7a", makes Integer.parseInt throw NumberFormatException
        // and onCreate stops here.
        final int score_player1 = Integer.parseInt(SUM1.getText().toString());
        final int score_player2 = Integer.parseInt(SUM2.getText().toString());
        final int score_player3 = Integer.parseInt(SUM3.getText().toString());
        final int score_player4 = Integer.parseInt(SUM4.getText().toString());
        final int score_player5 = Integer.parseInt(SUM5.getText().toString());
        final int score_player6 = Integer.parseInt(SUM6.getText().toString());

        // The image that shows the outcome for the local player; it is set in the blocks below and
        // animated with the bubble animation at the end.
        final ImageView imageView = (ImageView) findViewById(R.id.imageView);

        // For player 1 ( ONE )
        if (name1.equals(name7) && score_player1 > score_player2 && score_player1 > score_player3
                && score_player1 > score_player4 && score_player1 > score_player5 && score_player1 > score_player6) {

            // Player 1 is the local player and strictly beats all five others, so the win sound
            // and image are used and the winner text names name7. The other five blocks follow the
            // same three-case pattern for their own slot.
            player = MediaPlayer.create(this, R.raw.newwin_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_thirteen_new);

            win.setText(name7 + " " + "برنده شد");
        }
        else if (name1.equals(name7) && (score_player1 < score_player2 || score_player1 < score_player3
                || score_player1 < score_player4 || score_player1 < score_player5 || score_player1 < score_player6)) {

            // Player 1 is local and below at least one other player. For example, scores
            // 4,6,1,1,1,1 reach this branch, and the winner text is left for the final chain to
            // set.
            player = MediaPlayer.create(this, R.raw.newfail_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_six_new);
        }
        else if (name1.equals(name7) && score_player1 == score_player2 && score_player1 == score_player3
                && score_player1 == score_player4 && score_player1 == score_player5 && score_player1 == score_player6) {

            // Reached only when all six scores are equal. A player tied at the top but not with
            // everyone, such as 5,5,3,2,1,0 for player 1, matches none of the three branches, so
            // no sound plays and the image is not changed.
            player = MediaPlayer.create(this, R.raw.newequal_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_seven_new);

            win.setText("مساوی شد");
        }

        // For player 2 ( TWO )
        if (name2.equals(name7) && score_player2 > score_player1 && score_player2 > score_player3
                && score_player2 > score_player4 && score_player2 > score_player5 && score_player2 > score_player6) {

            // Same as the player 1 case but for slot 2. If several stored names equal name7, for
            // example all empty, every matching block runs in turn and each starts its own sound.
            player = MediaPlayer.create(this, R.raw.newwin_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_thirteen_new);

            win.setText(name7 + " " + "برنده شد");
        }
        else if (name2.equals(name7) && (score_player2 < score_player1 || score_player2 < score_player3
                || score_player2 < score_player4 || score_player2 < score_player5 || score_player2 < score_player6)) {

            // Slot 2 is local and some other score is higher; the loss sound and image are used.
            player = MediaPlayer.create(this, R.raw.newfail_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_six_new);
        }
        else if (name2.equals(name7) && score_player2 == score_player1 && score_player2 == score_player3
                && score_player2 == score_player4 && score_player2 == score_player5 && score_player2 == score_player6) {

            // All six scores equal with slot 2 local; the tie sound, image and text are used.
            player = MediaPlayer.create(this, R.raw.newequal_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_seven_new);

            win.setText("مساوی شد");
        }

        // For player 3 ( THREE )
        if (name3.equals(name7) && score_player3 > score_player1 && score_player3 > score_player2
                && score_player3 > score_player4 && score_player3 > score_player5 && score_player3 > score_player6) {

            // Slot 3 is local and has the single highest score.
            player = MediaPlayer.create(this, R.raw.newwin_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_thirteen_new);

            win.setText(name7 + " " + "برنده شد");
        }
        else if (name3.equals(name7) && (score_player3 < score_player1 || score_player3 < score_player2
                || score_player3 < score_player4 || score_player3 < score_player5 || score_player3 < score_player6)) {

            // Slot 3 is local and is beaten by at least one other score.
            player = MediaPlayer.create(this, R.raw.newfail_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_six_new);
        }
        else if (name3.equals(name7) && score_player3 == score_player1 && score_player3 == score_player2
                && score_player3 == score_player4 && score_player3 == score_player5 && score_player3 == score_player6) {

            // Slot 3 is local and all six scores are equal.
            player = MediaPlayer.create(this, R.raw.newequal_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_seven_new);

            win.setText("مساوی شد");
        }

        // For player 4 ( FOUR )
        if (name4.equals(name7) && score_player4 > score_player1 && score_player4 > score_player2
                && score_player4 > score_player3 && score_player4 > score_player5 && score_player4 > score_player6) {

            // Slot 4 is local and has the single highest score.
            player = MediaPlayer.create(this, R.raw.newwin_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_thirteen_new);

            win.setText(name7 + " " + "برنده شد");
        }
        else if (name4.equals(name7) && (score_player4 < score_player1 || score_player4 < score_player2
                || score_player4 < score_player3 || score_player4 < score_player5 || score_player4 < score_player6)) {

            // Slot 4 is local and is beaten by at least one other score.
            player = MediaPlayer.create(this, R.raw.newfail_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_six_new);
        }
        else if (name4.equals(name7) && score_player4 == score_player1 && score_player4 == score_player2
                && score_player4 == score_player3 && score_player4 == score_player5 && score_player4 == score_player6) {

            // Slot 4 is local and all six scores are equal.
            player = MediaPlayer.create(this, R.raw.newequal_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_seven_new);

            win.setText("مساوی شد");
        }

        // For player 5 ( FIVE )
        if (name5.equals(name7) && score_player5 > score_player1 && score_player5 > score_player2
                && score_player5 > score_player3 && score_player5 > score_player4 && score_player5 > score_player6) {

            // Slot 5 is local and has the single highest score.
            player = MediaPlayer.create(this, R.raw.newwin_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_thirteen_new);

            win.setText(name7 + " " + "برنده شد");
        }
        else if (name5.equals(name7) && (score_player5 < score_player1 || score_player5 < score_player2
                || score_player5 < score_player3 || score_player5 < score_player4 || score_player5 < score_player6)) {

            // Slot 5 is local and is beaten by at least one other score.
            player = MediaPlayer.create(this, R.raw.newfail_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_six_new);
        }
        else if (name5.equals(name7) && score_player5 == score_player1 && score_player5 == score_player2
                && score_player5 == score_player3 && score_player5 == score_player4 && score_player5 == score_player6) {

            // Slot 5 is local and all six scores are equal.
            player = MediaPlayer.create(this, R.raw.newequal_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_seven_new);

            win.setText("مساوی شد");
        }

        // For player 6 ( SIX )
        if (name6.equals(name7) && score_player6 > score_player1 && score_player6 > score_player2
                && score_player6 > score_player3 && score_player6 > score_player4 && score_player6 > score_player5) {

            // Slot 6 is local and has the single highest score.
            player = MediaPlayer.create(this, R.raw.newwin_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_thirteen_new);

            win.setText(name7 + " " + "برنده شد");
        }
        else if (name6.equals(name7) && (score_player6 < score_player1 || score_player6 < score_player2
                || score_player6 < score_player3 || score_player6 < score_player4 || score_player6 < score_player5)) {

            // Slot 6 is local and is beaten by at least one other score.
            player = MediaPlayer.create(this, R.raw.newfail_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_six_new);
        }
        else if (name6.equals(name7) && score_player6 == score_player1 && score_player6 == score_player2
                && score_player6 == score_player3 && score_player6 == score_player4 && score_player6 == score_player5) {

            // Slot 6 is local and all six scores are equal.
            player = MediaPlayer.create(this, R.raw.newequal_score);
            player.start();

            imageView.setImageResource(R.drawable.emoji_seven_new);

            win.setText("مساوی شد");
        }

        // score player1
        if (score_player1 > score_player2 && score_player1 > score_player3 && score_player1 > score_player4
                && score_player1 > score_player5 && score_player1 > score_player6){

            // This chain runs after the per-player blocks and overwrites the winner text. Any six
            // integers either have one strict maximum or have at least two equal at the top, so
            // exactly one branch here always runs. With scores 3,9,2,0,0,1, slot 2 wins and name2
            // is shown.
            win.setText(name1 + " " + "برنده شد");
        }
        // score player2
        else if (score_player2 > score_player1 && score_player2 > score_player3 && score_player2 > score_player4
                && score_player2 > score_player5 && score_player2 > score_player6){

            // Slot 2 holds the single strict maximum.
            win.setText(name2 + " "+ "برنده شد");
        }
        // score player3
        else if (score_player3 > score_player1 && score_player3 > score_player2 && score_player3 > score_player4
                && score_player3 > score_player5 && score_player3 > score_player6){

            // Slot 3 holds the single strict maximum.
            win.setText(name3 + " "+ "برنده شد");
        }
        // score player4
        else if (score_player4 > score_player1 && score_player4 > score_player2 && score_player4 > score_player3
                && score_player4 > score_player5 && score_player4 > score_player6){

            // Slot 4 holds the single strict maximum.
            win.setText(name4 + " "+ "برنده شد");
        }
        // score player5
        else if (score_player5 > score_player1 && score_player5 > score_player2 && score_player5 > score_player3
                && score_player5 > score_player4 && score_player5 > score_player6){

            // Slot 5 holds the single strict maximum.
            win.setText(name5 + " "+ "برنده شد");
        }
        // score player6
        else if (score_player6 > score_player1 && score_player6 > score_player2 && score_player6 > score_player3
                && score_player6 > score_player4 && score_player6 > score_player5){

            // Slot 6 holds the single strict maximum.
            win.setText(name6 + " "+ "برنده شد");
        }

        // equal score
        else if (score_player1 == score_player2 || score_player1 == score_player3 || score_player1 == score_player4
                || score_player1 == score_player5 || score_player1 == score_player6 || score_player2 == score_player1
                || score_player2 == score_player3 || score_player2 == score_player4 || score_player2 == score_player5
                || score_player2 == score_player6 || score_player3 == score_player1 || score_player3 == score_player2
                || score_player3 == score_player4 || score_player3 == score_player5 || score_player3 == score_player6
                || score_player4 == score_player1 || score_player4 == score_player2 || score_player4 == score_player3
                || score_player4 == score_player5 || score_player4 == score_player6 || score_player5 == score_player1
                || score_player5 == score_player2 || score_player5 == score_player3 || score_player5 == score_player4
                || score_player5 == score_player6 || score_player6 == score_player1 || score_player6 == score_player2
                || score_player6 == score_player3 || score_player6 == score_player4 || score_player6 == score_player5) {

            // Reached when no slot has a strict maximum, which means at least two scores tie for
            // the top. For example, 5,5,3,2,1,0 lands here even though other scores differ.
            win.setText("بازی برنده نداشت !!");
        }

        // The outcome image gets a separate bubble animation whose timing curve comes from
        // Animation_Bubble.
        Animation bubble = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);

        // Animation_Bubble is built with these two arguments and is used only as the interpolator
        // of the bubble animation.
        Animation_Bubble interpolator = new Animation_Bubble(0.2,30);

        bubble.setInterpolator(interpolator);
        // startAnimation runs immediately, unlike the setAnimation calls above.
        imageView.startAnimation(bubble);

        // Continue button: blanks the game's saved state and returns to the Choose screen.
        bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                /* for clear questions */

                SharedPreferences prefs = getSharedPreferences("Prefs", Context.MODE_PRIVATE);

                // All puts go into one editor and are written by a single apply, so the blanking
                // happens as one batch.
                SharedPreferences.Editor editor = prefs.edit();

                // Letter keys are set to empty strings rather than removed, so later getString
                // calls see "" and not their own defaults.
                editor.putString("alef", "");
                editor.putString("be", "");
                editor.putString("pe", "");
                editor.putString("te", "");
                editor.putString("se", "");
                editor.putString("jim", "");
                editor.putString("che", "");
                editor.putString("he", "");
                editor.putString("khe", "");
                editor.putString("dal", "");
                editor.putString("zal", "");
                editor.putString("re", "");
                editor.putString("ze", "");
                editor.putString("jhe", "");
                editor.putString("sin", "");
                editor.putString("shin", "");
                editor.putString("sad", "");
                editor.putString("zad", "");
                editor.putString("ta", "");
                editor.putString("za", "");
                editor.putString("eyn", "");
                editor.putString("gheyn", "");
                editor.putString("fe", "");
                editor.putString("ghaf", "");
                editor.putString("kaf", "");
                editor.putString("gaf", "");
                editor.putString("lam", "");
                editor.putString("mim", "");
                editor.putString("noon", "");
                editor.putString("vav", "");
                editor.putString("hee", "");
                editor.putString("ye", "");

                // Blanks the six sums; when this screen is next built, these "" values show as 0.
                editor.putString("Result_sum_user1", "");
                editor.putString("Result_sum_user2", "");
                editor.putString("Result_sum_user3", "");
                editor.putString("Result_sum_user4", "");
                editor.putString("Result_sum_user5", "");
                editor.putString("Result_sum_user6", "");

                // Blanks the six player names; the "online_name" entry is not touched here.
                editor.putString("user1", "");
                editor.putString("user2", "");
                editor.putString("user3", "");
                editor.putString("user4", "");
                editor.putString("user5", "");
                editor.putString("user6", "");

                // apply writes to memory at once and to disk in the background, so the next screen
                // already sees the blanked values.
                editor.apply();

                // Built from the application context. The launching activity is still this one, so
                // no new-task flag is added.
                Intent a = new Intent(getApplicationContext(), Choose.class);

                startActivity(a);

                // finish removes this screen from the back stack, so Back on Choose does not
                // return to these results.
                finish();
            }
        });
    }

    /**
     * Back does not leave the screen; it plays a short pop sound and opens the exit dialog
     * instead.
     */
    @Override
    public void onBackPressed() {

        // Each press creates a new MediaPlayer from the application context and starts it; it is
        // not kept in the player field.
        MediaPlayer mediaPlayer = MediaPlayer.create(this.getApplicationContext() , R.raw.newpop);
        mediaPlayer.start();

        openExitDialog();
    }

    /**
     * Builds and shows a new exit dialog with four actions: close or cancel keeps the game, while
     * exit, rate and other apps each blank the same "Prefs" keys as the continue button and then
     * call finishAffinity.
     */
    public void openExitDialog() {

        // A new Dialog is made each time and stored in the field, so the listeners below act on
        // the dialog shown now.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // ColorDrawable(0) is a fully transparent color, so the window frame does not show and
        // only the layout's own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        // The lookups come after show, on views inside the dialog's content layout.
        TextView txttitle = (TextView) dialog.findViewById(R.id.textView1);
        TextView txtexit = (TextView) dialog.findViewById(R.id.textView2);
        TextView txtcancel = (TextView) dialog.findViewById(R.id.textView3);
        TextView txtrate = (TextView) dialog.findViewById(R.id.textView4);
        TextView txtapps = (TextView) dialog.findViewById(R.id.textView5);

        // Same font asset as the main screen, loaded again for the dialog's text views.
        Typeface Calibri = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");

        txttitle.setTypeface(Calibri);
        txtexit.setTypeface(Calibri);
        txtcancel.setTypeface(Calibri);
        txtrate.setTypeface(Calibri);
        txtapps.setTypeface(Calibri);

        // The close icon only dismisses the dialog; no preferences change.
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imageView_close);
        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        // Exit: blanks the letter, sum and name keys, then closes this activity and all the
        // activities below it in the same task.
        txtexit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                /* for clear questions */

                SharedPreferences prefs = getSharedPreferences("Prefs", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();

                // The same 32 letter keys that the continue button blanks.
                editor.putString("alef", "");
                editor.putString("be", "");
                editor.putString("pe", "");
                editor.putString("te", "");
                editor.putString("se", "");
                editor.putString("jim", "");
                editor.putString("che", "");
                editor.putString("he", "");
                editor.putString("khe", "");
                editor.putString("dal", "");
                editor.putString("zal", "");
                editor.putString("re", "");
                editor.putString("ze", "");
                editor.putString("jhe", "");
                editor.putString("sin", "");
                editor.putString("shin", "");
                editor.putString("sad", "");
                editor.putString("zad", "");
                editor.putString("ta", "");
                editor.putString("za", "");
                editor.putString("eyn", "");
                editor.putString("gheyn", "");
                editor.putString("fe", "");
                editor.putString("ghaf", "");
                editor.putString("kaf", "");
                editor.putString("gaf", "");
                editor.putString("lam", "");
                editor.putString("mim", "");
                editor.putString("noon", "");
                editor.putString("vav", "");
                editor.putString("hee", "");
                editor.putString("ye", "");

                editor.putString("Result_sum_user1", "");
                editor.putString("Result_sum_user2", "");
                editor.putString("Result_sum_user3", "");
                editor.putString("Result_sum_user4", "");
                editor.putString("Result_sum_user5", "");
                editor.putString("Result_sum_user6", "");

                editor.putString("user1", "");
                editor.putString("user2", "");
                editor.putString("user3", "");
                editor.putString("user4", "");
                editor.putString("user5", "");
                editor.putString("user6", "");

                editor.apply();

                // Dismisses before finishAffinity so the dialog is closed before its activity
                // finishes.
                dialog.dismiss();

                // finishAffinity finishes this activity and every activity below it with the same
                // affinity in the current task.
                finishAffinity();
            }
        });

        // Cancel only closes the dialog; the saved game state is kept.
        txtcancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // cancel closes the dialog the same way dismiss does, and also notifies a cancel
                // listener if one is set; none is set here.
                dialog.cancel();
            }
        });

        // Rate: blanks the same keys as exit, finishes the task's activities, then opens a store
        // page.
        txtrate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                /* for clear questions */

                SharedPreferences prefs = getSharedPreferences("Prefs", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("alef", "");
                editor.putString("be", "");
                editor.putString("pe", "");
                editor.putString("te", "");
                editor.putString("se", "");
                editor.putString("jim", "");
                editor.putString("che", "");
                editor.putString("he", "");
                editor.putString("khe", "");
                editor.putString("dal", "");
                editor.putString("zal", "");
                editor.putString("re", "");
                editor.putString("ze", "");
                editor.putString("jhe", "");
                editor.putString("sin", "");
                editor.putString("shin", "");
                editor.putString("sad", "");
                editor.putString("zad", "");
                editor.putString("ta", "");
                editor.putString("za", "");
                editor.putString("eyn", "");
                editor.putString("gheyn", "");
                editor.putString("fe", "");
                editor.putString("ghaf", "");
                editor.putString("kaf", "");
                editor.putString("gaf", "");
                editor.putString("lam", "");
                editor.putString("mim", "");
                editor.putString("noon", "");
                editor.putString("vav", "");
                editor.putString("hee", "");
                editor.putString("ye", "");

                editor.putString("Result_sum_user1", "");
                editor.putString("Result_sum_user2", "");
                editor.putString("Result_sum_user3", "");
                editor.putString("Result_sum_user4", "");
                editor.putString("Result_sum_user5", "");
                editor.putString("Result_sum_user6", "");

                editor.putString("user1", "");
                editor.putString("user2", "");
                editor.putString("user3", "");
                editor.putString("user4", "");
                editor.putString("user5", "");
                editor.putString("user6", "");

                editor.apply();

                dialog.dismiss();

                finishAffinity();

                // Opens the URI with ACTION_VIEW, so whichever app handles it on the device is
                // chosen. This runs after finishAffinity, which finishes the activities but does
                // not stop this handler.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });

        // Other apps: blanks the same keys, finishes the task's activities, then starts the
        // Other_Apps_English screen.
        txtapps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                /* for clear questions */

                SharedPreferences prefs = getSharedPreferences("Prefs", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("alef", "");
                editor.putString("be", "");
                editor.putString("pe", "");
                editor.putString("te", "");
                editor.putString("se", "");
                editor.putString("jim", "");
                editor.putString("che", "");
                editor.putString("he", "");
                editor.putString("khe", "");
                editor.putString("dal", "");
                editor.putString("zal", "");
                editor.putString("re", "");
                editor.putString("ze", "");
                editor.putString("jhe", "");
                editor.putString("sin", "");
                editor.putString("shin", "");
                editor.putString("sad", "");
                editor.putString("zad", "");
                editor.putString("ta", "");
                editor.putString("za", "");
                editor.putString("eyn", "");
                editor.putString("gheyn", "");
                editor.putString("fe", "");
                editor.putString("ghaf", "");
                editor.putString("kaf", "");
                editor.putString("gaf", "");
                editor.putString("lam", "");
                editor.putString("mim", "");
                editor.putString("noon", "");
                editor.putString("vav", "");
                editor.putString("hee", "");
                editor.putString("ye", "");

                editor.putString("Result_sum_user1", "");
                editor.putString("Result_sum_user2", "");
                editor.putString("Result_sum_user3", "");
                editor.putString("Result_sum_user4", "");
                editor.putString("Result_sum_user5", "");
                editor.putString("Result_sum_user6", "");

                editor.putString("user1", "");
                editor.putString("user2", "");
                editor.putString("user3", "");
                editor.putString("user4", "");
                editor.putString("user5", "");
                editor.putString("user6", "");

                editor.apply();

                dialog.dismiss();

                finishAffinity();

                // The explicit intent is built with this activity as context, after finishAffinity
                // has been called, so the new screen starts a fresh stack.
                startActivity(new Intent(Online_6Players_Result_All.this, Other_Apps_English.class));
            }
        });
    }
}
