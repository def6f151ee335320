package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Online_4Players_Activity extends Activity {

    String message = "-";

    Dialog dialog;

    /**
     * Builds and shows the quick-message picker on the existing dialog field. That field must
     * already hold a Dialog before this runs, because this method only fills and shows it. Each
     * call sets the content view again and attaches fresh listeners, so opening the picker
     * repeatedly never stacks old handlers.
     */
    private void openMessageDialog(){

        // Plays the bubble sound as the picker opens. A new MediaPlayer is created on every call,
        // and nothing here keeps a reference to it.
        MediaPlayer.create(this, R.raw.newbubble).start();
        // The content view must be set before any findViewById call below, or every lookup would
        // return null and the typeface and listener calls would throw.
        dialog.setContentView(R.layout.new_texts_dialog);
        // Clears the window background so only the layout's own shapes show around the picker.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView close = (ImageView) dialog.findViewById(R.id.imageViewClose);
        // The eighteen buttons map one-to-one onto the eighteen listeners below. Their ids say gif
        // but they carry text, so adding or removing a button means editing the lookup, the
        // typeface line and the listener together.
        Button message1 = (Button) dialog.findViewById(R.id.gif1);
        Button message2 = (Button) dialog.findViewById(R.id.gif2);
        Button message3 = (Button) dialog.findViewById(R.id.gif3);
        Button message4 = (Button) dialog.findViewById(R.id.gif4);
        Button message5 = (Button) dialog.findViewById(R.id.gif5);
        Button message6 = (Button) dialog.findViewById(R.id.gif6);
        Button message7 = (Button) dialog.findViewById(R.id.gif7);
        Button message8 = (Button) dialog.findViewById(R.id.gif8);
        Button message9 = (Button) dialog.findViewById(R.id.gif9);
        Button message10 = (Button) dialog.findViewById(R.id.gif10);
        Button message11 = (Button) dialog.findViewById(R.id.gif11);
        Button message12 = (Button) dialog.findViewById(R.id.gif12);
        Button message13 = (Button) dialog.findViewById(R.id.gif13);
        Button message14 = (Button) dialog.findViewById(R.id.gif14);
        Button message15 = (Button) dialog.findViewById(R.id.gif15);
        Button message16 = (Button) dialog.findViewById(R.id.gif16);
        Button message17 = (Button) dialog.findViewById(R.id.gif17);
        Button message18 = (Button) dialog.findViewById(R.id.gif18);
        // Loaded once here for the buttons. The click handlers load the same asset again for each
        // toast.
        Typeface persianFont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        message1.setTypeface(persianFont);
        message2.setTypeface(persianFont);
        message3.setTypeface(persianFont);
        message4.setTypeface(persianFont);
        message5.setTypeface(persianFont);
        message6.setTypeface(persianFont);
        message7.setTypeface(persianFont);
        message8.setTypeface(persianFont);
        message9.setTypeface(persianFont);
        message10.setTypeface(persianFont);
        message11.setTypeface(persianFont);
        message12.setTypeface(persianFont);
        message13.setTypeface(persianFont);
        message14.setTypeface(persianFont);
        message15.setTypeface(persianFont);
        message16.setTypeface(persianFont);
        message17.setTypeface(persianFont);
        message18.setTypeface(persianFont);

        // The close icon cancels without sending anything, so message keeps whatever value it
        // already had.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // prepare user1 , user2 , user3 , user4
        SharedPreferences checkForSharePrf = getSharedPreferences("Prefs", MODE_PRIVATE);
        // The editor returned here is not used, and the reads below come straight from the
        // preferences object.
        checkForSharePrf.edit();
        // The four seat names and this player's own online name are read once, when the picker
        // opens. A name that changes in preferences while the dialog is open is not seen until the
        // next call. Missing keys read as empty strings.
        final String user1 = checkForSharePrf.getString("user1" , "");
        final String user2 = checkForSharePrf.getString("user2" , "");
        final String user3 = checkForSharePrf.getString("user3" , "");
        final String user4 = checkForSharePrf.getString("user4" , "");
        // your_name is passed to String.matches, so it is used as a regular expression against
        // each seat name and must match the whole seat name. A name holding characters such as a
        // dot or a bracket is read as a pattern, not as literal text.
        final String your_name = checkForSharePrf.getString("online_name" , "");

        // Every button handler follows the same order. It picks this player's seat, sets message,
        // publishes it, closes the dialog and then shows a local toast. The seat tests run user1
        // to user4 in order and the first match wins, so if two seats hold the same name the
        // lower-numbered one is used.
        message1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no seat matches, none of the branches assigns message. It then keeps its
                // previous value, which is "-" on the first send, and updatePlayer_Message is
                // still called with it.
                if (user1.matches(your_name)){
                    // message always has the form "userN_" followed by the text. The seat prefix
                    // and the underscore come before the text, so any reader that splits on the
                    // first underscore gets the seat and the text back. The text itself may
                    // contain spaces.
                    message = "user1_\u0633\u0644\u0627\u0645";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0633\u0644\u0627\u0645";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0633\u0644\u0627\u0645";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0633\u0644\u0627\u0645";
                }
                // message has to be assigned before this call, since updatePlayer_Message reads
                // the field rather than taking an argument.
                updatePlayer_Message();
                dialog.cancel();
                // The toast is built from the application context with a custom inflated view. It
                // shows only the text, without the seat prefix, as local confirmation of what was
                // sent.
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                // A null parent is passed, so layout parameters from the root of new_toast_message
                // are not applied against any container.
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                // This must stay identical to the text after the underscore above, or the sender's
                // toast would differ from what was published.
                tv.setText("\u0633\u0644\u0627\u0645");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same steps as the first button. Only the text differs, and it appears in five places:
        // four seat branches and the toast.
        message2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    // The prefix is per seat, while the text after the underscore must be the same
                    // in all four branches and in the toast below.
                    message = "user1_\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646";
                } else if (user2.matches(your_name)){
                    message = "user2_\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646";
                } else if (user3.matches(your_name)){
                    message = "user3_\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646";
                } else if (user4.matches(your_name)){
                    message = "user4_\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it. Keep all five copies of the text in step when
        // editing it.
        message3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0622\u0641\u0631\u06cc\u0646";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0622\u0641\u0631\u06cc\u0646";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0622\u0641\u0631\u06cc\u0646";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0622\u0641\u0631\u06cc\u0646";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0622\u0641\u0631\u06cc\u0646");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it. The text contains a space, which becomes part of
        // the published message after the underscore.
        message4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0628\u0627\u0632\u06cc \u06a9\u0646";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0628\u0627\u0632\u06cc \u06a9\u0646";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0628\u0627\u0632\u06cc \u06a9\u0646";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0628\u0627\u0632\u06cc \u06a9\u0646";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0628\u0627\u0632\u06cc \u06a9\u0646");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it. The four branches differ only in the userN prefix.
        message5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645";
                } else if (user2.matches(your_name)){
                    message = "user2_\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645";
                } else if (user3.matches(your_name)){
                    message = "user3_\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645";
                } else if (user4.matches(your_name)){
                    message = "user4_\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it.
        message6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0633\u0631\u06cc\u0639 \u062a\u0631";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0633\u0631\u06cc\u0639 \u062a\u0631";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0633\u0631\u06cc\u0639 \u062a\u0631";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0633\u0631\u06cc\u0639 \u062a\u0631";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0633\u0631\u06cc\u0639 \u062a\u0631");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it.
        message7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0628\u062f\u0648 \u0628\u062f\u0648";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0628\u062f\u0648 \u0628\u062f\u0648";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0628\u062f\u0648 \u0628\u062f\u0648";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0628\u062f\u0648 \u0628\u062f\u0648";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0628\u062f\u0648 \u0628\u062f\u0648");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it.
        message8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it.
        message9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0645\u0646\u062a\u0638\u0631\u0645";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0645\u0646\u062a\u0638\u0631\u0645";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0645\u0646\u062a\u0638\u0631\u0645";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0645\u0646\u062a\u0638\u0631\u0645";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0645\u0646\u062a\u0638\u0631\u0645");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it.
        message10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0628\u0627\u0634\u0647";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0628\u0627\u0634\u0647";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0628\u0627\u0634\u0647";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0628\u0627\u0634\u0647";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0628\u0627\u0634\u0647");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it.
        message11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it. This text holds two spaces, and both are kept in
        // the published message.
        message12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647";
                } else if (user2.matches(your_name)){
                    message = "user2_\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647";
                } else if (user3.matches(your_name)){
                    message = "user3_\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647";
                } else if (user4.matches(your_name)){
                    message = "user4_\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it.
        message13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it. The text is one character repeated five times, so
        // edits must keep the same count in all five copies.
        message14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u062e\u062e\u062e\u062e\u062e";
                } else if (user2.matches(your_name)){
                    message = "user2_\u062e\u062e\u062e\u062e\u062e";
                } else if (user3.matches(your_name)){
                    message = "user3_\u062e\u062e\u062e\u062e\u062e";
                } else if (user4.matches(your_name)){
                    message = "user4_\u062e\u062e\u062e\u062e\u062e";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u062e\u062e\u062e\u062e\u062e");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it.
        message15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();

            }
        });

        // Same flow as the handlers before it.
        message16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc";
                } else if (user2.matches(your_name)){
                    message = "user2_\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc";
                } else if (user3.matches(your_name)){
                    message = "user3_\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc";
                } else if (user4.matches(your_name)){
                    message = "user4_\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same flow as the handlers before it.
        message17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc";
                } else if (user2.matches(your_name)){
                    message = "user2_\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc";
                } else if (user3.matches(your_name)){
                    message = "user3_\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc";
                } else if (user4.matches(your_name)){
                    message = "user4_\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Last of the eighteen handlers, and the same flow as the others.
        message18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0645\u0646 \u0628\u0631\u062f\u0645";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0645\u0646 \u0628\u0631\u062f\u0645";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0645\u0646 \u0628\u0631\u062f\u0645";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0645\u0646 \u0628\u0631\u062f\u0645";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0645\u0646 \u0628\u0631\u062f\u0645");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Shown only after every listener is attached, so no button can be tapped before it has a
        // handler.
        dialog.show();

    }
}
