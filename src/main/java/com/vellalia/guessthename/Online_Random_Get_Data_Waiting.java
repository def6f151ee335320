/*
 * Waits for the answers of the player named by the stored random_name, then passes both sets of
 * answers to the scores screen. onCreate starts looping music and an 8-second counter, then starts
 * a background thread that, every 8 seconds, posts work to the main thread. That work calls
 * getPlayers, whose PerformNetworkRequest result goes through refreshPlayerList to
 * PlayerAdapter.getView, which copies the matching server row into the EditTexts. Once editTextEsm
 * no longer reads "--", the posted work starts Online_Random_Scores with both answer sets and
 * finishes. onDestroy sets pollingStopped and clears the handler queue, so nothing further is
 * posted or run.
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

public class Online_Random_Get_Data_Waiting extends Activity
{
    public boolean continue_or_stop;
    /**
     * Started in looping mode in onCreate and stopped only when this screen moves on or an exit
     * option in the dialog is chosen.
     */
    MediaPlayer player;
    /**
     * Created only at the moment of moving to the scores screen, to play the transition sound.
     */
    MediaPlayer player2;
    SharedPreferences shared;

    public Handler mHandler;
    Dialog dialog;
    /**
     * Toggled between "on" and "off" by the sound button; it starts as "on" because onCreate
     * already starts the music.
     */
    String mode = "on";

    ListView listView;
    /**
     * Filled by PlayerAdapter.getView from the server row whose name matches random_name;
     * editTextEsm also acts as the polling flag, with "--" meaning no answers have arrived yet.
     */
    EditText editTextPlayerID;
    EditText editTextName;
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
    Button buttonAddUpdate;
    Button buttonTry;
    TextView textViewCounter;
    TextView textViewChecking;
    EditText et1;
    EditText et2;
    EditText et3;
    EditText et4;
    EditText et5;
    EditText et6;
    EditText et7;
    /**
     * The Intent built in onCreate reads onCreate's local variables of these names (taken from the
     * extras), not these fields.
     */
    String esm = "";
    String famil = "";
    String mive = "";
    String ghaza = "";
    String heyvan = "";
    String shahr = "";
    String keshvar = "";

    /**
     * Set to true by PlayerAdapter.getView when it finds the matching row.
     */
    boolean isUpdating = false;

    /**
     * Written on the main thread in onDestroy and read by the polling thread; volatile makes that
     * write visible to the other thread.
     */
    private volatile boolean pollingStopped = false;

    /**
     * Cleared and rebuilt from each successful response by refreshPlayerList.
     */
    List<Player> playerList;

    /**
     * The two request codes choose GET or POST in PerformNetworkRequest.doInBackground; any other
     * code makes it return null.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_online_get_data_waiting);

        // Keeps looping until player.stop() is called when moving on or in the exit dialog.
        player = MediaPlayer.create(this, R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();

        final ImageButton soundButton = (ImageButton) findViewById(R.id.imageButton);
        // Pauses or resumes the same MediaPlayer, so the music continues from where it was paused
        // rather than restarting.
        soundButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mode == "on")
                {
                    mode = "off";
                    soundButton.setBackgroundResource(R.drawable.sound_off_new);
                    player.pause();
                }

                else if (mode == "off")
                {
                    mode = "on";
                    soundButton.setBackgroundResource(R.drawable.sound_on_new);
                    player.start();
                }
            }
        });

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

        buttonAddUpdate = (Button) findViewById(R.id.buttonAddUpdate);
        // Neither button is used on this screen, so both are hidden.
        buttonAddUpdate.setVisibility(View.INVISIBLE);

        buttonTry = (Button) findViewById(R.id.buttonTry);
        buttonTry.setVisibility(View.INVISIBLE);

        textViewCounter = (TextView) findViewById(R.id.textViewCounter);
        textViewChecking = (TextView) findViewById(R.id.textViewChecking);

        playerList = new ArrayList<>();

        // Shows elapsed seconds: when millisUntilFinished is 5000, (8000 - 5000) / 1000 gives 3.
        // At the end, the status only changes if editTextName has been filled with something other
        // than "" or "-".
        new CountDownTimer(8000, 1000)
        {
            public void onTick(long millisUntilFinished)
            {
                textViewCounter.setText("" + ((8000 - millisUntilFinished) / 1000));
            }

            public void onFinish()
            {
                if (!editTextName.getText().toString().equals("") && !editTextName.getText().toString().equals("-"))
                {
                    textViewChecking.setText("دریافت شد");
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        }.start();


        // getExtras() returns null when the launching Intent carries no extras, so this screen
        // must be started with them. The odd-numbered keys hold this player's seven answers.
        Bundle extras = getIntent().getExtras();
        String esm = extras.getString("text1");
        String famil = extras.getString("text3");
        String mive = extras.getString("text5");
        String ghaza = extras.getString("text7");
        String heyvan = extras.getString("text9");
        String shahr = extras.getString("text11");
        String keshvar = extras.getString("text13");
        // Declared final so the posted Runnable can capture them; both are passed on unchanged to
        // the scores screen.
        final String sum_string = extras.getString("sum_string");
        final String character_selected = extras.getString("character_selected");

        // Created on the main thread, so every Runnable posted to it runs on the UI thread and may
        // touch views.
        mHandler = new Handler();

        // Polls the server every 8 seconds until the opponent's answers arrive
        Thread thread1 = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // This loop reads editTextEsm from a background thread. It stops when the text
                // stops being "--" or the activity is destroyed.
                while (!pollingStopped && editTextEsm.getText().toString().equals("--"))
                {
                    try
                    {
                        // The sleep comes before the post, so the first request goes out about 8
                        // seconds after start. Each later request goes out about 8 seconds after
                        // the previous one was posted.
                        Thread.sleep(8000);
                        mHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // A Runnable may already be queued when onDestroy runs, so it
                                // checks the flag again before sending a request.
                                if (pollingStopped)
                                {
                                    return;
                                }

                                // The request is asynchronous, so the check of editTextEsm below
                                // sees values written by an earlier response, not by this request.
                                getPlayers();

                                // This 5-second counter shows elapsed seconds 0 to 4. On each tick
                                // it marks the data as received as soon as editTextEsm changes.
                                new CountDownTimer(5000, 1000)
                                {
                                    public void onTick(long millisUntilFinished)
                                    {
                                        textViewCounter.setText("" + ((5000 - millisUntilFinished) / 1000));

                                        if (!editTextEsm.getText().toString().equals("--"))
                                        {
                                            textViewChecking.setText("دریافت شد");
                                            progressBar.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                    public void onFinish()
                                    {
                                        cancel();
                                    }
                                }.start();

                                editTextEsm = (EditText) findViewById(R.id.editTextEsm);

                                if (!editTextEsm.getText().toString().equals("--"))
                                {
                                    // Drops any poll that is still queued, so no further request
                                    // is sent after leaving this screen.
                                    mHandler.removeCallbacksAndMessages(null);

                                    Intent intent = new Intent(Online_Random_Get_Data_Waiting.this, Online_Random_Scores.class);

                                    // Odd keys carry this player's answers from the extras; even
                                    // keys carry the matched player's answers from the EditTexts.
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

                                    intent.putExtra("sum_string", sum_string);
                                    intent.putExtra("character_selected", character_selected);

                                    // Stops the looping waiting music before the transition sound
                                    // plays.
                                    player.stop();
                                    player2 = MediaPlayer.create(Online_Random_Get_Data_Waiting.this, R.raw.newwhip);
                                    player2.start();

                                    startActivity(intent);
                                    // Finishing triggers onDestroy, which sets pollingStopped and
                                    // so ends the background loop at its next check.
                                    finish();
                                }
                            }
                        });
                    }
                    catch (Exception ex) {}
                }
            }
        });

        thread1.start();
    }

    /**
     * Sends the stored random_name as the "name" POST parameter. The answer arrives later in
     * PerformNetworkRequest.onPostExecute.
     */
    private void getPlayers()
    {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        shared.getString("online_name", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        // Falls back to an empty name when nothing is stored under random_name.
        String random_name = shared.getString("random_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", random_name);

        PerformNetworkRequest request = new PerformNetworkRequest("http://games.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Calls the same endpoint with GET and no parameters; the response goes through the same
     * onPostExecute path.
     */
    private void readPlayers()
    {
        PerformNetworkRequest request = new PerformNetworkRequest("http://games.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Rebuilds playerList from the array. If any object lacks one of these keys, getInt or
     * getString throws, and the list is left partly filled. The exception reaches onPostExecute,
     * which prints it.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException
    {
        playerList.clear();

        for (int i = 0; i < players.length(); i++)
        {
            JSONObject obj = players.getJSONObject(i);

            playerList.add(new Player
                    (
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
                    )
            );
        }

        // Setting a new adapter makes the ListView request row views. The EditTexts are only
        // updated when getView is called for the matching row.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy()
    {
        // Stops both the background loop and any Runnable that is already queued.
        pollingStopped = true;
        if (mHandler != null)
        {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Plays a short sound and opens the exit dialog instead of closing the screen.
     */
    @Override
    public void onBackPressed()
    {
        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();

        openExitDialog();
    }

    /**
     * Builds the exit dialog with the Farsi font applied. textView2 quits the app, textView3
     * closes the dialog, textView4 quits and opens the store page, and textView5 quits and opens
     * Other_Apps_English.
     */
    public void openExitDialog()
    {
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

        Typeface fontfarsi = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");

        textView1.setTypeface(fontfarsi);
        textView2.setTypeface(fontfarsi);
        textView3.setTypeface(fontfarsi);
        textView4.setTypeface(fontfarsi);
        textView5.setTypeface(fontfarsi);

        ImageView btnClose = (ImageView) dialog.findViewById(R.id.imageView_close);

        btnClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        textView2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                player.stop();
                dialog.dismiss();
                // finishAffinity closes this activity together with the activities below it in the
                // same task.
                finishAffinity();
            }
        });

        textView3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.cancel();
            }
        });

        textView4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                player.stop();
                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });

        textView5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                player.stop();
                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Online_Random_Get_Data_Waiting.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });
    }

    //INNER CLASS
    class PlayerAdapter extends ArrayAdapter<Player>
    {
        List<Player> playerList;

        /**
         * Shares the list given by refreshPlayerList. Besides building rows, it copies the
         * matching player's fields into the activity's EditTexts.
         */
        public PlayerAdapter(List<Player> playerList)
        {
            super(Online_Random_Get_Data_Waiting.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = getLayoutInflater();
            // A new row view is inflated on every call, and convertView is not reused.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewChecking = (TextView) findViewById(R.id.textViewChecking);

            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);

            final Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            shared.getString("online_name", "");

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String random_name = shared.getString("random_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Matches on an exact name comparison with the stored random_name. The two sum fields
            // are always reset to "0" rather than taken from the server row.
            if (player.getName().equals(random_name))
            {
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
                editTextSum.setText("0");
                editTextSumAll.setText("0");
            }

            return listViewItem;
        }
    }

    //INNER CLASS
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String>
    {
        String url;
        HashMap<String, String> params;
        int requestCode;

        /**
         * Runs one request off the main thread. The response is a JSON string that onPostExecute
         * parses on the main thread.
         */
        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode)
        {
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Shown while the request is in flight and hidden with GONE when it completes.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String s)
        {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);

            try
            {
                // The response must be an object with a boolean "error" and a "players" array.
                // When "error" is true or parsing fails, the list is left as it was.
                JSONObject object = new JSONObject(s);

                if (!object.getBoolean("error"))
                {
                    refreshPlayerList(object.getJSONArray("players"));
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... voids)
        {
            // Chooses the HTTP method from requestCode; an unknown code gives null, which is then
            // passed to onPostExecute.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
            {
                return requestHandler.sendPostRequest(url, params);
            }

            if (requestCode == CODE_GET_REQUEST)
            {
                return requestHandler.sendGetRequest(url);
            }

            return null;
        }
    }
}
