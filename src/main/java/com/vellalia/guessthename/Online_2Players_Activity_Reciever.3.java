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

public class Online_2Players_Activity_Reciever extends Activity {

    EditText et1,et2,et3,et4,et5,et6,et7,editTextPlayerID,editTextName;
    TextView textViewReady,textViewOnline2;
    ListView listView;
    List<Player> playerList;
    String exitButton = "false";
    boolean isUpdating = false;
    MediaPlayer player;
    Dialog dialog;
    SharedPreferences shared;
    String message = "-";

    String stop = "StopChecking";

    private void getPlayers() {
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String online_name = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", online_name);
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", params, 1025);
        request.execute();
    }

    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", null, 1024);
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
                    obj.getString("sum_all")
            ));
        }

        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void updatePlayer_you_first() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String playerId = shared.getString("your_id", "");
        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerId);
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player_4", params, 1025);
        request.execute();


    }

    public void updatePlayer_friend_first() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String playerId = shared.getString("friend_id", "");
        String name = shared.getString("friend_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerId);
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player_4", params, 1025);
        request.execute();

    }

    public void updatePlayer_You() {

        String esm = et1.getText().toString().trim();
        String famil = et2.getText().toString().trim();
        String mive = et3.getText().toString().trim();
        String ghaza = et4.getText().toString().trim();
        String heyvan = et5.getText().toString().trim();
        String shahr = et6.getText().toString().trim();
        String keshvor = et7.getText().toString().trim();

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String playerId = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerId);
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
        params.put("keshvar", keshvor);
        params.put("sum", "-");
        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player", params, 1025);
        request.execute();


    }

    public void updatePlayer_Stop() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String playerId = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerId);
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player_3", params, 1025);
        request.execute();


    }

    public void updatePlayer_Exit() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String playerId = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerId);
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player", params, 1025);
        request.execute();


    }

    public void updatePlayer_Message() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String playerId = shared.getString("your_id", "");

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);

        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", playerId);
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player_4", params, 1025);
        request.execute();


    }

    @Override
    public void onBackPressed() {

        final MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        player.start();
        openExitDialog();
    }

    public void openExitDialog() {
        dialog = new Dialog(Online_2Players_Activity_Reciever.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        final TextView textView_gameovers = (TextView) dialog.findViewById(R.id.textView1);
        final TextView textView_yes = (TextView) dialog.findViewById(R.id.textView2);
        final TextView textView_Nop = (TextView) dialog.findViewById(R.id.textView3);
        final TextView textView_rateagain = (TextView) dialog.findViewById(R.id.textView4);
        final TextView textView_buyfullversion = (TextView) dialog.findViewById(R.id.textView5);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView_gameovers.setTypeface(typeFace);
        textView_yes.setTypeface(typeFace);
        textView_Nop.setTypeface(typeFace);
        textView_rateagain.setTypeface(typeFace);
        textView_buyfullversion.setTypeface(typeFace);

        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        textView_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();
            }
        });

        textView_Nop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

        textView_rateagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(browserIntent);

            }
        });

        textView_buyfullversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finishAffinity();

                Intent intent = new Intent(Online_2Players_Activity_Reciever.this, Other_Apps_English.class);
                startActivity(intent);

            }
        });
    }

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
            // 1025 posts the params, 1024 is a plain GET
            if (requestCode == 1025)
                return requestHandler.sendPostRequest(url, params);

            if (requestCode == 1024)
                return requestHandler.sendGetRequest(url);

            return null;
        }

    }

    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        public PlayerAdapter(List<Player> players) {
            super(Online_2Players_Activity_Reciever.this, R.layout.layout_player_list, players);
            this.playerList = players;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);

            TextView textViewStop = (TextView) findViewById(R.id.tv_StopChecking);

            final Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String friend_name = shared.getString("friend_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            if (player.getName().equals(friend_name)) {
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
