package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.HashMap;

/**
 * Activity that lets the player pick a short preset message from a dialog and fetch players
 * through a network request.
 */
public class Online_Random_Activity extends Activity {

    /**
     * Must be created before openMessageDialog runs, because that method sets its content and
     * shows it without creating it.
     */
    Dialog dialog;
    /**
     * Holds the last preset message picked. It stays "-" until one of the dialog buttons is
     * pressed.
     */
    String message = "-";
    /**
     * Set in getPlayers from the "Prefs" store.
     */
    SharedPreferences shared;

    /**
     * Fills the shared dialog with the message layout, wires the close image and eighteen preset
     * buttons, then shows it. Each button writes its own text into message, calls
     * updatePlayer_Message, closes the dialog and echoes the same text in a custom toast.
     */
    private void openMessageDialog() {
        // Plays a sound each time the dialog opens. The player is started immediately and not kept
        // in a field.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.newbubble);
        mp.start();
        // The content view is replaced on every call, so the views looked up below belong to this
        // call's layout.
        dialog.setContentView(R.layout.new_texts_dialog);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        // These lookups return null if the ids are absent from new_texts_dialog, and the calls
        // that follow would then throw.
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

        // One typeface loaded from assets is shared by all eighteen buttons.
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

        // Closing through the image only cancels the dialog. message and the player state are left
        // unchanged.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Each preset handler follows the same order: set message, call updatePlayer_Message,
        // cancel the dialog, then show the toast. Keep message assigned before the update call, so
        // the call can use the new value if it reads the field.
        gif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast below repeats this literal. Changing one without the other makes the
                // toast differ from the sent message.
                message = "\u0633\u0644\u0627\u0645";

                updatePlayer_Message();
                dialog.cancel();

                // The toast is built on the application context but inflated with the activity's
                // inflater. It has no parent view, so inflate receives null.
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.new_toast_message, null);
                TextView txt = (TextView) layout
                        .findViewById(R.id.textView39);
                txt.setText("\u0633\u0644\u0627\u0645");
                // The font is loaded again from assets on every press, separate from the typeface
                // used by the buttons.
                Typeface myfon = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                txt.setTypeface(myfon);
                toast.setView(layout);
                toast.show();
            }
        });
        // Same sequence as the first button, with a different preset text.
        gif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Same sequence, with a different preset text.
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
        // Last preset. Adding a button means adding its id to the layout and repeating this whole
        // block, because no list or loop drives them.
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

        // Shown only after every listener is attached, so no button can be pressed before it is
        // wired.
        dialog.show();

    }

    /**
     * Sends the stored random name to the get_player endpoint. It also sets the shared field as a
     * side effect.
     */
    private void getPlayers() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        // If no name was ever stored, an empty string is sent as the name parameter rather than
        // skipping the request.
        final String name = shared.getString("random_name", "");

        // This map becomes the request's parameter set. It has one entry, keyed "name".
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);

        // The third argument is passed through unchanged. The request is built fresh on each call
        // and started at once.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", params, 1025);
        request.execute();
    }
}
