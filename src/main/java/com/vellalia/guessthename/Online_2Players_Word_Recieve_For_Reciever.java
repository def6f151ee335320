/*
 * Waiting screen for the receiving player in a two-player online round. It loops a waiting sound
 * and keeps fetching the friend's player record from the server. It moves to the round screen once
 * that record holds a letter, or to the result screen once its online field reads "finish". Each
 * fetch runs in PerformNetworkRequest, whose onPostExecute passes the players array to
 * refreshPlayerList. PlayerAdapter then copies the friend's row into the EditText fields when the
 * list view draws it. Those fields are the shared state: a background thread and the main-thread
 * tasks it posts through mHandler read editTextWord and editTextOnline to decide when to leave.
 */
package com.vellalia.guessthename;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.text.TextUtils;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen stays open until one of its exits: a received letter, the friend's finish signal, the
 * retry button, or a choice in the exit dialog. Each of these exits stops the waiting sound before
 * leaving.
 */
public class Online_2Players_Word_Recieve_For_Reciever extends AppCompatActivity {

    /**
     * Request codes tell PerformNetworkRequest.doInBackground which sender to use.
     * CODE_GET_REQUEST sends a GET built from the URL alone, and CODE_POST_REQUEST posts the
     * params map. Any other code sends nothing and yields null.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;

    /**
     * These fields mirror one player record from the server. getView fills them from the friend's
     * row and the polling code reads editTextWord and editTextOnline from them, so they hold the
     * state between one fetch and the next.
     */
    EditText editTextPlayerID, editTextName, editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord, editTextStop;
    /**
     * These are the answer fields. getView resets each of them to "-" whenever the friend's row is
     * drawn, and updatePlayer and createPlayer send them without any emptiness check.
     */
    EditText editTextEsm, editTextFamil, editTextMive, editTextGhaza, editTextHeyvan, editTextShahr, editTextKeshvar;
    /**
     * Both sum fields are reset to "-" together with the answer fields each time the friend's row
     * is copied.
     */
    EditText editTextSum, editTextSumAll;
    /**
     * textViewChecking shows the received letter and textViewChecking2 the finish message.
     * textViewCounter shows whole seconds elapsed in the current four-second wait. textViewName2
     * holds the friend's name copied by getView, and updatePlayer sends it as the record name.
     */
    TextView textViewName2, textViewChecking, textViewChecking2, textViewCounter;
    ProgressBar progressBar;

    /**
     * buttonAddUpdate is relabelled "Update" when a row's update link is clicked. buttonTry
     * relaunches this same screen.
     */
    Button buttonAddUpdate, buttonTry, buttonStart, button33;
    ListView listView;

    /**
     * Set to true each time a record is copied into the fields, either automatically by getView or
     * through a row's update link.
     */
    boolean isUpdating = false;
    /**
     * Backing list shared with PlayerAdapter; refreshPlayerList clears and refills this same
     * instance on every successful response.
     */
    List<Player> playerList;
    /**
     * Reassigned to the "Prefs" preferences wherever it is used; it supplies the stored
     * online_name and friend_name values.
     */
    SharedPreferences shared;
    /**
     * Main-thread handler: the polling thread posts every check through it, and both the letter
     * branch and onDestroy clear its queue.
     */
    public Handler mHandler;
    /**
     * Written on the main thread in onDestroy and read by the polling thread, so it is volatile to
     * make that write visible there and end the loop.
     */
    volatile boolean destroyed = false;
    Handler handler;
    /**
     * Holds the current exit dialog so the click listeners created in openExitDialog can dismiss
     * or cancel it.
     */
    Dialog dialog;
    /**
     * Looping waiting sound: created and started in onCreate, stopped by each transition, released
     * in onDestroy.
     */
    MediaPlayer player;
    /**
     * Sound toggle state, either "on" or "off"; it starts at "on" because onCreate starts the
     * sound right away.
     */
    String mode = "on";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_online_word_recieve);

        // The sound starts at once and loops for the whole wait, so the player hears it until a
        // letter or finish signal arrives.
        player = MediaPlayer.create(Online_2Players_Word_Recieve_For_Reciever.this, R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();
        final ImageButton soundButton = (ImageButton) findViewById(R.id.imageButton);
        // Toggles between pausing and resuming the same MediaPlayer and swaps the button icon.
        // Pausing keeps the playback position, so the next start resumes where it left off.
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison is by reference. It matches here because mode only ever holds
                // these same string literals, assigned within this class.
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

        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        editTextName = (EditText) findViewById(R.id.editTextName);
        textViewName2 = (TextView) findViewById(R.id.textViewName2);
        textViewCounter = (TextView) findViewById(R.id.textViewCounter);
        textViewChecking = (TextView) findViewById(R.id.textViewChecking);
        textViewChecking2 = (TextView) findViewById(R.id.textViewChecking2);
        // Hidden until the friend ends the game; then it replaces textViewChecking and carries the
        // finish message.
        textViewChecking2.setVisibility(View.INVISIBLE);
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
        // The retry button starts hidden; its listener below restarts this screen.
        buttonTry.setVisibility(View.INVISIBLE);

        // Filled by refreshPlayerList from each server response and handed to every new
        // PlayerAdapter.
        playerList = new ArrayList<>();

        // First four-second wait, covering the fetch started at the end of onCreate. It counts up
        // in textViewCounter and shows the letter as soon as the word field leaves its
        // placeholder.
        CountDownTimer waitstart = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows elapsed whole seconds. A tick with 2999 ms left gives (4000 - 2999) / 1000
                // = 1, and one with 999 ms left gives 3, so the display runs from 0 up to 3.
                textViewCounter.setText("" + (4000 - millisUntilFinished) / 1000);

                // The word field holds "--" or "-" until a letter is chosen. Any other value is
                // taken as the letter: it is shown with a label and the progress bar is hidden.
                if (!editTextWord.getText().toString().equals("--")
                        && !editTextWord.getText().toString().equals("-")) {
                    textViewChecking.setText("حرف : "+editTextWord.getText().toString());
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            public void onFinish() {
                cancel();
            }

        }.start();

        // Created on the main thread, so the runnables posted from the background thread run on
        // the main thread, where the views, timers and activity starts are handled.
        mHandler = new Handler();
        //background task polling the server every 4 seconds until a letter arrives
        new Thread(new Runnable() {
            public void run() {
                // Polling continues while the word is still a placeholder, online is not "finish"
                // and the activity is alive. The test runs before each sleep, so a value that
                // arrives during a sleep is still handled by the one task posted after that sleep.
                while ((editTextWord.getText().toString().equals("--")
                        || editTextWord.getText().toString().equals("-"))
                        && !editTextOnline.getText().toString().equals("finish") && !destroyed) {
                    try {
                        // Four seconds between fetches, matching the four-second countdown that
                        // each posted task shows.
                        Thread.sleep(4000);
                        // Each fetch and the checks that follow run on the main thread, where
                        // getPlayers starts its AsyncTask and where the views and activity starts
                        // live.
                        mHandler.post(new Runnable() {
                            public void run() {
                                // The sleep can end after onDestroy has run; returning here keeps
                                // a destroyed activity from fetching or navigating.
                                if (destroyed) return;
                                // The fetch is asynchronous and its result is applied later on
                                // this same thread. The checks below therefore see the values from
                                // an earlier response, not from this fetch.
                                getPlayers();
                                // Restarts the visible count for the next four-second interval and
                                // shows the letter as soon as a response supplies one.
                                new CountDownTimer(4000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        textViewCounter.setText("" + (4000 - millisUntilFinished) / 1000);

                                        if (!editTextWord.getText().toString().equals("--")
                                                && !editTextWord.getText().toString().equals("-")) {
                                            textViewChecking.setText("حرف : "+editTextWord.getText().toString());
                                            progressBar.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                    public void onFinish() {
                                        cancel();
                                    }

                                }.start();

                                // online equal to "finish" means the friend ended the game. The
                                // screen shows a message naming the friend, then opens the result
                                // screen after four seconds.
                                if (editTextOnline.getText().toString().equals("finish")) {

                                    shared = getSharedPreferences("Prefs", MODE_PRIVATE);
                                    // The empty default means the message simply lacks a name when
                                    // friend_name has never been stored.
                                    final String FriendName = shared.getString("friend_name", "");
                                    textViewChecking.setVisibility(View.INVISIBLE);

                                    textViewChecking2.setVisibility(View.VISIBLE);
                                    textViewChecking2.setText(FriendName+" پایان بازی رو زد\n\n" +"در حال انتقال به صفحه نتایج..");

                                    // The interval equals the duration, so only onFinish does any
                                    // work: it acts as a single four-second delay before leaving.
                                    new CountDownTimer(4000, 4000) {

                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {
                                            // Skips the transition if the activity was destroyed
                                            // while the delay ran.
                                            if (destroyed) return;
                                            player.stop();
                                            // Opens the result screen and finishes this one, so
                                            // back from the results does not return to the waiting
                                            // screen.
                                            startActivity(new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                    Online_2Players_Result_Reciever.class));
                                            finish();
                                        }
                                    }.start();

                                } else if (!editTextWord.getText().toString().equals("--")
                                        && !editTextWord.getText().toString().equals("-")) {
                                    // Drops any polling tasks still queued, so none of them runs
                                    // after this and starts a second round screen.
                                    mHandler.removeCallbacksAndMessages(null);

                                    // Each branch matches one exact single-character value and
                                    // passes that same value to the round screen as the "type"
                                    // extra. A value that matches no branch starts nothing. The
                                    // toast and sound stop below still run, and polling ends
                                    // because the word is no longer a placeholder.
                                    if (editTextWord.getText().toString().equals("الف")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "الف");
                                        // finish removes this waiting screen from the back stack
                                        // once the round screen is started.
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ب")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ب");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("پ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "پ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ت")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ت");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ث")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ث");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ج")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ج");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("چ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "چ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ح")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ح");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("خ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "خ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("د")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "د");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ذ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ذ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ر")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ر");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ز")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ز");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ژ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ژ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("س")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "س");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ش")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ش");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ص")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ص");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ض")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ض");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ط")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ط");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ظ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ظ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ع")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ع");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("غ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "غ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ف")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ف");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ق")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ق");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ک")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ک");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("گ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "گ");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ل")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ل");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("م")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "م");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ن")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ن");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("و")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "و");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ه")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ه");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ی")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Reciever.this,
                                                Online_2Players_Activity_Reciever.class);
                                        intent.putExtra("type", "ی");
                                        startActivity(intent);
                                        finish();
                                    }

                                    // Builds a custom toast from new_toast_emoji with a short
                                    // label and a start image. It is shown once for any
                                    // non-placeholder word, right after the round screen is
                                    // started.
                                    Toast myToast = new Toast(getApplicationContext());
                                    myToast.setDuration(Toast.LENGTH_SHORT);
                                    final View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_emoji, null);
                                    final TextView toastText = (TextView) toastLayout.findViewById(R.id.textView39);
                                    final ImageView toastImage = (ImageView) toastLayout.findViewById(R.id.imageView1);
                                    toastText.setText("شروع شد");
                                    toastImage.setImageResource(R.drawable.emoji_start_new);
                                    myToast.setView(toastLayout);
                                    myToast.show();
                                    // Only stops the waiting sound here; onDestroy releases the
                                    // player when this finished activity is torn down.
                                    player.stop();

                                }
                            }
                        });


                    } catch (Exception e) {

                    }
                }

            }
        }).start();


        // Stops the sound, starts a fresh instance of this screen and finishes the current one.
        // The wait restarts from the beginning, and onDestroy on the old instance ends its
        // polling.
        buttonTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                player.stop();

                startActivity(new Intent(Online_2Players_Word_Recieve_For_Reciever.this
                        , Online_2Players_Word_Recieve_For_Reciever.class));
                finish();
            }
        });


        // First fetch, so the check posted four seconds later already has a response to read.
        getPlayers();

    }

    /*
     * this method fetches the friend's player record from the server
     * */

    private void getPlayers() {
        // Only friend_name is sent in the request. getView later picks out the returned row whose
        // name equals that same stored value.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String UserName = shared.getString("online_name", "");
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String FriendName = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", FriendName);

        // Posted as a form request; the response reaches refreshPlayerList through onPostExecute
        // if its error flag is false.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /*
     * this method will update the player with data from edittexts
     * */
    private void updatePlayer() {
        // The record id tells the server which row to change; it is taken as is and not checked
        // for emptiness.
        String id = editTextPlayerID.getText().toString();
        // The name comes from textViewName2, which getView fills with the friend's name; an empty
        // value is flagged on editTextName.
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

        // Checks stop at the first empty field among name, online, invite, ready, turn, word and
        // stop. That field gets the error text and focus, and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            editTextName.setError("Please enter name");
            editTextName.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(online)) {
            editTextOnline.setError("Please enter online");
            editTextOnline.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(invite)) {
            editTextInvite.setError("Please enter invite name");
            editTextInvite.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(ready)) {
            editTextReady.setError("Please enter ready name");
            editTextReady.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(turn)) {
            editTextTurn.setError("Please enter turn name");
            editTextTurn.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(word)) {
            editTextWord.setError("Please enter word name");
            editTextWord.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(stop)) {
            editTextStop.setError("Please enter stop name");
            editTextStop.requestFocus();
            return;
        }

        // The keys match the JSON field names that refreshPlayerList reads back from the server.
        HashMap<String, String> params = new HashMap<>();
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

        // The response is handled like any other: if it carries error false and a players array,
        // the list is rebuilt.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /*
     * this method reads all players from the server
     * */
    private void readPlayers() {
        // A GET with no params; the URL alone selects the call, and a valid response rebuilds the
        // list.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }


    /*
     * this method is saving the player to the server
     * */
    private void createPlayer() {
        // Unlike updatePlayer, the name comes from editTextName and no id is sent.
        String name = editTextName.getText().toString().trim();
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

        // Uses the same first-empty-field rule as updatePlayer: an empty required field shows its
        // error, takes focus and aborts the request.
        if (TextUtils.isEmpty(name)) {
            editTextName.setError("Please enter name");
            editTextName.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(online)) {
            editTextOnline.setError("Please enter online name");
            editTextOnline.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(invite)) {
            editTextInvite.setError("Please enter invite name");
            editTextInvite.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(ready)) {
            editTextReady.setError("Please enter ready name");
            editTextReady.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(turn)) {
            editTextTurn.setError("Please enter turn name");
            editTextTurn.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(word)) {
            editTextWord.setError("Please enter word name");
            editTextWord.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(stop)) {
            editTextStop.setError("Please enter stop name");
            editTextStop.requestFocus();
            return;
        }

        // The payload has the same keys as updatePlayer minus "id".
        HashMap<String, String> params = new HashMap<>();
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=create_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /*
     * this method will refresh the players list
     * */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        //clearing previous player list
        listView.invalidateViews();
        // The same list instance is cleared and refilled. A missing key in any object makes getInt
        // or getString throw JSONException partway through. The list then holds only the players
        // read so far and the adapter is left unchanged; onPostExecute catches the exception.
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
        // A new adapter is built for each response. Setting it makes the list view redraw, and
        // that redraw calls getView, which copies the friend's record into the fields.
        listView.setAdapter(adapter);

        // Signals the new adapter's observers that its data is current.
        adapter.notifyDataSetChanged();
    }


    /*
     * this method is deleting an player
     * this method is taking player id as parameter
     * */
    private void deletePlayer(int id) {
        // The record id goes into the GET query string; a response listing players then refreshes
        // the list.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=delete_player&id=" + id, null, CODE_GET_REQUEST);
        request.execute();
    }

    @Override
    protected void onDestroy() {
        // Set first so the polling thread, any queued task and any pending delayed transition see
        // it and stop.
        destroyed = true;
        // Drops polling tasks that are queued but have not yet run.
        mHandler.removeCallbacksAndMessages(null);
        // The transitions only stop the waiting sound; its resources are freed here.
        player.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Plays a short pop on a new MediaPlayer each time, then shows the exit dialog in place of
        // the default back action, so back alone never closes this screen.
        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mp.start();
        openExitDialog();
    }

    public void openExitDialog() {
        // Builds a new dialog on each call and stores it in the dialog field that the listeners
        // below use to close it.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // A transparent window background lets the dialog layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView textShowDialog2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView textShowDialog3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView textShowDialog4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView textShowDialog5 = (TextView) dialog.findViewById(R.id.textView5);

        // Loads the bundled font from assets on every call and applies it to all five texts.
        Typeface fontLalezar = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");

        textView1.setTypeface(fontLalezar);
        textShowDialog2.setTypeface(fontLalezar);
        textShowDialog3.setTypeface(fontLalezar);
        textShowDialog4.setTypeface(fontLalezar);
        textShowDialog5.setTypeface(fontLalezar);

        ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_close);

        // The close icon only dismisses the dialog and leaves the screen waiting.
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // textView2 stops the sound, closes the dialog and calls finishAffinity, which finishes
        // this activity and the ones below it in the task.
        textShowDialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                dialog.dismiss();
                finishAffinity();
            }
        });

        // textView3 cancels the dialog, leaving the screen as it was, the same as the close icon.
        textShowDialog3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // textView4 stops the sound and closes the task's activities, then opens an external page
        // through an ACTION_VIEW intent.
        textShowDialog4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();

                dialog.dismiss();
                finishAffinity();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });

        // textView5 stops the sound, closes the task's activities and opens Other_Apps_English.
        textShowDialog5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();

                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Online_2Players_Word_Recieve_For_Reciever.this, Other_Apps_English.class));
            }
        });
    }


    /*
     * inner class to perform network request extending an AsyncTask
     * */
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {
        /**
         * Request settings are captured at construction; params is null for the GET calls.
         */
        String url;
        HashMap<String, String> params;
        int requestCode;

        //constructor to initialize values
        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) {
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        /**
         * Nothing beyond the base class runs before the request starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        //this method will give the response from the request
        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread with the body returned by doInBackground. The list is
            // refreshed only when the JSON has error set to false. A missing key or a body that is
            // not JSON throws JSONException, which is printed. The fields then keep their last
            // values.
            super.onPostExecute(s);
            try {
                JSONObject object = new JSONObject(s);
                if (!object.getBoolean("error")) {
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            // Runs on a worker thread; RequestHandler does the actual sending and returns the
            // response body as a string.
            RequestHandler requestHandler = new RequestHandler();

            // POST sends the params map, as getPlayers, updatePlayer and createPlayer use.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);

            // GET uses the URL alone, as readPlayers and deletePlayer use.
            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            // An unrecognised request code sends nothing and returns null.
            return null;
        }
    }

    /**
     * Draws one row per player. As a side effect of drawing, it copies the friend's record into
     * the activity's fields.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            // The same list object goes to the base ArrayAdapter and to this field, so a position
            // in getView indexes the list that refreshPlayerList filled.
            super(Online_2Players_Word_Recieve_For_Reciever.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }


        //this method will return the list item
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A new row view is inflated on each call from layout_player_list.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            //getting text views
            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);
            TextView textViewUpdate = listViewItem.findViewById(R.id.textViewUpdate);
            TextView textViewDelete = listViewItem.findViewById(R.id.textViewDelete);

            //getting the current player
            final Player player = playerList.get(position);

            // friend_name, read fresh for every row, decides which row is the friend's.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String name2 = shared.getString("online_name", "");

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String name3 = shared.getString("friend_name", "");


            //setting text to text views
            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Only a row whose name exactly equals friend_name is copied, and the copy is repeated
            // each time that row is drawn. Fresh server values therefore reach editTextWord and
            // editTextOnline only when the list view draws the row. Each such copy also resets the
            // answer and sum fields to "-".
            if (player.getName().equals(name3)) {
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

            //textview update listener
            textViewUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isUpdating = true;
                    editTextPlayerID.setText(String.valueOf(player.getId()));
                    editTextName.setText(player.getName());
                    editTextOnline.setText(player.getOnline());
                    editTextInvite.setText(player.getInvite());
                    editTextReady.setText(player.getReady());
                    editTextTurn.setText(player.getTurn());
                    editTextWord.setText(player.getWord());
                    editTextStop.setText(player.getStop());
                    buttonAddUpdate.setText("Update");
                }
            });


            //textview delete listener
            textViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for confirmation first: yes calls deletePlayer with this row's id, and
                    // no just closes the dialog.
                    new AlertDialog.Builder(Online_2Players_Word_Recieve_For_Reciever.this)
                            .setTitle("Delete " + player.getName() + " " + player.getOnline())
                            .setMessage("Are you sure you want to delete this record?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    deletePlayer(player.getId());
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            });
            // Returns the new row with its text and listeners set.
            return listViewItem;
        }
    }
}
