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
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The answer screen of one round (Persian, level "asan"). It shows the round's letter, takes the
 * player's seven answers (name, family name, fruit, food, animal, city, country) while the round's
 * countdown runs, marks the letter "done", and on stop or time-up hands the round to Scores_English
 * with the emoji's answers beside the player's. Activity_Normal and the English screens extend it.
 */
public class Activity_Easy extends Activity {

    /** The seven answer fields, in the order of the categories. */
    static final int[] ANSWERS = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4,
            R.id.editText5, R.id.editText6, R.id.editText7};
    static final int[] PERSIAN_WORDS = {R.array.persian_names, R.array.persian_families,
            R.array.persian_fruits, R.array.persian_foods, R.array.persian_animals,
            R.array.persian_cities, R.array.persian_countries};

    String type;
    boolean handedOn;
    CountDownTimer countDownTimer;
    CountDownTimer timer2;

    Dialog dialog;

    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy);

        type = getIntent().getStringExtra("type");
        // The letter is used up as soon as its round starts, so the board hides it from now on.
        SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
        editor.putString(type, "done");
        editor.apply();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        TextView letter = (TextView) findViewById(R.id.textViewLetter);
        letter.setTypeface(typeface);
        letter.setText(letter(java.util.Arrays.asList(MainActivity.KEYS).indexOf(type)));
        final TextView time = (TextView) findViewById(R.id.textViewTimer);
        time.setTypeface(typeface);

        player = MediaPlayer.create(this, R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();

        countDownTimer = new CountDownTimer(roundMillis(), 1000) {
            public void onTick(long millisUntilFinished) {
                time.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                time.setText("0");
                handOn();
            }
        };
        countDownTimer.start();
        // The last ten seconds: the clock turns red.
        timer2 = new CountDownTimer(roundMillis() - 10000, roundMillis()) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                time.setTextColor(Color.RED);
            }
        };
        timer2.start();

        Button stop = (Button) findViewById(R.id.buttonStop);
        stop.setTypeface(typeface);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handOn();
            }
        });
    }

    /** How long the round lasts. */
    protected long roundMillis() {
        return 120000;
    }

    /** The letter of key k as the player sees it. */
    protected String letter(int k) {
        return MainActivity.LETTERS[k];
    }

    /** The words the emoji knows for category c (0 name ... 6 country). */
    protected String[] words(int c) {
        return getResources().getStringArray(PERSIAN_WORDS[c]);
    }

    /** The language of the round, which tells Scores_English the board to go back to. */
    protected String language() {
        return "persian";
    }

    /** The emoji's answer for category c: a word of the round's letter, or blank if it knows none. */
    String emojiAnswer(int c, String letter) {
        List<String> fit = new ArrayList<>();
        for (String word : words(c)) {
            if (word.regionMatches(true, 0, letter, 0, 1)) {
                fit.add(word);
            }
        }
        return fit.isEmpty() ? "" : fit.get(new Random().nextInt(fit.size()));
    }

    /** Stop or time-up: the player's answers (text1, 3 ... 13) and the emoji's (text2, 4 ... 14) go to Scores_English. */
    void handOn() {
        if (handedOn) {
            return;
        }
        handedOn = true;
        countDownTimer.cancel();
        timer2.cancel();
        player.stop();
        String letter = ((TextView) findViewById(R.id.textViewLetter)).getText().toString();
        Intent i = new Intent(getApplicationContext(), Scores_English.class);
        for (int c = 0; c < 7; c++) {
            i.putExtra("text" + (2 * c + 1), ((EditText) findViewById(ANSWERS[c])).getText().toString().trim());
            i.putExtra("text" + (2 * c + 2), emojiAnswer(c, letter));
        }
        i.putExtra("character_selected", type);
        i.putExtra("sum_string", "70");
        i.putExtra("language", language());
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        timer2.cancel();
        player.release();
        super.onDestroy();
    }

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
                // sound outlives the closed task. onCreate sets all three.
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
