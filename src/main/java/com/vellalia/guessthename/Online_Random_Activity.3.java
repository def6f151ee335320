package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class Online_Random_Activity extends Activity {


    String stop = "StopChecking";

    Dialog dialog;
    SharedPreferences shared;
    String exitButton = "false";

    // creating a list of players
    List<Player> playerList;

    //storing the player list to the listview
    ListView listView;

    //these views will be updated after calling the api
    EditText editTextPlayerID, editTextName;
    TextView textViewOnline2, textViewReady;

    //we will use it to know whether the data is updated or not
    boolean isUpdating = false;
    MediaPlayer player;

    EditText et1, et2, et3, et4, et5, et6, et7;

    String this_activity = "-";
    String message = "-";



    /*
     * this method will read the player list using the network request class
     * */
    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", null, 1024);
        request.execute();
    }


    /*
     * this method refreshes the list with the players returned by the server
     * */
    private void refreshPlayerList(JSONArray players) throws JSONException {

        //clearing previous players
        playerList.clear();

        //traversing through all the players and adding to the player list
        for (int i = 0; i < players.length(); i++) {
            //getting player json object
            JSONObject player = players.getJSONObject(i);

            //adding the player to player list
            playerList.add(new Player(
                    player.getInt("id"),
                    player.getString("name"),
                    player.getString("online"),
                    player.getString("invite"),
                    player.getString("ready"),
                    player.getString("turn"),
                    player.getString("word"),
                    player.getString("stop"),
                    player.getString("esm"),
                    player.getString("famil"),
                    player.getString("mive"),
                    player.getString("ghaza"),
                    player.getString("heyvan"),
                    player.getString("shahr"),
                    player.getString("keshvar"),
                    player.getString("sum"),
                    player.getString("sum_all")
            ));
        }

        //creating the adapter
        PlayerAdapter adapter = new PlayerAdapter(playerList);

        //adding the adapter to listview
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    public void updatePlayer_you_first() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String id = shared.getString("your_id", "");
        String name = shared.getString("online_name", "");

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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_4", params, 1025);
        request.execute();
    }


    public void updatePlayer_friend_first() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String id = shared.getString("random_id", "");
        String name = shared.getString("random_name", "");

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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_4", params, 1025);
        request.execute();
    }


    public void updatePlayer_You() {
        //getting the data from our views
        String esm = et1.getText().toString().trim();
        String famil = et2.getText().toString().trim();
        String mive = et3.getText().toString().trim();
        String ghaza = et4.getText().toString().trim();
        String heyvan = et5.getText().toString().trim();
        String shahr = et6.getText().toString().trim();
        String keshvar = et7.getText().toString().trim();

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String id = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String name = shared.getString("online_name", "");

        //now creating a hashmap parameters
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);

        params.put("online", "-");
        params.put("invite", "-");
        params.put("ready", "-");
        params.put("turn", "-");

        params.put("word", "-");
        params.put("stop", "-");

        params.put("esm", esm);
        params.put("famil", famil);
        params.put("mive", mive);
        params.put("ghaza", ghaza);
        params.put("heyvan", heyvan);
        params.put("shahr", shahr);
        params.put("keshvar", keshvar);

        params.put("sum", "-");
        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player", params, 1025);
        request.execute();
    }


    public void updatePlayer_Stop() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String id = shared.getString("your_id", "");
        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);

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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_3", params, 1025);
        request.execute();
    }


    public void updatePlayer_Exit() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String id = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player", params, 1025);
        request.execute();

    }

    public void updatePlayer_Message() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String id = shared.getString("your_id", "");
        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);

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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_4", params, 1025);
        request.execute();
    }


    @Override
    public void onBackPressed() {
        MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        player.start();

        openExitDialog();
    }


    public void openExitDialog() {
        dialog = new Dialog(Online_Random_Activity.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

        //Close Dialog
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
                this_activity = "finish";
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
                this_activity = "finish";
                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();
                String url = "https://play.google.com/store/apps/details?id=com.vellalia.guessthename";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });


        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                this_activity = "finish";
                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Online_Random_Activity.this, Other_Apps_English.class));
            }
        });

    }


    /*
     * inner class to perform network request extending an AsyncTask
     * */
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
            RequestHandler requestHandler = new RequestHandler();

            // 1025 sends a POST request, 1024 a GET request
            if (requestCode == 1025) {
                return requestHandler.sendPostRequest(url, params);
            }
            if (requestCode == 1024) {
                return requestHandler.sendGetRequest(url);
            }
            return null;
        }
    }


    //our custom adapter
    class PlayerAdapter extends ArrayAdapter<Player> {

        //our player list
        List<Player> playerList;

        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            super(Online_Random_Activity.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //getting the layoutinflater
            LayoutInflater inflater = getLayoutInflater();

            //creating a view with our xml layout
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            //getting text views
            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);
            TextView textView21 = (TextView) findViewById(R.id.tv_StopChecking);

            //Getting the player for the specified position
            Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String randomUserName = shared.getString("random_name", "");

            //setting player values to views
            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            //the random opponent's row also updates the activity's views
            if (player.getName().equals(randomUserName)) {
                isUpdating = true;

                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());
                textViewOnline2.setText(player.getOnline());
                textViewReady.setText(player.getReady());
                textView21.setText(player.getStop());
            }

            return listViewItem;
        }
    }
}
