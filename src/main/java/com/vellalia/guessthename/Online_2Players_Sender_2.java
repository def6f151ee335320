/*
 * Looks up the friend whose name is stored under friend_name in the Prefs preferences, and lets
 * the player send that friend an invite. onCreate posts that name to the get_player API.
 * PerformNetworkRequest runs the call off the main thread and passes the returned players array to
 * refreshPlayerList, which attaches a PlayerAdapter. When the adapter draws the friend's row, it
 * sets isUpdating, fills the hidden form with the invite and replaces the -- in textViewName2. A
 * 3-second counter and a 4-second check watch textViewName2 to show either the send button or the
 * retry, help and back buttons.
 */
package com.vellalia.guessthename;

import android.app.AlertDialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class Online_2Players_Sender_2 extends AppCompatActivity {

    ProgressBar progressBar;
    /**
     * Runs the single delayed check posted in onCreate; it is kept as a field so the runnable can
     * clear this handler's queue.
     */
    Handler handler;
    /**
     * Form fields that updatePlayer reads to build the update_player request; getView fills them
     * when the friend's row is drawn, and a row's update link fills them from that row's values.
     */
    EditText editTextPlayerID, editTextPlayerID2, editTextName, editTextOnline, editTextInvite, editTextReady, editTextTurn,
            editTextWord, editTextStop, editTextEsm, editTextFamil, editTextMive, editTextGhaza,
            editTextHeyvan, editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;
    /**
     * textViewName2 doubles as the found flag: the counter and the delayed check both treat any
     * text other than -- as the friend having been found.
     */
    TextView textViewName2, textViewChecking, textViewCounter;
    Button buttonAddUpdate, buttonTry, buttonEmoji, buttonHelp, buttonBack;
    ListView listView;
    /**
     * Set to true once a row has been copied into the form; the send button ignores taps until
     * then.
     */
    boolean isUpdating = false;
    /**
     * Cleared and refilled from each successful response; every PlayerAdapter created here reads
     * this same list.
     */
    List<Player> playerList;
    SharedPreferences shared;
    Dialog dialog;
    ImageView iv_loading;
    /**
     * Request codes that PerformNetworkRequest uses to choose between GET and POST; any other
     * value makes it return null without a request.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;


    /**
     * Binds the views and hides all five buttons until the delayed check decides which to show. It
     * starts the counter and the delayed check before the lookup is sent, so both count from
     * before the request leaves.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.online_2players_send_2);

        editTextPlayerID = findViewById(R.id.editTextPlayerID);
        editTextPlayerID2 = findViewById(R.id.editTextPlayerID2);
        editTextName = findViewById(R.id.editTextName);
        textViewName2 = findViewById(R.id.textViewName2);
        textViewChecking = findViewById(R.id.textViewChecking);
        textViewCounter = findViewById(R.id.textViewCounter);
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

        iv_loading = findViewById(R.id.gifImageView);

        listView = findViewById(R.id.listViewPlayers);

        buttonAddUpdate = findViewById(R.id.buttonAddUpdate);
        buttonAddUpdate.setVisibility(View.INVISIBLE);
        buttonTry = findViewById(R.id.buttonTry);
        buttonTry.setVisibility(View.INVISIBLE);
        buttonEmoji = findViewById(R.id.buttonEmoji);
        buttonEmoji.setVisibility(View.INVISIBLE);
        buttonHelp = findViewById(R.id.buttonHelp);
        buttonHelp.setVisibility(View.INVISIBLE);
        buttonBack = findViewById(R.id.buttonBack);
        buttonBack.setVisibility(View.INVISIBLE);


        //player list
        playerList = new ArrayList<>();

        //changing fonts
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        // The same asset font is loaded again in openExitDialog for the exit dialog's texts.
        buttonEmoji.setTypeface(typeface);
        buttonHelp.setTypeface(typeface);
        buttonBack.setTypeface(typeface);
        textViewChecking.setTypeface(typeface);
        textViewName2.setTypeface(typeface);

        // Ticks once per second for 3 seconds and shows the elapsed whole seconds: with l at 1990
        // ms left, (3000 - 1990) / 1000 gives 1. On any tick after textViewName2 has changed, it
        // shows the received message and hides the loading image.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                textViewCounter.setText(String.valueOf((3000 - l) / 1000));
                if (!textViewName2.getText().toString().equals("--")) {
                    textViewChecking.setText("دریافت شد، روی دکمه ارسال درخواست بزنید");
                    iv_loading.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // Checked only once, at the end; a name that arrives after 3 seconds still leaves
                // the not found text showing, even though the handler check one second later can
                // still show the send button.
                if (textViewName2.getText().toString().equals("--")) {
                    textViewChecking.setText("اسم وارد شده پیدا نشد");
                    iv_loading.setVisibility(View.INVISIBLE);
                }
            }
        }.start();

        handler = new Handler();

        // Runs at 4 seconds, one second after the counter ends, and decides once which buttons
        // appear. It is not posted again, so a response that arrives later shows neither set of
        // buttons.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!textViewName2.getText().toString().equals("--")) {
                    buttonAddUpdate.setVisibility(View.VISIBLE);
                }
                else {
                    buttonTry.setVisibility(View.VISIBLE);
                    buttonEmoji.setVisibility(View.VISIBLE);
                    buttonHelp.setVisibility(View.VISIBLE);
                    buttonBack.setVisibility(View.VISIBLE);
                    // Clears anything else still queued on this handler; the runnable that is
                    // already running is not affected.
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }, 4000);


        buttonTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts this same screen, which repeats the lookup, the counter and the delayed
                // check from the start.
                iv_loading.setImageDrawable(null);

                Intent intent = new Intent(Online_2Players_Sender_2.this, Online_2Players_Sender_2.class);
                startActivity(intent);
                finish();
            }
        });

        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes turn=you to the Prefs file before opening Resume_new; apply updates the
                // in-memory preferences at once and writes to disk in the background.
                SharedPreferences sharedPrefs = getSharedPreferences(
                        "Prefs", MODE_PRIVATE);
                SharedPreferences.Editor ed = sharedPrefs.edit();
                ed.putString("turn", "you");
                ed.apply();

                iv_loading.setImageDrawable(null);

                Intent intent = new Intent(Online_2Players_Sender_2.this, Resume_new.class);
                startActivity(intent);
                finish();
            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_loading.setImageDrawable(null);

                // Goes back to Online_2Players_Sender and finishes this screen so that it does not
                // stay on the back stack.
                Intent intent = new Intent(Online_2Players_Sender_2.this, Online_2Players_Sender.class);
                startActivity(intent);
                finish();
            }
        });

        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a cancelable help note with a single button that only dismisses it; no
                // state changes.
                new AlertDialog.Builder(Online_2Players_Sender_2.this)
                        .setCancelable(true)
                        .setTitle("توجه")
                        .setIcon(R.drawable.ic_launcher)
                        .setMessage("به اسمی که وارد کردید دقت کنید.\n\n" +
                                "دوست شما باید اسمش رو توی اسم فامیل ثبت کرده باشه و در قسمت دریافت، همزمان با شما آنلاین باشه." +
                                "\n\nسرعت اینترنت باید خوب و بدون قطعی باشه."
                        )
                        .setPositiveButton("متوجه شدم", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create().show();
            }
        });

        buttonAddUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is shown only when textViewName2 has changed, and getView sets this
                // flag in the same branch, so in that path the check passes.
                if (isUpdating) {
                    updatePlayer();
                }
            }
        });
        getPlayers();
    }

    /**
     * Sends the stored friend name as the name parameter of a POST to get_player; an empty string
     * is sent if no friend name was saved. The response goes through onPostExecute into
     * refreshPlayerList.
     */
    private void getPlayers(){

        shared = getSharedPreferences(
                "Prefs", Context.MODE_PRIVATE);
        String name2 = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", name2);

        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Builds the update_player body from the form and trims every value except the id; the name
     * comes from textViewName2, not from editTextName. After a friend match, invite holds this
     * player's online_name and every other field except id and name holds -, so the request
     * records the invite on the friend's row.
     */
    public void updatePlayer() {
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

        //Calling the update player API
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        // The request runs in the background while this screen moves on; the next screen opens
        // without waiting for the server's answer.
        request.execute();

        iv_loading.setImageDrawable(null);
        Intent intent = new Intent(this, Online_2Players_Sender_3.class);
        startActivity(intent);
        finish();
    }

    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Rebuilds playerList from the players array and attaches a new PlayerAdapter. Each object
     * must have all seventeen keys, with an id readable as a number. Otherwise a JSONException
     * ends the loop before the adapter is set, which leaves the old adapter in place and
     * playerList partly filled.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        //clearing previous players
        listView.invalidateViews();
        // Clearing in place keeps this the same list object that earlier adapters were given.
        playerList.clear();

        //traversing through all the items in the json array
        //the json we got from the response
        for (int i = 0; i < players.length(); i++) {
            //getting each player object
            JSONObject obj = players.getJSONObject(i);

            //adding the player  to player list
            Player player = new Player(obj.getInt("id"), obj.getString("name"), obj.getString("online"),
                    obj.getString("invite"), obj.getString("ready"),
                    obj.getString("turn"), obj.getString("word"), obj.getString("stop"),
                    obj.getString("esm"), obj.getString("famil"), obj.getString("mive"),
                    obj.getString("ghaza"), obj.getString("heyvan"), obj.getString("shahr"),
                    obj.getString("keshvar"), obj.getString("sum"), obj.getString("sum_all"));

            playerList.add(player);
        }

        //creating the adapter and setting it to the listview
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        // Attaching the adapter makes the list view draw its rows, and drawing is when getView
        // runs its friend check.
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks the server to delete the record with this id through a GET, with the id in the query
     * string; a successful response refreshes the list from the players it returns.
     */
    private void deletePlayer(int id) {
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=delete_player&id=" + id, null, CODE_GET_REQUEST);
        request.execute();
    }


    //class to perform network request extending an AsyncTask
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {
        String url;
        HashMap<String, String> params;
        int requestCode;

        /**
         * params may be null for GET requests, because only the POST branch reads it.
         */
        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) {
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        //this method will be called as the request completed
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only a response whose error flag is false refreshes the list; an error response, a
            // missing flag or malformed JSON leaves the list as it is, and the exception is only
            // printed.
            try {
                JSONObject object = new JSONObject(s);
                if (!object.getBoolean("error")) {
                    //refreshing the player list after every operation
                    //so we get an update
                    //the player list will be fetched from the server
                    refreshPlayerList(object.getJSONArray("players"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
        protected String doInBackground(Void... voids) {
            // The request code chooses the transport: POST sends params as the body, and GET sends
            // only the url.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    //adapter for the player list
    class PlayerAdapter extends ArrayAdapter<Player> {
        /**
         * Holds the same list that is passed to the superclass; getView reads it by position.
         */
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_2Players_Sender_2.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        /**
         * Inflates a new row on every call and shows the player's name and online status. It also
         * compares the row with the friend_name preference; on a match the player becomes the
         * invite in the activity's form. So the lookup succeeds only once the matched row has
         * actually been drawn.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);
            TextView textViewUpdate = listViewItem.findViewById(R.id.textViewUpdate);
            TextView textViewDelete = listViewItem.findViewById(R.id.textViewDelete);

            final Player player = playerList.get(position);

            // Reads this player's own online_name, which becomes the invite value, and the friend
            // name to match; both come from the Prefs file.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            SharedPreferences myPrefs1 = shared;
            final String name = myPrefs1.getString("online_name", "");

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            SharedPreferences myPrefs2 = shared;
            final String friendName = myPrefs2.getString("friend_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Exact, case-sensitive comparison of the whole name; if several rows share it, each
            // one drawn overwrites the form, so the last row drawn decides the id sent.
            if (player.getName().equals(friendName)) {
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                editTextOnline.setText("-");
                editTextInvite.setText(name);
                editTextReady.setText("-");
                editTextTurn.setText("-");
                editTextWord.setText("-");
                editTextStop.setText("-");
                editTextEsm.setText("-");
                editTextFamil.setText("-");
                editTextMive.setText("-");
                editTextGhaza.setText("-");
                editTextHeyvan.setText("-");
                editTextShahr.setText("-");
                editTextKeshvar.setText("-");
                editTextSum.setText("-");
                editTextSumAll.setText("-");
            }


            //adding a clicklistener to textViewUpdate
            textViewUpdate.setOnClickListener(new View.OnClickListener() {
                // Copies every field of this row into the form unchanged and relabels the send
                // button; updatePlayer still sends textViewName2 as the name, not the editTextName
                // value set here.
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
                    editTextEsm.setText(player.getEsm());
                    editTextFamil.setText(player.getFamil());
                    editTextMive.setText(player.getMive());
                    editTextGhaza.setText(player.getGhaza());
                    editTextHeyvan.setText(player.getHeyvan());
                    editTextShahr.setText(player.getShahr());
                    editTextKeshvar.setText(player.getKeshvar());
                    editTextSum.setText(player.getSum());
                    editTextSumAll.setText(player.getSum_all());
                    buttonAddUpdate.setText("Update");
                }
            });

            textViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Asks for confirmation before deleting; only the positive button calls
                    // deletePlayer, and the negative button just closes the dialog.
                    new androidx.appcompat.app.AlertDialog.Builder(Online_2Players_Sender_2.this)
                            .setTitle("Delete " + player.getName() + " " + player.getOnline())
                            .setMessage("Are you sure you want to delete this record?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    deletePlayer(player.getId());
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing.
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                }
            });
            return listViewItem;
        }
    }

    /**
     * Plays a short sound and opens the exit dialog without calling the superclass, so the back
     * key never closes this screen by itself.
     */
    public void onBackPressed() {

        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mp.start();
        openExitDialog();
    }

    /**
     * Shows a custom exit dialog with a transparent window background, so only the layout's own
     * shape is visible. Close and cancel only dismiss it. Exit, rate and more apps each call
     * finishAffinity, which finishes this activity and the ones below it in the same task; rate
     * and more apps then start a new screen.
     */
    public void openExitDialog() {
        // Stored in a field so the click listeners can reach it; each call replaces the dialog
        // from the previous call.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        ImageView close = dialog.findViewById(R.id.imageView_close);
        TextView share = dialog.findViewById(R.id.textView1);
        TextView exit = dialog.findViewById(R.id.textView2);
        TextView cancel = dialog.findViewById(R.id.textView3);
        TextView rate = dialog.findViewById(R.id.textView4);
        TextView moreRate = dialog.findViewById(R.id.textView5);
        Typeface customFont2 = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        share.setTypeface(customFont2);
        exit.setTypeface(customFont2);
        cancel.setTypeface(customFont2);
        rate.setTypeface(customFont2);
        moreRate.setTypeface(customFont2);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // After closing the app's activities, sends a view intent so the app's store page opens in
        // whatever handles that address.
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                String url = "https://play.google.com/store/apps/details?id=com.vellalia.guessthename";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        // After closing the app's activities, starts the Other_Apps_English screen.
        moreRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                Intent intent = new Intent(Online_2Players_Sender_2.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });
    }
}
