/*
 * Looks up the room whose name is stored under "room_name" in the "Prefs" preferences and lets the
 * current player join it. onCreate calls getPlayers, which posts the room name to the player API
 * on a background AsyncTask. onPostExecute hands the returned array to refreshPlayerList, which
 * rebuilds the list and attaches a PlayerAdapter. The adapter's getView copies the id, name and
 * three slot values of the matching row into this activity's fields and sets isUpdating. Three
 * seconds after start, a handler reads textViewName2 and shows either the join button or the
 * retry, help, back and alternative buttons; joining runs updatePlayer, which fills the first free
 * slot and posts the whole row back.
 */
package com.vellalia.guessthename;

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

/**
 * The view fields double as storage for the matched room row between getView and updatePlayer, so
 * the screen state is the data model.
 */
public class Online_4Players_Room_Search_2 extends AppCompatActivity{

    /**
     * Request codes select the HTTP method in doInBackground: CODE_POST_REQUEST sends params as a
     * POST, CODE_GET_REQUEST sends a GET, and any other value returns null.
     */
    private static final int CODE_POST_REQUEST = 1025;
    /**
     * Of these fields, getView fills only the id and the online, invite and ready slots, and
     * updatePlayer reads only those four plus textViewName2.
     */
    EditText editTextPlayerID, editTextName, editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord, editTextStop, editTextEsm, editTextFamil, editTextMive, editTextGhaza, editTextHeyvan, editTextShahr, editTextKeshvar, editTextSum, editTextSumAll;
    TextView textViewName2, textViewChecking, textViewCounter;
    Button buttonAddUpdate, buttonEmoji, buttonTry, buttonHelp, buttonBack;
    ListView listView;
    /**
     * Set by getView when a row's name equals the stored room name; until then buttonAddUpdate
     * does nothing.
     */
    boolean isUpdating = false;
    /**
     * Refilled from each successful response; the adapter holds a reference to this same list
     * object.
     */
    List<Player> playerList;
    private static final int CODE_GET_REQUEST = 1024;
    Dialog dialog;
    Handler handler;
    SharedPreferences shared;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_4players_room_search_2);


        editTextPlayerID = findViewById(R.id.editTextPlayerID);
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
        progressBar = findViewById(R.id.progressBar);
        listView = findViewById(R.id.listViewPlayers);
        buttonAddUpdate = findViewById(R.id.buttonAddUpdate);
        buttonTry = findViewById(R.id.buttonTry);
        // Every action button starts hidden; the delayed check below decides which ones appear.
        buttonAddUpdate.setVisibility(View.INVISIBLE);
        buttonTry.setVisibility(View.INVISIBLE);
        buttonEmoji = findViewById(R.id.buttonEmoji);
        buttonEmoji.setVisibility(View.INVISIBLE);
        buttonHelp = findViewById(R.id.buttonHelp);
        buttonHelp.setVisibility(View.INVISIBLE);
        buttonBack = findViewById(R.id.buttonBack);
        buttonBack.setVisibility(View.INVISIBLE);

        playerList = new ArrayList<>();


        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        buttonEmoji.setTypeface(typeface2);
        buttonHelp.setTypeface(typeface2);
        buttonBack.setTypeface(typeface2);
        textViewChecking.setTypeface(typeface2);
        textViewName2.setTypeface(typeface2);


        // Starts the asynchronous lookup. The reply must arrive and its row must be rendered
        // before the 3-second check, or the room counts as not found.
        getPlayers();

        // After 3 seconds, check whether the adapter found the room
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // textViewName2 still showing "--" means getView never copied a matching name into
                // it, which also happens when no reply arrived within 3 seconds.
                if(!(textViewName2.getText().toString().equals("--"))){

                    textViewChecking.setText("دریافت شد");
                    progressBar.setVisibility(View.INVISIBLE);

                    // Only the join button is offered here; retry, help and back stay hidden.
                    buttonAddUpdate.setVisibility(View.VISIBLE);

                }
                else if(textViewName2.getText().toString().equals("--")){

                    textViewChecking.setText("اتاق پیدا نشد");
                    progressBar.setVisibility(View.INVISIBLE);

                    buttonTry.setVisibility(View.VISIBLE);
                    buttonEmoji.setVisibility(View.VISIBLE);
                    buttonHelp.setVisibility(View.VISIBLE);
                    buttonBack.setVisibility(View.VISIBLE);

                    // Clears any further callbacks or messages still queued on this handler.
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }, 3000);

        buttonTry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Retries by starting a fresh copy of this activity, which repeats the lookup and
                // the 3-second check.
                startActivity(new Intent(Online_4Players_Room_Search_2.this, Online_4Players_Room_Search_2.class));
                finish();

            } });

        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // Stores "you" under "turn" before opening Resume_new; this is the only preference
                // this button writes.
                SharedPreferences.Editor editor2 = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor2.putString("turn", "you");
                editor2.apply();


                startActivity(new Intent(Online_4Players_Room_Search_2.this, Resume_new.class));
                finish();

            } });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                startActivity(new Intent(Online_4Players_Room_Search_2.this, Online_4Players_Room_Search.class));
                finish();

            } });


        buttonHelp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Plays a sound and opens a cancelable help dialog; tapping textView2 in that
                // layout dismisses it.
                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
                mediaPlayer.start();

                dialog = new Dialog(Online_4Players_Room_Search_2.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                TextView textView1, textView2;
                textView1 = dialog.findViewById(R.id.textView1);
                textView2 = dialog.findViewById(R.id.textView2);

                textView1.setText("به اسمی که وارد کردید دقت کنید.\n" + "دوست شما باید یک اتاق درست کرده باشه و همزمان با شما آنلاین باشه.\n" + "سرعت اینترنت باید خوب و بدون قطعی باشه.\n" );

                Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                textView1.setTypeface(typeface1);
                textView2.setTypeface(typeface1);

                textView2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        dialog.dismiss();

                    } });


            } });


        buttonAddUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until a matching row was rendered, because updatePlayer needs the id and
                // slot values that getView copies.
                if (isUpdating) {
                    updatePlayer();

                }


            }
        });
    }


    /**
     * Posts the room name as the "name" parameter; an empty string is sent when no room name was
     * stored.
     */
    private void getPlayers() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String room_name = shared.getString("room_name", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", room_name);
        PerformNetworkRequest request = new PerformNetworkRequest("http://api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }


    /**
     * Joins the room by writing this player's online_name into the first slot holding "-". It then
     * posts the full row and moves to the waiting screen without waiting for the reply.
     */
    public void updatePlayer() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String player_online = shared.getString("online_name", "");
        String id = editTextPlayerID.getText().toString();
        String name = textViewName2.getText().toString().trim();


        // Put this player into the first free slot of the room
        if (editTextOnline.getText().toString().equals("-")){
            editTextOnline.setText(player_online);

        }else if (editTextInvite.getText().toString().equals("-")){
            // Example: with online "P1", invite "-" and ready "-", the name goes into invite, and
            // ready stays "-".
            editTextInvite.setText(player_online);

        }else if (editTextReady.getText().toString().equals("-")){
            editTextReady.setText(player_online);

        }else {
            // no free slot left, stay on this page
            buttonBack.setVisibility(View.VISIBLE);
            // Returns before any request is made, so a full room sends nothing and leaves the
            // player here with the back button shown.
            return;
        }


        String online = editTextOnline.getText().toString().trim();
        String invite = editTextInvite.getText().toString().trim();
        String ready = editTextReady.getText().toString().trim();
        // Every game field is posted as "-", so joining also resets turn, word, stop, the category
        // answers and both sums for the room.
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


        // Keys must match the names the API reads; the row to update is identified by id.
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


        // Sent with CODE_POST_REQUEST, so any reply also passes through onPostExecute and
        // refreshPlayerList.
        PerformNetworkRequest request = new PerformNetworkRequest("http://api.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();


        // Starts the waiting screen right after queuing the request; the request runs on its own
        // thread while this activity finishes.
        Intent addIntent = new Intent(Online_4Players_Room_Search_2.this, Online_4Players_User_Waiting.class);
        startActivity(addIntent);
        finish();

    }
    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://api.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }


    /**
     * Each instance performs one HTTP call in doInBackground and parses the reply in onPostExecute
     * on the main thread.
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
                // Expects an object with a boolean "error" and, when that is false, a "players"
                // array. A missing key or a non-JSON reply throws JSONException, which is only
                // printed, and the list is left unchanged.
                JSONObject object = new JSONObject(s);
                if (!object.getBoolean("error")){

                    refreshPlayerList(object.getJSONArray("players"));

                        }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(Void... voids) {
            // A new RequestHandler is built for every call; the request code decides which of its
            // two send methods is used.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);

            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }

    }

    /**
     * Replaces the list contents with the parsed rows and attaches a new adapter, so getView runs
     * again for the visible rows.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        listView.invalidateViews();
        playerList.clear();

        for (int i = 0; i < players.length(); i++) {
            JSONObject obj = players.getJSONObject(i);
            // Each row must carry all seventeen keys. If one is missing, getInt or getString
            // throws, which abandons the rest of the array and skips setting the adapter.
            playerList.add(new Player(obj.getInt("id"), obj.getString("name"), obj.getString("online"), obj.getString("invite"), obj.getString("ready"), obj.getString("turn"), obj.getString("word"), obj.getString("stop"), obj.getString("esm"), obj.getString("famil"), obj.getString("mive"), obj.getString("ghaza"), obj.getString("heyvan"), obj.getString("shahr"), obj.getString("keshvar"), obj.getString("sum"), obj.getString("sum_all")));
        }

        PlayerAdapter playerAdapter = new PlayerAdapter(playerList);
        listView.setAdapter(playerAdapter);




        playerAdapter.notifyDataSetChanged();
    }


    /**
     * Shows the name and online slot for each row and, as a side effect of rendering, copies the
     * searched room into the activity.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {

        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_4Players_Room_Search_2.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // Inflates a new row on every call rather than reusing convertView.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);


            Player player = playerList.get(position);

            // Reads the room name again on each call to compare it against this row.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String room_name = shared.getString("room_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());


            // The room being searched for: copy its data into the activity's fields
            if (player.getName().equals(room_name)){
                // The match is exact and case-sensitive; if several rows share the name, the one
                // rendered last supplies the copied values.
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                editTextReady.setText(player.getReady());

            }


            return listViewItem;
        }
    }


    @Override
    public void onBackPressed() {

        // Back does not leave the screen; it plays a sound and opens the exit dialog.
        MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mediaPlayer.start();
        openExitDialog();

    }

    /**
     * Builds a new exit dialog on each call. The close image and textView3 only close it,
     * textView2 calls finishAffinity to close this activity and those under it in the task,
     * textView4 does the same and then opens the store listing, and textView5 does the same and
     * then opens Other_Apps_English.
     */
    public void openExitDialog(){
        dialog = new Dialog(Online_4Players_Room_Search_2.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1, textView2, textView3, textView4, textView5;
        textView1 = dialog.findViewById(R.id.textView1);
        textView2 = dialog.findViewById(R.id.textView2);
        textView3 = dialog.findViewById(R.id.textView3);
        textView4 = dialog.findViewById(R.id.textView4);
        textView5 = dialog.findViewById(R.id.textView5);

        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(typeface1);
        textView2.setTypeface(typeface1);
        textView3.setTypeface(typeface1);
        textView4.setTypeface(typeface1);
        textView5.setTypeface(typeface1);


        ImageView imageView_close = dialog.findViewById(R.id.imageView_close);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

            } });
        textView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();

            } });
        textView3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();

            } });
        textView4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();
                // The view intent is started after finishAffinity; this works because finishing
                // takes effect only after this click handler returns.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);

            } });
        textView5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();
                Intent intent4 = new Intent(Online_4Players_Room_Search_2.this, Other_Apps_English.class);
                startActivity(intent4);

            } });



    }





}
