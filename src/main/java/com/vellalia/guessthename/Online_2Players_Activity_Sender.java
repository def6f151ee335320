/*
 * Runs the sender side of a two-player online round: it polls the server for the friend's player
 * row, mirrors that row into on-screen views, and writes this player's own row with answers, stop,
 * exit and chat values. Every server call goes through PerformNetworkRequest, an AsyncTask whose
 * JSON reply, when error is false, rebuilds playerList and rebinds listView. PlayerAdapter.getView
 * then copies the row whose name equals the stored friend_name into textViewOnline2, textViewReady
 * and the stop view. Chat travels through the online column: the two picker dialogs put a phrase
 * or a stickerN token into message and post it to the own row, while toastMessages pops up each
 * new value that textViewOnline2 gains from the friend's row. Identity comes from the Prefs keys
 * your_id, online_name, friend_id and friend_name, and one shared dialog field carries every popup
 * and picker.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

/**
 * Fields such as dialog, message, shared, playerList, listView, the et and text views,
 * this_activity and online_text are not declared here, so they are inherited from
 * Online_Random_Activity; this class adds the sender's screens, chat pickers, exit dialog and
 * server traffic on top of that state.
 */
public class Online_2Players_Activity_Sender extends Online_Random_Activity {

    /**
     * Any caller of stopScreen() on this activity gets Online_2Players_Stop_Sender, the sender's
     * own stop screen class.
     */
    @Override
    protected Class<?> stopScreen() {
        return Online_2Players_Stop_Sender.class;
    }

    /**
     * Any caller of waitScreen() on this activity gets Online_2Players_Get_Data_Waiting_Sender,
     * the sender's own waiting screen class.
     */
    @Override
    protected Class<?> waitScreen() {
        return Online_2Players_Get_Data_Waiting_Sender.class;
    }

    // Shows the opponent's newest chat text or sticker in a popup that closes by itself
    void toastMessages() {
        // Nothing is shown once this_activity holds the finish marker, the same marker that each
        // delayed closer below checks before touching the dialog.
        if (this_activity != "finish") {
            // online_text remembers the last value seen. PlayerAdapter.getView rewrites
            // textViewOnline2 on every server reply, so without this check one message would pop
            // up again on every poll. Example: replies carrying sticker3, sticker3 and then a
            // phrase show the sticker once and then the phrase; the friend sending the same
            // sticker twice in a row is also shown only once.
            if (!(textViewOnline2.getText().toString().equals(online_text))) {
                // Recorded before any branch runs, so a value counts as seen even when no branch
                // matches it, as with the "-" value or an empty string.
                online_text = textViewOnline2.getText().toString();
                // Plain text is anything that is not empty, not the "-" value every update method
                // writes into columns it leaves alone, and not one of the twelve sticker tokens.
                // These tokens must stay in step with the strings openStickersDialog sends, or a
                // sticker would be shown as raw text.
                if (!(textViewOnline2.getText().toString().equals("")) && !(textViewOnline2.getText().toString().equals("-")) &&
                        !(textViewOnline2.getText().toString().equals("sticker1")) && !(textViewOnline2.getText().toString().equals("sticker2")) && !(textViewOnline2.getText().toString().equals("sticker3")) &&
                        !(textViewOnline2.getText().toString().equals("sticker4")) && !(textViewOnline2.getText().toString().equals("sticker5")) && !(textViewOnline2.getText().toString().equals("sticker6")) &&
                        !(textViewOnline2.getText().toString().equals("sticker7")) && !(textViewOnline2.getText().toString().equals("sticker8")) && !(textViewOnline2.getText().toString().equals("sticker9")) &&
                        !(textViewOnline2.getText().toString().equals("sticker10")) && !(textViewOnline2.getText().toString().equals("sticker11")) && !(textViewOnline2.getText().toString().equals("sticker12")))
                {
                    // Plays the inherited player_bubble sound as the message arrives, before the
                    // popup is built.
                    player_bubble.start();
                    // The shared dialog is reused: its content is swapped to the text toast
                    // layout, which replaces whatever layout it held, including an open sticker or
                    // phrase picker.
                    dialog.setContentView(R.layout.new_toast_text);
                    // A transparent window background removes the default dialog frame so only the
                    // layout's own drawing shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView textView = dialog.findViewById(R.id.textView);
                    textView.setText(textViewOnline2.getText().toString());
                    // The font is loaded from assets on each new message; createFromAsset throws
                    // at runtime if fonts/lalezar.ttf is not among the assets.
                    textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                    // Not cancelable, so back presses and taps outside cannot close it; only code
                    // calls such as the timed cancel below do.
                    dialog.setCancelable(false);
                    dialog.show();

                    // A Handler built without a looper binds to the looper of the thread that
                    // called toastMessages, and the runnable runs on that thread.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skipped once this_activity matches finish. matches() takes a regular
                            // expression, and "finish" has no special characters, so it is a
                            // whole-string equality test. The runnable reads the dialog field when
                            // it fires 3000 ms later, so it cancels whatever the shared dialog
                            // shows at that moment.
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 3000);
                }

                // Sticker tokens show an image instead of text. These are separate if statements,
                // but the tokens are distinct strings, so at most one branch runs per call. Every
                // branch loads new_toast_sticker, sets a drawable on gif1 and closes after 4000
                // ms, one second longer than text. sticker1 maps to sticker_one_new.
                if (textViewOnline2.getText().toString().equals("sticker1")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // gif1 is the image view inside new_toast_sticker; the sticker picker layout
                    // uses the same id for its first sticker, but each lookup is made in the
                    // layout currently set.
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    imageView.setImageResource(R.drawable.sticker_one_new);
                    // As with text, only the timed cancel closes this popup.
                    dialog.setCancelable(false);
                    dialog.show();

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Same guarded close as the text popup, after 4000 ms. Each arrival
                            // schedules its own closer, and an earlier closer still fires.
                            // Example: sticker1 shown at 0 ms and sticker2 at 3000 ms means the
                            // dialog closes at 4000 ms, one second after sticker2 appeared.
                            if (this_activity.matches("finish") == false) {
                                dialog.cancel();
                            }
                        }
                    }, 4000);
                }
                // sticker2 maps to sticker_two_new; the steps match the sticker1 branch.
                if (textViewOnline2.getText().toString().equals("sticker2")) {
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView imageView = dialog.findViewById(R.id.gif1);
                    // The drawable chosen here must be the one the sender's local echo shows for
                    // sticker2, so both players see the same picture.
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
                // sticker3 maps to sticker_three_new, with the same layout, sound and 4000 ms
                // close.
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
                // sticker4 maps to sticker_four_new.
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
                // sticker5 maps to sticker_five_new.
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
                // sticker6 maps to sticker_six_new.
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
                // sticker7 maps to sticker_seven_new.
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
                // sticker8 maps to sticker_eight_new.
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
                // sticker9 maps to sticker_nine_new.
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
                // sticker10 maps to sticker_ten_new. Because equals compares whole strings,
                // sticker1 never matches sticker10, sticker11 or sticker12.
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
                // sticker11 maps to sticker_eleven_new.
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
                // sticker12 is the last token. A thirteenth sticker would need a branch here, an
                // exclusion in the plain-text test above, a click handler in openStickersDialog
                // and a matching view in the picker layout.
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
    void openStickersDialog() {
        // MediaPlayer.create builds a new player on every call; it plays the newbubble sound as
        // the picker opens.
        MediaPlayer.create(Online_2Players_Activity_Sender.this, R.raw.newbubble).start();
        // Swaps the shared dialog to the picker layout. A popup from toastMessages still showing
        // is replaced, and its pending timed cancel will later close this picker if the picker is
        // still open then.
        dialog.setContentView(R.layout.new_stickers_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Views are looked up in the dialog only after setContentView, since these ids exist in
        // new_stickers_dialog; gif1 to gif12 are the twelve sticker images.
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

        // Closing the picker sends nothing and leaves message unchanged.
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // A sticker is sent as its token, not as an image. message is set first because
        // updatePlayer_Message reads that field while building its request, and the friend's
        // toastMessages maps sticker1 back to sticker_one_new.
        stickers_gif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "sticker1";
                updatePlayer_Message();
                // The picker closes as soon as the request starts; the AsyncTask runs on its own,
                // so the dialog does not wait for the server.
                dialog.cancel();
                // A Toast with a custom view echoes the chosen sticker locally. The token is
                // written to the own row, while textViewOnline2 mirrors the friend's row, so this
                // player would not otherwise see what was sent.
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                // Inflated with no parent because the view becomes the toast's content rather than
                // part of an existing hierarchy.
                View inflatedView = getLayoutInflater().inflate(R.layout.new_toast_sticker, null);
                ImageView imageView = inflatedView.findViewById(R.id.gif1);
                imageView.setImageResource(R.drawable.sticker_one_new);
                toast.setView(inflatedView);
                toast.show();

            }
        });
        // Same send, close and echo steps for sticker2; the token and the drawable here must match
        // the receiving branch in toastMessages.
        stickers_gif2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // sticker3: token and drawable pair as in the receiving branch.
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
        // sticker4: token and drawable pair as in the receiving branch.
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
        // sticker5: token and drawable pair as in the receiving branch.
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
        // sticker6: token and drawable pair as in the receiving branch.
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
        // sticker7: token and drawable pair as in the receiving branch.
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
        // sticker8: token and drawable pair as in the receiving branch.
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
        // sticker9: token and drawable pair as in the receiving branch.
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
        // sticker10: token and drawable pair as in the receiving branch.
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
        // sticker11: token and drawable pair as in the receiving branch.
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
        // sticker12: token and drawable pair as in the receiving branch.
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

        // Shown only after every listener is attached; each listener cancels this same shared
        // dialog.
        dialog.show();
    }



    // opens the dialog with ready-made messages to send to the other player
    void openMessageDialog() {
        // Plays the newbubble sound on a new player each call, as the sticker picker does.
        MediaPlayer.create(this, R.raw.newbubble).start();
        // Reuses the shared dialog for the eighteen preset phrases, replacing any popup or picker
        // it showed.
        dialog.setContentView(R.layout.new_texts_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // In this layout gif1 to gif18 are Buttons carrying phrases, unlike the ImageViews with
        // the same ids in the sticker picker; each layout defines its own views under those ids.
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

        // One Typeface is loaded and applied to all eighteen buttons so every phrase renders in
        // the lalezar font.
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
                dialog.cancel();
            }
        });

        // Each phrase button sets message to its phrase, posts it to the own row's online column,
        // closes the dialog and echoes the phrase in a toast. The string in message and in setText
        // must match so the echo shows what the friend will see. A phrase must also differ from
        // "-", the empty string and the sticker tokens, or the friend's toastMessages will not
        // show it as text.
        gif1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "سلام";
                updatePlayer_Message();
                dialog.cancel();
                // show Toast after select message
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                // new_toast_message is the sender's echo layout with textView39 as its label; the
                // friend sees the same phrase in new_toast_text instead.
                View toastView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView text = (TextView) toastView.findViewById(R.id.textView39);
                text.setText("سلام");
                // The font is loaded again on each click, separately from the one applied to the
                // buttons.
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                toast.setView(toastView);
                toast.show();
            }
        });

        // Same send, close and echo steps with the second phrase.
        gif2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

        // Third phrase, same steps; the phrase string appears twice and both copies must be edited
        // together.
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

        // Fourth phrase, same steps.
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

        // Fifth phrase, same steps.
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

        // Sixth phrase, same steps.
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

        // Seventh phrase, same steps.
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

        // Eighth phrase, same steps.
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

        // Ninth phrase, same steps.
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

        // Tenth phrase, same steps. Sending the same phrase twice in a row leaves the online
        // column unchanged, and the friend's toastMessages shows a value only when it differs from
        // the last one seen.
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

        // Eleventh phrase, same steps.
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

        // Twelfth phrase, same steps.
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

        // Thirteenth phrase, same steps.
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

        // Fourteenth phrase, same steps.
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

        // Fifteenth phrase, same steps.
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

        // Sixteenth phrase, same steps.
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

        // Seventeenth phrase, same steps.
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

        // Eighteenth and last phrase; a new phrase needs a button in new_texts_dialog, a lookup, a
        // font call and a listener like this one.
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

        // Shown after every listener is set.
        dialog.show();
    }




    /**
     * Asks the server for the friend's row by posting name = friend_name to get_player. The reply
     * flows through onPostExecute into refreshPlayerList and then PlayerAdapter.getView, which is
     * where the on-screen friend state changes. A missing friend_name key posts an empty name.
     */
    void getPlayers() {

        // Prefs is read again on every call, so a friend_name stored elsewhere takes effect on the
        // next poll.
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String getFriendName = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", getFriendName);
        // Send Post Request to Server (1025 = POST):
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", params, 1025);
        // execute() returns at once; the reply is handled later on the UI thread in onPostExecute.
        request.execute();
    }

    /**
     * GET variant with no body. Request code 1024 makes doInBackground use sendGetRequest with the
     * url alone, so no params are passed.
     */
    private void readPlayers() {
        // 1024 = GET
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", null, 1024);
        request.execute();
    }

    /**
     * Rebuilds playerList from the players array and binds a fresh adapter. A JSONException
     * propagates to onPostExecute when an object lacks one of the seventeen keys or its id cannot
     * be read as an int.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        // Cleared first, so if parsing fails partway through, the list holds only the objects
        // before the bad one and the adapter is not rebound.
        playerList.clear();

        for (int i = 0; i < players.length(); i++) {
            JSONObject obj = players.getJSONObject(i);
            // Arguments follow the Player constructor order: id as an int, then sixteen string
            // columns from name to sum_all. Example: an object with id 7 and name equal to
            // friend_name becomes the row getView uses to fill the friend views.
            playerList.add(new Player(
                    obj.getInt("id"),
                    obj.getString("name"),
                    obj.getString("online"),
                    obj.getString("invite"),
                    obj.getString("ready"),
                    obj.getString("turn"),
                    obj.getString("word"),
                    obj.getString("stop"),
                    obj.getString("esm"),
                    obj.getString("famil"),
                    obj.getString("mive"),
                    obj.getString("ghaza"),
                    obj.getString("heyvan"),
                    obj.getString("shahr"),
                    obj.getString("keshvar"),
                    obj.getString("sum"),
                    obj.getString("sum_all")));
        }

        // A new adapter is built for every reply; setAdapter makes listView lay out rows and call
        // getView, which is where the friend's fields reach the activity views.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        // Asks the freshly set adapter's views to refresh once more.
        adapter.notifyDataSetChanged();
    }

    //---------------------Reset Your Fields at the Database:---------------------------
    public void updatePlayer_you_first() {

        // The own row is picked by your_id and online_name from Prefs; an absent key sends an
        // empty string.
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);

        String getFriendID = shared.getString("your_id", "");
        String getFriendName = shared.getString("online_name", "");

        // Every column is set to "-", the value toastMessages ignores, so earlier answers, stop
        // flags, exit marks and chat values in the own row are overwritten.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", getFriendID);
        params.put("name", getFriendName);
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

        //Sending Request for Update Players:
        PerformNetworkRequest request = new PerformNetworkRequest
                ("http://players-api.example/players/v1/Api.php?apicall=update_player_4",
                        params,
                        1025);
        // Posted to update_player_4, the same endpoint updatePlayer_Message uses.
        request.execute();

    }

    //---------------------Reset Friend Fields at the Database:---------------------------
    public void updatePlayer_friend_first() {

        // Same reset as updatePlayer_you_first, but aimed at the friend's row through friend_id
        // and friend_name, so this device also clears the other player's record.
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String getFriendID = shared.getString("friend_id", "");
        String getFriendName = shared.getString("friend_name", "");

        // All sixteen non-id columns, name included, are filled so the server receives a full row;
        // only id and name differ from the own-row reset.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", getFriendID);
        params.put("name", getFriendName);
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

        //Sending Request for Update Players:
        PerformNetworkRequest request = new PerformNetworkRequest
                ("http://players-api.example/players/v1/Api.php?apicall=update_player_4",
                        params,
                        1025);
        // The reply, like every reply here, goes through onPostExecute and refreshes the list only
        // when it holds error false and a players array.
        request.execute();

    }


    //---------------------Send Your Answers to the Database:---------------------------
    public void updatePlayer_You() {

        // Answers come from et1 to et7 in the order esm, famil, mive, ghaza, heyvan, shahr,
        // keshvar and are trimmed, so a field holding only spaces is sent as an empty string, not
        // "-".
        String getESM = et1.getText().toString().trim();
        String getFamil = et2.getText().toString().trim();
        String getMive = et3.getText().toString().trim();
        String getGhaza = et4.getText().toString().trim();
        String getHeyvan = et5.getText().toString().trim();
        String getShahr = et6.getText().toString().trim();
        String getKeshvar = et7.getText().toString().trim();

        //getting id and name of the player from preferences:
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        // your_id and online_name select the own row, as in the other own-row updates.
        String getFriendID = shared.getString("your_id", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String getFriendName = shared.getString("online_name", "");

        // Columns other than the seven answers are sent as "-"; sum and sum_all stay "-" here.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", getFriendID);
        params.put("name", getFriendName);
        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "-");
        params.put("turn", "-");
        params.put("word", "-");
        params.put("stop", "-");
        params.put("esm", getESM);
        params.put("famil", getFamil);
        params.put("mive", getMive);
        params.put("ghaza", getGhaza);
        params.put("heyvan", getHeyvan);
        params.put("shahr", getShahr);
        params.put("keshvar", getKeshvar);
        params.put("sum", "-");
        params.put("sum_all", "-");

        //Sending Request for Update Players:
        PerformNetworkRequest request = new PerformNetworkRequest
                ("http://players-api.example/players/v1/Api.php?apicall=update_player",
                        params,
                        1025);
        // Sent to update_player, not update_player_4 or update_player_3; which columns each
        // endpoint stores is decided on the server.
        request.execute();

    }

    //---------------------Mark Your Record as Stopped at the Database:---------------------------
    public void updatePlayer_Stop() {

        //getting id and name of the player from preferences:
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        // The own row is picked by your_id and online_name as elsewhere.
        String getFriendID = shared.getString("your_id", "");
        String getFriendName = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", getFriendID);
        params.put("name", getFriendName);
        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "-");
        params.put("turn", "-");
        params.put("word", "-");
        // stop becomes "stop". When this row is fetched, PlayerAdapter.getView copies its stop
        // value into the activity's tv_StopChecking view, and every other column goes out as "-".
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

        //Sending Request for Update Players:
        PerformNetworkRequest request = new PerformNetworkRequest
                ("http://players-api.example/players/v1/Api.php?apicall=update_player_3",
                        params,
                        1025);
        // Posted to update_player_3.
        request.execute();

    }

    //---------------------Mark Your Record as Exited at the Database:---------------------------
    public void updatePlayer_Exit() {

        //getting id and name of the player from preferences:
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        // The own row is picked by your_id and online_name as elsewhere.
        String getFriendID = shared.getString("your_id", "");
        String getFriendName = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", getFriendID);
        params.put("name", getFriendName);
        params.put("online", "-");
        params.put("invite", "-");
        // ready = "exit" marks leaving; when this row is fetched, getView copies the value into
        // textViewReady.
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

        //Sending Request for Update Players:
        PerformNetworkRequest request = new PerformNetworkRequest
                ("http://players-api.example/players/v1/Api.php?apicall=update_player",
                        params,
                        1025);
        // Called from the exit dialog just before finishAffinity; the AsyncTask is started first,
        // and finishing the activity does not wait for it.
        request.execute();

    }

    //---------------------Send Your Message to the Database:---------------------------
    public void updatePlayer_Message() {

        //getting id and name of the player from preferences:
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        // message must already be set when this runs, because it goes into the online column; a
        // device that fetches this row shows it through textViewOnline2 and toastMessages.
        String getFriendID = shared.getString("your_id", "");
        String getFriendName = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", getFriendID);
        params.put("name", getFriendName);
        // The only column carrying data is online; all others are "-", the same values the reset
        // methods send.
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

        //Sending Request for Update Players:
        PerformNetworkRequest request = new PerformNetworkRequest
                ("http://players-api.example/players/v1/Api.php?apicall=update_player_4",
                        params,
                        1025);
        // Posted to update_player_4, the same endpoint the two reset methods use.
        request.execute();

    }


    /**
     * Replaces the default back action. super is not called, so back never leaves the screen
     * directly; it plays the newpop sound and opens the exit dialog instead.
     */
    @Override
    public void onBackPressed() {
        // This player is local and separate from the player field that the exit choices stop.
        final MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        player.start();

        openExitDialog();
    }

    /**
     * Builds a fresh Dialog into the shared dialog field, so any pending timed cancel from
     * toastMessages later acts on this exit dialog instead. The two exit choices set exitButton,
     * stop the inherited player, post the exit update and call finishAffinity, which finishes this
     * activity and those below it in the same task.
     */
    public void openExitDialog() {
        dialog = new Dialog(Online_2Players_Activity_Sender.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");

        // Transparent background so only the dialog_exit layout shows, as with the other popups.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.show();

        // Views are looked up after show(); setContentView above has already created them.
        TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);

        // One Typeface is shared by all five labels.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView4.setTypeface(typeface);
        textView5.setTypeface(typeface);

        // The close icon only hides the dialog and leaves the game running.
        ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_close);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // First exit choice: the exit update is only started here, and finishAffinity does not
        // wait for the reply.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitButton = "true";
                // player here is the inherited field, not the local player in onBackPressed.
                player.stop();
                updatePlayer_Exit();

                dialog.dismiss();

                finishAffinity();
            }
        });

        // Stays in the game; cancel closes the dialog just as dismiss does.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Same exit steps as textView2, followed by an ACTION_VIEW intent for the app's store
        // page.
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitButton = "true";
                player.stop();
                updatePlayer_Exit();

                dialog.dismiss();
                finishAffinity();

                String url_play_store = "https://play.google.com/store/apps/details?id=com.vellalia.guessthename";
        // startActivity still works after finishAffinity because the activity is only marked to
        // finish, not yet destroyed.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url_play_store));
        startActivity(i);
            }
        });

        // Closes this activity and the ones below it in the task and opens Other_Apps_English.
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Online_2Players_Activity_Sender.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });

    }

    //Inner class to perform network request which extends an AsyncTask
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {

        //the url where we need to send the request
        String url;

        //the parameters
        HashMap<String, String> params;

        //the request code to define whether it is a GET or POST
        int requestCode;

        //constructor to initialize values
        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) {
            // Keeps the target, body and method code for doInBackground; params may be null for
            // GET, where it is never read.
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        /**
         * Adds nothing before the request starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        //this method will give the response from the request

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread with doInBackground's result. Every reply, including replies
            // to the update calls, is parsed the same way: a JSON object whose error is false
            // rebuilds the list from players. A reply that is not a JSON object, lacks error or
            // players, or holds a bad player object ends in the catch with the screen as it was or
            // the list partly rebuilt.
            super.onPostExecute(s);

            try {
                JSONObject object = new JSONObject(s);
                // error true means the server reported a failure, and nothing is refreshed.
                if (!object.getBoolean("error")) {
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                // Parse failures are only printed; callers are never told.
                e.printStackTrace();
            }

        }

        //the network operation will be performed in background

        @Override
        protected String doInBackground(Void... voids) {
            // A new RequestHandler does the HTTP work on the AsyncTask's background thread for
            // each request.
            RequestHandler requestHandler = new RequestHandler();

            // 1025 = POST, 1024 = GET
            if (requestCode == 1025)
                return requestHandler.sendPostRequest(url, params);

            // A GET sends the url alone; any code other than 1024 or 1025 returns null.
            if (requestCode == 1024)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    //the player_list adapter class which is extending ArrayAdapter
    class PlayerAdapter extends ArrayAdapter<Player> {

        //our player list
        List<Player> playerList;

        /**
         * Backed by the same playerList instance that refreshPlayerList fills, so clearing that
         * list changes what this adapter shows.
         */
        public PlayerAdapter(List<Player> playerList) {
            super(Online_2Players_Activity_Sender.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        //this method will return the list item
        public View getView(int position, View convertView, ViewGroup parent) {


            //getting the layoutinflater
            LayoutInflater inflater = getLayoutInflater();

            //creating a view with our xml layout
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            //getting text view
            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            // textViewOnline is the row's own label, separate from the activity-wide
            // textViewOnline2 filled below.
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);

            // Looked up on the activity, not on the row view, so the stop value lands in the
            // activity's tv_StopChecking view.
            TextView textViewStop = findViewById(R.id.tv_StopChecking);

            //Getting the player for the specified position
            Player player = playerList.get(position);

            // friend_name is read again for each row and used to pick out the friend's row.
            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String getFriendName = shared.getString("friend_name", "");

            //adding values to the listView
            textViewName.setText(player.getName());
            // Every row shows its player's name and online value, whether or not it is the friend.
            textViewOnline.setText(player.getOnline());

            //Getting and setting friend players info to sender player:
            if (player.getName().equals(getFriendName)) {

                // The inherited isUpdating flag is set once a friend row is bound; nothing here
                // clears it.
                isUpdating = true;

                // Copies the friend's id, name, online, ready and stop into activity views.
                // textViewOnline2 is the view toastMessages watches, so a new online value becomes
                // a popup on its next call. If several rows carry the friend's name, the last one
                // bound wins; if the friend's row is never laid out, these views keep their old
                // values.
                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());
                textViewOnline2.setText(player.getOnline());
                textViewReady.setText(player.getReady());

                textViewStop.setText(player.getStop());
            }

            // The row view is returned for every player, friend or not.
            return listViewItem;
        }
    }
}
