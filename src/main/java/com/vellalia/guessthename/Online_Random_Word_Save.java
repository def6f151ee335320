/*
 * Runs the waiting step of a random online round: it takes the letter passed in the "type" extra,
 * finds the signed-in player on a web API, and sends that player's record back with the letter and
 * reset answer fields. onCreate starts a worker thread that wakes every five seconds and posts a
 * poll to the main thread through mHandler. Each poll calls getPlayers, whose
 * PerformNetworkRequest result flows through onPostExecute and refreshPlayerList into
 * PlayerAdapter. When getView draws the row whose name matches the stored "online_name", it copies
 * that player into the form fields. The next poll then sees a real name, calls updatePlayer and
 * moves on to Online_Random_Activity. The back button shows an exit dialog instead of closing the
 * screen.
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

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that waits for the current player's record to arrive, then pushes the chosen letter to
 * the server and hands off to the game screen; its hidden form fields serve as the shared state
 * between the network callbacks and the polling thread.
 */
public class Online_Random_Word_Save extends AppCompatActivity {

    /**
     * Exit dialog built in openExitDialog; a new one is created on each back press and replaces
     * the previous reference.
     */
    Dialog dialog;
    /**
     * Tag that makes doInBackground send a GET request; its value only has to differ from
     * CODE_POST_REQUEST.
     */
    private static final int CODE_GET_REQUEST = 1024;
    /**
     * Tag that makes doInBackground send a POST with the params map; getPlayers and updatePlayer
     * both use it.
     */
    private static final int CODE_POST_REQUEST = 1025;
    /**
     * Main-thread handler created in onCreate; the polling thread posts its work here because
     * views may only be touched on the main thread.
     */
    public Handler mHandler;
    /**
     * Set in onDestroy on the main thread and read by the polling thread, so volatile makes the
     * write visible there without locking.
     */
    private volatile boolean mDestroyed = false;

    Button buttonAddUpdate;
    /**
     * Form fields that hold one player's server record; getView fills them and updatePlayer reads
     * them back into the request parameters.
     */
    EditText editTextName, editTextPlayerID, editTextOnline, editTextInvite, editTextReady, editTextTurn,
            editTextWord, editTextStop, editTextEsm, editTextFamil, editTextGhaza, editTextHeyvan,
            editTextMive, editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;
    /**
     * textViewName2 holds the name that updatePlayer sends, and textViewChecking shows the send
     * status text.
     */
    TextView textViewCounter, textViewName2, textViewChecking;
    /**
     * Preferences handle that getPlayers and getView reassign before reading the stored player
     * name.
     */
    SharedPreferences shared;
    ProgressBar progressBar;

    /**
     * Shows every player returned by the API; drawing its rows is also what copies the matching
     * player into the form.
     */
    ListView listView;
    //we will use this list to display players in ListView
    List<Player> playerList;

    /**
     * Set to true in getView once the stored player's row has been drawn.
     */
    boolean isUpdating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every view id looked up below, or findViewById returns null and
        // later setText calls fail.
        setContentView(R.layout.new_online_word_save);

        // The word field is looked up first so the letter from the intent can be written into it
        // before the other views are bound.
        editTextWord = (EditText) findViewById(R.id.editTextWord);
        Bundle extras = getIntent().getExtras();
        // Without extras the word field keeps whatever text the layout gives it.
        if (extras != null) {
            String mytitle = extras.getString("type");
            // Copies the extra into the word field only when it equals one of the listed letters;
            // any other value leaves the field unchanged, and so does the later navigation check,
            // which matches against the same list.
            if (mytitle.equals("الف")){
                editTextWord.setText("الف");
            }else if (mytitle.equals("ب")) {
                editTextWord.setText("ب");
            }else if (mytitle.equals("پ")){
                editTextWord.setText("پ");
            }else if (mytitle.equals("ت")){
                editTextWord.setText("ت");
            }else if (mytitle.equals("ث")){
                editTextWord.setText("ث");
            }else if (mytitle.equals("ج")){
                editTextWord.setText("ج");
            }else if (mytitle.equals("چ")){
                editTextWord.setText("چ");
            }else if (mytitle.equals("ح")){
                editTextWord.setText("ح");
            }else if (mytitle.equals("خ")){
                editTextWord.setText("خ");
            }else if (mytitle.equals("د")){
                editTextWord.setText("د");
            }else if (mytitle.equals("ذ")){
                editTextWord.setText("ذ");
            }else if (mytitle.equals("ر")){
                editTextWord.setText("ر");
            }else if (mytitle.equals("ز")){
                editTextWord.setText("ز");
            }else if (mytitle.equals("ژ")){
                editTextWord.setText("ژ");
            }else if (mytitle.equals("س")){
                editTextWord.setText("س");
            }else if (mytitle.equals("ش")){
                editTextWord.setText("ش");
            }else if (mytitle.equals("ص")){
                editTextWord.setText("ص");
            }else if (mytitle.equals("ض")){
                editTextWord.setText("ض");
            }else if (mytitle.equals("ط")){
                editTextWord.setText("ط");
            }else if (mytitle.equals("ظ")){
                editTextWord.setText("ظ");
            }else if (mytitle.equals("ع")){
                editTextWord.setText("ع");
            }else if (mytitle.equals("غ")){
                editTextWord.setText("غ");
            }else if (mytitle.equals("ف")){
                editTextWord.setText("ف");
            }else if (mytitle.equals("ق")){
                editTextWord.setText("ق");
            }else if (mytitle.equals("ک")){
                editTextWord.setText("ک");
            }else if (mytitle.equals("گ")){
                editTextWord.setText("گ");
            }else if (mytitle.equals("ل")){
                editTextWord.setText("ل");
            }else if (mytitle.equals("م")){
                editTextWord.setText("م");
            }else if (mytitle.equals("ن")){
                editTextWord.setText("ن");
            }else if (mytitle.equals("و")){
                editTextWord.setText("و");
            }else if (mytitle.equals("ه")){
                editTextWord.setText("ه");
            }else if (mytitle.equals("ی")){
                editTextWord.setText("ی");
            }
        }

        // Binds the rest of the form; these fields are read both by the polling runnable and by
        // updatePlayer.
        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        editTextName = (EditText) findViewById(R.id.editTextName);
        textViewName2 = (TextView) findViewById(R.id.textViewName2);
        textViewCounter = (TextView) findViewById(R.id.textViewCounter);
        textViewChecking = (TextView) findViewById(R.id.textViewChecking);
        editTextOnline = (EditText) findViewById(R.id.editTextOnline);
        editTextInvite = (EditText) findViewById(R.id.editTextInvite);
        editTextReady = (EditText) findViewById(R.id.editTextReady);
        editTextTurn = (EditText) findViewById(R.id.editTextTurn);
        // Looks up the same view again, so the letter written above is kept.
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

        // The spinner stays visible while the player is being looked up and is hidden once the
        // update has been sent.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        listView = (ListView) findViewById(R.id.listViewPlayers);
        buttonAddUpdate = (Button) findViewById(R.id.buttonAddUpdate);

        // Shared list that refreshPlayerList refills and that each new PlayerAdapter wraps.
        playerList = new ArrayList<>();
        // Created on the main thread, so it posts to the main looper.
        mHandler = new Handler();

        // Polling thread: it keeps waking up as long as the name field still holds one of the
        // placeholder dashes, which are replaced only when getView finds the stored player.
        new Thread(new Runnable() {
            public void run() {
                // This check reads the view text from the worker thread, and the loop ends as soon
                // as the name is no longer "--" or "-".
                while (editTextName.getText().toString().equals("--") || editTextName.getText().toString().equals("-")){
                    try {
                        // Waits five seconds between polls; for example, with a slow server the
                        // first three polls might see only dashes and the fourth would send the
                        // update, about 20 seconds after start.
                        Thread.sleep(5000);
                        // Stops polling once onDestroy has run, so no work is posted to a
                        // destroyed activity.
                        if (mDestroyed) break;
                        // Everything below runs on the main thread, because it touches views and
                        // starts activities.
                        mHandler.post(new Runnable() {
                            public void run() {
                                // Starts another asynchronous lookup; its result can only affect a
                                // later poll, because this runnable checks the name right away.
                                getPlayers();
                                // A real name means getView has already copied the stored player's
                                // record into the form, so the record is complete enough to send.
                                if (!(editTextName.getText().toString().equals("--")) && !(editTextName.getText().toString().equals("-"))){
                                    // Sends the form with the chosen letter and the answer fields
                                    // reset to "-" by getView.
                                    updatePlayer();
                                    textViewChecking.setText("ارسال شد");
                                    progressBar.setVisibility(View.INVISIBLE);

                                    // Drops any polls still queued on the handler so the update
                                    // and the navigation below do not run a second time.
                                    mHandler.removeCallbacksAndMessages(null);

                                    // Forwards the same letter to the game screen in the "type"
                                    // extra; if the word field holds no listed letter, nothing is
                                    // started and only the toast below appears.
                                    if(editTextWord.getText().toString().equals("الف")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","الف");
                                        startActivity(i);
                                        // Closes this screen, so going back from the game screen
                                        // does not return to the waiting step.
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ب")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ب");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("پ")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","پ");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ت")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ت");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ث")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ث");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ج")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ج");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("چ")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","چ");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ح")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ح");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("خ")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","خ");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("د")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","د");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ذ")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ذ");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ر")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ر");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ز")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ز");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ژ")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ژ");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("س")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","س");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ش")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ش");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ص")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ص");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ض")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ض");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ط")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ط");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ظ")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ظ");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ع")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ع");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("غ")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","غ");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ف")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ف");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ق")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ق");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ک")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ک");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("گ")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","گ");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ل")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ل");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("م")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","م");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ن")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ن");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("و")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","و");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ه")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ه");
                                        startActivity(i);
                                        finish();
                                    }else if(editTextWord.getText().toString().equals("ی")){
                                        Intent i = new Intent(Online_Random_Word_Save.this, Online_Random_Activity.class);
                                        i.putExtra("type","ی");
                                        startActivity(i);
                                        finish();
                                    }

                                    //custom toast
                                    Toast toast = new Toast(getApplicationContext());
                                    // Custom toast built on the application context, so it can
                                    // still appear after finish() has been called above.
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    // Inflated without a parent because the toast owns the view
                                    // through setView.
                                    View view = getLayoutInflater().inflate(R.layout.new_toast_emoji, null);
                                    TextView text = view.findViewById(R.id.textView39);
                                    ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);

                                    text.setText("شروع شد");
                                    imageView.setImageResource(R.drawable.emoji_start_new);

                                    toast.setView(view);
                                    toast.show();
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();

        // First lookup right away, so the first poll five seconds later can already find a
        // filled-in name.
        getPlayers();
    }

    //this method will get data from the web api
    private void getPlayers(){
        // Reads the player name saved under "online_name"; if it is missing the empty string is
        // sent, and only a player whose name is empty can then match in getView.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String player_name = shared.getString("online_name", "");
        // The second read of "random_name" gets the same preferences file, and its value is not
        // added to the request.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String play_random_name = shared.getString("random_name", "");

        // The API call is a POST carrying only the player name; its JSON reply is handled in
        // onPostExecute.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", player_name);
        // Executed asynchronously; the result arrives on the main thread through onPostExecute and
        // refreshPlayerList.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();

    }

    /**
     * Builds the full player record from the form and POSTs it to the update call; it should run
     * only after getView has filled the form, which the polling runnable ensures by checking the
     * name first.
     */
    public void updatePlayer() {

        // The id is sent as it stands, without trimming, while every other field below is trimmed.
        String id = editTextPlayerID.getText().toString();
        // The name comes from textViewName2, which getView sets together with editTextName, so
        // both hold the same value.
        String name = textViewName2.getText().toString().trim();
        String Online = editTextOnline.getText().toString().trim();
        String Invite = editTextInvite.getText().toString().trim();
        String Ready = editTextReady.getText().toString().trim();
        String Turn = editTextTurn.getText().toString().trim();
        String Word = editTextWord.getText().toString().trim();
        String Stop = editTextStop.getText().toString().trim();
        String Esm = editTextEsm.getText().toString().trim();
        String Famil = editTextFamil.getText().toString().trim();
        String Mive = editTextMive.getText().toString().trim();
        String Ghaza = editTextGhaza.getText().toString().trim();
        String Heyvan = editTextHeyvan.getText().toString().trim();
        String Shahr = editTextShahr.getText().toString().trim();
        String Keshvar = editTextKeshvar.getText().toString().trim();
        String Sum = editTextSum.getText().toString().trim();
        String Sum_all = editTextSumAll.getText().toString().trim();

        // Keys must match what the update endpoint expects; each value is the text of the form
        // field with the same meaning.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);
        params.put("online", Online);
        params.put("invite", Invite);
        params.put("ready", Ready);
        params.put("turn", Turn);
        params.put("word", Word);
        params.put("stop", Stop);
        params.put("esm", Esm);
        params.put("famil", Famil);
        params.put("mive", Mive);
        params.put("ghaza", Ghaza);
        params.put("heyvan", Heyvan);
        params.put("shahr", Shahr);
        params.put("keshvar", Keshvar);
        params.put("sum", Sum);
        params.put("sum_all", Sum_all);

        // The reply also goes through onPostExecute; if it holds no "players" array, the
        // JSONException is caught there and the list stays as it was.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();

    }

    //this method reads the players list with a GET request
    private void readPlayers (){
        // GET variant of the lookup with no parameters; doInBackground passes only the URL on this
        // path.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    //this method will refresh the list
    private void refreshPlayerList(JSONArray players) throws JSONException {
        //clearing previous players
        listView.invalidateViews();
        // Empties the shared list before refilling it, so players from the previous reply do not
        // stay in it.
        playerList.clear();

        //traversing through all the items in the json array
        //the json we got from the response
        for (int i = 0; i < players.length(); i++) {
            //getting each player object
            JSONObject hero = players.getJSONObject(i);

            //adding the player to the list
            playerList.add(new Player(
                    hero.getInt("id"),
                    hero.getString("name"),
                    hero.getString("online"),
                    hero.getString("invite"),
                    hero.getString("ready"),
                    hero.getString("turn"),
                    hero.getString("word"),
                    hero.getString("stop"),
                    hero.getString("esm"),
                    hero.getString("famil"),
                    hero.getString("mive"),
                    hero.getString("ghaza"),
                    hero.getString("heyvan"),
                    hero.getString("shahr"),
                    hero.getString("keshvar"),
                    hero.getString("sum"),
                    hero.getString("sum_all")
            ));
        }

        //creating the adapter and setting it to the listview
        PlayerAdapter adapter = new PlayerAdapter((playerList));
        // A new adapter is made on each refresh, so getView runs again for every row and the
        // stored player's fields are copied into the form again.
        listView.setAdapter(adapter);
        // If any object lacks a key or has a non-numeric id, the getInt or getString call above
        // throws before this point, and the players parsed up to then stay in the list without a
        // new adapter being set.
        adapter.notifyDataSetChanged();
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
            // Keeps the values for doInBackground, which runs later on a worker thread.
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
            // Runs on the main thread, so refreshPlayerList can touch the list view directly.
            super.onPostExecute(s);
            try {
                // The reply must be a JSON object with a boolean "error" and, when that is false,
                // a "players" array.
                JSONObject object = new JSONObject(s);
                // A reply with "error" true is ignored, which leaves the current list and form
                // fields untouched.
                if (!object.getBoolean("error")) {

                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                // Parse failures are only logged, so a bad reply leaves the form fields unchanged
                // and the polling loop keeps going.
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            // Runs off the main thread; the string it returns is handed to onPostExecute.
            RequestHandler requestHandler = new RequestHandler();

            // The request code picks the method: POST sends the params map, GET sends only the
            // URL.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            // Any other request code sends nothing and gives onPostExecute a null reply.
            return null;
        }
    }

    //the ArrayAdapter class
    class PlayerAdapter extends ArrayAdapter<Player> {
        //our players list
        List<Player> playerList;

        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            // Uses the activity as context and the row layout; the list it is given is the
            // activity's shared playerList.
            super(Online_Random_Word_Save.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        //getView method
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on each call; convertView is not used.
            LayoutInflater inflater = getLayoutInflater();
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            //getting the textview for displaying name
            TextView textViewName = listViewItem.findViewById(R.id.textViewName);

            //getting the textview
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);

            //the player of the specified position
            final Player play = playerList.get(position);

            // Reads the stored player name on every row to decide whether that row is the current
            // player.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String player_name = shared.getString("online_name", "");

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String play_random_name = shared.getString("random_name", "");

            // Every row shows the player's name and online value, whether or not it is the stored
            // player.
            textViewName.setText(play.getName());
            textViewOnline.setText(play.getOnline());

            // Exact, case-sensitive match on the stored name; when several players share it, each
            // matching row overwrites the form, and the one drawn last wins.
            if (play.getName().equals(player_name)) {
                // Shows that the stored player has been found and the form now holds that record.
                isUpdating = true;
                //we will set the selected player to the UI elements
                editTextPlayerID.setText(String.valueOf(play.getId()));
                editTextName.setText(play.getName());
                textViewName2.setText(play.getName());
                editTextOnline.setText(play.getOnline());
                editTextInvite.setText(play.getInvite());
                editTextReady.setText(play.getReady());
                editTextTurn.setText(play.getTurn());

                // Puts the letter from the intent back into the word field, so the server's "word"
                // value is never the one sent.
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    String mytitle = extras.getString("type");

                    // Same letter check as in onCreate: only the listed letters are written, and
                    // any other value keeps the current text.
                    if (mytitle.equals("الف")){
                        editTextWord.setText("الف");
                    }else if (mytitle.equals("ب")){
                        editTextWord.setText("ب");
                    }else if (mytitle.equals("پ")){
                        editTextWord.setText("پ");
                    }else if (mytitle.equals("ت")){
                        editTextWord.setText("ت");
                    }else if (mytitle.equals("ث")){
                        editTextWord.setText("ث");
                    }else if (mytitle.equals("ج")){
                        editTextWord.setText("ج");
                    }else if (mytitle.equals("چ")){
                        editTextWord.setText("چ");
                    }else if (mytitle.equals("ح")){
                        editTextWord.setText("ح");
                    }else if (mytitle.equals("خ")){
                        editTextWord.setText("خ");
                    }else if (mytitle.equals("د")){
                        editTextWord.setText("د");
                    }else if (mytitle.equals("ذ")){
                        editTextWord.setText("ذ");
                    }else if (mytitle.equals("ر")){
                        editTextWord.setText("ر");
                    }else if (mytitle.equals("ز")){
                        editTextWord.setText("ز");
                    }else if (mytitle.equals("ژ")){
                        editTextWord.setText("ژ");
                    }else if (mytitle.equals("س")){
                        editTextWord.setText("س");
                    }else if (mytitle.equals("ش")){
                        editTextWord.setText("ش");
                    }else if (mytitle.equals("ص")){
                        editTextWord.setText("ص");
                    }else if (mytitle.equals("ض")){
                        editTextWord.setText("ض");
                    }else if (mytitle.equals("ط")){
                        editTextWord.setText("ط");
                    }else if (mytitle.equals("ظ")){
                        editTextWord.setText("ظ");
                    }else if (mytitle.equals("ع")){
                        editTextWord.setText("ع");
                    }else if (mytitle.equals("غ")){
                        editTextWord.setText("غ");
                    }else if (mytitle.equals("ف")){
                        editTextWord.setText("ف");
                    }else if (mytitle.equals("ق")){
                        editTextWord.setText("ق");
                    }else if (mytitle.equals("ک")){
                        editTextWord.setText("ک");
                    }else if (mytitle.equals("گ")){
                        editTextWord.setText("گ");
                    }else if (mytitle.equals("ل")){
                        editTextWord.setText("ل");
                    }else if (mytitle.equals("م")){
                        editTextWord.setText("م");
                    }else if (mytitle.equals("ن")){
                        editTextWord.setText("ن");
                    }else if (mytitle.equals("و")){
                        editTextWord.setText("و");
                    }else if (mytitle.equals("ه")){
                        editTextWord.setText("ه");
                    }else if (mytitle.equals("ی")){
                        editTextWord.setText("ی");
                    }
                }

                // The stop flag keeps the server value, while all answer and score fields are
                // reset to "-" so updatePlayer sends them cleared for the new round.
                editTextStop.setText(play.getStop());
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

            // Returns the new row whether or not it matched the stored player.
            return listViewItem;
        }
    }

    @Override
    protected void onDestroy() {
        // Tells the polling thread to stop before posting more work.
        mDestroyed = true;
        // Removes polls already queued, so none runs against this activity after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Plays a short sound; the back press then only opens the dialog, and because super is not
        // called the screen stays open.
        final MediaPlayer ring = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        ring.start();
        openExitDialog();
    }

    /**
     * Builds and shows the exit dialog; each option closes the dialog and then quits, stays, or
     * leaves for another screen.
     */
    public void openExitDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // A transparent window background lets the shapes in the dialog layout show without the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        final TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        final TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        final TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        final TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        final TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);

        // Loads the font from the assets once per dialog and applies it to all five text views.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(myCustomFont);
        textView2.setTypeface(myCustomFont);
        textView3.setTypeface(myCustomFont);
        textView4.setTypeface(myCustomFont);
        textView5.setTypeface(myCustomFont);

        // The close icon only dismisses the dialog and keeps this screen open.
        ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_close);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Closes the dialog and every activity below this one in the same task, which ends the
        // app's visible screens.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
            }
        });

        // Cancelling has the same visible effect as the close icon: the dialog goes away and the
        // round keeps waiting.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // Closes the app's activities and then opens the app's store page through an ACTION_VIEW
        // intent.
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                finishAffinity();

                // The activity still serves as the context for startActivity here, even though
                // finishAffinity has already been requested above.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });

        // Closes the app's activities and then starts the other-apps screen in their place.
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Online_Random_Word_Save.this, Other_Apps_English.class));
            }
        });
    }
}
