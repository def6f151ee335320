/*
 * Waits for the four players of an online round to report their category answers, then passes all
 * of them to the scoring screen. onCreate binds one row of EditTexts per player. After 5 seconds
 * it sends one get_player POST for each stored user name (user1 to user4) through
 * PerformNetworkRequest. Each response is parsed by refreshPlayerList and given to a fresh
 * PlayerAdapter, whose getView copies the matching player's columns into that user's row of
 * fields. Five seconds after the fetches, a single check starts Online_4Players_Scores if the
 * first user's esm field no longer reads "--". Leaving by a button, the exit dialog or
 * onUserLeaveHint first calls updatePlayer_Exit, which writes an exit_ invite and resets this
 * player's server row to "-".
 */
package com.vellalia.guessthename;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Online_4Players_Stop_Send_AllUsers extends AppCompatActivity {
    TextView textViewName2, textViewChecking;
    /**
     * Row 1 has no suffix and belongs to user1. Unlike the other rows, it also holds the status
     * columns, online through stop, which getView copies only for that player.
     */
    EditText editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord, editTextStop, editTextEsm, editTextFamil;
    EditText editTextMive, editTextGhaza, editTextHeyvan, editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;
    /**
     * Rows 2 to 4 repeat row 1's seven category fields plus two score fields. The suffix is the
     * number of the stored user name (user2, user3, user4) that getView matches a server row
     * against.
     */
    EditText editTextEsm2, editTextFamil2, editTextMive2, editTextGhaza2, editTextHeyvan2, editTextShahr2, editTextKeshvar2, editTextSum2, editTextSumAll2;
    EditText editTextEsm3, editTextFamil3, editTextMive3, editTextGhaza3, editTextHeyvan3, editTextShahr3, editTextKeshvar3, editTextSum3, editTextSumAll3;
    EditText editTextEsm4, editTextFamil4, editTextMive4, editTextGhaza4, editTextHeyvan4, editTextShahr4, editTextKeshvar4, editTextSum4, editTextSumAll4;
    EditText editTextPlayerID, editTextName;
    ProgressBar progressBar;
    /**
     * player carries the waiting sound started in onCreate and is stopped on every exit and on the
     * hand-off. player2 carries the sound played at the hand-off.
     */
    MediaPlayer player, player2;
    Button buttonEmoji, buttonHelp, buttonBack, buttonAddUpdate;
    /**
     * Reassigned to the same Prefs file by most methods before each read. Every key this screen
     * reads comes from that one file.
     */
    SharedPreferences shared;
    ListView listView;
    /**
     * Shared with every PlayerAdapter that refreshPlayerList creates, so clearing it there also
     * empties the list the current adapter is showing.
     */
    List<Player> playerList;

    /**
     * Holds the exit dialog so its click listeners can dismiss or cancel it.
     */
    Dialog dialog;
    public Handler mHandler;
    boolean isUpdating = false;
    /**
     * The two codes only need to differ. doInBackground compares against them to choose
     * sendPostRequest or sendGetRequest.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;
    /**
     * Carries the 5-second fetch runnable and the hand-off runnable nested in it. onDestroy, the
     * exit dialog and onUserLeaveHint clear it, so neither step runs after the user has left.
     */
    public Handler handler;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_4players_stop_all_users);

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String adminID = shared.getString("room_name", "");

        // The waiting sound starts at once. Each exit path and the hand-off call player.stop() on
        // this instance.
        player = MediaPlayer.create(this, R.raw.newdirin);
        player.start();

        // The shake animation repeats without end while the screen waits for the other players.
        Animation animation= AnimationUtils.loadAnimation(this, R.anim.animation_shake);
        animation.setRepeatCount(Animation.INFINITE);
        ImageView imageView = (ImageView) findViewById(R.id.imageView1);
        imageView.setAnimation(animation);

        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        editTextName = (EditText) findViewById(R.id.editTextName);
        textViewName2 = (TextView) findViewById(R.id.textViewName2);
        textViewChecking = (TextView) findViewById(R.id.textViewChecking);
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
        // Hidden for the whole life of this screen; no code here makes it visible again.
        buttonAddUpdate.setVisibility(View.INVISIBLE);

        // Created before any request is sent, because refreshPlayerList clears and refills this
        // list from the network callbacks.
        playerList = new ArrayList<>();

        editTextEsm2 = (EditText) findViewById(R.id.editTextEsm2);
        editTextFamil2 = (EditText) findViewById(R.id.editTextFamil2);
        editTextMive2 = (EditText) findViewById(R.id.editTextMive2);
        editTextGhaza2 = (EditText) findViewById(R.id.editTextGhaza2);
        editTextHeyvan2 = (EditText) findViewById(R.id.editTextHeyvan2);
        editTextShahr2 = (EditText) findViewById(R.id.editTextShahr2);
        editTextKeshvar2 = (EditText) findViewById(R.id.editTextKeshvar2);
        editTextSum2 = (EditText) findViewById(R.id.editTextSum2);
        editTextSumAll2 = (EditText) findViewById(R.id.editTextSumAll2);

        editTextEsm3 = (EditText) findViewById(R.id.editTextEsm3);
        editTextFamil3 = (EditText) findViewById(R.id.editTextFamil3);
        editTextMive3 = (EditText) findViewById(R.id.editTextMive3);
        editTextGhaza3 = (EditText) findViewById(R.id.editTextGhaza3);
        editTextHeyvan3 = (EditText) findViewById(R.id.editTextHeyvan3);
        editTextShahr3 = (EditText) findViewById(R.id.editTextShahr3);
        editTextKeshvar3 = (EditText) findViewById(R.id.editTextKeshvar3);
        editTextSum3 = (EditText) findViewById(R.id.editTextSum3);
        editTextSumAll3 = (EditText) findViewById(R.id.editTextSumAll3);

        editTextEsm4 = (EditText) findViewById(R.id.editTextEsm4);
        editTextFamil4 = (EditText) findViewById(R.id.editTextFamil4);
        editTextMive4 = (EditText) findViewById(R.id.editTextMive4);
        editTextGhaza4 = (EditText) findViewById(R.id.editTextGhaza4);
        editTextHeyvan4 = (EditText) findViewById(R.id.editTextHeyvan4);
        editTextShahr4 = (EditText) findViewById(R.id.editTextShahr4);
        editTextKeshvar4 = (EditText) findViewById(R.id.editTextKeshvar4);
        editTextSum4 = (EditText) findViewById(R.id.editTextSum4);
        editTextSumAll4 = (EditText) findViewById(R.id.editTextSumAll4);

        buttonEmoji = (Button) findViewById(R.id.buttonEmoji);
        buttonHelp = (Button) findViewById(R.id.buttonHelp);
        buttonBack = (Button) findViewById(R.id.buttonBack);
        // The emoji, help and back buttons stay hidden until the 20-second timer below shows them.
        // Until then the only ways out are the system back key, which opens the exit dialog, and
        // leaving the app.
        buttonEmoji.setVisibility(View.INVISIBLE);
        buttonHelp.setVisibility(View.INVISIBLE);
        buttonBack.setVisibility(View.INVISIBLE);

        // Stores turn=you in Prefs, sends the exit update and stops the sound, then opens
        // Resume_new. finish() keeps this screen out of the back stack.
        buttonEmoji.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("turn", "you");
                editor.apply();
                updatePlayer_Exit();
                player.stop();
                Intent I = new Intent(Online_4Players_Stop_Send_AllUsers.this, Resume_new.class);
                startActivity(I);
                finish();
            }
        });
        // Asks for confirmation first. Only the positive button sends the exit update, stops the
        // sound and returns to Choose; the negative button just cancels the alert.
        buttonBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alert = new AlertDialog.Builder(Online_4Players_Stop_Send_AllUsers.this);
                alert.setTitle("بازگشت");
                alert.setIcon(R.drawable.ic_launcher);
                alert.setMessage("میخوای از این صفحه خارج شی و به منوی بازی برگردی؟!");
                alert.setPositiveButton("آره", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        updatePlayer_Exit();
                        player.stop();
                        Intent A = new Intent(Online_4Players_Stop_Send_AllUsers.this, Choose.class);
                        startActivity(A);
                        finish();
                    }
                });
                alert.setNegativeButton("نه", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
            }
        });
        // Shows a cancellable notice with a single dismiss button. It changes no state and sends
        // no request.
        buttonHelp.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AlertDialog alert = new AlertDialog.Builder(Online_4Players_Stop_Send_AllUsers.this)
                        .setCancelable(true)
                        .setTitle("توجه")
                        .setIcon(R.drawable.ic_launcher)
                        .setMessage("ارتباط با حریف برقرار نشد..!!.\n\n" +
                                "ممکن است سرعت اینترنت دچار اختلال شده یا حریف، بازی رو ترک کرده باشه." +
                                "\n\nاز گزینه های پایین صفحه یکی رو انتخاب کن.")
                        .setPositiveButton("متوجه شدم", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        })
                        .create();
                alert.show();
            }
        });
        // Uses its own new Handler rather than the handler field. Clearing handler on exit or in
        // onDestroy therefore does not cancel this 20-second reveal.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                buttonEmoji.setVisibility(View.VISIBLE);
                buttonHelp.setVisibility(View.VISIBLE);
                buttonBack.setVisibility(View.VISIBLE);
            }
        }, 20000);

        // Requires the launching intent to carry extras, because getExtras() is read without a
        // null check. The seven own answers arrive on the odd keys text1 to text13, so category c
        // (1 for esm through 7 for keshvar) comes as text(2c-1). For example, heyvan, the fifth
        // category, arrives as text9.
        Bundle extras = getIntent().getExtras();
        final String esm = extras.getString("text1");
        final String famil = extras.getString("text3");
        final String mive = extras.getString("text5");
        final String ghaza = extras.getString("text7");
        final String heyvan = extras.getString("text9");
        final String shahr = extras.getString("text11");
        final String keshvar = extras.getString("text13");
        // Neither this value nor character_selected is used here; both are passed unchanged to the
        // scores screen.
        String sum_string = extras.getString("sum_string");
        String character_selected = extras.getString("character_selected");


        handler = new Handler();
        // Timeline from onCreate: the four fetches are sent at 5 s, the hand-off check runs once
        // at 10 s, and the buttons appear at 20 s. The check is not repeated. If the first user's
        // row has not arrived by then, the screen stays until the user leaves by a button, the
        // exit dialog or another app.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The four requests run as separate AsyncTasks, and their responses can come back
                // in any order. Each response rebuilds the list on its own. Values already copied
                // into the EditTexts stay until a later drawn row with the same name overwrites
                // them.
                getPlayersUser1();
                getPlayersUser2();
                getPlayersUser3();
                getPlayersUser4();

                // Nested so the check runs 5 seconds after the fetches were sent. It reads only
                // what getView has copied into the fields by that moment.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The first user's esm field is the only readiness test. While it reads
                        // "--", nothing happens, so a server row whose esm is "--" also holds the
                        // hand-off back. The other three rows are sent as they stand at this
                        // moment.
                        if(!(editTextEsm.getText().toString().equals("--"))){
                            Intent intent = new Intent(Online_4Players_Stop_Send_AllUsers.this, Online_4Players_Scores.class);
                            // Outgoing key layout: text100 to text106 carry this device's own
                            // answers from the incoming extras. text1 to text28 carry the four
                            // fetched rows in blocks of seven, so user k's category c goes to
                            // text(7(k-1)+c). For example, user 3's heyvan (c = 5) is 7*2+5 =
                            // text19.
                            intent.putExtra("text100", esm);
                            intent.putExtra("text101", famil);
                            intent.putExtra("text102", mive);
                            intent.putExtra("text103", ghaza);
                            intent.putExtra("text104", heyvan);
                            intent.putExtra("text105", shahr);
                            intent.putExtra("text106", keshvar);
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

                            intent.putExtra("sum_string", sum_string);
                            intent.putExtra("character_selected", character_selected);
                            // The waiting sound is stopped and the hand-off sound started before
                            // the switch. finish() removes this screen, so pressing back on the
                            // scores screen does not return here.
                            player.stop();
                            player2 = MediaPlayer.create(Online_4Players_Stop_Send_AllUsers.this, R.raw.newwhip);
                            player2.start();
                            startActivity(intent);
                            finish();
                        }
                    }
                }, 5000); //Timer for second runnable



            }
        }, 5000); //Timer for first runnable



    }


    /**
     * Posts the name stored under user1 as the name parameter to get_player. The response reaches
     * onPostExecute, which rebuilds the list; getView then copies the row named user1 into the
     * unsuffixed fields, status columns included.
     */
    private void getPlayersUser1() {
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String user1 = shared.getString("user1", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", user1);

        //Calling the get player API
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }






    /**
     * Same request as getPlayersUser1, for the name stored under user2. getView copies that row
     * into the fields with suffix 2.
     */
    private void getPlayersUser2() {
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String user2 = shared.getString("user2", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", user2);

        //Calling the get player API
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }






    /**
     * Same request for the name stored under user3, whose row fills the fields with suffix 3.
     */
    private void getPlayersUser3() {
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String user3 = shared.getString("user3", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", user3);

        //Calling the get player API
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }






    /**
     * Same request for the name stored under user4, whose row fills the fields with suffix 4.
     */
    private void getPlayersUser4() {
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String user4 = shared.getString("user4", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", user4);

        //Calling the get player API
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }






    /**
     * Tells the server this player has left. The row is chosen by admin_id and admin_name, invite
     * becomes exit_ followed by online_name (online_name abc gives exit_abc), and every other
     * column is set to "-". No caller waits for the result. The response still passes through
     * onPostExecute and rebuilds the list when error is false.
     */
    public void updatePlayer_Exit() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        final String id = shared.getString("admin_id", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        final String name = shared.getString("admin_name", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        final String online_name = shared.getString("online_name", "");

        //Creating parameters
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);
        params.put("online", "-");
        params.put("invite", "exit_" + online_name);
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

        //Calling the update player API
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player_5", params, CODE_POST_REQUEST);
        request.execute();
    }






    /**
     * Sends a GET to get_player with no parameters. Its response goes through the same
     * onPostExecute path as the POST requests.
     */
    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }






    //Inner class to perform network request extending an AsyncTask
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {

        //the url where we need to send the request
        String url;

        //the parameters
        HashMap<String, String> params;

        //the request code to define whether it is a GET or POST
        int requestCode;

        //constructor to initialize values
        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) {
            // Stores the target and parameters for one call. params is null for the GET in
            // readPlayers, and doInBackground does not read it on that branch.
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
            // Runs on the main thread after doInBackground, which is why refreshPlayerList may
            // touch the ListView and, through getView, the EditTexts.
            super.onPostExecute(s);
            try {
                // The body must be a JSON object with a boolean error, plus a players array when
                // error is false. A missing key or a non-JSON body throws a JSONException, which
                // is printed and ignored. The screen then stays as it was or, if refreshPlayerList
                // had already started, keeps a partly rebuilt list.
                JSONObject object = new JSONObject(s);
                if (!object.getBoolean("error")) {
                    //refreshing the player list after every operation
                    //so we get an updated list
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }







        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            // Runs on a background thread. The request code picks the HTTP method, and params are
            // sent only with POST.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            // Every caller here passes one of the two codes, so this return is reached only for an
            // unknown code.
            return null;
        }
    }






    /**
     * Empties the shared playerList, then refills it with one Player per element of players, in
     * array order. It then attaches a new PlayerAdapter so the ListView calls getView, which is
     * where the fields are actually filled. Each element needs id as an int and sixteen string
     * columns, name through sum_all; a missing one throws to onPostExecute.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        //clearing previous players
        listView.invalidateViews();
        // Clearing in place also empties the list the previous adapter points at, because every
        // adapter is built on this same field.
        playerList.clear();

        //traversing through all the items in the json array
        for (int i = 0; i < players.length(); i++) {
            //getting each player object
            JSONObject obj = players.getJSONObject(i);

            //adding the player to players list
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

        //refreshing the list
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        // A new adapter makes the ListView request its rows again. Only rows it actually draws
        // reach getView, so a player whose row is not drawn is not copied into the fields.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }







    /**
     * Shows each player's name and online status. As a side effect of drawing a row, it copies
     * that player's data into the EditText row of whichever stored user name it matches.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {

        //our players list
        List<Player> playerList;

        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            // Built on the activity's playerList field itself, so the adapter and
            // refreshPlayerList share one list.
            super(Online_4Players_Stop_Send_AllUsers.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        //method returning list item
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();

            // Inflates a new row on every call and ignores convertView, so each call yields a
            // fresh view.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            //getting views
            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);

            //getting the player for the specified position
            Player hero = playerList.get(position);

            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String online = shared.getString("online_name", "");

            // This local shared hides the activity field for the rest of the method; both refer to
            // the Prefs file.
            SharedPreferences shared;
            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            final String user1 = shared.getString("user1", "");
            final String user2 = shared.getString("user2", "");
            final String user3 = shared.getString("user3", "");
            final String user4 = shared.getString("user4", "");


            //setting player values to the textviews
            textViewName.setText(hero.getName());
            textViewOnline.setText(hero.getOnline());

            // Matching is by exact name against user1 to user4. These are separate ifs, so a name
            // stored under two keys fills both rows, and a name that matches none appears only in
            // the list. Only the user1 branch also copies id, name and the status columns.
            if(hero.getName().equals(user1)){
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(hero.getId()));
                editTextName.setText(hero.getName());
                editTextOnline.setText(hero.getOnline());
                editTextInvite.setText(hero.getInvite());
                editTextReady.setText(hero.getReady());
                editTextTurn.setText(hero.getTurn());
                editTextWord.setText(hero.getWord());
                editTextStop.setText(hero.getStop());
                editTextEsm.setText(hero.getEsm());
                editTextFamil.setText(hero.getFamil());
                editTextMive.setText(hero.getMive());
                editTextGhaza.setText(hero.getGhaza());
                editTextHeyvan.setText(hero.getHeyvan());
                editTextShahr.setText(hero.getShahr());
                editTextKeshvar.setText(hero.getKeshvar());
                // Both score fields are set to "0" instead of the row's sum and sum_all. Neither
                // score field is put into the hand-off intent.
                editTextSum.setText("0");
                editTextSumAll.setText("0");
            }

            if(hero.getName().equals(user2)){
                editTextEsm2.setText(hero.getEsm());
                editTextFamil2.setText(hero.getFamil());
                editTextMive2.setText(hero.getMive());
                editTextGhaza2.setText(hero.getGhaza());
                editTextHeyvan2.setText(hero.getHeyvan());
                editTextShahr2.setText(hero.getShahr());
                editTextKeshvar2.setText(hero.getKeshvar());
                editTextSum2.setText("0");
                editTextSumAll2.setText("0");
            }

            if(hero.getName().equals(user3)){
                editTextEsm3.setText(hero.getEsm());
                editTextFamil3.setText(hero.getFamil());
                editTextMive3.setText(hero.getMive());
                editTextGhaza3.setText(hero.getGhaza());
                editTextHeyvan3.setText(hero.getHeyvan());
                editTextShahr3.setText(hero.getShahr());
                editTextKeshvar3.setText(hero.getKeshvar());
                editTextSum3.setText("0");
                editTextSumAll3.setText("0");
            }

            if(hero.getName().equals(user4)){
                editTextEsm4.setText(hero.getEsm());
                editTextFamil4.setText(hero.getFamil());
                editTextMive4.setText(hero.getMive());
                editTextGhaza4.setText(hero.getGhaza());
                editTextHeyvan4.setText(hero.getHeyvan());
                editTextShahr4.setText(hero.getShahr());
                editTextKeshvar4.setText(hero.getKeshvar());
                editTextSum4.setText("0");
                editTextSumAll4.setText("0");
            }
            // The returned row shows only name and online status. The copying above is the part
            // the hand-off check depends on.
            return listViewItem;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending fetch and hand-off runnables so neither starts after the activity is
        // gone. The 20-second reveal is on another Handler and is not removed here.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        // Replaces the default back action. It plays a pop sound and opens the exit dialog instead
        // of closing the screen.
        MediaPlayer mp2 = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mp2.start();
        openExitDialog();
    }

    public void openExitDialog(){
        // Builds a new Dialog on each call and stores it in the field that the listeners below
        // dismiss or cancel.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // Removes the default window background so only the dialog_exit layout's own views show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        ImageView close_dialog = (ImageView) dialog.findViewById(R.id.imageView_close);
        TextView title = (TextView) dialog.findViewById(R.id.textView1);
        TextView yes = (TextView) dialog.findViewById(R.id.textView2);
        TextView no = (TextView) dialog.findViewById(R.id.textView3);
        TextView best_free = (TextView) dialog.findViewById(R.id.textView4);
        TextView best_motor = (TextView) dialog.findViewById(R.id.textView5);

        // Loads the font from assets each time the dialog opens and applies it to all five labels.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        title.setTypeface(myCustomFont);
        yes.setTypeface(myCustomFont);
        no.setTypeface(myCustomFont);
        best_free.setTypeface(myCustomFont);
        best_motor.setTypeface(myCustomFont);

        // The close icon and the no label only dismiss or cancel the dialog. The screen keeps
        // waiting, and no update is sent.
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Pending timers are cleared first so the hand-off cannot open a new screen. Then the exit
        // update is sent, the sound stopped, and finishAffinity closes this activity and those
        // below it in the task.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacksAndMessages(null);
                updatePlayer_Exit();
                player.stop();
                dialog.dismiss();
                finishAffinity();
            }
        });

        // Same exit sequence as yes, followed by opening the app's store page through an
        // ACTION_VIEW intent.
        best_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacksAndMessages(null);
                updatePlayer_Exit();
                player.stop();
                dialog.dismiss();
                finishAffinity();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(browserIntent);
            }
        });

        // Same exit sequence as yes, followed by starting Other_Apps_English.
        best_motor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacksAndMessages(null);
                updatePlayer_Exit();
                player.stop();
                dialog.dismiss();
                finishAffinity();
                Intent I = new Intent(Online_4Players_Stop_Send_AllUsers.this, Other_Apps_English.class);
                startActivity(I);
            }
        });
    }

    @Override
    protected void onUserLeaveHint() {

        // Runs when the user leaves for another app, for example with the home key. The guard
        // skips an activity that is already finishing, as it is after the hand-off or a button
        // exit that called finish(). That way the exit update is not sent a second time, or after
        // a normal hand-off. Otherwise the timers are cleared, the exit update sent and the task's
        // activities closed.
        if (!isFinishing()) {
            handler.removeCallbacksAndMessages(null);
            updatePlayer_Exit();
            finishAffinity();
        }
        super.onUserLeaveHint();
    }

}
