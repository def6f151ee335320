/*
 * Shows the final scores of a four-player online round and resets the shared game state before
 * moving on. onCreate reads the four player names, their score strings and the local player's
 * online name from the "Prefs" preferences file, shows each score with "-" or "" shown as 0, then
 * parses the shown scores back as ints. It picks a sound and an emoji for the local player's own
 * result and writes the overall winner text. The results button and three of the exit dialog's
 * actions each clear the letter, score and name keys in "Prefs" before leaving, so the next game
 * starts from empty values.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Results screen whose setup all happens in onCreate; the back key is routed through a custom exit
 * dialog instead of closing the activity.
 */
public class Online_4Players_Result_All extends Activity {

    /**
     * Each outcome branch that matches assigns a new MediaPlayer here, so the field refers only to
     * the most recently started one.
     */
    MediaPlayer player2;
    /**
     * Set by openExitDialog and read by that dialog's click listeners to close it.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout, or findViewById returns null and the
        // first call on that view throws NullPointerException.
        setContentView(R.layout.online_4players_result);

        // This reads the same "Prefs" file as the lookups below.
        SharedPreferences result = getSharedPreferences("Prefs", MODE_PRIVATE);

        // textView1 and textView2 get only an animation and the font here, so their text comes
        // from the layout.
        TextView textView1 = (TextView) findViewById(R.id.textView1);
        TextView textView2 = (TextView) findViewById(R.id.textView2);
        TextView textView3 = (TextView) findViewById(R.id.textView3);
        TextView textView4 = (TextView) findViewById(R.id.textView4);
        TextView textView5 = (TextView) findViewById(R.id.textView5);
        TextView textView6 = (TextView) findViewById(R.id.textView6);
        TextView textView7 = (TextView) findViewById(R.id.textView7);
        TextView textView8 = (TextView) findViewById(R.id.textView8);
        TextView textView9 = (TextView) findViewById(R.id.textView9);
        TextView textView10 = (TextView) findViewById(R.id.textView10);
        TextView textViewWin = (TextView) findViewById(R.id.textViewWin);
        Button button = (Button) findViewById(R.id.button1);

        // A missing name key yields "", and the online-name checks below compare that empty string
        // like any other name.
        String user1 = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user1", "");
        textView4.setText(user1);/* نام کاربر 1*/
        String user2 = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user2", "");
        textView6.setText(user2);/* نام کاربر 2*/
        String user3 = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user3", "");
        textView8.setText(user3);/* نام کاربر 3*/
        String user4 = getSharedPreferences("Prefs", MODE_PRIVATE).getString("user4", "");
        textView10.setText(user4);/* نام کاربر 4*/

        /* نام کربری کاربر آنلاین*/
        SharedPreferences myPrefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        // Compared with each of the four name slots to find which row belongs to the local player.
        String onlineUser = myPrefs.getString("online_name", "");

        // Scores are stored as strings, and a missing key reads as "", which the checks below
        // display as 0.
        String sum1 = result.getString("Result_sum_user1", "");/* امتیاز کاربر ۱*/
        String sum2 = result.getString("Result_sum_user2", "");/* امتیاز کاربر ۲*/
        String sum3 = result.getString("Result_sum_user3", "");/* امتیاز کاربر ۳*/
        String sum4 = result.getString("Result_sum_user4", "");/* امتیاز کاربر ۴*/

        // These values are provisional: the "-" and "" checks below write each score view again,
        // either with the same text or with "0".
        textView3.setText(sum1);
        textView5.setText(sum2);
        textView7.setText(sum3);
        textView9.setText(sum4);

        /* انیمیشن صفحه*/
        Animation animation_lr = AnimationUtils.loadAnimation(this, R.anim.animation_lr);
        // Each Animation instance is shared by several views, so the views given the same one move
        // in step.
        Animation animation_rl = AnimationUtils.loadAnimation(this, R.anim.animation_rl);
        Animation animation_scale = AnimationUtils.loadAnimation(this, R.anim.animation_scale);
        textView1.setAnimation(animation_rl);
        textViewWin.setAnimation(animation_lr);
        textView2.setAnimation(animation_rl);

        textView3.setAnimation(animation_lr);
        textView4.setAnimation(animation_rl);
        textView5.setAnimation(animation_lr);
        textView6.setAnimation(animation_rl);
        textView7.setAnimation(animation_lr);
        textView8.setAnimation(animation_rl);
        textView9.setAnimation(animation_lr);
        textView10.setAnimation(animation_rl);

        // The score views textView3, 5, 7 and 9 are left out, so they keep their layout typeface.
        Typeface fontLalezar = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");/*fonts*/
        textView1.setTypeface(fontLalezar);
        textView2.setTypeface(fontLalezar);
        textView4.setTypeface(fontLalezar);
        textView6.setTypeface(fontLalezar);
        textView8.setTypeface(fontLalezar);
        textView10.setTypeface(fontLalezar);
        textViewWin.setTypeface(fontLalezar);

        // Showing "-" or "" as "0" lets the parse below succeed, so sum1 = "-" shows 0 and score1
        // becomes 0.
        if ("-".equals(sum1) || "".equals(sum1))
            textView3.setText("0");
        else textView3.setText(sum1);

        if ("-".equals(sum2) || "".equals(sum2))
            textView5.setText("0");
        else textView5.setText(sum2);
        if ("-".equals(sum3) || "".equals(sum3))
            textView7.setText("0");
        else textView7.setText(sum3);
        if ("-".equals(sum4) || "".equals(sum4))
            textView9.setText("0");
        else textView9.setText(sum4);

        /*مشخص کردن برنده*/

        int score1 = Integer.parseInt(textView3.getText().toString());
        // Scores are parsed from the view text, not from the raw strings, so they include the 0
        // substitution; any other non-numeric text such as "12a" makes parseInt throw
        // NumberFormatException and onCreate ends there.
        int score2 = Integer.parseInt(textView5.getText().toString());
        int score3 = Integer.parseInt(textView7.getText().toString());
        int score4 = Integer.parseInt(textView9.getText().toString());

        // Shows the local player's outcome emoji; if no branch below matches, it keeps the image
        // from the layout.
        ImageView imageView = (ImageView) findViewById(R.id.imageView);

        // String.equals compares onlineUser with the whole name as plain text.
        // An empty online name matches only an empty user name.
        if (user1.equals(onlineUser) && score1 > score2 && score1 > score3 && score1 > score4) {
            // The win branch needs a score strictly above all three others, so scores 9, 4, 4, 2
            // with the local player in slot 1 play the win sound.
            player2 = MediaPlayer.create(this, R.raw.newwin_score);
            player2.start();
            imageView.setImageResource(R.drawable.emoji_thirteen_new);
            // This text lasts only until the winner chain after these blocks, which always sets
            // textViewWin: if one score is strictly highest it shows that player's name, and
            // otherwise the top score is shared, so some pair is equal and the no-winner text is
            // shown.
            textViewWin.setText(onlineUser + " برنده شد");
        } else if (user1.equals(onlineUser) && (score1 < score2 || score1 < score3 || score1 < score4)) {
            // Losing needs only one higher score, so scores 3, 7, 1, 1 take this branch because 3
            // < 7.
            player2 = MediaPlayer.create(this, R.raw.newfail_score);
            player2.start();
            imageView.setImageResource(R.drawable.emoji_six_new);
        } else if (user1.equals(onlineUser) && score1 == score2 && score1 == score3 && score1 == score4) {
            // Reached only when all four scores are equal; with a shared top such as 5, 5, 3, 2
            // for slot 1, none of the three branches matches, so no sound plays and the image
            // stays as in the layout.
            player2 = MediaPlayer.create(this, R.raw.newequal_score);
            player2.start();
            imageView.setImageResource(R.drawable.emoji_seven_new);
            // With all four scores equal, the final chain's equality branch replaces this text
            // with the no-winner message.
            textViewWin.setText("مساوی شد");
        }

        // These blocks are separate ifs, so if several slots hold the online name, for example all
        // four names and online_name empty, each matching block runs and the last one decides the
        // image and player2.
        if (user2.equals(onlineUser) && score2 > score1 && score2 > score3 && score2 > score4) {
            player2 = MediaPlayer.create(this, R.raw.newwin_score);
            player2.start();
            imageView.setImageResource(R.drawable.emoji_thirteen_new);
            textViewWin.setText(onlineUser + " برنده شد");
        } else if (user2.equals(onlineUser) && (score2 < score1 || score2 < score3 || score2 < score4)) {
            player2 = MediaPlayer.create(this, R.raw.newfail_score);
            player2.start();
            imageView.setImageResource(R.drawable.emoji_six_new);
        } else if (user2.equals(onlineUser) && score2 == score1 && score2 == score3 && score2 == score4) {
            player2 = MediaPlayer.create(this, R.raw.newequal_score);
            player2.start();
            imageView.setImageResource(R.drawable.emoji_seven_new);
            textViewWin.setText("مساوی شد");
        }

        // Same three-way test for slot 3, comparing score3 with the other three scores.
        if (user3.equals(onlineUser) && score3 > score1 && score3 > score2 && score3 > score4) {
            player2 = MediaPlayer.create(this, R.raw.newwin_score);
            player2.start();
            imageView.setImageResource(R.drawable.emoji_thirteen_new);
            textViewWin.setText(onlineUser + " برنده شد");
        } else if (user3.equals(onlineUser) && (score3 < score1 || score3 < score2 || score3 < score4)) {
            player2 = MediaPlayer.create(this, R.raw.newfail_score);
            player2.start();
            imageView.setImageResource(R.drawable.emoji_six_new);
        } else if (user3.equals(onlineUser) && score3 == score1 && score3 == score2 && score3 == score4) {
            player2 = MediaPlayer.create(this, R.raw.newequal_score);
            player2.start();
            imageView.setImageResource(R.drawable.emoji_seven_new);
            textViewWin.setText("مساوی شد");
        }

        // Same three-way test for slot 4; running it last means its image and sound win out when
        // several slots match the online name.
        if (user4.equals(onlineUser) && score4 > score1 && score4 > score2 && score4 > score3) {
            player2 = MediaPlayer.create(this, R.raw.newwin_score);
            player2.start();
            imageView.setImageResource(R.drawable.emoji_thirteen_new);
            textViewWin.setText(onlineUser + " برنده شد");
        } else if (user4.equals(onlineUser) && (score4 < score1 || score4 < score2 || score4 < score3)) {
            player2 = MediaPlayer.create(this, R.raw.newfail_score);
            player2.start();
            imageView.setImageResource(R.drawable.emoji_six_new);
        } else if (user4.equals(onlineUser) && score4 == score1 && score4 == score2 && score4 == score3) {
            player2 = MediaPlayer.create(this, R.raw.newequal_score);
            player2.start();
            imageView.setImageResource(R.drawable.emoji_seven_new);
            textViewWin.setText("مساوی شد");
        }

        /* وقتی کاربر 1 برنده شد*/
        if (score1 > score2 && score1 > score3 && score1 > score4)
            textViewWin.setText(user1 + " برنده شد");
            /* وقتی کاربر 2 برنده شد*/
        else if (score2 > score1 && score2 > score3 && score2 > score4)
            textViewWin.setText(user2 + " برنده شد");
        /* وقتی کاربر 3 برنده شد*/
        else if (score3 > score1 && score3 > score2 && score3 > score4)
            textViewWin.setText(user3 + " برنده شد");
        /* وقتی کاربر 4 برنده شد*/
        else if (score4 > score1 && score4 > score2 && score4 > score3)
            textViewWin.setText(user4 + " برنده شد");
            /* وقتی بازی مساوی شد*/
        else if (score1 == score2 || score1 == score3 || score1 == score4 ||
                score2 == score1 || score2 == score3 || score2 == score4 ||
                score3 == score1 || score3 == score2 || score3 == score4 ||
                score4 == score1 || score4 == score2 || score4 == score3)
            textViewWin.setText("بازی برنده نداشت !!");

        /* Animation*/
        Animation animation;
        Animation_Bubble bubbleInterpolator;

        // Animation_Bubble is set as the interpolator of the bubble animation loaded here, and the
        // animation then runs on the outcome emoji.
        animation = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
        bubbleInterpolator = new Animation_Bubble(0.2, 30.0);
        animation.setInterpolator(bubbleInterpolator);
        imageView.startAnimation(animation);

        // Clears this round's stored state and opens Choose.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences answers = getSharedPreferences("Prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = answers.edit();

                // Each of the 32 letter keys is set to "" rather than removed, so reads with an
                // empty default see the same value as for a missing key.
                editor.putString("alef", "");/* ا */
                editor.putString("be", ""); /* ب */
                editor.putString("pe", ""); /* پ */
                editor.putString("te", ""); /* ت */
                editor.putString("se", ""); /* ث */
                editor.putString("jim", "");/* ج */
                editor.putString("che", "");/* چ */
                editor.putString("he", ""); /* ح */
                editor.putString("khe", ""); /* خ */
                editor.putString("dal", ""); /* د */
                editor.putString("zal", "");/* ذ */
                editor.putString("re", ""); /* ر */
                editor.putString("ze", ""); /* ز */
                editor.putString("jhe", ""); /* ژ */
                editor.putString("sin", ""); /* س */
                editor.putString("shin", ""); /* ش */
                editor.putString("sad", ""); /* ص */
                editor.putString("zad", ""); /* ض */
                editor.putString("ta", ""); /* ط */
                editor.putString("za", "");/* ظ */
                editor.putString("eyn", ""); /* ع */
                editor.putString("gheyn", ""); /* غ */
                editor.putString("fe", ""); /* ف */
                editor.putString("ghaf", ""); /* ق */
                editor.putString("kaf", ""); /* ک */
                editor.putString("gaf", "");/* گ */
                editor.putString("lam", ""); /* ل */
                editor.putString("mim", ""); /* م */
                editor.putString("noon", ""); /* ن */
                editor.putString("vav", ""); /* و */
                editor.putString("hee", ""); /* ه */
                editor.putString("ye", ""); /* ی */

                // Cleared sums read as "" on the next visit to this screen, which then shows and
                // parses them as 0.
                editor.putString("Result_sum_user1", "");
                editor.putString("Result_sum_user2", "");
                editor.putString("Result_sum_user3", "");
                editor.putString("Result_sum_user4", "");

                // Clearing the names also empties every slot, so an empty online_name would then
                // match all four slots.
                editor.putString("user1", "");
                editor.putString("user2", "");
                editor.putString("user3", "");
                editor.putString("user4", "");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next screen reading "Prefs" already sees the cleared values.
                editor.apply();

                // Calling finish after starting Choose removes this screen from the back stack, so
                // Back from Choose does not return to these results.
                Intent intent = new Intent(getApplicationContext(), Choose.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * super.onBackPressed is not called, so Back never closes this screen directly; it plays a
     * sound and opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        // The player is created and started inline, and no reference to it is kept.
        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
        openExitDialog();
    }


    public void openExitDialog() {
        // Each call builds a new Dialog and overwrites the field, so after a second Back press the
        // listeners act on the newest dialog only.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // The transparent window background leaves only the layout's own drawables visible around
        // the dialog content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // These lookups search the dialog_exit layout, so the ids refer to the dialog's views, not
        // the activity's views of the same name.
        TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);
        ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_close);

        Typeface farsi_font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(farsi_font);
        textView2.setTypeface(farsi_font);
        textView3.setTypeface(farsi_font);
        textView4.setTypeface(farsi_font);
        textView5.setTypeface(farsi_font);

        // The close icon and textView3 both just close the dialog; cancel also fires an
        // OnCancelListener, but none is set here, so the two have the same effect.
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Clears the stored game state and then closes the app's activities.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences answers = getSharedPreferences("Prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = answers.edit();

                // This reset block repeats the one in the results button and in the textView4 and
                // textView5 handlers; a key added to one must be added to all four to keep the
                // resets the same.
                editor.putString("alef", "");/* ا */
                editor.putString("be", ""); /* ب */
                editor.putString("pe", ""); /* پ */
                editor.putString("te", ""); /* ت */
                editor.putString("se", ""); /* ث */
                editor.putString("jim", "");/* ج */
                editor.putString("che", "");/* چ */
                editor.putString("he", ""); /* ح */
                editor.putString("khe", ""); /* خ */
                editor.putString("dal", ""); /* د */
                editor.putString("zal", "");/* ذ */
                editor.putString("re", ""); /* ر */
                editor.putString("ze", ""); /* ز */
                editor.putString("jhe", ""); /* ژ */
                editor.putString("sin", ""); /* س */
                editor.putString("shin", ""); /* ش */
                editor.putString("sad", ""); /* ص */
                editor.putString("zad", ""); /* ض */
                editor.putString("ta", ""); /* ط */
                editor.putString("za", "");/* ظ */
                editor.putString("eyn", ""); /* ع */
                editor.putString("gheyn", ""); /* غ */
                editor.putString("fe", ""); /* ف */
                editor.putString("ghaf", ""); /* ق */
                editor.putString("kaf", ""); /* ک */
                editor.putString("gaf", "");/* گ */
                editor.putString("lam", ""); /* ل */
                editor.putString("mim", ""); /* م */
                editor.putString("noon", ""); /* ن */
                editor.putString("vav", ""); /* و */
                editor.putString("hee", ""); /* ه */
                editor.putString("ye", ""); /* ی */

                editor.putString("Result_sum_user1", "");
                editor.putString("Result_sum_user2", "");
                editor.putString("Result_sum_user3", "");
                editor.putString("Result_sum_user4", "");

                editor.putString("user1", "");
                editor.putString("user2", "");
                editor.putString("user3", "");
                editor.putString("user4", "");
                // apply is queued before finishAffinity, so the cleared values are committed even
                // though the activities then close.
                editor.apply();

                // Dismissing first removes the dialog's window before the activity that owns it is
                // finished.
                dialog.dismiss();

                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                finishAffinity();/*exit*/
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Same reset and exit as textView2, after which the app's store page is opened with an
        // ACTION_VIEW intent.
        textView4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences answers = getSharedPreferences("Prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = answers.edit();

                editor.putString("alef", "");/* ا */
                editor.putString("be", ""); /* ب */
                editor.putString("pe", ""); /* پ */
                editor.putString("te", ""); /* ت */
                editor.putString("se", ""); /* ث */
                editor.putString("jim", "");/* ج */
                editor.putString("che", "");/* چ */
                editor.putString("he", ""); /* ح */
                editor.putString("khe", ""); /* خ */
                editor.putString("dal", ""); /* د */
                editor.putString("zal", "");/* ذ */
                editor.putString("re", ""); /* ر */
                editor.putString("ze", ""); /* ز */
                editor.putString("jhe", ""); /* ژ */
                editor.putString("sin", ""); /* س */
                editor.putString("shin", ""); /* ش */
                editor.putString("sad", ""); /* ص */
                editor.putString("zad", ""); /* ض */
                editor.putString("ta", ""); /* ط */
                editor.putString("za", "");/* ظ */
                editor.putString("eyn", ""); /* ع */
                editor.putString("gheyn", ""); /* غ */
                editor.putString("fe", ""); /* ف */
                editor.putString("ghaf", ""); /* ق */
                editor.putString("kaf", ""); /* ک */
                editor.putString("gaf", "");/* گ */
                editor.putString("lam", ""); /* ل */
                editor.putString("mim", ""); /* م */
                editor.putString("noon", ""); /* ن */
                editor.putString("vav", ""); /* و */
                editor.putString("hee", ""); /* ه */
                editor.putString("ye", ""); /* ی */

                editor.putString("Result_sum_user1", "");
                editor.putString("Result_sum_user2", "");
                editor.putString("Result_sum_user3", "");
                editor.putString("Result_sum_user4", "");

                editor.putString("user1", "");
                editor.putString("user2", "");
                editor.putString("user3", "");
                editor.putString("user4", "");
                editor.apply();

                dialog.dismiss();

                // finishAffinity only requests finishing, so the startActivity call after it still
                // runs from this activity.
                finishAffinity();/*exit*/

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                // The URI opens in whichever installed app handles ACTION_VIEW for it.
                startActivity(intent);
            }

        });

        // Same reset and exit as textView2, after which another screen of this app opens.
        textView5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences answers = getSharedPreferences("Prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = answers.edit();

                editor.putString("alef", "");/* ا */
                editor.putString("be", ""); /* ب */
                editor.putString("pe", ""); /* پ */
                editor.putString("te", ""); /* ت */
                editor.putString("se", ""); /* ث */
                editor.putString("jim", "");/* ج */
                editor.putString("che", "");/* چ */
                editor.putString("he", ""); /* ح */
                editor.putString("khe", ""); /* خ */
                editor.putString("dal", ""); /* د */
                editor.putString("zal", "");/* ذ */
                editor.putString("re", ""); /* ر */
                editor.putString("ze", ""); /* ز */
                editor.putString("jhe", ""); /* ژ */
                editor.putString("sin", ""); /* س */
                editor.putString("shin", ""); /* ش */
                editor.putString("sad", ""); /* ص */
                editor.putString("zad", ""); /* ض */
                editor.putString("ta", ""); /* ط */
                editor.putString("za", "");/* ظ */
                editor.putString("eyn", ""); /* ع */
                editor.putString("gheyn", ""); /* غ */
                editor.putString("fe", ""); /* ف */
                editor.putString("ghaf", ""); /* ق */
                editor.putString("kaf", ""); /* ک */
                editor.putString("gaf", "");/* گ */
                editor.putString("lam", ""); /* ل */
                editor.putString("mim", ""); /* م */
                editor.putString("noon", ""); /* ن */
                editor.putString("vav", ""); /* و */
                editor.putString("hee", ""); /* ه */
                editor.putString("ye", ""); /* ی */

                editor.putString("Result_sum_user1", "");
                editor.putString("Result_sum_user2", "");
                editor.putString("Result_sum_user3", "");
                editor.putString("Result_sum_user4", "");

                editor.putString("user1", "");
                editor.putString("user2", "");
                editor.putString("user3", "");
                editor.putString("user4", "");
                // As in the other handlers, the cleared keys are applied before the activities are
                // closed.
                editor.apply();

                dialog.dismiss();

                finishAffinity();/*exit*/

                // An explicit intent starts Other_Apps_English in this app after the finish
                // request above.
                startActivity(new Intent(Online_4Players_Result_All.this, Other_Apps_English.class));
            }
        });
    }
}
