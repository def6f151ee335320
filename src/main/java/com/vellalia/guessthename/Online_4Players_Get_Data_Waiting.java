/*
 * Waiting screen for a four-player online round. It plays a looping sound and polls a server every
 * seven seconds for the players whose names are stored as user1 to user4 in the "Prefs"
 * preferences. Each reply goes through PerformNetworkRequest into refreshPlayerList. A new
 * PlayerAdapter is built there, and its getView copies each matching player's fields into one of
 * four EditText groups. A background loop runs until user1's esm field no longer reads "--". It
 * then forwards the incoming extras and all 28 answer fields to Online_4Players_Scores. onDestroy
 * sets mDestroyed and clears mHandler so the loop stops posting work.
 */
package com.vellalia.guessthename;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that waits for all four players' answers and then moves on to the scores screen. The
 * EditText groups act as the shared state between the network replies and the polling loop.
 */
public class Online_4Players_Get_Data_Waiting extends Activity {

    /**
     * Sound button state, either "on" or "off". It starts as "on" because onCreate starts the
     * player right away.
     */
    String mode = "on";
    TextView textViewCounter, textViewChecking;

    String esm = "";
    String famil = "";
    String mive = "";
    String ghaza = "";
    String heyvan = "";
    String shahr = "";
    String keshvar = "";

    /**
     * Reassigned by each getPlayersUser method and by getView; each call reads the same "Prefs"
     * file.
     */
    SharedPreferences shared;
    /**
     * These two codes only pick the HTTP method in doInBackground. Any other value makes the
     * request return null.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;
    /**
     * Created on the main thread in onCreate, so the runnables the polling thread posts run on the
     * main thread. Both onDestroy and the success path empty its queue.
     */
    public Handler mHandler;
    /**
     * Volatile so the polling thread sees the flag set on the main thread by onDestroy without
     * waiting for a cache refresh.
     */
    private volatile boolean mDestroyed = false;
    public boolean continue_or_stop;
    Dialog dialog;
    /**
     * Looping waiting sound. It is paused and resumed by the sound button, and stopped when
     * leaving for the scores screen or through the exit dialog.
     */
    MediaPlayer player;
    MediaPlayer player2;
    /**
     * The unsuffixed group belongs to user1 and also receives id, name, online, invite, ready,
     * turn, word and stop. Only its esm field is checked by the polling loop.
     */
    EditText editTextPlayerID, editTextName, editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord, editTextStop, editTextEsm, editTextFamil, editTextMive, editTextGhaza, editTextHeyvan, editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;
    /**
     * Groups suffixed 2, 3 and 4 hold user2, user3 and user4's seven answers plus two sums. They
     * are written only from PlayerAdapter.getView.
     */
    EditText editTextEsm2, editTextFamil2, editTextMive2, editTextGhaza2, editTextHeyvan2, editTextShahr2, editTextKeshvar2, editTextSum2, editTextSumAll2;
    EditText editTextEsm3, editTextFamil3, editTextMive3, editTextGhaza3, editTextHeyvan3, editTextShahr3, editTextKeshvar3, editTextSum3, editTextSumAll3;
    EditText editTextEsm4, editTextFamil4, editTextMive4, editTextGhaza4, editTextHeyvan4, editTextShahr4, editTextKeshvar4, editTextSum4, editTextSumAll4;
    EditText et1, et2, et3, et4, et5, et6, et7;
    ListView listView;
    ProgressBar progressBar;
    /**
     * Cleared and refilled on every successful reply, so it only ever holds the players from the
     * latest response.
     */
    List<Player> playerList;
    Button buttonAddUpdate, buttonTry;
    boolean isUpdating = false;

    /**
     * Sets up the layout, sound and view references, then starts a one-off 7-second counter and
     * the polling thread. The extras read here are captured as finals so the posted runnable can
     * forward them later.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_online_get_data_waiting);

        // Looping starts before any view lookup, matching the initial "on" value of mode.
        player = MediaPlayer.create(this,R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();

        final ImageButton sound = (ImageButton) findViewById(R.id.imageButton);
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between pause and start and swaps the button image. Pausing keeps the
                // playback position, so resuming continues where it stopped.
                if (mode == "on"){
                    mode = "off";
                    sound.setBackgroundResource(R.drawable.sound_off_new);
                    player.pause();
                }else if (mode == "off"){
                    mode = "on";
                    sound.setBackgroundResource(R.drawable.sound_on_new);
                    player.start();
                }

            }
        });

        editTextPlayerID = findViewById(R.id.editTextPlayerID);
        editTextName = findViewById(R.id.editTextName);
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

        editTextEsm2 = findViewById(R.id.editTextEsm2);
        editTextFamil2 = findViewById(R.id.editTextFamil2);
        editTextMive2 = findViewById(R.id.editTextMive2);
        editTextGhaza2 = findViewById(R.id.editTextGhaza2);
        editTextHeyvan2 = findViewById(R.id.editTextHeyvan2);
        editTextShahr2 = findViewById(R.id.editTextShahr2);
        editTextKeshvar2 = findViewById(R.id.editTextKeshvar2);
        editTextSum2 = findViewById(R.id.editTextSum2);
        editTextSumAll2 = findViewById(R.id.editTextSumAll2);

        editTextEsm3 = findViewById(R.id.editTextEsm3);
        editTextFamil3 = findViewById(R.id.editTextFamil3);
        editTextMive3 = findViewById(R.id.editTextMive3);
        editTextGhaza3 = findViewById(R.id.editTextGhaza3);
        editTextHeyvan3 = findViewById(R.id.editTextHeyvan3);
        editTextShahr3 = findViewById(R.id.editTextShahr3);
        editTextKeshvar3 = findViewById(R.id.editTextKeshvar3);
        editTextSum3 = findViewById(R.id.editTextSum3);
        editTextSumAll3 = findViewById(R.id.editTextSumAll3);

        editTextEsm4 = findViewById(R.id.editTextEsm4);
        editTextFamil4 = findViewById(R.id.editTextFamil4);
        editTextMive4 = findViewById(R.id.editTextMive4);
        editTextGhaza4 = findViewById(R.id.editTextGhaza4);
        editTextHeyvan4 = findViewById(R.id.editTextHeyvan4);
        editTextShahr4 = findViewById(R.id.editTextShahr4);
        editTextKeshvar4 = findViewById(R.id.editTextKeshvar4);
        editTextSum4 = findViewById(R.id.editTextSum4);
        editTextSumAll4 = findViewById(R.id.editTextSumAll4);

        progressBar = findViewById(R.id.progressBar);
        listView = findViewById(R.id.listViewPlayers);
        buttonAddUpdate = findViewById(R.id.buttonAddUpdate);
        // Both buttons are found but hidden; nothing in this screen makes them visible again.
        buttonAddUpdate.setVisibility(View.INVISIBLE);
        buttonTry = findViewById(R.id.buttonTry);
        buttonTry.setVisibility(View.INVISIBLE);
        playerList = new ArrayList<>();
        textViewCounter = findViewById(R.id.textViewCounter);
        textViewChecking = findViewById(R.id.textViewChecking);

        // Counts up rather than down. onTick shows (7000 - remaining) / 1000, so with 4000 ms
        // remaining the text reads 3.
        new CountDownTimer(7000, 1000) {

            public void onTick(long millisUntilFinished) {

                textViewCounter.setText("" + (7000-millisUntilFinished) / 1000);

            }

            public void onFinish() {
                // An empty or "-" name leaves the status untouched. The second branch runs
                // whenever the first does not, because by then the name differs from both values.
                if ((editTextName.getText().toString().equals("")) || (editTextName.getText().toString().equals("-"))){

                }
                else if ((!editTextName.getText().toString().equals("")) || (!editTextName.getText().toString().equals("-"))){
                    textViewChecking.setText("دریافت شد");
                    progressBar.setVisibility(View.INVISIBLE);
                }

            }

        }.start();

        // Assumes the activity was started with an extras bundle; a missing key only yields null,
        // which is forwarded unchanged.
        Bundle bundle = getIntent().getExtras();
        final String my_1 = bundle.getString("text1");
        final String my_3 = bundle.getString("text3");
        final String my_5 = bundle.getString("text5");
        final String my_7 = bundle.getString("text7");
        final String my_9 = bundle.getString("text9");
        final String my_11= bundle.getString("text11");
        final String my_13 = bundle.getString("text13");
        final String my_sum_string= bundle.getString("sum_string");
        final String my_character_selected= bundle.getString("character_selected");

        // Must exist before the thread starts, since the first loop iteration posts to it.
        mHandler = new Handler();
        // poll the server until the first player's answers arrive
        Thread t = new Thread(new Runnable() {
            // Each iteration sleeps first, so the first poll happens about seven seconds in, after
            // the initial counter has finished. The condition is checked again after every sleep,
            // against text the posted runnables may have changed.
            public void run() {
                while (editTextEsm.getText().toString().equals("--")) {
                    try {
                        Thread.sleep(7000);
                        // Checked after the sleep so a destroyed activity gets no further posts.
                        // Without it the loop would keep queueing requests against a dead screen.
                        if (mDestroyed) break;
                        // Network requests and view updates must start on the main thread, so the
                        // whole poll is handed to mHandler.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Four independent requests are fired back to back. Each reply
                                // rebuilds the list from its own result, so the four EditText
                                // groups fill in whatever order the replies arrive and get bound.
                                getPlayersUser1();
                                getPlayersUser2();
                                getPlayersUser3();
                                getPlayersUser4();

                                // A second count-up, this time over five seconds. Its ticks switch
                                // the status text and hide the progress bar as soon as user1's esm
                                // field changes.
                                new CountDownTimer(5000, 1000) {

                                    public void onTick(long millisUntilFinished) {

                                        textViewCounter.setText("" + (5000-millisUntilFinished) / 1000);
                                        if (!editTextEsm.getText().toString().equals("--")){
                                            textViewChecking.setText("دریافت شد");
                                            progressBar.setVisibility(View.INVISIBLE);
                                        }

                                    }

                                    public void onFinish() {
                                        cancel();
                                    }

                                }.start();

                                editTextEsm = (EditText) findViewById(R.id.editTextEsm);
                                // Only user1's esm field is tested. The other groups are forwarded
                                // with whatever text they hold at this moment.
                                if (!editTextEsm.getText().toString().equals("--")) {
                                    // Drops any other pending posts so a second Intent is not
                                    // fired from a queued poll.
                                    mHandler.removeCallbacksAndMessages(null);

                                    // Keys text100 to text106 carry the incoming odd keys text1 to
                                    // text13. After that, text1 to text28 run in blocks of seven
                                    // per user in esm to keshvar order. For example, user3's mive
                                    // is 14 + 3, which gives text17.
                                    Intent intent = new Intent(Online_4Players_Get_Data_Waiting.this,
                                            Online_4Players_Scores.class);
                                    intent.putExtra("text100", my_1);
                                    intent.putExtra("text101", my_3);
                                    intent.putExtra("text102", my_5);
                                    intent.putExtra("text103", my_7);
                                    intent.putExtra("text104", my_9);
                                    intent.putExtra("text105", my_11);
                                    intent.putExtra("text106", my_13);
                                    intent.putExtra("text1", editTextEsm.getText().toString());
                                    intent.putExtra("text2", editTextFamil.getText().toString());
                                    intent.putExtra("text3", editTextMive.getText().toString());
                                    intent.putExtra("text4", editTextGhaza.getText().toString());
                                    intent.putExtra("text5", editTextHeyvan.getText().toString());
                                    intent.putExtra("text6", editTextShahr.getText().toString());
                                    intent.putExtra("text7", editTextKeshvar.getText().toString());
                                    intent.putExtra("text8", editTextEsm2.getText().toString());
                                    intent.putExtra("text9", editTextFamil2.getText().toString());
                                    intent.putExtra("text10", editTextMive2.getText().toString());
                                    intent.putExtra("text11", editTextGhaza2.getText().toString());
                                    intent.putExtra("text12", editTextHeyvan2.getText().toString());
                                    intent.putExtra("text13", editTextShahr2.getText().toString());
                                    intent.putExtra("text14", editTextKeshvar2.getText().toString());
                                    intent.putExtra("text15", editTextEsm3.getText().toString());
                                    intent.putExtra("text16", editTextFamil3.getText().toString());
                                    intent.putExtra("text17", editTextMive3.getText().toString());
                                    intent.putExtra("text18", editTextGhaza3.getText().toString());
                                    intent.putExtra("text19", editTextHeyvan3.getText().toString());
                                    intent.putExtra("text20", editTextShahr3.getText().toString());
                                    intent.putExtra("text21", editTextKeshvar3.getText().toString());
                                    intent.putExtra("text22", editTextEsm4.getText().toString());
                                    intent.putExtra("text23", editTextFamil4.getText().toString());
                                    intent.putExtra("text24", editTextMive4.getText().toString());
                                    intent.putExtra("text25", editTextGhaza4.getText().toString());
                                    intent.putExtra("text26", editTextHeyvan4.getText().toString());
                                    intent.putExtra("text27", editTextShahr4.getText().toString());
                                    intent.putExtra("text28", editTextKeshvar4.getText().toString());
                                    intent.putExtra("sum_string", my_sum_string);
                                    intent.putExtra("character_selected", my_character_selected);



                                    // The looping sound is stopped before the one-shot effect
                                    // plays, so the two do not overlap during the transition.
                                    player.stop();
                                    player2 = MediaPlayer.create(Online_4Players_Get_Data_Waiting.this,R.raw.newwhip);
                                    player2.start();
                                    startActivity(intent);

                                    // Removes this screen so going back from the scores does not
                                    // return to the waiting state.
                                    finish();


                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        });

        t.start();
    }

    /**
     * Reads the stored user1 name (empty if absent) and posts it as "name" to the get_player call.
     * The reply is handled by PerformNetworkRequest.onPostExecute.
     */
    private void getPlayersUser1() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String your_name = shared.getString("user1", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", your_name);
        PerformNetworkRequest request = new PerformNetworkRequest("http://gamesapp.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Same request as getPlayersUser1, keyed by the stored user2 name.
     */
    private void getPlayersUser2() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String your_name = shared.getString("user2", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", your_name);
        PerformNetworkRequest request = new PerformNetworkRequest("http://gamesapp.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Same request as getPlayersUser1, keyed by the stored user3 name.
     */
    private void getPlayersUser3() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String your_name = shared.getString("user3", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", your_name);
        PerformNetworkRequest request = new PerformNetworkRequest("http://gamesapp.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Same request as getPlayersUser1, keyed by the stored user4 name.
     */
    private void getPlayersUser4() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String your_name = shared.getString("user4", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", your_name);
        PerformNetworkRequest request = new PerformNetworkRequest("http://gamesapp.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://gamesapp.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Clears the list first. If any object lacks one of the 17 keys, getInt or getString throws
     * partway through, leaving a partial list and no new adapter. The exception reaches
     * onPostExecute's catch.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        playerList.clear();

        for (int i = 0; i < players.length(); i++) {
            JSONObject obj = players.getJSONObject(i);

            // Argument order must match the Player constructor. Id is read as an int; every other
            // field is read as a string.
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

        // A fresh adapter is set on each reply. The EditText groups are only written when the
        // ListView calls getView for the rows it shows.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);

        //the list will not refresh automatically
        //so we need to manually refresh it
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs one RequestHandler call off the main thread and feeds the response text back into
     * refreshPlayerList. The progress bar is shown before the call and hidden after it.
     */
    @SuppressLint("StaticFieldLeak")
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
            // Each of the four requests shows the bar. The first one to finish sets it to GONE
            // even while others are still running.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);

            try {
                // The reply must be a JSON object with a boolean "error" and a "players" array.
                // When error is true, the current list and fields are left as they were.
                JSONObject object = new JSONObject(s);

                if (!object.getBoolean("error")) {
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                // Parse failures are only printed. The polling loop simply tries again on its next
                // cycle.
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... voids) {

            // requestCode picks the call: POST sends params, GET sends only the URL.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    /**
     * Binds each row's name and online status. As a side effect, it writes the player's fields
     * into the EditText group for whichever stored user the name matches.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_4Players_Get_Data_Waiting.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @SuppressLint({"WrongConstant", "ServiceCast"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A new row is inflated on every call and convertView is not reused. The side effects
            // below therefore run for every row the ListView draws.
            @SuppressLint("InflateParams") View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);

            final Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            shared.getString("online_name", "");

            SharedPreferences sh = getSharedPreferences("Prefs", MODE_PRIVATE);
            sh.edit();
            // The four stored names are reread for every row, so changes to the preferences take
            // effect on the next bind.
            String user1 =  sh.getString("user1", "");
            String user2 =  sh.getString("user2", "");
            String user3 =  sh.getString("user3", "");
            String user4 =  sh.getString("user4", "");


            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());


            // The four checks are independent ifs, so a name equal to more than one stored user
            // fills each matching group.
            if (player.getName().equals(user1)){

                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                editTextReady.setText(player.getReady());
                editTextTurn.setText(player.getTurn());
                editTextWord.setText(player.getWord());
                editTextStop.setText(player.getStop());
                editTextEsm.setText(player.getEsm());
                editTextFamil.setText(player.getFamil());
                editTextMive.setText(player.getMive());
                editTextGhaza.setText(player.getGhaza());
                editTextHeyvan.setText(player.getHeyvan());
                editTextShahr.setText(player.getShahr());
                editTextKeshvar.setText(player.getKeshvar());
                // Both sums are reset to "0" on every bind, whatever the server returned for sum
                // and sum_all.
                editTextSum.setText("0");
                editTextSumAll.setText("0");

            }

            // Only the seven answers and the two sums are copied for user2. Id, name and the other
            // status fields exist only in user1's group.
            if (player.getName().equals(user2)){

                editTextEsm2.setText(player.getEsm());
                editTextFamil2.setText(player.getFamil());
                editTextMive2.setText(player.getMive());
                editTextGhaza2.setText(player.getGhaza());
                editTextHeyvan2.setText(player.getHeyvan());
                editTextShahr2.setText(player.getShahr());
                editTextKeshvar2.setText(player.getKeshvar());
                editTextSum2.setText("0");
                editTextSumAll2.setText("0");
            }

            if (player.getName().equals(user3)){

                editTextEsm3.setText(player.getEsm());
                editTextFamil3.setText(player.getFamil());
                editTextMive3.setText(player.getMive());
                editTextGhaza3.setText(player.getGhaza());
                editTextHeyvan3.setText(player.getHeyvan());
                editTextShahr3.setText(player.getShahr());
                editTextKeshvar3.setText(player.getKeshvar());
                editTextSum3.setText("0");
                editTextSumAll3.setText("0");
            }

            if (player.getName().equals(user4)){

                editTextEsm4.setText(player.getEsm());
                editTextFamil4.setText(player.getFamil());
                editTextMive4.setText(player.getMive());
                editTextGhaza4.setText(player.getGhaza());
                editTextHeyvan4.setText(player.getHeyvan());
                editTextShahr4.setText(player.getShahr());
                editTextKeshvar4.setText(player.getKeshvar());
                editTextSum4.setText("0");
                editTextSumAll4.setText("0");

            }

            return listViewItem;
        }
    }

    /**
     * Setting the flag before clearing the handler stops the polling thread from queueing new work
     * after the queue has been emptied.
     */
    @Override
    protected void onDestroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Replaces the default back action: plays a short pop on its own MediaPlayer and asks through
     * the exit dialog instead of leaving.
     */
    @Override
    public void onBackPressed() {
        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
        openExitDialog();

    }

    /**
     * Builds a new dialog on each call. textView2, textView4 and textView5 stop the sound and
     * close the whole task, textView3 and the close icon only dismiss, and textView1 is only
     * styled.
     */
    public void openExitDialog(){
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1 = dialog.findViewById(R.id.textView1);
        TextView textView2 = dialog.findViewById(R.id.textView2);
        TextView textView3 = dialog.findViewById(R.id.textView3);
        TextView textView4 = dialog.findViewById(R.id.textView4);
        TextView textView5 = dialog.findViewById(R.id.textView5);

        // Loads the font from assets on every call and applies it to all five text views.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView4.setTypeface(typeface);
        textView5.setTypeface(typeface);

        ImageView imageView_close = dialog.findViewById(R.id.imageView_close);

        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();

                dialog.dismiss();
                // finishAffinity closes this activity and those below it in the same task, ending
                // the game flow.
                finishAffinity();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();

            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                dialog.dismiss();
                finishAffinity();
                // Opens the app's store page through ACTION_VIEW, leaving it to whatever app
                // handles that link.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                dialog.dismiss();
                finishAffinity();
                // Opens the Other_Apps_English screen after the game flow has been closed.
                Intent intent = new Intent(Online_4Players_Get_Data_Waiting.this, Other_Apps_English.class);
                startActivity(intent);

            }
        });
    }

}
