/*
 * Drives the receiving player's side of a two-player online round. It syncs player records with a
 * remote HTTP API, mirrors the friend's record into on-screen views, and lets both players
 * exchange fixed text phrases and twelve numbered stickers. Incoming data starts in getPlayers or
 * readPlayers and goes through a PerformNetworkRequest task; refreshPlayerList rebuilds playerList
 * from the JSON reply, and PlayerAdapter renders it. While rendering, the adapter copies the
 * friend's row into textViewOnline2 and related views, and toastMessages turns a changed value
 * there into a timed popup. Outgoing chat runs the other way: a picker sets the inherited message
 * field, and updatePlayer_Message posts it in the online field. One inherited Dialog is reused for
 * the pickers and the popups, so the most recent setContentView call decides what it shows.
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
 * Works almost entirely on state inherited from Online_Random_Activity: dialog, message, shared,
 * playerList, listView, the et1 to et7 inputs, and the text views the adapter fills. Apart from
 * the two screen overrides, every method here reads identity from the "Prefs" SharedPreferences
 * keys your_id, online_name, friend_id and friend_name, then builds an HTTP request from them.
 */
public class Online_2Players_Activity_Reciever extends Online_Random_Activity {

    /**
     * Overrides the base class's choice of stop screen. Any caller of stopScreen() on this
     * activity gets the receiver variant instead of the base class result.
     */
    @Override
    protected Class<?> stopScreen() {
        return Online_2Players_Stop_Reciever.class;
    }

    /**
     * Overrides the base class's choice of waiting screen in the same way, returning the
     * receiver-side class for the data-waiting step.
     */
    @Override
    protected Class<?> waitScreen() {
        return Online_2Players_Get_Data_Waiting_Reciever.class;
    }

    /**
     * Shows the friend's latest chat value once, as a popup. The value is read from
     * textViewOnline2, which PlayerAdapter.getView fills from the friend's online field. It is
     * compared with online_text, the last value this method handled. Nothing happens while
     * this_activity is "finish" or while the value is unchanged, so repeated refreshes of the same
     * record do not show it again. An identical message sent twice in a row appears only once
     * unless a different value arrives between the two.
     */
    void toastMessages() {
        if (this_activity != "finish") {
            // Only a change against the last handled value leads to any popup. Example: "-" to
            // "sticker3" passes, but "sticker3" to "sticker3" returns without effect.
            if (!textViewOnline2.getText().toString().equals(online_text)) {

                // The new value is recorded before any branch runs, so the next call treats it as
                // handled even when no branch below matches, for example "-" or an empty string.
                online_text = textViewOnline2.getText().toString();

                // Text branch. Any value that is not empty, not the "-" placeholder and not one of
                // the twelve sticker tags is shown word for word in the text popup. A phrase from
                // openMessageDialog lands here, while "sticker7" fails this test and is caught by
                // the seventh sticker branch. A new sticker tag must be added both to this
                // exclusion list and as its own branch; otherwise it would appear as literal text.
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

                    // Plays the sound held in the inherited player_bubble, then switches the
                    // shared dialog to the text layout.
                    player_bubble.start();
                    dialog.setContentView(R.layout.new_toast_text);
                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView tv = (TextView) dialog.findViewById(R.id.textView);
                    tv.setText(textViewOnline2.getText().toString());
                    tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                    // Back presses cannot dismiss the popup. It closes only through the delayed
                    // cancel that follows.
                    dialog.setCancelable(false);
                    dialog.show();
                    // Closes the text popup after 3000 ms (3 * 1000). The check skips the cancel
                    // once this_activity matches "finish". String.matches treats "finish" as a
                    // pattern with no special characters, so it is true only for exactly that
                    // word. The runnable cancels whatever the shared dialog shows when it fires,
                    // which may be newer content.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                dialog.cancel();
                            }
                        }
                    }, 3 * 1000);
                }

                // Sticker branches. Each tag from "sticker1" to "sticker12" maps to one drawable,
                // shown in the sticker layout for 4000 ms, one second longer than a text popup. At
                // most one branch fires per call because equals compares whole strings. For
                // example, "sticker1" does not match "sticker10".
                if (textViewOnline2.getText().toString().equals("sticker1")) {
                    player_bubble.start();
                    // Because the content view of the same Dialog is swapped, a sticker that
                    // arrives while a picker is open replaces the picker.
                    dialog.setContentView(R.layout.new_toast_sticker);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // gif1 is the single image slot in the sticker popup layout. Only the drawable
                    // put into it differs between branches.
                    ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
                    gif1.setImageResource(R.drawable.sticker_one_new);
                    dialog.setCancelable(false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!this_activity.matches("finish")) {
                                // Same guard as the text popup: the cancel is skipped once
                                // this_activity is "finish".
                                dialog.cancel();
                            }
                        }
                    }, 4 * 1000);
                }
                // Same steps as the first sticker branch with the second drawable. The
                // tag-to-drawable pairing must match the one openStickersDialog uses for its
                // confirmation toast, so both players see the same image.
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
                // Seventh tag. As with every branch, the drawable chosen here is what the
                // receiving player sees for "sticker7".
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
                // Last sticker tag. openStickersDialog sends tags up to this one, so the picker
                // and these branches cover the same twelve values.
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
     * Turns the shared dialog into a twelve-sticker picker. Choosing a sticker stores its tag in
     * message, posts it with updatePlayer_Message, closes the picker and shows a local toast with
     * the same image as confirmation. The close icon only cancels. The tag strings are what
     * toastMessages on the other device matches, so renaming one here without changing its branch
     * there would make it arrive as plain text.
     */
    void openStickersDialog() {
        // Plays the bubble sound each time the picker opens.
        MediaPlayer.create(Online_2Players_Activity_Reciever.this, R.raw.newbubble).start();
        dialog.setContentView(R.layout.new_stickers_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Views are looked up after setContentView on the same dialog. Before that call, lookups
        // would search the previous layout and could return null.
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
                dialog.cancel();
            }
        });

        // message must be set before updatePlayer_Message, which reads the field when it builds
        // the request. Swapping these two lines would post the previous message.
        gif1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = "sticker1";
                updatePlayer_Message();
                // The picker closes as soon as the request is queued. The request runs on an
                // AsyncTask, so the toast appears without waiting for the server.
                dialog.cancel();
                // The confirmation is a Toast with a custom view inflated from the sticker layout.
                // It is separate from the shared dialog, so it can show while that dialog is
                // closed or reused.
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater layoutInflater = getLayoutInflater();
                View viewtoast = layoutInflater.inflate(R.layout.new_toast_sticker, null);
                // This gif1 belongs to the toast's own inflated view. It shadows the picker's gif1
                // inside the listener.
                ImageView gif1 = (ImageView) viewtoast.findViewById(R.id.gif1);
                gif1.setImageResource(R.drawable.sticker_one_new);
                toast.setView(viewtoast);
                toast.show();
            }
        });
        // Second picker entry. Apart from the tag and drawable, every entry follows the same four
        // steps as the first.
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
        // Twelfth and last picker entry. Its drawable must match the one toastMessages shows for
        // "sticker12".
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

        // The picker is shown only after all twelve listeners and the close handler are attached.
        dialog.show();

    }


    /*
     * Builds and shows the pre-written message dialog, wiring each message button to set the
     * chosen message, notify the other player, close the dialog and confirm with a toast.
     */
    void openMessageDialog() {
        // Plays the bubble sound each time the message picker opens, as the sticker picker does.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.newbubble);
        mp.start();
        dialog.setContentView(R.layout.new_texts_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageViewClose = (ImageView) dialog.findViewById(R.id.imageViewClose);

        // These Buttons reuse the ids gif1 to gif18 inside the text-dialog layout. The sticker
        // layout uses similar ids for ImageViews.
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

        // One Typeface is loaded here and shared by all eighteen buttons.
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


        // The close icon only cancels the dialog; nothing is sent.
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.cancel();
            }
        });

        // Each button's listener sets message to its fixed phrase, posts it, closes the dialog and
        // echoes the same phrase in a toast. The phrase appears twice in each listener, once for
        // sending and once for the toast. Changing one without the other would make the sender see
        // different text from what the friend receives. None of the phrases equals "-", "" or a
        // sticker tag, so they all reach toastMessages' text branch at the receiver.
        gif1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                message = "سلام";
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                // The toast layout's textView39 carries the phrase. The font is loaded again
                // inside the listener rather than reusing face from the enclosing method.
                View promptView = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView value1 = (TextView) promptView.findViewById(R.id.textView39);
                value1.setText("سلام");
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/lalezar.ttf");
                value1.setTypeface(face);
                toast.setView(promptView);
                toast.show();
            }
        });
        // Second phrase. It follows the same set-post-close-toast order as the first; message must
        // still be assigned before the update call.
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
        // Third phrase, with the same steps. The literal in message and the literal in setText
        // must stay identical.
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
        // Eighteenth and last phrase. Adding a phrase needs a new button id in the layout, a
        // lookup and setTypeface call above, and a listener like this one.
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
        // Shown only after all eighteen listeners and fonts are set.
        dialog.show();
    }



    /**
     * Asks the API for the friend's record by posting name=friend_name to the get_player call with
     * code 1025, which takes the POST path in PerformNetworkRequest. The reply reaches
     * refreshPlayerList through onPostExecute, which is how textViewOnline2 and the other friend
     * views get updated. If friend_name was never stored, an empty name is sent.
     */
    void getPlayers() {
        // Reassigns the inherited shared field on each call. Every method here reads the same
        // "Prefs" file.
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String online_name = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", online_name);
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", params, 1025);
        request.execute();
    }

    /**
     * Fetches the same get_player call with code 1024: a GET with no parameters. Its reply goes
     * through the same onPostExecute and refreshPlayerList path as getPlayers.
     */
    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", null, 1024);
        request.execute();
    }

    /**
     * Rebuilds playerList from the JSON array and installs a new PlayerAdapter on listView. The
     * list is cleared first, so the rows always reflect the latest reply, and an empty array
     * leaves an empty list. If an object lacks one of the seventeen keys, or id cannot be read as
     * an int, JSONException escapes the loop. playerList then holds only the earlier rows, and
     * listView keeps its previous adapter.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        playerList.clear();

        for (int i = 0; i < players.length(); i++) {

            JSONObject obj = players.getJSONObject(i);

            // Arguments must follow the order of Player's constructor parameters. Each JSON key is
            // read under its name as it stands.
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
                    obj.getString("sum_all")
            ));
        }

        // A new adapter is created for each reply. Rendering these rows through getView is what
        // copies the friend's fields into the activity views.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets this player's own record. It posts your_id and online_name with "-" in all fifteen
     * other fields to the update_player_4 call. Missing preference values are sent as empty
     * strings. Like every request here, a reply that carries a players array also refreshes the
     * list.
     */
    public void updatePlayer_you_first() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String playerId = shared.getString("your_id", "");
        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerId);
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player_4", params, 1025);
        request.execute();


    }

    /**
     * Same reset as updatePlayer_you_first, but keyed by friend_id and friend_name, so this device
     * writes the friend's record directly.
     */
    public void updatePlayer_friend_first() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String playerId = shared.getString("friend_id", "");
        String name = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerId);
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player_4", params, 1025);
        request.execute();

    }

    /**
     * Sends this player's seven answers. The trimmed text of et1 through et7 goes into esm, famil,
     * mive, ghaza, heyvan, shahr and keshvar, with "-" in the other game fields, through the
     * update_player call. Example: if et6 holds "  abc ", shahr is sent as "abc". An empty input
     * is sent as an empty string, not as "-".
     */
    public void updatePlayer_You() {

        String esm = et1.getText().toString().trim();
        String famil = et2.getText().toString().trim();
        String mive = et3.getText().toString().trim();
        String ghaza = et4.getText().toString().trim();
        String heyvan = et5.getText().toString().trim();
        String shahr = et6.getText().toString().trim();
        // The local is named keshvor but is sent under the keshvar key below.
        String keshvor = et7.getText().toString().trim();

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String playerId = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerId);
        params.put("name", name);
        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "-");
        params.put("turn", "-");
        params.put("word", "-");
        params.put("stop", "-");
        params.put("esm", esm);
        params.put("famil", famil);

        params.put("mive", mive);
        params.put("ghaza", ghaza);
        params.put("heyvan", heyvan);
        params.put("shahr", shahr);
        params.put("keshvar", keshvor);
        params.put("sum", "-");
        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player", params, 1025);
        request.execute();


    }

    /**
     * Marks this player's record as stopped. The stop field is set to "stop" and every other game
     * field to "-", sent through the update_player_3 call, with id and name taken from your_id and
     * online_name.
     */
    public void updatePlayer_Stop() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String playerId = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerId);
        params.put("name", name);
        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "-");
        params.put("turn", "-");
        params.put("word", "-");
        // This is the only field that differs from the reset request.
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player_3", params, 1025);
        request.execute();


    }

    /**
     * Signals that this player is leaving by putting "exit" in the ready field through the
     * update_player call. openExitDialog calls this just before finishAffinity, so the request is
     * started while the activity is closing.
     */
    public void updatePlayer_Exit() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String playerId = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerId);
        params.put("name", name);
        params.put("online", "-");
        params.put("invite", "-");
        // ready carries the exit marker. All other game fields stay "-".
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player", params, 1025);
        request.execute();


    }

    /**
     * Posts the current value of message in the online field through update_player_4. Callers must
     * assign message first, as each picker listener does. On the other device this value reaches
     * textViewOnline2 through the adapter and is shown by toastMessages: "-" or "" show nothing
     * there, and a "stickerN" tag shows a sticker.
     */
    public void updatePlayer_Message() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String playerId = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerId);
        params.put("name", name);
        // The online field carries the chat payload; every other game field is "-".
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player_4", params, 1025);
        request.execute();


    }

    /**
     * Replaces the default Back behavior: instead of finishing, it plays a pop sound and asks
     * through openExitDialog. The MediaPlayer here is local to this method. The player.stop()
     * calls in the exit dialog refer to the inherited player, not this one.
     */
    @Override
    public void onBackPressed() {

        final MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        player.start();
        openExitDialog();
    }

    /**
     * Replaces the inherited dialog with a new Dialog for the exit prompt. Later popups from
     * toastMessages and the pickers reuse this new instance. Three choices leave the game: yes,
     * rate, and the other-apps link. The close icon and the no choice only close the prompt.
     */
    public void openExitDialog() {
        dialog = new Dialog(Online_2Players_Activity_Reciever.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        final TextView textView_gameovers = (TextView) dialog.findViewById(R.id.textView1);
        final TextView textView_yes = (TextView) dialog.findViewById(R.id.textView2);
        final TextView textView_Nop = (TextView) dialog.findViewById(R.id.textView3);
        final TextView textView_rateagain = (TextView) dialog.findViewById(R.id.textView4);
        final TextView textView_buyfullversion = (TextView) dialog.findViewById(R.id.textView5);
        // One Typeface is loaded for all five labels of the exit prompt.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView_gameovers.setTypeface(typeFace);
        textView_yes.setTypeface(typeFace);
        textView_Nop.setTypeface(typeFace);
        textView_rateagain.setTypeface(typeFace);
        textView_buyfullversion.setTypeface(typeFace);

        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        // Leaving: sets exitButton to "true", stops the inherited player's sound, queues the exit
        // update, then calls finishAffinity. finishAffinity finishes this activity and the
        // activities below it in the task that share its affinity.
        textView_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();
            }
        });

        // Keeps playing. The prompt is cancelled and no request is sent.
        textView_Nop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

        // Runs the same exit steps as yes, then opens the app's store listing with an ACTION_VIEW
        // intent. finishAffinity only requests finishing, so startActivity afterwards still
        // launches the listing.
        textView_rateagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(browserIntent);

            }
        });

        // Closes the game and opens Other_Apps_English. Unlike the two paths above, it sets no
        // exitButton value and sends no exit update.
        textView_buyfullversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Online_2Players_Activity_Reciever.this, Other_Apps_English.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Runs one API call off the main thread and feeds any successful players reply back into the
     * list. The request code picks the method: 1025 posts params, and 1024 sends a GET and ignores
     * params. Each instance is executed once, as AsyncTask allows only one execute per instance.
     */
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {
        String url;
        HashMap<String, String> params;
        int requestCode;

        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) {
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the main thread, so refreshPlayerList can touch listView here. A reply is used
         * only when its error flag is false. A missing error or players key, malformed JSON, or a
         * failing row throws JSONException, which is printed. The list then stays as it was, or
         * partly rebuilt if the failure came inside the row loop.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONObject object = new JSONObject(s);
                // A true error flag skips the refresh without any message to the user.
                if (!object.getBoolean("error")) {
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Picks the request from the code. The network call happens here, on the background
         * thread, and its returned body becomes onPostExecute's argument.
         */
        @Override
        protected String doInBackground(Void... voids) {

            RequestHandler requestHandler = new RequestHandler();
            // 1025 posts the params, 1024 is a plain GET
            if (requestCode == 1025)
                return requestHandler.sendPostRequest(url, params);

            if (requestCode == 1024)
                return requestHandler.sendGetRequest(url);

            // Reached for any code other than 1024 or 1025. onPostExecute then receives null
            // instead of a response body.
            return null;
        }

    }

    /**
     * Renders playerList rows with layout_player_list. As a side effect, it copies the friend's
     * row into activity-level views. Those copies are what toastMessages reads through
     * textViewOnline2, so the friend's data updates only when the ListView actually calls getView
     * for that row.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        /**
         * Keeps the passed list in its own field so getView can index it by position.
         */
        public PlayerAdapter(List<Player> players) {
            super(Online_2Players_Activity_Reciever.this, R.layout.layout_player_list, players);
            this.playerList = players;
        }

        /**
         * Builds each row with its name and online value. If the row's name equals the stored
         * friend_name, it sets isUpdating and pushes id, name, online, ready and stop into the
         * activity's views. With duplicate names, the last such row rendered wins. With no match,
         * nothing outside the row changes.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A new row view is inflated on every call. Only its two text views are filled from
            // the Player.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);

            // Looked up on the activity, not on the row, because it is one of the activity-level
            // targets filled below.
            TextView textViewStop = (TextView) findViewById(R.id.tv_StopChecking);

            final Player player = playerList.get(position);

            // friend_name is re-read for every row, so a change in preferences takes effect on the
            // next render.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String friend_name = shared.getString("friend_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            if (player.getName().equals(friend_name)) {
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());
                // This feeds toastMessages: the friend's online value written here is what its
                // next call compares against online_text.
                textViewOnline2.setText(player.getOnline());
                textViewReady.setText(player.getReady());
                textViewStop.setText(player.getStop());

            }

            return listViewItem;


        }
    }
}
