/*
 * Lets a player who already has an online name choose to create or join a game room. On start it
 * posts the stored online_name to the players API through an AsyncTask. When the JSON reply's
 * error flag is false, playerList and a new PlayerAdapter are rebuilt. The adapter fills the name,
 * id and invite views, and saves your_id, for the row whose name equals online_name. The create
 * and join buttons stay hidden for 1.5 seconds and then slide in. Every persisted value lives in
 * the private "Prefs" SharedPreferences file.
 */
package com.vellalia.guessthename;

import android.annotation.SuppressLint;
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

public class Online_8Players_Create_or_Join extends AppCompatActivity {


    /**
     * Kept as a field because refreshPlayerList uses it as its loop counter, so after a rebuild it
     * holds the number of players parsed.
     */
    int i = 0;
    public Handler mHandler;
    SharedPreferences shared;
    EditText editTextPlayerID;
    TextView textViewName2,textViewInvite;
    List<Player> playerList;
    ListView listView;
    /**
     * Set to true by PlayerAdapter.getView when a row matches the stored online name; nothing in
     * this class sets it back to false.
     */
    boolean isUpdating = false;
    /**
     * The bubble sound started in onCreate; the exit dialog's leaving choices stop it before
     * finishing the task.
     */
    MediaPlayer player;
    /**
     * Request codes read by PerformNetworkRequest.doInBackground: 1025 sends a POST with params,
     * and 1024 sends a GET without them.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;

    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_8players_create_or_join);


        playerList = new ArrayList<>();
        listView = findViewById(R.id.listViewPlayers);
        editTextPlayerID =  findViewById(R.id.editTextPlayerID);
        textViewName2 = findViewById(R.id.textViewName2);
        textViewInvite = findViewById(R.id.textViewInvite);

        final Button buttonCreate =  findViewById(R.id.button1);
        // Both buttons start invisible and become visible only in the runnable posted below, so
        // they cannot be tapped during the first 1500 ms.
        buttonCreate.setVisibility(View.INVISIBLE);
        final Button buttonJoin =  findViewById(R.id.button2);
        buttonJoin.setVisibility(View.INVISIBLE);

        Button buttonHelp =  findViewById(R.id.buttonHelp);
        Button buttonName =  findViewById(R.id.buttonName);
        Button buttonBack =  findViewById(R.id.buttonBack);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        buttonHelp.setTypeface(typeface);
        buttonName.setTypeface(typeface);
        buttonBack.setTypeface(typeface);

        // Starts the background request at once; the list fills later, when onPostExecute runs on
        // the main thread.
        getPlayers();


        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation anim1 =  AnimationUtils.loadAnimation(Online_8Players_Create_or_Join.this,R.anim.animation_lr);
                Animation anim_rl = AnimationUtils.loadAnimation(Online_8Players_Create_or_Join.this,R.anim.animation_rl);

                buttonCreate.setVisibility(View.VISIBLE);
                buttonJoin.setVisibility(View.VISIBLE);

                // Create slides in with animation_lr and Join with animation_rl, both loaded fresh
                // inside the runnable.
                buttonCreate.setAnimation(anim1);
                buttonJoin.setAnimation(anim_rl);

            }
        },1500);


        Animation anim_bubble = AnimationUtils.loadAnimation(this,R.anim.animation_bubble);
        anim_bubble.setInterpolator(new Animation_Bubble(0.2,30));
        ImageView imageView = findViewById(R.id.imageView);
        imageView.startAnimation(anim_bubble);

        player = MediaPlayer.create(Online_8Players_Create_or_Join.this,R.raw.newbubble);
        player.start();

        buttonCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // Assigns the shared field. If online_name was never saved, room_name is stored as
               // the empty string.
               shared = getSharedPreferences("Prefs", MODE_PRIVATE);
               String online_name =  shared.getString("online_name","");

                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                editor.putString("room_name",online_name);
                editor.apply();


                // This activity is finished so that Back from the admin waiting screen does not
                // return here.
                startActivity(new Intent(Online_8Players_Create_or_Join.this,Online_6Players_Admin_Waiting.class));
                finish();


            }
        });


        buttonJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                startActivity(new Intent(Online_8Players_Create_or_Join.this,Online_6Players_Room_Search.class));
                finish();


            }
        });


        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MediaPlayer.create(getApplicationContext(),R.raw.newpop).start();


                // Each tap builds a new dialog and overwrites the same field the exit dialog uses.
                dialog = new Dialog(Online_8Players_Create_or_Join.this);

                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                final TextView textView1,textView2;

                textView1 = dialog.findViewById(R.id.textView1);
                textView2 = dialog.findViewById(R.id.textView2);

                // Replaces the help layout's text with the notice for this mode; textView2 serves
                // as the dismiss control.
                textView1.setText
                        ("توجه کنید این بخش به 8 نفر برای شروع بازی نیاز دارد." +
                                "\nیک نفر اتاق رو ایجاد میکنه و بقیه وارد اتاق میشن." +
                                "\nتوجه کنید که قبل از ایجاد و ورود به اتاق،" +
                                " شما و دوستانتان باید اسمتون رو توی اسم فامیل،" +
                                " ثبت کرده باشید." +
                                "\nبرای بازی در این بخش، شما و دوستانتان باید همزمان آنلاین بوده و اینترنت نباید در طول بازی قطع شود.\n");

                Typeface typeface = Typeface.createFromAsset( getAssets(), "fonts/lalezar.ttf");

                textView1.setTypeface(typeface);
                textView2.setTypeface(typeface);


                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });

            }
        });

        buttonName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences shared;

                shared = getSharedPreferences("Prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = shared.edit();

                // Shows the stored online name in a long custom toast, or an empty name if none is
                // saved.
                String name_family =  shared.getString("online_name","");

                Toast toast = new Toast(getApplicationContext());

                toast.setDuration(Toast.LENGTH_LONG);
                View lout = getLayoutInflater().inflate(R.layout.new_toast_name,null);
                TextView tv = lout.findViewById(R.id.textView39);
                tv.setText("اسم شما : " + name_family);

                toast.setView(lout);
                toast.show();



            }
        });



        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Online_8Players_Create_or_Join.this,Choose.class));
                finish();

            }
        });



    }

    /**
     * Runs one HTTP call off the main thread through RequestHandler and feeds the reply to
     * refreshPlayerList. An AsyncTask can be executed only once, so getPlayers and readPlayers
     * each create a new instance per call.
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

                // Any JSONException is caught below and only printed, leaving the list without a
                // new adapter. That includes a missing "error" or "players" key, or a bad field
                // inside refreshPlayerList.
                JSONObject object = new JSONObject(s);
                // An error flag of true leaves the current list untouched.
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

            // The request code picks the method: POST sends params, GET ignores them, and any
            // other code returns null.
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url,params);

            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);
            return null;
        }
    }

    /**
     * Builds one row per Player, and also pushes the signed-in player's details into views outside
     * the list.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {

        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList){
            super(Online_8Players_Create_or_Join.this,R.layout.layout_player_list,playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = getLayoutInflater();
            // Inflates a new row on every call and ignores convertView, so rows are never
            // recycled.
            @SuppressLint("ViewHolder")
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);

            Player player = playerList.get(position);

            // Preferences are re-read for each row, so a change to online_name appears on the next
            // redraw.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String online_name = shared.getString("online_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Exact, case-sensitive match against the stored name. Every matching row that gets
            // drawn rewrites the header views, so with duplicate names the last one drawn wins.
            if (player.getName().equals(online_name)) {

                isUpdating = true;

                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                textViewInvite.setText(player.getInvite());



                SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                // your_id is the player's numeric id as text, copied from editTextPlayerID; it is
                // rewritten each time the matching row is drawn.
                editor.putString("your_id",editTextPlayerID.getText().toString());
                editor.apply();

            }

            return listViewItem;
        }
    }

    /**
     * Posts name=online_name to the get_player call using CODE_POST_REQUEST; the reply arrives in
     * onPostExecute.
     */
    private void getPlayers() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String online_name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", online_name);
        PerformNetworkRequest request = new PerformNetworkRequest("http://gameserver.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Fetches the same endpoint with GET and no parameters; its reply goes through the same
     * onPostExecute path.
     */
    private void readPlayers(){

        PerformNetworkRequest request = new PerformNetworkRequest("http://gameserver.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Rebuilds playerList in place from the JSON array and attaches a fresh adapter. Every entry
     * must carry all seventeen keys, because getInt or getString throws on a missing one and ends
     * the rebuild before the adapter is set. For example, an array of 3 players leaves i at 3 and
     * the list showing 3 rows.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        // Asks the list to redraw its rows; the data it draws from is cleared on the next line.
        listView.invalidateViews();
        playerList.clear();

        for (i = 0; i < players.length(); i++) {

            JSONObject objPlayer = players.getJSONObject(i);

            playerList.add(new Player(objPlayer.getInt("id"),
                    objPlayer.getString("name"),
                    objPlayer.getString("online"),
                    objPlayer.getString("invite"),
                    objPlayer.getString("ready"),
                    objPlayer.getString("turn"),
                    objPlayer.getString("word"),
                    objPlayer.getString("stop"),
                    objPlayer.getString("esm"),
                    objPlayer.getString("famil"),
                    objPlayer.getString("mive"),
                    objPlayer.getString("ghaza"),
                    objPlayer.getString("heyvan"),
                    objPlayer.getString("shahr"),
                    objPlayer.getString("keshvar"),
                    objPlayer.getString("sum"),
                    objPlayer.getString("sum_all")));

        }

        // A new adapter is made on every refresh rather than updating the old one, so getView runs
        // again for each visible row.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onBackPressed() {

        MediaPlayer.create(getApplicationContext(),R.raw.newpop).start();
        // Back is consumed here; the activity leaves only through the dialog or the on-screen
        // buttons.
        openExitDialog();
    }

    /**
     * Same exit dialog as the countdown screen, except that textView2, textView4 and textView5
     * also stop the bubble sound before finishing the task's activities.
     */
    public void openExitDialog() {


        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1,textView2,textView3,textView4,textView5;

        textView1 = dialog.findViewById(R.id.textView1);
        textView2 = dialog.findViewById(R.id.textView2);
        textView3 = dialog.findViewById(R.id.textView3);
        textView4 = dialog.findViewById(R.id.textView4);
        textView5 = dialog.findViewById(R.id.textView5);

        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");

        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView4.setTypeface(typeface);
        textView5.setTypeface(typeface);

        ImageView imageView = dialog.findViewById(R.id.imageView_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        textView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                player.stop();
                dialog.dismiss();
                finishAffinity();

            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.cancel();
            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                player.stop();
                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the app's store listing through an ACTION_VIEW intent after
                // finishAffinity.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);


            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                player.stop();
                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Online_8Players_Create_or_Join.this, Other_Apps_English.class));

            }
        });

    }

}
