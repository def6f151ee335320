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

public class Online_2Players_Activity_Sender extends Activity {

    String this_activity = "-"; //-:this_activity is running

    String message = "-"; //chat message

    TextView textViewOnline2;
    String online_text = "null";
    MediaPlayer player_bubble;

    Dialog dialog;

    // Shows the opponent's newest chat text or sticker in a popup that closes by itself
    private void toastMessages() {
        // Compares references with != rather than equals(), so this guard only stops work when
        // this_activity holds the very same "finish" literal object. A value built at run time
        // with the same characters would still pass, and the popup logic would run after the
        // activity has finished.
        if (this_activity != "finish") {
            // online_text remembers the last text handled, so each new incoming value pops up
            // once. Later calls that see the same text do nothing. The same text sent twice in a
            // row is therefore shown only the first time.
            if (!(textViewOnline2.getText().toString().equals(online_text))) {
                // Recorded before any popup is built. If showing the dialog throws, the same text
                // is still treated as handled and is not retried.
                online_text = textViewOnline2.getText().toString();
                // Plain chat text is any value other than "", "-" or one of
                // "sticker1".."sticker12". These values are reserved. A real chat message spelled
                // exactly like one of them is drawn as that sticker or ignored, never as text.
                if (!(textViewOnline2.getText().toString().equals("")) && !(textViewOnline2.getText().toString().equals("-")) &&
                        !(textViewOnline2.getText().toString().equals("sticker1")) && !(textViewOnline2.getText().toString().equals("sticker2")) && !(textViewOnline2.getText().toString().equals("sticker3")) &&
                        !(textViewOnline2.getText().toString().equals("sticker4")) && !(textViewOnline2.getText().toString().equals("sticker5")) && !(textViewOnline2.getText().toString().equals("sticker6")) &&
                        !(textViewOnline2.getText().toString().equals("sticker7")) && !(textViewOnline2.getText().toString().equals("sticker8")) && !(textViewOnline2.getText().toString().equals("sticker9")) &&
                        !(textViewOnline2.getText().toString().equals("sticker10")) && !(textViewOnline2.getText().toString().equals("sticker11")) && !(textViewOnline2.getText().toString().equals("sticker12")))
                {
                    // player_bubble is started again for every message. If the previous sound is
                    // still playing, start() continues it rather than restarting it.
                    player_bubble.start();
                    // The single shared dialog has its content replaced here. Whatever popup was
                    // open, including the sticker picker, is swapped out for the text bubble.
                    dialog.setContentView(R.layout.new_toast_text);
                    // The transparent window background leaves only the bubble layout visible,
                    // without the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView textView = dialog.findViewById(R.id.textView);
                    textView.setText(textViewOnline2.getText().toString());
                    // The font is loaded from assets on every message. The path must exist in
                    // assets, or createFromAsset throws and no popup is shown.
                    textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                    // Not cancelable, so the user cannot dismiss the popup by hand. Only the
                    // delayed runnable below closes it.
                    dialog.setCancelable(false);
                    dialog.show();

                    // new Handler() with no Looper argument binds to the calling thread's looper.
                    // This method must therefore run on a thread that has one, normally the UI
                    // thread.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // matches() treats "finish" as a regex. It has no special characters,
                            // so this is an exact whole-string match. Unlike the != check above,
                            // this compares content. Cancelling is skipped once the activity is
                            // finishing.
                            if (this_activity.matches("finish") == false) {
                                // Cancels whatever the shared dialog shows at that moment. If a
                                // newer message replaced the content within the delay, this
                                // earlier timer closes the newer popup early.
                                dialog.cancel();
                            }
                        }
                    }, 3000);
                }

                // Each sticker code gets its own block. They differ only in the drawable and share
                // the new_toast_sticker layout with the image view gif1. The codes are mutually
                // exclusive, so at most one block runs per call.
                if (textViewOnline2.getText().toString().equals("sticker1")) {
                    player_bubble.start();
                    // The sticker layout replaces the shared dialog content, the same way as the
                    // text case.
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    // Maps "sticker1" to sticker_one_new. The picker in openStickersDialog uses
                    // the same code-to-drawable pairs, and both places must stay in step for the
                    // two players to see the same sticker.
                    imageView.setImageResource(R.drawable.sticker_one_new);
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
                // Same pattern for "sticker2", drawn with sticker_two_new.
                if (textViewOnline2.getText().toString().equals("sticker2")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    imageView.setImageResource(R.drawable.sticker_two_new);
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
                if (textViewOnline2.getText().toString().equals("sticker3")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    imageView.setImageResource(R.drawable.sticker_three_new);
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
                if (textViewOnline2.getText().toString().equals("sticker4")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    imageView.setImageResource(R.drawable.sticker_four_new);
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
                if (textViewOnline2.getText().toString().equals("sticker5")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    imageView.setImageResource(R.drawable.sticker_five_new);
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
                if (textViewOnline2.getText().toString().equals("sticker6")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    imageView.setImageResource(R.drawable.sticker_six_new);
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
                if (textViewOnline2.getText().toString().equals("sticker7")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    imageView.setImageResource(R.drawable.sticker_seven_new);
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
                if (textViewOnline2.getText().toString().equals("sticker8")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    imageView.setImageResource(R.drawable.sticker_eight_new);
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
                if (textViewOnline2.getText().toString().equals("sticker9")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    imageView.setImageResource(R.drawable.sticker_nine_new);
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
                if (textViewOnline2.getText().toString().equals("sticker10")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    imageView.setImageResource(R.drawable.sticker_ten_new);
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
                if (textViewOnline2.getText().toString().equals("sticker11")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    imageView.setImageResource(R.drawable.sticker_eleven_new);
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
                // "sticker12" is the highest code handled. Any higher code falls through every
                // check and is neither shown nor played, although online_text is still updated.
                if (textViewOnline2.getText().toString().equals("sticker12")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    imageView.setImageResource(R.drawable.sticker_twelve_new);
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
            }
        }
    }

    // Lets the player pick a sticker, sends it and shows it locally as a toast
    private void openStickersDialog() {
        // A new MediaPlayer is created on each opening and is never kept or released. create() can
        // return null if the resource fails to load, and then start() throws.
        MediaPlayer.create(Online_2Players_Activity_Sender.this, R.raw.newbubble).start();
        // Reuses the same dialog instance that shows incoming messages. If a message arrives while
        // the picker is open, toastMessages replaces the picker content.
        dialog.setContentView(R.layout.new_stickers_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // All views are looked up in new_stickers_dialog. Each id below must exist in that layout,
        // or the setOnClickListener calls throw.
        ImageView imageView_close = dialog.findViewById(R.id.imageViewClose);
        ImageView stickers_gif1 = dialog.findViewById(R.id.gif1);
        ImageView stickers_gif2 = dialog.findViewById(R.id.gif2);
        ImageView stickers_gif3 = dialog.findViewById(R.id.gif3);
        ImageView stickers_gif4 = dialog.findViewById(R.id.gif4);
        ImageView stickers_gif5 = dialog.findViewById(R.id.gif5);
        ImageView stickers_gif6 = dialog.findViewById(R.id.gif6);
        ImageView stickers_gif7 = dialog.findViewById(R.id.gif7);
        ImageView stickers_gif8 = dialog.findViewById(R.id.gif8);
        ImageView stickers_gif9 = dialog.findViewById(R.id.gif9);
        ImageView stickers_gif10 = dialog.findViewById(R.id.gif10);
        ImageView stickers_gif11 = dialog.findViewById(R.id.gif11);
        ImageView stickers_gif12 = dialog.findViewById(R.id.gif12);

        // Closing sends nothing and leaves message unchanged.
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        stickers_gif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code string is the wire format. It must match the values toastMessages
                // checks on the receiving side, "sticker1".."sticker12".
                message = "sticker1";
                // message is assigned before updatePlayer_Message runs, so the method sees the new
                // sticker code.
                updatePlayer_Message();
                // The picker is closed right after sending. The local preview below is a Toast, so
                // it does not share the dialog with incoming messages.
                dialog.cancel();
                // The Toast uses the application context and a custom view. The layout is inflated
                // with a null parent, so its root layout parameters are not applied.
                Toast toast = new Toast(getApplicationContext());
                // LENGTH_SHORT keeps the sender's preview shorter than the receiver's 4000 ms
                // popup.
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                // Must show the same drawable that toastMessages picks for "sticker1" on the
                // receiving side.
                imageView.setImageResource(R.drawable.sticker_one_new);
                toast.setView(inflatedView);
                toast.show();

            }
        });
        stickers_gif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The other eleven listeners follow the same steps as sticker1 and differ only in
                // the code string and drawable.
                message = "sticker2";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                imageView.setImageResource(R.drawable.sticker_two_new);
                toast.setView(inflatedView);
                toast.show();
            }
        });
        stickers_gif3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "sticker3";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                imageView.setImageResource(R.drawable.sticker_three_new);
                toast.setView(inflatedView);
                toast.show();
            }
        });
        stickers_gif4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "sticker4";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                imageView.setImageResource(R.drawable.sticker_four_new);
                toast.setView(inflatedView);
                toast.show();
            }
        });
        stickers_gif5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "sticker5";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                imageView.setImageResource(R.drawable.sticker_five_new);
                toast.setView(inflatedView);
                toast.show();
            }
        });
        stickers_gif6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "sticker6";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                imageView.setImageResource(R.drawable.sticker_six_new);
                toast.setView(inflatedView);
                toast.show();
            }
        });
        stickers_gif7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "sticker7";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                imageView.setImageResource(R.drawable.sticker_seven_new);
                toast.setView(inflatedView);
                toast.show();
            }
        });
        stickers_gif8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "sticker8";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                imageView.setImageResource(R.drawable.sticker_eight_new);
                toast.setView(inflatedView);
                toast.show();
            }
        });
        stickers_gif9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "sticker9";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                imageView.setImageResource(R.drawable.sticker_nine_new);
                toast.setView(inflatedView);
                toast.show();
            }
        });
        stickers_gif10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "sticker10";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                imageView.setImageResource(R.drawable.sticker_ten_new);
                toast.setView(inflatedView);
                toast.show();
            }
        });
        stickers_gif11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "sticker11";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                imageView.setImageResource(R.drawable.sticker_eleven_new);
                toast.setView(inflatedView);
                toast.show();
            }
        });
        stickers_gif12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "sticker12";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                imageView.setImageResource(R.drawable.sticker_twelve_new);
                toast.setView(inflatedView);
                toast.show();
            }
        });

        // The listeners are set before show(). Each tap sends exactly one code and closes the
        // dialog, so one opening sends at most one sticker unless taps arrive before the close
        // takes effect.
        dialog.show();
    }

}
