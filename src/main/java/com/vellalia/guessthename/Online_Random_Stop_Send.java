/*
 * Runs the waiting step of an online round: it plays a sound, shakes an image, and then fetches
 * from the game server the record of the player stored under "random_name" in the "Prefs"
 * preferences. The answer fields from that record reach the hidden edit texts only when
 * PlayerAdapter draws the matching list row. A one-time check on the shared Handler then either
 * moves on to Online_Random_Scores with both answer sets, or leaves the 9-second timeout to show a
 * toast and open Online_Random_Timer. The exit dialog and the update call share
 * PerformNetworkRequest, which feeds each successful JSON reply into refreshPlayerList.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tyrantgit.explosionfield.ExplosionField;

/**
 * Each delayed step of the screen is posted on one Handler, mHandler, so onDestroy can cancel them
 * all at once.
 */
public class Online_Random_Stop_Send extends AppCompatActivity {

    /**
     * The two request codes only choose the branch in doInBackground; 1025 sends a POST with
     * params and 1024 sends a GET without them.
     */
    private static final int CODE_POST_REQUEST = 1025;
    private static final int CODE_GET_REQUEST = 1024;
    /**
     * Set to true by PlayerAdapter.getView when it draws the row whose name matches the stored
     * "random_name".
     */
    boolean isUpdating = false;
    String pressButton = "false";
    /**
     * Reassigned to the "Prefs" preferences by getPlayers, getView and updatePlayer_Exit before
     * each read.
     */
    SharedPreferences shared;
    /**
     * These fields hold the values of one server player record; getView fills them, and the scores
     * step reads the answer fields from them.
     */
    EditText editTextPlayerID, editTextName, editTextOnline, editTextInvite, editTextReady, editTextTurn;
    EditText editTextWord, editTextStop, editTextEsm, editTextFamil, editTextMive, editTextGhaza, editTextHeyvan;
    EditText editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;

    ProgressBar progressBar;
    ListView listView;
    /**
     * Shared with PlayerAdapter, which wraps this same list; refreshPlayerList clears it and
     * refills it on every reply.
     */
    List<Player> playerList;
    TextView textViewChecking,textViewName2;
    Button buttonAddUpdate;
    public Handler mHandler;
    /**
     * player is the background sound started in onCreate and stopped on every way out of the
     * screen; player2 plays once on the move to the scores screen.
     */
    MediaPlayer player, player2;
    /**
     * Attached to the window only when the 6-second step runs, just before it explodes the shaking
     * image.
     */
    ExplosionField explosionField;
    Button buttonEmoji, buttonHelp, buttonBack;
    /**
     * Holds the exit dialog so its click listeners can dismiss or cancel it.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_2players_stop);

        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        editTextName = (EditText) findViewById(R.id.editTextName);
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
        textViewChecking = (TextView) findViewById(R.id.textViewChecking);
        playerList = new ArrayList<>();

        // Starts the sound as soon as the layout is set, so it plays while the screen waits for
        // the server.
        player = MediaPlayer.create(this, R.raw.newdirin);
        player.start();

        // INFINITE repeat keeps the image shaking until the 6-second step explodes it.
        Animation animated7 = AnimationUtils.loadAnimation(Online_Random_Stop_Send.this, R.anim.animation_shake);
        animated7.setRepeatCount(Animation.INFINITE);

        ImageView emoji1 = (ImageView) findViewById(R.id.imageView1);


        emoji1.setAnimation(animated7);


        // The odd-numbered keys text1 to text13, plus sum_string and character_selected, come from
        // the screen that started this one and are forwarded unchanged to the scores screen.
        Bundle extras = getIntent().getExtras();
        String alef = extras.getString("text1");
        String famil = extras.getString("text3");
        String mive = extras.getString("text5");
        String ghaza = extras.getString("text7");
        String heivan = extras.getString("text9");
        String shahr = extras.getString("text11");
        String keshvar = extras.getString("text13");

        String sum_string = extras.getString("sum_string");
        String character_selected = extras.getString("character_selected");


        ///////////////// header Buttons

        buttonEmoji = (Button) findViewById(R.id.buttonEmoji);
        buttonHelp = (Button) findViewById(R.id.buttonHelp);
        buttonBack = (Button) findViewById(R.id.buttonBack);

        ///////////// Hide Header Buttons

        buttonEmoji.setVisibility(View.INVISIBLE);
        // All three header buttons are hidden from the start, and nothing in this class shows them
        // again.
        buttonHelp.setVisibility(View.INVISIBLE);
        buttonBack.setVisibility(View.INVISIBLE);


        ///////////////////// Go Emoji

        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Writes "you" under "turn" in "Prefs" before it stops the sound and replaces this
                // screen with Resume_new.
                SharedPreferences preferences = getSharedPreferences("Prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("turn", "you");
                editor.apply();
                pressButton = "true";
                player.stop();
                startActivity(new Intent(getApplicationContext(), Resume_new.class));
                finish();

            }
        });

        /////////////////// BACK Button

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stops the sound and replaces this screen with Choose.
                pressButton = "true";
                player.stop();
                startActivity(new Intent(getApplicationContext(), Choose.class));
                finish();
            }
        });

        ///////////// Help Button

        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is cancelable and has one button that only dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(Online_Random_Stop_Send.this);
                builder.setCancelable(true);
                builder.setTitle("توجه");
                builder.setIcon(R.drawable.ic_launcher);
                builder.setMessage("ارتباط با حریف برقرار نشد..!!.\n\nممکن است سرعت اینترنت دچار اختلال شده یا حریف، بازی رو ترک کرده باشه.\n\nاز گزینه های پایین صفحه یکی رو انتخاب کن.");

                builder.setPositiveButton("متوجه شدم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        ////////// After 9sec

        mHandler = new Handler();
        // handler_Error is another name for mHandler, not a second Handler, so removing its
        // callbacks also clears every other step posted on mHandler.
        Handler handler_Error = mHandler;

        // Timeout path: at 9 seconds it shows a custom toast that uses the lalezar font, then
        // after 3 more seconds it replaces this screen with Online_Random_Timer, which is 12
        // seconds after onCreate in all.
        handler_Error.postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                View view = getLayoutInflater().inflate(R.layout.new_toast_finish, null);
                TextView textView = (TextView) view.findViewById(R.id.textView39);
                textView.setText("ارتباط با حریف برقرار نشد..!!\nدرحال انتقال به صفحه نتایج..");
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                textView.setTypeface(font);
                toast.setView(view);
                toast.show();

                // Posted from inside the 9-second runnable, so it is queued only if that runnable
                // was not removed first.
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), Online_Random_Timer.class);
                        startActivity(intent);
                        finish();
                    }
                }, 3000);

            }
        }, 9000);


        // At 6 seconds it explodes the shaking image and sends the fetch request; the check below
        // runs 1.5 seconds later, at 7.5 seconds.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ImageView explosion1 = (ImageView) Online_Random_Stop_Send.this.findViewById(R.id.imageView1);
                explosionField = ExplosionField.attach2Window(Online_Random_Stop_Send.this);
                explosionField.explode(explosion1);

                // The reply arrives on a background task, so editTextEsm changes only once
                // onPostExecute has run and the matching row has been drawn.
                getPlayers();

                // The check runs once and is never re-posted: if editTextEsm still reads "--",
                // nothing happens here and the 9-second timeout goes ahead.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Any value other than "--" counts as a received answer; for example "x"
                        // clears the pending 9-second timeout and opens the scores screen at 7.5
                        // seconds.
                        if (!editTextEsm.getText().toString().equals("--")) {


                            //////////// Remove Toast

                            handler_Error.removeCallbacksAndMessages(null);

                            /////////////// Go to scores

                            Intent intent = new Intent(getApplicationContext(), Online_Random_Scores.class);

                            // The odd keys pass back the answers that came in with this screen,
                            // and the even keys text2 to text14 carry the matching fields filled
                            // from the server record.
                            intent.putExtra("text1", alef);
                            intent.putExtra("text3", famil);
                            intent.putExtra("text5", mive);
                            intent.putExtra("text7", ghaza);
                            intent.putExtra("text9", heivan);
                            intent.putExtra("text11", shahr);
                            intent.putExtra("text13", keshvar);

                            ///////////////see text which is sent

                            intent.putExtra("text2", editTextEsm.getText().toString());
                            intent.putExtra("text4", editTextFamil.getText().toString());
                            intent.putExtra("text6", editTextMive.getText().toString());
                            intent.putExtra("text8", editTextGhaza.getText().toString());
                            intent.putExtra("text10", editTextHeyvan.getText().toString());
                            intent.putExtra("text12", editTextShahr.getText().toString());
                            intent.putExtra("text14", editTextKeshvar.getText().toString());

                            // sum_string and character_selected pass through untouched, so the
                            // scores screen gets the same values this screen received.
                            intent.putExtra("sum_string", sum_string);
                            intent.putExtra("character_selected", character_selected);

                            // The waiting sound stops before the short sound starts, so the two
                            // never overlap.
                            player.stop();

                            player2 = MediaPlayer.create(Online_Random_Stop_Send.this, R.raw.newwhip);
                            player2.start();

                            startActivity(intent);
                            finish();

                        }

                    }
                }, 1500);


            }
        }, 6000);


    }


    /*
     * this method will get data from database in json format
     * through the class PerformNetworkRequest
     * */
    private void getPlayers() {

        // Looks up the player by the name saved under "random_name"; if that key is missing, an
        // empty name is sent.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String random_name = shared.getString("random_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", random_name);


        // Sent as a POST so that the name parameter goes with the request; the reply is handled by
        // onPostExecute.
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /*
     * this method is same as the previous one
     * the operation is different here
     * here we have used CODE_GET_REQUEST
     * */
    private void readPlayers() {
        // Same endpoint as getPlayers, but as a GET with no parameters, so no name filter is sent.
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /*
     * inner class to perform network request extending an AsyncTask
     * */
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {

        /*
         * the url where we need to send the request
         * */
        String url;

        /*
         * the parameters
         * */
        HashMap<String, String> params;

        /*
         * the request code to define whether it is a GET or POST
         * */
        int requestCode;

        /*
         * constructor to initialize values
         * */
        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) {
            // params may be null; doInBackground uses it only on the POST branch.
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
            // The reply must be a JSON object with a boolean "error"; only when it is false is the
            // "players" array read, and a parse failure is printed and ignored.
            super.onPostExecute(s);
            try {
                JSONObject object = new JSONObject(s);
                if (!object.getBoolean("error")) {

                    //refreshing the player list after every operation
                    refreshPlayerList(object.getJSONArray("players"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /*
         * the network operation will be performed in background
         * */
        @Override
        protected String doInBackground(Void... voids) {
            // A new RequestHandler is built for each request; the background thread returns the
            // raw reply text, which is handed to onPostExecute.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            // Any code other than the two constants gives a null reply.
            return null;
        }
    }


    /**
     * Every element must carry all seventeen keys, with "id" as an integer; a missing key throws
     * JSONException, which goes up to onPostExecute and stops the refill part way.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        //clearing previous players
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
        //creating the adapter and setting it to the listview
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        // A new adapter is attached on each refresh, so the ListView draws rows again, and that
        // drawing fills the edit texts in getView.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


    }


    //adapter class
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        //constructor to initialize values
        public PlayerAdapter(List<Player> playerList) {
            // Wraps the same list object that refreshPlayerList fills, and uses layout_player_list
            // for each row.
            super(Online_Random_Stop_Send.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // Each row is inflated fresh, and convertView is not reused.
            View view = inflater.inflate(R.layout.layout_player_list, null, true);

            /*
             * getting the textviews
             * of the listview
             * */
            TextView textViewName = (TextView) view.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) view.findViewById(R.id.textViewOnline);

            /*
             * getting the player of the specified position
             * */
            Player player = playerList.get(position);

            // The name is read from preferences again for every row drawn, so the match uses the
            // stored value at drawing time.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String random_name = shared.getString("random_name", "");

            //adding values to the list item
            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());


            // Only the row whose name equals "random_name" copies its record into the edit texts;
            // if no row matches, editTextEsm keeps its earlier text and the scores step never
            // fires.
            if (player.getName().equals(random_name)) {

                isUpdating = true;

                // The id is an int in the record, so it is turned into text for the EditText.
                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());
                editTextEsm.setText(player.getEsm());
                editTextFamil.setText(player.getFamil());
                editTextMive.setText(player.getMive());
                editTextGhaza.setText(player.getGhaza());
                editTextHeyvan.setText(player.getHeyvan());
                editTextShahr.setText(player.getShahr());
                editTextKeshvar.setText(player.getKeshvar());

                // Both sum fields are reset to "0" here instead of taking the server's sum values.
                editTextSum.setText("0");
                editTextSumAll.setText("0");

            }


            return view;
        }
    }

    /**
     * Marks this player as gone on the server: it sends the id from "your_id" and the name from
     * "online_name" with "online" set to "exit" and every other field set to "-".
     */
    public void updatePlayer_Exit() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        final String playerID = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        final String playerName = shared.getString("online_name", "");


        //creating parameters
        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerID);
        params.put("name", playerName);

        // "exit" goes in the online field; all game fields are filled with "-" as a placeholder.
        params.put("online", "exit");
        params.put("invite", "-");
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
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        // Runs as an AsyncTask, so the calling exit handlers go on to finishAffinity without
        // waiting for the reply.
        request.execute();


    }


    ////////////////////// BACK BUTTON EXIT DIALOG

    @Override
    protected void onDestroy() {
        // Clears the pending timeout, the redirect and the scores check, so none of them starts an
        // activity after this screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key does not leave the screen; it plays a short sound and opens the exit
        // dialog.
        MediaPlayer mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mPlayer.start();
        openExitDialog();
    }

    public void openExitDialog() {
        // The dialog has five text choices and a close icon; the dismiss choices keep the round
        // running, and the other three end it.
        dialog = new Dialog(Online_Random_Stop_Send.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // The transparent window background lets the shape drawn in dialog_exit show instead of
        // the default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView facebook = (TextView) dialog.findViewById(R.id.textView1);
        TextView finish = (TextView) dialog.findViewById(R.id.textView2);
        TextView no = (TextView) dialog.findViewById(R.id.textView3);
        TextView update = (TextView) dialog.findViewById(R.id.textView4);
        TextView instagram = (TextView) dialog.findViewById(R.id.textView5);
        ImageView close = (ImageView) dialog.findViewById(R.id.imageView_close);

        // The font is loaded from the assets each time the dialog opens and set on all five text
        // choices.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        facebook.setTypeface(font);
        finish.setTypeface(font);
        no.setTypeface(font);
        update.setTypeface(font);
        instagram.setTypeface(font);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order: stop the sound, post the exit update, close the dialog, then close every
                // activity in this task.
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();

            }
        });

        // Cancel only closes the dialog; the delayed steps on mHandler keep running.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does the same steps as the finish choice, then opens the store page of this app
                // through an ACTION_VIEW intent.
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);


            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does the same exit steps, then opens Other_Apps_English.
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();


                Intent intent = new Intent(getApplicationContext(), Other_Apps_English.class);
                startActivity(intent);


            }
        });

    }


}
