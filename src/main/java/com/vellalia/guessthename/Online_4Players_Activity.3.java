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

public class Online_4Players_Activity extends Activity {
    EditText editTextName, editTextPlayerID;
    TextView textViewOnline2;
    boolean isUpdating = false;
    ListView listView;
    List<Player> playerList;
    Dialog dialog;
    EditText et1, et2, et3, et4, et5, et6, et7;
    MediaPlayer player;

    String exitButton = "false";
    SharedPreferences shared;

    String stop = "StopChecking";
    String this_activity = "-";

    String message = "-";


    private void getPlayers() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String room_name = shared.getString("room_name", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", room_name);

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", params,
                1025);
        request.execute();
    }
    private void getPlayers_Admin() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_name = shared.getString("admin_name", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("name", admin_name);

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", params,
                1025);
        request.execute();
    }

    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", null, 1024);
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

    public void updatePlayer_You() {
        String et1_text = et1.getText().toString().trim();
        String et2_text = et2.getText().toString().trim();

        String et3_text = et3.getText().toString().trim();
        String et4_text = et4.getText().toString().trim();

        String et5_text = et5.getText().toString().trim();
        String et6_text = et6.getText().toString().trim();

        String et7_text = et7.getText().toString().trim();

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String your_id_name = shared.getString("your_id", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String your_name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", your_id_name);
        params.put("name", your_name);
        params.put("online", "-");
        params.put("invite", "-");

        params.put("ready", "-");
        params.put("turn", "-");

        params.put("word", "-");
        params.put("stop", "-");

        params.put("esm", et1_text);
        params.put("famil", et2_text);

        params.put("mive", et3_text);
        params.put("ghaza", et4_text);

        params.put("heyvan", et5_text);
        params.put("shahr", et6_text);

        params.put("keshvar", et7_text);
        params.put("sum", "-");

        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_2", params,
                1025);
        request.execute();

    }
    public void updatePlayer_Admin() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_id_name = shared.getString("admin_id", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_name_name = shared.getString("admin_name", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String your_name_name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", admin_id_name);
        params.put("name", admin_name_name);
        params.put("online", "-");
        params.put("invite", "-");

        params.put("ready", "-");
        params.put("turn", "-");

        params.put("word", "-");
        params.put("stop", your_name_name);

        params.put("esm", "-");
        params.put("famil", "-");

        params.put("mive", "-");
        params.put("ghaza", "-");

        params.put("heyvan", "-");
        params.put("shahr", "-");

        params.put("keshvar", "-");
        params.put("sum", "-");

        params.put("sum_all", "-");

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_3", params,
                1025);
        request.execute();

    }
    public void updatePlayer_Exit() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_ID = shared.getString("admin_id", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_name = shared.getString("admin_name", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String your_name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", admin_ID);
        params.put("name", admin_name);
        params.put("online", "-");
        params.put("invite", "exit_"+your_name);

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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_5", params,
                1025);
        request.execute();

    }
    public void updatePlayer_Message() {

        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_id = shared.getString("admin_id", "");
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String admin_name = shared.getString("admin_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("id", admin_id);
        params.put("name", admin_name);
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_4", params,
                1025);
        request.execute();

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

        // 1025 sends a POST with the params, 1024 a plain GET
        @Override
        protected String doInBackground(Void... voids) {
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == 1025)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == 1024)
                return requestHandler.sendGetRequest(url);


            return null;
        }
    }

    class PlayerAdapter extends ArrayAdapter<Player> {

        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_4Players_Activity.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View listViewItem = getLayoutInflater().inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);

            TextView tv_StopChecking = findViewById(R.id.tv_StopChecking);

            final Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String room_name = shared.getString("room_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            if (player.getName().equals(room_name)) {
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());

                tv_StopChecking.setText(player.getStop());


                textViewOnline2.setText(player.getOnline());

            }



            return listViewItem;
        }
    }

    @Override
    public void onBackPressed() {
        MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        player.start();


        openExitDialog();

    }
    public void openExitDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


        TextView tv_mermaid = dialog.findViewById(R.id.textView1);
        TextView tv_rate = dialog.findViewById(R.id.textView2);
        TextView tv_cancel = dialog.findViewById(R.id.textView3);
        TextView tv_apps = dialog.findViewById(R.id.textView4);
        TextView tv_exit = dialog.findViewById(R.id.textView5);


        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        tv_mermaid.setTypeface(typeface);
        tv_rate.setTypeface(typeface);
        tv_cancel.setTypeface(typeface);
        tv_apps.setTypeface(typeface);
        tv_exit.setTypeface(typeface);


        ImageView imageView_close = dialog.findViewById(R.id.imageView_close);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();




            }
        });

        tv_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();



            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                dialog.cancel();
            }
        });
        tv_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                finishAffinity();

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));

                startActivity(i);



            }
        });

        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitButton = "true";
                player.stop();
                updatePlayer_Exit();
                dialog.dismiss();
                 finishAffinity();
                 Intent intent = new Intent(Online_4Players_Activity.this, Other_Apps_English.class);
                 startActivity(intent);



            }
        });


    }
    @Override
    protected void onUserLeaveHint() {
        if (!isFinishing()){
            updatePlayer_Exit();
            this_activity = "finish";
            dialog.dismiss();
            finishAffinity();
        }

        super.onUserLeaveHint();

    }

}
