/*
 * Pops the newest value of textViewOnline2 up in one shared dialog and plays the bubble sound.
 * Ordinary text uses the new_toast_text layout and closes after 3 seconds. Each of the codes
 * sticker1 to sticker12 shows its own drawable in the new_toast_sticker layout and closes after 4
 * seconds. online_text remembers the last value handled, so a value is shown only once while it
 * stays in the view. Once this_activity is "finish", no new pop-up opens and no pending timer
 * cancels the dialog.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An online answer screen that shows the other players' messages and stickers (toastMessages):
 * Online_Random_Activity, with the 2-player screens, and Online_4Players_Activity for a room.
 */
public class Online_Messages_Activity extends Activity {

    /**
     * Starts as "-"; the value "finish" turns off both new pop-ups in toastMessages and the cancel
     * inside every pending timer.
     */
    String this_activity = "-";
    /**
     * A single Dialog is reused for every pop-up: each call replaces its content view, and it is
     * read without a null check, so it must be assigned before toastMessages first runs.
     */
    Dialog dialog;
    /**
     * Started once at the start of each pop-up, text or sticker; like dialog, it must be assigned
     * before the first call.
     */
    MediaPlayer player_bubble;
    /**
     * The last value of textViewOnline2 already handled. It starts as the four-letter string
     * "null", so the first different text, including "" or "-", counts as new.
     */
    String online_text = "null";
    /**
     * Holds the incoming message or sticker code; each check reads its text again instead of
     * caching it in a local.
     */
    TextView textViewOnline2;

    //___________TOAST_MESSAGE

    // Shows the opponent's latest message (text or sticker) in a short-lived dialog
    void toastMessages() {
        // Nothing happens unless the text differs from online_text. For example, receiving "hi"
        // and then "hi" again shows one pop-up, while "hi", "-", "hi" shows two.
        if (this_activity != "finish" && !textViewOnline2.getText().toString().equals(online_text)) {
            // Recorded before any branch runs, so a value that shows nothing ("" or "-") still
            // counts as handled and is not checked again.
            online_text = textViewOnline2.getText().toString();
            // Anything other than "", "-" and the exact codes sticker1 to sticker12 is shown as
            // text. equals is case-sensitive, so "Sticker1" or "sticker13" appears here as literal
            // words, and no sticker branch below matches either.
            if (!textViewOnline2.getText().toString().equals("") && !textViewOnline2.getText().toString().equals("-")
                    && !textViewOnline2.getText().toString().equals("sticker1") && !textViewOnline2.getText().toString().equals("sticker2")
                    && !textViewOnline2.getText().toString().equals("sticker3") && !textViewOnline2.getText().toString().equals("sticker4")
                    && !textViewOnline2.getText().toString().equals("sticker5") && !textViewOnline2.getText().toString().equals("sticker6")
                    && !textViewOnline2.getText().toString().equals("sticker7") && !textViewOnline2.getText().toString().equals("sticker8")
                    && !textViewOnline2.getText().toString().equals("sticker9") && !textViewOnline2.getText().toString().equals("sticker10")
                    && !textViewOnline2.getText().toString().equals("sticker11") && !textViewOnline2.getText().toString().equals("sticker12")) {
                // The sound plays before the dialog is shown, so it starts with the pop-up.
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_text);
                // A transparent window background leaves only the layout's own bubble visible,
                // without the dialog's default frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The view is looked up in the dialog, not the activity, because it belongs to the
                // layout that was just set.
                TextView textView = (TextView) dialog.findViewById(R.id.textView);
                textView.setText(textViewOnline2.getText().toString());
                // The font is loaded from assets again on every text pop-up.
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                // The pop-up cannot be dismissed with back or an outside touch; only the delayed
                // cancel below closes it.
                dialog.setCancelable(false);
                dialog.show();
                // The no-argument Handler binds to the calling thread's Looper, so toastMessages
                // must run on a thread that has one, such as the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Once the screen is marked "finish", the dialog is left alone so the
                        // closing screen is not touched after the delay.
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 3000);
            }
            // Sticker branches: at most one of them matches, because each compares the full text
            // to a different code. Each one differs from the text branch only in its layout and
            // drawable, and it stays up for 4000 ms instead of 3000.
            if (textViewOnline2.getText().toString().equals("sticker1")) {
                player_bubble.start();
                dialog.setContentView(R.layout.new_toast_sticker);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // gif1 is found in the sticker layout that was just set on the dialog, so
                // setContentView must run first.
                ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_one_new);
                dialog.setCancelable(false);
                dialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The same "finish" guard as the text branch applies to every sticker
                        // timer.
                        if (!this_activity.matches("finish")) {
                            dialog.cancel();
                        }
                    }
                }, 4000);
            }
            // The code sticker2 maps to the drawable sticker_two_new; every step after that
            // matches the sticker1 branch.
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
            // The codes continue in order: sticker5 maps to sticker_five_new, and so on up to
            // twelve.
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
            // The two-digit codes are compared whole, so "sticker10" never matches the "sticker1"
            // branch above.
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
            // This is the last sticker code. A message matching none of the twelve codes has
            // either been shown as text already or is "" or "-", which shows nothing.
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
}
