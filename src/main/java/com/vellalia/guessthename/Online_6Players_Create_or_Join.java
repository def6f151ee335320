/*
 * Runs the lobby for the six-player online mode. onCreate posts the stored "online_name" to the
 * players endpoint on a background AsyncTask, and the JSON reply is turned into Player objects and
 * shown in a ListView. While rows are drawn, the row whose name matches the stored name fills the
 * ID, name and invite views and saves "your_id". After 1.5 s the create and join buttons slide in.
 * Create copies "online_name" into "room_name" and opens Online_6Players_Admin_Waiting, and join
 * opens Online_6Players_Room_Search. All keys live in the "Prefs" SharedPreferences file, and back
 * opens an exit dialog that stops the bubble sound before leaving.
 */
package com.vellalia.guessthename;

import android.annotation.SuppressLint;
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

public class Online_6Players_Create_or_Join extends AppCompatActivity{

    /**
     * Holds the most recent dialog, shared by the help dialog and the exit dialog; their close
     * handlers dismiss whichever one was built last.
     */
    Dialog dialog;

    /**
     * Bubble sound started in onCreate; the exit, rate and other-apps options stop it before
     * leaving.
     */
    MediaPlayer player;

    ListView listView;
    EditText editTextPlayerID;
    TextView textViewName2;
    TextView textViewInvite;
    /**
     * One list object reused across refreshes: refreshPlayerList clears and refills it, and each
     * PlayerAdapter wraps this same instance.
     */
    List<Player> playerList;

    /**
     * Reassigned by getPlayers, the create button and getView before each read of "online_name".
     */
    SharedPreferences shared;

    /**
     * Set false in onCreate and true when getView draws the current user's row.
     */
    boolean isUpdating;

    /**
     * Request codes that doInBackground uses to choose between a POST with params and a plain GET.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;

    private static final String URL_GET_PLAYERS = "http://players.example/players/v1/Api.php?apicall=get_player";

    /**
     * Loop counter for refreshPlayerList, kept as a field rather than a local.
     */
    int i = 0;

    public Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_6players_create_or_join);

        isUpdating = false;

        playerList = new ArrayList<>();

        listView = findViewById(R.id.listViewPlayers);
        editTextPlayerID = findViewById(R.id.editTextPlayerID);
        textViewName2 = findViewById(R.id.textViewName2);
        textViewInvite = findViewById(R.id.textViewInvite);

        // Both room buttons start invisible and only appear when the 1500 ms runnable below runs.
        final Button btn_sakht_otagh = findViewById(R.id.button1);
        btn_sakht_otagh.setVisibility(View.INVISIBLE);

        final Button btn_vorood_otagh = findViewById(R.id.button2);
        btn_vorood_otagh.setVisibility(View.INVISIBLE);

        Button btn_tausiff = findViewById(R.id.buttonHelp);
        Button btn_name = findViewById(R.id.buttonName);
        Button btn_back = findViewById(R.id.buttonBack);

        Typeface lalezar = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        btn_tausiff.setTypeface(lalezar);
        btn_name.setTypeface(lalezar);
        btn_back.setTypeface(lalezar);

        // Starts the player fetch before the animations so the list can fill while the buttons are
        // still hidden.
        getPlayers();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation lr = AnimationUtils.loadAnimation(Online_6Players_Create_or_Join.this, R.anim.animation_lr);
                Animation rl = AnimationUtils.loadAnimation(Online_6Players_Create_or_Join.this, R.anim.animation_rl);

                btn_sakht_otagh.setVisibility(View.VISIBLE);
                btn_vorood_otagh.setVisibility(View.VISIBLE);

                btn_sakht_otagh.setAnimation(lr);
                btn_vorood_otagh.setAnimation(rl);
            }
        },1500);

        Animation bubble = AnimationUtils.loadAnimation(Online_6Players_Create_or_Join.this, R.anim.animation_bubble);
        Animation_Bubble interpolator = new Animation_Bubble(0.2,30);
        bubble.setInterpolator(interpolator);
        ImageView iv = findViewById(R.id.imageView);
        iv.startAnimation(bubble);

        player = MediaPlayer.create(Online_6Players_Create_or_Join.this,R.raw.newbubble);
        player.start();

        btn_sakht_otagh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The room takes the player's own online name; if none was ever saved, getString
                // returns "" and an empty room name is stored.
                shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                String name = shared.getString("online_name", "");

                // apply writes to disk asynchronously, but the in-memory preferences are updated
                // at once, so the next screen can read "room_name" right away.
                SharedPreferences.Editor sp = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                sp.putString("room_name", name);
                sp.apply();

                startActivity(new Intent(Online_6Players_Create_or_Join.this,Online_6Players_Admin_Waiting.class));
                finish();

            }
        });

        btn_vorood_otagh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Online_6Players_Create_or_Join.this,Online_6Players_Room_Search.class));
                finish();

            }
        });

        btn_tausiff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MediaPlayer mp = MediaPlayer.create(getApplicationContext(),R.raw.newpop);
                mp.start();

                // Reuses the dialog field, so a later back press replaces this reference with the
                // exit dialog.
                dialog = new Dialog(Online_6Players_Create_or_Join.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                // Cancelable, so back or a touch outside also closes the help dialog, besides
                // textView2.
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                TextView textView1 = dialog.findViewById(R.id.textView1);
                TextView textView2 = dialog.findViewById(R.id.textView2);
                textView1.setText("توجه کنید این بخش به 6 نفر برای شروع بازی نیاز دارد.\n" +
                        "یک نفر اتاق رو ایجاد میکنه و بقیه وارد اتاق میشن.\n" +
                        "توجه کنید که قبل از ایجاد و ورود به اتاق، شما و دوستانتان باید اسمتون رو توی اسم فامیل، ثبت کرده باشید.\n" +
                        "برای بازی در این بخش، شما و دوستانتان باید همزمان آنلاین بوده و اینترنت نباید در طول بازی قطع شود.\n");

                Typeface lalezar = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                textView1.setTypeface(lalezar);
                textView2.setTypeface(lalezar);

                textView2.setOnClickListener(new View.OnClickListener() {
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

                SharedPreferences p = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = p.edit();
                String retrieve_name = p.getString("online_name", "");

                // Custom-layout toast showing the saved name after a fixed label; with no saved
                // name only the label appears.
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                View view = getLayoutInflater().inflate(R.layout.new_toast_name, null);
                final TextView textView_name = view.findViewById(R.id.textView39);
                textView_name.setText("اسم شما : " + retrieve_name);
                toast.setView(view);
                toast.show();

            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Online_6Players_Create_or_Join.this , Choose.class));
                finish();
            }
        });

    }

    /**
     * Runs one HTTP call off the main thread: doInBackground returns the raw response body, and
     * onPostExecute parses it on the main thread so it can touch the ListView.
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

            // The reply must be a JSON object with a boolean "error" and a "players" array; a
            // malformed body or a missing key throws JSONException, which is only printed.
            try {
                //converting the string to json object
                JSONObject object = new JSONObject(s);

                //if no error in response
                if (!object.getBoolean("error")) {

                    // When "error" is true nothing changes and the list keeps its previous rows.
                    refreshPlayerList(object.getJSONArray("players"));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * RequestHandler does the transfer; the url, params and request code come from the
         * constructor.
         */
        @Override
        protected String doInBackground(Void... voids) {

            //creating request handler object
            RequestHandler requestHandler = new RequestHandler();

            //POST request with the params
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            //plain GET request
            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            // Reached only for a request code other than the two constants, giving onPostExecute a
            // null body.
            return null;
        }



    }

    /**
     * Sends the saved online name as the POST field "name" to the get_player call; the reply goes
     * through onPostExecute into refreshPlayerList.
     */
    private void getPlayers() {


        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String s = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", s);


        PerformNetworkRequest request = new PerformNetworkRequest(URL_GET_PLAYERS, params, CODE_POST_REQUEST);
        request.execute();


    }

    /**
     * Same endpoint as getPlayers but a plain GET with no params, so no name is sent.
     */
    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest(URL_GET_PLAYERS, null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Every listed key must be present in each element; getInt and getString throw JSONException
     * on a missing key after the list was already cleared, so the list then holds only the players
     * read before the failure.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {

        listView.invalidateViews();

        //clearing previous player list
        playerList.clear();

        //traversing through all the object
        for (i = 0; i < players.length(); i++) {


           // Uses the field i as the index, so i is left at players.length() after the loop.
           JSONObject obj = players.getJSONObject(i);

            //adding the player to player list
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

        //creating the adapter and setting it to the listview
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        // A new adapter is built on each refresh, but it wraps the same playerList object.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Builds each row from layout_player_list with the player's name and online status, and
     * drawing the current user's row also updates the header views and preferences.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {

        //our player list
        List<Player> playerList;

        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            // ArrayAdapter receives the same list, so getCount follows playerList's size.
            super(Online_6Players_Create_or_Join.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }


        //method returning list item
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            //getting the layoutinflater
            LayoutInflater inflater = getLayoutInflater();

            //creating a view with our xml layout
            @SuppressLint("ViewHolder") View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            //getting text views
            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            // A new row is inflated on every call and convertView is ignored, which the ViewHolder
            // suppression above refers to.
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);

            //getting the current player
            Player player = playerList.get(position);

            // The saved name is read again on every getView call.
            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String c = shared.getString("online_name", "");

            //adding values to the list item
            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            //row of the current user: show and store their own player id
            if (player.getName().equals(c)){
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                textViewInvite.setText(player.getInvite());

                // "your_id" is written each time this row is drawn, including when the ListView
                // redraws it, always as the id text from editTextPlayerID.
                SharedPreferences.Editor sp = getSharedPreferences("Prefs",MODE_PRIVATE).edit();
                sp.putString("your_id",editTextPlayerID.getText().toString());
                sp.apply();

            }

            return listViewItem;
        }
    }

    @Override
    public void onBackPressed() {

        MediaPlayer mp = MediaPlayer.create(getApplicationContext(),R.raw.newpop);
        mp.start();

        // Plays the pop sound and shows the exit dialog instead of closing the screen.
        openExitDialog();

    }

    public void openExitDialog()
    {
        // Same dialog_exit layout and option order as the exit dialog in Online_4Players_Win, but
        // here the leaving options also stop the bubble sound.
        dialog = new Dialog(Online_6Players_Create_or_Join.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView4 = dialog.findViewById(R.id.textView1);
        TextView textView5 = dialog.findViewById(R.id.textView2);
        TextView textView6 = dialog.findViewById(R.id.textView3);
        TextView textView7 = dialog.findViewById(R.id.textView4);
        TextView textView8 = dialog.findViewById(R.id.textView5);
        Typeface lalezar = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView4.setTypeface(lalezar);
        textView5.setTypeface(lalezar);
        textView6.setTypeface(lalezar);
        textView7.setTypeface(lalezar);
        textView8.setTypeface(lalezar);

        ImageView imageView_close = dialog.findViewById(R.id.imageView_close);

        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //region Text View Khorooj / Rate

        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops the bubble sound before leaving so it does not keep playing.
                player.stop();

                dialog.dismiss();

                finishAffinity();

            }
        });

        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No cancel listener is set, so this only closes the dialog.
                dialog.cancel();

            }
        });

        textView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();

                dialog.dismiss();

                finishAffinity();

                // Opens the app's store page with ACTION_VIEW after the task's activities are
                // finished.
                Intent browserIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(browserIntent);

            }
        });

        //endregion

        //region Text View Apps

        textView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.stop();

                dialog.dismiss();

                finishAffinity();

                // Opens the other-apps screen once this activity and the ones below it with the
                // same affinity are finished.
                Intent i =new Intent(Online_6Players_Create_or_Join.this,Other_Apps_English.class);
                startActivity(i);

            }
        });

        //endregion

    }

}
