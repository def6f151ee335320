/*
 * Registers a unique online player name, then opens the activity for the mode stored under
 * "choose" in the "Prefs" preferences. If "online_name" is already saved, onCreate opens that
 * activity at once. Otherwise a button press posts the typed name to get_player, and a 4-second
 * timer polls the lookupDone flag until the AsyncTask's onPostExecute has refilled playerList. The
 * timer then either updates the matching record, when PlayerAdapter set isUpdating while drawing
 * rows, or checks the name against the loaded list and posts create_player. The fields i,
 * isUpdating and lookupDone carry state between the network task, the adapter and the click
 * handler.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

/**
 * Every network call here goes through PerformNetworkRequest, and the same five-way routing by
 * "choose" appears in onCreate, updatePlayer and createPlayer.
 */
public class Online_Name_Enter extends AppCompatActivity {

    //a list to store all the players
    List<Player> playerList;

    //the ListView
    ListView listView;

    EditText editText;

    //request codes for GET and POST
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;

    MediaPlayer player;
    Animation scale_up, scale_down;

    Button buttonAddUpdate, buttonHelp, buttonBack;
    EditText editTextPlayerID , editTextName, editTextOnline, editTextInvite,
            editTextReady, editTextTurn, editTextWord, editTextStop, editTextEsm,
            editTextFamil, editTextMive, editTextGhaza, editTextHeyvan, editTextShahr,
            editTextKeshvar, editTextSum, editTextSumAll;
    ProgressBar progressBar;
    TextView textViewName2, textViewCheck;
    /**
     * Set to true by PlayerAdapter.getView when a drawn row's name equals the saved online name;
     * nothing shown resets it, so once true every later lookup goes to updatePlayer.
     */
    boolean isUpdating = false;
    /**
     * Starts true; the click handler sets it false before a lookup and onPostExecute sets it back,
     * which is what the polling timer waits for.
     */
    boolean lookupDone = true;

    SharedPreferences shared;

    private Online_2Players_Sender_3 anotherClass;
    /**
     * Kept in a field so the inner close listener can dismiss the help dialog.
     */
    Dialog dialog;
    /**
     * Shared counter: refreshPlayerList leaves it equal to the number of players it added, and
     * createPlayer uses it as the bound when scanning playerList for a duplicate.
     */
    int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_name_enter);

        final EditText nameInput = findViewById(R.id.editText);
        buttonHelp = findViewById(R.id.buttonHelp);
        buttonBack = findViewById(R.id.buttonBack);

        editTextPlayerID = findViewById(R.id.editTextPlayerID);
        editTextName = findViewById(R.id.editTextName);
        textViewName2 = findViewById(R.id.textViewName2);
        textViewCheck = findViewById(R.id.textViewCheck);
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
        // Hidden until a lookup starts; the timer hides it again once the reply has been handled.
        progressBar.setVisibility(View.INVISIBLE);
        listView = findViewById(R.id.listViewPlayers);
        buttonAddUpdate = findViewById(R.id.buttonAddUpdate);

        // Created once and later cleared and refilled in place by refreshPlayerList.
        playerList = new ArrayList<>();

        //Change Font
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        nameInput.setTypeface(font);
        buttonHelp.setTypeface(font);
        buttonBack.setTypeface(font);

        //if an online name is already saved, go straight to the chosen mode
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        // An empty string means no name has been registered yet, which keeps the user on this
        // screen.
        String onlineName = shared.getString("online_name", "");
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String choose = shared.getString("choose", "");

        // With a saved name the screen is skipped; each branch starts the mode activity and
        // finishes this one so Back does not return here. If "choose" holds none of the five
        // values, the screen stays open without the bubble animation. matches takes a regex, but
        // these literals have no special characters, so each test is an exact whole-string match.
        if (!onlineName.isEmpty()) {
            if (choose.matches("random")) {
                startActivity(new Intent(Online_Name_Enter.this, Online_Random_Searching.class));
                finish();
            }
            else if (choose.matches("2_players")) {
                startActivity(new Intent(Online_Name_Enter.this, Online_2Players_Sender_or_Reciever.class));
                finish();
            }
            else if (choose.matches("4_players")) {
                startActivity(new Intent(Online_Name_Enter.this, Online_4Players_Create_or_Join.class));
                finish();
            }
            else if (choose.matches("6_players")) {
                startActivity(new Intent(Online_Name_Enter.this, Online_6Players_Create_or_Join.class));
                finish();
            }
            else if (choose.matches("8_players")) {
                startActivity(new Intent(Online_Name_Enter.this, Online_8Players_Create_or_Join.class));
                finish();
            }
        }
        else {

            // Only a visitor without a saved name sees the bubble animation and hears its sound;
            // the MediaPlayer is kept in the player field.
            final Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
            Animation_Bubble bubbleInterpolator = new Animation_Bubble(0.2, 30);
            animation.setInterpolator(bubbleInterpolator);
            ImageView imageView = (ImageView)findViewById(R.id.imageView);
            imageView.startAnimation(animation);
            player = MediaPlayer.create(Online_Name_Enter.this,R.raw.newbubble);
            player.start();
        }

        //press animation for the add button
        scale_up = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        scale_down = AnimationUtils.loadAnimation(this, R.anim.scale_down);

        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Scales the add button up on press and back down on release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    buttonAddUpdate.startAnimation(scale_up);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    buttonAddUpdate.startAnimation(scale_down);
                }
                // Returning false leaves the event unconsumed, so the click listener below still
                // fires.
                return false;
            }
        };
        buttonAddUpdate.setOnTouchListener(onTouchListener);


        //adding a clicklistener to button
        buttonAddUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //names with Persian digits are rejected
                String numb = nameInput.getText().toString().trim();
                // Each of the ten Persian digit characters is tested with contains; any one of
                // them anywhere in the name sets an error on the field and no request is sent.
                if (numb.contains("۰")
                        || numb.contains("۱")
                        || numb.contains("۲")
                        || numb.contains("۳")
                        || numb.contains("۴")
                        || numb.contains("۵")
                        || numb.contains("۶")
                        || numb.contains("۷")
                        || numb.contains("۸")
                        || numb.contains("۹")) {

                    nameInput.setError("اعداد رو انگلیسی وارد کنید");
                }
                else {
                    // Disabling the button stops a second lookup from starting while this one is
                    // pending; the timer's onFinish enables it again.
                    buttonAddUpdate.setEnabled(false);
                    // Cleared before the request so the timer cannot act on the reply to an
                    // earlier request.
                    lookupDone = false;
                    getPlayers();
                    progressBar.setVisibility(View.VISIBLE);

                    // The interval equals the total time, so onTick never runs in between and
                    // onFinish fires after 4 seconds.
                    new CountDownTimer(4000, 4000) {
                        @Override
                        public void onTick(long millisUntilFinished) { }

                        @Override
                        public void onFinish() {
                            // If no reply has arrived, start() reruns this same timer, so the
                            // check repeats every 4 seconds until onPostExecute sets lookupDone; a
                            // reply after 5 seconds is handled at the 8-second mark.
                            if (!lookupDone) {
                                start();
                                return;
                            }
                            (findViewById(R.id.buttonAddUpdate)).setEnabled(true);
                            progressBar.setVisibility(View.INVISIBLE);

                            // This check runs only after the lookup, so an empty name still sends
                            // a get_player request with an empty "name".
                            if (TextUtils.isEmpty(nameInput.getText())) {
                                nameInput.setError("اسمت رو وارد نکردی");
                                nameInput.requestFocus();
                                return;
                            }

                            //if the player is already exist making an update
                            if (isUpdating) {
                                updatePlayer();
                            }
                            //if it is not making a new player
                            else {
                                // Clearing the marker lets createPlayer read an unchanged empty
                                // text as no duplicate found, including when no players were
                                // loaded and its loop never runs.
                                textViewCheck.setText("");
                                createPlayer();
                            }
                        }
                    }.start();
                }
            }
        });

        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new MediaPlayer is created on each click to play the pop sound.
                MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
                player.start();

                dialog = new Dialog(Online_Name_Enter.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                // A transparent window background leaves only the inflated layout visible instead
                // of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                TextView text1 = dialog.findViewById(R.id.textView1);
                TextView text2 = dialog.findViewById(R.id.textView2);

                text1.setText("اسمت باید جدید باشه و قبلا توسط کسی توی اسم فامیل ثبت نشده باشه." +
                        "\n" + "از فاصله نمیتونی استفاده کنی اما می تونی عدد و علامت جلوی اسمت قرار بدی." );

                Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text1.setTypeface(font1);
                text2.setTypeface(font1);

                // Tapping the second text view closes the dialog; setCancelable also lets Back
                // close it.
                text2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as onBackPressed: returns to Choose and finishes this screen.
                startActivity(new Intent(Online_Name_Enter.this, Choose.class));
                finish();
            }
        });
    }

    //get players
    private void getPlayers() {
        // Reads the typed name from the main input, R.id.editText; this local variable shadows the
        // editTextName field.
        EditText editTextName = findViewById(R.id.editText);

        HashMap<String, String> params = new HashMap<>();
        params.put("name", editTextName.getText().toString().trim());

        // Sent as a POST with the name in params; the reply reaches onPostExecute, which refills
        // playerList and ends the polling.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player",
                params, CODE_POST_REQUEST);
        request.execute();
    }

    //request the player whose name is saved in preferences
    private void getPlayers_2() {
        // Same lookup as getPlayers but keyed by the saved online name instead of the typed one;
        // with no saved name it sends an empty string.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String onlineName = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", onlineName);

        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player",
                params, CODE_POST_REQUEST);
        request.execute();
    }

    //Inner class to perform network request extending an AsyncTask
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {
        //the url where we need to send the request
        String url;

        //the parameters
        HashMap<String, String> params;

        //the request code to define whether it is a GET or a POST
        int requestCode;

        //constructor to initialize values
        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) {
            // params may be null, as readPlayers passes for its GET request.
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
            // Set before parsing so the polling timer stops even when the reply is malformed or
            // reports an error; in those cases playerList keeps its previous contents.
            lookupDone = true;
            try {
                // Replies to every request made here land in this method, including create and
                // update; a reply without a "players" array makes getJSONArray throw a
                // JSONException, which is only printed.
                JSONObject object = new JSONObject(s);
                // The list is refreshed only when "error" is false; a missing "error" key throws
                // and is caught below.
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
            // Runs off the main thread; the string RequestHandler returns is what onPostExecute
            // receives.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);

            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            // Any other request code yields null, which onPostExecute then passes to the
            // JSONObject constructor.
            return null;
        }
    }


    //the player list adapter
    class PlayerAdapter extends ArrayAdapter<Player> {
        /**
         * Holds the same list object as the activity, so refreshPlayerList's clear and refill
         * change this adapter's data too.
         */
        List<Player> playerList;

        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            super(Online_Name_Enter.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        //getting the views
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A fresh row is inflated on every call; convertView is not reused.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);
            TextView textViewUpdate = listViewItem.findViewById(R.id.textViewUpdate);
            TextView textViewDelete = listViewItem.findViewById(R.id.textViewDelete);

            final Player player = playerList.get(position);

            // The saved names are read again from preferences for every row drawn.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String userPlayerName = shared.getString("online_name", "");

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String friendPlayerName = shared.getString("friend_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            //when this row is the saved player, switch to updating it
            if (player.getName().equals(userPlayerName)) {
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                editTextOnline.setText("-");
                editTextInvite.setText("-");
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

            return listViewItem;
        }
    }

    //update the existing player and continue to the chosen mode
    public void updatePlayer() {
        // The id and name read here are not sent; the request takes both from preferences below,
        // while the game fields come from the hidden views that getView reset to "-".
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

        //my name Value from SharePrefrences
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String myName = shared.getString("online_name", "");
        // Both saved values are shown as short toasts before the update is sent; a key that is not
        // set gives an empty string.
        Toast.makeText(this, myName, Toast.LENGTH_SHORT).show();

        //my id Value from SharePrefrences
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String myId = shared.getString("your_id", "");
        Toast.makeText(this, myId, Toast.LENGTH_SHORT).show();

        HashMap<String, String> params = new HashMap<>();
        params.put("id", myId);
        params.put("name", myName);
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

        // Runs in the background; the routing below does not wait for the reply.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String choose = shared.getString("choose", "");

        // Same routing as onCreate; an unrecognised value leaves this screen open.
        if (choose.matches("random")) {
            startActivity(new Intent(Online_Name_Enter.this, Online_Random_Searching.class));
            finish();
        }
        else if (choose.matches("2_players")) {
            startActivity(new Intent(Online_Name_Enter.this, Online_2Players_Sender_or_Reciever.class));
            finish();
        }
        else if (choose.matches("4_players")) {
            startActivity(new Intent(Online_Name_Enter.this, Online_4Players_Create_or_Join.class));
            finish();
        }
        else if (choose.matches("6_players")) {
            startActivity(new Intent(Online_Name_Enter.this, Online_6Players_Create_or_Join.class));
            finish();
        }
        else if (choose.matches("8_players")) {
            startActivity(new Intent(Online_Name_Enter.this, Online_8Players_Create_or_Join.class));
            finish();
        }
    }

    //read players with a GET request
    private void readPlayers() {
        // A GET to get_player with no parameters; doInBackground uses only the URL for GET.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    //fill the list with the players from the response
    private void refreshPlayerList(JSONArray players) throws JSONException {
        //clearing previous players
        listView.invalidateViews();
        // Each array element must have an int "id" and sixteen string keys in Player's constructor
        // order; a missing key throws and stops the loop, leaving i equal to the players already
        // added.
        playerList.clear();

        //traversing through all the items in the json array
        //the json we got from the response
        for (i = 0; i < players.length(); i++) {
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

        // Here i equals players.length(): a reply with 3 players leaves i at 3, so createPlayer
        // checks indexes 0 to 2. A new adapter is set every time, which makes the ListView draw
        // its rows and so lets getView set isUpdating.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    //create a new player if the name is not taken yet
    public void createPlayer() {
        // Reads the typed name again instead of taking it from the caller; trimming makes "sam "
        // and "sam" the same name.
        EditText editTempName = findViewById(R.id.editText);
        textViewCheck = findViewById(R.id.textViewCheck);
        String name = editTempName.getText().toString().trim();

        // Scans the first i entries, the whole list after a full refresh; equals is exact and
        // case-sensitive, so "Sam" and "sam" count as different names.
        for (int j =0; j < i; j++){
            if (playerList.get(j).getName().equals(name)) {

                textViewCheck.setText("existing");
                // On a duplicate the button is enabled again and a dialog asks for another name;
                // the return skips creation.
                buttonAddUpdate.setEnabled(true);

                new AlertDialog.Builder(Online_Name_Enter.this)
                        .setCancelable(true)
                        .setTitle("توجه")
                        .setIcon(R.drawable.ic_launcher)
                        .setMessage("این اسم قبلا ثبت شده، یک اسم دیگه انتخاب کن." + "\n" + "\n" +
                                "همچنین می تونی عدد و علامت جلوی اسمت قرار بدی." + "\n")
                        .setPositiveButton("متوجه شدم", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                return;
            } else textViewCheck.setText("");
        }
        // Each mismatch resets the marker and a match returns early, so the marker is empty here
        // only when no loaded name matched.
        if (textViewCheck.getText().equals("")) {

            // The timer already rejects an empty input field; this guard also enables the button
            // again, since on success this path leaves the screen.
            if (TextUtils.isEmpty(name)) {
                editTempName.setError("لطفا اسمت رو وارد کن");
                editTempName.requestFocus();
                buttonAddUpdate.setEnabled(true);
                return;
            }

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String shareChoose = shared.getString("choose", "");

            HashMap<String, String> params = new HashMap<>();
            params.put("name", name);
            // Only random mode registers the player as "online" at creation; every other field
            // starts as the "-" placeholder.
            if (shareChoose.matches("random")) params.put("online", "online");
            else params.put("online", "-");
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

            // Sent in the background; the steps below do not wait for the server's reply.
            PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=create_player", params, CODE_POST_REQUEST);
            request.execute();

            //putting name player
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            // The name is saved before the create reply arrives, and a saved name makes onCreate
            // skip this screen on the next visit.
            SharedPreferences.Editor editor2 = shared.edit();
            editor2.putString("online_name", name);
            editor2.apply();

            // A custom toast built from the new_toast_finish layout in the shared font confirms
            // the registration.
            Toast mToast = new Toast(getApplicationContext());
            mToast.setDuration(Toast.LENGTH_SHORT);
            View layout = getLayoutInflater().inflate(R.layout.new_toast_finish, null);
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
            TextView text = layout.findViewById(R.id.textView39);
            text.setText("اسم شما ثبت شد");
            text.setTypeface(font);
            mToast.setView(layout);
            mToast.show();

            // Same routing as onCreate and updatePlayer; an unrecognised value leaves this screen
            // open.
            if (shareChoose.matches("random")) {
                startActivity(new Intent(Online_Name_Enter.this, Online_Random_Searching.class));
                finish();
            }
            else if (shareChoose.matches("2_players")) {
                startActivity(new Intent(Online_Name_Enter.this, Online_2Players_Sender_or_Reciever.class));
                finish();
            }
            else if (shareChoose.matches("4_players")) {
                startActivity(new Intent(Online_Name_Enter.this, Online_4Players_Create_or_Join.class));
                finish();
            }
            else if (shareChoose.matches("6_players")) {
                 startActivity(new Intent(Online_Name_Enter.this, Online_6Players_Create_or_Join.class));
                finish();
            }
            else if (shareChoose.matches("8_players")) {
                startActivity(new Intent(Online_Name_Enter.this, Online_8Players_Create_or_Join.class));
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to Choose rather than to the previous activity in the stack, and
        // finishes this one.
        startActivity(new Intent(Online_Name_Enter.this, Choose.class));
        finish();
    }
}
