package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Online_2Players_Activity_Sender extends Activity {

    SharedPreferences shared;

    EditText editTextPlayerID;
    EditText editTextName;
    TextView textViewOnline2;
    TextView textViewReady;

    ListView listView;

    List<Player> playerList;

    boolean isUpdating = false;

    MediaPlayer player;

    String exitButton = "false";

    String stop = "StopChecking";

    String message = "-";


    private void getPlayers() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String getFriendName = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", getFriendName);
        // Send Post Request to Server (1025 = POST):
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", params, 1025);
        request.execute();
    }

    private void readPlayers() {
        // 1024 = GET
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-api.example/players/v1/Api.php?apicall=get_player", null, 1024);
        request.execute();
    }

    private void refreshPlayerList(JSONArray players) throws JSONException {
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
                    obj.getString("sum_all")));
        }

        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    //---------------------Reset Your Fields at the Database:---------------------------
    public void updatePlayer_you_first() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);

        String getFriendID = shared.getString("your_id", "");
        String getFriendName = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", getFriendID);
        params.put("name", getFriendName);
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

        //Sending Request for Update Players:
        PerformNetworkRequest request = new PerformNetworkRequest
                ("http://players-api.example/players/v1/Api.php?apicall=update_player_4",
                        params,
                        1025);
        request.execute();

    }

    //---------------------Reset Friend Fields at the Database:---------------------------
    public void updatePlayer_friend_first() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String getFriendID = shared.getString("friend_id", "");
        String getFriendName = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", getFriendID);
        params.put("name", getFriendName);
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

        //Sending Request for Update Players:
        PerformNetworkRequest request = new PerformNetworkRequest
                ("http://players-api.example/players/v1/Api.php?apicall=update_player_4",
                        params,
                        1025);
        request.execute();

    }


    EditText et1, et2, et3, et4, et5, et6, et7;

    //---------------------Send Your Answers to the Database:---------------------------
    public void updatePlayer_You() {

        String getESM = et1.getText().toString().trim();
        String getFamil = et2.getText().toString().trim();
        String getMive = et3.getText().toString().trim();
        String getGhaza = et4.getText().toString().trim();
        String getHeyvan = et5.getText().toString().trim();
        String getShahr = et6.getText().toString().trim();
        String getKeshvar = et7.getText().toString().trim();

        //getting id and name of the player from preferences:
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String getFriendID = shared.getString("your_id", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String getFriendName = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", getFriendID);
        params.put("name", getFriendName);
        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "-");
        params.put("turn", "-");
        params.put("word", "-");
        params.put("stop", "-");
        params.put("esm", getESM);
        params.put("famil", getFamil);
        params.put("mive", getMive);
        params.put("ghaza", getGhaza);
        params.put("heyvan", getHeyvan);
        params.put("shahr", getShahr);
        params.put("keshvar", getKeshvar);
        params.put("sum", "-");
        params.put("sum_all", "-");

        //Sending Request for Update Players:
        PerformNetworkRequest request = new PerformNetworkRequest
                ("http://players-api.example/players/v1/Api.php?apicall=update_player",
                        params,
                        1025);
        request.execute();

    }

    //---------------------Mark Your Record as Stopped at the Database:---------------------------
    public void updatePlayer_Stop() {

        //getting id and name of the player from preferences:
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String getFriendID = shared.getString("your_id", "");
        String getFriendName = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", getFriendID);
        params.put("name", getFriendName);
        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "-");
        params.put("turn", "-");
        params.put("word", "-");
        params.put("stop", "stop");
        params.put("esm", "-");
        params.put("famil", "-");
        params.put("mive", "-");
        params.put("ghaza", "-");
        params.put("heyvan", "-");
        params.put("shahr", "-");
        params.put("keshvar", "-");
        params.put("sum", "-");
        params.put("sum_all", "-");

        //Sending Request for Update Players:
        PerformNetworkRequest request = new PerformNetworkRequest
                ("http://players-api.example/players/v1/Api.php?apicall=update_player_3",
                        params,
                        1025);
        request.execute();

    }

    //---------------------Mark Your Record as Exited at the Database:---------------------------
    public void updatePlayer_Exit() {

        //getting id and name of the player from preferences:
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String getFriendID = shared.getString("your_id", "");
        String getFriendName = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", getFriendID);
        params.put("name", getFriendName);
        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "exit");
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

        //Sending Request for Update Players:
        PerformNetworkRequest request = new PerformNetworkRequest
                ("http://players-api.example/players/v1/Api.php?apicall=update_player",
                        params,
                        1025);
        request.execute();

    }

    //---------------------Send Your Message to the Database:---------------------------
    public void updatePlayer_Message() {

        //getting id and name of the player from preferences:
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String getFriendID = shared.getString("your_id", "");
        String getFriendName = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", getFriendID);
        params.put("name", getFriendName);
        params.put("online", message);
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

        //Sending Request for Update Players:
        PerformNetworkRequest request = new PerformNetworkRequest
                ("http://players-api.example/players/v1/Api.php?apicall=update_player_4",
                        params,
                        1025);
        request.execute();

    }

    Dialog dialog;

    @Override
    public void onBackPressed() {
        final MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        player.start();

        openExitDialog();
    }

    public void openExitDialog() {
        dialog = new Dialog(Online_2Players_Activity_Sender.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.show();

        TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView4.setTypeface(typeface);
        textView5.setTypeface(typeface);

        ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_close);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitButton = "true";
                player.stop();
                updatePlayer_Exit();

                dialog.dismiss();

                finishAffinity();
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitButton = "true";
                player.stop();
                updatePlayer_Exit();

                dialog.dismiss();
                finishAffinity();

                String url_play_store = "https://play.google.com/store/apps/details?id=com.vellalia.guessthename";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url_play_store));
        startActivity(i);
            }
        });

        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Online_2Players_Activity_Sender.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });

    }

    //Inner class to perform network request which extends an AsyncTask
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {

        //the url where we need to send the request
        String url;

        //the parameters
        HashMap<String, String> params;

        //the request code to define whether it is a GET or POST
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

        //this method will give the response from the request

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

        //the network operation will be performed in background

        @Override
        protected String doInBackground(Void... voids) {
            RequestHandler requestHandler = new RequestHandler();

            // 1025 = POST, 1024 = GET
            if (requestCode == 1025)
                return requestHandler.sendPostRequest(url, params);

            if (requestCode == 1024)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    //the player_list adapter class which is extending ArrayAdapter
    class PlayerAdapter extends ArrayAdapter<Player> {

        //our player list
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_2Players_Activity_Sender.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        //this method will return the list item
        public View getView(int position, View convertView, ViewGroup parent) {


            //getting the layoutinflater
            LayoutInflater inflater = getLayoutInflater();

            //creating a view with our xml layout
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            //getting text view
            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);

            TextView textViewStop = findViewById(R.id.tv_StopChecking);

            //Getting the player for the specified position
            Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String getFriendName = shared.getString("friend_name", "");

            //adding values to the listView
            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            //Getting and setting friend players info to sender player:
            if (player.getName().equals(getFriendName)) {

                isUpdating = true;

                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());
                textViewOnline2.setText(player.getOnline());
                textViewReady.setText(player.getReady());

                textViewStop.setText(player.getStop());
            }

            return listViewItem;
        }
    }
}
