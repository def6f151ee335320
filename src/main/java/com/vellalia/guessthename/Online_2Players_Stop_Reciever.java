/*
 * Waits for the opponent's answers in an online two-player round, after the local player's answers
 * arrive through the launching intent. Three runnables posted on the shared mHandler drive the
 * screen. At 6 s the shaking image explodes and getPlayers posts the friend's name to the server.
 * At 7.5 s, if editTextEsm no longer reads "--", both answer sets are forwarded to
 * Online_2Players_Scores_Reciever; at 10 s, unless cancelled, an error toast appears and the
 * emoji, help and back buttons become visible. The server reply flows through
 * PerformNetworkRequest into refreshPlayerList, and the opponent's answers reach the edit texts
 * only when PlayerAdapter.getView draws the row whose name matches friend_name.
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
 * The local answers live in final locals captured by the delayed runnables, while the opponent's
 * answers live in edit texts, which act as the hand-off point between the network callback and the
 * compare step.
 */
public class Online_2Players_Stop_Reciever extends AppCompatActivity {
    /**
     * Assigned by attach2Window only when the 6-second runnable runs, so it stays null before
     * then.
     */
    ExplosionField explosionField;

    //Dialog exit
    Dialog dialog;

    //Buttons
    Button buttonEmoji,buttonHelp,buttonBack;

    //Game Panel Button
    Button buttonAddUpdate;

    /**
     * One handler shared by the error, game and compare runnables, so
     * removeCallbacksAndMessages(null) on it, or on any of its local aliases, cancels all of them
     * at once.
     */
    public Handler mHandler;

    //Player info
    EditText editTextPlayerID,editTextName;
    EditText editTextOnline,editTextInvite,editTextReady,editTextTurn;//Player field
    EditText editTextWord,editTextStop;//Game field
    EditText editTextEsm,editTextFamil,editTextMive,editTextGhaza,editTextHeyvan,editTextShahr,editTextKeshvar;//Player Answer
    EditText editTextSum,editTextSumAll;//Player Sum
    TextView textViewName2,textViewChecking;//Game status

    //Progressbar
    ProgressBar progressBar;

    //Listview
    ListView listView;//Player list

    //SharedPreferences
    SharedPreferences shared;

    //List of players
    List<Player> playerList;

    /**
     * player plays the waiting sound from onCreate and is stopped before each navigation away from
     * this screen; player2 plays the transition sound just before the scores screen opens.
     */
    MediaPlayer player, player2;

    /**
     * Set to true by PlayerAdapter.getView once the friend's row is drawn; nothing in this class
     * resets it.
     */
    boolean isUpdating = false;//Check if we are currently updating an existing one

    /**
     * A string flag rather than a boolean; the emoji and back buttons set it to "true" before
     * leaving.
     */
    String pressButton="false"; //If press on button

    //Codes for our operation we will differentiate each operation using this code
    private static final int CODE_GET_REQUEST = 1024;
    /**
     * doInBackground compares requestCode against these two values to choose POST or GET; any
     * other value makes it return null.
     */
    private static final int CODE_POST_REQUEST = 1025;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_2players_stop);

        //Initializing views
        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        editTextName = (EditText) findViewById(R.id.editTextName);
        textViewName2 = (TextView) findViewById(R.id.textViewName2);
        textViewChecking = (TextView) findViewById(R.id.textViewChecking);

        //Player field
        editTextOnline = (EditText) findViewById(R.id.editTextOnline);
        editTextInvite = (EditText) findViewById(R.id.editTextInvite);
        editTextReady = (EditText) findViewById(R.id.editTextReady);
        editTextTurn = (EditText) findViewById(R.id.editTextTurn);

        //Game field
        editTextWord = (EditText) findViewById(R.id.editTextWord);
        editTextStop = (EditText) findViewById(R.id.editTextStop);

        //Player Answer
        editTextEsm = (EditText) findViewById(R.id.editTextEsm);
        editTextFamil = (EditText) findViewById(R.id.editTextFamil);
        editTextMive = (EditText) findViewById(R.id.editTextMive);
        editTextGhaza = (EditText) findViewById(R.id.editTextGhaza);
        editTextHeyvan = (EditText) findViewById(R.id.editTextHeyvan);
        editTextShahr = (EditText) findViewById(R.id.editTextShahr);
        editTextKeshvar = (EditText) findViewById(R.id.editTextKeshvar);

        //Player Sum
        editTextSum = (EditText) findViewById(R.id.editTextSum);
        editTextSumAll = (EditText) findViewById(R.id.editTextSumAll);

        //Initializing the progressbar
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        listView = (ListView) findViewById(R.id.listViewPlayers);
        buttonAddUpdate = (Button) findViewById(R.id.buttonAddUpdate);
        playerList = new ArrayList<>();

        // Sounds
        player = MediaPlayer.create(this, R.raw.newdirin);
        player.start();

        // ImageView
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_shake);
        // An INFINITE repeat count keeps the image shaking for the whole wait, until the game
        // runnable explodes it.
        myAnim.setRepeatCount(Animation.INFINITE);
        ImageView imageView = (ImageView) findViewById(R.id.imageView1);
        imageView.setAnimation(myAnim);

        //Receive Answers From Client
        Bundle extras1 = getIntent().getExtras();
        // Own answers arrive under the odd keys text1 to text13 and are forwarded under the same
        // keys, while the opponent's answers go out under the even keys text2 to text14. getExtras
        // returns null when the intent carries no extras, so this screen must be started with
        // them.
        final String alef = extras1.getString("text1");
        final String famil= extras1.getString("text3");
        final String mive= extras1.getString("text5");
        final String ghaza= extras1.getString("text7");
        final String heivan= extras1.getString("text9");
        final String shahr= extras1.getString("text11");
        final String keshvar= extras1.getString("text13");
        // sum_string and character_selected are not used here; they are only passed through to the
        // scores screen.
        final String sum_string= extras1.getString("sum_string");
        final String character_selected = extras1.getString("character_selected");

        // set reference for button in xml file
        buttonEmoji = (Button)findViewById(R.id.buttonEmoji);
        buttonHelp = (Button)findViewById(R.id.buttonHelp);
        buttonBack = (Button)findViewById(R.id.buttonBack);

        // The three buttons stay hidden during a normal wait and only appear through the 10-second
        // error runnable.
        buttonEmoji.setVisibility(View.INVISIBLE);
        buttonHelp.setVisibility(View.INVISIBLE);
        buttonBack.setVisibility(View.INVISIBLE);

        // send to right activity
        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Writes turn = "you" to Prefs before opening Resume_new; this is the same
                // preferences file that getPlayers and updatePlayer_Exit read.
                SharedPreferences shared2 = getSharedPreferences("Prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = shared2.edit();
                editor.putString("turn", "you");
                editor.apply();

                pressButton="true";

                player.stop();

                //go to activity for show answers
                Intent intent = new Intent(Online_2Players_Stop_Reciever.this, Resume_new.class);
                startActivity(intent);
                // finish removes this screen, so pressing back on the next screen does not return
                // to the wait.
                finish();
            }
        });

        // send to right activity
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pressButton="true";

                player.stop();

                //go to activity for choose mode
                Intent intent = new Intent(Online_2Players_Stop_Reciever.this, Choose.class);
                startActivity(intent);
                finish();
            }
        });

        // show help dialog
        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cancelable dialog explaining the lost connection; it only dismisses itself and
                // changes no game state.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Online_2Players_Stop_Reciever.this);
                alertDialogBuilder.setCancelable(true)
                        .setTitle("توجه")
                        .setIcon(R.drawable.ic_launcher)
                        .setMessage("ارتباط با حریف برقرار نشد..!!.\n\n" + "ممکن است سرعت اینترنت دچار اختلال شده یا حریف، بازی رو ترک کرده باشه." + "\n\n" + "از گزینه های پایین صفحه یکی رو انتخاب کن.")
                        .setPositiveButton("متوجه شدم", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                final AlertDialog alert = alertDialogBuilder.create();
                alert.show();//show the alert dialog

            }
        });


        // Created on the main thread during onCreate, so every delayed runnable runs there and may
        // update views.
        mHandler = new Handler();
        // handler_Error is just another name for mHandler, not a separate handler.
        Handler handler_Error = mHandler;
        // Fires 10 s after onCreate unless the compare step has already cleared mHandler. It shows
        // a custom toast in the lalezar font and reveals the recovery buttons.
        handler_Error.postDelayed(new Runnable() {
            public void run() {
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                View layout = getLayoutInflater().inflate(R.layout.new_toast_finish, null);
                TextView tv = layout.findViewById(R.id.textView39);
                tv.setText("ارتباط برقرار نشد..!!");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(layout);
                toast.show();

                buttonEmoji.setVisibility(View.VISIBLE);
                buttonHelp.setVisibility(View.VISIBLE);
                buttonBack.setVisibility(View.VISIBLE);
            }
        }, 10000);



        Handler handler_Game = mHandler;
        // Fires 6 s after onCreate. It explodes the image, starts the server request, then
        // schedules the compare 1.5 s later, at 7.5 s in total, which gives the request 1.5 s to
        // return and the list to draw.
        handler_Game.postDelayed(new Runnable() {
            public void run() {

                final ImageView imageViewGame = (ImageView)findViewById(R.id.imageView1);

                // Attaches the explosion overlay to this window and explodes the shaking image.
                explosionField = ExplosionField.attach2Window(Online_2Players_Stop_Reciever.this);
                explosionField.explode(imageViewGame);

                // Asynchronous: its result fills the opponent's edit texts only through
                // PlayerAdapter.getView, and nothing here waits for it.
                getPlayers();

                Handler handler_Compare = mHandler;
                handler_Compare.postDelayed(new Runnable() {
                    public void run() {
                            // A single check, not a poll. If the friend's esm field still reads
                            // "--", the runnable ends and the 10-second error path is left to run.
                            // Example: if the reply is drawn at 7.0 s, editTextEsm holds the
                            // answer at 7.5 s and the scores screen opens. If the reply is drawn
                            // at 8 s, the screen never moves on by itself.
                            if (!editTextEsm.getText().toString().equals("--")) {

                                // Clears every pending callback on mHandler, the same object
                                // behind all three aliases, so the 10-second error toast never
                                // appears once the round continues.
                                handler_Error.removeCallbacksAndMessages(null);

                                Intent intent = new Intent(Online_2Players_Stop_Reciever.this, Online_2Players_Scores_Reciever.class);

                                intent.putExtra("text1", alef);
                                intent.putExtra("text3", famil);
                                intent.putExtra("text5", mive);
                                intent.putExtra("text7", ghaza);
                                intent.putExtra("text9", heivan);
                                intent.putExtra("text11", shahr);
                                intent.putExtra("text13", keshvar);
                                // The opponent's answers are read from the edit texts that getView
                                // filled from the server record.
                                intent.putExtra("text2", editTextEsm.getText().toString());
                                intent.putExtra("text4", editTextFamil.getText().toString());
                                intent.putExtra("text6", editTextMive.getText().toString());
                                intent.putExtra("text8", editTextGhaza.getText().toString());
                                intent.putExtra("text10", editTextHeyvan.getText().toString());
                                intent.putExtra("text12", editTextShahr.getText().toString());
                                intent.putExtra("text14", editTextKeshvar.getText().toString());
                                intent.putExtra("sum_string", sum_string);
                                intent.putExtra("character_selected",character_selected);

                                player.stop();

                                // Plays the transition sound as the scores screen starts.
                                player2 = MediaPlayer.create(Online_2Players_Stop_Reciever.this, R.raw.newwhip);
                                player2.start();

                                startActivity(intent);
                                finish();

                            }
                    }
                }, 1500);

            }
        }, 6000);

    }
    //Retrieve Players from database
    private void getPlayers() {

        // The server is queried by name, using the friend_name stored in Prefs; an empty string is
        // sent if none was stored.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        final String name  = shared.getString("friend_name", "");

        //creating a hashmap object
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        // Uses POST so that the name parameter is sent; the JSON reply goes through onPostExecute
        // into refreshPlayerList.
        PerformNetworkRequest request = new PerformNetworkRequest("http://guessthename.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }
    private void readPlayers() {
        // The GET variant passes null params, and doInBackground calls sendGetRequest with the URL
        // only, so no name filter is sent.
        PerformNetworkRequest request = new PerformNetworkRequest("http://guessthename.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    //Inner class to perform network request extending an AsyncTask
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {

        //The request url
        String url;
        //the parameters
        HashMap<String, String> params;

        //the request code to define whether it is a GET or POST
        int requestCode;

        //constructor to initialize values
        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) {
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
            // Runs on the UI thread, so refreshPlayerList may touch views. A reply whose error
            // flag is true is ignored. A malformed reply, or one missing the error or players key,
            // throws JSONException, which is only printed and leaves the previous list on screen.
            super.onPostExecute(s);
            try {
                JSONObject object = new JSONObject(s);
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
            // Runs off the UI thread; RequestHandler makes the blocking HTTP call, and the body it
            // returns becomes the argument of onPostExecute.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);

            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }
    /**
     * Rebuilds playerList from the reply and installs a new adapter each time. The opponent's
     * fields are not set here but later, when the list draws its rows.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        //clearing previous player list
        listView.invalidateViews();
        // playerList is the same list object the previous adapter wraps, so clearing it also
        // empties that adapter's data. Every entry below needs all seventeen keys, or
        // JSONException leaves the method before the new adapter is set.
        playerList.clear();

        //Traversing through all the items in the json array
        //the json we got from the response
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
        // When the list lays out its rows after setAdapter, getView runs for each visible row and
        // so copies the friend's answers into the edit texts.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * Besides drawing each row, getView is where the friend's server record is copied into the
     * activity's fields.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {

        //our player list
        List<Player> playerList;

        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            // Passes the same list to ArrayAdapter and keeps its own reference to it, so both see
            // the entries that refreshPlayerList adds.
            super(Online_2Players_Stop_Reciever.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        //method returning list item
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = getLayoutInflater();
            // Inflates a fresh row on every call and ignores convertView, so each call also
            // re-runs the friend check below.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            //getting text views
            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline= listViewItem.findViewById(R.id.textViewOnline);

            //getting the player of the specified position
            Player player = playerList.get(position);

            //adding values to the list item
            //checking if this is the friend's entry
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            // Rows are matched by name against friend_name from Prefs; if two entries share that
            // name, the one drawn last overwrites the fields.
            String name = shared.getString("friend_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Only the friend's row writes to the activity. getView may run several times for that
            // row, which just rewrites the same values.
            if (player.getName().equals(name)) {
                //we will set the player to update

                isUpdating = true;

                //Player ID
                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());

                editTextEsm.setText(player.getEsm());
                editTextFamil.setText(player.getFamil());
                editTextMive.setText(player.getMive());
                editTextGhaza.setText(player.getGhaza());
                editTextHeyvan.setText(player.getHeyvan());
                editTextShahr.setText(player.getShahr());
                editTextKeshvar.setText(player.getKeshvar());

                // The sums are reset to "0" here rather than taken from the server record.
                editTextSum.setText("0");
                editTextSumAll.setText("0");
            }

            return listViewItem;
        }
    }
    //Method to update the player
    //State will be '-'
    public void updatePlayer_Exit() {

        // Identifies the local player by your_id and online_name from Prefs, which are different
        // keys from the friend_name used for the lookup.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        final String id  = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        final String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);
        // online becomes "exit" and every other column becomes "-", clearing this player's round
        // state on the server.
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

        // Reuses PerformNetworkRequest, so this reply also passes through onPostExecute; it
        // refreshes the list only if the reply has error set to false and contains a players
        // array.
        PerformNetworkRequest request = new PerformNetworkRequest("http://guessthename.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();

    }
    //When press back button
    @Override
    protected void onDestroy() {
        // Removes all pending runnables so that none fires after the activity is gone, such as a
        // compare step starting the scores screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A new MediaPlayer is created on each press to play the tap sound. Back never leaves
        // directly; it only opens the exit dialog.
        MediaPlayer player2 = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        player2.start();
        openExitDialog();
    }
    //Dialog for exit
    public void openExitDialog() {
        // A new Dialog is built on every call and stored in the field that the click handlers
        // below dismiss.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // A transparent window background removes the default dialog frame, so only the layout is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TextView textView1 = (TextView)dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView)dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView)dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView)dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView)dialog.findViewById(R.id.textView5);
        Typeface typeFace=Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");
        textView1.setTypeface(typeFace);textView2.setTypeface(typeFace);textView3.setTypeface(typeFace);textView4.setTypeface(typeFace);textView5.setTypeface(typeFace);
        ImageView imageView = (ImageView)dialog.findViewById(R.id.imageView_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // textView2, textView4 and textView5 share one exit sequence: stop the music, post the
        // exit state, dismiss, then finishAffinity. textView4 and textView5 then open another
        // screen.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();

                // updatePlayer_Exit only starts an AsyncTask; finishAffinity runs right after it
                // without waiting for the reply.
                updatePlayer_Exit();

                dialog.dismiss();
                finishAffinity();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and keeps the wait going; the music and the pending handler
                // callbacks are untouched.
                dialog.cancel();
            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();

                updatePlayer_Exit();

                dialog.dismiss();
                finishAffinity();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the app's store page through an ACTION_VIEW intent, after finishAffinity
                // has been called.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();

                updatePlayer_Exit();

                dialog.dismiss();
                finishAffinity();
                // Starts Other_Apps_English with this activity as the context, after
                // finishAffinity.
                startActivity(new Intent(Online_2Players_Stop_Reciever.this, Other_Apps_English.class));
            }
        });
    }
}
