package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Screen for an online match against a random opponent. It shows the opponent's incoming messages
 * and lets the player send one of twelve stickers, through the shared dialog field.
 */
public class Online_Random_Activity extends Activity {

    /**
     * Holds "finish" once the screen is ending. The delayed dialog cancels and toastMessages check
     * this value before touching the dialog.
     */
    String this_activity = "-";
    Dialog dialog;
    /**
     * Key of the message this player sends: a sticker key or text. "-" is the starting value, and
     * it is also a value toastMessages never displays.
     */
    String message = "-";
    /**
     * Plays for every message shown by toastMessages. It must be created before toastMessages
     * first displays something.
     */
    MediaPlayer player_bubble;
    /**
     * Starts as the four-letter string "null", not a null reference, so
     * getText().toString().equals(online_text) cannot throw. A first incoming text of exactly
     * "null" would not be shown.
     */
    String online_text = "null";
    /**
     * Text of the opponent's latest message. toastMessages reads it and reacts only when its
     * content differs from online_text.
     */
    TextView textViewOnline2;

    //___________TOAST_MESSAGE

    // Shows the opponent's latest message (text or sticker) in a short-lived dialog
    private void toastMessages() {
        // online_text remembers the last value handled, so a message is shown only when the text
        // changes. The same message arriving twice in a row is shown once.
        if (this_activity != "finish" && !textViewOnline2.getText().toString().equals(online_text)) {
            // This is recorded before any branch runs. An empty or "-" value therefore also
            // becomes the remembered value, even though nothing is displayed for it.
            online_text = textViewOnline2.getText().toString();
            // Plain text path: any value other than empty, "-" or the exact keys sticker1 to
            // sticker12. A key outside that set, such as "sticker13", falls through here and is
            // shown as ordinary text.
            if (!textViewOnline2.getText().toString().equals("") && !textViewOnline2.getText().toString().equals("-")
                    && !textViewOnline2.getText().toString().equals("sticker1") && !textViewOnline2.getText().toString().equals("sticker2")
                    && !textViewOnline2.getText().toString().equals("sticker3") && !textViewOnline2.getText().toString().equals("sticker4")
                    && !textViewOnline2.getText().toString().equals("sticker5") && !textViewOnline2.getText().toString().equals("sticker6")
                    && !textViewOnline2.getText().toString().equals("sticker7") && !textViewOnline2.getText().toString().equals("sticker8")
                    && !textViewOnline2.getText().toString().equals("sticker9") && !textViewOnline2.getText().toString().equals("sticker10")
                    && !textViewOnline2.getText().toString().equals("sticker11") && !textViewOnline2.getText().toString().equals("sticker12")) {
                // Sound is started before the dialog is built, so it plays even while the content
                // is being set up.
                player_bubble.start();
                // The same dialog object is reused for text messages, sticker messages and the
                // sticker picker. setContentView replaces whatever that dialog was showing,
                // including an open picker.
                dialog.setContentView(R.layout.new_toast_text);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView textView = (TextView) dialog.findViewById(R.id.textView);
                textView.setText(textViewOnline2.getText().toString());
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                // The dialog is not cancellable, so the delayed runnable below is the only thing
                // in this method that closes it.
                dialog.setCancelable(false);
                dialog.show();
                // A Handler created this way is tied to the calling thread's Looper, so this
                // method must run on a thread that has one, normally the main thread.
                Handler handler = new Handler();
                // Text messages stay for 3000 ms and stickers for 4000 ms. Pending runnables are
                // never removed, so a timer from an earlier message can close a newer message
                // shown on the same dialog before its own delay ends.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Once this_activity is "finish", the dialog is left alone. matches()
                        // takes a regex, but "finish" has no metacharacters, so this behaves as an
                        // exact comparison.
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 3000);
            }
            // Each key sticker1 to sticker12 maps to one drawable, from sticker_one_new to
            // sticker_twelve_new. The keys must stay identical to the ones openStickersDialog
            // assigns to message, or a received sticker is shown as text.
            if (textViewOnline2.getText().toString().equals("sticker1")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_one_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
            if (textViewOnline2.getText().toString().equals("sticker2")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_two_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
            if (textViewOnline2.getText().toString().equals("sticker3")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_three_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
            if (textViewOnline2.getText().toString().equals("sticker4")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_four_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
            if (textViewOnline2.getText().toString().equals("sticker5")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_five_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
            if (textViewOnline2.getText().toString().equals("sticker6")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_six_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
            if (textViewOnline2.getText().toString().equals("sticker7")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_seven_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
            if (textViewOnline2.getText().toString().equals("sticker8")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_eight_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
            if (textViewOnline2.getText().toString().equals("sticker9")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_nine_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
            if (textViewOnline2.getText().toString().equals("sticker10")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_ten_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
            if (textViewOnline2.getText().toString().equals("sticker11")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_eleven_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
            if (textViewOnline2.getText().toString().equals("sticker12")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_twelve_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
        }
    }

    //------------------------------------------------------------------------------------------SHOW_STICKERS_DIALOG

    private void openStickersDialog() {
        // A separate MediaPlayer is created on each open, so the picker sound does not interrupt
        // player_bubble.
        MediaPlayer mediaPlayer = MediaPlayer.create(Online_Random_Activity.this, R.raw.newbubble);
        mediaPlayer.start();
        // Loading the picker into the shared dialog means a message timer still pending from
        // toastMessages can cancel the picker while the user is choosing.
        dialog.setContentView(R.layout.new_stickers_dialog);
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
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the picker only cancels it. message and the opponent-facing state are
                // left unchanged.
                dialog.cancel();
            }
        });
        // Each sticker tap follows the same order: set the key, call updatePlayer_Message, close
        // the picker, then show the local preview.
        gif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // message is assigned before updatePlayer_Message runs, so the field already holds
                // the chosen key when that call is made.
                message = "sticker1";
                updatePlayer_Message();
                // The picker is closed before the local preview, so the preview toast is not
                // hidden behind the dialog.
                dialog.cancel();
                // Custom-view Toast built on the application context. It shows the sender the
                // sticker they just picked, using the same layout and view id the receiving side
                // uses.
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                // Inflating with a null parent means layout params declared on the root of
                // new_toast_sticker are not applied to the toast view.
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
        // The dialog is shown only after every listener is attached, so no tap can reach a view
        // without a handler.
        dialog.show();
    }

}
