/*
 * Shows a waiting room for a four-player online game and polls a server until all four seat labels
 * hold a name, then sends this device to the game screen for its seat. A background thread wakes
 * every 3 seconds and posts work to the main-thread mHandler. That work calls getPlayers, which
 * sends the stored room name in an AsyncTask POST; refreshPlayerList turns the JSON reply into
 * Player objects. PlayerAdapter.getView copies the row whose name matches the room into user1 to
 * user4, so the seats change only once the list draws. The string flag pressButton, set to "true"
 * on each exit path, ends the polling.
 */
package com.vellalia.guessthename;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

/**
 * Waiting-room activity. Seat state lives in the text of the user1 to user4 labels, where "-"
 * marks an empty seat; the polling loop and the completion check both read those labels.
 */
public class Online_4Players_User_Waiting extends AppCompatActivity {

    /**
     * Handle to the "Prefs" store. It supplies the player's online_name and the room_name, and
     * receives the seat assignments when the room fills.
     */
    SharedPreferences shared;

    EditText editTextPlayerID, editTextName, editTextOnline, editTextInvite, editTextReady, editTextTurn, editTextWord,editTextStop,editTextEsm,editTextFamil,
    editTextMive,editTextGhaza,editTextHeyvan,editTextShahr,editTextKeshvar,editTextSum,editTextSumAll;
    TextView textViewName2,textViewCounter,textViewChecking,room_name,user1,user2,user3,user4;
    ProgressBar progressBar;
    ListView listView;
    Button buttonAddUpdate,buttonStart, button33, buttonHelp,buttonEmoji,buttonTry,buttonBack;
    /**
     * Set to true in getView when the room's row is found; no shown code reads it.
     */
    boolean isUpdating = false;

    /**
     * Request codes that tell PerformNetworkRequest.doInBackground whether to send a GET or a
     * POST.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;

    List<Player> playerList;
    CountDownTimer timer;
    public Handler mHandler;
    /**
     * Sound toggle state, either "on" or "off"; the speaker button flips it and pauses or restarts
     * the looping music.
     */
    String mode = "on";
    /**
     * Cross-thread stop flag, either "false" or "true". Setting it to "true" makes the polling
     * loop break at its next check, and it stops the completion block from running a second time.
     */
    String pressButton ="false";
    Dialog dialog;
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_4players_user_waiting);

        // Starts the first room fetch before the views are looked up. The reply arrives later on
        // the main thread, after onCreate has assigned listView and the seat labels.
        getPlayers();

        editTextPlayerID = findViewById(R.id.editTextPlayerID);
        editTextName =findViewById(R.id.editTextName);
        textViewName2 =findViewById(R.id.textViewName2);
        textViewCounter = findViewById(R.id.textViewCounter);
        textViewChecking=findViewById(R.id.textViewChecking);
        room_name=findViewById(R.id.room_name);
        user1=findViewById(R.id.user1);
        user2=findViewById(R.id.user2);
        user3=findViewById(R.id.user3);
        user4=findViewById(R.id.user4);
        editTextOnline=findViewById(R.id.editTextOnline);
        editTextInvite=findViewById(R.id.editTextInvite);
        editTextReady=findViewById(R.id.editTextReady);
        editTextTurn=findViewById(R.id.editTextTurn);
        editTextWord=findViewById(R.id.editTextWord);
        editTextStop=findViewById(R.id.editTextStop);
        editTextEsm=findViewById(R.id.editTextEsm);
        editTextFamil=findViewById(R.id.editTextFamil);
        editTextMive=findViewById(R.id.editTextMive);
        editTextGhaza=findViewById(R.id.editTextGhaza);
        editTextHeyvan=findViewById(R.id.editTextHeyvan);
        editTextShahr=findViewById(R.id.editTextShahr);
        editTextKeshvar=findViewById(R.id.editTextKeshvar);
        editTextSum=findViewById(R.id.editTextSum);
        editTextSumAll=findViewById(R.id.editTextSumAll);

        progressBar=findViewById(R.id.progressBar);
        listView =findViewById(R.id.listViewPlayers);
        buttonAddUpdate = findViewById(R.id.buttonAddUpdate);
        buttonStart= findViewById(R.id.buttonStart);
        buttonTry=findViewById(R.id.buttonTry);
        buttonTry.setVisibility(View.INVISIBLE);
        buttonEmoji = findViewById(R.id.buttonEmoji);
        buttonHelp= findViewById(R.id.buttonHelp);
        buttonBack = findViewById(R.id.buttonBack);


        playerList = new ArrayList<>();

        // Both values come from earlier screens. your_name is final so the delayed completion
        // check can compare it with the seat names.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        final String your_name = shared.getString("online_name", "");
        String room = shared.getString("room_name", "");


        room_name.setText("اسم اتاق :"+"\n"+room);

        // Waiting music loops until a route away from this screen calls player.stop().
        player = MediaPlayer.create(this, R.raw.newwaiting_effect);
        player.setLooping(true);
        player.start();


        ImageButton b33=findViewById(R.id.imageButton);
        b33.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The toggle checks "on" first, so a press from the initial state mutes the music
                // and swaps the icon to the off drawable.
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


        Typeface lalezar=Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");
        buttonEmoji.setTypeface(lalezar);
        buttonHelp.setTypeface(lalezar);
        buttonBack.setTypeface(lalezar);
        textViewChecking.setTypeface(lalezar);
        room_name.setTypeface(lalezar);
        user1.setTypeface(lalezar);
        user2.setTypeface(lalezar);
        user3.setTypeface(lalezar);
        user4.setTypeface(lalezar);


        // Poll the room every 3 seconds until all four players have joined
        mHandler = new Handler();
        // The loop continues while the first seat is "-" and pressButton is "false", or while any
        // of seats 2 to 4 is "-". The break inside also ends it once pressButton becomes "true".
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (pressButton == "false" && user1.getText().toString().equals("-") || user2.getText().toString().equals("-")
                        ||user3.getText().toString().equals("-")||user4.getText().toString().equals("-")
                ) {

                    if(pressButton=="true")
                        break;
                    try {
                        // Sleeping here keeps the wait off the UI thread. Each pass then posts one
                        // fetch to the main thread, so a poll goes out about every 3 seconds.
                        Thread.sleep(3000);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // getPlayers only starts the request. The seats are read 2000 ms
                                // later by the delayed runnable, which gives the reply time to
                                // arrive and the list time to draw.
                                getPlayers();


                                // This Handler is made inside a runnable already on the main
                                // thread, so the delayed check also runs there and may touch
                                // views.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        // The status checks run from single seats to pairs to
                                        // triples, and each later match overwrites the text. The
                                        // message shown is therefore the last matching case; for
                                        // example, with seats 1, 2 and 4 filled, the "1, 2 and 4"
                                        // line wins over the pair lines.
                                        if(!user1.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 1 دریافت شد"+"\n"+"در انتظار بقیه کاربران..");
                                        }

                                        if(!user2.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 2 دریافت شد"+"\n"+"در انتظار بقیه کاربران..");
                                        }

                                        if(!user3.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 3 دریافت شد"+"\n"+"در انتظار بقیه کاربران..");
                                        }

                                        if(!user4.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 4 دریافت شد"+"\n"+"در انتظار بقیه کاربران..");
                                        }



                                        if(!user1.getText().toString().equals("-") &&
                                                !user2.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 1 و 2 دریافت شد"+"\n"+"در انتظار بقیه کاربران..");
                                        }

                                        if(!user1.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 1 و 3 دریافت شد"+"\n"+"در انتظار بقیه کاربران..");
                                        }

                                        if(!user1.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 1 و 4 دریافت شد"+"\n"+"در انتظار بقیه کاربران..");
                                        }

                                        if(!user2.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 2 و 3 دریافت شد"+"\n"+"در انتظار بقیه کاربران..");
                                        }

                                        if(!user2.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 2 و 4 دریافت شد"+"\n"+"در انتظار بقیه کاربران..");
                                        }

                                        if(!user3.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 3 و 4 دریافت شد"+"\n"+"در انتظار بقیه کاربران..");
                                        }




                                        if(!user1.getText().toString().equals("-") &&
                                                !user2.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 1 و 2 و 3 دریافت شد"+"\n"+"در انتظار کاربر دیگر..");
                                        }

                                        if(!user1.getText().toString().equals("-") &&
                                                !user2.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 1 و 2 و 4 دریافت شد"+"\n"+"در انتظار کاربر دیگر..");
                                        }


                                        if(!user1.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 1 و 3 و 4 دریافت شد"+"\n"+"در انتظار کاربر دیگر..");
                                        }


                                        if(!user2.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-")){
                                            textViewChecking.setText("کاربر 2 و 3 و 4 دریافت شد"+"\n"+"در انتظار کاربر چهارم..");
                                        }




                                        // Completion case: all four seats hold a value other than
                                        // "-" and no earlier pass has finished. Setting
                                        // pressButton to "true" first stops both the background
                                        // loop and any later delayed check from repeating this
                                        // block.
                                        if(pressButton=="false" &&
                                                !user1.getText().toString().equals("-") &&
                                                !user2.getText().toString().equals("-") &&
                                                !user3.getText().toString().equals("-") &&
                                                !user4.getText().toString().equals("-")
                                        ){
                                            pressButton ="true";
                                            // Clears fetches already queued on mHandler so no more
                                            // room requests go out after the room is full.
                                            mHandler.removeCallbacksAndMessages(null);



                                            textViewChecking.setText("کاربر 1 تا 4 دریافت شد");
                                            progressBar.setVisibility(View.INVISIBLE);



                                            textViewChecking.setText("آماده شروع بازی...");
                                            progressBar.setVisibility(View.INVISIBLE);


                                            Toast t = new Toast(getApplicationContext());
                                            t.setDuration(Toast.LENGTH_LONG);

                                            View v = getLayoutInflater().inflate(R.layout.new_toast_emoji, null);
                                            TextView txt = v.findViewById(R.id.textView39);
                                            txt.setText("برو بریم");
                                            txt.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf"));

                                            t.setView(v);
                                            t.show();

                                            // Saves the seat names for the game screens. It also
                                            // saves this row's id and name as admin_id and
                                            // admin_name and sets the starting turn to "user1".
                                            SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                                            editor.putString("user1",user1.getText().toString().trim());
                                            editor.putString("user2", user2.getText().toString().trim());
                                            editor.putString("user3", user3.getText().toString().trim());
                                            editor.putString("user4", user4.getText().toString().trim());
                                            editor.putString("admin_id",editTextPlayerID.getText().toString().trim());
                                            editor.putString("admin_name",textViewName2.getText().toString().trim());
                                            editor.putString("turn","user1");
                                            editor.apply();
                                            player.stop();

                                            // The route is chosen by matching this player's
                                            // online_name against seats 2 to 4. If it matches none
                                            // of them, no game activity starts and the screen only
                                            // finishes.
                                            if(your_name.equals(user2.getText().toString().trim())) {
                                                startActivity(new Intent(Online_4Players_User_Waiting.this,Online_4Players_MainActivity_User2.class));
                                            }else if(your_name.equals(user3.getText().toString().trim())) {
                                                startActivity(new Intent(Online_4Players_User_Waiting.this,Online_4Players_MainActivity_User3.class));
                                            }else if(your_name.equals(user4.getText().toString().trim())) {
                                                startActivity(new Intent(Online_4Players_User_Waiting.this,Online_4Players_MainActivity_User4.class));
                                            }
                                            finish();
                                        }


                                    }
                                }, 2000);

                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();




        // Leaves the waiting room for Resume_new. It first saves turn as "you", then sets
        // pressButton so the polling thread stops, and stops the music.
        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("turn", "you");
                editor.apply();

                pressButton ="true";
                player.stop();
                startActivity(new Intent(Online_4Players_User_Waiting.this,Resume_new.class));
                finish();


            }
        });

        // Returns to the create-or-join screen. pressButton is set first so the polling loop stops
        // at its next check.
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pressButton ="true";
                player.stop();
                startActivity(new Intent(Online_4Players_User_Waiting.this,Online_4Players_Create_or_Join.class));
                finish();

            }
        });





        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new MediaPlayer plays the pop sound each time the help button is pressed.
                MediaPlayer boom = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
                boom.start();


                dialog = new Dialog(Online_4Players_User_Waiting.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                // The transparent window background lets the custom dialog_ad_help layout supply
                // its own shape.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.show();



                final TextView tv1,tv2;
                tv1=dialog.findViewById(R.id.textView1);
                tv2=dialog.findViewById(R.id.textView2);


                // Static help text explaining why the wait may continue; only tv2 is wired, and it
                // closes the dialog.
                tv1.setText("لطفا صبر کنید."+"\n"+"اگر پس از مدتی، همچنان پیغام در حال انتظار را مشاهده می کنید، این بدین معناست که بقیه دوستان هنوز داخل اتاق وارد نشدند."+"\n"+"شما و دوستانتان باید همزمان آنلاین بوده و دوستان شما باید با وارد کردن نام اتاق، وارد این بخش شوند."+"\n"+"همچنین سرعت اینترنت باید خوب و بدون قطعی باشد."+"\n");



                Typeface lalezar = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                tv1.setTypeface(lalezar);
                tv2.setTypeface(lalezar);


                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();

                    }
                });



            }
        });



        // Restarts this same activity. pressButton is set before finish() so the old polling
        // thread stops and does not run alongside the new screen's thread.
        buttonTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pressButton ="true";
                player.stop();
                startActivity(new Intent(Online_4Players_User_Waiting.this,Online_4Players_User_Waiting.class));
                finish();

            }
        });

    }





    /**
     * Reads room_name again on each call, so a poll always uses the current stored room. The name
     * goes out as the "name" POST field to get_player; the reply flows through onPostExecute into
     * refreshPlayerList.
     */
    private void getPlayers() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String name1 = shared.getString("room_name", "");

        HashMap<String, String> params = new HashMap<>();

        params.put("name", name1);


        PerformNetworkRequest request = new PerformNetworkRequest("http://guess-game.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }





    /**
     * Sends this row's id and trimmed name and sets every other player column to "-", the value
     * the seat labels treat as empty.
     */
    private void updatePlayer() {
        String id = editTextPlayerID.getText().toString();
        String name = textViewName2.getText().toString().trim();


        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);
        params.put("online", "-");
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://guess-game.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();
    }




    //reads all players from the server
    private void readPlayers() {
        // GET form of get_player with no parameters. Its reply takes the same path through
        // refreshPlayerList as a POST reply.
        PerformNetworkRequest request = new PerformNetworkRequest("http://guess-game.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    //the network operations will be performed in background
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
                // The list is rebuilt only when "error" is false. On error, or on a body that
                // fails to parse, the old rows and seat labels stay as they were.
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

            // The request code picks the method. A code other than the two constants returns null
            // without any request.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);


            return null;
        }
    }


    /**
     * Rebuilds playerList in place from the reply; each entry must carry all seventeen keys, or
     * getInt/getString throws JSONException up to onPostExecute.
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

        // A fresh adapter is attached on every refresh. Setting it makes the ListView call getView
        // again, which is what updates the seat labels.
        PlayerAdapter player_adapter = new PlayerAdapter(playerList);
        listView.setAdapter(player_adapter);
        player_adapter.notifyDataSetChanged();
    }


    /**
     * Adapter whose getView also drives the waiting room. While drawing a row it may copy that
     * row's fields into the seat labels.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {

        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_4Players_User_Waiting.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // Each call inflates a new row instead of reusing convertView, so every refresh
            // re-runs the seat copy below for every visible row.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textView_name = listViewItem.findViewById(R.id.textViewName);
            TextView textView_online = listViewItem.findViewById(R.id.textViewOnline);

            final Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String name2=shared.getString("room_name", "");

            textView_name.setText(player.getName());
            textView_online.setText(player.getOnline());

            // The room is stored as a player row whose name equals the room name. Its name,
            // online, invite and ready columns fill seats 1 to 4, and its id becomes the admin id
            // saved when the room fills.
            if (player.getName().equals(name2)){

                isUpdating = true;

                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                user1.setText(player.getName());
                user2.setText(player.getOnline());
                user3.setText(player.getInvite());
                user4.setText(player.getReady());



            }
            return listViewItem;

        }
    }


    @Override
    protected void onDestroy() {
        pressButton = "true";
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        MediaPlayer boom = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        boom.start();

        openExitDialog();

    }






    /**
     * Builds the exit dialog. tv2 exits, tv3 cancels, tv4 exits then opens an external store page,
     * tv5 exits then opens Other_Apps_English, and the close image only dismisses.
     */
    public void openExitDialog() {

        dialog = new Dialog(Online_4Players_User_Waiting.this);
        dialog.setContentView(R.layout.dialog_exit);

        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();



        final TextView tv1,tv2,tv3,tv4,tv5;
        tv1=dialog.findViewById(R.id.textView1);
        tv2=dialog.findViewById(R.id.textView2);
        tv3 = dialog.findViewById(R.id.textView3);
        tv4 = dialog.findViewById(R.id.textView4);
        tv5=dialog.findViewById(R.id.textView5);



        Typeface lalezar = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        tv1.setTypeface(lalezar);
        tv2.setTypeface(lalezar);
        tv3.setTypeface(lalezar);
        tv4.setTypeface(lalezar);
        tv5.setTypeface(lalezar);




        final ImageView close = dialog.findViewById(R.id.imageView_close);
        close.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                dialog.dismiss();
            }
        });


        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every leaving choice sets pressButton and stops the music before finishAffinity,
                // so the polling thread and the sound do not outlive the closed task.
                pressButton ="true";

                player.stop();
                dialog.dismiss();
                finishAffinity();

            }
        });


        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling only closes the dialog; polling and music keep running.
                dialog.cancel();
            }
        });


        tv4.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                pressButton ="true";

                player.stop();
                dialog.dismiss();
                finishAffinity();
                // The view intent starts after finishAffinity has been called on this task, so the
                // store page opens in place of the finished app screens.
                Intent browse = new Intent(Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(browse);


            }
        });



        tv5.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                pressButton ="true";

                player.stop();
                dialog.dismiss();
                finishAffinity();
                // Like tv4, this closes the task first and then starts Other_Apps_English.
                startActivity(new Intent(Online_4Players_User_Waiting.this, Other_Apps_English.class));

            }
        });



    }

}
