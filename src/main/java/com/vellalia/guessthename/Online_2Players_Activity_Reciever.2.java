package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Online_2Players_Activity_Reciever extends Activity {
    /**
     * "-" is the value until a button in the message dialog overwrites it. Each click replaces it;
     * nothing ever appends to it.
     */
    String message = "-";
    /**
     * Shared by openMessageDialog and every click listener it installs. The listeners read this
     * field when they run, not when they are created, so they close whichever dialog it refers to
     * at that moment.
     */
    Dialog dialog;

    /*
     * Builds and shows the pre-written message dialog, wiring each message button to set the
     * chosen message, notify the other player, close the dialog and confirm with a toast.
     */
    private void openMessageDialog() {
        // The sound is started before the layout is set, so it plays even if building the dialog
        // fails further down.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.newbubble);
        mp.start();
        // The dialog is reused rather than rebuilt, so this replaces whatever layout it showed
        // before. Every view lookup and listener below is therefore made again on each call. The
        // dialog field must be set before this method runs.
        dialog.setContentView(R.layout.new_texts_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every id looked up from here through gif18 must exist in new_texts_dialog. A missing id
        // gives null and fails at the first setTypeface or setOnClickListener call that uses it.
        ImageView imageViewClose = (ImageView) dialog.findViewById(R.id.imageViewClose);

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

        // Loaded once and applied to all eighteen buttons. The asset path must match a file under
        // assets/fonts, or createFromAsset throws before the dialog is shown.
        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/lalezar.ttf");
        gif1.setTypeface(face);
        gif2.setTypeface(face);
        gif3.setTypeface(face);
        gif4.setTypeface(face);
        gif5.setTypeface(face);
        gif6.setTypeface(face);
        gif7.setTypeface(face);
        gif8.setTypeface(face);
        gif9.setTypeface(face);
        gif10.setTypeface(face);
        gif11.setTypeface(face);
        gif12.setTypeface(face);
        gif13.setTypeface(face);
        gif14.setTypeface(face);
        gif15.setTypeface(face);
        gif16.setTypeface(face);
        gif17.setTypeface(face);
        gif18.setTypeface(face);


        // The close icon cancels without choosing a message, so nothing is sent to the other
        // player.
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This only closes the dialog. message and updatePlayer_Message are left
                // untouched, so closing without a choice keeps the previous text.
                dialog.cancel();
            }
        });

        // gif1 to gif18 all follow one pattern: set message, notify through updatePlayer_Message,
        // close the dialog, then show the same text in a custom toast. When adding a button, copy
        // all four steps and keep both literals equal.
        gif1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Each button assigns the field before calling updatePlayer_Message, so the field
                // already holds the new text when that call runs. It does not depend on any
                // earlier choice. Keep this order if the body is refactored into a shared helper.
                message = "سلام";
                // This runs before the dialog is cancelled and the toast is shown, so the other
                // player is notified even if the toast step fails afterwards.
                updatePlayer_Message();
                // The dialog is closed before the toast is built, so the confirmation appears over
                // the activity rather than over the dialog.
                dialog.cancel();
                // The application context is used instead of the activity, so the toast does not
                // depend on this activity's window.
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                // No parent is passed, so layout parameters on the root of new_toast_message are
                // not applied. The view is only attached once it is handed to the toast.
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                // textView39 must exist in new_toast_message. If it does not, value1 is null and
                // the next line throws inside the click handler.
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                // This literal repeats the one assigned to message above. The two must stay
                // identical, or the toast will confirm a text different from the one that was set.
                value1.setText("سلام");
                // The same asset is loaded again on every click rather than reusing face from the
                // outer method. The result is used only for this toast's label.
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "تقلب نکن";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("تقلب نکن");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "آفرین";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("آفرین");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "بازی کن";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("بازی کن");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "تقلب نداریم";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("تقلب نداریم");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "سریع تر";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("سریع تر");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "بدو بدو";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("بدو بدو");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "من میبرم";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("من میبرم");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "منتظرم";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("منتظرم");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "باشه";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("باشه");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "انتخاب کن";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("انتخاب کن");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "یه دور دیگه";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("یه دور دیگه");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "شانس ندارم";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("شانس ندارم");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "خخخخخ";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("خخخخخ");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "نمیتونی";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("نمیتونی");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });

        gif16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "حالا میبینی";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("حالا میبینی");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "خوش شانسی";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("خوش شانسی");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        gif18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "من بردم";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("من بردم");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        // Shown only after every listener is attached, so a tap cannot reach a button that is
        // still unwired.
        dialog.show();
    }

}
