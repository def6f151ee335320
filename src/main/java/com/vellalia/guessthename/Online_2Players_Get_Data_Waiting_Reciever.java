/*
 * Waiting screen on the receiving side of a two-player round. It plays a looping waiting sound the
 * user can toggle and shows an elapsed-seconds counter. It polls a players API until the friend's
 * answers arrive, then passes both players' answers to the scores screen. A background thread
 * sleeps 7 s, then posts to mHandler. That post calls getPlayers, which sends a
 * PerformNetworkRequest. onPostExecute feeds refreshPlayerList, whose adapter's getView copies the
 * friend's row into hidden EditTexts. The loop watches editTextEsm until its text is no longer
 * "--". onDestroy sets pollingStopped to end both the thread and any runnables already queued.
 */
package com.vellalia.guessthename;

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

public class Online_2Players_Get_Data_Waiting_Reciever extends Activity {

    /**
     * The two request codes decide in doInBackground whether a POST with params or a plain GET is
     * sent.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;
    ProgressBar progressBar;
    public boolean continue_or_stop;
    EditText editTextPlayerID, editTextName, editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord, editTextStop, editTextEsm, editTextFamil, editTextMive, editTextGhaza, editTextHeyvan, editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;

    SharedPreferences shared;
    MediaPlayer player;
    MediaPlayer player2;
    ListView listView;
    Button buttonAddUpdate, buttonTry;
    boolean isUpdating = false;
    List<Player> playerList;

    EditText et1, et2, et3, et4, et5, et6, et7;

    /**
     * Sound toggle state, either "on" or "off", switched by the sound button.
     */
    String mode = "on";

    Dialog dialog;

    TextView textViewCounter;
    TextView textViewChecking;

    public Handler mHandler;

    /**
     * Volatile because the polling thread reads it while onDestroy writes it on the main thread.
     */
    private volatile boolean pollingStopped = false;

    String esm = "";
    String famil = "";
    String mive = "";
    String ghaza = "";
    String heyvan = "";
    String shahr = "";
    String keshvar = "";


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_online_get_data_waiting);

        player = MediaPlayer.create(this, R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();

        final ImageButton soundButton = (ImageButton) findViewById(R.id.imageButton);

        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == "on") {
                    mode = "off";
                    soundButton.setBackgroundResource(R.drawable.sound_off_new);

                    // pause keeps the playback position, so the later start resumes the loop where
                    // it stopped.
                    player.pause();
                } else if (mode == "off") {
                    mode = "on";
                    soundButton.setBackgroundResource(R.drawable.sound_on_new);
                    player.start();
                }

            }//close on click
        });//close listener----------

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
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        listView = (ListView) findViewById(R.id.listViewPlayers);
        buttonAddUpdate = (Button) findViewById(R.id.buttonAddUpdate);
        buttonAddUpdate.setVisibility(View.INVISIBLE);
        buttonTry = findViewById(R.id.buttonTry);
        buttonTry.setVisibility(View.INVISIBLE);
        textViewCounter = findViewById(R.id.textViewCounter);
        textViewChecking = findViewById(R.id.textViewChecking);


        playerList = new ArrayList<>();

        // Counts for 7 s in 1 s ticks before the first poll result can arrive.
        CountDownTimer countDownTimer = new CountDownTimer(7000, 1000) {
            @Override
            public void onTick(long millis) {
                // millis is time remaining, so the text is elapsed seconds: the first tick with
                // about 7000 left shows 0, and 6000 left shows 1.
                textViewCounter.setText((7000-millis)/1000 + "");

            }

            @Override
            public void onFinish() {

                // Marks the data as received only if the friend's name field holds something other
                // than empty or "-".
                if(!editTextName.getText().toString().equals("") && !editTextName.getText().toString().equals("-")){

                    textViewChecking.setText("دریافت شد");
                    progressBar.setVisibility(View.INVISIBLE);

                }


            }
        };

        countDownTimer.start();



        // The launching intent must carry extras; this player's own answers come in under the odd
        // keys text1 to text13.
        Bundle bundle = getIntent().getExtras();
        final String esm = bundle.getString("text1");
        final String famil = bundle.getString("text3");
        final String mive = bundle.getString("text5");
        final String ghaza = bundle.getString("text7");
        final String heyvan = bundle.getString("text9");
        final String shahr = bundle.getString("text11");
        final String keshvar = bundle.getString("text13");
        final String sum_string = bundle.getString("sum_string");
        final String character_selected = bundle.getString("character_selected");


        mHandler = new Handler();

        // poll the friend's answers every 7 seconds until they arrive
        new Thread(new Runnable() {
            // The sleep happens off the UI thread, but each poll is posted to mHandler so view
            // reads, the network call and navigation all run on the main thread.
            public void run() {
                while (!pollingStopped && editTextEsm.getText().toString().equals("--")) {
                    try {

                        // The first request goes out only after 7 s, when the initial counter has
                        // finished.
                        Thread.sleep(7000);

                        mHandler.post(new Runnable() {
                            public void run() {

                                // onDestroy may have run between the post and this point;
                                // returning here avoids a request or a second scores screen on a
                                // finished activity.
                                if (pollingStopped) {
                                    return;
                                }
                                getPlayers();
                                // Restarts the counter for 5 s and rechecks the field on each
                                // tick, so "received" appears as soon as a response fills
                                // editTextEsm.
                                CountDownTimer countDownTimer1 = new CountDownTimer(5000, 1000) {
                                    @Override
                                    public void onTick(long millis) {
                                        textViewCounter.setText((5000 - millis) / 1000 + "");


                                        if(!editTextEsm.getText().toString().equals("--")){

                                            textViewChecking.setText("دریافت شد");
                                            progressBar.setVisibility(View.INVISIBLE);

                                        }


                                    }

                                    @Override
                                    public void onFinish() {
                                        cancel();


                                    }
                                };
                                countDownTimer1.start();

                                editTextEsm = findViewById(R.id.editTextEsm);

                                // getPlayers is asynchronous, so this check sees values written by
                                // an earlier poll's response, not by the request just sent.
                                if (!editTextEsm.getText().toString().equals("--")) {

                                    // Clears poll runnables already queued; later posts are
                                    // stopped by pollingStopped once finish leads to onDestroy.
                                    mHandler.removeCallbacksAndMessages(null);


                                    Intent intent = new Intent(Online_2Players_Get_Data_Waiting_Reciever.this, Online_2Players_Scores_Reciever.class);

                                    // Odd keys carry this player's answers from the extras and
                                    // even keys the friend's answers from the fields, paired by
                                    // category: text1 with text2, text3 with text4, and so on.
                                    intent.putExtra("text1", esm);
                                    intent.putExtra("text3", famil);
                                    intent.putExtra("text5", mive);
                                    intent.putExtra("text7", ghaza);
                                    intent.putExtra("text9", heyvan);
                                    intent.putExtra("text11", shahr);
                                    intent.putExtra("text13", keshvar);
                                    intent.putExtra("text2", editTextEsm.getText().toString());
                                    intent.putExtra("text4", editTextFamil.getText().toString());
                                    intent.putExtra("text6", editTextMive.getText().toString());
                                    intent.putExtra("text8", editTextGhaza.getText().toString());
                                    intent.putExtra("text10", editTextHeyvan.getText().toString());
                                    intent.putExtra("text12", editTextShahr.getText().toString());
                                    intent.putExtra("text14", editTextKeshvar.getText().toString());

                                    intent.putExtra("sum_string",sum_string);
                                    intent.putExtra("character_selected",character_selected);


                                    // Stops the waiting loop before leaving; player2 plays the
                                    // transition sound and is not stopped here.
                                    player.stop();
                                    player2 = MediaPlayer.create(Online_2Players_Get_Data_Waiting_Reciever.this, R.raw.newwhip);
                                    player2.start();
                                    startActivity(intent);

                                    finish();

                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();

    }


    /**
     * Sends the friend name saved under "friend_name" in the "Prefs" preferences as the "name"
     * POST parameter; the reply is handled in onPostExecute.
     */
    private void getPlayers() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String myName = shared.getString("online_name", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String friendName = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", friendName);

        //calling the api
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }


    private void readPlayers() {
        // Uses the same endpoint as getPlayers but as a GET with no parameters.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);

        request.execute();

    }


    /**
     * Runs one request off the UI thread and shows the progress bar while it is in flight. The
     * reply must be a JSON object with a boolean "error" and a "players" array.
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
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            try {
                JSONObject object = new JSONObject(s);
                // When "error" is true, or parsing throws, the list is not refreshed and the
                // hidden fields keep their old values, so polling goes on.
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
            // The POST code sends params and the GET code sends none; any other code returns null.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST) {
                return requestHandler.sendGetRequest(url);
            } else
                return null;
        }
    }


    /**
     * Clears the shared playerList and rebuilds it from each JSON object in order. A missing key
     * throws JSONException partway through, and onPostExecute catches it.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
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

        // Setting a new adapter makes the ListView lay out its rows, and getView is where the
        // friend's values reach the EditTexts.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        // The polling loop exits after its current sleep, and runnables already posted return
        // early.
        pollingStopped = true;
        if (mHandler != null) {
            // Removes the poll runnables still queued on the handler.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Polling keeps running while the exit dialog is open.
        MediaPlayer player_pop = MediaPlayer.create(getApplicationContext(),R.raw.newpop);
        player_pop.start();

        openExitDialog();
    }


    //my PlayerAdapter
    class PlayerAdapter extends ArrayAdapter<Player> {

        /**
         * This is the activity's playerList object, so the clear in refreshPlayerList also empties
         * this reference.
         */
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_2Players_Get_Data_Waiting_Reciever.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        /**
         * Inflates a new row on every call and shows the name and online status. If the row's name
         * equals the stored friend name, it also copies that player's fields into the activity's
         * hidden EditTexts. That copy happens only when the ListView asks for that row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            final TextView textViewChecking = (TextView) findViewById(R.id.textViewChecking);
            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);
            final TextView textViewUpdate = listViewItem.findViewById(R.id.textViewUpdate);
            TextView textViewDelete = listViewItem.findViewById(R.id.textViewDelete);


            final Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String myName = shared.getString("online_name", "");

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String friendName = shared.getString("friend_name", "");


            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Matching is by exact name; if several rows share the friend's name, the last one
            // laid out sets the fields.
            if (player.getName().equals(friendName)) {

                isUpdating = true;


                //Set Text Values in input fields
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


                // Both sum fields are reset to "0" here rather than taken from the server values.
                editTextSum.setText("0");
                editTextSumAll.setText("0");



            }


            return listViewItem;
        }
    }


    /**
     * Same exit dialog as the other screens, except that exit, rate and other-apps first stop the
     * looping waiting sound.
     */
    public void openExitDialog() {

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
        ImageView imageView_close = dialog.findViewById(R.id.imageView_close);

        Typeface typeface_lalezar = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");

        textView1.setTypeface(typeface_lalezar);
        textView2.setTypeface(typeface_lalezar);
        textView3.setTypeface(typeface_lalezar);
        textView4.setTypeface(typeface_lalezar);
        textView5.setTypeface(typeface_lalezar);

        //close----------
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        //exit------------
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refers to the field player, the looping waiting sound; finishAffinity then
                // triggers onDestroy, which stops polling.
                player.stop();
                dialog.dismiss();
                finishAffinity();

            }
        });

        //no--------------
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        //rate ---------------
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the waiting loop before the store page is opened with a view intent.
                player.stop();
                dialog.dismiss();
                finishAffinity();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);

            }
        });


        //other apps----------------
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the waiting loop before opening the other-apps screen.
                player.stop();
                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Online_2Players_Get_Data_Waiting_Reciever.this, Other_Apps_English.class));
            }
        });

    }


}
