/*
 * Runs the waiting screen shown after the local player has stopped a two-player online round, and
 * then moves on to the score screen. onCreate plays music and starts a shake animation. It then
 * schedules three delayed steps on one shared Handler: at 6 s it explodes the image and asks the
 * server for the opponent's record; at 7.5 s it checks whether the opponent's answers have
 * arrived; at 10 s it shows a connection-error toast and recovery buttons. The opponent's answers
 * reach the hidden edit texts only when PlayerAdapter draws the matching list row. Every exit path
 * stops the music, and the exit paths in the dialog also report "exit" to the server.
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
 * The hidden edit texts act as the shared state between the network callback and the timers,
 * because the 7.5 s check reads its answers from them and not from playerList.
 */
public class Online_2Players_Stop_Sender extends AppCompatActivity {

    EditText editTextPlayerID, editTextName, editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord, editTextStop,
            editTextEsm, editTextFamil, editTextMive, editTextGhaza, editTextHeyvan, editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;
    TextView textViewChecking, textViewName2;
    Button buttonAddUpdate;
    boolean isUpdating = false;

    Button buttonEmoji, buttonHelp, buttonBack;
    Dialog dialog;
    /**
     * player plays the waiting music and is stopped on every way out; player2 plays the short
     * sound made when moving on to the score screen.
     */
    MediaPlayer player, player2;
    /**
     * One Handler carries all three delayed runnables, so a single
     * removeCallbacksAndMessages(null) cancels every pending step at once.
     */
    public Handler mHandler;
    ListView listView;
    List<Player> playerList;

    ProgressBar progressBar;
    ExplosionField explosionField;
    SharedPreferences shared;
    String pressButton = "false";

    /**
     * Only these two codes are checked in doInBackground; any other value makes the request return
     * null.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_2players_stop);

        // Get Identification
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

        playerList = new ArrayList<>();

        // The music starts at once; each exit path must stop it, or it keeps playing after the
        // activity is finished.
        player = MediaPlayer.create(this, R.raw.newdirin);
        player.start();

        //Create Melting
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.animation_shake);
        // A repeat count of -1 equals Animation.INFINITE, so the shake runs until the explosion at
        // 6 s.
        animation1.setRepeatCount(-1);
        ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
        imageView1.setAnimation(animation1);

        //Get Some Data From Previous Activity
        Bundle extras = getIntent().getExtras();
        // The odd-numbered keys hold the local player's own answers; they are passed on unchanged
        // to the score screen under the same keys.
        final String alef = extras.getString("text1");
        final String famil = extras.getString("text3");
        final String mive = extras.getString("text5");
        final String ghaza = extras.getString("text7");
        final String heivan = extras.getString("text9");
        final String shahr = extras.getString("text11");
        final String keshvar = extras.getString("text13");
        final String sum_string = extras.getString("sum_string");
        final String character_selected = extras.getString("character_selected");

        //Get 3 Buttons
        buttonEmoji = (Button) findViewById(R.id.buttonEmoji);
        buttonHelp = (Button) findViewById(R.id.buttonHelp);
        buttonBack = (Button) findViewById(R.id.buttonBack);

        //Make Invisible Three Buttons
        buttonEmoji.setVisibility(View.INVISIBLE);
        buttonHelp.setVisibility(View.INVISIBLE);
        buttonBack.setVisibility(View.INVISIBLE);

        //Resume The Game
        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Writes "you" under "turn" in the "Prefs" preferences before Resume_new starts,
                // so it runs before that activity can read the value.
                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("turn", "you");
                editor.apply();
                pressButton = "true";
                player.stop();
                startActivity(new Intent(Online_2Players_Stop_Sender.this, Resume_new.class));
                finish();
            }
        });

        //Back To Choose
        buttonBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pressButton = "true";
                player.stop();
                startActivity(new Intent(Online_2Players_Stop_Sender.this, Choose.class));
                finish();
            }
        });

        //Show Help Dialog
        buttonHelp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Online_2Players_Stop_Sender.this);
                alertDialog.setCancelable(true);

                // Setting Dialog Title
                alertDialog.setTitle("توجه");
                alertDialog.setIcon(R.drawable.ic_launcher);

                // Setting Dialog Message
                alertDialog.setMessage("ارتباط با حریف برقرار نشد..!!.\n\nممکن است سرعت اینترنت دچار اختلال شده یا حریف، بازی رو ترک کرده باشه.\n\nاز گزینه های پایین صفحه یکی رو انتخاب کن.");

                // Setting Positive "Yes" Button
                alertDialog.setPositiveButton("متوجه شدم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Showing Alert Message
                alertDialog.create().show();
            }
        });

        //Set Timer For Connection Error Message And Options
        mHandler = new Handler();
        // handler_Error is only another name for mHandler and not a separate queue, so clearing it
        // also clears the other timers.
        Handler handler_Error = mHandler;
        // Fires 10000 ms after onCreate unless the 7.5 s success step removes it first; it shows a
        // custom toast and reveals the three recovery buttons.
        handler_Error.postDelayed(new Runnable() {
            public void run() {
                Toast finish_toast = new Toast(getApplicationContext());
                finish_toast.setDuration(Toast.LENGTH_LONG);
                LayoutInflater inflater = getLayoutInflater();
                View new_view = inflater.inflate(R.layout.new_toast_finish, null);
                TextView txt = (TextView) new_view.findViewById(R.id.textView39);
                txt.setText("ارتباط برقرار نشد..!!");
                Typeface font_txt = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                txt.setTypeface(font_txt);
                finish_toast.setView(new_view);
                finish_toast.show();
                buttonEmoji.setVisibility(View.VISIBLE);
                buttonHelp.setVisibility(View.VISIBLE);
                buttonBack.setVisibility(View.VISIBLE);
            }
        }, 10000);

        //Set Timer For Animation Melting
        Handler handler = mHandler;
        // After 6000 ms the shaking image is exploded and the opponent's data is requested.
        handler.postDelayed(new Runnable() {
            public void run() {
                ImageView iv = (ImageView) findViewById(R.id.imageView1);
                explosionField = ExplosionField.attach2Window(Online_2Players_Stop_Sender.this);
                explosionField.explode(iv);

                //Go To Get playerList
                getPlayers();

                //Set Timer For Go To Score Sreen
                Handler handler = mHandler;
                // This runs only once, 1500 ms after the request, which is 7.5 s after onCreate.
                // If the answers are not in by then, nothing retries, and the 10 s error step
                // takes over.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // "--" is treated as the "not received" marker: any other text in
                        // editTextEsm means PlayerAdapter copied the opponent's row into the
                        // fields.
                        if (!editTextEsm.getText().toString().equals("--")) {
                            // Clears every pending runnable on mHandler, including the 10 s error
                            // toast, so that toast does not appear over the score screen.
                            handler_Error.removeCallbacksAndMessages(null);
                            //Go To Score Screen
                            Intent next = new Intent(Online_2Players_Stop_Sender.this, Online_2Players_Scores_Sender.class);
                            //Pass Variables
                            next.putExtra("text1", alef);
                            // The same odd-numbered keys are forwarded, and the opponent's answers
                            // go out under the matching even keys, for example text1 and text2 for
                            // the first category.
                            next.putExtra("text3", famil);
                            next.putExtra("text5", mive);
                            next.putExtra("text7", ghaza);
                            next.putExtra("text9", heivan);
                            next.putExtra("text11", shahr);
                            next.putExtra("text13", keshvar);
                            next.putExtra("text2", editTextEsm.getText().toString());
                            next.putExtra("text4", editTextFamil.getText().toString());
                            next.putExtra("text6", editTextMive.getText().toString());
                            next.putExtra("text8", editTextGhaza.getText().toString());
                            next.putExtra("text10", editTextHeyvan.getText().toString());
                            next.putExtra("text12", editTextShahr.getText().toString());
                            next.putExtra("text14", editTextKeshvar.getText().toString());
                            next.putExtra("sum_string", sum_string);
                            next.putExtra("character_selected", character_selected);

                            //Open Score Activity
                            player.stop();
                            // The waiting music is stopped before the transition sound starts, so
                            // the two never overlap.
                            player2 = MediaPlayer.create(Online_2Players_Stop_Sender.this, R.raw.newwhip);
                            player2.start();
                            startActivity(next);
                            finish();
                        }
                    }
                }, 1500);
            }
        }, 6000);
    }

    private void getPlayers() {
        // friend_name defaults to an empty string, so if it was never stored the request is sent
        // with an empty name and no row can match it in getView.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String friend_name = shared.getString("friend_name","");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", friend_name);
        // A POST carrying the opponent's name; the JSON reply is handled by
        // PerformNetworkRequest.onPostExecute, which passes the "players" array to
        // refreshPlayerList.
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    private void readPlayers() {
        // Same endpoint as getPlayers but sent as a GET with no parameters, so no name filter is
        // sent.
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    private void refreshPlayerList(JSONArray players) throws JSONException {
        //clearing previous players
        listView.invalidateViews();
        // The list is cleared before it is refilled. If a key is missing partway through,
        // JSONException leaves the loop early, the new adapter is never set, and playerList is
        // left partly filled.
        playerList.clear();

        //traversing through all the players
        for (int i = 0; i < players.length(); i++) {
            //getting player object from json array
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
        //creating adapter object and setting it to listview
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        // A new adapter is made on every refresh around the same playerList object. Setting it
        // makes the ListView call getView, and that call is what fills the hidden answer fields.
        listView.setAdapter(adapter);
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
            // params may be null; it is used only on the POST path.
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
                // Parses the whole reply as a JSON object; a reply that is not a JSON object
                // throws JSONException, and that exception is only printed, so the screen keeps
                // waiting.
                JSONObject object = new JSONObject(s);
                // The list is refreshed only when "error" is false; with an error reply nothing
                // changes and the timers decide the outcome.
                if (!object.getBoolean("error")) {
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            RequestHandler requestHandler = new RequestHandler();

            // requestCode alone picks the HTTP method; url and params are passed to RequestHandler
            // as given.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }


    //ArrayAdapter to manage every single player in the listview
    class PlayerAdapter extends ArrayAdapter<Player> {
        //our player list
        List<Player> playerList;

        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            // The same list object is passed to the ArrayAdapter and kept in this field, so
            // getView reads the same entries that the adapter counts.
            super(Online_2Players_Stop_Sender.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        //method returning list item
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A new row view is inflated on every call, and convertView is not used.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);
            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);
            Player player = playerList.get(position);
            //Get Some Data
            Online_2Players_Stop_Sender.this.shared = Online_2Players_Stop_Sender.this.getSharedPreferences("Prefs", MODE_PRIVATE);
            String friend_name = Online_2Players_Stop_Sender.this.shared.getString("friend_name", "");
            //SetText
            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Only the row whose name equals friend_name is copied into the hidden fields. If
            // several rows match, the one drawn last wins. Rows that do not match are only shown.
            if (player.getName().equals(friend_name)){
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());
                editTextEsm.setText(player.getEsm());
                editTextFamil.setText(player.getFamil());
                editTextMive.setText(player.getMive());
                editTextGhaza.setText(player.getGhaza());
                editTextHeyvan.setText(player.getHeyvan());
                editTextShahr.setText(player.getShahr());
                editTextKeshvar.setText(player.getKeshvar());
                // The score fields are reset to "0" instead of being taken from the server values.
                editTextSum.setText("0");
                editTextSumAll.setText("0");
            }

            return listViewItem;
        }
    }


    //Mark This Player As Exited On The Server
    public void updatePlayer_Exit() {
        // "your_id" and "online_name" identify this device's own record, while "friend_name"
        // identifies the opponent's.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String your_id = shared.getString("your_id","");
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String online_name = shared.getString("online_name","");

        final String id = your_id;
        String name = online_name;
        // The status is set to "exit" and every game field to "-", so the whole server record is
        // overwritten, not just the status.
        String online = "exit";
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

        //Calling the update player API
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();
    }


    //Back Button Pushed
    @Override
    protected void onDestroy() {
        // Drops all pending timers so that none of them opens the score screen or shows the toast
        // after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen directly; it plays a pop sound and opens the exit dialog,
        // and the player chooses from there.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mp.start();
        openExitDialog();
    }


    //Exit Dialog
    public void openExitDialog() {
        // A new Dialog is made on each back press and stored in the dialog field, which the click
        // handlers below use to dismiss it.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // The window background is made transparent so that only the drawing in dialog_exit is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        //Variables
        TextView txt1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView txt2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView txt3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView txt4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView txt5 = (TextView) dialog.findViewById(R.id.textView5);

        //Font For txt
        Typeface font_txt = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        txt1.setTypeface(font_txt);
        txt2.setTypeface(font_txt);
        txt3.setTypeface(font_txt);
        txt4.setTypeface(font_txt);
        txt5.setTypeface(font_txt);

        //close
        ImageView img1 = (ImageView) dialog.findViewById(R.id.imageView_close);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //txt2 => Exit
        txt2.setOnClickListener(new View.OnClickListener() {
            // Stops the music, marks this player as exited on the server, and closes every
            // activity in this task.
            public void onClick(View v) {
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();
            }
        });

        //txt3 => Cancel
        txt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel only closes the dialog; the waiting timers keep running.
                dialog.cancel();
            }
        });

        //txt4 => Rate App
        txt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same exit steps as txt2, then opens the store page in a browser view
                // with an ACTION_VIEW intent after finishAffinity.
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(browser);
            }
        });

        //txt5=> More Apps
        txt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same exit steps, then starts Other_Apps_English after the task's
                // activities are finished.
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Online_2Players_Stop_Sender.this, Other_Apps_English.class));
            }
        });
    }
}
