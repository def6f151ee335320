/*
 * Runs the waiting room for the player who created a six-player online room. It first resets this
 * player's record on the server, then polls the server every three seconds until six slot labels
 * are filled. When all six are filled, it saves the slot values and opens the game screen. A
 * worker thread sleeps and posts each poll to the main thread, where getPlayers sends a POST
 * through PerformNetworkRequest; onPostExecute passes the reply to refreshPlayerList, and
 * PlayerAdapter.getView copies the matching record's fields into the six labels. A check run four
 * seconds after each poll reads those labels to update the status text and starts the hand-off.
 * The string flag pressButton is shared by the thread, the delayed checks and every exit path, and
 * setting it to "true" ends polling and blocks the hand-off.
 */
package com.vellalia.guessthename;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Online_6Players_Admin_Waiting extends AppCompatActivity
{
    /**
     * Preferences file "Prefs", fetched again in several methods; it supplies the room name and
     * this player's id, and receives the slot values and turn at hand-off.
     */
    SharedPreferences shared;
    /**
     * Holds whichever dialog was opened last, help or exit; the click listeners inside read this
     * field when clicked, so they act on the most recently opened dialog.
     */
    Dialog dialog;
    /**
     * Looping waiting music; every path that leaves the screen calls stop first, and onDestroy
     * releases it.
     */
    MediaPlayer player;
    /**
     * Main-thread handler that receives each poll from the worker thread and the five-second
     * launch; clearing it drops those, but not the checks posted on the separate Handler instances
     * created inside each poll.
     */
    public Handler mHandler;
    TextView room_name, textViewName2, textViewCounter, textViewChecking;
    ProgressBar progressBar;
    Button button33, buttonAddUpdate, buttonStart, buttonTry, buttonEmoji, buttonHelp, buttonBack;
    EditText editTextSumAll, editTextPlayerID, editTextName, editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord, editTextStop, editTextEsm, editTextFamil, editTextMive, editTextGhaza, editTextHeyvan, editTextShahr, editTextKeshvar, editTextSum;
    /**
     * Six slot labels; a slot counts as filled once its text is anything other than "-". getView
     * writes them, and the polling loop and status checks read them.
     */
    TextView user1, user2, user3, user4, user5, user6;
    /**
     * Request codes that tell PerformNetworkRequest.doInBackground whether to send a GET or a
     * POST; any other value makes it return null.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;
    ListView listView;
    /**
     * Rows parsed from the latest server reply, cleared and refilled on each refresh and handed to
     * a new PlayerAdapter.
     */
    List<Player> playerList;

    /**
     * Sound toggle state, only ever set to "on" or "off".
     */
    String mode = "on";
    /**
     * Shared stop flag, only ever "false" or "true"; "true" ends the polling loop, and the
     * hand-off requires "false", so overlapping checks cannot hand off twice.
     */
    String pressButton = "false";
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_6players_admin_waiting);

        // Sent before the views are bound; its reply is handled in onPostExecute on the main
        // thread, which cannot run until onCreate returns, so the views bound below are ready by
        // then.
        updatePlayer();

        editTextPlayerID = findViewById(R.id.editTextPlayerID);
        editTextName = findViewById(R.id.editTextName);
        textViewName2 = findViewById(R.id.textViewName2);
        textViewCounter = findViewById(R.id.textViewCounter);
        textViewChecking = findViewById(R.id.textViewChecking);
        room_name = findViewById(R.id.room_name);
        user1 = findViewById(R.id.user1);
        user2 = findViewById(R.id.user2);
        user3 = findViewById(R.id.user3);
        user4 = findViewById(R.id.user4);
        user5 = findViewById(R.id.user5);
        user6 = findViewById(R.id.user6);
        editTextOnline = findViewById(R.id.editTextOnline);
        editTextInvite = findViewById(R.id.editTextInvite);
        editTextReady = findViewById(R.id.editTextReady);
        editTextTurn = findViewById(R.id.editTextTurn);
        editTextWord = findViewById(R.id.editTextWord);
        editTextStop = findViewById(R.id.editTextStop);
        editTextEsm = findViewById(R.id.editTextEsm);
        editTextFamil = findViewById(R.id.editTextFamil);
        editTextMive = findViewById(R.id.editTextMive);
        editTextGhaza = findViewById(R.id.editTextGhaza);
        editTextHeyvan = findViewById(R.id.editTextHeyvan);
        editTextShahr = findViewById(R.id.editTextShahr);
        editTextKeshvar = findViewById(R.id.editTextKeshvar);
        editTextSum = findViewById(R.id.editTextSum);
        editTextSumAll = findViewById(R.id.editTextSumAll);
        progressBar = findViewById(R.id.progressBar);
        listView = findViewById(R.id.listViewPlayers);
        buttonAddUpdate = findViewById(R.id.buttonAddUpdate);
        buttonStart = findViewById(R.id.buttonStart);
        buttonTry = findViewById(R.id.buttonTry);
        buttonTry.setVisibility(View.INVISIBLE);
        buttonEmoji = findViewById(R.id.buttonEmoji);
        buttonHelp = findViewById(R.id.buttonHelp);
        buttonBack = findViewById(R.id.buttonBack);

        // Must exist before any reply reaches refreshPlayerList, which clears it; no reply can be
        // handled before onCreate returns.
        playerList = new ArrayList<>();

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        // The stored room name is shown here, and the same value is the "name" sent by getPlayers
        // and the name getView matches rows against.
        String online_name = shared.getString("online_name", "");
        room_name.setText("اسم اتاق :\n" + online_name);

        // Music loops until a leave path stops it; the sound button below only pauses and resumes
        // it.
        player = MediaPlayer.create(Online_6Players_Admin_Waiting.this, R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();

        final ImageButton soundButton = findViewById(R.id.imageButton);
        soundButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Flips between the two states on each tap; pausing keeps the playback position,
                // so the next start resumes from there instead of restarting.
                if (mode == "on")
                {
                    // if mode is on, click to off
                    mode = "off";
                    soundButton.setBackgroundResource(R.drawable.sound_off_new);
                    // pause backgroundSound
                    player.pause();
                }
                else if (mode == "off")
                {
                    // if mode is off, click to on
                    mode = "on";
                    soundButton.setBackgroundResource(R.drawable.sound_on_new);
                    // play backgroundSound
                    player.start();
                }
            }
        });

        // Font loaded from assets and applied to the on-screen labels; the dialogs and the
        // hand-off toast load it again for their own views.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        buttonEmoji.setTypeface(type);
        buttonHelp.setTypeface(type);
        buttonBack.setTypeface(type);

        textViewChecking.setTypeface(type);
        room_name.setTypeface(type);

        user1.setTypeface(type);
        user2.setTypeface(type);
        user3.setTypeface(type);
        user4.setTypeface(type);
        user5.setTypeface(type);
        user6.setTypeface(type);

        // Created on the main thread, so runnables posted to it run there; the worker thread uses
        // it to reach the views and start network requests.
        mHandler = new Handler();
        Thread t = new Thread(new Runnable()
        {
            public void run()
            {
                // Because && binds tighter than || and pressButton only ever holds "false" or
                // "true", the loop keeps going while pressButton is "false" and at least one slot
                // still shows "-". For example, with slots 1 to 5 filled and slot 6 at "-", it
                // polls again; once slot 6 fills or any exit path sets the flag, the next test
                // ends the loop.
                while ((pressButton == "false" && user1.getText().toString().equals("-") || user2.getText().toString().equals("-") || user3.getText().toString().equals("-") || user4.getText().toString().equals("-") || user5.getText().toString().equals("-") || user6.getText().toString().equals("-")) && pressButton != "true")
                {
                    try
                    {
                        // Sleep comes first, so the first poll goes out three seconds after the
                        // screen opens; any exception from sleeping or posting is swallowed and
                        // the loop just tests its condition again.
                        Thread.sleep(3000);
                        mHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Starts an asynchronous request; the labels change only after its
                                // reply is parsed and the list renders the matching row, which is
                                // why the status check below waits four seconds.
                                getPlayers();

                                // Runs on a new Handler that mHandler.removeCallbacksAndMessages
                                // does not reach; since a poll is posted every three seconds and
                                // each check waits four, checks overlap, and each one reads the
                                // labels as they are at that moment.
                                new Handler().postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Checks go from single slots up to groups of five, and
                                        // each match overwrites the text, so the last matching
                                        // condition wins. Example: with only slots 1 and 3 filled,
                                        // the single checks set slot 1 then slot 3, the pair check
                                        // for 1 and 3 replaces that, and no larger group matches,
                                        // so the message names slots 1 and 3.
                                        if (!user1.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user2.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 2 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user3.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 3 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user4.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 4 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 5 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        // Pair checks come after the single-slot ones, so when two
                                        // slots are filled, a matching pair message replaces the
                                        // single-slot message.
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 3 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user4.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 4 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 5 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 2 و 3 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user2.getText().toString().equals("-") && !user4.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 2 و 4 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user2.getText().toString().equals("-") && !user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 2 و 5 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user2.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 2 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user3.getText().toString().equals("-") && !user4.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 3 و 4 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user3.getText().toString().equals("-") && !user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 3 و 5 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user3.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 3 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user4.getText().toString().equals("-") && !user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 4 و 5 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user4.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 4 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user5.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 5 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        // Three-slot groups follow, then four and five; a group
                                        // matches only when all of its slots are filled, so a
                                        // later, larger match replaces a smaller one.
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user3.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user4.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 4 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 5 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 3 و 4 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 3 و 5 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 3 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 2 و 3 و 4 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 2 و 3 و 5 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 2 و 3 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 و 5 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 4 و 5 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user5.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 5 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 3 و 4 و 5 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user5.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 3 و 5 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 4 و 5 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 2 و 3 و 4 و 5 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user5.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 2 و 3 و 5 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user3.getText().toString().equals("-") && !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 3 و 4 و 5 و 6 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 و 4 دریافت شد\nدر انتظار بقیه کاربران..");
                                        }
                                        // From here each check needs five filled slots, and these
                                        // messages use a different second line from the smaller
                                        // groups.
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 و 4 و 6 دریافت شد\nدر انتظار کاربر دیگر..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user5.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 و 5 و 6 دریافت شد\nدر انتظار کاربر دیگر..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 4 و 5 و 6 دریافت شد\nدر انتظار کاربر دیگر..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 3 و 4 و 5 و 6 دریافت شد\nدر انتظار کاربر دیگر..");
                                        }
                                        if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 2 و 3 و 4 و 5 و 6 دریافت شد\nدر انتظار کاربر دیگر..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-"))
                                        {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 و 4 و 5 دریافت شد\nدر انتظار کاربر دیگر..");
                                        }

                                        // Hand-off once all six slots are filled; the flag is
                                        // tested and set in the same main-thread step, so only the
                                        // first overlapping check that sees six filled slots gets
                                        // past it.
                                        if (pressButton == "false" && !user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-") && !user6.getText().toString().equals("-"))
                                        {
                                            pressButton = "true";
                                            // Drops polls still queued on mHandler; the
                                            // five-second launch below is posted after this call,
                                            // so it is kept.
                                            mHandler.removeCallbacksAndMessages(null);

                                            // Saves what the next screen reads: the six trimmed
                                            // slot texts, this player's id and name as filled in
                                            // by getView, and turn set to "user1".
                                            SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                                            editor.putString("user1", user1.getText().toString().trim());
                                            editor.putString("user2", user2.getText().toString().trim());
                                            editor.putString("user3", user3.getText().toString().trim());
                                            editor.putString("user4", user4.getText().toString().trim());
                                            editor.putString("user5", user5.getText().toString().trim());
                                            editor.putString("user6", user6.getText().toString().trim());
                                            editor.putString("admin_id", editTextPlayerID.getText().toString().trim());
                                            editor.putString("admin_name", textViewName2.getText().toString().trim());
                                            editor.putString("turn", "user1");
                                            editor.apply();

                                            // Status text changes at one and three seconds on
                                            // throwaway handlers; the progress bar is hidden at
                                            // the first step.
                                            new Handler().postDelayed(new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    textViewChecking.setText("کاربر 1 تا 6 دریافت شد");
                                                    progressBar.setVisibility(View.INVISIBLE);
                                                }
                                            }, 1000);

                                            new Handler().postDelayed(new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    textViewChecking.setText("آماده شروع بازی...");
                                                }
                                            }, 3000);

                                            // Posted on mHandler so that onDestroy, which clears
                                            // mHandler, cancels the launch if the screen is
                                            // destroyed within these five seconds; otherwise it
                                            // shows a custom toast, stops the music, opens the
                                            // game screen and finishes this one.
                                            mHandler.postDelayed(new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    Toast toast = new Toast(getApplicationContext());
                                                    toast.setDuration(Toast.LENGTH_LONG);
                                                    View inf = getLayoutInflater().inflate(R.layout.new_toast_emoji, null);
                                                    TextView text = inf.findViewById(R.id.textView39);
                                                    text.setText("برو بریم");
                                                    Typeface type = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                                                    text.setTypeface(type);
                                                    toast.setView(inf);
                                                    toast.show();

                                                    player.stop();
                                                    startActivity(new Intent(Online_6Players_Admin_Waiting.this, Online_6Players_MainActivity_User1_Admin.class));
                                                    finish();
                                                }
                                            }, 5000);
                                        }
                                    }
                                }, 4000);
                            }
                        });
                    } catch (Exception e) {}
                }
            }
        });
        // Started last, after the handler and flag it depends on are set.
        t.start();

        buttonEmoji.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Leaves for the Resume_new screen with turn saved as "you" rather than "user1";
                // setting the flag ends the polling loop and keeps any pending check from handing
                // off.
                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("turn", "you");
                editor.apply();

                pressButton = "true";

                player.stop();
                startActivity(new Intent(Online_6Players_Admin_Waiting.this, Resume_new.class));
                finish();
            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Returns to the create-or-join screen; the flag stops the loop and blocks any
                // four-second check still pending from starting the game screen.
                pressButton = "true";
                player.stop();
                startActivity(new Intent(Online_6Players_Admin_Waiting.this, Online_6Players_Create_or_Join.class));
                finish();
            }
        });

        buttonHelp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Each press creates a new click-sound player, then shows a cancelable help dialog
                // with fixed text; tapping its second text view dismisses it.
                MediaPlayer click_sound = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
                click_sound.start();

                dialog = new Dialog(Online_6Players_Admin_Waiting.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                TextView textView_msg = dialog.findViewById(R.id.textView1);
                TextView textView_msg2 = dialog.findViewById(R.id.textView2);

                textView_msg.setText("لطفا صبر کنید." + "\n" +
                        "اگر پس از مدتی، همچنان پیغام در حال انتظار را مشاهده می کنید، این بدین معناست که بقیه دوستان هنوز داخل اتاق وارد نشدند." + "\n" +
                        "شما و دوستانتان باید همزمان آنلاین بوده و دوستان شما باید با وارد کردن نام اتاق، وارد این بخش شوند." + "\n" +
                        "همچنین سرعت اینترنت باید خوب و بدون قطعی باشد." + "\n");

                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                textView_msg.setTypeface(type);
                textView_msg2.setTypeface(type);

                textView_msg2.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Polls the room by POSTing the stored room name as "name"; the reply is handled in
     * onPostExecute and, if it has no error, rebuilds the list through refreshPlayerList.
     */
    private void getPlayers()
    {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String online_name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", online_name);

        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Sends this player's stored id and the room name with all fifteen game fields set to "-";
     * five of those fields (online, invite, ready, turn, word) are the ones getView later copies
     * into slots 2 to 6.
     */
    private void updatePlayer()
    {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String your_id = shared.getString("your_id", "");
        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", your_id);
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Requests the player list with a GET and no parameters; the null map is never read because
     * the GET branch of doInBackground uses only the URL.
     */
    private void readPlayers()
    {
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Rebuilds playerList from the reply's "players" array; a missing key in any object makes
     * getInt or getString throw, which skips the remaining objects and the adapter update and is
     * caught and printed in onPostExecute.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException
    {
        listView.invalidateViews();
        playerList.clear();

        for (int i = 0; i < players.length(); i++)
        {
            JSONObject obj = players.getJSONObject(i);
            playerList.add(new Player(obj.getInt("id"), obj.getString("name"), obj.getString("online"), obj.getString("invite"), obj.getString("ready"), obj.getString("turn"), obj.getString("word"), obj.getString("stop"), obj.getString("esm"), obj.getString("famil"), obj.getString("mive"), obj.getString("ghaza"), obj.getString("heyvan"), obj.getString("shahr"), obj.getString("keshvar"), obj.getString("sum"), obj.getString("sum_all")));
        }

        // A new adapter is set on every reply; the ListView then asks for rows, and getView is
        // where the slot labels get filled.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs a request on a background thread and hands the reply text to onPostExecute on the main
     * thread, where it can touch views.
     */
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String>
    {
        String url;
        HashMap<String, String> params;
        int requestCode;

        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode)
        {
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        /**
         * Handles the reply only when "error" is false; unparsable text or a missing "error" or
         * "players" key is caught and printed, and the labels keep their current text.
         */
        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            try
            {
                JSONObject object = new JSONObject(s);
                if (!object.getBoolean("error"))
                {
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... voids)
        {
            RequestHandler requestHandler = new RequestHandler();

            // The request code chooses the method; POST sends the parameter map, GET sends only
            // the URL.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);

            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    /**
     * Renders each player's name and online value, and as a side effect copies the matching room
     * record's fields into the activity's slot labels and id field.
     */
    class PlayerAdapter extends ArrayAdapter<Player>
    {
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList)
        {
            super(Online_6Players_Admin_Waiting.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = getLayoutInflater();
            // A fresh row is inflated on every call; convertView is not reused.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);

            final Player player = playerList.get(position);

            // The room name is read from preferences again for each row.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String online_name = shared.getString("online_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Only a row whose name equals the room name updates the screen, so slot 1 always
            // shows that name once the row renders. Its id goes to editTextPlayerID and its name
            // to textViewName2, both saved at hand-off. Example: a matching record with online "-"
            // and the other fields filled leaves slot 2 at "-", so polling continues; if no row
            // matches, the labels are unchanged.
            if (player.getName().equals(online_name))
            {
                editTextPlayerID.setText(String.valueOf(player.getId()));

                textViewName2.setText(player.getName());
                user1.setText(player.getName());
                user2.setText(player.getOnline());
                user3.setText(player.getInvite());
                user4.setText(player.getReady());
                user5.setText(player.getTurn());
                user6.setText(player.getWord());
            }
            return listViewItem;
        }
    }

    /**
     * The flag ends the worker thread after its current sleep; clearing mHandler drops queued
     * polls and the pending launch before the music player is released.
     */
    @Override
    protected void onDestroy()
    {
        pressButton = "true";
        mHandler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    /**
     * Back press does not close the screen; it plays a click and opens the exit dialog.
     */
    @Override
    public void onBackPressed()
    {
        MediaPlayer click_sound = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        click_sound.start();

        openExitDialog();
    }

    /**
     * Exit dialog: the close icon and the third text view only dismiss it, while the second,
     * fourth and fifth text views stop polling and music and call finishAffinity.
     */
    public void openExitDialog()
    {
        dialog = new Dialog(Online_6Players_Admin_Waiting.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView_msg = dialog.findViewById(R.id.textView1);
        TextView textView_msg2 = dialog.findViewById(R.id.textView2);
        TextView textView_msg3 = dialog.findViewById(R.id.textView3);
        TextView textView_msg4 = dialog.findViewById(R.id.textView4);
        TextView textView_msg5 = dialog.findViewById(R.id.textView5);
        ImageView close = dialog.findViewById(R.id.imageView_close);

        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView_msg.setTypeface(type);
        textView_msg2.setTypeface(type);
        textView_msg3.setTypeface(type);
        textView_msg4.setTypeface(type);
        textView_msg5.setTypeface(type);

        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        // Closes all of this task's activities, leaving the app.
        textView_msg2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                pressButton = "true";

                player.stop();
                dialog.dismiss();
                finishAffinity();
            }
        });

        textView_msg3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.cancel();
            }
        });

        // Leaves the app and then opens this app's store page through an ACTION_VIEW intent; the
        // start request is made from this activity after finishAffinity.
        textView_msg4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                pressButton = "true";

                player.stop();
                dialog.dismiss();
                finishAffinity();

                String url = "https://play.google.com/store/apps/details?id=com.vellalia.guessthename";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        // Leaves the app the same way, then starts the Other_Apps_English screen.
        textView_msg5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                pressButton = "true";

                player.stop();
                dialog.dismiss();
                finishAffinity();

                startActivity(new Intent(Online_6Players_Admin_Waiting.this, Other_Apps_English.class));
            }
        });
    }
}
