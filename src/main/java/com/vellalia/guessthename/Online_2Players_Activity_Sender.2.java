package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Activity that lets this player pick one of eighteen fixed short messages from a dialog and send
 * it to the other player through updatePlayer_Message.
 */
public class Online_2Players_Activity_Sender extends Activity {
    /**
     * Must be created before openMessageDialog runs, because that method and every click handler
     * call it without a null check.
     */
    Dialog dialog;
    /**
     * Holds the text of the last message picked; it stays "-" until the player chooses one.
     */
    String message = "-";

    // opens the dialog with ready-made messages to send to the other player
    private void openMessageDialog() {
        // Plays the bubble sound each time the dialog opens.
        MediaPlayer.create(this, R.raw.newbubble).start();
        // Replaces the dialog's whole content on every open, so the views and listeners below are
        // bound again each time and no handler from an earlier open stays attached.
        dialog.setContentView(R.layout.new_texts_dialog);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Every id looked up here must exist in new_texts_dialog; a missing one returns null, and
        // the setTypeface or setOnClickListener call below then throws.
        final ImageView closeDialog = (ImageView) dialog.findViewById(R.id.imageViewClose);
        final Button gif1 = (Button) dialog.findViewById(R.id.gif1);
        final Button gif2 = (Button) dialog.findViewById(R.id.gif2);
        final Button gif3 = (Button) dialog.findViewById(R.id.gif3);
        final Button gif4 = (Button) dialog.findViewById(R.id.gif4);
        final Button gif5 = (Button) dialog.findViewById(R.id.gif5);
        final Button gif6 = (Button) dialog.findViewById(R.id.gif6);
        final Button gif7 = (Button) dialog.findViewById(R.id.gif7);
        final Button gif8 = (Button) dialog.findViewById(R.id.gif8);
        final Button gif9 = (Button) dialog.findViewById(R.id.gif9);
        final Button gif10 = (Button) dialog.findViewById(R.id.gif10);
        final Button gif11 = (Button) dialog.findViewById(R.id.gif11);
        final Button gif12 = (Button) dialog.findViewById(R.id.gif12);
        final Button gif13 = (Button) dialog.findViewById(R.id.gif13);
        final Button gif14 = (Button) dialog.findViewById(R.id.gif14);
        final Button gif15 = (Button) dialog.findViewById(R.id.gif15);
        final Button gif16 = (Button) dialog.findViewById(R.id.gif16);
        final Button gif17 = (Button) dialog.findViewById(R.id.gif17);
        final Button gif18 = (Button) dialog.findViewById(R.id.gif18);

        // The font is loaded once for the eighteen buttons; the asset path must match a file
        // packaged under assets, or createFromAsset throws.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        gif1.setTypeface(font);
        gif2.setTypeface(font);
        gif3.setTypeface(font);
        gif4.setTypeface(font);
        gif5.setTypeface(font);
        gif6.setTypeface(font);
        gif7.setTypeface(font);
        gif8.setTypeface(font);
        gif9.setTypeface(font);
        gif10.setTypeface(font);
        gif11.setTypeface(font);
        gif12.setTypeface(font);
        gif13.setTypeface(font);
        gif14.setTypeface(font);
        gif15.setTypeface(font);
        gif16.setTypeface(font);
        gif17.setTypeface(font);
        gif18.setTypeface(font);

        // when click on closing Button on Dialog, close the Dialog and back to Activity layout
        closeDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Cancelling only closes the dialog; message keeps its previous value and nothing
                // is sent.
                dialog.cancel();
            }
        });

        // Every message button follows the same order: set message, send it, close the dialog,
        // then show the toast. Keep that order in any new button.
        gif1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // message is assigned before updatePlayer_Message is called, so any read of the
                // field during that call sees the new text and not the previous one.
                message = "سلام";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                // Inflated with a null parent because a toast has no parent view; any layout
                // params on the root of new_toast_message are therefore ignored.
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                // textView39 must exist in new_toast_message, or setText throws.
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                // The toast text is a separate literal from the one assigned to message, so both
                // must be changed together to keep what is shown equal to what is sent.
                text.setText("سلام");
                // The font is loaded again here on each click because this handler does not use
                // the instance from the enclosing method.
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Must match the setText literal below so the toast shows what was sent.
                message = "تقلب نکن";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("تقلب نکن");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "آفرین";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("آفرین");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "بازی کن";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("بازی کن");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "تقلب نداریم";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("تقلب نداریم");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "سریع تر";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("سریع تر");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "بدو بدو";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("بدو بدو");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "من میبرم";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("من میبرم");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "منتظرم";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("منتظرم");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "باشه";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("باشه");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "انتخاب کن";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("انتخاب کن");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "یه دور دیگه";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("یه دور دیگه");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "شانس ندارم";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("شانس ندارم");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "خخخخخ";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("خخخخخ");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "نمیتونی";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("نمیتونی");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "حالا میبینی";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("حالا میبینی");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same steps as the first button; only the message text differs.
        gif17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "خوش شانسی";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("خوش شانسی");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Last button; a new message needs a gif id in the layout, a lookup, a setTypeface call
        // and a listener like this one.
        gif18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "من بردم";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("من بردم");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Shown only after every listener is attached, so a fast tap cannot hit a button that has
        // no handler yet.
        dialog.show();
    }
}
