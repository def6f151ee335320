/*
 * Waits for the friend to pick the round's letter in a two-player online game, with looping
 * waiting music playing. A background thread wakes every four seconds and posts work to the
 * main-thread handler. That work calls getPlayers, which sends the friend's name from "Prefs" to
 * the player API through PerformNetworkRequest. The JSON reply goes through refreshPlayerList into
 * PlayerAdapter, whose getView copies the friend's row into the activity's EditText fields. Those
 * fields are the shared state: the loop and the posted work read editTextWord and editTextOnline
 * to keep waiting, open the result screen, or start the game screen with the letter as its "type"
 * extra. onDestroy sets the destroyed flag and clears the handler so pending work stops.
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
 * Waiting screen for the letter. The EditText fields double as storage for the friend's latest
 * server record, so the UI thread and the polling thread communicate through their text.
 */
public class Online_2Players_Word_Recieve_For_Sender extends AppCompatActivity {


    /**
     * Selects sendGetRequest in PerformNetworkRequest.doInBackground; the params map is ignored on
     * this path.
     */
    private static final int CODE_GET_REQUEST = 1024;
    /**
     * Selects sendPostRequest with the params map; with any other code doInBackground returns
     * null.
     */
    private static final int CODE_POST_REQUEST = 1025;
    /**
     * getView fills these from the friend's record. Only editTextWord and editTextOnline drive the
     * flow here: a word of "--" or "-" means no letter yet, and online "finish" means the friend
     * ended the game.
     */
    EditText editTextPlayerID, editTextName, editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord, editTextStop, editTextEsm, editTextFamil, editTextMive, editTextGhaza, editTextHeyvan, editTextShahr, editTextKeshvar,editTextSum,editTextSumAll;
    Button buttonTry,buttonAddUpdate, buttonStart,button33;
    TextView textViewName2;
    TextView textViewCounter,textViewChecking,textViewChecking2;
    ListView listView;
    List<Player> playerList;
    boolean isUpdating = false;
    SharedPreferences shared;
    public Handler mHandler;
    MediaPlayer player;
    /**
     * Either "on" or "off"; it starts as "on" because onCreate starts the music right away.
     */
    String mode = "on";
    ProgressBar progressBar;
    Handler handler;
    Dialog dialog;
    /**
     * Written on the main thread in onDestroy and read by the polling thread; volatile makes the
     * write visible to that thread without locking.
     */
    volatile boolean destroyed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_online_word_recieve);

        // The music loops until a screen change stops it or onDestroy releases it, so every exit
        // path below calls player.stop() first.
        player = MediaPlayer.create(this, R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();

        final ImageButton soundButton = (ImageButton) findViewById(R.id.imageButton);
        soundButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Only "on" and "off" are ever assigned, so each tap flips between them. Pausing
                // rather than stopping lets start() resume from the same position.
                if (mode.equals("on")) {
                    mode = "off";
                    soundButton.setBackgroundResource(R.drawable.sound_off_new);
                    player.pause();
                } else if (mode.equals("off")) {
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
        // Kept invisible until the friend ends the game; it then replaces textViewChecking.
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

        // Hidden from the start. Its listener, set below, restarts this same activity.
        buttonTry.setVisibility(View.INVISIBLE);

        playerList = new ArrayList<>();

        // First on-screen counter, covering the time before the first poll result. The elapsed
        // seconds come from the remaining time, e.g. 3000 ms left gives (5000 - 3000) / 1000 = 2.
        // On each tick, if a real letter has already arrived, it is shown and the progress bar
        // hidden.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                textViewCounter.setText("" + (5000- millisUntilFinished) / 1000);
                if (!editTextWord.getText().toString().equals("--") && !editTextWord.getText().toString().equals("-")
                        ) {
                    textViewChecking.setText("حرف : "+editTextWord.getText().toString());
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            public void onFinish() {
                cancel();
            }
        }.start();


        // Created on the main thread in onCreate, so runnables posted from the worker thread run
        // on the main thread and may touch views.
        mHandler = new Handler();
        // Poll the friend's record until a letter is chosen or the game is finished
        new Thread(new Runnable(){
            @Override
            public void run() {
                // Keeps polling while the word is still a placeholder, the friend has not sent
                // "finish", and the activity is alive. Each pass sleeps first, then posts one
                // fetch, so the first posted fetch comes about four seconds after the direct
                // getPlayers call at the end of onCreate.
                while ((editTextWord.getText().toString().equals("--") || editTextWord.getText().toString().equals("-"))
                        && !editTextOnline.getText().toString().equals("finish") && !destroyed){
                    try{
                        // The 4000 ms sleep sets the polling period. It matches the 4000 ms
                        // counter started in each posted runnable, so each counter runs from 0 to
                        // 3 before the next one starts.
                        Thread.sleep(4000);
                        mHandler.post(new Runnable(){
                            @Override
                            public void run() {
                                // A runnable can be posted after onDestroy has cleared the queue,
                                // because the loop may pass its check just before destroyed is
                                // set. Returning here keeps it from fetching or navigating for a
                                // finished activity.
                                if (destroyed) return;
                                // Asynchronous: the reply updates the fields later in
                                // onPostExecute. The checks below therefore see values from an
                                // earlier fetch, not from this call.
                                getPlayers();

                                // Per-poll counter that shows elapsed seconds the same way as the
                                // first one, e.g. 1000 ms left gives (4000 - 1000) / 1000 = 3. It
                                // also reveals the letter as soon as the fields hold one.
                                new CountDownTimer(4000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        textViewCounter.setText("" + (4000- millisUntilFinished) / 1000);
                                        if (!editTextWord.getText().toString().equals("--") && !editTextWord.getText().toString().equals("-")
                                                ) {
                                            textViewChecking.setText("حرف : "+editTextWord.getText().toString());
                                            progressBar.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                    public void onFinish() {
                                        cancel();
                                    }
                                }.start();


                                // The friend's online field reads "finish": show a notice with the
                                // friend's name, then leave for the result screen after a short
                                // delay. The loop stops on its own, since its condition also
                                // checks this field.
                                if (editTextOnline.getText().toString().equals("finish")){

                                    // friend_name defaults to an empty string if it was never
                                    // saved, so the notice then starts with the fixed text.
                                    shared = getSharedPreferences("Prefs", MODE_PRIVATE);
                                    final String f_n = shared.getString("friend_name", "");
                                    textViewChecking.setVisibility(View.INVISIBLE);
                                    textViewChecking2.setVisibility(View.VISIBLE);
                                    textViewChecking2.setText(f_n+" پایان بازی رو زد"+"\n"+"\n"+"در حال انتقال به صفحه نتایج..");


                                    // Used only as a 4-second delay before navigating; onTick is
                                    // empty because the interval equals the whole duration.
                                    new CountDownTimer(4000, 4000) {

                                        public void onTick(long millisUntilFinished) {
                                        }

                                        public void onFinish() {
                                            // The timer keeps running after the activity is
                                            // destroyed, for example when the exit dialog finishes
                                            // it. Without this check it would start the result
                                            // screen from a dead activity.
                                            if (destroyed) return;

                                            player.stop();

                                            Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this,Online_2Players_Result_Sender.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }.start();
                                }

                                else if (!editTextWord.getText().toString().equals("--") && !editTextWord.getText().toString().equals("-")){
                                    // A real letter arrived. Clearing the handler drops any fetch
                                    // runnable already queued, so no further fetch or redirect
                                    // runs once navigation starts. The loop exits at its next
                                    // check because the word is no longer a placeholder.
                                    mHandler.removeCallbacksAndMessages(null);

                                    // Matches the letter against 32 Persian letters. Each branch
                                    // starts the game screen with that letter as the "type" extra
                                    // and finishes this one. A value matching none starts no
                                    // screen, but the toast and music stop below still happen.
                                    if (editTextWord.getText().toString().equals("الف")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","الف");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ب")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ب");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("پ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","پ");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ت")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ت");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ث")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ث");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ج")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ج");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("چ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","چ");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ح")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ح");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("خ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","خ");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("د")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","د");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ذ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ذ");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ر")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ر");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ز")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ز");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ژ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ژ");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("س")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","س");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ش")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ش");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ص")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ص");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ض")) {

                                        // Same pattern as the other branches: only the extra value
                                        // differs.
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ض");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ط")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ط");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ظ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ظ");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ع")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ع");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("غ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","غ");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ف")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ف");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ق")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ق");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ک")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ک");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("گ")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","گ");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ل")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ل");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("م")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","م");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ن")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ن");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("و")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","و");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ه")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ه");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else if (editTextWord.getText().toString().equals("ی")) {
                                        Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        intent.putExtra("type","ی");
                                        startActivity(intent);
                                        finish();
                                    }

                                    // Shown once a letter arrives, whether or not a branch above
                                    // matched, using a custom layout with a text and an emoji
                                    // image.
                                    Toast toast = new Toast(getApplicationContext());
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    // Inflated with a null parent because the toast owns the view;
                                    // no layout params from a container apply.
                                    View layout = getLayoutInflater().inflate(R.layout.new_toast_emoji, null);

                                    TextView text = (TextView)layout.findViewById(R.id.textView39);
                                    ImageView image = (ImageView) layout.findViewById(R.id.imageView1);

                                    text.setText("شروع شد");
                                    image.setImageResource(R.drawable.emoji_start_new);

                                    toast.setView(layout);
                                    toast.show();




                                    // Stops the music but does not release it; release happens in
                                    // onDestroy once finish() takes effect.
                                    player.stop();

                                }
                            }
                        });

                    }catch(Exception e){
                    }
                }
            }
        }).start();

        // Restarts this screen as a fresh instance. The music is stopped first because the new
        // instance creates and starts its own player.
        buttonTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();

                Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Online_2Players_Word_Recieve_For_Sender.class);
                startActivity(intent);
                finish();
            }
        });

        // Fetches immediately so the fields can fill before the polling thread's first four-second
        // sleep ends.
        getPlayers();
    }

    /**
     * Loads friend_name from the "Prefs" preferences and posts it as the "name" parameter to the
     * get_player call. If nothing was saved the name is an empty string. The result reaches the
     * screen only through onPostExecute and refreshPlayerList.
     */
    private void getPlayers(){
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String o_p = shared.getString("online_name", "");
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String f_n = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", f_n);

        // CODE_POST_REQUEST sends the map through sendPostRequest on a worker thread. execute()
        // returns at once, so getPlayers never waits for the network.
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=get_player",params, CODE_POST_REQUEST);
        request.execute();

    }


    /**
     * Sends every field back to the update_player call, keyed by the id that getView stored in
     * editTextPlayerID. The name comes from textViewName2, which getView sets to the friend's
     * name. Only the first seven fields are required; the score fields are sent as they are, even
     * if empty.
     */
    private void updatePlayer() {
        String id = editTextPlayerID.getText().toString();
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

        // Each required check returns at the first empty field, so at most one error is set per
        // call and nothing is sent.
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Plain GET of get_player without a name parameter, so the server decides which rows come
     * back.
     */
    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Rebuilds playerList from the reply array in order. Every object must carry all 17 keys: a
     * missing key makes getInt or getString throw JSONException, which onPostExecute catches, and
     * the new adapter is then never set. An empty array leaves the list empty.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        // Invalidates the current rows before the backing list is cleared, so the ListView does
        // not keep drawing rows for items about to vanish.
        listView.invalidateViews();
        playerList.clear();

        for (int i = 0; i < players.length(); i++) {
            JSONObject obj = players.getJSONObject(i);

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

        // A new adapter is set on every refresh. This causes getView to run for the visible rows,
        // and that is where the friend's record is copied into the EditText fields, so the letter
        // only arrives once its row is laid out.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The id is appended straight to the query string and sent as a GET; the reply is handled like
     * any other and refreshes the list if it carries "players".
     */
    private void deletePlayer(int id) {
        String url = "http://game-api.example/players/v1/Api.php?apicall=delete_player&id=" + id;

        PerformNetworkRequest request = new PerformNetworkRequest(url, null,
                CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Builds a new record from the form fields without an id and posts it to create_player. It
     * uses the same first-empty-field validation as updatePlayer, but takes the name from
     * editTextName instead of textViewName2.
     */
    private void createPlayer() {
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=create_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Runs one API call per instance. doInBackground performs the request on a worker thread, and
     * onPostExecute gets the raw reply on the main thread, where it may touch views. An AsyncTask
     * instance can execute only once, so every call builds a new one.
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
                // The reply must be a JSON object with a boolean "error" and, when that is false,
                // a "players" array. If "error" is true nothing changes. Malformed JSON or a
                // missing key is logged and the fields keep their old values.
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

            // Params are only used on the POST path; GET requests carry any data in the URL
            // itself.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);

            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    /**
     * Renders each Player row and, as a side effect, copies the friend's row into the activity's
     * fields. The list passed in is the activity's playerList, so the adapter and
     * refreshPlayerList share one list.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_2Players_Word_Recieve_For_Sender.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A new row view is inflated on every call; convertView is never reused.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);
            TextView textViewUpdate = listViewItem.findViewById(R.id.textViewUpdate);
            TextView textViewDelete = listViewItem.findViewById(R.id.textViewDelete);

            final Player player = playerList.get(position);
            // The friend's name is read again for each row, so a name saved while the screen is
            // open applies to the next render.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String o_p = shared.getString("online_name", "");
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String f_n = shared.getString("friend_name", "");

            textViewName.setText(player.getName());

            textViewOnline.setText(player.getOnline());


                // Only the row whose name equals the saved friend name updates the fields. If
                // several rows share that name, the last one rendered wins. If the name is empty
                // and no row matches, the fields keep their old values.
                if (player.getName().equals(f_n)) {
                    isUpdating = true;
                    editTextPlayerID.setText(String.valueOf(player.getId()));
                    textViewName2.setText(player.getName());
                    editTextOnline.setText(player.getOnline());
                    editTextInvite.setText(player.getInvite());
                    editTextReady.setText(player.getReady());
                    editTextTurn.setText(player.getTurn());
                    editTextWord.setText(player.getWord());
                    editTextStop.setText(player.getStop());
                    // The score fields are reset to "-" instead of copied, so a later updatePlayer
                    // would send "-" for all of them.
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


            // Loads this row into the form and relabels buttonAddUpdate as "Update". Unlike the
            // automatic copy above, the name goes into editTextName.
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


            // Asks for confirmation first; only the positive button deletes, by this row's id, and
            // the negative button only closes the dialog.
            textViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Online_2Players_Word_Recieve_For_Sender.this);

                    builder.setTitle("Delete " + player.getName() + " " + player.getOnline())
                            .setMessage("Are you sure you want to delete this record?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    deletePlayer(player.getId());
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // do nothing
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            });

            return listViewItem;
        }
    }

    /**
     * Sets destroyed before clearing the queue, so the polling thread stops at its next check and
     * any runnable still posted afterwards returns early. The player is released here, after any
     * earlier stop(), so its resources are freed once.
     */
    @Override
    protected void onDestroy() {
        destroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    /**
     * Plays a short pop on a separate MediaPlayer and shows the exit dialog. super is not called,
     * so Back alone never closes the screen.
     */
    @Override
    public void onBackPressed() {
        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
        openExitDialog();
    }

    /**
     * Builds a new dialog on each call and shows it before looking up its views, so the
     * findViewById calls find the inflated content. The close icon and noText only close the
     * dialog. rateText, rateText2 and otherText all stop the music and call finishAffinity;
     * rateText2 then opens the app's store page and otherText opens Other_Apps_English.
     */
    public void openExitDialog() {
        dialog = new Dialog(Online_2Players_Word_Recieve_For_Sender.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView yesText = (TextView) dialog.findViewById(R.id.textView1);
        TextView rateText = (TextView) dialog.findViewById(R.id.textView2);
        TextView noText = (TextView) dialog.findViewById(R.id.textView3);
        TextView rateText2 = (TextView) dialog.findViewById(R.id.textView4);
        TextView otherText = (TextView) dialog.findViewById(R.id.textView5);

        // Loaded from assets each time the dialog opens; createFromAsset throws a RuntimeException
        // if the font file cannot be found.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");

        yesText.setTypeface(face);
        rateText.setTypeface(face);
        noText.setTypeface(face);
        rateText2.setTypeface(face);
        otherText.setTypeface(face);


        // if button is clicked, close the custom dialog
        ImageView image_close = (ImageView) dialog.findViewById(R.id.imageView_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        rateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();
                dialog.dismiss();
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity, which closes the game flow.
                finishAffinity();
            }
        });

        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();

            }
        });

        rateText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();
                dialog.dismiss();
                finishAffinity();
                // startActivity still works after finishAffinity in the same handler, because the
                // activity is only marked finishing and is not destroyed yet.
                String url = "https://play.google.com/store/apps/details?id=com.vellalia.guessthename";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });

        otherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();
                dialog.dismiss();
                finishAffinity();
                // Started after finishAffinity for the same reason, so the other-apps screen opens
                // as the game's own activities close.
                Intent intent = new Intent(Online_2Players_Word_Recieve_For_Sender.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });
    }
}
