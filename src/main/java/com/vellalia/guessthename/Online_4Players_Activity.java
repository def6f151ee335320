/*
 * Runs one answer round of an online room for a seated player: it shows the letter from the "type"
 * extra, collects seven answers, and watches the room's row on the server to learn when someone
 * stops. A Handler loop sends get_player for room_name every 3 seconds through
 * PerformNetworkRequest, and the reply is parsed by refreshPlayerList and bound by PlayerAdapter.
 * While binding, getView copies the room row's stop value into tv_StopChecking and its online
 * message into textViewOnline2. The next tick reads tv_StopChecking; a value other than empty or
 * "-" sends this player's answers and moves on through leave(), while pressing stop also writes
 * this player's name into the admin row's stop column. The sticker and message pickers publish
 * "userN_..." strings in the online column, and the exit paths post "exit_" plus the name before
 * closing the task.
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
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields dialog, textViewOnline2, this_activity and player_bubble, and the method toastMessages,
 * are used here without being declared, so they are inherited from Online_Messages_Activity or
 * above. The poll compares this_activity with "finish", and dialog is shared by the exit dialog
 * and both pickers.
 */
public class Online_4Players_Activity extends Online_Messages_Activity {

    /**
     * Written by getView with the room row's id and name each time that row is bound.
     */
    EditText editTextName, editTextPlayerID;
    /**
     * Set to true once getView binds the room row; nothing in this class sets it back to false.
     */
    boolean isUpdating = false;
    /**
     * Shows the rows of the latest get_player reply; a new PlayerAdapter is set on it after each
     * reply.
     */
    ListView listView;
    /**
     * Holds the parsed rows. refreshPlayerList clears and refills this same list object, and each
     * new PlayerAdapter receives it.
     */
    List<Player> playerList;
    /**
     * Answer fields. Their order fixes two mappings: et1 to et7 go to columns esm, famil, mive,
     * ghaza, heyvan, shahr and keshvar in updatePlayer_You, and to extras text1, text3 and so on
     * up to text13 in leave().
     */
    EditText et1, et2, et3, et4, et5, et6, et7;
    /**
     * Background music, created and started looping in onCreate, stopped by leave() and by the
     * exit buttons, and released in onDestroy. onBackPressed uses a separate local player with the
     * same name.
     */
    MediaPlayer player;

    /**
     * Becomes "true" when any of the three quitting buttons of the exit dialog is pressed; once
     * the poll sees it, the poll returns without rescheduling.
     */
    String exitButton = "false";
    SharedPreferences shared;

    /**
     * Poll guard. It stays "StopChecking" while this screen is polling, and leave() sets it to
     * "-", after which the next tick ends the loop.
     */
    String stop = "StopChecking";

    // The answer screen of a room round (the layout of the random mode's answer screen): the
    // letter comes in extra "type"; the room row is polled for the name of the one who stops.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_random_activity);

        // The letter is shown here and passed on unchanged to the next screen as
        // character_selected.
        final String type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.textViewWord)).setText(type);
        et1 = (EditText) findViewById(R.id.et1);
        et2 = (EditText) findViewById(R.id.et2);
        et3 = (EditText) findViewById(R.id.et3);
        et4 = (EditText) findViewById(R.id.et4);
        et5 = (EditText) findViewById(R.id.et5);
        et6 = (EditText) findViewById(R.id.et6);
        et7 = (EditText) findViewById(R.id.et7);
        // editTextPlayerID, editTextName and textViewOnline2 are written later by
        // PlayerAdapter.getView from the room row, not typed by the player.
        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        editTextName = (EditText) findViewById(R.id.editTextName);
        textViewOnline2 = (TextView) findViewById(R.id.textViewOnline2);
        // tv_StopChecking is the hand-off point between getView and the poll. getView writes the
        // room row's stop value into it, and the poll, updatePlayer_You and updatePlayer_Message
        // read it back.
        final TextView tv_StopChecking = (TextView) findViewById(R.id.tv_StopChecking);
        listView = (ListView) findViewById(R.id.listViewPlayers);
        playerList = new ArrayList<>();
        // Created here so the two pickers can call setContentView on it; openExitDialog later
        // replaces this object with a new Dialog.
        dialog = new Dialog(this);

        player_bubble = MediaPlayer.create(this, R.raw.newbubble);
        // The looping music starts with the round and plays until leave() or an exit button stops
        // it.
        player = MediaPlayer.create(this, R.raw.newmenu);
        player.setLooping(true);
        player.start();

        ((Button) findViewById(R.id.buttonStop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of the stop tap: this player's answers go up first, then the admin row
                // gets this player's name in stop, then leave() ends polling and opens the stop
                // screen. AsyncTask.execute runs tasks one at a time in call order, so the two
                // POSTs are sent in that order.
                updatePlayer_You();
                updatePlayer_Admin();
                leave(stopScreen(), type);
            }
        });
        ((Button) findViewById(R.id.buttonSticker)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStickersDialog();
            }
        });
        ((Button) findViewById(R.id.buttonMessage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMessageDialog();
            }
        });

        // polls the room row every 3 seconds until someone's name is in its stop
        final Handler handler = new Handler();
        // post runs the first check at once on the main thread; later checks come from postDelayed
        // at the end of run().
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Any of three signals ends the loop: leave() set stop to "-", an exit button set
                // exitButton, or onUserLeaveHint or onDestroy set this_activity. Returning without
                // postDelayed is what stops it.
                if (!stop.equals("StopChecking") || exitButton.equals("true") || this_activity.equals("finish")) {
                    return;
                }
                // This reads what getView wrote from an earlier reply, not from the request sent
                // further down in this same tick. A stop can therefore be noticed up to one period
                // after its reply was bound.
                String stopper = tv_StopChecking.getText().toString();
                // Empty and "-" both mean nobody has stopped. Example: while the room row's stop
                // holds "-", the poll keeps going. Once a stopper's name is written there, the
                // next bound reply puts that name in tv_StopChecking and this branch is taken.
                if (!stopper.isEmpty() && !stopper.equals("-")) {
                    // Only this player's own row is written here. The stop value sent with the
                    // answers is the stopper's name now in tv_StopChecking.
                    updatePlayer_You();
                    // waitScreen differs from stopScreen only in a four-player room, where a
                    // player who did not stop goes to Online_4Players_Get_Data_Waiting.
                    leave(waitScreen(), type);
                    return;
                }
                // Sends the next get_player request. Its reply is bound by getView before a later
                // tick reads tv_StopChecking.
                getPlayers();
                toastMessages();
                // Rescheduled only on this path, so one tick runs about every 3000 ms while the
                // guards allow it.
                handler.postDelayed(this, 3000);
            }
        });
    }

    // A message on the room row starts with the seat that sent it ("user3_..."). Another seat's
    // is shown without it; this player's own, and anything else, is "-", which is never shown.
    String fromAnotherSeat(String online) {
        SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        // Splitting with limit 2 keeps any later underscores in the message. Example:
        // "user3_sticker5" gives the seat "user3", and a text that itself holds "_" keeps it after
        // the prefix is cut.
        String seat = online.split("_", 2)[0];
        // Two cases give "-". The first is a value not shaped like user1_ to user6_ followed by at
        // least one character, such as "-" or "user7_x". The second is a seat whose stored name
        // equals this player's online_name, so the sender never sees its own message here.
        if (!online.matches("user[1-6]_.+") || prefs.getString(seat, "").equals(prefs.getString("online_name", ""))) {
            return "-";
        }
        // Drops the seat and its underscore. Example: for "user3_sticker5" the seat length is 5,
        // so the substring from index 6 gives "sticker5".
        return online.substring(seat.length() + 1);
    }

    // the screen of the one who stops
    protected Class<?> stopScreen() {
        return sixPlayers(this) ? Online_6Players_Stop_Send_AllUsers.class : Online_4Players_Stop_Send_AllUsers.class;
    }

    // the screen of the others, when someone else has stopped (in a room of six, the same one)
    protected Class<?> waitScreen() {
        return sixPlayers(this) ? Online_6Players_Stop_Send_AllUsers.class : Online_4Players_Get_Data_Waiting.class;
    }

    // a room of the 6-player mode (which the 8-player lobby opens too) plays its rounds here
    static boolean sixPlayers(Context context) {
        // A missing "choose" key reads as "", which matches neither value, so the four-player
        // screens are used.
        String choose = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getString("choose", "");
        return choose.equals("6_players") || choose.equals("8_players");
    }

    // ends the round on this screen and hands the answers and the letter to the next one
    void leave(Class<?> next, String type) {
        // Setting stop first makes the next poll tick return, so the loop cannot call leave()
        // again after this call.
        stop = "-";
        // Only the looping music is stopped here; onDestroy releases it once this screen is gone.
        player.stop();
        Intent intent = new Intent(this, next);
        // The seven answers go under the odd-numbered keys text1 to text13, in the same order as
        // et1 to et7. They are read from the fields at this moment, so they match what
        // updatePlayer_You sent when it was called just before.
        intent.putExtra("text1", et1.getText().toString().trim());
        intent.putExtra("text3", et2.getText().toString().trim());
        intent.putExtra("text5", et3.getText().toString().trim());
        intent.putExtra("text7", et4.getText().toString().trim());
        intent.putExtra("text9", et5.getText().toString().trim());
        intent.putExtra("text11", et6.getText().toString().trim());
        intent.putExtra("text13", et7.getText().toString().trim());
        // sum_string is always "70" from this screen, whichever path calls leave().
        intent.putExtra("sum_string", "70");
        intent.putExtra("character_selected", type);
        startActivity(intent);
        // finish() is called in the same click or tick as startActivity, before this screen
        // pauses. onUserLeaveHint therefore sees isFinishing() as true and does not post an exit
        // for this hand-off.
        finish();
    }



    /**
     * Asks for the room's row by name (room_name) with a POST. PerformNetworkRequest parses the
     * reply and refreshes the list, and the poll calls this once per tick.
     */
    private void getPlayers() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String room_name = shared.getString("room_name", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", room_name);

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", params,
                1025);
        request.execute();
    }
    /**
     * Same get_player POST as getPlayers, but keyed by admin_name. The reply goes through the same
     * onPostExecute and redraws the list with whatever rows it returns.
     */
    private void getPlayers_Admin() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_name = shared.getString("admin_name", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", admin_name);

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", params,
                1025);
        request.execute();
    }

    /**
     * Sends get_player as a GET with no parameters (code 1024); the reply is handled like the
     * others.
     */
    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", null, 1024);
        request.execute();
    }

    /**
     * Rebuilds playerList from the reply's array and sets a new adapter. Each object must have all
     * seventeen keys. A missing key makes getInt or getString throw JSONException, which stops the
     * loop at that row without setting a new adapter, and onPostExecute catches it.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        playerList.clear();

        for (int i = 0; i < players.length(); i++) {
            JSONObject obj = players.getJSONObject(i);
            // The argument order must follow the Player constructor: id, name, online, invite,
            // ready, turn, word, stop, the seven answer columns, sum and sum_all. Only id is read
            // with getInt; the rest are read with getString.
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

                    obj.getString("sum_all")));
        }

        // A fresh adapter is created on each reply over the same list. setAdapter makes the
        // ListView bind its rows again, which is when getView updates tv_StopChecking and
        // textViewOnline2.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Posts this player's row (your_id, online_name) with update_player_2. It sends the seven
     * trimmed answers, the stop value currently in tv_StopChecking, and "-" in every other column.
     * The stop button calls it, and so does the poll when another player has stopped.
     */
    public void updatePlayer_You() {
        // Trimmed here and again in leave(), so surrounding spaces reach neither the request nor
        // the next screen.
        String et1_text = et1.getText().toString().trim();
        String et2_text = et2.getText().toString().trim();

        String et3_text = et3.getText().toString().trim();
        String et4_text = et4.getText().toString().trim();

        String et5_text = et5.getText().toString().trim();
        String et6_text = et6.getText().toString().trim();

        String et7_text = et7.getText().toString().trim();

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        // your_id and online_name are read from preferences on every call; missing keys send empty
        // strings.
        String your_id_name = shared.getString("your_id", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String your_name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", your_id_name);
        params.put("name", your_name);
        params.put("online", "-");
        params.put("invite", "-");

        params.put("ready", "-");
        params.put("turn", "-");

        params.put("word", "-");
        // keeps the stop others may not have seen yet (the admin's own row is the room row)
        params.put("stop", ((TextView) findViewById(R.id.tv_StopChecking)).getText().toString());

        // The column order matches the fields: esm gets et1, and so on, until keshvar gets et7.
        params.put("esm", et1_text);
        params.put("famil", et2_text);

        params.put("mive", et3_text);
        params.put("ghaza", et4_text);

        params.put("heyvan", et5_text);
        params.put("shahr", et6_text);

        params.put("keshvar", et7_text);
        params.put("sum", "-");

        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_2", params,
                1025);
        request.execute();

    }
    /**
     * Marks the stop on the row named by admin_id and admin_name through update_player_3. stop
     * gets this player's online_name, and every other column gets "-". It is the only write in
     * this class that puts a player's name into stop.
     */
    public void updatePlayer_Admin() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_id_name = shared.getString("admin_id", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_name_name = shared.getString("admin_name", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String your_name_name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", admin_id_name);
        params.put("name", admin_name_name);
        params.put("online", "-");
        params.put("invite", "-");

        params.put("ready", "-");
        params.put("turn", "-");

        params.put("word", "-");
        // This is the value the poll tests against empty and "-". Any name other than "-" ends the
        // round on any device whose poll binds it into tv_StopChecking.
        params.put("stop", your_name_name);

        params.put("esm", "-");
        params.put("famil", "-");

        params.put("mive", "-");
        params.put("ghaza", "-");

        params.put("heyvan", "-");
        params.put("shahr", "-");

        params.put("keshvar", "-");
        params.put("sum", "-");

        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_3", params,
                1025);
        request.execute();

    }
    /**
     * Tells the room this player left. It posts update_player_5 to the admin row with invite set
     * to "exit_" followed by online_name, and "-" elsewhere, including stop. The three quitting
     * buttons and onUserLeaveHint call it.
     */
    public void updatePlayer_Exit() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_ID = shared.getString("admin_id", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_name = shared.getString("admin_name", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String your_name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", admin_ID);
        params.put("name", admin_name);
        params.put("online", "-");
        params.put("invite", "exit_"+your_name);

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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_5", params,
                1025);
        request.execute();

    }
    /**
     * Publishes the current value of message in the online column of the admin row through
     * update_player_4. stop is sent back as the current tv_StopChecking text rather than "-", and
     * every other column is "-".
     */
    public void updatePlayer_Message() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_id = shared.getString("admin_id", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_name = shared.getString("admin_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", admin_id);
        params.put("name", admin_name);
        // A picker handler sets message just before this call. This method does not check it, so
        // it sends whatever the field holds.
        params.put("online", message);
        params.put("invite", "-");

        params.put("ready", "-");
        params.put("turn", "-");

        params.put("word", "-");
        params.put("stop", ((TextView) findViewById(R.id.tv_StopChecking)).getText().toString());

        params.put("esm", "-");
        params.put("famil", "-");

        params.put("mive", "-");
        params.put("ghaza", "-");

        params.put("heyvan", "-");
        params.put("shahr", "-");

        params.put("keshvar", "-");
        params.put("sum", "-");

        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_4", params,
                1025);
        request.execute();

    }




    /**
     * One request per instance: doInBackground sends it on a worker thread, and onPostExecute
     * handles the reply on the main thread. Every call site in this class uses it, reads and
     * updates alike, so any reply with error false and a players array redraws the list.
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
                // Expects a JSON object with a boolean "error"; text that is not JSON also ends in
                // the catch below.
                JSONObject object = new JSONObject(s);
                if (!object.getBoolean("error")) {


                    refreshPlayerList(object.getJSONArray("players"));

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 1025 sends a POST with the params, 1024 a plain GET
        @Override
        protected String doInBackground(Void... voids) {
            // A new RequestHandler is made for each request. Code 1025 sends params as a POST, and
            // 1024 sends a GET of the url alone.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == 1025)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == 1024)
                return requestHandler.sendGetRequest(url);


            // Any other code sends nothing and yields null.
            return null;
        }
    }

    /**
     * Binds Player rows to layout_player_list. While binding, it also copies the room row's values
     * into the activity views that the poll reads.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {

        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_4Players_Activity.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call; convertView is not reused.
            View listViewItem = getLayoutInflater().inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);

            // Looked up on the activity, not on the row, so every row's binding reaches the same
            // tv_StopChecking.
            TextView tv_StopChecking = findViewById(R.id.tv_StopChecking);

            final Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            // room_name is read for each bound row, so a change in preferences takes effect on the
            // next bind.
            String room_name = shared.getString("room_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Only the row whose name equals room_name updates the shared views; other rows show
            // just their name and online text.
            if (player.getName().equals(room_name)) {
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());

                // This write is what the poll reads on its next tick. It replaces whatever was
                // there before, including "-".
                tv_StopChecking.setText(player.getStop());


                // Shows another seat's message, or "-" when the value is not a message or is this
                // player's own.
                textViewOnline2.setText(fromAnotherSeat(player.getOnline()));

            }



            return listViewItem;
        }
    }

    /**
     * Back does not leave the round. It plays a pop sound and opens the exit dialog, whose buttons
     * decide whether to quit.
     */
    @Override
    public void onBackPressed() {
        // A new local MediaPlayer is made for each press, separate from the music field with the
        // same name.
        MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        player.start();


        openExitDialog();

    }
    /**
     * Builds the exit dialog. tv_rate quits the task after posting the exit, tv_apps quits and
     * opens the app's store page, and tv_exit quits and opens Other_Apps_English. tv_cancel and
     * the close image only close the dialog.
     */
    public void openExitDialog() {
        // Replaces the shared dialog field, so the pickers later reuse this Dialog object with a
        // new content view.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


        TextView tv_mermaid = dialog.findViewById(R.id.textView1);
        TextView tv_rate = dialog.findViewById(R.id.textView2);
        TextView tv_cancel = dialog.findViewById(R.id.textView3);
        TextView tv_apps = dialog.findViewById(R.id.textView4);
        TextView tv_exit = dialog.findViewById(R.id.textView5);


        // The font is loaded from assets on each open and applied to all five labels; tv_mermaid
        // gets the font but no listener.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        tv_mermaid.setTypeface(typeface);
        tv_rate.setTypeface(typeface);
        tv_cancel.setTypeface(typeface);
        tv_apps.setTypeface(typeface);
        tv_exit.setTypeface(typeface);


        ImageView imageView_close = dialog.findViewById(R.id.imageView_close);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();




            }
        });

        tv_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // exitButton is set first so the poll's next tick returns. The exit request is
                // started before finishAffinity closes the screens, and its AsyncTask is not tied
                // to the dialog.
                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                // finishAffinity closes this activity and those below it in the same task.
                finishAffinity();



            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                dialog.cancel();
            }
        });
        tv_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();

                // finishAffinity only asks for the screens to close, so startActivity can still be
                // called right after it to open the store page.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));

                startActivity(i);



            }
        });

        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                 finishAffinity();
                 // Other_Apps_English is started after the task's screens have been asked to
                 // finish, so it becomes the only screen left.
                 Intent intent = new Intent(Online_4Players_Activity.this, Other_Apps_English.class);
                 startActivity(intent);



            }
        });


    }
    /**
     * Leaving through Home or a similar user action counts as quitting the room. The exit is
     * posted, the poll is stopped through this_activity, and the task's screens are closed.
     */
    @Override
    protected void onUserLeaveHint() {
        // leave() and the exit buttons call finish() or finishAffinity() before this screen
        // pauses. When Android calls this method during those switches, isFinishing() is true and
        // no second exit is sent.
        if (!isFinishing()){
            updatePlayer_Exit();
            this_activity = "finish";
            // onCreate always creates dialog, so it is set here; dismissing a dialog that is not
            // showing does nothing.
            dialog.dismiss();
            finishAffinity();
        }

        super.onUserLeaveHint();

    }

    /**
     * Sets this_activity so that a poll tick still queued on the Handler returns instead of
     * sending requests, then frees the music player.
     */
    @Override
    protected void onDestroy() {
        this_activity = "finish";
        player.release();
        super.onDestroy();
    }


	/**
	 * The text last chosen in a picker, shaped "user<seat>_<text>". It starts as "-" and keeps its
	 * last value between taps.
	 */
	String message = "-";

	/**
	 * Fills the shared dialog with twelve stickers. A tap finds this player's seat among user1 to
	 * user6 and sends "user<seat>_sticker<n>" through updatePlayer_Message. It then closes the
	 * dialog and shows the sticker in a local toast.
	 */
	private void openStickersDialog() {

		// A new MediaPlayer for the bubble sound is made on each open.
		MediaPlayer ring = MediaPlayer
				.create(Online_4Players_Activity.this, R.raw.newbubble);
		ring.start();


		// setContentView on the existing dialog replaces whatever the exit dialog or the message
		// picker put there.
		dialog.setContentView(R.layout.new_stickers_dialog);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

		ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
		ImageView gif2 = (ImageView) dialog.findViewById(R.id.gif2);
		ImageView gif3 = (ImageView) dialog.findViewById(R.id.gif3);
		ImageView gif4 = (ImageView) dialog.findViewById(R.id.gif4);
		ImageView gif5 = (ImageView) dialog.findViewById(R.id.gif5);
		ImageView gif6 = (ImageView) dialog.findViewById(R.id.gif6);
		ImageView gif7 = (ImageView) dialog.findViewById(R.id.gif7);
		ImageView gif8 = (ImageView) dialog.findViewById(R.id.gif8);
		ImageView gif9 = (ImageView) dialog.findViewById(R.id.gif9);
		ImageView gif10 = (ImageView) dialog.findViewById(R.id.gif10);
		ImageView gif11 = (ImageView) dialog.findViewById(R.id.gif11);
		ImageView gif12 = (ImageView) dialog.findViewById(R.id.gif12);

		ImageView imageView1 = (ImageView) dialog
				.findViewById(R.id.imageViewClose);
		imageView1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		SharedPreferences prefs = getSharedPreferences("Prefs", Activity.MODE_PRIVATE);
		prefs.edit();
		final String user1 = prefs.getString("user1", "");
		final String user2 = prefs.getString("user2", "");
		final String user3 = prefs.getString("user3", "");
		final String user4 = prefs.getString("user4", "");
		final String user5 = prefs.getString("user5", "");
		final String user6 = prefs.getString("user6", "");
		// Quoted so that String.matches treats the name as literal text and compares it with the
		// whole seat value.
		final String your_name = Pattern.quote(prefs.getString("online_name", ""));



		gif1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// user1 through user6 are tried in order, so if the same name sits in several
				// slots the lowest slot wins. If no slot matches, message keeps its previous value
				// ("-" at first), and updatePlayer_Message() still runs with it. The same rule
				// applies to all twelve sticker handlers below.
				if (user1.matches(your_name)) {
					// The message format is "user<slot>_sticker<n>", with slot 1 to 6 and n 1 to
					// 12. For example, the player in slot 3 tapping the fifth sticker sends
					// "user3_sticker5".
					message = "user1_sticker1";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker1";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker1";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker1";
				} else if (user5.matches(your_name)) {
					message = "user5_sticker1";
				} else if (user6.matches(your_name)) {
					message = "user6_sticker1";
				}
				// Sends before closing the dialog. The request is asynchronous, so the toast below
				// appears without waiting for the server.
				updatePlayer_Message();
				dialog.cancel();

				// The toast is shown only on this device. It inflates new_toast_sticker and puts
				// this sticker's drawable in that layout's gif1 image view, which is a different
				// view from the dialog's gif1.
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_one_new);
				toast.setView(layout);
				toast.show();
			}
		});

		// Example: if user1 holds a different name and user2 holds this player's name, the first
		// test fails and the second sets "user2_sticker2". On another device, fromAnotherSeat
		// turns that into "sticker2" for textViewOnline2.
		gif2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (user1.matches(your_name)) {
					message = "user1_sticker2";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker2";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker2";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker2";
				} else if (user5.matches(your_name)) {
					message = "user5_sticker2";
				} else if (user6.matches(your_name)) {
					message = "user6_sticker2";
				}
				updatePlayer_Message();
				dialog.cancel();

				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_two_new);
				toast.setView(layout);
				toast.show();
			}
		});

		// The sticker is written to the row named by admin_id and admin_name, not to this player's
		// own row.
		gif3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker3";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker3";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker3";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker3";
				} else if (user5.matches(your_name)) {
					message = "user5_sticker3";
				} else if (user6.matches(your_name)) {
					message = "user6_sticker3";
				}
				updatePlayer_Message();
				dialog.cancel();

				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_three_new);
				toast.setView(layout);
				toast.show();
			}
		});

		// Only the sticker number in the string and the drawable in the toast differ between
		// handlers. A new sticker needs both, plus a matching gif view in new_stickers_dialog and
		// a lookup above.
		gif4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker4";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker4";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker4";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker4";
				} else if (user5.matches(your_name)) {
					message = "user5_sticker4";
				} else if (user6.matches(your_name)) {
					message = "user6_sticker4";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_four_new);
				toast.setView(layout);
				toast.show();

			}
		});

		// user1 to user6 are final copies taken when the dialog opened, which lets this listener
		// capture them. A seat change after opening is seen only when the dialog is opened again.
		gif5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (user1.matches(your_name)) {
					message = "user1_sticker5";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker5";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker5";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker5";
				} else if (user5.matches(your_name)) {
					message = "user5_sticker5";
				} else if (user6.matches(your_name)) {
					message = "user6_sticker5";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_five_new);
				toast.setView(layout);
				toast.show();
			}
		});

		// matches with a quoted pattern is a whole-string comparison, so a seat value that merely
		// contains this player's name, such as a longer name, does not match.
		gif6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker6";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker6";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker6";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker6";
				} else if (user5.matches(your_name)) {
					message = "user5_sticker6";
				} else if (user6.matches(your_name)) {
					message = "user6_sticker6";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_six_new);
				toast.setView(layout);
				toast.show();
			}
		});

		// On receiving devices, fromAnotherSeat compares the seat prefix with that device's own
		// online name. The sender therefore sees its sticker only in this toast, never in
		// textViewOnline2.
		gif7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker7";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker7";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker7";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker7";
				} else if (user5.matches(your_name)) {
					message = "user5_sticker7";
				} else if (user6.matches(your_name)) {
					message = "user6_sticker7";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_seven_new);
				toast.setView(layout);
				toast.show();
			}
		});

		// If no seat holds this player's name, nothing is assigned and the tap resends whatever
		// message already held, which can be text from the message picker, since both pickers
		// share the field.
		gif8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker8";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker8";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker8";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker8";
				} else if (user5.matches(your_name)) {
					message = "user5_sticker8";
				} else if (user6.matches(your_name)) {
					message = "user6_sticker8";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_eight_new);
				toast.setView(layout);
				toast.show();
			}
		});

		// updatePlayer_Message reads tv_StopChecking at tap time, so a sticker sent after someone
		// stopped carries that name in stop instead of "-".
		gif9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker9";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker9";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker9";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker9";
				} else if (user5.matches(your_name)) {
					message = "user5_sticker9";
				} else if (user6.matches(your_name)) {
					message = "user6_sticker9";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_nine_new);
				toast.setView(layout);
				toast.show();
			}
		});

		// Two-digit stickers give strings such as "user4_sticker10". The receiver splits only at
		// the first underscore, so the whole "sticker10" reaches textViewOnline2.
		gif10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker10";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker10";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker10";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker10";
				} else if (user5.matches(your_name)) {
					message = "user5_sticker10";
				} else if (user6.matches(your_name)) {
					message = "user6_sticker10";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_ten_new);
				toast.setView(layout);
				toast.show();
			}
		});

		// admin_id and admin_name are read from preferences inside updatePlayer_Message on every
		// tap, not when the dialog opened.
		gif11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker11";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker11";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker11";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker11";
				} else if (user5.matches(your_name)) {
					message = "user5_sticker11";
				} else if (user6.matches(your_name)) {
					message = "user6_sticker11";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_eleven_new);
				toast.setView(layout);
				toast.show();
			}
		});

		// dialog.cancel() closes the shared dialog, and the next open of either picker calls
		// setContentView on this same Dialog object.
		gif12.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker12";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker12";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker12";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker12";
				} else if (user5.matches(your_name)) {
					message = "user5_sticker12";
				} else if (user6.matches(your_name)) {
					message = "user6_sticker12";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_twelve_new);
				toast.setView(layout);
				toast.show();
			}
		});

		// show() comes after every listener is attached, and the dialog keeps this content until
		// the next setContentView.
		dialog.show();
	}



    /**
     * Fills the shared dialog with eighteen text buttons. Each tap publishes "user<seat>_<text>"
     * through updatePlayer_Message and shows the same text, without the prefix, in a local toast
     * using the lalezar font.
     */
    private void openMessageDialog(){

        // The bubble MediaPlayer is created and started without keeping a reference.
        MediaPlayer.create(this, R.raw.newbubble).start();
        // Replaces the dialog's content, so this picker and the sticker picker take turns on the
        // same Dialog object.
        dialog.setContentView(R.layout.new_texts_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView close = (ImageView) dialog.findViewById(R.id.imageViewClose);
        // In new_texts_dialog the ids gif1 to gif18 belong to Buttons, unlike the ImageViews with
        // the same ids in new_stickers_dialog.
        Button message1 = (Button) dialog.findViewById(R.id.gif1);
        Button message2 = (Button) dialog.findViewById(R.id.gif2);
        Button message3 = (Button) dialog.findViewById(R.id.gif3);
        Button message4 = (Button) dialog.findViewById(R.id.gif4);
        Button message5 = (Button) dialog.findViewById(R.id.gif5);
        Button message6 = (Button) dialog.findViewById(R.id.gif6);
        Button message7 = (Button) dialog.findViewById(R.id.gif7);
        Button message8 = (Button) dialog.findViewById(R.id.gif8);
        Button message9 = (Button) dialog.findViewById(R.id.gif9);
        Button message10 = (Button) dialog.findViewById(R.id.gif10);
        Button message11 = (Button) dialog.findViewById(R.id.gif11);
        Button message12 = (Button) dialog.findViewById(R.id.gif12);
        Button message13 = (Button) dialog.findViewById(R.id.gif13);
        Button message14 = (Button) dialog.findViewById(R.id.gif14);
        Button message15 = (Button) dialog.findViewById(R.id.gif15);
        Button message16 = (Button) dialog.findViewById(R.id.gif16);
        Button message17 = (Button) dialog.findViewById(R.id.gif17);
        Button message18 = (Button) dialog.findViewById(R.id.gif18);
        // Loaded once per open for the eighteen labels; each tap loads the font again for its
        // toast.
        Typeface persianFont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        message1.setTypeface(persianFont);
        message2.setTypeface(persianFont);
        message3.setTypeface(persianFont);
        message4.setTypeface(persianFont);
        message5.setTypeface(persianFont);
        message6.setTypeface(persianFont);
        message7.setTypeface(persianFont);
        message8.setTypeface(persianFont);
        message9.setTypeface(persianFont);
        message10.setTypeface(persianFont);
        message11.setTypeface(persianFont);
        message12.setTypeface(persianFont);
        message13.setTypeface(persianFont);
        message14.setTypeface(persianFont);
        message15.setTypeface(persianFont);
        message16.setTypeface(persianFont);
        message17.setTypeface(persianFont);
        message18.setTypeface(persianFont);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // prepare user1 , user2 , user3 , user4 (, user5 , user6 in a room of six)
        SharedPreferences checkForSharePrf = getSharedPreferences("Prefs", MODE_PRIVATE);
        checkForSharePrf.edit();
        // The seat names and this player's own online name are read once, when the picker
        // opens. A name that changes in preferences while the dialog is open is not seen until the
        // next call. Missing keys read as empty strings.
        final String user1 = checkForSharePrf.getString("user1" , "");
        final String user2 = checkForSharePrf.getString("user2" , "");
        final String user3 = checkForSharePrf.getString("user3" , "");
        final String user4 = checkForSharePrf.getString("user4" , "");
        final String user5 = checkForSharePrf.getString("user5" , "");
        final String user6 = checkForSharePrf.getString("user6" , "");
        // your_name is quoted and passed to String.matches, so it must equal the whole seat name.
        // A name holding characters such as a dot or a bracket is matched as literal text.
        final String your_name = Pattern.quote(checkForSharePrf.getString("online_name" , ""));

        // Every button handler follows the same order. It picks this player's seat, sets message,
        // publishes it, closes the dialog and then shows a local toast. The seat tests run user1
        // to user6 in order and the first match wins, so if two seats hold the same name the
        // lower-numbered one is used.
        message1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0633\u0644\u0627\u0645";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0633\u0644\u0627\u0645";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0633\u0644\u0627\u0645";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0633\u0644\u0627\u0645";
                } else if (user5.matches(your_name)){
                    message = "user5_\u0633\u0644\u0627\u0645";
                } else if (user6.matches(your_name)){
                    message = "user6_\u0633\u0644\u0627\u0645";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                // The toast text is the literal after the seat prefix, so the sender sees exactly
                // what fromAnotherSeat shows the other players.
                tv.setText("\u0633\u0644\u0627\u0645");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Same steps as the first button. Only the text differs, and it appears in every seat branch
        // and in the toast.
        message2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646";
                } else if (user2.matches(your_name)){
                    message = "user2_\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646";
                } else if (user3.matches(your_name)){
                    message = "user3_\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646";
                } else if (user4.matches(your_name)){
                    message = "user4_\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646";
                } else if (user5.matches(your_name)){
                    message = "user5_\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646";
                } else if (user6.matches(your_name)){
                    message = "user6_\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u062a\u0642\u0644\u0628 \u0646\u06a9\u0646");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Example: if user3 holds this player's name, message becomes "user3_" followed by this
        // text. On another device, fromAnotherSeat drops "user3_" and shows the rest.
        message3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0622\u0641\u0631\u06cc\u0646";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0622\u0641\u0631\u06cc\u0646";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0622\u0641\u0631\u06cc\u0646";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0622\u0641\u0631\u06cc\u0646";
                } else if (user5.matches(your_name)){
                    message = "user5_\u0622\u0641\u0631\u06cc\u0646";
                } else if (user6.matches(your_name)){
                    message = "user6_\u0622\u0641\u0631\u06cc\u0646";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0622\u0641\u0631\u06cc\u0646");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // This text contains a space. The receiver's pattern user[1-6]_.+ accepts any characters
        // after the underscore except line breaks, so the space passes through.
        message4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0628\u0627\u0632\u06cc \u06a9\u0646";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0628\u0627\u0632\u06cc \u06a9\u0646";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0628\u0627\u0632\u06cc \u06a9\u0646";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0628\u0627\u0632\u06cc \u06a9\u0646";
                } else if (user5.matches(your_name)){
                    message = "user5_\u0628\u0627\u0632\u06cc \u06a9\u0646";
                } else if (user6.matches(your_name)){
                    message = "user6_\u0628\u0627\u0632\u06cc \u06a9\u0646";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0628\u0627\u0632\u06cc \u06a9\u0646");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // The toast layout new_toast_message is inflated fresh on each tap, so its textView39 gets
        // the text and the font again every time.
        message5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645";
                } else if (user2.matches(your_name)){
                    message = "user2_\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645";
                } else if (user3.matches(your_name)){
                    message = "user3_\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645";
                } else if (user4.matches(your_name)){
                    message = "user4_\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645";
                } else if (user5.matches(your_name)){
                    message = "user5_\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645";
                } else if (user6.matches(your_name)){
                    message = "user6_\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u062a\u0642\u0644\u0628 \u0646\u062f\u0627\u0631\u06cc\u0645");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // The text is not checked for length or content here; updatePlayer_Message puts message
        // into params as it stands.
        message6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0633\u0631\u06cc\u0639 \u062a\u0631";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0633\u0631\u06cc\u0639 \u062a\u0631";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0633\u0631\u06cc\u0639 \u062a\u0631";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0633\u0631\u06cc\u0639 \u062a\u0631";
                } else if (user5.matches(your_name)){
                    message = "user5_\u0633\u0631\u06cc\u0639 \u062a\u0631";
                } else if (user6.matches(your_name)){
                    message = "user6_\u0633\u0631\u06cc\u0639 \u062a\u0631";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0633\u0631\u06cc\u0639 \u062a\u0631");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // The seat chain does not depend on sixPlayers. In a room of four, user5 and user6 are
        // still tested and match only if preferences hold this name there.
        message7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0628\u062f\u0648 \u0628\u062f\u0648";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0628\u062f\u0648 \u0628\u062f\u0648";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0628\u062f\u0648 \u0628\u062f\u0648";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0628\u062f\u0648 \u0628\u062f\u0648";
                } else if (user5.matches(your_name)){
                    message = "user5_\u0628\u062f\u0648 \u0628\u062f\u0648";
                } else if (user6.matches(your_name)){
                    message = "user6_\u0628\u062f\u0648 \u0628\u062f\u0648";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0628\u062f\u0648 \u0628\u062f\u0648");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // The request sends all seventeen columns: id, name, online and stop carry values, and the
        // rest carry "-".
        message8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645";
                } else if (user5.matches(your_name)){
                    message = "user5_\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645";
                } else if (user6.matches(your_name)){
                    message = "user6_\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0645\u0646 \u0645\u06cc\u0628\u0631\u0645");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // dialog.cancel runs right after the request starts on its AsyncTask, so closing the
        // dialog does not wait for the server.
        message9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0645\u0646\u062a\u0638\u0631\u0645";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0645\u0646\u062a\u0638\u0631\u0645";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0645\u0646\u062a\u0638\u0631\u0645";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0645\u0646\u062a\u0638\u0631\u0645";
                } else if (user5.matches(your_name)){
                    message = "user5_\u0645\u0646\u062a\u0638\u0631\u0645";
                } else if (user6.matches(your_name)){
                    message = "user6_\u0645\u0646\u062a\u0638\u0631\u0645";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0645\u0646\u062a\u0638\u0631\u0645");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // To change this text, edit all six seat strings and the toast text together, so that the
        // sender's toast matches what the other players see.
        message10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0628\u0627\u0634\u0647";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0628\u0627\u0634\u0647";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0628\u0627\u0634\u0647";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0628\u0627\u0634\u0647";
                } else if (user5.matches(your_name)){
                    message = "user5_\u0628\u0627\u0634\u0647";
                } else if (user6.matches(your_name)){
                    message = "user6_\u0628\u0627\u0634\u0647";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0628\u0627\u0634\u0647");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // The reply to the update_player_4 request also goes through onPostExecute, so if it
        // carries a players array, the list is redrawn from it.
        message11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646";
                } else if (user5.matches(your_name)){
                    message = "user5_\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646";
                } else if (user6.matches(your_name)){
                    message = "user6_\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // The online value this device sent stays as it is until the next picker tap here or some
        // other write to that column.
        message12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647";
                } else if (user2.matches(your_name)){
                    message = "user2_\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647";
                } else if (user3.matches(your_name)){
                    message = "user3_\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647";
                } else if (user4.matches(your_name)){
                    message = "user4_\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647";
                } else if (user5.matches(your_name)){
                    message = "user5_\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647";
                } else if (user6.matches(your_name)){
                    message = "user6_\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u06cc\u0647 \u062f\u0648\u0631 \u062f\u06cc\u06af\u0647");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // your_name was quoted once when the dialog opened, and each tap reuses that same pattern.
        message13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645";
                } else if (user5.matches(your_name)){
                    message = "user5_\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645";
                } else if (user6.matches(your_name)){
                    message = "user6_\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0634\u0627\u0646\u0633 \u0646\u062f\u0627\u0631\u0645");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // If preferences hold this player's name in none of the six seats, no branch runs and the
        // tap resends the previous message, or "-" if none was set.
        message14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u062e\u062e\u062e\u062e\u062e";
                } else if (user2.matches(your_name)){
                    message = "user2_\u062e\u062e\u062e\u062e\u062e";
                } else if (user3.matches(your_name)){
                    message = "user3_\u062e\u062e\u062e\u062e\u062e";
                } else if (user4.matches(your_name)){
                    message = "user4_\u062e\u062e\u062e\u062e\u062e";
                } else if (user5.matches(your_name)){
                    message = "user5_\u062e\u062e\u062e\u062e\u062e";
                } else if (user6.matches(your_name)){
                    message = "user6_\u062e\u062e\u062e\u062e\u062e";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u062e\u062e\u062e\u062e\u062e");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Nothing here waits for the server's answer. If the POST fails, the toast has already
        // been shown and message still holds this text.
        message15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc";
                } else if (user5.matches(your_name)){
                    message = "user5_\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc";
                } else if (user6.matches(your_name)){
                    message = "user6_\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0646\u0645\u06cc\u062a\u0648\u0646\u06cc");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();

            }
        });

        // The seat prefix comes from the preferences user1 to user6, not from the list rows, so
        // out-of-date seats in preferences give the wrong prefix or none.
        message16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc";
                } else if (user2.matches(your_name)){
                    message = "user2_\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc";
                } else if (user3.matches(your_name)){
                    message = "user3_\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc";
                } else if (user4.matches(your_name)){
                    message = "user4_\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc";
                } else if (user5.matches(your_name)){
                    message = "user5_\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc";
                } else if (user6.matches(your_name)){
                    message = "user6_\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u062d\u0627\u0644\u0627 \u0645\u06cc\u0628\u06cc\u0646\u06cc");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // A message sends no answers: updatePlayer_Message reads only tv_StopChecking and
        // preferences, not et1 to et7.
        message17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc";
                } else if (user2.matches(your_name)){
                    message = "user2_\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc";
                } else if (user3.matches(your_name)){
                    message = "user3_\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc";
                } else if (user4.matches(your_name)){
                    message = "user4_\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc";
                } else if (user5.matches(your_name)){
                    message = "user5_\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc";
                } else if (user6.matches(your_name)){
                    message = "user6_\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u062e\u0648\u0634 \u0634\u0627\u0646\u0633\u06cc");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // A nineteenth message would need a gif19 button in new_texts_dialog, a lookup and
        // typeface line above, and a handler shaped like this one.
        message18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user1.matches(your_name)){
                    message = "user1_\u0645\u0646 \u0628\u0631\u062f\u0645";
                } else if (user2.matches(your_name)){
                    message = "user2_\u0645\u0646 \u0628\u0631\u062f\u0645";
                } else if (user3.matches(your_name)){
                    message = "user3_\u0645\u0646 \u0628\u0631\u062f\u0645";
                } else if (user4.matches(your_name)){
                    message = "user4_\u0645\u0646 \u0628\u0631\u062f\u0645";
                } else if (user5.matches(your_name)){
                    message = "user5_\u0645\u0646 \u0628\u0631\u062f\u0645";
                } else if (user6.matches(your_name)){
                    message = "user6_\u0645\u0646 \u0628\u0631\u062f\u0645";
                }
                updatePlayer_Message();
                dialog.cancel();
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                View toastLayout = getLayoutInflater().inflate(R.layout.new_toast_message, null);
                TextView tv = (TextView) toastLayout.findViewById(R.id.textView39);
                tv.setText("\u0645\u0646 \u0628\u0631\u062f\u0645");
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
                toast.setView(toastLayout);
                toast.show();
            }
        });

        // Shown after all eighteen listeners are attached.
        dialog.show();

    }
}
