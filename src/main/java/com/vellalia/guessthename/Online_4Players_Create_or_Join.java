/*
 * Lobby screen for the four-player online mode. It looks up the player record that matches the
 * name saved under online_name and lets the user create a room or search for one. onCreate posts
 * that name to get_player through PerformNetworkRequest: doInBackground sends it with
 * RequestHandler, and onPostExecute hands the returned players array to refreshPlayerList.
 * PlayerAdapter draws the rows. When a row's name equals the saved name, it copies that row's id,
 * name and invite into this screen's fields and saves the id as your_id. updatePlayer and
 * updatePlayer_2 read those fields back, so they send real values only after that row has been
 * bound.
 */
package com.vellalia.guessthename;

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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Online_4Players_Create_or_Join extends AppCompatActivity {
    public Handler mHandler;
    /**
     * Holds whichever dialog was opened last, help or exit. The dismiss listeners read this field
     * at click time, so they always act on the newest dialog.
     */
    Dialog dialog;
    /**
     * Sound started in onCreate. The exit dialog's leaving options stop it before finishing the
     * task.
     */
    MediaPlayer player;
    android.content.SharedPreferences shared;

    /**
     * Loop index used by refreshPlayerList. It is a field rather than a local, so after a refresh
     * it holds the number of rows read.
     */
    int i = 0;
    /**
     * Filled by PlayerAdapter.getView from the row for the saved name. updatePlayer and
     * updatePlayer_2 read them back as request parameters.
     */
    EditText editTextPlayerID;
    TextView textViewName2,textViewInvite;

    /**
     * Set to true once the adapter binds the row for the saved name.
     */
    boolean isUpdating = false;
    /**
     * Request codes checked in doInBackground. 1025 sends params as a POST and 1024 sends a GET
     * without params. Any other value returns null and sends nothing.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;

    //List to store all the players
    List<Player> playerList;

    ListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_4players_create_or_join);

        // Created before any request, so refreshPlayerList can clear and refill the same list the
        // adapters wrap.
        playerList = new ArrayList<>();

        listView = (ListView) findViewById(R.id.listViewPlayers);
        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        textViewName2 = (TextView) findViewById(R.id.textViewName2);
        textViewInvite = (TextView) findViewById(R.id.textViewInvite);

        final Button btn_1 = (Button) findViewById(R.id.button1);
        // Both buttons start invisible, which also keeps them from taking clicks, until the
        // delayed runnable below reveals them.
        btn_1.setVisibility(View.INVISIBLE);

        final Button btn_2 = (Button) findViewById(R.id.button2);
        btn_2.setVisibility(View.INVISIBLE);

        Button btn_help= (Button) findViewById(R.id.buttonHelp);
        Button btn_name = (Button) findViewById(R.id.buttonName);
        Button btn_back = (Button) findViewById(R.id.buttonBack);

        Typeface fonts = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        btn_help.setTypeface(fonts);
        btn_name.setTypeface(fonts);
        btn_back.setTypeface(fonts);

        // Only starts the lookup. The result arrives later on the main thread through
        // onPostExecute, after onCreate has returned.
        getPlayers();


        Handler handler = new Handler();
        // After 1500 ms the create and join buttons appear and slide in from opposite sides.
        handler.postDelayed(new Runnable() {
            public void run() {

                Animation animation_lr = AnimationUtils.loadAnimation(Online_4Players_Create_or_Join.this, R.anim.animation_lr);
                Animation animation_rl = AnimationUtils.loadAnimation(Online_4Players_Create_or_Join.this, R.anim.animation_rl);

                btn_1.setVisibility(View.VISIBLE);
                btn_2.setVisibility(View.VISIBLE);

                btn_1.setAnimation(animation_lr);
                btn_2.setAnimation(animation_rl);

            }
        }, 1500);


        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
        Animation_Bubble interpolator = new Animation_Bubble(0.2, 30);
        animation.setInterpolator(interpolator);
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        imageView.startAnimation(animation);

        // Plays once as the screen opens. The reference is kept so the exit dialog can stop it.
        player = MediaPlayer.create(Online_4Players_Create_or_Join.this, R.raw.newbubble);
        player.start();

        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The room is named after its creator. The saved online_name, or an empty string
                // if none was saved, is copied to room_name before the waiting screen opens.
                shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                String n = shared.getString("online_name", "");

                SharedPreferences sharedPreferences_4 = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor_4 = sharedPreferences_4.edit();
                editor_4.putString("room_name", n);
                editor_4.apply();

                // finish removes this screen, so going back from the waiting screen does not
                // return here.
                startActivity(new Intent(Online_4Players_Create_or_Join.this, Online_4Players_Admin_Waiting.class));
                finish();
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Join opens the room search screen and finishes this one.
                startActivity(new Intent(Online_4Players_Create_or_Join.this, Online_4Players_Room_Search.class));
                finish();

            }
        });

        btn_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MediaPlayer mp = MediaPlayer.create(getApplicationContext(),R.raw.newpop);
                mp.start();

                // Cancelable, so touching outside closes it as well as the close text, whose
                // listener dismisses through the dialog field.
                dialog = new Dialog(Online_4Players_Create_or_Join.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                TextView help,help_close;

                help = (TextView)dialog.findViewById(R.id.textView1);
                help_close = (TextView)dialog.findViewById(R.id.textView2);

                // Each rule of the help text sits on its own line, joined with newline characters.
                help.setText("توجه کنید این بخش به 4 نفر برای شروع بازی نیاز دارد." + "\n" +
                        "یک نفر اتاق رو ایجاد میکنه و بقیه وارد اتاق میشن." + "\n" +
                        "توجه کنید که قبل از ایجاد و ورود به اتاق، شما و دوستانتان باید اسمتون رو توی اسم فامیل، ثبت کرده باشید." + "\n" +
                        "برای بازی در این بخش، شما و دوستانتان باید همزمان آنلاین بوده و اینترنت نباید در طول بازی قطع شود." + "\n"
                );

                Typeface fonts = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                help.setTypeface(fonts);
                help_close.setTypeface(fonts);

                help_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        btn_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Reads the saved name. With none saved, the toast shows only the label.
                String n = sharedPreferences.getString("online_name", "");

                // A Toast with a custom inflated layout replaces the default text toast.
                Toast t = new Toast(getApplicationContext());
                t.setDuration(Toast.LENGTH_LONG);
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.new_toast_name, null);
                TextView name = view.findViewById(R.id.textView39);
                name.setText(new StringBuilder().append("اسم شما : ").append(n).toString());
                t.setView(view);
                t.show();
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back goes to Choose and finishes this screen.
                Intent intent =new Intent(Online_4Players_Create_or_Join.this,Choose.class);
                startActivity(intent);
                finish();
            }
        });


    }

    /**
     * Posts the saved online_name as the name parameter to get_player. With no saved name an empty
     * name is sent, and whatever array comes back is still listed.
     */
    private void getPlayers() {

        shared=getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String n=shared.getString("online_name","");

        HashMap<String, String> id = new HashMap<>();
        id.put("name", n);

        PerformNetworkRequest request = new PerformNetworkRequest("http://gameserver.example/players/v1/Api.php?apicall=get_player", id, CODE_POST_REQUEST);
        request.execute();
    }

    //******************************************************************************************************

    private void readPlayers() {
        // Same get_player call sent as a GET with no parameters.
        PerformNetworkRequest request = new PerformNetworkRequest("http://gameserver.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Replaces the list contents with the parsed players array and attaches a fresh PlayerAdapter.
     * Each element must carry id as an int and sixteen further keys as strings. A missing key
     * throws JSONException out to onPostExecute, leaving the rows read so far in playerList and
     * the previous adapter attached. An empty array gives an empty list.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {

        //Invalidate all the views of Listview
        listView.invalidateViews();

        //First clearing the previous data
        playerList.clear();

        //Traversing through all the items in the json array
        for (i = 0; i < players.length(); i++) {
            // Throws if an element is not a JSON object.
            JSONObject obj_2 = players.getJSONObject(i);

            //pushing datas into the player lists
            playerList.add(new Player(
                    obj_2.getInt("id"),
                    obj_2.getString("name"),
                    obj_2.getString("online"),
                    obj_2.getString("invite"),
                    obj_2.getString("ready"),
                    obj_2.getString("turn"),
                    obj_2.getString("word"),
                    obj_2.getString("stop"),
                    obj_2.getString("esm"),
                    obj_2.getString("famil"),
                    obj_2.getString("mive"),
                    obj_2.getString("ghaza"),
                    obj_2.getString("heyvan"),
                    obj_2.getString("shahr"),
                    obj_2.getString("keshvar"),
                    obj_2.getString("sum"),
                    obj_2.getString("sum_all")
            ));
        }

        //creating the adapter and setting it to the listview
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Runs one HTTP call off the main thread, then on the main thread feeds the response to
     * refreshPlayerList. An AsyncTask can execute only once, so every call site builds a new
     * instance.
     */
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {
        String url;
        HashMap<String, String> params;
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

        //when the task completed
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                //converting response to json object
                JSONObject object = new JSONObject(s);

                //if no error in response
                if (!object.getBoolean("error")) {
                    // Only a response whose error flag is false refreshes the list. If the players
                    // array is absent, getJSONArray throws before refreshPlayerList runs, so the
                    // list stays as it was.
                    refreshPlayerList(object.getJSONArray("players"));
                }

            } catch (JSONException e) {
                // Parse failures are only logged, and the screen keeps its current list.
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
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
     * Binds each Player to a row showing name and online status. On the row for the saved name it
     * also fills this screen's id, name and invite fields.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            // The superclass gets the same list, so changes made by refreshPlayerList are what the
            // adapter shows.
            super(Online_4Players_Create_or_Join.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        //method returning list item
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);

            Player player = playerList.get(position);

            //Getting the stored name
            shared=getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String n=shared.getString("online_name","");

            //puts name and online to list item
            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            //if this row belongs to the stored name, your data is taken from it
            if (player.getName().equals(n)) {
                //your data is show in text view
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                textViewInvite.setText(player.getInvite());

                //Store your id in the preferences.
                SharedPreferences sharedPreferences_2 = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor_2 = sharedPreferences_2.edit();
                // Stored as text taken back from the EditText, so id 7 is saved as "7".
                editor_2.putString("your_id", editTextPlayerID.getText().toString());
                editor_2.apply();
            }

            return listViewItem;
        }
    }

    /**
     * Posts to update_player with the stored id and name and every other column set to "-", invite
     * included. If getView has not yet found the player's row, id and name go out as whatever
     * those views hold, empty by default.
     */
    public void updatePlayer() {
        String id = editTextPlayerID.getText().toString();
        String name = textViewName2.getText().toString().trim();

        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("name", name);
        param.put("online", "-");
        param.put("invite", "-");
        param.put("ready", "-");
        param.put("turn", "-");
        param.put("word", "-");
        param.put("stop", "-");
        param.put("esm", "-");
        param.put("famil", "-");
        param.put("mive", "-");
        param.put("ghaza", "-");
        param.put("heyvan", "-");
        param.put("shahr", "-");
        param.put("keshvar", "-");
        param.put("sum", "-");
        param.put("sum_all", "-");

        //Calling the update player API
        PerformNetworkRequest request = new PerformNetworkRequest("http://gameserver.example/players/v1/Api.php?apicall=update_player", param, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Same as updatePlayer, but posts to update_player_2 and keeps the invite shown in
     * textViewInvite.
     */
    public void updatePlayer_2() {
        String id = editTextPlayerID.getText().toString();
        String name = textViewName2.getText().toString().trim();
        String invite =textViewInvite.getText().toString().trim();

        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("name", name);
        param.put("online", "-");
        param.put("invite", invite);
        param.put("ready", "-");
        param.put("turn","-");
        param.put("word","-");
        param.put("stop","-");
        param.put("esm","-");
        param.put("famil","-");
        param.put("mive","-");
        param.put("ghaza","-");
        param.put("heyvan","-");
        param.put("shahr","-");
        param.put("keshvar","-");
        param.put("sum","-");
        param.put("sum_all", "-");

        //Calling the update player API
        PerformNetworkRequest request = new PerformNetworkRequest("http://gameserver.example/players/v1/Api.php?apicall=update_player_2", param, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Back does not leave directly. It plays a pop sound and opens the exit dialog.
     */
    @Override
    public void onBackPressed() {

        MediaPlayer mp = MediaPlayer.create(getApplicationContext(),R.raw.newpop);
        mp.start();

        openExitDialog();
    }

    /**
     * Shows the exit dialog. close and share only close it. no, rating and game stop the sound and
     * call finishAffinity, which finishes this activity and those below it with the same affinity.
     * After that, rating opens the app's store page and game opens Other_Apps_English.
     */
    public void openExitDialog(){

        dialog = new Dialog(Online_4Players_Create_or_Join.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView yes,no,share,rating,game;
        ImageView close;

        yes = (TextView)dialog.findViewById(R.id.textView1);
        no = (TextView)dialog.findViewById(R.id.textView2);
        share = (TextView)dialog.findViewById(R.id.textView3);
        rating = (TextView)dialog.findViewById(R.id.textView4);
        game = (TextView)dialog.findViewById(R.id.textView5);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        yes.setTypeface(font);
        no.setTypeface(font);
        share.setTypeface(font);
        rating.setTypeface(font);
        game.setTypeface(font);

        close = dialog.findViewById(R.id.imageView_close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();
                dialog.dismiss();
                finishAffinity();


            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();
                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });

        game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();
                dialog.dismiss();
                finishAffinity();

                Intent intent =new Intent(Online_4Players_Create_or_Join.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });

    }
}
