/*
 * Keeps a player who has joined a six-player online room on a waiting screen, polling the players
 * server for the row named after the saved room until all six slots in that row are filled. A
 * background thread sleeps 3 s and then posts getPlayers() to the main thread. The AsyncTask
 * response rebuilds playerList, and PlayerAdapter.getView copies the room row's columns into the
 * text views user1 to user6. A check posted 4 s later reads those views and updates the status
 * line; once no slot shows "-", it saves the roster to the "Prefs" preferences and, after 5 s,
 * opens the game screen that matches this player's saved name. The string flag pressButton stops
 * the polling loop; the hand-off, the navigation buttons, the exit dialog and onDestroy all set it
 * to "true".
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

public class Online_6Players_User_Waiting extends AppCompatActivity {


    /**
     * Of these row-mirroring fields, only editTextPlayerID is written in the shown code: getView
     * puts the room row's id in it. That id is later saved as admin_id and sent by updatePlayer.
     */
    EditText editTextName, editTextPlayerID, editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord, editTextStop, editTextEsm, editTextFamil, editTextMive, editTextGhaza, editTextHeyvan, editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;
    Button buttonStart, buttonEmoji, buttonHelp, buttonBack, buttonAddUpdate, buttonTry;
    Dialog dialog;
    Button button33;
    /**
     * user1 to user6 are the six room slots and also the only state the polling loop and the
     * status checks read. A slot counts as empty while its text equals "-", and it is filled by
     * PlayerAdapter.getView from the room row.
     */
    TextView textViewName2, textViewCounter, textViewChecking, user1, user2, user3, user4, user5, user6, room_name;
    CountDownTimer timer;


    ListView listView;
    boolean isUpdating = false;
    /**
     * Tags that doInBackground uses to choose between a POST with params and a plain GET; their
     * values only need to differ.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;
    /**
     * Created on the main thread in onCreate, so every runnable posted to it runs on the UI
     * thread. It is cleared at hand-off and in onDestroy so that queued poll rounds stop.
     */
    public Handler mHandler;
    /**
     * Re-fetched in getPlayers and in getView, so each request and each row render reads the
     * current saved room name.
     */
    SharedPreferences shared;
    ProgressBar progressBar;
    /**
     * Looping background music started in onCreate. Every exit path stops it, and onDestroy
     * releases it.
     */
    MediaPlayer player;
    /**
     * Rebuilt from each server response and handed to a new PlayerAdapter, which renders rows from
     * this same list.
     */
    List<Player> playerList;


    /**
     * Either "on" or "off"; the sound button flips it and pauses or resumes the music to match.
     */
    String mode = "on";
    /**
     * Starts as "false" and is only ever set to "true". Once it is "true", the polling loop exits
     * and the hand-off block cannot fire again. Every assignment uses a literal, and Java interns
     * equal literals, so the == and != tests against "false" and "true" see the value set here.
     */
    String pressButton = "false";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The first request goes out before any view is bound. Its response is delivered on the
        // main thread only after onCreate returns, by which time the views and playerList exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_6players_user_waiting);


        getPlayers();
        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        editTextName = (EditText) findViewById(R.id.editTextName);
        textViewName2 = (TextView) findViewById(R.id.textViewName2);
        textViewCounter = (TextView) findViewById(R.id.textViewCounter);
        textViewChecking = (TextView) findViewById(R.id.textViewChecking);
        room_name = (TextView) findViewById(R.id.room_name);
        user1 = (TextView) findViewById(R.id.user1);
        user2 = (TextView) findViewById(R.id.user2);
        user3 = (TextView) findViewById(R.id.user3);
        user4 = (TextView) findViewById(R.id.user4);
        user5 = (TextView) findViewById(R.id.user5);
        user6 = (TextView) findViewById(R.id.user6);


        editTextOnline = (EditText) findViewById(R.id.editTextOnline);
        editTextInvite = (EditText) findViewById(R.id.editTextInvite);
        editTextReady = (EditText) findViewById(R.id.editTextReady);
        editTextTurn = (EditText) findViewById(R.id.editTextTurn);
        editTextWord = (EditText) findViewById(R.id.editTextWord);
        editTextStop = (EditText) findViewById(R.id.editTextStop);
        editTextEsm = (EditText) findViewById(R.id.editTextEsm);
        editTextFamil = (EditText) findViewById(R.id.editTextFamil);
        editTextMive = (EditText) findViewById(R.id.editTextMive);
        editTextGhaza = (EditText) findViewById(R.id.editTextGhaza);
        editTextHeyvan = (EditText) findViewById(R.id.editTextHeyvan);
        editTextShahr = (EditText) findViewById(R.id.editTextShahr);
        editTextKeshvar = (EditText) findViewById(R.id.editTextKeshvar);
        editTextSum = (EditText) findViewById(R.id.editTextSum);
        editTextSumAll = (EditText) findViewById(R.id.editTextSumAll);


        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        listView = (ListView) findViewById(R.id.listViewPlayers);
        buttonAddUpdate = (Button) findViewById(R.id.buttonAddUpdate);
        buttonStart = (Button) findViewById(R.id.buttonStart);
        buttonTry = (Button) findViewById(R.id.buttonTry);
        // Hidden when the screen opens; its listener below restarts this activity.
        buttonTry.setVisibility(View.INVISIBLE);
        buttonEmoji = (Button) findViewById(R.id.buttonEmoji);
        buttonHelp = (Button) findViewById(R.id.buttonHelp);
        buttonBack = (Button) findViewById(R.id.buttonBack);


        // Must exist before the first response is handled in refreshPlayerList. Since that
        // handling runs after onCreate returns, creating the list here, after getPlayers(), is
        // still early enough.
        playerList = new ArrayList<>();

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        // Declared final so the delayed launch runnable can capture it. At hand-off it is compared
        // with slots 2 to 6 to choose this player's game screen. It is empty if no online name was
        // saved.
        final String your_name = shared.getString("online_name", "");
        // With no saved room this is the empty string, and getPlayers then asks the server for a
        // row with an empty name.
        String roomName = shared.getString("room_name", "");
        room_name.setText("اسم اتاق :\n" + roomName);



        // Music starts as soon as the screen is created and loops until it is stopped or released.
        player = MediaPlayer.create(Online_6Players_User_Waiting.this, R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();


        final ImageButton soundButton = (ImageButton) findViewById(R.id.imageButton);
        soundButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each tap toggles mode and swaps the icon. Pausing instead of stopping lets
                // player.start() resume the same MediaPlayer.
                if (mode == "on") {
                    mode = "off";
                    soundButton.setBackgroundResource(R.drawable.sound_off_new);
                    player.pause();
                } else if (mode == "off") {
                    mode = "on";
                    soundButton.setBackgroundResource(R.drawable.sound_on_new);
                    player.start();
                }
            }
        });


        // Loaded once and applied to the buttons, the status line, the room label and all six
        // slots.
        Typeface myfont2 = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        buttonEmoji.setTypeface(myfont2);
        buttonHelp.setTypeface(myfont2);
        buttonBack.setTypeface(myfont2);
        textViewChecking.setTypeface(myfont2);
        room_name.setTypeface(myfont2);
        user1.setTypeface(myfont2);
        user2.setTypeface(myfont2);
        user3.setTypeface(myfont2);
        user4.setTypeface(myfont2);
        user5.setTypeface(myfont2);
        user6.setTypeface(myfont2);




        mHandler = new Handler();
        // Poll the room every few seconds until all six players have joined
        new Thread(new Runnable() {
            @Override
            public void run() {
                // && binds tighter than ||, so the pressButton == "false" test only guards the
                // user1 check. The trailing pressButton != "true" clause is what ends the loop
                // once the flag flips. While the flag is "false", the loop keeps going as long as
                // any slot still reads "-". The slot views are read from this background thread.
                while ((pressButton == "false" && user1.getText().toString().equals("-") || user2.getText().toString().equals("-") ||
                        user3.getText().toString().equals("-") || user4.getText().toString().equals("-") ||
                        user5.getText().toString().equals("-") || user6.getText().toString().equals("-")) && (pressButton != "true")) {
                    try {
                        // Each round sleeps first, so the earliest scheduled poll comes 3 s after
                        // start, in addition to the request already sent from onCreate. An
                        // InterruptedException or any other exception here is swallowed, and the
                        // loop simply tries again.
                        Thread.sleep(3000);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Every round sends a fresh request. Responses can overlap if the
                                // server takes longer than 3 s, and each one rebuilds the list
                                // independently.
                                getPlayers();


                                // The checks run 4 s after the request is sent, so they see
                                // whatever getView had written into the slots by then; a slower
                                // response shows up in a later round. This runnable goes to a new
                                // Handler, not mHandler, so clearing mHandler at hand-off does not
                                // cancel checks already scheduled; the pressButton test below
                                // keeps those checks from starting a second hand-off.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {


                                        // The status checks run in order, from single slots up to
                                        // five, and each match overwrites the previous text, so
                                        // the last matching condition decides what is shown. With
                                        // slots 1, 2 and 4 filled, the single checks end on slot
                                        // 4, the pair checks end on 2 and 4, and the triple check
                                        // for 1, 2 and 4 then overwrites that.
                                        if (!user1.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if(!user2.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 2 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if(!user3.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 3 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if(!user4.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 4 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if(!user5.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 5 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if(!user6.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        }



                                        // Pair checks follow the single-slot checks, so whenever
                                        // two or more slots are filled, a pair message replaces
                                        // the single-slot text.
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 2 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 3 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user4.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 4 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user5.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 5 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 2 و 3 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user2.getText().toString().equals("-") && !user4.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 2 و 4 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user2.getText().toString().equals("-") && !user5.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 2 و 5 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user2.getText().toString().equals("-") && !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 2 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user3.getText().toString().equals("-") && !user4.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 3 و 4 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user3.getText().toString().equals("-") && !user5.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 3 و 5 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user3.getText().toString().equals("-") && !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 3 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user4.getText().toString().equals("-") && !user5.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 4 و 5 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user4.getText().toString().equals("-") && !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 4 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user5.getText().toString().equals("-") && !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 5 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-") ) {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        }



                                        // Triple combinations, checked after the pairs, so a
                                        // matching triple replaces any pair message.
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-") ) {
                                            textViewChecking.setText("کاربر 1 و 2 و 4 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user5.getText().toString().equals("-") ) {
                                            textViewChecking.setText("کاربر 1 و 2 و 5 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user6.getText().toString().equals("-") ) {
                                            textViewChecking.setText("کاربر 1 و 2 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-") ) {
                                            textViewChecking.setText("کاربر 1 و 3 و 4 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") &&
                                                !user5.getText().toString().equals("-") ) {
                                            textViewChecking.setText("کاربر 1 و 3 و 5 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") &&
                                                !user6.getText().toString().equals("-") ) {
                                            textViewChecking.setText("کاربر 1 و 3 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-") ) {
                                            textViewChecking.setText("کاربر 2 و 3 و 4 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        }



                                        if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") &&
                                                !user5.getText().toString().equals("-") ) {
                                            textViewChecking.setText("کاربر 2 و 3 و 5 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") &&
                                                !user6.getText().toString().equals("-") ) {
                                            textViewChecking.setText("کاربر 2 و 3 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-")  && !user5.getText().toString().equals("-")) {
                                            // Four-slot combinations, checked after the triples,
                                            // so a matching four-slot message replaces any triple
                                            // message.
                                            textViewChecking.setText("کاربر 1 و 2 و 3 و 5 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-")  && !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        }
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-")  && !user5.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 2 و 4 و 5 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user5.getText().toString().equals("-")  && !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 2 و 5 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-")  && !user5.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 3 و 4 و 5 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") &&
                                                !user5.getText().toString().equals("-")  && !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 3 و 5 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user4.getText().toString().equals("-") &&
                                                !user5.getText().toString().equals("-")  && !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 4 و 5 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-")  && !user5.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 2 و 3 و 4 و 5 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") &&
                                                !user5.getText().toString().equals("-")  && !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 2 و 3 و 5 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user3.getText().toString().equals("-") && !user4.getText().toString().equals("-") &&
                                                !user5.getText().toString().equals("-")  && !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 3 و 4 و 5 و 6 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        } if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-"))  {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 و 4 دریافت شد" + "\n" + "در انتظار بقیه کاربران..");
                                        }

                                        // Five-slot combinations are checked last among the
                                        // partial states and use a different second line, since
                                        // only one slot is still empty.
                                        if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-") &&
                                                !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 و 4 و 6 دریافت شد" + "\n" + "در انتظار کاربر دیگر..");
                                        } if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-") && !user5.getText().toString().equals("-") &&
                                                !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 و 5 و 6 دریافت شد" + "\n" + "در انتظار کاربر دیگر..");
                                        } if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-") &&
                                                !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 2 و 4 و 5 و 6 دریافت شد" + "\n" + "در انتظار کاربر دیگر..");
                                        } if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-") &&
                                                !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 3 و 4 و 5 و 6 دریافت شد" + "\n" + "در انتظار کاربر دیگر..");
                                        } if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-") &&
                                                !user6.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 2 و 3 و 4 و 5 و 6 دریافت شد" + "\n" + "در انتظار کاربر دیگر..");
                                        } if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-") &&
                                                !user5.getText().toString().equals("-")) {
                                            textViewChecking.setText("کاربر 1 و 2 و 3 و 4 و 5 دریافت شد" + "\n" + "در انتظار کاربر دیگر..");
                                        }


                                        // Hand-off fires only while the flag is still "false" and
                                        // all six slots are filled. Since the flag flips right
                                        // away, at most one of the overlapping delayed checks can
                                        // get past this test.
                                        if (pressButton == "false" &&
                                                !user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-") && !user5.getText().toString().equals("-") && !user6.getText().toString().equals("-")) {
                                            pressButton = "true";
                                            // Drops the poll rounds already queued on mHandler.
                                            // This must happen before the launch runnable below is
                                            // posted to the same handler; otherwise the clear
                                            // would remove the launch too.
                                            mHandler.removeCallbacksAndMessages(null);
                                            // The roster, the room row's id and name, and a
                                            // starting turn of "user1" are saved to "Prefs", where
                                            // the game screens opened below can read them.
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
                                            // After 1 s the status reports all six users and the
                                            // spinner is hidden; after 3 s it switches to a ready
                                            // message. Both run on separate handlers, so the
                                            // mHandler clear in onDestroy does not cancel them.
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {

                                                    textViewChecking.setText("کاربر 1 تا 6 دریافت شد");
                                                    progressBar.setVisibility(View.INVISIBLE);
                                                }
                                            }, 1000);

                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    textViewChecking.setText("آماده شروع بازی...");
                                                }
                                            }, 3000);
                                            // The launch runs 5 s after hand-off on mHandler. If
                                            // the activity is destroyed first, onDestroy clears
                                            // mHandler and the launch never happens.
                                            mHandler.postDelayed(new Runnable() {
                                                public void run() {

                                                    Toast toast = new Toast(getApplicationContext());
                                                    toast.setDuration(Toast.LENGTH_LONG);
                                                    View view = getLayoutInflater().inflate(R.layout.new_toast_emoji, null);
                                                    TextView text = (TextView) view.findViewById(R.id.textView39);
                                                    text.setText("برو بریم");
                                                    Typeface fontForToast = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                                                    text.setTypeface(fontForToast);
                                                    toast.setView(view);
                                                    toast.show();

                                                    // The music is stopped before leaving; releasing it
                                                    // is left to onDestroy.
                                                    player.stop();

                                                    // The slots are tried in order 2 to 6, and the first
                                                    // slot whose trimmed text equals the saved online
                                                    // name picks the screen. If the name matches none of
                                                    // them (for example, it equals slot 1), no screen is
                                                    // started, but finish() still closes this one.
                                                    if (your_name.equals(user2.getText().toString().trim())) {
                                                        startActivity(new Intent(Online_6Players_User_Waiting.this, Online_6Players_MainActivity_User2.class));
                                                    } else if (your_name.equals(user3.getText().toString().trim())) {
                                                        startActivity(new Intent(Online_6Players_User_Waiting.this, Online_6Players_MainActivity_User3.class));
                                                    } else if (your_name.equals(user4.getText().toString().trim())) {
                                                        startActivity(new Intent(Online_6Players_User_Waiting.this, Online_6Players_MainActivity_User4.class));
                                                    } else if (your_name.equals(user5.getText().toString().trim())) {
                                                        startActivity(new Intent(Online_6Players_User_Waiting.this, Online_6Players_MainActivity_User5.class));
                                                    } else if (your_name.equals(user6.getText().toString().trim())) {
                                                        startActivity(new Intent(Online_6Players_User_Waiting.this, Online_6Players_MainActivity_User6.class));
                                                    }
                                                    finish();
                                                }
                                            }, 5000);
                                        }


                                    }

                                }, 4000);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();


        // Saves "you" as the turn, sets the flag so the polling loop ends, stops the music and
        // switches to Resume_new.
        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("turn", "you");
                editor.apply();

                pressButton = "true";
                player.stop();
                startActivity(new Intent(Online_6Players_User_Waiting.this, Resume_new.class));
                finish();
            }
        });


        // Sets the flag so the polling loop ends, then returns to the create-or-join screen and
        // closes this one.
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pressButton = "true";
                player.stop();
                startActivity(new Intent(Online_6Players_User_Waiting.this, Online_6Players_Create_or_Join.class));
                finish();
            }
        });


        buttonHelp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each tap creates a new MediaPlayer for the pop sound.
                MediaPlayer g = MediaPlayer.create(Online_6Players_User_Waiting.this.getApplicationContext(), R.raw.newpop);
                g.start();

                // Opens a cancelable help dialog with a transparent window background so the
                // layout's own shape shows. Its second text view closes it.
                dialog = new Dialog(Online_6Players_User_Waiting.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                TextView text1 = (TextView) dialog.findViewById(R.id.textView1);
                TextView text2 = (TextView) dialog.findViewById(R.id.textView2);

                text1.setText("لطفا صبر کنید.\nاگر پس از مدتی، همچنان پیغام در حال انتظار را مشاهده می کنید، این بدین معناست که بقیه دوستان هنوز داخل اتاق وارد نشدند.\nشما و دوستانتان باید همزمان آنلاین بوده و دوستان شما باید با وارد کردن نام اتاق، وارد این بخش شوند.\nهمچنین سرعت اینترنت باید خوب و بدون قطعی باشد.\n");

                Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");

                text1.setTypeface(myfont);
                text2.setTypeface(myfont);

                text2.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View arg0) {

                        dialog.dismiss();

                    }
                });
            }

        });


        // Opens a fresh copy of this activity and finishes this one. The old copy's onDestroy then
        // ends its polling loop and releases its player.
        buttonTry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                player.stop();
                startActivity(new Intent(Online_6Players_User_Waiting.this, Online_6Players_User_Waiting.class));
                finish();
            }
        });

    }


    /**
     * Posts the saved room name to the get_player call. The reply is handled on the main thread by
     * PerformNetworkRequest.onPostExecute, which passes the "players" array to refreshPlayerList.
     */
    private void getPlayers() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String roomName = shared.getString("room_name", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", roomName);
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Sends the room row's id and name, with every other column set to "-". "-" is the same marker
     * the slots treat as empty, so afterwards all five slot columns in that row read as empty.
     */
    private void updatePlayer() {
        String id = editTextPlayerID.getText().toString();
        String name = textViewName2.getText().toString().trim();


        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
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
     * Asks for players with a GET and no parameters. The reply goes through the same onPostExecute
     * path as getPlayers.
     */
    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Clears playerList, refills it from the JSON array and attaches a new adapter. The ListView
     * then calls getView for the rows it draws, and that is where the six slots are updated.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        listView.invalidateViews();
        playerList.clear();

        for (int i = 0; i < players.length(); i++) {
            JSONObject obj = players.getJSONObject(i);

            // getInt and getString throw JSONException if a field is missing or of the wrong type.
            // The rebuild stops part-way, no new adapter is set, and onPostExecute catches the
            // exception.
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

        // A new adapter is built over the same list each time. setAdapter makes the ListView lay
        // out and render its rows again.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Runs one request off the main thread and delivers the reply body to onPostExecute on the
     * main thread. Each instance runs once, so every request builds a new one.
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


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // The reply is expected to be a JSON object with a boolean "error". Only when
                // "error" is false is the "players" array applied; otherwise the list and slots
                // keep their previous values.
                JSONObject object = new JSONObject(s);
                if (!object.getBoolean("error")) {

                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            RequestHandler requestHandler = new RequestHandler();

            // The request code decides the method: POST sends params as the body, and GET ignores
            // them.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            // Any other code makes no request and yields null.
            return null;
        }
    }


    /**
     * Renders each player row as its name and online value. Rendering the row whose name equals
     * the saved room name also fills the six slots.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_6Players_User_Waiting.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A fresh row view is inflated for every position; convertView is not reused.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);


            final TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            final TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);


            final Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            final String roomName = shared.getString("room_name", "");


            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // The room's row holds the six joined players in these columns
            if (player.getName().equals(roomName)) {
                // For the room row, slot 1 gets the row name itself, which already equals the room
                // name, so slot 1 is filled whenever the row is found. Slots 2 to 6 come from the
                // online, invite, ready, turn and word columns. If the server has filled online
                // and invite but the rest still read "-", slots 1 to 3 show names and the checks
                // report users 1, 2 and 3.
                isUpdating = true;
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


    @Override
    protected void onDestroy() {
        // Setting the flag ends the background loop at its next test. Clearing mHandler drops
        // queued poll rounds and any pending launch. The player is released only here, after
        // whichever button stopped it.
        pressButton = "true";
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {

        // Back does not leave directly; it plays the pop sound and asks through the exit dialog.
        MediaPlayer g = MediaPlayer.create(this.getApplicationContext(), R.raw.newpop);
        g.start();

        openExitDialog();
    }


    /**
     * Exit dialog: the close icon and the third text view only dismiss or cancel it. The second,
     * fourth and fifth text views set the flag, stop the music and call finishAffinity. The fourth
     * then opens the app's store page, and the fifth opens Other_Apps_English.
     */
    public void openExitDialog() {

        dialog = new Dialog(Online_6Players_User_Waiting.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView text1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView text2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView text3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView text4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView text5 = (TextView) dialog.findViewById(R.id.textView5);
        ImageView imgv_close = (ImageView) dialog.findViewById(R.id.imageView_close);
        Typeface myfont4 = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        text1.setTypeface(myfont4);
        text2.setTypeface(myfont4);
        text3.setTypeface(myfont4);
        text4.setTypeface(myfont4);
        text5.setTypeface(myfont4);

        imgv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        text2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                pressButton = "true";
                player.stop();
                dialog.dismiss();
                // finishAffinity finishes this activity together with the activities below it in
                // the same task that share its affinity.
                finishAffinity();

            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.cancel();
            }
        });
        text4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                pressButton = "true";
                player.stop();
                dialog.dismiss();
                finishAffinity();

                // The store page is opened with an ACTION_VIEW intent, so the system picks the app
                // that handles the link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);


            }
        });
        text5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                pressButton = "true";
                player.stop();
                dialog.dismiss();
                finishAffinity();

                startActivity(new Intent(Online_6Players_User_Waiting.this, Other_Apps_English.class));

            }
        });

    }
}
