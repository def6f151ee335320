/*
 * Runs the waiting screen of a random online match: it loops a waiting sound and polls a players
 * web API until the server record for the name stored as "random_name" in the "Prefs" preferences
 * shows either a chosen letter or a finish state. Each poll posts that name through a
 * PerformNetworkRequest task. The JSON reply becomes a Player list, and the adapter's getView
 * copies the matching player's fields into the activity's EditTexts. Those EditTexts are the
 * shared state: the countdown timers and the background poll thread read editTextWord and
 * editTextOnline to decide what happens next. A letter opens Online_Random_Activity with that
 * letter as "type", "finish" opens Online_Random_Result, and the buttons and exit dialog set
 * pressButton to end polling before leaving.
 */
package com.vellalia.guessthename;

import android.app.AlertDialog;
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
 * Screen shown while waiting for the opponent's letter; apart from super it ignores saved instance
 * state, and all its progress lives in view fields and the two string flags below.
 */
public class Online_Random_Word_Recieve extends AppCompatActivity {

    /**
     * Looping waiting sound started in onCreate; the sound button pauses and resumes it, and the
     * navigation handlers stop it before leaving the screen.
     */
    MediaPlayer player;

    /**
     * Handle to the "Prefs" preferences; it is reassigned every time a name is read, so it carries
     * no state between reads.
     */
    SharedPreferences shared;

    /**
     * Main-thread handler that the poll thread posts its work to, so view reads, network task
     * launch and navigation run on the UI thread; its queue is cleared once a letter arrives.
     */
    public Handler mHandler;

    /**
     * Request codes that PerformNetworkRequest.doInBackground switches on: 1025 sends a POST with
     * params, 1024 sends a GET without them, and any other value sends nothing.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;
    boolean isUpdating = false;

    Button buttonEmoji, buttonAddUpdate, buttonHelp, buttonTry;
    Button buttonBack, buttonStart,button33;
    EditText editTextName;
    TextView textViewChecking,textViewChecking2,textViewName2,textViewCounter;

    /**
     * Copies of the matched player's server record: getView fills them and the poll loop reads
     * editTextWord and editTextOnline. The code treats "-" and "--" in editTextWord as meaning no
     * letter has been chosen yet.
     */
    EditText
            editTextPlayerID, editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord,
            editTextStop, editTextEsm, editTextFamil, editTextMive, editTextGhaza, editTextHeyvan,
            editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;

    ListView listView;
    Handler handler;

    /**
     * Rebuilt from each poll reply in refreshPlayerList; every adapter created here wraps this
     * same list instance.
     */
    List<Player> playerList;

    ProgressBar progressBar;

    /**
     * Sound toggle state, either "on" or "off"; the sound button flips it together with the icon
     * and playback.
     */
    String mode = "on";
    /**
     * Set to "true" by each handler that leaves the screen; the poll thread checks it in its loop
     * condition, so it stops scheduling passes after the user navigates away.
     */
    String pressButton = "false";

    /**
     * Exit dialog, kept in a field so the click handlers created in openExitDialog can dismiss or
     * cancel it.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_online_word_recieve);

        // Starts the looping waiting sound before any views are bound, so it plays for the whole
        // wait.
        player = MediaPlayer.create(this, R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();

        final ImageButton soundButton = findViewById(R.id.imageButton);
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles between paused and playing; the icon and mode change in the same branch
                // as the player, so all three stay in step.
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

        editTextPlayerID = findViewById(R.id.editTextPlayerID);
        editTextName = findViewById(R.id.editTextName);
        textViewName2 = findViewById(R.id.textViewName2);
        textViewCounter = findViewById(R.id.textViewCounter);
        textViewChecking = findViewById(R.id.textViewChecking);
        textViewChecking2 = findViewById(R.id.textViewChecking2);
        // Second status line is only used for the game-finished message, so it stays hidden until
        // editTextOnline reads "finish".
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
        // Retry button starts hidden; when clicked, its handler recreates this activity from
        // scratch.
        buttonTry.setVisibility(View.INVISIBLE);
        buttonEmoji = findViewById(R.id.buttonEmoji);
        buttonHelp = findViewById(R.id.buttonHelp);
        buttonBack = findViewById(R.id.buttonBack);

        playerList = new ArrayList<>();


        // First five-second counter, covering the wait before the first poll reply. Each tick
        // shows elapsed whole seconds as (5000 - remaining) / 1000, so 3000 ms remaining shows 2.
        CountDownTimer timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {

                textViewCounter.setText(""+(5000 - l)/1000);

                // If a reply has already delivered a letter, the status line shows it and the
                // spinner hides, even before the poll thread reacts to it.
                if (!editTextWord.getText().toString().equals("--") && !editTextWord.getText().toString().equals("-")){

                    textViewChecking.setText("حرف : "+ editTextWord.getText().toString());
                    progressBar.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void onFinish() {
                this.cancel();
            }
        };

        // Starts together with the first direct getPlayers call at the end of onCreate, so the
        // counter runs while that request is in flight.
        timer.start();


        // Created on the UI thread, so the runnables posted from the poll thread run there.
        mHandler =new Handler();
        // polls the server every 4 seconds until a letter is chosen or a button leaves the screen
        Thread getEmoji = new Thread(new Runnable() {
            @Override
            public void run() {

                // The loop keeps going only while no letter has arrived, the game is not finished
                // and no leaving button has been pressed. With a 4000 ms sleep before each pass, a
                // letter that lands just after a check is seen about four seconds later.
                while ((editTextWord.getText().toString().equals("--") || editTextWord.getText().toString().equals("-")) && !editTextOnline.getText().toString().equals("finish") && !pressButton.equals("true")){
                    try {
                        Thread.sleep(4000);

                        // All work for one pass goes to the UI thread. getPlayers only starts an
                        // async request whose reply updates the EditTexts later, so the checks
                        // below in the same pass see values from an earlier reply.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getPlayers();

                                // Four-second counter that matches the poll interval; it shows
                                // elapsed seconds as (4000 - remaining) / 1000, so 2000 ms
                                // remaining shows 2. It also shows the letter as soon as a reply
                                // delivers one between polls.
                                CountDownTimer counter = new CountDownTimer(4000, 1000) {
                                    @Override
                                    public void onTick(long l) {

                                        textViewCounter.setText(""+(4000 - l)/1000);

                                        if (!editTextWord.getText().toString().equals("--") && !editTextWord.getText().toString().equals("-")){

                                            textViewChecking.setText("حرف : "+ editTextWord.getText().toString());
                                            progressBar.setVisibility(View.INVISIBLE);

                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        this.cancel();
                                    }
                                };

                                counter.start();

                                // The finish state is checked before any letter. The other
                                // player's name from preferences is shown with a game-over
                                // message, and after a single four-second timer the sound stops
                                // and the result screen replaces this one.
                                if (editTextOnline.getText().toString().equals("finish")){

                                    // Name defaults to the empty string when it is not stored, so
                                    // the message then starts with just the text.
                                    shared =getSharedPreferences("Prefs",MODE_PRIVATE);
                                    String random_name = shared.getString("random_name","");

                                    textViewChecking.setVisibility(View.INVISIBLE);
                                    textViewChecking2.setVisibility(View.VISIBLE);
                                    textViewChecking2.setText(random_name +" پایان بازی رو زد\n\nدر حال انتقال به صفحه نتایج..");
                                    // Because the interval equals the total length, the empty
                                    // onTick leaves onFinish as the only step that does anything,
                                    // four seconds after start.
                                    CountDownTimer timer = new CountDownTimer(4000,4000) {
                                        @Override
                                        public void onTick(long l) {
                                        }

                                        @Override
                                        public void onFinish() {
                                            player.stop();
                                            startActivity(new Intent(Online_Random_Word_Recieve.this,Online_Random_Result.class));
                                            finish();
                                        }
                                    }.start();
                                }
                                else if (!editTextWord.getText().toString().equals("--") && !editTextWord.getText().toString().equals("-")){
                                    // Drops every pending posted pass, so no further polls or
                                    // checks run on the UI thread once navigation for the letter
                                    // starts.
                                    mHandler.removeCallbacksAndMessages(null);

                                    // Each branch starts Online_Random_Activity with the received
                                    // letter as the "type" extra and finishes this screen. A value
                                    // matching none of the listed letters starts nothing here, but
                                    // the toast and sound stop below still run, and the loop then
                                    // ends because the word is no longer a dash.
                                    if (editTextWord.getText().toString().equals("الف")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "الف");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ب")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ب");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("پ")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "پ");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ت")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ت");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ث")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ث");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ج")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ج");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("چ")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "چ");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ح")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ح");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("خ")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "خ");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("د")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "د");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ذ")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ذ");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ر")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ر");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ز")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ز");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ژ")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ژ");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("س")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "س");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ش")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ش");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ص")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ص");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ض")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ض");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ط")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ط");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ظ")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ظ");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ع")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ع");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("غ")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "غ");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ف")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ف");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ق")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ق");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ک")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ک");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("گ")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "گ");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ل")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ل");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("م")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "م");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ن")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ن");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("و")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "و");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ه")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ه");
                                        startActivity(intent);
                                        finish();
                                    }

                                    else if (editTextWord.getText().toString().equals("ی")) {
                                        Intent intent = new Intent(Online_Random_Word_Recieve.this, Online_Random_Activity.class);

                                        intent.putExtra("type", "ی");
                                        startActivity(intent);
                                        finish();
                                    }

                                    // Custom-layout start toast shown for any accepted word, after
                                    // the new activity has been started.
                                    Toast toast = new Toast(getApplicationContext());
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    View layout = getLayoutInflater().inflate(R.layout.new_toast_emoji,null);
                                    TextView start = layout.findViewById(R.id.textView39);
                                    ImageView imageView = layout.findViewById(R.id.imageView1);
                                    start.setText("شروع شد");
                                    imageView.setImageResource(R.drawable.emoji_start_new);
                                    toast.setView(layout);
                                    toast.show();

                                    // Stopping the sound here covers every letter branch, since
                                    // none of them stops it.
                                    player.stop();
                                }
                            }
                        });
                    }catch (Exception e){

                    }
                }
            }
        });
        // The thread runs independently of the activity lifecycle; only its loop condition ends
        // it.
        getEmoji.start();


        buttonEmoji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Records "turn" as "you" in the shared preferences before opening
                        // Resume_new; apply writes in the background without blocking the click.
                        SharedPreferences.Editor editor =getSharedPreferences("Prefs",MODE_PRIVATE).edit();
                        editor.putString("turn", "you");
                        editor.apply();


                        // Ends the poll loop at its next check, so no passes are posted for a
                        // finished screen.
                        pressButton = "true";

                        player.stop();
                        startActivity(new Intent(Online_Random_Word_Recieve.this,Resume_new.class));
                        finish();
                    }
                });

        buttonBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Same stop-sound, flag and finish sequence as the other exits, but it
                        // returns to Choose, where another opponent can be searched for.
                        pressButton = "true";

                        player.stop();
                        startActivity(new Intent(Online_Random_Word_Recieve.this,Choose.class));
                        finish();
                    }
                });

        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Help dialog asks the user to wait. It explains that a wait that keeps going
                // means the opponent did not continue, so Back can be used to look for another,
                // and it notes that a steady connection is needed.
                AlertDialog.Builder board = new AlertDialog.Builder(Online_Random_Word_Recieve.this);
                board.setCancelable(true)
                        .setTitle("توجه")
                        .setIcon(R.drawable.ic_launcher)
                        .setMessage("لطفا صبر کنید.\n\n"+"اگر پس از مدتی، همچنان پیغام در حال انتظار را مشاهده می کنید، این بدین معناست که حریف بازی را ادامه نداده و میتوانید با انتخاب دکمه بازگشت حریف دیگری را جست و جو کنید."+"\n\nهمچنین سرعت اینترنت باید خوب و بدون قطعی باشه.")
                        .setPositiveButton("متوجه شدم", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });

        buttonTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recreating this activity restarts the timers, the poll thread and the sound; the
                // flag lets the old thread's loop stop instead of running beside the new one.
                pressButton = "true";
                player.stop();
                startActivity(new Intent(Online_Random_Word_Recieve.this, Online_Random_Word_Recieve.class));
                finish();
            }
        });



        // First poll runs right away instead of waiting for the poll thread's first 4000 ms sleep.
        getPlayers();
    }


    /**
     * Asks the API for the player record under the stored "random_name" name, or the empty string
     * when it is unset, with a POST. The reply reaches refreshPlayerList through onPostExecute,
     * which fills the EditTexts through the adapter.
     */
    private void getPlayers() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String online_name = shared.getString("online_name","");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String random_name = shared.getString("random_name","");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", random_name);

        // A new AsyncTask is built on each call, since an AsyncTask can be executed only once, so
        // every poll is a separate request.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }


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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();
    }


    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Rebuilds playerList from the JSON array and installs a new adapter, which makes the ListView
     * call getView and so copy the matched player's fields into the EditTexts. If any object lacks
     * one of the keys read below, JSONException stops the rebuild before the adapter is set,
     * leaving the list partly filled.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        //clearing previous players
        listView.invalidateViews();
        // Clearing first keeps players from the previous reply from piling up across polls.
        playerList.clear();

        //traversing through all the items in the json array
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

        // A fresh adapter is made for each reply; because it wraps the same playerList, any
        // earlier adapter sees the same contents.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adapter whose getView also acts as the state update: rendering the row whose name equals
     * "random_name" writes that record into the activity's EditTexts.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {

        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            // Passes the shared list to ArrayAdapter as well, so getCount and the stored list
            // field agree.
            super(Online_Random_Word_Recieve.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View listViewItem = getLayoutInflater().inflate(R.layout.layout_player_list, null, true);

            TextView
                    textViewName = (TextView) listViewItem.findViewById(R.id.textViewName),
                    textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);
            Player player = playerList.get(position);

            // The name is read again for every row, so a change in preferences takes effect on the
            // next render.
            shared =getSharedPreferences("Prefs",MODE_PRIVATE);
            String random_name = shared.getString("random_name","");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Only the row for the stored opponent name updates state; the other rows only display
            // their name and online status.
            if (player.getName().equals(random_name)) {
                isUpdating = true;

                // The numeric id is stored as text in the EditText.
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                editTextReady.setText(player.getReady());
                editTextTurn.setText(player.getTurn());
                editTextWord.setText(player.getWord());
                editTextStop.setText(player.getStop());
                // Score fields are reset to "-" rather than copied from the server, so this screen
                // never carries scores into its fields.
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

            return listViewItem;
        }
    }

    /**
     * AsyncTask wrapper around RequestHandler: doInBackground sends the request off the UI thread,
     * and onPostExecute, back on the UI thread, parses the reply and refreshes the list.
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
                // The reply must be a JSON object with a boolean "error", and only when it is
                // false is the "players" array used. A parse error is just printed, leaving the
                // EditTexts unchanged, so the next poll tries again.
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

            // A POST sends the params map; a GET uses only the URL, which is why params may be
            // null for it.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);
            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);


            // An unknown request code sends nothing and hands null to onPostExecute.
            return null;
        }
    }

    /**
     * Back does not leave directly: it plays a short sound and opens the exit dialog, and polling
     * keeps running while the dialog is open.
     */
    @Override
    public void onBackPressed(){
        MediaPlayer exit_sound = MediaPlayer.create(getApplicationContext(),R.raw.newpop);
        exit_sound.start();
        openExitDialog();
    }

    /**
     * Builds a custom exit dialog with five text items in one font. The exit, rate and other-apps
     * items set pressButton, stop the sound and close the task with finishAffinity, while the
     * close icon and the cancel item only close the dialog.
     */
    public void openExitDialog(){
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1 = dialog.findViewById(R.id.textView1);
        TextView exitText = dialog.findViewById(R.id.textView2);
        TextView cancelText = dialog.findViewById(R.id.textView3);
        TextView rateText = dialog.findViewById(R.id.textView4);
        TextView other_apps = dialog.findViewById(R.id.textView5);

        // The font is loaded from assets each time the dialog opens and is applied to all five
        // text items.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");

        textView1.setTypeface(typeface);
        exitText.setTypeface(typeface);
        cancelText.setTypeface(typeface);
        rateText.setTypeface(typeface);
        other_apps.setTypeface(typeface);

        ImageView cancelImage = dialog.findViewById(R.id.imageView_close);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag first, so the poll loop stops before the activities are closed.
                pressButton = "true";
                player.stop();
                dialog.dismiss();
                AppCompatActivity activity  = Online_Random_Word_Recieve.this;
                // finishAffinity closes this activity and every activity below it in the same
                // task, not just this screen.
                activity.finishAffinity();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        rateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pressButton = "true";
                player.stop();
                dialog.dismiss();
                AppCompatActivity activity = Online_Random_Word_Recieve.this;
                activity.finishAffinity();
                // Opens the app's store page with an ACTION_VIEW intent after the task's
                // activities have been asked to finish.
                Intent intent =new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename") );
                startActivity(intent);
            }
        });

        other_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pressButton = "true";
                player.stop();
                dialog.dismiss();
                AppCompatActivity activity = Online_Random_Word_Recieve.this;
                activity.finishAffinity();
                // Other_Apps_English is started after the task's activities have been asked to
                // finish, so it is shown in place of this screen.
                startActivity(new Intent(Online_Random_Word_Recieve.this,Other_Apps_English.class));
            }
        });
    }
}
