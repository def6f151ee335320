package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Activity on the receiving side of a two-player online game: it shows the opponent's latest text
 * or sticker message in a shared dialog, and lets the local player pick one of twelve stickers to
 * send back.
 */
public class Online_2Players_Activity_Reciever extends Activity {

    TextView textViewOnline2;

    MediaPlayer player_bubble;

    Dialog dialog;

    /**
     * this_activity set to "finish" stops further popups and stops delayed callbacks from
     * cancelling the dialog. online_text holds the last message already shown, so the same text is
     * not displayed twice.
     */
    String this_activity = "-", message = "-", online_text = "null";

    /**
     * Shows the message currently held in textViewOnline2, but only when it differs from the last
     * one shown. Plain text gets a 3 second popup; the exact strings "sticker1" to "sticker12" get
     * a 4 second sticker popup. An empty string or "-" is recorded in online_text but shows
     * nothing.
     */
    private void toastMessages() {
        // This compares references, not contents, so it only matches when this_activity holds the
        // same "finish" instance. The delayed callbacks below use matches() instead, which
        // compares contents.
        if (this_activity != "finish") {
            // Because of this check, a message identical to the previous one is never shown again
            // until some other value arrives in between.
            if (!textViewOnline2.getText().toString().equals(online_text)) {

                // Recorded before any popup is built, so a repeat call with unchanged text returns
                // without showing anything, even for values that display nothing.
                online_text = textViewOnline2.getText().toString();

                // Every sticker key has to be excluded here as well. Otherwise the raw key text
                // would show as a text popup on top of the sticker branch below. A new sticker key
                // must be added both to this list and as its own branch.
                if (!textViewOnline2.getText().toString().equals("") && !textViewOnline2.getText().toString().equals("-") &&
                        !textViewOnline2.getText().toString().equals("sticker1") &&
                        !textViewOnline2.getText().toString().equals("sticker2") &&
                        !textViewOnline2.getText().toString().equals("sticker3") &&
                        !textViewOnline2.getText().toString().equals("sticker4") &&
                        !textViewOnline2.getText().toString().equals("sticker5") &&
                        !textViewOnline2.getText().toString().equals("sticker6") &&
                        !textViewOnline2.getText().toString().equals("sticker7") &&
                        !textViewOnline2.getText().toString().equals("sticker8") &&
                        !textViewOnline2.getText().toString().equals("sticker9") &&
                        !textViewOnline2.getText().toString().equals("sticker10") &&
                        !textViewOnline2.getText().toString().equals("sticker11") &&
                        !textViewOnline2.getText().toString().equals("sticker12")) {

                    // player_bubble is started on the same MediaPlayer every time. It is shared
                    // with the sticker branches.
                    player_bubble.start();
                    // The same dialog instance serves text popups, sticker popups and the sticker
                    // picker. Setting the content view here replaces whatever that dialog was
                    // showing.
                    dialog.setContentView(R.layout.new_toast_text);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView tv = (TextView) dialog.findViewById(R.id.textView);
                    tv.setText(textViewOnline2.getText().toString());
                    tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                    // With cancelling disabled, only the delayed callback below removes the popup.
                    dialog.setCancelable(false);
                    dialog.show();
                    // The Handler is created on the calling thread, so the callback runs on that
                    // thread's looper after 3000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skipped once the activity is marked "finish", so the dialog is not
                            // cancelled after the activity has ended. A later popup that reuses
                            // the dialog can be closed early by an earlier pending callback.
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 3 * 1000);
                }

                // Sticker branches use one shared layout and change only the image resource; each
                // key maps one-to-one to its drawable.
                if (textViewOnline2.getText().toString().equals("sticker1")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_one_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    // Sticker popups stay up for 4000 ms, one second longer than text popups.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
                if (textViewOnline2.getText().toString().equals("sticker2")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_two_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
                if (textViewOnline2.getText().toString().equals("sticker3")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_three_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
                if (textViewOnline2.getText().toString().equals("sticker4")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_four_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
                if (textViewOnline2.getText().toString().equals("sticker5")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_five_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
                if (textViewOnline2.getText().toString().equals("sticker6")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_six_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
                if (textViewOnline2.getText().toString().equals("sticker7")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_seven_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
                if (textViewOnline2.getText().toString().equals("sticker8")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_eight_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
                if (textViewOnline2.getText().toString().equals("sticker9")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_nine_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
                if (textViewOnline2.getText().toString().equals("sticker10")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_ten_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
                if (textViewOnline2.getText().toString().equals("sticker11")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_eleven_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
                if (textViewOnline2.getText().toString().equals("sticker12")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_twelve_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
            }
        }
    }

    /**
     * Opens the sticker picker in the shared dialog. Choosing a sticker stores its key in message,
     * calls updatePlayer_Message(), closes the picker, and shows the same sticker locally as a
     * short toast.
     */
    private void openStickersDialog() {
        // A new MediaPlayer is created on every opening and is never kept or released here, unlike
        // player_bubble.
        MediaPlayer.create(Online_2Players_Activity_Reciever.this, R.raw.newbubble).start();
        // This replaces any message popup currently in the dialog. A pending cancel callback from
        // toastMessages can still close the picker.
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

        // This only closes the picker; message stays as it was.
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        gif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key must match one of the strings that toastMessages recognises. Any other
                // value would arrive on the receiving side as a plain text popup.
                message = "sticker1";
                // Called after message is set, so it sees the new key.
                updatePlayer_Message();
                dialog.cancel();
                // The local copy goes through a custom-view Toast rather than the shared dialog,
                // so it does not replace the opponent's popup. The view is inflated with no parent
                // because a toast has no container.
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_one_new);
                toast.setView(viewtoast);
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
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_two_new);
                toast.setView(viewtoast);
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
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_three_new);
                toast.setView(viewtoast);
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
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_four_new);
                toast.setView(viewtoast);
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
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_five_new);
                toast.setView(viewtoast);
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
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_six_new);
                toast.setView(viewtoast);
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
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_seven_new);
                toast.setView(viewtoast);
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
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_eight_new);
                toast.setView(viewtoast);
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
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_nine_new);
                toast.setView(viewtoast);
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
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_ten_new);
                toast.setView(viewtoast);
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
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_eleven_new);
                toast.setView(viewtoast);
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
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_twelve_new);
                toast.setView(viewtoast);
                toast.show();
            }
        });

        // Shown only after every listener is attached, so no tap can reach a view that has no
        // handler yet.
        dialog.show();

    }
}
