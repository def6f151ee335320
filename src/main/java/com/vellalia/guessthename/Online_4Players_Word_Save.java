/*
 * Takes a round letter from the launching screen, loads this player's row from the game server,
 * rewrites the row with that letter and blank answer fields, and posts it back. It then opens the
 * four-player game screen with the same letter. The EditText fields act as a shared form:
 * PlayerAdapter.getView fills them from the row whose name matches the saved "user1" preference,
 * and updatePlayer reads them back into POST parameters. A fetch goes from getPlayers to
 * PerformNetworkRequest on a worker thread, then to refreshPlayerList on the main thread, then to
 * getView as the list draws. A polling thread waits until the name field no longer reads "--" or
 * "-", then sends the update and moves on; onDestroy ends that loop through mDestroyed and the
 * handler.
 */
package com.vellalia.guessthename;

import android.annotation.SuppressLint;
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
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each form field is written from the matched player row in getView and read back in updatePlayer,
 * so adding a field means touching getView, updatePlayer, the parameter map and refreshPlayerList
 * together.
 */
public class Online_4Players_Word_Save extends AppCompatActivity {
    /**
     * Holds the matched row's server id as text; updatePlayer sends it as "id" without trimming.
     */
    EditText editTextPlayerID;
    /**
     * Also works as the readiness flag for the polling loop: while it reads "--" or "-" the loop
     * keeps fetching, and getView replaces it with the player's name.
     */
    EditText editTextName;
    EditText editTextOnline;
    EditText editTextInvite;
    EditText editTextReady;
    EditText editTextTurn;
    /**
     * Holds the round letter; onCreate and getView both copy it from the intent's "type" extra,
     * and the polling runnable reads it to choose the extra passed to the next screen.
     */
    EditText editTextWord;
    /**
     * Set to "-" when the form is filled, together with the nine fields below, so the update
     * starts the round with empty answers and sums.
     */
    EditText editTextStop;
    EditText editTextEsm;
    EditText editTextFamil;
    EditText editTextMive;
    EditText editTextGhaza;
    EditText editTextHeyvan;
    EditText editTextShahr;
    EditText editTextKeshvar;
    EditText editTextSum;
    EditText editTextSumAll;

    /**
     * Handle on the "Prefs" preferences file; every reader re-assigns it right before reading, so
     * it carries nothing between calls.
     */
    SharedPreferences shared;

    /**
     * Rebuilt on every back press; the close icon's listener reads this field, so it always refers
     * to the most recently opened dialog.
     */
    Dialog dialog;
    /**
     * textViewName2 is the name that updatePlayer sends, not editTextName; textViewChecking shows
     * the status text once the update has gone out.
     */
    TextView textViewName2; TextView textViewChecking;
    /**
     * Shows the rows from the latest get_player reply; its adapter is replaced on each refresh.
     */
    ListView listView;
    Button buttonAddUpdate;

    /**
     * Set to true when getView has filled the form from the matching row.
     */
    boolean isUpdating = false;
    /**
     * Backing list handed to each new PlayerAdapter; refreshPlayerList clears and refills it, so
     * it mirrors the most recently parsed "players" array.
     */
    List<Player> playerList;

    /**
     * Created in onCreate on the main thread, so runnables posted from the polling thread run on
     * the main thread, where the views and AsyncTask.execute are used.
     */
    public Handler mHandler;
    /**
     * Written by onDestroy on the main thread and read by the polling thread after each sleep;
     * volatile makes that write visible to the other thread.
     */
    private volatile boolean mDestroyed = false;
    /**
     * Spinner that is hidden once the update has been sent.
     */
    ProgressBar progressBar;
    TextView textViewCounter;

    /**
     * These codes select the HTTP method in doInBackground: 1025 sends a POST with the params map,
     * 1024 a GET without one, and any other value sends nothing and yields a null reply.
     */
    private static final int CODE_POST_REQUEST = 1025;
    private static final int CODE_GET_REQUEST = 1024;

    /**
     * Reads the letter, binds the views, starts the polling thread and only then fires the first
     * fetch, so every view a reply can touch is bound before that reply arrives.
     */
    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_online_word_save);

        // Bound early so the intent's letter can be written before the other views are looked up;
        // the second lookup further down returns the same view, so the text stays.
        editTextWord = findViewById(R.id.editTextWord);
        // Extras are null when the screen is started without any; the word field then keeps its
        // layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String word = bundle.getString("type");
            // Each branch writes the same string it compared, so a matching extra is copied
            // unchanged. An extra that matches none of the listed strings leaves the field as it
            // was, and the later hand-off then finds no branch that starts the next screen.
            if (word.equals("\u0627\u0644\u0641")) {
                editTextWord.setText("\u0627\u0644\u0641");
            } else if (word.equals("\u0628")) {
                editTextWord.setText("\u0628");
            }else  if (word.equals("\u067e")) {
                editTextWord.setText("\u067e");
            }else  if (word.equals("\u062a")) {
                editTextWord.setText("\u062a");
            }else  if (word.equals("\u062b")) {
                editTextWord.setText("\u062b");
            }else  if (word.equals("\u062c")) {
                editTextWord.setText("\u062c");
            }else  if (word.equals("\u0686")) {
                editTextWord.setText("\u0686");
            }else  if (word.equals("\u062d")) {
                editTextWord.setText("\u062d");
            }else  if (word.equals("\u062e")) {
                editTextWord.setText("\u062e");
            }else  if (word.equals("\u062f")) {
                editTextWord.setText("\u062f");
            }else  if (word.equals("\u0630")) {
                editTextWord.setText("\u0630");
            }else  if (word.equals("\u0631")) {
                editTextWord.setText("\u0631");
            }else  if (word.equals("\u0632")) {
                editTextWord.setText("\u0632");
            }else  if (word.equals("\u0698")) {
                editTextWord.setText("\u0698");
            }else  if (word.equals("\u0633")) {
                editTextWord.setText("\u0633");
            }else  if (word.equals("\u0634")) {
                editTextWord.setText("\u0634");
            }else  if (word.equals("\u0635")) {
                editTextWord.setText("\u0635");
            }else  if (word.equals("\u0636")) {
                editTextWord.setText("\u0636");
            }else  if (word.equals("\u0637")) {
                editTextWord.setText("\u0637");
            }else  if (word.equals("\u0638")) {
                editTextWord.setText("\u0638");
            }else  if (word.equals("\u0639")) {
                editTextWord.setText("\u0639");
            }else  if (word.equals("\u063a")) {
                editTextWord.setText("\u063a");
            }else  if (word.equals("\u0641")) {
                editTextWord.setText("\u0641");
            }else  if (word.equals("\u0642")) {
                editTextWord.setText("\u0642");
            }else  if (word.equals("\u06a9")) {
                editTextWord.setText("\u06a9");
            }else  if (word.equals("\u06af")) {
                editTextWord.setText("\u06af");
            }else  if (word.equals("\u0644")) {
                editTextWord.setText("\u0644");
            }else  if (word.equals("\u0645")) {
                editTextWord.setText("\u0645");
            }else  if (word.equals("\u0646")) {
                editTextWord.setText("\u0646");
            }else  if (word.equals("\u0648")) {
                editTextWord.setText("\u0648");
            }else  if (word.equals("\u0647")) {
                editTextWord.setText("\u0647");
            }else  if (word.equals("\u06cc")) {
                editTextWord.setText("\u06cc");
            }
        }

        // The views bound here form the record that getView fills and updatePlayer reads; their
        // ids must exist in new_online_word_save.
        editTextPlayerID = findViewById(R.id.editTextPlayerID);
        editTextName = findViewById(R.id.editTextName);
        textViewName2 = findViewById(R.id.textViewName2);
        textViewCounter = findViewById(R.id.textViewCounter);
        textViewChecking = findViewById(R.id.textViewChecking);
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

        // Created before any request goes out, so refreshPlayerList has a list to clear on the
        // first reply.
        playerList = new ArrayList<>();

        // A Handler built with no arguments attaches to the looper of the calling thread, which
        // here is the main thread.
        mHandler = new Handler();

        // poll every 5 seconds until this player's row is loaded, then send the word and start the game
        Thread thread = new Thread(new Runnable() {
            // The name test runs twice: on the polling thread as the loop condition and on the
            // main thread inside the posted runnable. Once a reply has filled the name, both tests
            // fail and the loop ends after its current sleep.
            @Override
            public void run() {
                while (editTextName.getText().toString().equals("--") || editTextName.getText().toString().equals("-")) {
                    // Any exception, including an interrupt during the sleep, is swallowed and the
                    // loop simply tries again.
                    try {
                        // Waits 5000 ms between polls; onCreate has already sent the first fetch,
                        // so the first check happens five seconds after start.
                        Thread.sleep(5000);
                        // Checked right after waking, so a destroyed activity stops posting within
                        // one interval instead of reaching views that are gone.
                        if (mDestroyed) break;
                        // Moves to the main thread because the views are read and written there
                        // and the AsyncTask is started there.
                        mHandler.post(new Runnable() {
                            public void run() {
                                // Starts a new fetch without waiting for it, so the check below
                                // sees what earlier replies wrote. Example: the poll at 5 s sends
                                // request A, whose reply at about 5.3 s lets getView fill the
                                // name; the poll at 10 s sends request B, its check passes, and
                                // the update goes out at 10 s.
                                getPlayers();
                                if (!editTextName.getText().toString().equals("--") && !editTextName.getText().toString().equals("-")) {
                                    // Sends the filled form, with the letter and the reset fields,
                                    // as an update_player POST; its reply goes through the same
                                    // onPostExecute path and can refresh the list again.
                                    updatePlayer();
                                    // Status text set in Persian; the spinner is hidden right
                                    // after.
                                    textViewChecking.setText("ارسال شد");
                                    progressBar.setVisibility(View.INVISIBLE);
                                    // Passing null removes every runnable and message still queued
                                    // on this handler, so a poll that was already queued cannot
                                    // send a second update.
                                    mHandler.removeCallbacksAndMessages(null);
                                    // Passes the word on under the same "type" key and finishes
                                    // this screen, so going back does not return here; if no
                                    // branch matches, nothing is started and this screen stays
                                    // open.
                                    if (editTextWord.getText().toString().equals("\u0627\u0644\u0641")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0627\u0644\u0641");
                                        startActivity(intent);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("\u0628")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0628");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u067e")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u067e");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u062a")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u062a");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u062b")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u062b");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u062c")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u062c");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0686")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0686");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u062d")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u062d");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u062e")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u062e");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u062f")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u062f");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0630")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0630");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0631")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0631");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0632")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0632");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0698")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0698");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0633")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0633");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0634")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0634");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0635")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0635");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0636")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0636");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0637")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0637");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0638")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0638");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0639")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0639");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u063a")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u063a");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0641")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0641");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0642")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0642");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u06a9")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u06a9");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u06af")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u06af");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0644")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0644");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0645")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0645");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0646")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0646");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0648")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0648");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u0647")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u0647");
                                        startActivity(intent);
                                        finish();
                                    }else if (editTextWord.getText().toString().equals("\u06cc")) {
                                        Intent intent = new Intent(Online_4Players_Word_Save.this, Online_4Players_Activity.class);
                                        intent.putExtra("type", "\u06cc");
                                        startActivity(intent);
                                        finish();
                                    }

                                    // The toast uses the application context, so it can still be
                                    // shown after this activity has finished.
                                    Toast toast = new Toast(getApplicationContext());
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    // Inflated without a parent because the toast takes ownership
                                    // of the view.
                                    @SuppressLint("InflateParams") View view1 = getLayoutInflater().inflate(R.layout.new_toast_emoji, null);

                                    TextView textView = (TextView) view1.findViewById(R.id.textView39);
                                    ImageView image = (ImageView) view1.findViewById(R.id.imageView1);

                                    // Persian label and start image for the toast; it is shown
                                    // whether or not a branch above started the next screen.
                                    textView.setText("شروع شد");
                                    image.setImageResource(R.drawable.emoji_start_new);
                                    toast.setView(view1);
                                    toast.show();
                                }
                            }
                        });
                    } catch (Exception e) {}
                }
            }
        });
        // The thread is not kept in a field; it ends through its loop condition or through the
        // mDestroyed check.
        thread.start();

        // First fetch, sent at once so the form can be filled before the first poll wakes.
        getPlayers();
    }

    /**
     * Posts the saved "online_name" as "name" to the get_player action; if the JSON reply has
     * "error" set to false, its "players" array replaces the list through refreshPlayerList. A
     * missing preference sends an empty name.
     */
    private void getPlayers() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String playerName = shared.getString("online_name", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String friendName = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", playerName);
        // Only the POST code sends params, so the name reaches the server only through this code
        // even though the action is a read.
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Reads every form field on the main thread and posts them as 17 form keys to update_player; a
     * field no reply has filled sends whatever text the layout gave it.
     */
    public void updatePlayer() {
        // The id is sent untrimmed, while every other value is trimmed.
        String id = editTextPlayerID.getText().toString();
        // The name comes from textViewName2, which getView fills at the same time as editTextName.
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
        String sumAll = editTextSumAll.getText().toString().trim();
        // Keys have to match the names refreshPlayerList reads back from the server, for example
        // "sum_all" for editTextSumAll.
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
        params.put("sum_all", sumAll);

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Sends get_player as a GET with no parameters; its reply follows the same onPostExecute path
     * as getPlayers.
     */
    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Rebuilds playerList from the "players" array and attaches a fresh adapter; the ListView then
     * calls getView, which is where the form gets filled. A missing key throws JSONException out
     * to onPostExecute, which leaves the list holding only the rows parsed up to that point.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        // Marks the current rows for redraw before their data is cleared.
        listView.invalidateViews();
        //clearing previous players from the list to avoid duplicate data
        playerList.clear();

        //traversing through all the players in the json array
        for (int i = 0; i < players.length(); i++) {
            //getting each player object
            JSONObject obj = players.getJSONObject(i);

            //adding the player to the player list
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

        //creating the adapter and adding the list to it
        PlayerAdapter pAdapter = new PlayerAdapter(playerList);
        //attaching the adapter to listview
        listView.setAdapter(pAdapter);
        // Asks for a redraw, which runs getView for the visible rows and so fills the form once
        // the matching row is drawn.
        pAdapter.notifyDataSetChanged();
    }

    /**
     * Runs one HTTP call on a worker thread and parses its reply on the main thread; an AsyncTask
     * can be executed only once, so every call site builds a new instance.
     */
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {
        String url;
        HashMap<String, String> params;
        int requestCode;

        /**
         * params is null for the GET path, which never reads it.
         */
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
         * Runs on the main thread with the string that doInBackground returned. A reply whose
         * "error" is true is ignored and an unparsable one is logged; in both cases the form keeps
         * its values, so the polling loop keeps waiting.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                //converting the string to a json object
                JSONObject object = new JSONObject(s);

                //if no error in response
                if (!object.getBoolean("error")) {
                    //refreshing the player list after every operation
                    //so we get an updated list
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                // Only JSONException is caught here; the list and form stay as the last good reply
                // left them.
                e.printStackTrace();
            }
        }

        /**
         * Runs on a worker thread and chooses the RequestHandler call by requestCode; the first
         * matching check returns.
         */
        @Override
        protected String doInBackground(Void... voids) {
            // A new RequestHandler is made for each request.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);


            // Reached only for a code other than the two constants; onPostExecute then receives
            // null.
            return null;
        }
    }

    /**
     * Shows each player's name and online value and, as a side effect, copies the row that matches
     * the saved "user1" into the activity's form.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {
        /**
         * Same list object as the activity's playerList, so a refresh that clears it also empties
         * this adapter.
         */
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_4Players_Word_Save.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @SuppressLint("SetTextI18n")
        @NonNull
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            // Inflates a new row on every call and ignores convertView, so each redraw rebuilds
            // the row's views.
            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("ViewHolder") View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);
            TextView textViewUpdate = listViewItem.findViewById(R.id.textViewUpdate);
            TextView textViewDelete = listViewItem.findViewById(R.id.textViewDelete);

            // position indexes the shared playerList in display order.
            final Player player = playerList.get(position);

            // Several preferences are read, but only "user1" decides which row fills the form.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String playerName = shared.getString("online_name", "");

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            String user1 = shared.getString("user1", "");
            String user2 = shared.getString("user2", "");
            String user3 = shared.getString("user3", "");
            String user4 = shared.getString("user4", "");

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String friendName = shared.getString("friend_name", "");

            // Every row shows its name and online value, whether or not it matches.
            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // only the first player's row fills the form
            if (player.getName().equals(user1)) {
                // getView can run again on any redraw, so the form, including the "-" resets, is
                // refilled each time the matching row is drawn.
                isUpdating = true;
                // The integer id is stored as text so updatePlayer can send it as a string.
                editTextPlayerID.setText(String.valueOf(player.getId()));
                // Writing the name here is what ends the polling loop, unless the stored name is
                // itself "--" or "-".
                editTextName.setText(player.getName());
                textViewName2.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                editTextReady.setText(player.getReady());
                editTextTurn.setText(player.getTurn());
                // The letter is copied again from the extras, so a refill keeps the intent's
                // letter and not the word stored in the row.
                final Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    String word = extras.getString("type");
                    // Same mapping as in onCreate: a matching extra is copied unchanged, and any
                    // other value leaves the field alone.
                    if (word.equals("\u0627\u0644\u0641")) {
                        editTextWord.setText("\u0627\u0644\u0641");
                    } else if (word.equals("\u0628")) {
                        editTextWord.setText("\u0628");
                    }else  if (word.equals("\u067e")) {
                        editTextWord.setText("\u067e");
                    }else  if (word.equals("\u062a")) {
                        editTextWord.setText("\u062a");
                    }else  if (word.equals("\u062b")) {
                        editTextWord.setText("\u062b");
                    }else  if (word.equals("\u062c")) {
                        editTextWord.setText("\u062c");
                    }else  if (word.equals("\u0686")) {
                        editTextWord.setText("\u0686");
                    }else  if (word.equals("\u062d")) {
                        editTextWord.setText("\u062d");
                    }else  if (word.equals("\u062e")) {
                        editTextWord.setText("\u062e");
                    }else  if (word.equals("\u062f")) {
                        editTextWord.setText("\u062f");
                    }else  if (word.equals("\u0630")) {
                        editTextWord.setText("\u0630");
                    }else  if (word.equals("\u0631")) {
                        editTextWord.setText("\u0631");
                    }else  if (word.equals("\u0632")) {
                        editTextWord.setText("\u0632");
                    }else  if (word.equals("\u0698")) {
                        editTextWord.setText("\u0698");
                    }else  if (word.equals("\u0633")) {
                        editTextWord.setText("\u0633");
                    }else  if (word.equals("\u0634")) {
                        editTextWord.setText("\u0634");
                    }else  if (word.equals("\u0635")) {
                        editTextWord.setText("\u0635");
                    }else  if (word.equals("\u0636")) {
                        editTextWord.setText("\u0636");
                    }else  if (word.equals("\u0637")) {
                        editTextWord.setText("\u0637");
                    }else  if (word.equals("\u0638")) {
                        editTextWord.setText("\u0638");
                    }else  if (word.equals("\u0639")) {
                        editTextWord.setText("\u0639");
                    }else  if (word.equals("\u063a")) {
                        editTextWord.setText("\u063a");
                    }else  if (word.equals("\u0641")) {
                        editTextWord.setText("\u0641");
                    }else  if (word.equals("\u0642")) {
                        editTextWord.setText("\u0642");
                    }else  if (word.equals("\u06a9")) {
                        editTextWord.setText("\u06a9");
                    }else  if (word.equals("\u06af")) {
                        editTextWord.setText("\u06af");
                    }else  if (word.equals("\u0644")) {
                        editTextWord.setText("\u0644");
                    }else  if (word.equals("\u0645")) {
                        editTextWord.setText("\u0645");
                    }else  if (word.equals("\u0646")) {
                        editTextWord.setText("\u0646");
                    }else  if (word.equals("\u0648")) {
                        editTextWord.setText("\u0648");
                    }else  if (word.equals("\u0647")) {
                        editTextWord.setText("\u0647");
                    }else  if (word.equals("\u06cc")) {
                        editTextWord.setText("\u06cc");
                    }
                }
                // a new round: the last round's stopper is cleared with the new letter
                editTextStop.setText("-");
                // Each answer and score field is sent to the server as "-" in the next update.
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
            // The matched row is drawn like any other; the form writes above are its only extra
            // effect.
            return listViewItem;
        }
    }

    /**
     * Stops background work before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        // Set before the callbacks are cleared, so a poll that wakes afterwards sees the flag and
        // breaks without posting.
        mDestroyed = true;
        // Drops queued runnables so none of them can call getPlayers or updatePlayer after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * super is not called, so pressing back never closes the screen directly; it plays a tap sound
     * and shows the exit dialog.
     */
    @Override
    public void onBackPressed() {
        // A new MediaPlayer is created for each press.
        final MediaPlayer tap = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        tap.start();

        openExitDialog();
    }

    /**
     * Builds a fresh dialog on each call and stores it in the dialog field before the listeners
     * are set up, and the close icon's listener acts on that field.
     */
    public void openExitDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // A transparent window background lets the layout's own shape show instead of the default
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1 = dialog.findViewById(R.id.textView1);
        TextView textView2 = dialog.findViewById(R.id.textView2);
        TextView textView3 = dialog.findViewById(R.id.textView3);
        TextView textView4 = dialog.findViewById(R.id.textView4);
        TextView textView5 = dialog.findViewById(R.id.textView5);
        // The font is loaded from assets on every open and applied to all five labels.
        Typeface face = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");
        textView1.setTypeface(face);
        textView2.setTypeface(face);
        textView3.setTypeface(face);
        textView4.setTypeface(face);
        textView5.setTypeface(face);
        ImageView imageView_close = (ImageView)dialog.findViewById(R.id.imageView_close);
        // The close icon dismisses the dialog through the activity's field, which at that moment
        // holds this dialog.
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                (Online_4Players_Word_Save.this).dialog.dismiss();

            }
        });

        // if button is clicked, close the dialog and exit the app
        textView2.setOnClickListener(new View.OnClickListener() {
            // finishAffinity finishes this activity and those below it in the same task.
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
            }
        });

        // cancel only closes the dialog; the screen stays open and polling goes on.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Closes the task, then asks the system to show an external page through ACTION_VIEW.
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, (Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename")));
                startActivity(browserIntent);
            }
        });

        // Closes the task, then starts Other_Apps_English from this context.
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                Intent intent = new Intent(Online_4Players_Word_Save.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });
    }
}
