/*
 * Runs one online round against a randomly matched opponent: the player fills seven answer fields
 * while this screen keeps both players' rows on a web API in step. On start it sends "-" for both
 * rows, starts looping music and begins a 3-second poll. Each poll posts the opponent's name,
 * parses the JSON reply into Player objects, and lets PlayerAdapter copy the opponent's row into
 * the activity's views. When the stop value copied into tv_StopChecking reads "stop", the answers
 * are uploaded and leave() opens the waiting screen. Pressing the stop button uploads the answers,
 * marks this row as stopped and opens the stop screen. The string fields stop and exitButton are
 * the shared flags that end the poll, and every request goes through PerformNetworkRequest, whose
 * replies all feed the same list refresh.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Online_Random_Activity extends Online_Messages_Activity {

    /**
     * Text sent in this player's online column by updatePlayer_Message. Each sticker or phrase
     * button assigns it just before that call, so it holds the last item chosen; it starts as "-".
     */
    String message = "-";

    //------------------------------------------------------------------------------------------SHOW_STICKERS_DIALOG

    void openStickersDialog() {
        // Plays the bubble sound, loads the sticker layout into the inherited dialog and wires
        // twelve image views. Each click sets message to "stickerN", pushes it to the server,
        // closes the dialog and shows the matching drawable in a custom toast. For example,
        // tapping gif3 sends "sticker3" and shows sticker_three_new. The string and the drawable
        // are paired by hand in each listener, so a new sticker needs both written together.
        MediaPlayer mediaPlayer = MediaPlayer.create(Online_Random_Activity.this, R.raw.newbubble);
        mediaPlayer.start();
        // The same Dialog object also serves the phrase dialog, so setting this layout replaces
        // whatever that object showed before; only one of these dialogs can be on screen at a
        // time.
        dialog.setContentView(R.layout.new_stickers_dialog);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageViewClose = (ImageView) dialog.findViewById(R.id.imageViewClose);
        ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
        ImageView gif2 = (ImageView) dialog.findViewById(R.id.gif2);
        ImageView gif3 = (ImageView) dialog.findViewById(R.id.gif3);
        ImageView gif4 = (ImageView) dialog.findViewById(R.id.gif4);
        ImageView gif5 = (ImageView) dialog.findViewById(R.id.gif5);
        ImageView gif6 = (ImageView) dialog.findViewById(R.id.gif6);
        ImageView gif7 = (ImageView) dialog.findViewById(R.id.gif7);
        ImageView gif8 = (ImageView) dialog.findViewById(R.id.gif8);
        ImageView gif9 = (ImageView) dialog.findViewById(R.id.gif9);
        ImageView gif10 = (ImageView) dialog.findViewById(R.id.gif10);
        ImageView gif11 = (ImageView) dialog.findViewById(R.id.gif11);
        ImageView gif12 = (ImageView) dialog.findViewById(R.id.gif12);
        // Closing only cancels the dialog; message is left as it was and nothing is sent.
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        gif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // message must be assigned before updatePlayer_Message, because that method reads
                // the field when it builds the request map.
                message = "sticker1";
                updatePlayer_Message();
                dialog.cancel();
                // The toast gets an inflated custom view; every sticker listener looks up the same
                // gif1 image view in new_toast_sticker and only changes the drawable it loads.
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView gif = (ImageView) view.findViewById(R.id.gif1);
                gif.setImageResource(R.drawable.sticker_one_new);
                toast.setView(view);
                toast.show();
            }
        });
        gif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as gif1, with the string and drawable numbered two; the remaining
                // listeners follow this pattern up to sticker12.
                message = "sticker2";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView gif = (ImageView) view.findViewById(R.id.gif1);
                gif.setImageResource(R.drawable.sticker_two_new);
                toast.setView(view);
                toast.show();
            }
        });
        gif3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "sticker3";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView gif = (ImageView) view.findViewById(R.id.gif1);
                gif.setImageResource(R.drawable.sticker_three_new);
                toast.setView(view);
                toast.show();
            }
        });
        gif4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "sticker4";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView gif = (ImageView) view.findViewById(R.id.gif1);
                gif.setImageResource(R.drawable.sticker_four_new);
                toast.setView(view);
                toast.show();
            }
        });

        gif5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "sticker5";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView gif = (ImageView) view.findViewById(R.id.gif1);
                gif.setImageResource(R.drawable.sticker_five_new);
                toast.setView(view);
                toast.show();
            }
        });

        gif6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "sticker6";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView gif = (ImageView) view.findViewById(R.id.gif1);
                gif.setImageResource(R.drawable.sticker_six_new);
                toast.setView(view);
                toast.show();
            }
        });
        gif7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "sticker7";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView gif = (ImageView) view.findViewById(R.id.gif1);
                gif.setImageResource(R.drawable.sticker_seven_new);
                toast.setView(view);
                toast.show();
            }
        });
        gif8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "sticker8";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView gif = (ImageView) view.findViewById(R.id.gif1);
                gif.setImageResource(R.drawable.sticker_eight_new);
                toast.setView(view);
                toast.show();
            }
        });
        gif9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "sticker9";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView gif = (ImageView) view.findViewById(R.id.gif1);
                gif.setImageResource(R.drawable.sticker_nine_new);
                toast.setView(view);
                toast.show();
            }
        });
        gif10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "sticker10";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView gif = (ImageView) view.findViewById(R.id.gif1);
                gif.setImageResource(R.drawable.sticker_ten_new);
                toast.setView(view);
                toast.show();
            }
        });
        gif11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "sticker11";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView gif = (ImageView) view.findViewById(R.id.gif1);
                gif.setImageResource(R.drawable.sticker_eleven_new);
                toast.setView(view);
                toast.show();
            }
        });
        gif12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "sticker12";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View view = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView gif = (ImageView) view.findViewById(R.id.gif1);
                gif.setImageResource(R.drawable.sticker_twelve_new);
                toast.setView(view);
                toast.show();
            }
        });
        // The dialog is shown only after every listener is attached, so no tap can reach an image
        // view without a handler.
        dialog.show();
    }



    /**
     * Mirrors the sticker dialog with eighteen buttons that carry fixed phrases drawn in the
     * bundled font. Each click sends its phrase as message and shows the same phrase in a text
     * toast. The sound player is created anew each time the dialog opens.
     */
    void openMessageDialog() {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.newbubble);
        mp.start();
        // Replaces the content of the shared dialog with the phrase layout, so this dialog and the
        // sticker dialog never appear together.
        dialog.setContentView(R.layout.new_texts_dialog);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        ImageView img_close = (ImageView) dialog
                .findViewById(R.id.imageViewClose);
        Button gif1 = (Button) dialog.findViewById(R.id.gif1);
        Button gif2 = (Button) dialog.findViewById(R.id.gif2);
        Button gif3 = (Button) dialog.findViewById(R.id.gif3);
        Button gif4 = (Button) dialog.findViewById(R.id.gif4);
        Button gif5 = (Button) dialog.findViewById(R.id.gif5);
        Button gif6 = (Button) dialog.findViewById(R.id.gif6);
        Button gif7 = (Button) dialog.findViewById(R.id.gif7);
        Button gif8 = (Button) dialog.findViewById(R.id.gif8);
        Button gif9 = (Button) dialog.findViewById(R.id.gif9);
        Button gif10 = (Button) dialog.findViewById(R.id.gif10);
        Button gif11 = (Button) dialog.findViewById(R.id.gif11);
        Button gif12 = (Button) dialog.findViewById(R.id.gif12);
        Button gif13 = (Button) dialog.findViewById(R.id.gif13);
        Button gif14 = (Button) dialog.findViewById(R.id.gif14);
        Button gif15 = (Button) dialog.findViewById(R.id.gif15);
        Button gif16 = (Button) dialog.findViewById(R.id.gif16);
        Button gif17 = (Button) dialog.findViewById(R.id.gif17);
        Button gif18 = (Button) dialog.findViewById(R.id.gif18);

        // One typeface loaded from the app's assets is applied to all eighteen buttons, so the
        // buttons match the lettering in the toasts.
        Typeface myfont = Typeface.createFromAsset(getAssets(),
                "fonts/lalezar.ttf");
        gif1.setTypeface(myfont);
        gif2.setTypeface(myfont);
        gif3.setTypeface(myfont);
        gif4.setTypeface(myfont);
        gif5.setTypeface(myfont);
        gif6.setTypeface(myfont);
        gif7.setTypeface(myfont);
        gif8.setTypeface(myfont);
        gif9.setTypeface(myfont);
        gif10.setTypeface(myfont);
        gif11.setTypeface(myfont);
        gif12.setTypeface(myfont);
        gif13.setTypeface(myfont);
        gif14.setTypeface(myfont);
        gif15.setTypeface(myfont);
        gif16.setTypeface(myfont);
        gif17.setTypeface(myfont);
        gif18.setTypeface(myfont);

        // The close icon cancels the dialog without changing message or sending anything.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        gif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phrase literal appears twice in each listener, once as message and once as
                // the toast text. Both copies must be edited together, or the opponent receives
                // different text from what this player is shown.
                message = "\u0633\u0644\u0627\u0645";

                updatePlayer_Message();
                dialog.cancel();

                // Builds a short toast from new_toast_message, sets the phrase into textView39 and
                // applies the same asset font, repeating the steps of the sticker toast with text
                // in place of an image.
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0633\u0644\u0627\u0645");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as gif1 with a different phrase; the following listeners up to
                // gif18 differ only in their literal.
                message = "\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u0622\u0641\u0631\u06cc\u0646";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0622\u0641\u0631\u06cc\u0646");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u0628\u0627\u0632\u06cc \u06a9\u0646";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0628\u0627\u0632\u06cc \u06a9\u0646");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u0633\u0631\u06cc\u0639 \u062a\u0631";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0633\u0631\u06cc\u0639 \u062a\u0631");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u0628\u062f\u0648 \u0628\u062f\u0648";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0628\u062f\u0648 \u0628\u062f\u0648");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u0645\u0646\u062a\u0638\u0631\u0645";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0645\u0646\u062a\u0638\u0631\u0645");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u0628\u0627\u0634\u0647";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0628\u0627\u0634\u0647");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u062e\u062e\u062e\u062e\u062e";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u062e\u062e\u062e\u062e\u062e");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        gif18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "\u0645\u0646 \u0628\u0631\u062f\u0645";

                updatePlayer_Message();
                dialog.cancel();

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0645\u0646 \u0628\u0631\u062f\u0645");
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });

        // Shown after all eighteen listeners are set.
        dialog.show();

    }

    /**
     * Asks the server for the opponent's row by name. The stored random_name is posted, and the
     * reply is handled by onPostExecute, which rebuilds the list and so refreshes the opponent
     * views. If the name was never stored, an empty string is posted.
     */
    void getPlayers() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        final String name = shared.getString("random_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);

        // Request code 1025 selects the POST branch in doInBackground, which is the branch that
        // carries params.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", params, 1025);
        request.execute();
    }


    /**
     * Poll guard. While it equals "StopChecking", the runnable in onCreate keeps rescheduling
     * itself. leave and onDestroy set it to "-", so the next scheduled run returns without sending
     * another request.
     */
    String stop = "StopChecking";

    /**
     * Reassigned by most methods just before reading. getSharedPreferences returns the same
     * instance for the name "Prefs", so each reassignment only refreshes the reference.
     */
    SharedPreferences shared;
    /**
     * Second poll guard, kept as a string and compared with equals. The exit dialog's leaving
     * options set it to "true".
     */
    String exitButton = "false";

    // creating a list of players
    List<Player> playerList;

    //storing the player list to the listview
    ListView listView;

    //these views will be updated after calling the api
    EditText editTextPlayerID, editTextName;
    /**
     * Shows the opponent's ready column, which updatePlayer_Exit sets to "exit" on that player's
     * side.
     */
    TextView textViewReady;

    //we will use it to know whether the data is updated or not
    boolean isUpdating = false;
    /**
     * Looping background music, created in onCreate. leave and the exit options stop it, and
     * onDestroy releases it.
     */
    MediaPlayer player;

    /**
     * Seven answer fields. Their trimmed text is uploaded as esm through keshvar, in that order,
     * and also passed to the next screen as text1 through text13.
     */
    EditText et1, et2, et3, et4, et5, et6, et7;

    // The answer screen of a round: both players write their seven answers for the letter (extra
    // "type"); the one who presses stop goes to stopScreen(), the other to waitScreen().
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, otherwise every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_random_activity);

        // type arrives from the launching intent. It is shown at the top of the screen and passed
        // on unchanged to whichever screen leave opens.
        final String type = getIntent().getStringExtra("type");
        // Stores "done" under a key equal to type in Prefs; apply writes it in the background and
        // returns at once.
        getSharedPreferences("Prefs", MODE_PRIVATE).edit().putString(type, "done").apply();
        ((TextView) findViewById(R.id.textViewWord)).setText(type);

        et1 = (EditText) findViewById(R.id.et1);
        et2 = (EditText) findViewById(R.id.et2);
        et3 = (EditText) findViewById(R.id.et3);
        et4 = (EditText) findViewById(R.id.et4);
        et5 = (EditText) findViewById(R.id.et5);
        et6 = (EditText) findViewById(R.id.et6);
        et7 = (EditText) findViewById(R.id.et7);
        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        editTextName = (EditText) findViewById(R.id.editTextName);
        textViewOnline2 = (TextView) findViewById(R.id.textViewOnline2);
        textViewReady = (TextView) findViewById(R.id.textViewReady);
        // Declared final because the polling runnable reads it. PlayerAdapter fills it with the
        // opponent's stop column.
        final TextView tv_StopChecking = (TextView) findViewById(R.id.tv_StopChecking);
        listView = (ListView) findViewById(R.id.listViewPlayers);
        // A fresh list for each activity instance; refreshPlayerList clears and refills it on
        // every reply.
        playerList = new ArrayList<>();
        // Creates the inherited dialog field that the sticker and phrase dialogs reuse.
        // openExitDialog later replaces it with a new instance.
        dialog = new Dialog(this);

        // Inherited bubble sound player, prepared here alongside the music.
        player_bubble = MediaPlayer.create(this, R.raw.newbubble);
        player = MediaPlayer.create(this, R.raw.newmenu);
        // The menu track loops until leave or an exit option stops it.
        player.setLooping(true);
        player.start();

        // Sends "-" for every column of this player's row and then the opponent's row before the
        // poll starts. AsyncTask.execute runs tasks one after another in submission order, so
        // these requests go out in the order written.
        updatePlayer_you_first();
        updatePlayer_friend_first();

        ((Button) findViewById(R.id.buttonStop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here. The answers go up first through update_player, then the stop
                // flag through update_player_3. leave runs last because it sets stop to "-" and
                // finishes this screen; both requests are already queued by then.
                updatePlayer_You();
                updatePlayer_Stop();
                leave(stopScreen(), type);
            }
        });
        ((Button) findViewById(R.id.buttonSticker)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sticker picker; the choice is sent from its listeners, not from here.
                openStickersDialog();
            }
        });
        ((Button) findViewById(R.id.buttonMessage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the phrase picker, which works the same way as the sticker picker.
                openMessageDialog();
            }
        });

        // polls the opponent's row every 3 seconds until a stop ends the round or the player leaves
        final Handler handler = new Handler();
        // post has no delay, so the first run happens as soon as the main thread is free, and each
        // later run is scheduled 3000 ms after the previous one. Each run checks the two guards
        // first, then the stop value copied from the opponent row, and only then fetches fresh
        // data.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Ends the loop once leave or onDestroy has changed stop, or an exit option has
                // set exitButton. Returning without posting again is the only way the chain stops.
                if (!stop.equals("StopChecking") || exitButton.equals("true")) {
                    return;
                }
                // tv_StopChecking holds the opponent's stop column, written by
                // PlayerAdapter.getView. Reading "stop" means the other side pressed its stop
                // button, so this player's answers are uploaded and the waiting screen opens.
                if (tv_StopChecking.getText().toString().equals("stop")) {
                    updatePlayer_You();
                    leave(waitScreen(), type);
                    return;
                }
                // getPlayers completes asynchronously, so the value checked above always comes
                // from an earlier reply or from the layout's initial text. toastMessages is
                // inherited and runs on every cycle.
                getPlayers();
                toastMessages();
                handler.postDelayed(this, 3000);
            }
        });
    }

    // the screen of the player who pressed stop
    protected Class<?> stopScreen() {
        // Overridable. leave receives the class, so returning another Activity here changes only
        // where the stop button leads.
        return Online_Random_Stop_Send.class;
    }

    // the screen of the player whose opponent pressed stop
    protected Class<?> waitScreen() {
        // Overridable in the same way; it is used only by the poll when the opponent's stop is
        // seen.
        return Online_Random_Get_Data_Waiting.class;
    }

    // ends the round on this screen and hands the answers and the letter to the next one
    void leave(Class<?> next, String type) {
        // Setting stop first ends the poll, so no further request or second leave is triggered
        // after the hand-off.
        stop = "-";
        // Inherited flag set to "finish" before the screen closes; the exit options set it the
        // same way.
        this_activity = "finish";
        player.stop();
        Intent intent = new Intent(this, next);
        // Answers use the odd keys text1 to text13 in field order, and each is trimmed, so "  abc
        // " arrives as "abc". sum_string is always "70", and character_selected carries type
        // unchanged.
        intent.putExtra("text1", et1.getText().toString().trim());
        intent.putExtra("text3", et2.getText().toString().trim());
        intent.putExtra("text5", et3.getText().toString().trim());
        intent.putExtra("text7", et4.getText().toString().trim());
        intent.putExtra("text9", et5.getText().toString().trim());
        intent.putExtra("text11", et6.getText().toString().trim());
        intent.putExtra("text13", et7.getText().toString().trim());
        intent.putExtra("sum_string", "70");
        intent.putExtra("character_selected", type);
        // The next screen is started before finish, so the intent is launched from a live
        // activity.
        startActivity(intent);
        finish();
    }




    /*
     * this method will read the player list using the network request class
     * */
    private void readPlayers() {
        // Fetches the player rows with a GET and no parameters (code 1024). The reply passes
        // through the same onPostExecute refresh as the POST requests.
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", null, 1024);
        request.execute();
    }


    /*
     * this method refreshes the list with the players returned by the server
     * */
    private void refreshPlayerList(JSONArray players) throws JSONException {

        //clearing previous players
        playerList.clear();

        //traversing through all the players and adding to the player list
        for (int i = 0; i < players.length(); i++) {
            //getting player json object
            JSONObject player = players.getJSONObject(i);

            //adding the player to player list
            playerList.add(new Player(
                    player.getInt("id"),
                    player.getString("name"),
                    player.getString("online"),
                    player.getString("invite"),
                    player.getString("ready"),
                    player.getString("turn"),
                    player.getString("word"),
                    player.getString("stop"),
                    player.getString("esm"),
                    player.getString("famil"),
                    player.getString("mive"),
                    player.getString("ghaza"),
                    player.getString("heyvan"),
                    player.getString("shahr"),
                    player.getString("keshvar"),
                    player.getString("sum"),
                    player.getString("sum_all")
            ));
        }

        //creating the adapter
        PlayerAdapter adapter = new PlayerAdapter(playerList);

        //adding the adapter to listview
        listView.setAdapter(adapter);
        // Reached only after every row has parsed. A row that lacks any of the seventeen keys
        // makes getInt or getString throw JSONException out of this method before the adapter
        // step. A new adapter is built on every reply, and setting it makes the ListView bind its
        // rows again, which is what copies the opponent's values into the activity's views.
        adapter.notifyDataSetChanged();
    }


    /**
     * Sends this player's your_id and online_name with "-" in every other column through
     * update_player_4. It runs once in onCreate, before the poll. Missing Prefs keys are sent as
     * empty strings.
     */
    public void updatePlayer_you_first() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String id = shared.getString("your_id", "");
        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);

        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "-");
        params.put("turn", "-");

        params.put("word", "-");
        params.put("stop", "-");

        params.put("esm", "-");
        params.put("famil", "-");
        params.put("mive", "-");
        params.put("ghaza", "-");
        params.put("heyvan", "-");
        params.put("shahr", "-");
        params.put("keshvar", "-");

        params.put("sum", "-");
        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_4", params, 1025);
        request.execute();
    }


    /**
     * Same request as updatePlayer_you_first, but built from random_id and random_name, so this
     * client also writes the opponent's row and not only its own.
     */
    public void updatePlayer_friend_first() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String id = shared.getString("random_id", "");
        String name = shared.getString("random_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);

        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "-");
        params.put("turn", "-");

        params.put("word", "-");
        params.put("stop", "-");

        params.put("esm", "-");
        params.put("famil", "-");
        params.put("mive", "-");
        params.put("ghaza", "-");
        params.put("heyvan", "-");
        params.put("shahr", "-");
        params.put("keshvar", "-");

        params.put("sum", "-");
        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_4", params, 1025);
        request.execute();
    }


    /**
     * Uploads the seven trimmed answers into esm through keshvar of this player's row via
     * update_player, with "-" in the other columns. It is called both from the stop button and
     * from the poll when the opponent's stop is seen, so each side uploads before leaving.
     */
    public void updatePlayer_You() {
        //getting the data from our views
        String esm = et1.getText().toString().trim();
        String famil = et2.getText().toString().trim();
        String mive = et3.getText().toString().trim();
        String ghaza = et4.getText().toString().trim();
        String heyvan = et5.getText().toString().trim();
        String shahr = et6.getText().toString().trim();
        String keshvar = et7.getText().toString().trim();

        // id and name come from your_id and online_name, the same keys the other update methods
        // use for this player's row.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String id = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String name = shared.getString("online_name", "");

        //now creating a hashmap parameters
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);

        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "-");
        params.put("turn", "-");

        params.put("word", "-");
        params.put("stop", "-");

        // et1 to et7 map to esm, famil, mive, ghaza, heyvan, shahr and keshvar in that order. This
        // is the same order leave uses for text1 to text13, so the uploaded and the passed-on
        // answers line up.
        params.put("esm", esm);
        params.put("famil", famil);
        params.put("mive", mive);
        params.put("ghaza", ghaza);
        params.put("heyvan", heyvan);
        params.put("shahr", shahr);
        params.put("keshvar", keshvar);

        params.put("sum", "-");
        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player", params, 1025);
        request.execute();
    }


    /**
     * Marks this row's stop column as "stop" via update_player_3. The opponent's poll reads this
     * value through PlayerAdapter into its tv_StopChecking.
     */
    public void updatePlayer_Stop() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String id = shared.getString("your_id", "");
        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);

        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "-");
        params.put("turn", "-");

        params.put("word", "-");
        // "stop" is the exact string the poll compares against; any other value here would not end
        // the opponent's round.
        params.put("stop", "stop");

        params.put("esm", "-");
        params.put("famil", "-");
        params.put("mive", "-");
        params.put("ghaza", "-");
        params.put("heyvan", "-");
        params.put("shahr", "-");
        params.put("keshvar", "-");

        params.put("sum", "-");
        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_3", params, 1025);
        request.execute();
    }


    /**
     * Sets ready to "exit" via update_player, with "-" elsewhere. The opponent's adapter copies
     * ready into textViewReady.
     */
    public void updatePlayer_Exit() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String id = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);
        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "exit");
        params.put("turn", "-");
        params.put("word", "-");
        params.put("stop", "-");
        params.put("esm", "-");
        params.put("famil", "-");
        params.put("mive", "-");
        params.put("ghaza", "-");
        params.put("heyvan", "-");
        params.put("shahr", "-");
        params.put("keshvar", "-");
        params.put("sum", "-");
        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player", params, 1025);
        request.execute();

    }

    /**
     * Sends message in the online column through update_player_4. On the opponent's side, the
     * adapter shows this value in textViewOnline2 and in the list row.
     */
    public void updatePlayer_Message() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String id = shared.getString("your_id", "");
        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);

        // The online column carries the sticker or phrase; every other column gets "-".
        params.put("online", message);
        params.put("invite", "-");
        params.put("ready", "-");
        params.put("turn", "-");

        params.put("word", "-");
        params.put("stop", "-");

        params.put("esm", "-");
        params.put("famil", "-");
        params.put("mive", "-");
        params.put("ghaza", "-");
        params.put("heyvan", "-");
        params.put("shahr", "-");
        params.put("keshvar", "-");

        params.put("sum", "-");
        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_4", params, 1025);
        request.execute();
    }


    @Override
    protected void onDestroy() {
        // Ends the poll when the activity is destroyed without going through leave or the exit
        // dialog, so a runnable still queued on the handler returns on its next run.
        stop = "-";
        // leave and the exit options only stop the music; it is released here.
        player.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A local player that shadows the music field, used only for the pop sound.
        MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        player.start();

        // Back opens the exit dialog in place of the default behaviour, so the activity stays open
        // until an option is chosen.
        openExitDialog();
    }


    public void openExitDialog() {
        // A new Dialog replaces the inherited dialog field, so the sticker and phrase dialogs
        // opened afterwards also use this instance.
        dialog = new Dialog(Online_Random_Activity.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown before the views are looked up; findViewById on a Dialog works once setContentView
        // has run.
        dialog.show();

        TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);

        // Every text view in the exit layout gets the bundled font. textView1 receives no click
        // handler.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView4.setTypeface(typeface);
        textView5.setTypeface(typeface);

        //Close Dialog
        ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_close);
        // Dismissing the dialog leaves the round running and the poll untouched.
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Leaving the game: exitButton stops the poll at its next run, the music stops,
        // ready="exit" is queued for this row, and finishAffinity closes this activity together
        // with the activities below it in the task that share its affinity.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                this_activity = "finish";
                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();
            }
        });

        // Stays in the round; only the dialog closes.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


        // Runs the same exit steps as textView2, then opens a fixed web address with ACTION_VIEW,
        // which the system hands to an app able to show it.
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                this_activity = "finish";
                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();
                // The new activity is started after finishAffinity; the finish calls do not stop
                // the start that follows.
                String url = "https://play.google.com/store/apps/details?id=com.vellalia.guessthename";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });


        // Runs the same exit steps, then opens Other_Apps_English as a new screen.
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                this_activity = "finish";
                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Online_Random_Activity.this, Other_Apps_English.class));
            }
        });

    }


    /*
     * inner class to perform network request extending an AsyncTask
     * */
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {

        //the url where we need to send the request
        String url;

        //the parameters
        HashMap<String, String> params;

        //the request code to define whether it is a GET or POST
        int requestCode;

        //constructor to initialize values
        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) {
            // Keeps the target, the form parameters (null on the GET path) and the code. execute()
            // then runs doInBackground on a worker thread and onPostExecute on the main thread
            // with its result, which is why the refresh can touch views.
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        //this method will give the response from the request
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Every reply, whichever call sent it, is expected to be an object with a boolean
                // error and, when error is false, a players array. A reply of any other shape
                // throws JSONException, which is only printed, and the list stays as it was.
                JSONObject object = new JSONObject(s);
                if (!object.getBoolean("error")) {
                    //refreshing the player list after every operation
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            // A new RequestHandler is created for each request; nothing is shared between tasks.
            RequestHandler requestHandler = new RequestHandler();

            // 1025 sends a POST request, 1024 a GET request
            if (requestCode == 1025) {
                return requestHandler.sendPostRequest(url, params);
            }
            if (requestCode == 1024) {
                return requestHandler.sendGetRequest(url);
            }
            // Any other code sends nothing and returns null.
            return null;
        }
    }


    //our custom adapter
    class PlayerAdapter extends ArrayAdapter<Player> {

        //our player list
        List<Player> playerList;

        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            // Hands the row layout and the list to ArrayAdapter, which sizes the ListView from
            // playerList. The same list object is kept for getView.
            super(Online_Random_Activity.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //getting the layoutinflater
            LayoutInflater inflater = getLayoutInflater();

            //creating a view with our xml layout
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            //getting text views
            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            // Each row shows the player's name and online column.
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);
            // Looked up in the activity, not in the row, so binding the opponent row updates the
            // very view the poll reads for "stop".
            TextView textView21 = (TextView) findViewById(R.id.tv_StopChecking);

            //Getting the player for the specified position
            Player player = playerList.get(position);

            // random_name is read on every bind, so a change in Prefs takes effect at the next
            // refresh.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String randomUserName = shared.getString("random_name", "");

            //setting player values to views
            textViewName.setText(player.getName());
            // The online column carries a sticker or phrase, so the row shows the last item that
            // player sent.
            textViewOnline.setText(player.getOnline());

            //the random opponent's row also updates the activity's views
            if (player.getName().equals(randomUserName)) {
                // Set when the opponent row has been bound; the match is an exact, case-sensitive
                // name comparison.
                isUpdating = true;

                // These activity views, not the row, carry the opponent state the rest of the
                // screen reads: id, name, online, ready and stop.
                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());
                textViewOnline2.setText(player.getOnline());
                textViewReady.setText(player.getReady());
                textView21.setText(player.getStop());
            }

            // A new row view is inflated on every call; convertView is not reused.
            return listViewItem;
        }
    }
}
