/*
 * Runs the screen where a player waits for an online opponent. On creation it marks the player
 * online on the server, loops waiting music and starts a background loop that, every five seconds,
 * posts work to the main thread. That work fetches the player's own record and, two seconds later,
 * either searches for any online player or, if the record names an inviter, fetches that inviter.
 * Every server response goes through PerformNetworkRequest.onPostExecute into refreshPlayerList
 * and PlayerAdapter.getView, which matches rows against the saved online name and writes the
 * opponent's id, name and turn into the "Prefs" SharedPreferences and to the server. Once getView
 * changes the wait label, the next tick opens Online_Random_MainActivity; leaving by any button
 * sets pressButton so the loop ends, and clears the player's online status.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Online_Random_Searching extends AppCompatActivity {

    /**
     * The request codes only choose which RequestHandler call doInBackground makes; any other code
     * makes it return null.
     */
    private static final int CODE_POST_REQUEST = 1025;
    private static final int CODE_GET_REQUEST = 1024;

    /**
     * editTextPlayerID holds the id of the row most recently matched in getView, either the
     * player's own row or the random opponent's, and updatePlayer reads it; editTextPlayerID_2
     * holds the inviter's id.
     */
    EditText editTextPlayerID, editTextPlayerID_2, editTextName, editTextOnline, editTextInvite,
            editTextReady, editTextTurn, editTextWord, editTextStop, editTextEsm,
            editTextFamil, editTextMive, editTextGhaza, editTextHeyvan, editTextShahr,
            editTextKeshvar, editTextSum, editTextSumAll;

    /**
     * textViewInvite mirrors the invite field of the player's own server record, and "" or "-"
     * there means nobody has invited this player; both the polling tick and getView branch on it.
     * textViewWait's text decides whether polling continues.
     */
    TextView textViewRandom, textViewYourName, textViewInvite, textViewWait, textViewSearching,
             textViewCounter, textViewChecking;

    Button button33, buttonEmoji, buttonHelp, buttonBack, buttonAddUpdate, buttonStart, buttonTry;

    ProgressBar progressBar;

    ListView listView;

    /**
     * Set to true in getView when a row is matched, and back to false at the end of updatePlayer.
     */
    boolean isUpdating = false;

    /**
     * One list is reused for the whole activity: refreshPlayerList clears and refills it, and each
     * new PlayerAdapter is given this same list.
     */
    List<Player> playerList;

    MediaPlayer player;

    SharedPreferences shared;

    /**
     * Holds "on" or "off", and tells the sound button whether its next tap pauses or resumes the
     * music.
     */
    String mode ="on";

    /**
     * Becomes "true" once the player leaves the screen. It is volatile because the UI thread
     * writes it while the polling thread reads it; the loop stops after its current five-second
     * sleep.
     */
    volatile String pressButton = "false";

    String Read_Your_Record = "";
    String Read_Random_Record = "";
    /**
     * Starts at 0 and becomes 1 after the first inviter row is accepted in getView, so the inviter
     * is saved only once. Nothing in this class sets it back to 0.
     */
    int Read__Invite = 0;
    /**
     * Starts at 0 and becomes 1 after the first random opponent is accepted in getView, so later
     * online rows are ignored for the rest of this activity.
     */
    int Read__Random = 0;

    CountDownTimer timer;

    /**
     * Created in onCreate on the main thread, so every runnable posted to it runs on the UI
     * thread. The found-opponent branch and onDestroy empty its queue.
     */
    public Handler mHandler;

    /**
     * Builds the screen, announces the player as online and starts polling. updatePlayer_2 runs
     * before the views are looked up, which works because it only reads SharedPreferences. Its
     * response arrives through onPostExecute on the main thread, and that cannot run until
     * onCreate returns, so listView is bound by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_random_searching);

        // Sends the saved id and online name with online set to "online" and every other field set
        // to "-", which makes this player visible to the random search on other devices.
        updatePlayer_2();

        //----------------------------------------------------------------------------------------------
        //ساخت آبجکت و پخش صدای مربوطه
        player = MediaPlayer.create(this, R.raw.newwaiting_effect);

        //تکرار
        player.setLooping(true);

        //پخش آهنگ
        player.start();

        //----------------------------------------------------------------------------------------------
        //موزیک صفحه
        final ImageButton soundButton = (ImageButton) findViewById(R.id.imageButton);
        // Each tap flips mode and swaps the icon. pause() keeps the playback position, so start()
        // resumes from the same point.
        soundButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                if(mode == "on"){

                    mode = "off";

                    soundButton.setBackgroundResource(R.drawable.sound_off_new);

                    player.pause();

                }else if(mode == "off"){

                    mode = "on";

                    soundButton.setBackgroundResource(R.drawable.sound_on_new);

                    player.start();

                }
            }
        });

        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        editTextPlayerID_2 = (EditText) findViewById(R.id.editTextPlayerID_2);
        editTextName = (EditText) findViewById(R.id.editTextName);
        textViewRandom = (TextView) findViewById(R.id.textViewRandom);
        textViewYourName = (TextView) findViewById(R.id.textViewYourName);
        textViewInvite = (TextView) findViewById(R.id.textViewInvite);
        textViewCounter = (TextView) findViewById(R.id.textViewCounter);
        textViewChecking = (TextView) findViewById(R.id.textViewChecking);
        textViewSearching = (TextView) findViewById(R.id.textViewSearching);
        textViewWait = (TextView) findViewById(R.id.textViewWait);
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
        buttonStart = (Button) findViewById(R.id.buttonStart);
        buttonTry = (Button) findViewById(R.id.buttonTry);
        // The retry button is hidden when the screen opens.
        buttonTry.setVisibility(View.INVISIBLE);
        buttonEmoji = (Button) findViewById(R.id.buttonEmoji);
        buttonHelp = (Button) findViewById(R.id.buttonHelp);
        buttonBack = (Button) findViewById(R.id.buttonBack);

        // Created before any response can arrive, because onPostExecute writes into this list.
        playerList = new ArrayList<>();

        // Loads one Typeface from assets and reuses it for the header buttons and labels.
        final Typeface NewTypeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        buttonEmoji.setTypeface(NewTypeface);
        buttonHelp.setTypeface(NewTypeface);
        buttonBack.setTypeface(NewTypeface);
        textViewWait.setTypeface(NewTypeface);
        textViewSearching.setTypeface(NewTypeface);

        // Because this runs on the main thread, the Handler is bound to the main looper, which
        // lets the background loop run view and network code there.
        mHandler = new Handler();

        // Polling loop. Each pass sleeps 5 s off the UI thread and then posts one tick. For
        // example, the tick at about 5 s asks for the player's own record, the delayed part at
        // about 7 s runs the random or invite lookup, and if that response changes the wait label,
        // the tick at about 10 s moves on to the game screen.
        new Thread(new Runnable() {

            @Override
            public void run() {

                // The loop continues only while the wait label still shows the initial waiting
                // text and no leaving action has set pressButton to "true". Either condition
                // ending stops the thread after its current sleep.
                while ( textViewWait.getText().toString().
                        equals("لطفا منتظر بمانید") && pressButton != "true"){

                    try {
                        // The first request goes out about 5 s after the screen opens, not
                        // immediately.
                        Thread.sleep(5000);

                        // The tick runs on the main thread because it reads views and starts
                        // AsyncTasks, which must be executed from the UI thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                //----------------------------------------------------------------------
                                //رجوع به دیتابیس و لیست کردن نام بازیکنان
                                getPlayers_you();

                                // The 2 s delay gives the own-record response time to land before
                                // textViewInvite is read. If the response is slower, the choice
                                // below uses the value from the previous tick.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // With no inviter, this searches for any player whose
                                        // status is "online".
                                        if (textViewInvite.getText().toString().
                                                equals("") || textViewInvite.getText().toString().
                                                equals("-")) {

                                            //----------------------------------------------------------------------
                                            //رجوع به دیتابیس و لیست کردن نام بازیکنان
                                            getPlayers_random();

                                        }
                                        else if(!textViewInvite.getText().toString().equals("") &&
                                                !textViewInvite.getText().toString().equals("-")){

                                            //----------------------------------------------------------------------
                                            //بروزرسانی همان دیتا از نام و ایدی
                                            updatePlayer_3();

                                            //----------------------------------------------------------------------
                                            //رجوع به دیتابیس و لیست کردن نام بازیکنان
                                            getPlayers_invite();

                                        }

                                    }
                                }, 2000);

                                // This check runs in the same tick, right after the delayed
                                // runnable is scheduled, so it sees a label set by a response from
                                // an earlier tick.
                                if(!textViewWait.getText().toString().
                                        equals("لطفا منتظر بمانید")){

                                    //----------------------------------------------------------------------
                                    //کنسل کردن تمام تسک های مربوطه
                                    mHandler.removeCallbacksAndMessages(null);

                                    //----------------------------------------------------------------------
                                    //توست با اموجی برو بریم
                                    Toast toast = new Toast(getApplicationContext());

                                    //----------------------------------------------------------------------
                                    //مدت زمان نمایش
                                    toast.setDuration(Toast.LENGTH_LONG);

                                    //----------------------------------------------------------------------
                                    //اعلان شیشه ای
                                    View view = getLayoutInflater().inflate(R.layout.new_toast_emoji,null);

                                    //----------------------------------------------------------------------
                                    //متن درون اعلان
                                    TextView text = (TextView)view.findViewById(R.id.textView39);

                                    //----------------------------------------------------------------------
                                    //تعریف متن
                                    text.setText("برو بریم");

                                    //----------------------------------------------------------------------
                                    //تنظیم خط
                                    text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));

                                    //----------------------------------------------------------------------
                                    //تنظیم نمای اعلان شیشه ای
                                    toast.setView(view);

                                    //----------------------------------------------------------------------
                                    //نمایش اعلان
                                    toast.show();

                                    //----------------------------------------------------------------------
                                    //توقف صدا
                                    player.stop();

                                    //----------------------------------------------------------------------
                                    //انتقال به اکتیویتی حریف پیدا شده

                                    Intent intent3 = new Intent(Online_Random_Searching.this,
                                            Online_Random_MainActivity.class);
                                    // finish() takes this screen off the back stack. onDestroy
                                    // then sets pressButton, and the background loop ends.
                                    startActivity(intent3);
                                    finish();
                                }

                            }
                        });


                    }catch(Exception e){}
                }
            }
        }).start();

        //----------------------------------------------------------------------------------------------
        //وقتی روی اموجی کلیک شد
        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            // Leaving through the emoji button also saves turn "you". Setting pressButton stops
            // the polling loop, and updatePlayer_3 takes the player out of the online pool before
            // the app returns to Choose.
            @Override
            public void onClick(View view) {

                //----------------------------------------------------------------------
                //انتخاب نوبت
                SharedPreferences sharedPreferences = getSharedPreferences("Prefs",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("turn","you");
                editor.apply();

                //----------------------------------------------------------------------
                //دکمه فشار داده شده
                pressButton = "true";

                //----------------------------------------------------------------------
                //توقف صدا
                player.stop();

                //----------------------------------------------------------------------
                //حذف از اسم آنلاین
                updatePlayer_3();

                //----------------------------------------------------------------------
                //انتقال به اکتیویتی انتخاب

                Intent intent = new Intent(Online_Random_Searching.this, Choose.class);
                startActivity(intent);
                finish();

            }
        });

        //----------------------------------------------------------------------------------------------
        //کلیک برای دکمه برگشت
        buttonBack.setOnClickListener(new View.OnClickListener() {
            // Same leaving sequence as the emoji button, but without changing the saved turn.
            @Override
            public void onClick(View view) {

                //----------------------------------------------------------------------
                //دکمه فشار داده شده
                pressButton = "true";

                //----------------------------------------------------------------------
                //توقف صدا
                player.stop();

                //----------------------------------------------------------------------
                //حذف از اسم آنلاین
                updatePlayer_3();

                //----------------------------------------------------------------------
                //انتقال به اکتیویتی انتخاب

                Intent intent = new Intent(Online_Random_Searching.this, Choose.class);
                startActivity(intent);
                finish();
            }
        });

        //----------------------------------------------------------------------------------------------
        //کلیک برای دکمه راهنما
        buttonHelp.setOnClickListener(new View.OnClickListener() {
            // Shows a cancelable information dialog; searching and polling keep running while it
            // is open.
            @Override
            public void onClick(View view) {

                //----------------------------------------------------------------------
                //پنجره هشدار
                AlertDialog.Builder alert = new AlertDialog.Builder(
                        Online_Random_Searching.this);

                //----------------------------------------------------------------------
                //عنوان پنجره هشدار
                alert.setCancelable(true)
                        .setTitle("توجه")
                        .setIcon(R.drawable.ic_launcher)
                        .setMessage("لطفا صبر کنید.\n\n" +
                                "اگر پس از مدتی، همچنان پیغام در حال انتظار را مشاهده می کنید، " +
                                "این بدین معناست که هنوز حریفی پیدا نشده.\n\n" +
                                "همچنین سرعت اینترنت باید خوب و بدون قطعی باشه.")
                        .setPositiveButton("متوجه شدم",
                                new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });
    }

    //----------------------------------------------------------------------------------------------------------------------------
    //GET
    //----------------------------------------------------------------------------------------------------------------------------

    private void getPlayers_you() {

        // Posts only the saved online name to get_player. In the response, getView recognises the
        // row whose name equals this same saved name and copies its id and invite field into the
        // views.
        String your_name = getSharedPreferences("Prefs",MODE_PRIVATE).getString("online_name","");

        //----------------------------------------------------------------------------------------------
        //اینجا فقط نام بازیکن ارسال می شود و بس
        HashMap<String,String> params = new HashMap<>();
        params.put("name", your_name);

        PerformNetworkRequest request = new PerformNetworkRequest(
                "http://players-api.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Posts online="online" to get_player_2. getView then takes the first returned row that is
     * online and not the player's own as the random opponent.
     */
    private void getPlayers_random() {

        //اینجا فقط وضعیت آنلاین ارسال می شود و بس
        HashMap<String,String> params = new HashMap<>();
        params.put("online", "online");

        PerformNetworkRequest request = new PerformNetworkRequest(
                "http://players-api.example/players/v1/Api.php?apicall=get_player_2", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Posts the inviter name currently shown in textViewInvite to get_player_3. getView then takes
     * the first returned row not named as the player as the inviter.
     */
    private void getPlayers_invite() {

        //اینجا فقط نام حریف بازیکن ارسال می شود و بس
        HashMap<String,String> params = new HashMap<>();
        params.put("invite", textViewInvite.getText().toString());

        PerformNetworkRequest request = new PerformNetworkRequest(
                "http://players-api.example/players/v1/Api.php?apicall=get_player_3", params, CODE_POST_REQUEST);
        request.execute();
    }

    //----------------------------------------------------------------------------------------------------------------------------
    //UPDATE
    //----------------------------------------------------------------------------------------------------------------------------

    private void updatePlayer() {

        // Builds a full player row: id from editTextPlayerID, name from textViewYourName, the
        // player's own online name as invite, online set to "online_sent" and every game field set
        // to "-".
        shared = getSharedPreferences("Prefs",MODE_PRIVATE);
        String your_name = shared.getString("online_name","");

        String id  = editTextPlayerID.getText().toString();
        String name = textViewYourName.getText().toString().trim();
        String invite = your_name;
        String online = "online_sent";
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

        PerformNetworkRequest request = new PerformNetworkRequest(
                "http://players-api.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();

        // execute() returns right away, so this flag is reset before the server has answered.
        isUpdating = false;
    }

    //----------------------------------------------------------------------------------------------------------------------------
    //this method will read the records from the server
    private void readPlayers() {
        // Sends a GET with null params. doInBackground passes only the url for GET requests, so
        // the null map is never read.
        PerformNetworkRequest request = new PerformNetworkRequest(
                "http://players-api.example/players/v1/Api.php?apicall=get_player_2", null, CODE_GET_REQUEST);
        request.execute();
    }

    //----------------------------------------------------------------------------------------------------------------------------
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
            // Only stores the arguments; nothing is sent until execute() runs doInBackground on a
            // worker thread.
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
            // Runs on the UI thread with the response body. Every request type ends here,
            // including updates, so any non-error reply with a "players" array rebuilds the list.
            super.onPostExecute(s);

            try {
                // For example, {"error":false,"players":[...]} refreshes the list, while
                // {"error":true} leaves it as it was. A body without "error" or "players" raises
                // JSONException, which is printed, and the list stays unchanged.
                JSONObject object = new JSONObject(s);
                if (!object.getBoolean("error")) {
                    //refreshing the player list after every operation
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            // Each request gets its own RequestHandler, and its returned body becomes the argument
            // to onPostExecute.
            RequestHandler requestHandler = new RequestHandler();

            // POST requests send the params map along with the url.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            // GET requests send only the url.
            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            // Any request code other than the two constants gives a null body.
            return null;
        }
    }

    //----------------------------------------------------------------------------------------------------------------------------
    //all the records will be fetched from json object and it will be shown on the listview.
    private void refreshPlayerList(JSONArray players) throws JSONException {

        //clearing previous player list
        listView.invalidateViews();
        // Clears the shared list in place, and then rebuilds it from every element of the array.
        // If any element lacks one of the 17 keys, JSONException propagates to onPostExecute
        // before the adapter is replaced.
        playerList.clear();

        //looping through all the elements in json array
        for (int i = 0; i < players.length(); i++) {
            //getting json object from the json array
            JSONObject obj = players.getJSONObject(i);

            //creating a player object and giving them the values from json object
            Player player = new Player(obj.getInt("id"),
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
                    obj.getString("sum_all"));

            //adding the player to the list
            playerList.add(player);
        }

        //creating the adapter and setting it to the listview
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        // A new adapter is set on each refresh. The ListView then calls getView for the rows it
        // lays out, and that is where the matching side effects run, so they can run again
        // whenever the list redraws.
        listView.setAdapter(adapter);
        // Notifies the newly set adapter that its data has changed.
        adapter.notifyDataSetChanged();
    }

    //----------------------------------------------------------------------------------------------------------------------------
    //our custom adapter for listview
    class PlayerAdapter extends ArrayAdapter<Player> {

        //our player list
        List<Player> playerList;

        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            // Passes the same list to ArrayAdapter and keeps it in a field, so getCount and
            // getView read the same rows.
            super(Online_Random_Searching.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        /**
         * Besides building a row view, this method performs the matchmaking. It inflates a new row
         * on every call and does not reuse convertView. Then it compares the player against the
         * saved online name and the current invite state.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //getting the layoutinflater
            LayoutInflater inflater = getLayoutInflater();

            //creating a view with our xml layout
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            //getting text views
            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);

            //Getting the player for the specified position
            final Player player = playerList.get(position);

            // Reads the saved online name. Every comparison below uses it to tell the player's own
            // row from other players.
            shared = getSharedPreferences("Prefs",MODE_PRIVATE);
            String your_online = shared.getString("online_name","");

            shared = getSharedPreferences("Prefs",MODE_PRIVATE);
            String your_random = shared.getString("random_name","");

            //adding values to the list item
            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // On the player's own row this stores the row's id and name, and copies its invite
            // field into textViewInvite. It also saves "your_id", which updatePlayer_2 and
            // updatePlayer_3 read later. Rows are visited in order, so an own row that comes first
            // can switch the branch below for the rows after it.
            if(player.getName().equals(your_online)){

                isUpdating = true;

                editTextPlayerID.setText(String.valueOf(player.getId()));

                textViewYourName.setText(player.getName());

                textViewInvite.setText(player.getInvite());

                //----------------------------------------------------------------------------------------------
                //ذخیره ایدی خودت
                SharedPreferences sharedPreferences = getSharedPreferences("Prefs",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("your_id",editTextPlayerID.getText().toString());
                editor.apply();

            }

            // The branch depends on the invite state at the moment this row is drawn: no inviter
            // means random search, and a named inviter means accepting that invite.
            if(textViewInvite.getText().toString().
                    equals("") || textViewInvite.getText().toString().
                    equals("-")) {

                // Example with no inviter and rows [me online, A online, B online]: row 0 stores
                // my own data, row 1 picks A and sets Read__Random to 1, and row 2 is skipped.
                if(player.getOnline().equals("online") && (! player.getName().equals(your_online))
                        && Read__Random == 0){

                    isUpdating = true;

                    // This overwrites the player's own id in editTextPlayerID with the opponent's
                    // id. "your_id" was already saved from that field in the own-row branch.
                    editTextPlayerID.setText(String.valueOf(player.getId()));

                    textViewRandom.setText(player.getName());

                    // Changing this label is the signal that makes the polling loop stop and the
                    // next tick open the game screen.
                    textViewWait.setText("حریف پیدا شد، آماده شروع بازی...");

                    textViewSearching.setText("نام حریف: " + player.getName());

                    //----------------------------------------------------------------------
                    //ذخیره ایدی و اسم حریف برای پیدا شدن
                    SharedPreferences sharedPreferences = getSharedPreferences("Prefs",MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The opponent's id and name are saved before updatePlayer_4 runs, because
                    // that method reads them back from the same preferences.
                    editor.putString("random_id",editTextPlayerID.getText().toString());
                    editor.putString("random_name", textViewRandom.getText().toString());
                    editor.apply();

                    //----------------------------------------------------------------------
                    //انتخاب نوبت
                    editor.putString("turn","random_turn");
                    editor.apply();

                    // Set before the two update calls so that later rows in this pass, and later
                    // redraws, do not pick a second opponent.
                    Read__Random = 1;

                    // updatePlayer_3 takes this player out of the online pool. updatePlayer_4 then
                    // writes this player's name into the opponent's invite field, which moves a
                    // device running this same screen on the other side into its invite branch.
                    updatePlayer_3();
                    updatePlayer_4();

                }

            }
            else if(!textViewInvite.getText().toString().equals("") &&
                    !textViewInvite.getText().toString().equals("-")){

                // The first row not named as the player is accepted as the inviter. The label
                // shows the invite name from textViewInvite, not the row's own name field.
                if(Read__Invite == 0 && !player.getName().equals(your_online)){

                    editTextPlayerID_2.setText(String.valueOf(player.getId()));

                    textViewWait.setText("حریف پیدا شد، آماده شروع بازی...");

                    textViewSearching.setText("نام حریف: " + textViewInvite.getText().toString());

                    //----------------------------------------------------------------------
                    //ذخیره ایدی و اسم حریف برای پیدا شدن
                    SharedPreferences sharedPreferences = getSharedPreferences("Prefs",MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The inviter is saved under the same "random_id" and "random_name" keys as a
                    // random opponent, so the next screen reads one set of keys either way.
                    editor.putString("random_id",editTextPlayerID_2.getText().toString());
                    editor.putString("random_name", textViewInvite.getText().toString());
                    editor.apply();

                    //----------------------------------------------------------------------
                    //انتخاب نوبت
                    editor.putString("turn","you");
                    editor.apply();

                    Read__Invite = 1;

                    // In this branch the player only leaves the online pool; the inviter's record
                    // is not written.
                    updatePlayer_3();

                }

            }

            // The returned view shows the name and online status of this row, whether or not it
            // matched.
            return listViewItem;
        }
    }

    //----------------------------------------------------------------------------------------------------------------------------
    //تابع اسم آنلاین برای گرفتن اسم آنلاین و ارسال آن به سرور
    public void updatePlayer_2() {

        // Sends the saved "your_id" and "online_name" to update_player with online set to "online"
        // and all other fields set to "-". "your_id" is empty until getView has saved one in an
        // earlier session.
        shared = getSharedPreferences("Prefs",MODE_PRIVATE);
        String your_id = shared.getString("your_id","");

        shared = getSharedPreferences("Prefs",MODE_PRIVATE);
        String your_name = shared.getString("online_name","");

        String id = your_id;
        String name = your_name;
        String online = "online";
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

        PerformNetworkRequest request = new PerformNetworkRequest(
                "http://players-api.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();

    }

    //----------------------------------------------------------------------------------------------------------------------------
    //تابع جداسازی (حذف) از اسم آنلاین
    public void updatePlayer_3() {

        // Clears the player's own record through update_player_2, setting online and invite to
        // "-". Every leaving action calls this, and so do both matching branches in getView.
        shared = getSharedPreferences("Prefs",MODE_PRIVATE);
        String your_id = shared.getString("your_id","");

        shared = getSharedPreferences("Prefs",MODE_PRIVATE);
        String your_name = shared.getString("online_name","");

        String id = your_id;
        String name = your_name;
        String online = "-";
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

        PerformNetworkRequest request = new PerformNetworkRequest(
                "http://players-api.example/players/v1/Api.php?apicall=update_player_2", params, CODE_POST_REQUEST);
        request.execute();

    }

    //----------------------------------------------------------------------------------------------------------------------------
    //تابع فرستادن اسم برای کسی که پیدا شده و حذف کردن از اسم آنلاین
    public void updatePlayer_4() {

        // Writes to the opponent's row, not the player's own: it uses "random_id" and
        // "random_name", sets online to "-" and sets invite to the player's own online name.
        // apply() updates the in-memory preferences at once, so values saved just before this call
        // are visible here.
        shared = getSharedPreferences("Prefs",MODE_PRIVATE);
        String random_id = shared.getString("random_id","");

        shared = getSharedPreferences("Prefs",MODE_PRIVATE);
        String random_name = shared.getString("random_name","");

        shared = getSharedPreferences("Prefs",MODE_PRIVATE);
        String your_name = shared.getString("online_name","");

        String id = random_id;
        String name = random_name;
        String online = "-";
        String invite = your_name;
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

        PerformNetworkRequest request = new PerformNetworkRequest(
                "http://players-api.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();

    }

    //----------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onDestroy() {
        // Sets pressButton so the background loop ends, then drops any queued ticks on mHandler
        // before the activity is destroyed.
        pressButton = "true";
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //----------------------------------------------------------------------------------------------------------------------------
    //Exit Dialog
    Dialog dialog;
    /**
     * Replaces the default back behaviour: it plays a short sound and opens the exit dialog, so
     * the back key never leaves this screen directly.
     */
    @Override
    public void onBackPressed() {

        //----------------------------------------------------------------------
        //ساخت صدا
        MediaPlayer sound = MediaPlayer.create(getApplicationContext(), R.raw.newpop);

        //----------------------------------------------------------------------
        //پخش صدا
        sound.start();

        //----------------------------------------------------------------------
        //نمایش دیالوگ خروج
        openExitDialog();
    }

    /**
     * Builds a new dialog on each call and stores it in the dialog field, which the click
     * listeners below close. Each option other than close and cancel stops polling and music and
     * clears the online status before leaving.
     */
    public void openExitDialog(){

        //-------------------------------------------------------------------------------------------------------------------------
        //دیالوگ خروج
        dialog = new Dialog(Online_Random_Searching.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        //-------------------------------------------------------------------------------------------------------------------------
        //پسزمینه شیشه ای دیالوگ
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //-------------------------------------------------------------------------------------------------------------------------
        //نمایش دیالوگ خروج
        dialog.show();
        //-------------------------------------------------------------------------------------------------------------------------
        //تعریف گزینه ها
        TextView textView_yes = (TextView) dialog.findViewById(R.id.textView1);
        // These views come from the dialog's content view, which is why they are looked up through
        // dialog and not the activity.
        TextView textView_no = (TextView) dialog.findViewById(R.id.textView2);
        TextView textView_go = (TextView) dialog.findViewById(R.id.textView3);
        TextView textView_write = (TextView) dialog.findViewById(R.id.textView4);
        TextView textView_rate = (TextView) dialog.findViewById(R.id.textView5);
        ImageView image_close = (ImageView) dialog.findViewById(R.id.imageView_close);
        //-------------------------------------------------------------------------------------------------------------------------
        //لغو ساده دیالوگ
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //--------------------------------------------------------------------------
                //بستن دیالوگ
                dialog.dismiss();
            }
        });
        //-------------------------------------------------------------------------------------------------------------------------
        //تعریف فونت نوشته ها
        Typeface NewTypeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        //-------------------------------------------------------------------------------------------------------------------------
        //اعمال فونت روی نوشته ها
        textView_yes.setTypeface(NewTypeface);
        textView_no.setTypeface(NewTypeface);
        textView_go.setTypeface(NewTypeface);
        textView_write.setTypeface(NewTypeface);
        textView_rate.setTypeface(NewTypeface);
        //-------------------------------------------------------------------------------------------------------------------------
        //بررسی کلیک برای هر دکمه
        textView_no.setOnClickListener(new View.OnClickListener() {
            // Exits the whole app: finishAffinity finishes this screen and every activity below it
            // in the task.
            @Override
            public void onClick(View view) {

                //----------------------------------------------------------------------
                //دکمه فشار داده شده
                pressButton = "true";

                //----------------------------------------------------------------------
                //توقف صدا
                player.stop();

                //----------------------------------------------------------------------
                //حذف از اسم آنلاین
                updatePlayer_3();

                //----------------------------------------------------------------------
                //بستن دیالوگ
                dialog.dismiss();

                //----------------------------------------------------------------------
                //خروج کامل از برنامه
                finishAffinity();

            }
        });

        // Only closes the dialog. Searching, polling and the music continue.
        textView_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.cancel();

            }
        });

        // Exits like the option above, then opens the app's store page in a viewer. The intent is
        // started after finishAffinity, from the finishing activity.
        textView_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //----------------------------------------------------------------------
                //دکمه فشار داده شده
                pressButton = "true";

                //----------------------------------------------------------------------
                //توقف صدا
                player.stop();

                //----------------------------------------------------------------------
                //حذف از اسم آنلاین
                updatePlayer_3();

                //----------------------------------------------------------------------
                //بستن دیالوگ
                dialog.dismiss();

                //----------------------------------------------------------------------
                //خروج کامل از برنامه
                finishAffinity();

                //----------------------------------------------------------------------
                //درخواست باز کردن یک نشانی فضای مجازی رو بده
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);

                //----------------------------------------------------------------------
                //گرفتن دستورالعمل تو فرم لینک
                browserIntent.setData(
                        Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));

                //----------------------------------------------------------------------
                //شروع اکتیویتی های بعدی
                startActivity(browserIntent);

            }
        });

        // Exits like the options above, then opens the Other_Apps_English screen.
        textView_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //----------------------------------------------------------------------
                //دکمه فشار داده شده
                pressButton = "true";

                //----------------------------------------------------------------------
                //توقف صدا
                player.stop();

                //----------------------------------------------------------------------
                //حذف از اسم آنلاین
                updatePlayer_3();

                //----------------------------------------------------------------------
                //بستن دیالوگ
                dialog.dismiss();

                //----------------------------------------------------------------------
                //خروج کامل از برنامه
                finishAffinity();

                //----------------------------------------------------------------------
                //رفتن به اکتیویتی دیگر اپ ها

                Intent intent = new Intent(Online_Random_Searching.this, Other_Apps_English.class);
                startActivity(intent);

            }
        });
    }
}
