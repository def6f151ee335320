/*
 * Waits during a two-player online round for the friend's answers, polls the server until they
 * arrive, then passes both sets of answers to the scores screen. A background thread wakes every 7
 * seconds and posts a pass to the main thread. Each pass calls getPlayers. The reply goes through
 * refreshPlayerList into a PlayerAdapter, whose getView copies the row that matches the stored
 * friend name into this activity's EditText fields. The polling loop and the hand-off both test
 * editTextEsm for "--", so that field is the shared signal that the answers have landed. A looping
 * waiting sound plays the whole time, and Back opens an exit dialog.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class Online_2Players_Get_Data_Waiting_Sender extends Activity {
    
    EditText et1, et2, et3, et4, et5, et6, et7;
    MediaPlayer player, player2;
    /**
     * Holds "on" or "off" and is flipped by the sound button, which pauses or resumes the waiting
     * sound to match.
     */
    String mode = "on";
    Dialog dialog;
    List<Player> playerList;
    SharedPreferences shared;
    /**
     * onCreate declares final locals with these same names, and the polling runnable captures
     * those locals, not these fields.
     */
    String esm = "", famil = "", mive = "", ghaza = "", heyvan = "", shahr = "", keshvar = "";
    public Handler mHandler;
    /**
     * Volatile so that the polling thread sees the value onDestroy writes on the main thread.
     */
    private volatile boolean mDestroyed = false;

    TextView textViewChecking, textViewCounter;
    EditText editTextPlayerID, editTextName, editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord, editTextStop,
            editTextEsm, editTextFamil, editTextMive, editTextGhaza, editTextHeyvan, editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;
    ListView listView;
    Button buttonAddUpdate, buttonTry;
    ProgressBar progressBar;
    /**
     * Set to true by getView once it has found the friend's row and copied it into the fields.
     */
    boolean isUpdating = false;
    public boolean continue_or_stop;

    /**
     * The two request codes pick POST or GET in doInBackground; any other value gives a null
     * response.
     */
    private static final int CODE_POST_REQUEST = 1025;
    private static final int CODE_GET_REQUEST = 1024;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_online_get_data_waiting);

        // Loops until the hand-off or one of the exit-dialog choices stops it.
        player = MediaPlayer.create(this, R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();

        final ImageButton imageButton = findViewById(R.id.imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pause() rather than stop() is used, so a later start() on the same player
                // resumes it without preparing it again.
                if (mode == "on"){
                    mode = "off";
                    imageButton.setBackgroundResource(R.drawable.sound_off_new);
                    player.pause();
                }
                else if (mode == "off"){
                    mode = "on";
                    imageButton.setBackgroundResource(R.drawable.sound_on_new);
                    player.start();
                }
            }
        });

        editTextPlayerID = (EditText)findViewById(R.id.editTextPlayerID);
        editTextName = (EditText)findViewById(R.id.editTextName);
        editTextOnline = (EditText)findViewById(R.id.editTextOnline);
        editTextInvite = (EditText)findViewById(R.id.editTextInvite);
        editTextReady = (EditText)findViewById(R.id.editTextReady);
        editTextTurn = (EditText)findViewById(R.id.editTextTurn);
        editTextWord = (EditText)findViewById(R.id.editTextWord);
        editTextStop = (EditText)findViewById(R.id.editTextStop);
        editTextEsm = (EditText)findViewById(R.id.editTextEsm);
        editTextFamil = (EditText)findViewById(R.id.editTextFamil);
        editTextMive = (EditText)findViewById(R.id.editTextMive);
        editTextGhaza = (EditText)findViewById(R.id.editTextGhaza);
        editTextHeyvan = (EditText)findViewById(R.id.editTextHeyvan);
        editTextShahr = (EditText)findViewById(R.id.editTextShahr);
        editTextKeshvar = (EditText)findViewById(R.id.editTextKeshvar);
        editTextSum = (EditText)findViewById(R.id.editTextSum);
        editTextSumAll = (EditText)findViewById(R.id.editTextSumAll);

        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        listView = (ListView)findViewById(R.id.listViewPlayers);

        buttonAddUpdate = (Button)findViewById(R.id.buttonAddUpdate);
        buttonAddUpdate.setVisibility(View.INVISIBLE);
        buttonTry = (Button)findViewById(R.id.buttonTry);
        buttonTry.setVisibility(View.INVISIBLE);

        textViewCounter = (TextView)findViewById(R.id.textViewCounter);
        textViewChecking = (TextView)findViewById(R.id.textViewChecking);

        playerList = new ArrayList<>();

        // Shows elapsed whole seconds over a 7-second window. For example, a tick with
        // millisUntilFinished at 4000 displays (7000 - 4000) / 1000 = 3.
        CountDownTimer start = new CountDownTimer(7000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textViewCounter.setText("" + (7000 - millisUntilFinished) / 1000);
            }
            @Override
            public void onFinish() {
                // The status text changes and the spinner hides only if getView has already
                // written a friend name other than empty or "-".
                if (!editTextName.getText().toString().equals("") && !editTextName.getText().toString().equals("-")){
                    textViewChecking.setText("دریافت شد");
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        };start.start();

        // The extras hold this player's answers under the odd keys text1 to text13, plus
        // sum_string and character_selected. All of them go on unchanged to the scores screen.
        Bundle extras2 = getIntent().getExtras();
        final String esm = extras2.getString("text1");
        final String famil = extras2.getString("text3");
        final String mive = extras2.getString("text5");
        final String ghaza = extras2.getString("text7");
        final String heyvan = extras2.getString("text9");
        final String shahr = extras2.getString("text11");
        final String keshvar = extras2.getString("text13");
        final String sum_string = extras2.getString("sum_string");
        final String character_selected = extras2.getString("character_selected");

        mHandler = new Handler();

        // Polls the server until the friend's answers arrive, then moves on to the scores screen
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Keeps polling while editTextEsm still reads "--". Each pass sleeps first, so the
                // first request goes out about 7 seconds after onCreate. Exceptions inside the
                // loop are swallowed and the loop goes on.
                while (editTextEsm.getText().toString().equals("--") ) {
                    try {
                        Thread.sleep(7000);
                        // Stops the loop once the activity is destroyed, so nothing more is posted
                        // to it.
                        if (mDestroyed) break;
                        // View updates and AsyncTask.execute must run on the main thread, so the
                        // work of each pass is posted there.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // This only starts an async request. The check further down sees
                                // what an earlier reply wrote, so the hand-off normally happens on
                                // the pass after a reply has filled the fields.
                                getPlayers();
                                // Shows elapsed seconds over 5 seconds and switches the status
                                // text as soon as the field changes within that window.
                                CountDownTimer start5 = new CountDownTimer(5000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        textViewCounter.setText("" + (5000 - millisUntilFinished) / 1000);
                                        if (!editTextEsm.getText().toString().equals("--")){
                                            textViewChecking.setText("دریافت شد");
                                            progressBar.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                    @Override
                                    public void onFinish() {
                                        cancel();
                                    }
                                };start5.start();
                                editTextEsm = (EditText) findViewById(R.id.editTextEsm);
                                if (!editTextEsm.getText().toString().equals("--")){
                                    // Drops any passes still queued, so none of them can start a
                                    // second scores screen.
                                    mHandler.removeCallbacksAndMessages(null);
                                    Intent intent1 = new Intent(Online_2Players_Get_Data_Waiting_Sender.this, Online_2Players_Scores_Sender.class);
                                    intent1.putExtra("text1", esm);
                                    intent1.putExtra("text3", famil);
                                    intent1.putExtra("text5", mive);
                                    intent1.putExtra("text7", ghaza);
                                    intent1.putExtra("text9", heyvan);
                                    intent1.putExtra("text11", shahr);
                                    intent1.putExtra("text13", keshvar);
                                    // The friend's answers go under the even keys text2 to text14,
                                    // so each one pairs with this player's answer under the odd
                                    // key before it.
                                    intent1.putExtra("text2", editTextEsm.getText().toString());
                                    intent1.putExtra("text4", editTextFamil.getText().toString());
                                    intent1.putExtra("text6", editTextMive.getText().toString());
                                    intent1.putExtra("text8", editTextGhaza.getText().toString());
                                    intent1.putExtra("text10", editTextHeyvan.getText().toString());
                                    intent1.putExtra("text12", editTextShahr.getText().toString());
                                    intent1.putExtra("text14", editTextKeshvar.getText().toString());
                                    intent1.putExtra("sum_string", sum_string);
                                    intent1.putExtra("character_selected", character_selected);
                                    // Stops the waiting loop and plays a one-shot sound just
                                    // before switching screens.
                                    player.stop();
                                    player2 = MediaPlayer.create(Online_2Players_Get_Data_Waiting_Sender.this, R.raw.newwhip);
                                    player2.start();
                                    startActivity(intent1);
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
     * Reads friend_name from the "Prefs" preferences and sends it as the "name" POST parameter.
     * The reply comes back through onPostExecute into refreshPlayerList.
     */
    private void getPlayers() {
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String online_name = shared.getString("online_name", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String friend_name = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", friend_name);
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-server.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Calls the same endpoint as a GET with no parameters, with the same handling of the reply.
     */
    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-server.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Rebuilds playerList from the array. Every object needs an integer "id" and all the string
     * keys listed. Otherwise getInt or getString throws JSONException to onPostExecute's catch,
     * and the list is left partly filled with no new adapter. An empty array gives an empty list
     * and leaves the fields as they were.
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

        // A fresh adapter makes the ListView call getView, and that call is where the fields are
        // filled. If no friend row is drawn, nothing is copied.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the request on a worker thread and handles the reply on the main thread. The progress
     * bar is visible from start to finish of the request.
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
                // The reply must be a JSON object with a boolean "error"; only when it is false is
                // the "players" array used. Parse failures are logged and ignored, so the fields
                // keep "--" and polling goes on.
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
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);
            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);
            return null;
        }
    }

    /**
     * Shows each player's name and online value. As a side effect, it copies the friend's row into
     * the activity's fields when that row is drawn.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_2Players_Get_Data_Waiting_Sender.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A new row is inflated on every call; convertView is not reused.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewCounter = (TextView) findViewById(R.id.textViewChecking);
            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);

            TextView textViewUpdate = (TextView) listViewItem.findViewById(R.id.textViewUpdate);
            TextView textViewDelete = (TextView) listViewItem.findViewById(R.id.textViewDelete);

            final Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String online_name = shared.getString("online_name", "");
            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String friend_name = shared.getString("friend_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Rows are matched by exact name. If several rows share the friend's name, the last
            // one drawn wins.
            if (player.getName().equals(friend_name)) {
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
                // The two sum fields are always reset to "0" instead of taking the server's
                // values.
                editTextSum.setText("0");
                editTextSumAll.setText("0");
            }

            return listViewItem;
        }
    }

    @Override
    protected void onDestroy() {
        // The flag makes the polling thread exit after its current sleep. Clearing the handler
        // then drops any pass already queued.
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Plays a short sound and shows the exit dialog instead of leaving the screen.
        MediaPlayer media_pop = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        media_pop.start();
        openExitDialog();
    }

    /**
     * Builds a new dialog on every call. The transparent window background lets the layout's own
     * shape show.
     */
    public void openExitDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);
        // One typeface is loaded from the assets and applied to all five text views.
        Typeface montserratmedium = Typeface.createFromAsset(this.getAssets(),  "fonts/lalezar.ttf");

        textView1.setTypeface(montserratmedium);
        textView2.setTypeface(montserratmedium);
        textView3.setTypeface(montserratmedium);
        textView4.setTypeface(montserratmedium);
        textView5.setTypeface(montserratmedium);

        ImageView imageView_close = (ImageView)dialog.findViewById(R.id.imageView_close);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Stops the waiting sound and finishes every activity in the task.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                dialog.dismiss();
                finishAffinity();
            }
        });
        // Closes only the dialog; the waiting sound and polling carry on.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Finishes the task's activities first, then opens the app's store listing through
        // ACTION_VIEW.
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.stop();
                dialog.dismiss();
                finishAffinity();
                Intent rateme = new Intent(Intent.ACTION_VIEW);
                rateme.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(rateme);
            }
        });
        // Finishes the task's activities first, then opens Other_Apps_English.
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.stop();
                dialog.dismiss();
                finishAffinity();
                Intent prof = new Intent(Online_2Players_Get_Data_Waiting_Sender.this, Other_Apps_English.class);
                startActivity(prof);
            }
        });
    }

}
