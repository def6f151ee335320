/*
 * Collects the answers of up to six players from a game server and hands them, together with this
 * device's own answers, to Online_6Players_Scores. onCreate takes this player's seven answers from
 * the launching Intent, waits 5 seconds, then sends one get_player POST for each name stored under
 * the preference keys user1 to user6. Each reply passes through
 * PerformNetworkRequest.onPostExecute into refreshPlayerList, which installs a new PlayerAdapter.
 * As the adapter binds each row, getView copies the matching player's fields into one of six
 * EditText groups. Five seconds after the requests are sent, a check on editTextEsm decides
 * whether to move on to the scores screen. Every path that leaves the screen (the emoji button,
 * the back button, the exit dialog or leaving the app) first calls updatePlayer_Exit, which resets
 * this player's server record.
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
import android.os.Handler;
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

public class Online_6Players_Stop_Send_AllUsers extends AppCompatActivity {

    /**
     * The two request codes pick the branch in PerformNetworkRequest.doInBackground: 1024 sends a
     * GET and 1025 sends a POST with the parameter map.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;

    /**
     * Set to true in PlayerAdapter.getView when the row whose name matches the user1 preference is
     * bound; the code shown never resets it.
     */
    boolean isUpdating = false;

    /**
     * Carries the two chained 5-second runnables posted in onCreate. onDestroy, onUserLeaveHint
     * and the exit dialog's leave options clear it, so the scores check cannot run after the
     * player has left.
     */
    public Handler handler;

    //--------------------------------------
    EditText editTextPlayerID, editTextName, editTextOnline, editTextInvite, editTextReady,
            editTextTurn, editTextWord, editTextStop, editTextEsm, editTextFamil, editTextMive, editTextGhaza,
            editTextHeyvan, editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;

    /**
     * Each of these groups holds the seven answer fields and two sum fields of one more player,
     * and the digit in the name matches the preference slot user2 to user6 that fills it in
     * getView.
     */
    EditText editTextEsm2, editTextFamil2, editTextMive2, editTextGhaza2, editTextHeyvan2, editTextShahr2, editTextKeshvar2,
            editTextSum2, editTextSumAll2;

    EditText editTextEsm3, editTextFamil3, editTextMive3, editTextGhaza3, editTextHeyvan3, editTextShahr3, editTextKeshvar3,
            editTextSum3, editTextSumAll3;

    EditText editTextEsm4, editTextFamil4, editTextMive4, editTextGhaza4, editTextHeyvan4, editTextShahr4, editTextKeshvar4,
            editTextSum4, editTextSumAll4;

    EditText editTextEsm5, editTextFamil5, editTextMive5, editTextGhaza5, editTextHeyvan5, editTextShahr5, editTextKeshvar5,
            editTextSum5, editTextSumAll5;

    EditText editTextEsm6, editTextFamil6, editTextMive6, editTextGhaza6, editTextHeyvan6, editTextShahr6, editTextKeshvar6,
            editTextSum6, editTextSumAll6;

    Button buttonAddUpdate, buttonEmoji, buttonHelp, buttonBack;

    TextView textViewName2, textViewChecking;

    ListView listView;

    public Handler mHandler;
    /**
     * One list object is shared with every PlayerAdapter built over it. refreshPlayerList clears
     * and refills it on each server reply, so it only ever holds the players from the most recent
     * response.
     */
    List<Player> playerList;
    ProgressBar progressBar;
    SharedPreferences shared;
    /**
     * player plays the sound started in onCreate and is stopped on every leave path; player2 is
     * created only when the scores screen is launched.
     */
    MediaPlayer player, player2;

    Dialog dialog;

    //-------------------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_6players_stop_all_users);

        // Every SharedPreferences read in this class uses the same "Prefs" file, which holds the
        // user1 to user6 slots, the admin_id and admin_name used for the exit update, and
        // online_name.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String admin = shared.getString("room_name", "");

        player = MediaPlayer.create(this, R.raw.newdirin);
        player.start();

        Animation shake = AnimationUtils.loadAnimation(this, R.anim.animation_shake);
        // With INFINITE repeats the shake keeps running on imageView1 for as long as the screen is
        // shown.
        shake.setRepeatCount(Animation.INFINITE);
        ImageView img = (ImageView) findViewById(R.id.imageView1);
        img.setAnimation(shake);

//-----------------------------------------------------------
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

        // buttonAddUpdate is found but kept invisible, and no listener is attached to it in this
        // class.
        buttonAddUpdate.setVisibility(View.INVISIBLE);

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

        editTextEsm5 = (EditText) findViewById(R.id.editTextEsm5);
        editTextFamil5 = (EditText) findViewById(R.id.editTextFamil5);
        editTextMive5 = (EditText) findViewById(R.id.editTextMive5);
        editTextGhaza5 = (EditText) findViewById(R.id.editTextGhaza5);
        editTextHeyvan5 = (EditText) findViewById(R.id.editTextHeyvan5);
        editTextShahr5 = (EditText) findViewById(R.id.editTextShahr5);
        editTextKeshvar5 = (EditText) findViewById(R.id.editTextKeshvar5);
        editTextSum5 = (EditText) findViewById(R.id.editTextSum5);
        editTextSumAll5 = (EditText) findViewById(R.id.editTextSumAll5);

        editTextEsm6 = (EditText) findViewById(R.id.editTextEsm6);
        editTextFamil6 = (EditText) findViewById(R.id.editTextFamil6);
        editTextMive6 = (EditText) findViewById(R.id.editTextMive6);
        editTextGhaza6 = (EditText) findViewById(R.id.editTextGhaza6);
        editTextHeyvan6 = (EditText) findViewById(R.id.editTextHeyvan6);
        editTextShahr6 = (EditText) findViewById(R.id.editTextShahr6);
        editTextKeshvar6 = (EditText) findViewById(R.id.editTextKeshvar6);
        editTextSum6 = (EditText) findViewById(R.id.editTextSum6);
        editTextSumAll6 = (EditText) findViewById(R.id.editTextSumAll6);

        buttonEmoji = (Button) findViewById(R.id.buttonEmoji);
        buttonHelp = (Button) findViewById(R.id.buttonHelp);
        buttonBack = (Button) findViewById(R.id.buttonBack);

        // The emoji, help and back buttons start hidden, and the 20-second runnable further down
        // makes them visible.
        buttonEmoji.setVisibility(View.INVISIBLE);
        buttonHelp.setVisibility(View.INVISIBLE);
        buttonBack.setVisibility(View.INVISIBLE);

        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Writing "you" under "turn" before leaving passes that value to whatever reads
                // the preference next, here the Resume_new screen started below.
                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();

                editor.putString("turn", "you");

                editor.apply();

                // The exit update goes out before player.stop() and finish(), while the activity
                // is still alive to start the AsyncTask.
                updatePlayer_Exit();

                player.stop();

                Intent intent = new Intent(Online_6Players_Stop_Send_AllUsers.this, Resume_new.class);
                startActivity(intent);
                finish();

            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A confirmation dialog guards the back button: only the positive choice sends the
                // exit update and opens Choose, and the negative one simply cancels the dialog.
                final AlertDialog.Builder builder = new AlertDialog.Builder(Online_6Players_Stop_Send_AllUsers.this);
                builder.setTitle("بازگشت");
                builder.setIcon(R.drawable.ic_launcher);
                builder.setMessage("میخوای از این صفحه خارج شی و به منوی بازی برگردی؟!");
                builder.setPositiveButton("آره",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        updatePlayer_Exit();

                        player.stop();

                        Intent intent = new Intent(Online_6Players_Stop_Send_AllUsers.this, Choose.class);
                        startActivity(intent);

                        finish();
                    }
                });
                builder.setNegativeButton("نه", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });

        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Online_6Players_Stop_Send_AllUsers.this);
                builder.setCancelable(true);
                builder.setTitle("توجه");
                builder.setIcon(R.drawable.ic_launcher);
                builder.setMessage("ارتباط با حریف برقرار نشد..!!.\n\nممکن است سرعت اینترنت دچار اختلال شده یا حریف، بازی رو ترک کرده باشه.\n\nاز گزینه های پایین صفحه یکی رو انتخاب کن.");
                builder.setPositiveButton("متوجه شدم",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // This delay uses its own new Handler rather than the handler field.
        // removeCallbacksAndMessages on the field therefore does not cancel it, and it still shows
        // the three buttons 20000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                buttonEmoji.setVisibility(View.VISIBLE);
                buttonHelp.setVisibility(View.VISIBLE);
                buttonBack.setVisibility(View.VISIBLE);
            }
        }, 20000);




        //----------------------------
        Bundle extras = getIntent().getExtras();
        // The extras are read under the odd-numbered keys text1, text3 and so on up to text13.
        // They are forwarded unchanged to the scores screen under text100 to text106, with
        // sum_string and character_selected passed through as they arrived.
        final String esm = extras.getString("text1");
        final String famil = extras.getString("text3");
        final String mive = extras.getString("text5");
        final String ghaza = extras.getString("text7");
        final String heyvan = extras.getString("text9");
        final String shahr = extras.getString("text11");
        final String keshvar = extras.getString("text13");
        String sum_string = extras.getString("sum_string");
        String character_selected = extras.getString("character_selected");


        handler = new Handler();
        // Timeline: at 5 s the six lookups are sent, and at 10 s the nested runnable checks the
        // result. Both runnables sit on the handler field, so clearing it stops either stage.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // AsyncTask.execute runs tasks one after another on a single background thread, so
                // these six POSTs are sent in order user1 to user6. Their onPostExecute callbacks
                // then arrive on the main thread as each one finishes.
                getPlayersUser1();

                getPlayersUser2();

                getPlayersUser3();

                getPlayersUser4();

                getPlayersUser5();

                getPlayersUser6();

                // The check runs only 5 s after the requests are queued. Fields whose replies have
                // not arrived, or whose rows have not been bound yet, still hold their earlier
                // text when they are copied into the Intent.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        // Only user1's editTextEsm is tested. If it still reads "--", nothing
                        // further is scheduled, and the screen stays until the user takes one of
                        // the buttons or leaves.
                        if (!(editTextEsm.getText().toString().equals("--"))) {


                            Intent intent = new Intent(Online_6Players_Stop_Send_AllUsers.this, Online_6Players_Scores.class);

                            intent.putExtra("text100", esm);
                            intent.putExtra("text101", famil);
                            intent.putExtra("text102", mive);
                            intent.putExtra("text103", ghaza);
                            intent.putExtra("text104", heyvan);
                            intent.putExtra("text105", shahr);
                            intent.putExtra("text106", keshvar);

                            // Other players' answers use keys text1 to text42, seven per player in
                            // the order esm, famil, mive, ghaza, heyvan, shahr, keshvar. The key
                            // is 7*(k-1)+j for player k and field j: player 3's heyvan (j=5) gets
                            // 7*2+5 = text19, which matches the line that puts editTextHeyvan3.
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

                            intent.putExtra("text29", editTextEsm5.getText().toString());
                            intent.putExtra("text30", editTextFamil5.getText().toString());
                            intent.putExtra("text31", editTextMive5.getText().toString());
                            intent.putExtra("text32", editTextGhaza5.getText().toString());
                            intent.putExtra("text33", editTextHeyvan5.getText().toString());
                            intent.putExtra("text34", editTextShahr5.getText().toString());
                            intent.putExtra("text35", editTextKeshvar5.getText().toString());

                            intent.putExtra("text36", editTextEsm6.getText().toString());
                            intent.putExtra("text37", editTextFamil6.getText().toString());
                            intent.putExtra("text38", editTextMive6.getText().toString());
                            intent.putExtra("text39", editTextGhaza6.getText().toString());
                            intent.putExtra("text40", editTextHeyvan6.getText().toString());
                            intent.putExtra("text41", editTextShahr6.getText().toString());
                            intent.putExtra("text42", editTextKeshvar6.getText().toString());

                            intent.putExtra("sum_string", sum_string);
                            intent.putExtra("character_selected", character_selected);


                            // The waiting sound is stopped and the whip sound started before
                            // startActivity, and finish() removes this screen from the back stack.
                            player.stop();

                            player2 = MediaPlayer.create(Online_6Players_Stop_Send_AllUsers.this, R.raw.newwhip);
                            player2.start();


                            startActivity(intent);
                            finish();

                        }
                    }
                }, 5000);
            }
        }, 5000);
    }//end of onCreate()

    //---------------------------------------------------------------------------------------
    private void getPlayersUser1() {
        // Posts the name stored under user1 as the "name" parameter of get_player. The reply's
        // players array reaches refreshPlayerList, and the row whose name equals user1 fills the
        // first EditText group, including the ID, name, online, invite, ready, turn, word and stop
        // fields.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String admin = shared.getString("user1", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", admin);
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Same request as getPlayersUser1 for the name under user2; a matching row fills the group
     * ending in 2.
     */
    private void getPlayersUser2() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String admin = shared.getString("user2", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", admin);
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Same request for the user3 slot; a matching row fills the group ending in 3.
     */
    private void getPlayersUser3() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String admin = shared.getString("user3", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", admin);
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Same request for the user4 slot; a matching row fills the group ending in 4.
     */
    private void getPlayersUser4() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String admin = shared.getString("user4", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", admin);
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Same request for the user5 slot; a matching row fills the group ending in 5.
     */
    private void getPlayersUser5() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String admin = shared.getString("user5", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", admin);
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Same request for the user6 slot; a matching row fills the group ending in 6.
     */
    private void getPlayersUser6() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String admin = shared.getString("user6", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", admin);
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Sends update_player_5 for this device's own record, identified by the admin_id and
     * admin_name preferences. Every game field is set to "-", so the server record no longer
     * carries a round in progress. Its reply also goes through onPostExecute, and it rebuilds the
     * list only if it contains a players array and error is false.
     */
    public void updatePlayer_Exit(){

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String id = shared.getString("admin_id", "");
        String name = shared.getString("admin_name", "");

        String other_user = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);
        params.put("online", "-");
        // The invite field is set to "exit_" followed by the online_name preference. For example,
        // an online_name of p2 gives "exit_p2", so the record names the other user this player
        // left.
        params.put("invite", "exit_"+other_user);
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
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=update_player_5", params, CODE_POST_REQUEST);
        request.execute();
    }

    private void readPlayers() {
        // Uses the same get_player endpoint as a GET with a null parameter map. doInBackground
        // never reads the params on the GET branch, so the null is not touched.
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    //-------------------------------------------------------------------------------------------------------------
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {

        String url;
        HashMap<String, String> params;
        int requestCode;

        /**
         * Holds the endpoint, the form parameters and the request code until doInBackground runs
         * on the worker thread. Each instance is single-use, as every AsyncTask is.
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
         * Runs on the main thread with the server's text. A body whose "error" flag is true is
         * ignored, and malformed JSON or a missing key only prints a stack trace, so a bad reply
         * leaves the EditText fields as they were.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                JSONObject object = new JSONObject(s);
                // getBoolean and getJSONArray throw JSONException when the key is absent, and that
                // exception lands in the catch below rather than propagating.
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

            // The request code decides the HTTP method. A code that matches neither branch returns
            // null, and that null is what onPostExecute then receives.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    /**
     * Rebuilds playerList from the reply, then installs a fresh adapter. Installing the adapter
     * makes the ListView lay out its rows again, which calls getView, and that is where the
     * EditText fields are actually written. A key missing from any element throws part way through
     * the loop, leaving playerList holding only the players read before it.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        listView.invalidateViews();
        // Clearing first means each reply replaces, rather than adds to, the list. With six
        // replies arriving one after another, the ListView ends up showing only the players from
        // the last one to finish.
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

        // A new adapter is created over the same playerList on every reply, so each reply makes
        // the ListView bind its rows again.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * Binds player rows and, as a side effect, copies data from rows whose names match the user1
     * to user6 preference slots into the activity's EditText groups. Because that copying happens
     * in getView, only rows the ListView actually binds update those groups.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_6Players_Stop_Send_AllUsers.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View listViewItem;

            listViewItem = getLayoutInflater().inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);

//---------------------------------------------------------
            Player player = playerList.get(position);

            // This assignment updates the activity's shared field; the next line declares a local
            // variable of the same name, and the user slot reads below go through that local.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);

            String other_user = shared.getString("online_name", "");

            SharedPreferences shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String user1 = shared.getString("user1", "");
            String user2 = shared.getString("user2", "");
            String user3 = shared.getString("user3", "");
            String user4 = shared.getString("user4", "");
            String user5 = shared.getString("user5", "");
            String user6 = shared.getString("user6", "");


            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Each slot is tested independently rather than with else-if. If two preference slots
            // hold the same name, that one row fills both EditText groups.
            if (player.getName().equals(user1)) {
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
                // The sum fields are always set to "0" here, whatever sum and sum_all the server
                // sent.
                editTextSum.setText("0");
                editTextSumAll.setText("0");
            }

            if (player.getName().equals(user2)) {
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

            if (player.getName().equals(user3)) {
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

            if (player.getName().equals(user4)) {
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

            if (player.getName().equals(user5)) {
                editTextEsm5.setText(player.getEsm());
                editTextFamil5.setText(player.getFamil());
                editTextMive5.setText(player.getMive());
                editTextGhaza5.setText(player.getGhaza());
                editTextHeyvan5.setText(player.getHeyvan());
                editTextShahr5.setText(player.getShahr());
                editTextKeshvar5.setText(player.getKeshvar());
                editTextSum5.setText("0");
                editTextSumAll5.setText("0");
            }

            if (player.getName().equals(user6)) {
                editTextEsm6.setText(player.getEsm());
                editTextFamil6.setText(player.getFamil());
                editTextMive6.setText(player.getMive());
                editTextGhaza6.setText(player.getGhaza());
                editTextHeyvan6.setText(player.getHeyvan());
                editTextShahr6.setText(player.getShahr());
                editTextKeshvar6.setText(player.getKeshvar());
                editTextSum6.setText("0");
                editTextSumAll6.setText("0");
            }

            return listViewItem;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler keeps the pending lookup and scores runnables from running against
        // a destroyed activity. The 20-second button reveal is posted on a separate Handler and is
        // not affected.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * super.onBackPressed is not called, so Back never closes the screen by itself. The local
     * MediaPlayer named player shadows the field, and only the pop sound plays before the exit
     * dialog opens.
     */
    @Override
    public void onBackPressed()
    {
        MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        player.start();
        openExitDialog();
    }

    /**
     * Opens a custom dialog with a transparent window background. textView2, textView4 and
     * textView5 leave the app: each clears the handler, sends the exit update, stops the sound and
     * calls finishAffinity. textView3 and the close image only close the dialog.
     */
    public void openExitDialog(){
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


        final TextView textView1 = (TextView)dialog.findViewById(R.id.textView1);
        final TextView textView2 = (TextView)dialog.findViewById(R.id.textView2);
        final TextView textView3 = (TextView)dialog.findViewById(R.id.textView3);
        final TextView textView4 = (TextView)dialog.findViewById(R.id.textView4);
        final TextView textView5 = (TextView)dialog.findViewById(R.id.textView5);

        // The font is loaded from the assets folder each time the dialog opens and applied to all
        // five text views.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(custom_font);
        textView2.setTypeface(custom_font);
        textView3.setTypeface(custom_font);
        textView4.setTypeface(custom_font);
        textView5.setTypeface(custom_font);


        ImageView imageView_close = (ImageView)dialog.findViewById(R.id.imageView_close);

        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removing the handler callbacks first keeps the scores runnable from starting
                // Online_6Players_Scores while the app is closing.
                handler.removeCallbacksAndMessages(null);

                updatePlayer_Exit();

                player.stop();

                dialog.dismiss();

                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, not just this screen.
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

                handler.removeCallbacksAndMessages(null);

                updatePlayer_Exit();

                player.stop();

                dialog.dismiss();

                finishAffinity();


                // The ACTION_VIEW Intent is started after finishAffinity; the activity object
                // still exists at that point, so startActivity is still allowed.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);
            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handler.removeCallbacksAndMessages(null);

                updatePlayer_Exit();

                player.stop();

                dialog.dismiss();

                finishAffinity();

                // Leaves the same way as textView2, then opens Other_Apps_English as the next
                // screen.
                Intent i = new Intent(Online_6Players_Stop_Send_AllUsers.this, Other_Apps_English.class);
                startActivity(i);

            }
        });
    }

    /**
     * Runs when the user leaves through Home or a similar user action. It clears the pending
     * runnables, marks the player as exited on the server and closes the app's activities.
     */
    @Override
    protected void onUserLeaveHint() {
        // The isFinishing check skips this when finish or finishAffinity has already been called,
        // which happens on every leave path that sends its own exit update before finishing.
        if (!isFinishing()) {

            handler.removeCallbacksAndMessages(null);
            updatePlayer_Exit();
            finishAffinity();

        }
        super.onUserLeaveHint();
    }

}
