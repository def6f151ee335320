/*
 * Runs the host's waiting room for a four-player online round: it resets the host's row on the
 * game server, then polls the server for the room's row until four slots are filled, and then
 * hands off to the game screen. A background thread sleeps three seconds, posts a fetch to the
 * main thread, and two seconds later inspects the four slot labels. Fetch results go through
 * PerformNetworkRequest, are parsed into Player objects and handed to PlayerAdapter, whose getView
 * copies the matching row's fields into the slot labels. The string flag pressButton is shared by
 * the thread, the delayed checks and every exit path, and setting it to "true" stops the polling.
 * SharedPreferences "Prefs" supplies the room name and id and receives the players and the turn
 * before the game starts.
 */
package com.vellalia.guessthename;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class Online_4Players_Admin_Waiting extends AppCompatActivity {

    /**
     * Looping waiting sound; paused and resumed by the sound button, and stopped on every path
     * that leaves this screen.
     */
    MediaPlayer player;
    /**
     * Sound toggle state, holding "on" or "off"; each press of the sound button flips it and
     * pauses or restarts the player to match.
     */
    String mode = "on";
    CountDownTimer timer;
    /**
     * Handle to the "Prefs" store; it is reassigned on each read, so it always points to the same
     * named file.
     */
    SharedPreferences shared;
    //Android layout
    EditText editTextPlayerID;
    EditText editTextName;
    TextView textViewName2;
    TextView textViewCounter;
    TextView textViewChecking;
    TextView room_name;
    /**
     * The four slot labels are the readiness signal: a slot whose text is "-" counts as not yet
     * filled, and the polling ends once none of them shows "-".
     */
    TextView user1;
    TextView user2;
    TextView user3;
    TextView user4;
    EditText editTextOnline;
    EditText editTextInvite;
    EditText editTextReady;
    EditText editTextTurn;
    EditText editTextWord;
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
    ProgressBar progressBar;
    ListView listView;
    /**
     * Rebuilt from scratch on every server response by refreshPlayerList and shared with each new
     * PlayerAdapter.
     */
    List<Player> playerList;
    boolean isUpdating = false;
    //Buttons
    Button button33;
    Button buttonAddUpdate;
    Button buttonStart;
    Button buttonTry;
    Button buttonEmoji;
    Button buttonHelp;
    Button buttonBack;

    //Dialog
    Dialog dialog;

    //Handler
    public Handler mHandler;
    /**
     * Stop flag for the polling thread and guard against starting the game twice; it only ever
     * holds "false" or "true", and any exit path sets "true".
     */
    String pressButton = "false";

    //this is the JSON Data URL
    private static final String URL_PRODUCTS = "http://game-server.example/players/v1/Api.php?apicall=get_player";

    //request codes
    private static final int CODE_POST_REQUEST = 1025;
    /**
     * Selects which RequestHandler call doInBackground makes; POST sends the params map, GET sends
     * only the URL.
     */
    private static final int CODE_GET_REQUEST = 1024;

    //Override on create method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_4players_admin_waiting);

        //Reset player data on the server
        updatePlayer();



        //Getting FindViewById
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

        //Buttons
        buttonAddUpdate = findViewById(R.id.buttonAddUpdate);
        buttonStart = findViewById(R.id.buttonStart);
        buttonTry = findViewById(R.id.buttonTry);
        // The retry button stays hidden for the whole life of this screen, since nothing here
        // makes it visible again.
        buttonTry.setVisibility(View.INVISIBLE);
        buttonEmoji = findViewById(R.id.buttonEmoji);
        buttonHelp = findViewById(R.id.buttonHelp);
        buttonBack = findViewById(R.id.buttonBack);


        //initializing list
        playerList = new ArrayList<>();

        //Read online name
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        // Room name saved by an earlier screen; an absent key yields an empty string, which is
        // then sent to the server and compared against player names.
        final String online_name = shared.getString("online_name", "");


        // Shows the room name under a fixed label so the host can tell it to the other players.
        room_name.setText("اسم اتاق :\n"+online_name);


        //Sound play
        player = MediaPlayer.create(Online_4Players_Admin_Waiting.this, R.raw.newwaiting_effect);
        // Looping keeps the sound going for the whole wait; it only ends through pause or stop.
        player.setLooping(true);
        player.start();


        //Sound button
        final ImageButton imgButton = findViewById(R.id.imageButton);
        imgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // First press turns the sound off, since mode starts as "on"; the next press turns
                // it back on, and so on.
                if (mode == "on") {

                    mode = "off";
                    imgButton.setBackgroundResource(R.drawable.sound_off_new);
                    player.pause();
                } else if (mode == "off") {

                    mode = "on";
                    imgButton.setBackgroundResource(R.drawable.sound_on_new);
                    player.start();
                }
            }
        });




        //Typeface
        final Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");

        buttonEmoji.setTypeface(custom_font);
        buttonHelp.setTypeface(custom_font);
        buttonBack.setTypeface(custom_font);
        textViewChecking.setTypeface(custom_font);
        room_name.setTypeface(custom_font);
        user1.setTypeface(custom_font);
        user2.setTypeface(custom_font);
        user3.setTypeface(custom_font);
        user4.setTypeface(custom_font);


        // Created on the main thread in onCreate, so every runnable posted through it runs on the
        // UI thread, where views and AsyncTask.execute must be used.
        mHandler = new Handler();
        new Thread(new Runnable() {
            public void run() {
                // With pressButton only ever "false" or "true", this reduces to: keep polling
                // while the flag is not "true" and at least one slot still shows "-".
                while (((pressButton == "false" && user1.getText().toString().equals("-")) || user2.getText().toString().equals("-") || user3.getText().toString().equals("-") || user4.getText().toString().equals("-")) && pressButton != "true") {
                    try {
                        // Each round waits three seconds before asking the server again, so a full
                        // round (sleep, fetch, delayed check) takes about five seconds.
                        Thread.sleep(3000);
                        //Getting the list data
                        mHandler.post(new Runnable() {
                            public void run() {
                                // getPlayers only starts an asynchronous request, so the slot
                                // labels are not updated yet when it returns; hence the delayed
                                // check below.
                                getPlayers();

                                // Two seconds gives the request and list rendering time to fill
                                // the slots. This runnable uses a fresh Handler, so
                                // removeCallbacksAndMessages on mHandler does not cancel it.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {


                                            //Displays when it is getting the data from server
                                            if (!user1.getText().toString().equals("-")) {
                                                // The checks run from single slots to pairs to
                                                // triples, and each match overwrites the text, so
                                                // the last match wins. Example: slots 1, 2 and 4
                                                // filled matches the pairs 1-2, 1-4 and 2-4, but the
                                                // triple 1-2-4 check runs last and sets the message.
                                                textViewChecking.setText("کاربر 1 دریافت شد\nدر انتظار بقیه کاربران..");
                                            }
                                            if (!user2.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 2 دریافت شد\nدر انتظار بقیه کاربران..");
                                            }
                                            if (!user3.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 3 دریافت شد\nدر انتظار بقیه کاربران..");
                                            }
                                            if (!user4.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 4 دریافت شد\nدر انتظار بقیه کاربران..");
                                            }
                                            if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 1 و 2 دریافت شد\nدر انتظار بقیه کاربران..");
                                            }
                                            if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 1 و 3 دریافت شد\nدر انتظار بقیه کاربران..");
                                            }
                                            if (!user1.getText().toString().equals("-") && !user4.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 1 و 4 دریافت شد\nدر انتظار بقیه کاربران..");
                                            }
                                            if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 2 و 3 دریافت شد\nدر انتظار بقیه کاربران..");
                                            }
                                            if (!user2.getText().toString().equals("-") && !user4.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 2 و 4 دریافت شد\nدر انتظار بقیه کاربران..");
                                            }
                                            if (!user3.getText().toString().equals("-") && !user4.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 3 و 4 دریافت شد\nدر انتظار بقیه کاربران..");
                                            }
                                            if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user3.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 1 و 2 و 3 دریافت شد\nدر انتظار کاربر دیگر..");
                                            }
                                            if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user4.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 1 و 2 و 4 دریافت شد\nدر انتظار کاربر دیگر..");
                                            }
                                            if (!user1.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 1 و 3 و 4 دریافت شد\nدر انتظار کاربر دیگر..");
                                            }
                                            if (!user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-")) {
                                                textViewChecking.setText("کاربر 2 و 3 و 4 دریافت شد\nدر انتظار کاربر چهارم..");
                                            }
                                            // Delayed checks from earlier rounds can still run
                                            // after the game has started; this guard lets only the
                                            // first one that sees four filled slots launch the
                                            // game.
                                            if (pressButton == "false") {
                                                if (!user1.getText().toString().equals("-") && !user2.getText().toString().equals("-") && !user3.getText().toString().equals("-") && !user4.getText().toString().equals("-")) {
                                                    pressButton = "true";
                                                    // Drops fetches still queued on mHandler so no more
                                                    // requests start once the game is launching.
                                                    mHandler.removeCallbacksAndMessages(null);
                                                    textViewChecking.setText("کاربر 1 تا 4 دریافت شد");
                                                    progressBar.setVisibility(View.INVISIBLE);
                                                    textViewChecking.setText("آماده شروع بازی...");
                                                    progressBar.setVisibility(View.INVISIBLE);

                                                    //Starting game message
                                                    final Toast toast = new Toast(getApplicationContext());
                                                    toast.setDuration(Toast.LENGTH_LONG);
                                                    View layout = getLayoutInflater().inflate(R.layout.new_toast_emoji, null);
                                                    TextView textView = layout.findViewById(R.id.textView39);
                                                    textView.setText("برو بریم");
                                                    //Typeface
                                                    final Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                                                    textView.setTypeface(custom_font);
                                                    toast.setView(layout);
                                                    toast.show();


                                                    //Save players for the game screen
                                                    SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                                                    // The game screen reads these keys; the slot texts
                                                    // are saved as trimmed strings, along with the
                                                    // host's id and name taken from the matched server
                                                    // row.
                                                    editor.putString("user1", user1.getText().toString().trim());
                                                    editor.putString("user2", user2.getText().toString().trim());
                                                    editor.putString("user3", user3.getText().toString().trim());
                                                    editor.putString("user4", user4.getText().toString().trim());
                                                    editor.putString("admin_id", editTextPlayerID.getText().toString().trim());
                                                    editor.putString("admin_name", textViewName2.getText().toString().trim());
                                                    // The first round always begins with the user1 slot
                                                    // taking the turn.
                                                    editor.putString("turn", "user1");
                                                    editor.apply();
                                                    //Stop waiting sound
                                                    player.stop();

                                                    //start activity
                                                    Intent intent_game = new Intent(Online_4Players_Admin_Waiting.this, Online_4Players_MainActivity_User1_Admin.class);
                                                    startActivity(intent_game);
                                                    // Finishing removes this screen, so back from the
                                                    // game does not return to the waiting room;
                                                    // onDestroy then sets the stop flag again.
                                                    finish();


                                                }
                                            }


                                    }
                                }, 2000);

                            }
                        });
                    } catch (Exception e) {
                    }

                }
            }
        }).start();


        //Button emoji click
        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //Save user turn
                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                // Saves the turn as "you" before switching screens, so the next screen starts with
                // this user's turn.
                editor.putString("turn", "you");
                editor.apply();

                // Stops the polling thread at its next loop check so it no longer fetches once
                // this screen is left.
                pressButton = "true";
                //Stop waiting sound
                player.stop();

                //start activity
                Intent intent_game = new Intent(Online_4Players_Admin_Waiting.this, Resume_new.class);
                // Leaves the wait for the Resume_new screen and finishes this one.
                startActivity(intent_game);
                finish();
            }
        });

        //Button back click
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Going back ends the polling first, then returns to the screen for creating or
                // joining a room.
                pressButton = "true";
                //Stop waiting sound
                player.stop();

                //start activity
                Intent intent = new Intent(Online_4Players_Admin_Waiting.this, Online_4Players_Create_or_Join.class);
                startActivity(intent);
                finish();

            }
        });


        //Button help on click
        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new MediaPlayer is created for each click to play the pop sound once.
                final MediaPlayer click_sound = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
                click_sound.start();

                dialog = new Dialog(Online_4Players_Admin_Waiting.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                // A transparent window background lets the dialog layout's own shape show instead
                // of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.show();

                final TextView textView1 = dialog.findViewById(R.id.textView1);
                final TextView textView2 = dialog.findViewById(R.id.textView2);
                // Sets the help text explaining why the wait can last: the other players must be
                // online at the same time, must enter this room name, and need a stable
                // connection.
                textView1.setText("لطفا صبر کنید.\n" +"اگر پس از مدتی، همچنان پیغام در حال انتظار را مشاهده می کنید، این بدین معناست که بقیه دوستان هنوز داخل اتاق وارد نشدند.\n" +"شما و دوستانتان باید همزمان آنلاین بوده و دوستان شما باید با وارد کردن نام اتاق، وارد این بخش شوند.\n" +"همچنین سرعت اینترنت باید خوب و بدون قطعی باشد.\n"
                );

                //Typeface
                Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                textView1.setTypeface(custom_font);
                textView2.setTypeface(custom_font);

                // The second text view acts as the dialog's close control.
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });

            }
        });



    }



    //this method will get data from the web api
    private void getPlayers(){

        //Read online name
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        // Asks for the room's rows by posting the stored room name; the response is handled in
        // onPostExecute and refreshPlayerList.
        final String online_name = shared.getString("online_name", "");

        //Getting players data
        HashMap<String, String> params = new HashMap<>();
        params.put("name", online_name);
        // Appending an empty string leaves the URL unchanged; POST is chosen so the name goes in
        // the request body.
        PerformNetworkRequest request = new PerformNetworkRequest(URL_PRODUCTS + "", params, CODE_POST_REQUEST);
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
            // Stores the request settings for doInBackground; params may be null for GET requests.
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
            super.onPostExecute(s);

            try {
                // Each request made through this class, including the reset in updatePlayer, has
                // its reply parsed here as a JSON object.
                JSONObject object = new JSONObject(s);

                // Only replies whose "error" flag is false reach the list refresh; a missing
                // "error" or "players" key throws JSONException, which is caught and printed.
                if (!object.getBoolean("error")) {

                    // Passes the server's players array on; it is turned into the list the slot
                    // labels are read from.
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            // Runs off the main thread, so the blocking HTTP call does not freeze the UI.
            RequestHandler requestHandler = new RequestHandler();

            // POST sends the params map with the URL; used both for the reset and for the room
            // lookup.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            // GET sends only the URL, with no parameters.
            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            // A request code other than the two constants gives a null response.
            return null;
        }
    }

    //update player in server first
    private void updatePlayer(){

        //Read your id
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        // The host's id, saved earlier; it selects which server row the update overwrites.
        final String your_id = shared.getString("your_id", "");

        //Read online name
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        final String online_name = shared.getString("online_name", "");


        //Updating node data
            String id = your_id;
            String name = online_name;
            // Every game field is reset to "-", the same marker the slot labels treat as empty, so
            // stale values from a previous round do not fill the slots.
            String online = "-";
            String invite = "-";
            String ready = "-";
            String turn = "-";
            String word = "-";
            String stop = "-";
            String esm = "-";
            String famil = "-";
            String mive = "-";
            String ghaza = "-";
            String heyvan = "-";
            String shahr = "-";
            String keshvar = "-";
            String sum = "-";
            String sum_all = "-";

            HashMap<String, String> params = new HashMap<>();
            // The keys match the column names read back in refreshPlayerList.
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

            // Sent once from onCreate, before polling starts, so the first fetches see the reset
            // row.
            PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
            request.execute();


    }

    //read all players
    private void readPlayers() {
        // Fetches all players with a GET and no parameters; the reply goes through the same
        // onPostExecute path as the POST lookups.
        PerformNetworkRequest request = new PerformNetworkRequest(URL_PRODUCTS, null, CODE_GET_REQUEST);
        request.execute();
    }

    //refresh Player List method
    private void refreshPlayerList(JSONArray players) throws JSONException {

        //clearing previous players
        listView.invalidateViews();
        // The list is emptied before refilling, so each response replaces the previous one instead
        // of adding to it.
        playerList.clear();
        for (int i = 0; i < players.length(); i++) {

            // Every row must carry all seventeen keys; getInt or getString throws JSONException on
            // any missing one, which ends the refresh and is caught in onPostExecute.
            JSONObject obj = players.getJSONObject(i);

            //adding the player to player list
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

        //creating the adapter object and setting it to listview
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        // A new adapter is attached on every response instead of updating the old one, so the
        // ListView renders all rows again.
        listView.setAdapter(adapter);

        // Requests a redraw; the slot labels only change when getView runs for the matching row.
        adapter.notifyDataSetChanged();



    }

    //Custom Player Adapter class
    class PlayerAdapter extends ArrayAdapter<Player> {

        //players
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            // Passes the row layout and the shared list to ArrayAdapter, so getCount follows the
            // list's size.
            super(Online_4Players_Admin_Waiting.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = getLayoutInflater();
            // Inflates a new row view on every call instead of reusing convertView.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);

            // The position comes from the ListView and indexes the list this adapter was built
            // with.
            Player player = playerList.get(position);

            //Read online name
            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            // The room name is read again for each row so it can be matched against that row's
            // name.
            final String online_name = shared.getString("online_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

           //Showing only based on your name
            if (player.getName().equals(online_name)){
                // Only the row whose name equals the room name is used. Its id and name become the
                // host's details, and its name, online, invite and ready fields fill slots one to
                // four, in that order. Example: a row with name "R", online "A", invite "-" and
                // ready "-" fills slots 1 and 2 only.
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                user1.setText(player.getName());
                user2.setText(player.getOnline());
                user3.setText(player.getInvite());
                user4.setText(player.getReady());

            }



            // The row shows only name and online; the slot labels are updated as a side effect of
            // rendering it.
            return listViewItem;


        }
    }


    @Override
    protected void onDestroy() {
        // Makes the polling loop end at its next check, so it does not keep posting work after
        // this screen is destroyed.
        pressButton = "true";
        if (mHandler != null) {
            // Clears fetches queued on mHandler; the delayed checks posted on their own Handler
            // are not covered and stay guarded by pressButton.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Back does not leave directly; it plays a click and asks through the exit dialog.
        final MediaPlayer click_sound = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        click_sound.start();
        // The waiting loop and sound go on while the dialog is open; only the exit choices stop
        // them.
        openExitDialog();

    }



    public void openExitDialog(){

        // Replaces the dialog field, so the help dialog and this one share the same reference.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // Transparent background so the custom layout's shape is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        final TextView textView1 = dialog.findViewById(R.id.textView1);
        final TextView textView2 = dialog.findViewById(R.id.textView2);
        final TextView textView3 = dialog.findViewById(R.id.textView3);
        final TextView textView4 = dialog.findViewById(R.id.textView4);
        final TextView textView5 = dialog.findViewById(R.id.textView5);

        //Typeface
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(custom_font);
        textView2.setTypeface(custom_font);
        textView3.setTypeface(custom_font);
        textView4.setTypeface(custom_font);
        textView5.setTypeface(custom_font);


        // The close icon only dismisses; the waiting state is unchanged.
        final ImageView imageView_close = dialog.findViewById(R.id.imageView_close);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exiting stops the polling and the sound first, then closes every activity in
                // this task.
                pressButton = "true";
                //Stop waiting sound
                player.stop();

                dialog.dismiss();
                finishAffinity();
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel behaves like close: the wait goes on.
                dialog.cancel();
            }
        });


        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same shutdown as a plain exit, then opens the app's store listing in an external
                // viewer.
                pressButton = "true";
                //Stop waiting sound
                player.stop();

                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);

            }
        });


        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same shutdown as a plain exit, then opens the screen listing other apps.
                pressButton = "true";
                //Stop waiting sound
                player.stop();

                dialog.dismiss();
                finishAffinity();
                Intent intent_menu = new Intent(Online_4Players_Admin_Waiting.this, Other_Apps_English.class);
                startActivity(intent_menu);
            }
        });


    }




}
