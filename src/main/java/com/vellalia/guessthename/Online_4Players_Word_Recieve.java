/*
 * Keeps a player on a waiting screen until the player whose turn it is picks a letter, or until
 * someone ends the game. A background thread wakes every four seconds and posts a step to the main
 * thread that calls getPlayers. The reply goes through PerformNetworkRequest.onPostExecute and
 * refreshPlayerList, and PlayerAdapter.getView copies the turn holder's row into hidden EditTexts.
 * The posted step then reads those fields. An online value of "finish_" plus a stored user name
 * leads, after four seconds, to the screen picked by timer(), while a word other than "--" or "-"
 * opens Online_4Players_Activity with that letter. The "Prefs" preferences supply the user names
 * and the turn, and the hidden fields are the state shared between the network callback and the
 * polling loop.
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

/**
 * Everything starts in onCreate, and both the polling thread and the network tasks hand their
 * results back to the main thread, where the views are changed.
 */
public class Online_4Players_Word_Recieve extends AppCompatActivity {

    /**
     * Looping waiting music started in onCreate; the sound button pauses and resumes it, and the
     * branches that move to another screen or close the app stop it.
     */
    MediaPlayer player;

    /**
     * Hidden fields that mirror one player row from the server: getView fills them for the turn
     * holder, updatePlayer reads them back as request params, and the polling loop reads
     * editTextWord and editTextOnline from them.
     */
    EditText editTextPlayerID, editTextName, editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord, editTextStop, editTextEsm, editTextFamil,
            editTextMive, editTextGhaza, editTextHeyvan, editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;
    /**
     * Shows every row returned by the API; its adapter's getView is also the place where the
     * hidden fields receive the turn holder's values.
     */
    ListView listView;
    Button buttonAddUpdate, buttonStart, button33, buttonTry;

    /**
     * Filled again in place by refreshPlayerList after each successful reply and then handed to a
     * new PlayerAdapter.
     */
    List<Player> playerList;

    /**
     * Set true by getView whenever the turn holder's row is copied into the hidden fields.
     */
    boolean isUpdating = false;

    /**
     * Tells PerformNetworkRequest.doInBackground to send a POST carrying the params map.
     */
    private static final int CODE_POST_REQUEST = 1025;
    /**
     * Tells doInBackground to send a GET with the url alone; any code other than these two makes
     * it return null.
     */
    private static final int CODE_GET_REQUEST = 1024;

    ProgressBar progressBar;
    /**
     * textViewCounter shows seconds elapsed in the current countdown, textViewChecking shows the
     * chosen letter, and textViewChecking2 shows the game-ended message that replaces it.
     */
    TextView textViewName2, textViewCounter, textViewChecking, textViewChecking2;

    /**
     * Holds the exit dialog most recently opened by openExitDialog, so its listeners can dismiss
     * or cancel it.
     */
    Dialog dialog;

    /**
     * Assigned again in getView each time a row is built.
     */
    SharedPreferences shared;

    /**
     * Created on the main thread in onCreate, so runnables posted from the polling thread run
     * where views may be touched; onDestroy and the letter branch clear its queue.
     */
    public Handler mHandler;
    /**
     * Volatile so that the write in onDestroy on the main thread is seen by the polling thread,
     * which checks it after each sleep.
     */
    private volatile boolean mDestroyed = false;

    /**
     * Sound toggle state; it starts as "on" because onCreate starts the music right away.
     */
    String mode = "on";

    Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_online_word_recieve);


        // Music begins as soon as the screen opens and loops until one of the leaving branches
        // stops it.
        player = MediaPlayer.create(this, R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();

        // Declared final so the anonymous click listener below can change its background.
        final ImageButton imageButton = findViewById(R.id.imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each press flips mode and keeps the button image and the playback in step with
                // it.
                if (mode == "on") {
                    mode = "off";
                    imageButton.setBackgroundResource(R.drawable.sound_off_new);
                    // Pausing keeps the playback position, so the start call in the other branch
                    // resumes from the same point.
                    player.pause();

                } else if (mode == "off") {
                    mode = "on";
                    imageButton.setBackgroundResource(R.drawable.sound_on_new);
                    player.start();
                }

            }
        });


        // All fields are bound before the timers and the polling thread start, because both read
        // editTextWord and editTextOnline from their first run.
        editTextPlayerID = findViewById(R.id.editTextPlayerID);
        editTextName = findViewById(R.id.editTextName);
        textViewName2 = findViewById(R.id.textViewName2);
        textViewCounter = findViewById(R.id.textViewCounter);
        textViewChecking = findViewById(R.id.textViewChecking);

        textViewChecking2 = findViewById(R.id.textViewChecking2);
        // The game-ended message stays hidden until a finish_ value appears in editTextOnline.
        textViewChecking2.setVisibility(View.INVISIBLE);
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
        // Hidden at start; its listener restarts this screen as a fresh instance.
        buttonTry.setVisibility(View.INVISIBLE);

        // Must exist before the first reply reaches refreshPlayerList, which clears it.
        playerList = new ArrayList<>();


        // First five-second counter, covering the wait for the first getPlayers reply. Each tick
        // shows whole seconds elapsed: with 2,950 ms left it shows (5000 - 2950) / 1000 = 2.
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
                textViewCounter.setText("" + (5000 - millisUntilFinished) / 1000);

                // Both "--" and "-" mean no letter yet; getView also writes "-" when the first
                // user's word equals the stored sixth user name.
                if (editTextWord.getText().toString().equals("--") || editTextWord.getText().toString().equals("-")) {
                } else {
                    // Once a letter is present it is shown after a fixed label, and the progress
                    // bar is hidden.
                    textViewChecking.setText("حرف : " + editTextWord.getText().toString());
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            public void onFinish() {
                // Cancelling only ends this timer; the counter text stays until the next countdown
                // started by a polling step.
                this.cancel();
            }


        }.start();

        //check word
        mHandler = new Handler();
        // Polling thread. It loops until a letter arrives, a finish_ value shows up or mDestroyed
        // is set, and it leaves every view change and navigation to the step it posts to mHandler.
        new Thread( new Runnable() {
            @Override
            public void run() {
                // A step's own checks run right after its getPlayers call is sent, so a change
                // from the server is seen by the step of a later pass. The reply to the current
                // request arrives later, through getView.
                while ((editTextWord.getText().toString().equals("--") || editTextWord.getText().toString().equals("-")) && !editTextOnline.getText().toString().startsWith("finish_")) {

                    try {
                        // Because the sleep comes before the post, this thread's first poll
                        // follows onCreate's own getPlayers call by four seconds.
                        Thread.sleep(4000);
                        // Checked after the sleep, so a screen destroyed during the wait posts no
                        // further step.
                        if (mDestroyed) break;
                        // Runs on the main thread: it sends a fresh request, restarts the counter,
                        // and then acts on whatever the fields hold from earlier replies.
                        mHandler.post( new Runnable() {
                            @Override
                            public void run() {
                                //refresh
                                getPlayers();

                                //counter
                                new CountDownTimer(4000, 1000) {

                                    // Same elapsed-seconds display as the first counter, but it
                                    // spans the four-second poll interval and restarts from 0 with
                                    // each step: with 1,500 ms left it shows (4000 - 1500) / 1000
                                    // = 2.
                                    public void onTick(long millisUntilFinished) {
                                        textViewCounter.setText("" + (4000 - millisUntilFinished) / 1000);

                                        if (editTextWord.getText().toString().equals("--") || editTextWord.getText().toString().equals("-")) {
                                        } else {
                                            // Shows the letter as soon as a reply has filled it,
                                            // even before the next step navigates away.
                                            textViewChecking.setText("حرف : " + editTextWord.getText().toString());
                                            progressBar.setVisibility(View.INVISIBLE);
                                        }

                                    }

                                    public void onFinish() {
                                        this.cancel();
                                    }


                                }.start();

                                // Names are read again on every poll. A missing key gives "", so
                                // an empty slot matches an online value of exactly "finish_".
                                SharedPreferences shared = getSharedPreferences("Prefs", MODE_PRIVATE);
                                SharedPreferences.Editor editor = shared.edit();

                                // user5 and user6 are read here only for the finish checks;
                                // getPlayers and getView handle only user1 to user4.
                                String user1 = shared.getString("user1", "");
                                String user2 = shared.getString("user2", "");
                                String user3 = shared.getString("user3", "");
                                String user4 = shared.getString("user4", "");
                                String user5 = shared.getString("user5", "");
                                String user6 = shared.getString("user6", "");

                                // The finish checks come before the letter check, so a game-ended
                                // signal takes priority even when a letter is also present. A
                                // match hides the letter text, shows the finisher's name with a
                                // fixed message, and leaves after four seconds.
                                if (editTextOnline.getText().toString().equals("finish_" + user1)) {
                                    textViewChecking.setVisibility(View.INVISIBLE);
                                    textViewChecking2.setVisibility(View.VISIBLE);
                                    textViewChecking2.setText(user1 + " پایان بازی رو زد\n\nدر حال انتقال به صفحه نتایج..");
                                    // The interval equals the duration, so onTick has nothing to
                                    // do and onFinish runs once, four seconds later. The message
                                    // stays on screen until then.
                                    new CountDownTimer(4000, 4000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            // Music stops before the move to the result screen
                                            // picked by timer(), and finish takes this screen off
                                            // the back stack.
                                            player.stop();
                                            Intent intent = new Intent(Online_4Players_Word_Recieve.this, timer());
                                            startActivity(intent);
                                            finish();
                                        }
                                    }.start();
                                } else if (editTextOnline.getText().toString().equals("finish_" + user2)) {
                                    // Same handling as the first user, for the second stored user.
                                    textViewChecking.setVisibility(View.INVISIBLE);
                                    textViewChecking2.setVisibility(View.VISIBLE);
                                    textViewChecking2.setText(user2 + " پایان بازی رو زد\n\nدر حال انتقال به صفحه نتایج..");
                                    new CountDownTimer(4000, 4000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            player.stop();
                                            Intent intent = new Intent(Online_4Players_Word_Recieve.this, timer());
                                            startActivity(intent);
                                            finish();
                                        }
                                    }.start();
                                } else if (editTextOnline.getText().toString().equals("finish_" + user3)) {
                                    // Same handling for the third stored user.
                                    textViewChecking.setVisibility(View.INVISIBLE);
                                    textViewChecking2.setVisibility(View.VISIBLE);
                                    textViewChecking2.setText(user3 + " پایان بازی رو زد\n\nدر حال انتقال به صفحه نتایج..");
                                    new CountDownTimer(4000, 4000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            player.stop();
                                            Intent intent = new Intent(Online_4Players_Word_Recieve.this, timer());
                                            startActivity(intent);
                                            finish();
                                        }
                                    }.start();
                                } else if (editTextOnline.getText().toString().equals("finish_" + user4)) {
                                    // Same handling for the fourth stored user.
                                    textViewChecking.setVisibility(View.INVISIBLE);
                                    textViewChecking2.setVisibility(View.VISIBLE);
                                    textViewChecking2.setText(user4 + " پایان بازی رو زد\n\nدر حال انتقال به صفحه نتایج..");
                                    new CountDownTimer(4000, 4000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            player.stop();
                                            Intent intent = new Intent(Online_4Players_Word_Recieve.this, timer());
                                            startActivity(intent);
                                            finish();
                                        }
                                    }.start();
                                } else if (editTextOnline.getText().toString().equals("finish_" + user5)
                                        || editTextOnline.getText().toString().equals("finish_" + user6)) {
                                    // For the fifth and sixth users, the name shown comes from
                                    // editTextOnline itself after the "finish_" prefix is dropped:
                                    // "finish_abc" gives "abc".
                                    String finisher = editTextOnline.getText().toString().substring("finish_".length());
                                    textViewChecking.setVisibility(View.INVISIBLE);
                                    textViewChecking2.setVisibility(View.VISIBLE);
                                    textViewChecking2.setText(finisher + " پایان بازی رو زد\n\nدر حال انتقال به صفحه نتایج..");
                                    new CountDownTimer(4000, 4000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            player.stop();
                                            Intent intent = new Intent(Online_4Players_Word_Recieve.this, timer());
                                            startActivity(intent);
                                            finish();
                                        }
                                    }.start();
                                } else if (!editTextWord.getText().toString().equals("--") && !editTextWord.getText().toString().equals("-")) {

                                    // Drops any step already queued on mHandler before this screen
                                    // hands over to the next one.
                                    mHandler.removeCallbacksAndMessages(null);

                                    // The word becomes the "type" extra only when it is one of the
                                    // letters listed in these branches; a word outside the list
                                    // starts no activity.
                                    if (editTextWord.getText().toString().equals("الف")) {
                                        // The new screen receives the letter unchanged as the
                                        // "type" string extra.
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "الف");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ب")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ب");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("پ")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "پ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ت")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ت");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ث")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ث");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ج")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ج");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("چ")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "چ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ح")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ح");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("خ")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "خ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("د")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "د");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ذ")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ذ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ر")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ر");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ز")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ز");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ژ")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ژ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("س")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "س");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ش")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ش");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ص")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ص");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ض")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ض");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ط")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ط");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ظ")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ظ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ع")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ع");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("غ")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "غ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ف")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ف");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ق")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ق");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ک")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ک");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("گ")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "گ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ل")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ل");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("م")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "م");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ن")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ن");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("و")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "و");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ه")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ه");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ی")) {
                                        Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "ی");
                                        startActivity(intent);
                                        finish();
                                    }

                                    // A custom toast layout with a text and an emoji image, built
                                    // from the application context because finish has already been
                                    // called on this activity.
                                    Toast toast = new Toast(getApplicationContext());
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    View vw = getLayoutInflater().inflate(R.layout.new_toast_emoji, null);
                                    TextView text_message = (TextView) vw.findViewById(R.id.textView39);
                                    ImageView img = (ImageView) vw.findViewById(R.id.imageView1);
                                    text_message.setText("شروع شد");
                                    img.setImageResource(R.drawable.emoji_start_new);
                                    toast.setView(vw);
                                    toast.show();

                                    // Music stops after the navigation and the toast.
                                    player.stop();

                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();

        // Starts a new instance of this screen and finishes the current one. The old instance's
        // onDestroy then sets mDestroyed and clears its handler, so its polling thread stops after
        // its next sleep.
        buttonTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                Intent intent = new Intent(Online_4Players_Word_Recieve.this, Online_4Players_Word_Recieve.class);
                startActivity(intent);
                finish();
            }
        });


        // The first request goes out at once, so the fields can be filled before the polling
        // thread's first step four seconds later.
        getPlayers();

    }

    // the screen before the results: this mode's, or the 6-player mode's in a room of six
    Class<?> timer() {
        // Called by each finish_ branch when its four-second delay ends.
        return Online_4Players_Activity.sixPlayers(this) ? Online_6Players_Timer.class : Online_4Players_Timer.class;
    }

    /**
     * Names the turn holder in the request: the "turn" preference decides which of user1 to user4
     * is sent as "name".
     */
    private void getPlayers() {

        SharedPreferences sharedOrder = getSharedPreferences("Prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedOrder.edit();

        // A missing "turn" key gives "", which matches none of the branches below.
        String turn = sharedOrder.getString("turn", "");

        SharedPreferences shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = shared.edit();

        String user1 = shared.getString("user1", "");
        String user2 = shared.getString("user2", "");
        String user3 = shared.getString("user3", "");
        String user4 = shared.getString("user4", "");


        HashMap<String, String> params = new HashMap<>();

        // matches with a plain literal pattern works as an exact comparison, so only the whole
        // value "user1" picks user1. Any other value, including "user5" or "user6", leaves params
        // empty.
        if(turn.matches("user1")) {
            params.put("name", user1);
        } else if(turn.matches("user2")) {
            params.put("name", user2);
        } else if(turn.matches("user3")) {
            params.put("name", user3);
        } else if(turn.matches("user4")) {
            params.put("name", user4);
        }

        // Sent as a POST with the params. The reply is handled in
        // PerformNetworkRequest.onPostExecute, which refreshes the list and, through getView, the
        // hidden fields.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Sends the hidden fields back to the server. Each one becomes a param of the same name, with
     * name taken from textViewName2 and sum_all from editTextSumAll. Every value except id is
     * trimmed, and the reply refreshes the list like any other request.
     */
    private void updatePlayer() {
        //getting the record values
        String id = editTextPlayerID.getText().toString();
        // The name comes from textViewName2, the view getView fills, not from editTextName.
        String name = textViewName2.getText().toString().trim();
        String online = editTextOnline.getText().toString().trim();
        String invite = editTextInvite.getText().toString().trim();
        String ready = editTextReady.getText().toString().trim();
        String turn = editTextTurn.getText().toString().trim();
        String word = editTextWord.getText().toString().trim();
        String stop = editTextStop.getText().toString().trim();

        String esm = editTextEsm.getText().toString().trim();
        String famil = editTextFamil.getText().toString().trim();
        String mive = editTextMive.getText().toString().trim();
        String ghaza = editTextGhaza.getText().toString().trim();
        String heyvan = editTextHeyvan.getText().toString().trim();
        String shahr = editTextShahr.getText().toString().trim();
        String keshvar = editTextKeshvar.getText().toString().trim();
        String sum = editTextSum.getText().toString().trim();
        String sum_all = editTextSumAll.getText().toString().trim();

        //creating parameters
        HashMap<String, String> params = new HashMap<>();
        // The keys match those that refreshPlayerList reads from each player object in replies.
        params.put("id", id);
        params.put("name", name);
        params.put("online", online);
        params.put("invite", invite);
        params.put("ready", ready);
        params.put("turn", turn);
        params.put("word", word);
        params.put("stop", stop);

        params.put("esm", esm);
        params.put("famil", famil);
        params.put("mive", mive);
        params.put("ghaza", ghaza);
        params.put("heyvan", heyvan);
        params.put("shahr", shahr);
        params.put("keshvar", keshvar);
        params.put("sum", sum);
        params.put("sum_all", sum_all);

        //Calling the update API
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        // Goes through the same onPostExecute, so a successful update also rebuilds the list.
        request.execute();
    }
    private void readPlayers() {
        // GET request for the same action with no params; doInBackground sends only the url for
        // GET.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }
    //inner class to perform network request extending an AsyncTask
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {
        //the url where we need to send the request
        String url;
        //the parameters
        HashMap<String, String> params;
        //the request code to define whether it is a GET or POST
        int requestCode;
        //constructor to initialize values
        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) {
            // The three values are fixed at construction and read later on the background thread
            // by doInBackground.
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        //this method will give the response from the request
        @Override
        protected void onPostExecute(String s) {
            // Only a reply that parses as a JSON object with "error" false changes the list. With
            // "error" true, playerList and the fields stay as they were.
            super.onPostExecute(s);
            // A parse failure or a missing key, including one thrown by refreshPlayerList, raises
            // JSONException, which is printed and otherwise ignored.
            try {
                JSONObject object = new JSONObject(s);
                if (!object.getBoolean("error")) {
                    //refreshing the player list after every operation
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            // Runs off the main thread; the request code decides which RequestHandler method sends
            // the request.
            RequestHandler requestHandler = new RequestHandler();
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);
            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);
            // Reached only when the request code is neither of the two constants.
            return null;
        }
    }
    /**
     * Rebuilds playerList with one Player per array element and sets a new adapter. An element
     * missing any of the seventeen keys, or with a non-integer id, throws JSONException partway
     * through the loop. playerList then holds only the elements read so far, and no new adapter is
     * set.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        //clearing previous players
        listView.invalidateViews();
        // Clearing first means the list reflects only the latest reply, never an accumulation of
        // earlier ones.
        playerList.clear();
        //traversing through all the items in the json array
        //the json we got from the response
        for (int i = 0; i < players.length(); i++) {
            //getting each player object
            JSONObject obj = players.getJSONObject(i);
            //adding the player to the list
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
        //creating the adapter and setting it to the listview
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        // Setting the adapter makes the ListView lay out rows through getView, which is where the
        // turn holder's values reach the hidden fields.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    //our custom adapter
    class PlayerAdapter extends ArrayAdapter<Player> {
        //our player list
        List<Player> playerList;
        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            // Registers layout_player_list as the row resource, the same layout getView inflates.
            super(Online_4Players_Word_Recieve.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }
        //method returning list item
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // convertView is not reused; each call inflates a fresh row.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);
            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewPos = listViewItem.findViewById(R.id.textViewOnline);

            Player player = playerList.get(position);

            // Preferences are read again for every row, so a change to the stored names or turn
            // takes effect at the next redraw.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String online_name = shared.getString("online_name", "");

            SharedPreferences shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();

            String user1 = shared.getString("user1", "");
            String user2 = shared.getString("user2", "");
            String user3 = shared.getString("user3", "");
            String user4 = shared.getString("user4", "");

            SharedPreferences shared5 = getSharedPreferences("Prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor5 = shared5.edit();

            String turn = shared5.getString("turn", "");


            // Every row shows the player's name and online status; only the turn holder's row also
            // writes the hidden fields.
            textViewName.setText(player.getName());
            textViewPos.setText(player.getOnline());

            // A row writes the fields only when its name equals a stored user and turn names that
            // same slot. For example, with turn "user3" and user3 stored as "p3", only the row
            // named "p3" copies its values. Turns for user5 and user6 write nothing here.
            if(player.getName().equals(user1) && turn.matches("user1")) {
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                editTextReady.setText(player.getReady());
                editTextTurn.setText(player.getTurn());
                // in a room of six, the word holds the sixth seat's name until the first letter
                editTextWord.setText(player.getWord().equals(shared.getString("user6", "")) ? "-" : player.getWord());
                editTextStop.setText(player.getStop());

                // The category and score fields are set to "-" instead of being copied from the
                // row, so updatePlayer would send "-" for each of them.
                editTextEsm.setText("-");
                editTextFamil.setText("-");
                editTextMive.setText("-");
                editTextGhaza.setText("-");
                editTextHeyvan.setText("-");
                editTextShahr.setText("-");
                editTextKeshvar.setText("-");
                editTextSum.setText("-");
                editTextSumAll.setText("-");
            } else if(player.getName().equals(user2) && turn.matches("user2")) {
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                editTextReady.setText(player.getReady());
                editTextTurn.setText(player.getTurn());
                // For the second, third and fourth users, the word is copied as is, with no
                // sixth-user check.
                editTextWord.setText(player.getWord());
                editTextStop.setText(player.getStop());

                editTextEsm.setText("-");
                editTextFamil.setText("-");
                editTextMive.setText("-");
                editTextGhaza.setText("-");
                editTextHeyvan.setText("-");
                editTextShahr.setText("-");
                editTextKeshvar.setText("-");
                editTextSum.setText("-");
                editTextSumAll.setText("-");
            } else if(player.getName().equals(user3) && turn.matches("user3")) {
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                editTextReady.setText(player.getReady());
                editTextTurn.setText(player.getTurn());
                editTextWord.setText(player.getWord());
                editTextStop.setText(player.getStop());

                editTextEsm.setText("-");
                editTextFamil.setText("-");
                editTextMive.setText("-");
                editTextGhaza.setText("-");
                editTextHeyvan.setText("-");
                editTextShahr.setText("-");
                editTextKeshvar.setText("-");
                editTextSum.setText("-");
                editTextSumAll.setText("-");
            } else if(player.getName().equals(user4) && turn.matches("user4")) {
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                editTextReady.setText(player.getReady());
                editTextTurn.setText(player.getTurn());
                editTextWord.setText(player.getWord());
                editTextStop.setText(player.getStop());

                editTextEsm.setText("-");
                editTextFamil.setText("-");
                editTextMive.setText("-");
                editTextGhaza.setText("-");
                editTextHeyvan.setText("-");
                editTextShahr.setText("-");
                editTextKeshvar.setText("-");
                editTextSum.setText("-");
                editTextSumAll.setText("-");
            }

            // The returned row is drawn by the ListView whether or not it wrote the hidden fields.
            return listViewItem;
        }
    }

    @Override
    protected void onDestroy() {
        // Set before the queue is cleared, so a polling thread that wakes after this breaks before
        // posting again.
        mDestroyed = true;
        // Removes any posted step that has not run yet, so none runs on the destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Plays a short pop sound and opens the exit dialog. super.onBackPressed is not called, so
        // pressing back alone does not leave this screen.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(),R.raw.newpop);
        mp.start();
        openExitDialog();
    }

    //exit dialog
    public void openExitDialog() {
        // A new Dialog is created on each call and stored in the dialog field, which the listeners
        // below dismiss or cancel.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1 = (TextView)dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView)dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView)dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView)dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView)dialog.findViewById(R.id.textView5);

        // The font is loaded from assets each time the dialog opens and is applied to all five
        // labels.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView4.setTypeface(typeface);
        textView5.setTypeface(typeface);
        ImageView closeDialog = dialog.findViewById(R.id.imageView_close);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only hides the dialog; the music and the polling continue.
                dialog.dismiss();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the music, and finishAffinity closes this activity along with those below
                // it in the task that share its affinity.
                player.stop();
                dialog.dismiss();
                finishAffinity();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and leaves the waiting screen running.
                dialog.cancel();
            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                dialog.dismiss();
                finishAffinity();
                // After the activities are closed, opens the app's store page through an
                // ACTION_VIEW intent.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);
            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                dialog.dismiss();
                finishAffinity();
                // After the activities are closed, opens Other_Apps_English.
                Intent intent = new Intent(Online_4Players_Word_Recieve.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });


    }


}
