/*
 * Activity shown to the inviting player while the app waits for a friend to accept a two-player
 * online game. It looks up the friend's server record by the name saved under friend_name in
 * "Prefs" using PerformNetworkRequest. The response's players array goes through refreshPlayerList
 * into PlayerAdapter, whose getView copies the friend's row into the form fields. Those fields are
 * the shared state that a background polling thread reads. Every four seconds the thread posts
 * another lookup to the main thread, and once the ready field holds "ready" it saves friend_id,
 * stops the looping music and moves to Online_2Players_MainActivity_Sender; onDestroy sets
 * mDestroyed and clears the handler to end the polling.
 */
package com.vellalia.guessthename;

import android.app.Dialog;
import android.content.Context;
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
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Online_2Players_Sender_3 extends AppCompatActivity {

    /**
     * Reassigned to the "Prefs" file each time getPlayers or PlayerAdapter.getView runs.
     */
    SharedPreferences shared;
    /**
     * Request codes that doInBackground uses to pick GET or POST; any other code gives a null
     * response.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;
    ImageView iv_loading;
    ProgressBar progressBar;
    Button buttonStart, buttonEmoji, buttonHelp, buttonBack, buttonTry;
    TextView textViewCounter, textViewChecking, textViewName2;
    MediaPlayer player;
    EditText editTextInvite, editTextReady, editTextOnline;
    public Handler mHandler;
    /**
     * Volatile because onDestroy writes it on the main thread and the polling thread reads it
     * after each sleep.
     */
    private volatile boolean mDestroyed = false;
    /**
     * Tracks the sound toggle, and starts as "on" to match the music that onCreate starts.
     */
    String mode = "on";
    Dialog dialog;
    Button button33;
    CountDownTimer timer;

    EditText editTextName;
    EditText editTextEsm;
    EditText editTextTurn;
    EditText editTextWord;
    EditText editTextStop;
    EditText editTextGhaza;
    EditText editTextHeyvan;
    EditText editTextShahr;
    EditText editTextKeshvar;
    EditText editTextSum;
    EditText editTextSumAll;

    EditText editTextMive;
    EditText editTextFamil;
    EditText editTextPlayerID;

    Button buttonAddUpdate;

    ListView listView;

    /**
     * Becomes true when getView finds the friend's row or an update link is tapped;
     * buttonAddUpdate calls updatePlayer only while it is true, and updatePlayer sets it back to
     * false.
     */
    boolean isUpdating = false;

    /**
     * The one list that refreshPlayerList clears, refills and hands to each new PlayerAdapter.
     */
    List<Player> playerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_2players_send_3);

        // The request is asynchronous, and its result is handled on the main thread after onCreate
        // returns, so listView and playerList are assigned by the time refreshPlayerList uses
        // them.
        getPlayers();

        // The waiting music loops until player.stop() is called, which every handler that leaves
        // this screen does first.
        player = MediaPlayer.create(this, R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();

        ImageButton b33 = (ImageButton) findViewById(R.id.imageButton);

        b33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips mode, swaps the icon and pauses or resumes the same MediaPlayer,
                // so the music resumes from where it stopped instead of restarting.
                if (mode == "on") {
                    mode = "off";
                    b33.setBackgroundResource(R.drawable.sound_off_new);
                    player.pause();

                } else if (mode == "off") {
                    mode = "on";
                    b33.setBackgroundResource(R.drawable.sound_on_new);
                    player.start();

                }
            }
        });


        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        editTextName = (EditText) findViewById(R.id.editTextName);

        textViewName2 = (TextView) findViewById(R.id.textViewName2);
        textViewCounter = (TextView) findViewById(R.id.textViewCounter);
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

        iv_loading = (ImageView) findViewById(R.id.gifImageView);

        listView = (ListView) findViewById(R.id.listViewPlayers);

        buttonAddUpdate = (Button) findViewById(R.id.buttonAddUpdate);
        buttonStart = (Button) findViewById(R.id.buttonStart);
        buttonTry = (Button) findViewById(R.id.buttonTry);
        // Starts hidden; its click handler restarts this activity.
        buttonTry.setVisibility(View.INVISIBLE);
        buttonEmoji = (Button) findViewById(R.id.buttonEmoji);
        buttonHelp = (Button) findViewById(R.id.buttonHelp);
        buttonBack = (Button) findViewById(R.id.buttonBack);


        playerList = new ArrayList<>();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        buttonEmoji.setTypeface(typeface);
        buttonHelp.setTypeface(typeface);
        buttonBack.setTypeface(typeface);
        textViewChecking.setTypeface(typeface);

        // Three-second check: ticks at about 3000, 2000 and 1000 ms remaining show (3000 - 2999) /
        // 1000 = 0, then 1, then 2, using integer division.
        new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                textViewCounter.setText("" + (3000 - millisUntilFinished) / 1000);
            }

            public void onFinish() {
                // If an early lookup already filled the ready field, the waiting text is switched
                // and the loading image hidden without waiting for the polling thread.
                if (editTextReady.getText().toString().equals("ready")) {
                    textViewChecking.setText("تایید شد، آماده شروع بازی...");
                    iv_loading.setVisibility(View.INVISIBLE);
                }
            }
        }.start();


        // Poll the server until the friend has accepted the invitation
        mHandler = new Handler();
        // The polling loop runs off the main thread so that its sleeps never block the UI; all
        // view work inside it is posted through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends only when the ready field reads exactly "ready" or when mDestroyed
                // is seen after a sleep.
                while (!editTextReady.getText().toString().equals("ready")) {
                    // Any exception here, such as an interrupt during the sleep, is caught and
                    // ignored, and the loop goes on to its next pass.
                    try {
                        // The first poll happens about four seconds after start; the lookup made
                        // in onCreate covers the time before it.
                        Thread.sleep(4000);
                        // Checked after the sleep so that no new lookup is posted once the
                        // activity is being destroyed.
                        if (mDestroyed) break;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                // The lookup is asynchronous, so the ready check below sees the
                                // value left by an earlier response's getView, not by this
                                // request.
                                getPlayers();

                                // In this handler the posted check is on the main thread, so when
                                // "ready" shows up it can switch screens; the background loop
                                // stops on its own next test of the same field.
                                if (editTextReady.getText().toString().equals("ready")) {
                                    // Drops any polls still queued so that none of them runs after
                                    // the screen switch.
                                    mHandler.removeCallbacksAndMessages(null);
                                    textViewChecking.setText("تایید شد، آماده شروع بازی...");
                                    iv_loading.setVisibility(View.INVISIBLE);

                                    final Toast toast = new Toast(getApplicationContext());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.new_toast_emoji, null);
                                    TextView textView = (TextView) layout.findViewById(R.id.textView39);
                                    textView.setText("برو بریم");
                                    textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                                    toast.setView(layout);
                                    toast.show();


                                    // Saves the friend's server id for the game screen that starts
                                    // next.
                                    SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                                    editor.putString("friend_id", editTextPlayerID.getText().toString().trim());
                                    editor.apply();

                                    player.stop();

                                    iv_loading.setImageDrawable(null);

                                    startActivity(new Intent(Online_2Players_Sender_3.this, Online_2Players_MainActivity_Sender.class));
                                    // Finishing means Back on the next screen does not return to
                                    // this waiting screen.
                                    finish();
                                }
                            }
                        });

                    } catch (Exception e) {

                    }
                }
            }
        }).start();


        // Saves turn as "you", stops the music and opens Resume_new in place of this screen.
        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("turn", "you");
                editor.apply();
                player.stop();

                iv_loading.setImageDrawable(null);


                startActivity(new Intent(Online_2Players_Sender_3.this, Resume_new.class));
                finish();
            }
        });


        // Returns to Online_2Players_Sender and finishes this screen; onDestroy then stops the
        // polling.
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();

                iv_loading.setImageDrawable(null);

                startActivity(new Intent(Online_2Players_Sender_3.this, Online_2Players_Sender.class));
                finish();
            }
        });

        // Each tap plays a short pop sound on a new MediaPlayer and opens a help dialog that is
        // cancelable, whose second text view closes it.
        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();

                dialog = new Dialog(Online_2Players_Sender_3.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                TextView textViewExit = (TextView) dialog.findViewById(R.id.textView1);
                final TextView textViewNotExit = (TextView) dialog.findViewById(R.id.textView2);

                textViewExit.setText("لطفا صبر کنید.\nاگر پس از مدتی، همچنان پیغام در حال انتظار را مشاهده می کنید، این بدین معناست که دوست شما هنوز درخواست را قبول نکرده.\nشما و دوستتان باید همزمان آنلاین بوده و دوست شما باید در بخش دریافت، درخواست شما رو قبول کنه.\nهمچنین سرعت اینترنت باید خوب و بدون قطعی باشه.\n");
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                textViewExit.setTypeface(typeface);
                textViewNotExit.setTypeface(typeface);
                textViewNotExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });


        // Starts a fresh instance of this activity, which reruns onCreate with a new lookup and
        // polling thread, and finishes the current one so its onDestroy ends the old thread.
        buttonTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();


                iv_loading.setImageDrawable(null);

                startActivity(new Intent(Online_2Players_Sender_3.this, Online_2Players_Sender_3.class));
                finish();

            }
        });


        // Tapping does nothing until isUpdating has been set by getView or an update link.
        buttonAddUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUpdating) {
                    updatePlayer();
                }
            }


        });

    }

    /**
     * Sends the saved friend name, or "" if none is stored, as a POST to the get_player call;
     * refreshPlayerList handles the reply inside onPostExecute.
     */
    private void getPlayers() {

        shared = getSharedPreferences(
                "Prefs", Context.MODE_PRIVATE);
        String friendName = (shared.getString("friend_name", ""));

        HashMap<String, String> params = new HashMap<>();
        params.put("name", friendName);
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Sends the whole form as an update_player POST with seventeen parameters, taking the name
     * from textViewName2, the field getView sets for the friend's row.
     */
    private void updatePlayer() {
        String id = editTextPlayerID.getText().toString();
        String name = textViewName2.getText().toString().trim();
        String online = editTextOnline.getText().toString().trim();
        String invite = editTextInvite.getText().toString().trim();
        String ready = editTextReady.getText().toString().trim();
        String turn = editTextTurn.getText().toString().trim();
        String word = editTextWord.getText().toString().trim();
        String stop = editTextStop.getText().toString().trim();


        String esm = editTextEsm.getText().toString().trim();
        String famil = editTextFamil.getText().toString().trim();
        String mive = editTextMive.getText().toString().trim();
        String ghaza = editTextGhaza.getText().toString().trim();
        String heyvan = editTextHeyvan.getText().toString().trim();
        String shahr = editTextShahr.getText().toString().trim();
        String keshvar = editTextKeshvar.getText().toString().trim();
        String sum = editTextSum.getText().toString().trim();
        String sum_all = editTextSumAll.getText().toString().trim();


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

        // The parameter map is already built, so clearing the fields below does not change what is
        // sent.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();

        buttonAddUpdate.setText("Add");

        editTextName.setText("");
        editTextOnline.setText("");
        editTextInvite.setText("");
        // Clearing the ready field keeps the polling loop going until a later lookup's getView
        // fills it again.
        editTextReady.setText("");
        editTextTurn.setText("");
        editTextWord.setText("");
        editTextStop.setText("");


        isUpdating = false;
    }

    /**
     * GET with no parameters; params may be null here because the GET branch of doInBackground
     * never reads it.
     */
    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Rebuilds playerList from the JSON array in order, so an array of two objects becomes two
     * Player entries at positions 0 and 1. A missing key makes getInt or getString throw, which
     * stops the loop with the list cleared and partly refilled and passes the error to
     * onPostExecute's catch.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {

        listView.invalidateViews();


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

        // A new adapter is set on every response, so each refresh redraws all rows and runs
        // getView again.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the id in the query string of a GET; if the reply includes a players array,
     * onPostExecute refreshes the list from it.
     */
    private void deletePlayer(int id) {
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=delete_player&id=" + id, null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Adapter that draws each player row, and also copies the friend's row into the activity's
     * form as a side effect.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {

        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_2Players_Sender_3.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();


            // Each call inflates a new row instead of reusing convertView, so the listeners always
            // capture the player at this position.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);
            TextView textViewUpdate = (TextView) listViewItem.findViewById(R.id.textViewUpdate);
            TextView textViewDelete = (TextView) listViewItem.findViewById(R.id.textViewDelete);

            final Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String onlineName = shared.getString("online_name", "");

            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String friendName = (shared.getString("friend_name", ""));

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());


            // An exact match on name against friend_name. It runs each time the row is drawn, so
            // every redraw copies the latest server values, including ready, into the form. If
            // more than one row has that name, the last one drawn wins.
            if (player.getName().equals(friendName)) {

                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                editTextReady.setText(player.getReady());

                editTextTurn.setText(player.getTurn());
                editTextWord.setText(player.getWord());
                editTextStop.setText(player.getStop());

                // The answer fields get "-" placeholders, so an update sends "-" for each of them
                // and no empty value.
                editTextEsm.setText("-");
                editTextFamil.setText("-");
                editTextMive.setText("-");
                editTextGhaza.setText("-");
                editTextHeyvan.setText("-");
                editTextShahr.setText("-");
                editTextKeshvar.setText("-");
                editTextSum.setText("-");
                editTextSumAll.setText("-");


                // Saves the matched row's id at once, so friend_id is set even before the ready
                // state arrives.
                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("friend_id", editTextPlayerID.getText().toString().trim());
                editor.apply();
            }

            // Copies the tapped row into the form for editing; unlike the friend match, it fills
            // editTextName and not textViewName2, and it labels the button "Update".
            textViewUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isUpdating = true;
                    editTextPlayerID.setText(String.valueOf(player.getId()));
                    editTextName.setText(player.getName());
                    editTextOnline.setText(player.getOnline());
                    editTextInvite.setText(player.getInvite());
                    editTextReady.setText(player.getReady());
                    editTextTurn.setText(player.getTurn());
                    editTextWord.setText(player.getWord());
                    editTextStop.setText(player.getStop());

                    buttonAddUpdate.setText("Update");
                }
            });

            // Asks for confirmation first; only the positive button sends the delete, and the
            // negative button just closes the dialog.
            textViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Online_2Players_Sender_3.this);
                    builder.setTitle("Delete " + player.getName() + " " + player.getOnline())
                            .setMessage("Are you sure you want to delete this record?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    deletePlayer(player.getId());
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                }
            });

            return listViewItem;
        }
    }

    /**
     * Checks seven fields in order and stops at the first empty one, setting an error on it and
     * giving it focus. The nine answer fields are sent without any check and may be empty, and the
     * request goes to the create_player call as a POST.
     */
    private void createPlayer() {
        String name = editTextName.getText().toString().trim();
        String online = editTextOnline.getText().toString().trim();
        String invite = editTextInvite.getText().toString().trim();
        String ready = editTextReady.getText().toString().trim();
        String turn = editTextTurn.getText().toString().trim();
        String word = editTextWord.getText().toString().trim();
        String stop = editTextStop.getText().toString().trim();

        String esm = editTextEsm.getText().toString().trim();
        String famil = editTextFamil.getText().toString().trim();
        String mive = editTextMive.getText().toString().trim();
        String ghaza = editTextGhaza.getText().toString().trim();
        String heyvan = editTextHeyvan.getText().toString().trim();
        String shahr = editTextShahr.getText().toString().trim();
        String keshvar = editTextKeshvar.getText().toString().trim();
        String sum = editTextSum.getText().toString().trim();
        String sum_all = editTextSumAll.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            editTextName.setError("Please enter name");
            editTextName.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(online)) {
            editTextOnline.setError("Please enter online name");
            editTextOnline.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(invite)) {
            editTextInvite.setError("Please enter invite name");
            editTextInvite.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(ready)) {
            editTextReady.setError("Please enter ready name");
            editTextReady.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(turn)) {
            editTextTurn.setError("Please enter turn name");
            editTextTurn.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(word)) {
            editTextWord.setError("Please enter word name");
            editTextWord.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(stop)) {
            editTextStop.setError("Please enter stop name");
            editTextStop.requestFocus();
            return;
        }


        HashMap<String, String> params = new HashMap<>();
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=create_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Runs one request on a background thread and handles the reply on the main thread; each
     * instance can run only once, which is why every caller builds a new one.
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
        }

        @Override
        protected void onPostExecute(String s) {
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

        @Override
        protected String doInBackground(Void... voids) {
            // A POST sends the parameter map to the URL, while a GET uses the URL alone, query
            // string included.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }


    /**
     * Sets the flag first so that the polling thread breaks after its current sleep, then removes
     * any lookups already queued on the handler.
     */
    @Override
    protected void onDestroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back does not close the screen; it plays a pop sound and opens the exit dialog.
     */
    @Override
    public void onBackPressed() {

        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
        openExitDialog();
    }


    /**
     * Each call builds a new exit dialog. The close image and the stay option only dismiss or
     * cancel it, while the exit, rate and other-apps options each stop the music, dismiss the
     * dialog and call finishAffinity first.
     */
    public void openExitDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        final TextView textViewSmile = (TextView) dialog.findViewById(R.id.textView1);
        final TextView textViewExit = (TextView) dialog.findViewById(R.id.textView2);
        TextView textViewNotExit = (TextView) dialog.findViewById(R.id.textView3);
        TextView textViewRate = (TextView) dialog.findViewById(R.id.textView4);
        TextView textViewMoreApps = (TextView) dialog.findViewById(R.id.textView5);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textViewSmile.setTypeface(typeface);
        textViewExit.setTypeface(typeface);
        textViewNotExit.setTypeface(typeface);
        textViewRate.setTypeface(typeface);
        textViewMoreApps.setTypeface(typeface);

        ImageView imageViewClose = (ImageView) dialog.findViewById(R.id.imageView_close);

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        textViewExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                dialog.dismiss();
                finishAffinity();

            }
        });

        textViewNotExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        textViewRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                dialog.dismiss();
                finishAffinity();

                // Opens the app's store listing through ACTION_VIEW with the package id.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });

        textViewMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                dialog.dismiss();
                finishAffinity();
                // After finishAffinity, opens Other_Apps_English.
                startActivity(new Intent(Online_2Players_Sender_3.this, Other_Apps_English.class));
            }
        });
    }
}
