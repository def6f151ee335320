/*
 * Lets a player who has registered an online name choose whether to send or receive a two-player
 * game invitation. On start it posts the stored name to the server. The JSON reply fills a list,
 * and while each row is drawn the row that matches the stored name copies its id, name and invite
 * into this screen's fields. The send and receive buttons then post those field values back to the
 * server, save a turn value in preferences and open the next screen. Network work runs in an
 * AsyncTask whose result handler refreshes the same list.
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

/**
 * The screen's state lives in fields shared by onCreate, the adapter, the network task and the
 * update methods, so the order of these calls decides what data is sent.
 */
public class Online_2Players_Sender_or_Reciever extends AppCompatActivity {

    /**
     * editTextPlayerID, textViewName2 and textViewInvite are written only by PlayerAdapter.getView
     * for the current user's row. updatePlayer and updatePlayer_2 read them back as request
     * parameters.
     */
    EditText editTextPlayerID;
    TextView textViewName2, textViewInvite;
    SharedPreferences shared;
    Dialog dialog;
    ListView listView;
    /**
     * The one list object that refreshPlayerList clears and refills and that every PlayerAdapter
     * wraps.
     */
    List<Player> playerList;
    /**
     * Opening sound started in onCreate; the exit dialog's buttons stop this same instance before
     * closing the app.
     */
    MediaPlayer player;

    /**
     * These two codes only pick which RequestHandler call doInBackground makes; any other value
     * makes the task return null.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;
    public Handler mHandler;
    /**
     * Field used as the loop counter in refreshPlayerList, so after a refresh it holds the number
     * of parsed players.
     */
    int i=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_2players_send_or_recieve);

        playerList = new ArrayList<>();
        listView = (ListView) findViewById(R.id.listViewPlayers);
        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        textViewName2 = (TextView) findViewById(R.id.textViewName2);
        textViewInvite = (TextView) findViewById(R.id.textViewInvite);

        final Button b1 = (Button) findViewById(R.id.button1);
        // Both choice buttons stay hidden until the 1500 ms delayed runnable shows and animates
        // them, so neither can be tapped in that first moment.
        b1.setVisibility(View.INVISIBLE);
        final Button b2 = (Button) findViewById(R.id.button2);
        b2.setVisibility(View.INVISIBLE);
        Button button2 = (Button) findViewById(R.id.buttonHelp);
        Button button3 = (Button) findViewById(R.id.buttonName);
        Button button4 = (Button) findViewById(R.id.buttonBack);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        button2.setTypeface(typeface);
        button3.setTypeface(typeface);
        button4.setTypeface(typeface);

        // Starts the asynchronous lookup before the buttons appear; the fields the buttons read
        // are filled only after the reply arrives and the list rows are drawn.
        getPlayers();
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {

                Animation MyAnimation_lr_high = AnimationUtils.loadAnimation(Online_2Players_Sender_or_Reciever.this, R.anim.animation_lr_high);
                Animation MyAnimation_rl_high = AnimationUtils.loadAnimation(Online_2Players_Sender_or_Reciever.this, R.anim.animation_rl_high);
                b1.setVisibility(View.VISIBLE);
                b2.setVisibility(View.VISIBLE);
                // Change animation to the views:
                b1.setAnimation(MyAnimation_lr_high);
                b2.setAnimation(MyAnimation_rl_high);
            }
        }, 1500);

        // Animation START - - - - - - - - - -
        final Animation MyAnimation_bubble = AnimationUtils.loadAnimation(this,R.anim.animation_bubble);
        // Animation_Bubble is given 0.2 and 30 as its two arguments.
        MyAnimation_bubble.setInterpolator(new Animation_Bubble(0.2,30)); // get the interpoletor, with how much bouncing and how much speed.
        ImageView imageView_Wheel = (ImageView) findViewById(R.id.imageView);
        imageView_Wheel.startAnimation(MyAnimation_bubble); // you can set the animation to any view.
        // Animation END - - - - - - - - - - - -

        // Sound START - - - - - - - - - -
        player = MediaPlayer.create(this, R.raw.newbubble);
        // The sound plays once per creation of this screen and is kept in the field so exit
        // actions can stop it.
        player.start();
        // Sound END - - - - - - - - - - -

        // رفتن صفحه بعد برای ارسالگر
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the current field values before leaving; the request runs asynchronously,
                // so finish() below does not wait for its reply.
                updatePlayer();
                SharedPreferences sh = getSharedPreferences("Prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = sh.edit();
                // The next screen reads the "turn" key from the same "Prefs" file.
                editor.putString("turn", "sender"); // این data شخص ارسالگر میباشد
                editor.apply();

                startActivity(new Intent(Online_2Players_Sender_or_Reciever.this, Online_2Players_Sender.class));
                // Closing this screen means back navigation from the sender screen will not return
                // here.
                finish();
            }
        });

        // رفتن صفحه بعد برای دریافتگر
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receive path uses updatePlayer_2, which also sends the displayed invite
                // value.
                updatePlayer_2();
                SharedPreferences sh = getSharedPreferences("Prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = sh.edit();
                // Both choice buttons store the same value "sender" under "turn".
                editor.putString("turn", "sender"); // data میشه ارسالگر
                editor.apply();

                startActivity(new Intent(Online_2Players_Sender_or_Reciever.this, Online_2Players_Reciever.class));
                finish();
            }
        });

        // راهنمای ارسال یا دریافت درخواست بازی
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
                player.start();

                // Reuses the shared dialog field, which openExitDialog also assigns, so only the
                // most recently opened dialog is kept in it.
                dialog = new Dialog(Online_2Players_Sender_or_Reciever.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);

                // A transparent window background lets the custom layout's own shape show instead
                // of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                dialog.show();

                TextView text_title = dialog.findViewById(R.id.textView1);
                TextView text_close = dialog.findViewById(R.id.textView2);

                text_title.setText("اگر میخوای به دوستت درخواست بازی بدی روی ارسال بزن.\n" +
                        "اگر دوستت برات درخواست بازی فرستاده روی دریافت بزن.\n" +
                        "توجه کنید که قبل از ارسال و دریافت درخواست، شما و دوستتان باید اسمتون رو ثبت کرده باشید.\n" +
                        "برای بازی در این بخش، شما و دوستتان باید همزمان آنلاین بوده و اینترنت نباید در طول بازی قطع شود.\n");

                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text_title.setTypeface(typeface);
                text_close.setTypeface(typeface);

                text_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // دیدن خود نام
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sh = getSharedPreferences("Prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = sh.edit();
                // Falls back to an empty string when no name has been saved, so the toast then
                // shows only its label.
                String name = sh.getString("online_name", "");

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);

                LayoutInflater inflater = getLayoutInflater();
                View toast_layout = inflater.inflate(R.layout.new_toast_name, null);

                TextView toast_text = toast_layout.findViewById(R.id.textView39);
                toast_text.setText("اسم شما : " + name);

                toast.setView(toast_layout);
                toast.show();
            }
        });

        // رفتن صفحه قبل
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Online_2Players_Sender_or_Reciever.this, Choose.class));
                finish();
            }
        });
    }

    // خواندن آنلاین بودن برای خود شخص
    private void getPlayers(){
        // Looks up this user's record by the saved online name; the reply goes through
        // onPostExecute to refreshPlayerList like any other request.
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    // خواندن آنلاین بودن کل اشخاص
    private void readPlayers(){
        // GET variant with no parameters for the same endpoint; its reply is handled the same way.
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    // نمایش اشخاص آنلاین
    private void refreshPlayerList(JSONArray players) throws JSONException {
        // Rebuilds playerList from the server's "players" array and binds a new adapter to it.
        listView.invalidateViews();
        playerList.clear();

        for (i = 0; i < players.length(); i++) {
            JSONObject obj = players.getJSONObject(i);
            // getInt and getString throw JSONException when a key is missing. That stops the loop
            // with playerList only partly filled and skips the adapter step; onPostExecute catches
            // and prints the exception.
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

        // A new adapter is built on every refresh over the same playerList object, so rows always
        // reflect its latest contents.
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs one HTTP call off the main thread and hands the response text to onPostExecute, which
     * runs on the main thread and may touch the views.
     */
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {
        String url;
        HashMap<String, String> params;
        int requestCode;

        public PerformNetworkRequest(String url, HashMap<String, String> params, int requestCode) { // get url, مقادیر و درخواست را دریافت میکند
            this.url = url;
            this.params = params;
            this.requestCode = requestCode;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String s) { // بعد از گرفتن repons مقادیر زیر انجام میشه
            super.onPostExecute(s);
            try {
                // A null or non-JSON response fails here or on the "error" lookup. The JSON case
                // is caught and only printed, leaving the list unchanged.
                JSONObject object = new JSONObject(s);
                // The list is refreshed only when the server reports "error" as false; any other
                // successful reply is ignored.
                if (!object.getBoolean("error")) {
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        @Override
        protected String doInBackground(Void... v) {
            RequestHandler requestHandler = new RequestHandler();
            // POST sends the params map; GET sends only the URL, which is why readPlayers passes
            // null params.
            if (requestCode == CODE_POST_REQUEST) {
                return requestHandler.sendPostRequest(url, params); //sends our url and data to sendPostRequest method from RequestHandler class to get resonse
            }
            if (requestCode == CODE_GET_REQUEST) {
                return requestHandler.sendGetRequest(url);
            }
            // Reached only for an unknown request code; onPostExecute then receives null.
            return null;
        }
    }

    /**
     * Draws each player as a row and, as a side effect, copies the current user's data into the
     * screen's fields and preferences.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;
        public PlayerAdapter(List<Player> playerList) {
            super(Online_2Players_Sender_or_Reciever.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // Inflates a fresh row on every call and ignores convertView, so no row view is
            // reused.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);
            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);
            TextView textViewUpdate = (TextView) listViewItem.findViewById(R.id.textViewUpdate);
            TextView textViewDelete = (TextView) listViewItem.findViewById(R.id.textViewDelete);

            // Preferences are reread for every row, so a name saved elsewhere is picked up on the
            // next redraw.
            Player player = playerList.get(position);

            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String name = shared.getString("online_name", "");

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // Only the row whose name equals the saved online name updates the screen. For
            // example, a row with id 7 and that name sets editTextPlayerID to "7" and saves
            // "your_id" as "7". If no row matches, the fields keep their previous or empty values.
            if (player.getName().equals(name)) {
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                textViewInvite.setText(player.getInvite());

                SharedPreferences.Editor editor = shared.edit();
                editor.putString("your_id", editTextPlayerID.getText().toString());
                editor.apply();
            }
            return listViewItem;
        }

    }

    /**
     * Posts the user's id and name with every game column reset to "-", including invite, to the
     * update_player endpoint.
     */
    public void updatePlayer(){
        // Both values come from fields set in getView; if the list has not been drawn yet they are
        // empty strings and are sent as such.
        String id = editTextPlayerID.getText().toString();
        String name = textViewName2.getText().toString().trim();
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Same as updatePlayer except that it sends the currently shown invite value instead of "-"
     * and targets update_player_2.
     */
    public void updatePlayer_2(){
        String id = editTextPlayerID.getText().toString();
        String name = textViewName2.getText().toString().trim();
        String online = "-";
        // trim() strips surrounding whitespace from the invite text before it is sent.
        String invite = textViewInvite.getText().toString().trim();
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-server.example/players/v1/Api.php?apicall=update_player_2", params, CODE_POST_REQUEST);
        request.execute();
    }

    //حالت دکمه پشت برای exit
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so Back never closes the screen directly; it only
        // plays a sound and opens the exit dialog.
        MediaPlayer player_back = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        player_back.start();

        openExitDialog();
    }

    /**
     * Builds the exit dialog; the close icon and cancel only hide it, while exit, rate and apps
     * stop the opening sound and end every activity in the task.
     */
    public void openExitDialog() {
        dialog = new Dialog(Online_2Players_Sender_or_Reciever.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.show();

        TextView text_no = dialog.findViewById(R.id.textView1);
        TextView text_exit = dialog.findViewById(R.id.textView2);
        TextView text_cancel = dialog.findViewById(R.id.textView3);
        TextView text_rate = dialog.findViewById(R.id.textView4);
        TextView text_apps = dialog.findViewById(R.id.textView5);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        text_no.setTypeface(typeface);
        text_exit.setTypeface(typeface);
        text_cancel.setTypeface(typeface);
        text_rate.setTypeface(typeface);
        text_apps.setTypeface(typeface);

        ImageView imageView_close = dialog.findViewById(R.id.imageView_close);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        text_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                dialog.dismiss();
                // finishAffinity() closes this activity and those below it in the same task, so
                // the whole app leaves the screen.
                finishAffinity();
            }
        });

        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        text_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                dialog.dismiss();
                finishAffinity();
                // The view intent is started after finishAffinity() from the finishing activity,
                // so the store page opens as the app's screens close.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });

        text_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                dialog.dismiss();
                finishAffinity();
                // The other-apps screen is launched the same way, after the app's existing
                // activities have been told to finish.
                startActivity(new Intent(Online_2Players_Sender_or_Reciever.this, Other_Apps_English.class));
            }
        });
    }
}
