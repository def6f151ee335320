/*
 * Runs the screen on which a player waits for an online game invitation and accepts it. On start
 * it posts the stored online name to the get_player endpoint, and the JSON reply becomes Player
 * rows. While drawing the player's own row, the list adapter copies that row into hidden form
 * fields and sets isUpdating. A four-second countdown and a five-second delayed task then read the
 * invite field: an empty or "-" value shows retry and navigation buttons, and any other name
 * reveals the accept button and fetches the inviter's row so its id can be saved as friend_id.
 * Accepting saves your_id and friend_name, posts the whole form to update_player with the
 * invitation reset, and opens the receiver game screen.
 */
package com.vellalia.guessthename;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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

public class Online_2Players_Reciever extends AppCompatActivity {

    /**
     * Request codes only choose the HTTP method in PerformNetworkRequest.doInBackground: 1025
     * sends a POST with the params map, 1024 sends a bare GET, and any other value makes the task
     * return null.
     */
    private static final int CODE_POST_REQUEST = 1025;
    private static final int CODE_GET_REQUEST = 1024;

    /**
     * Set to true by PlayerAdapter.getView once the row whose name matches the stored online_name
     * has been drawn. Until then the accept button does nothing, because the hidden form fields
     * are still empty.
     */
    boolean isUpdating = false;

    ListView listView;
    /**
     * Holds the rows of the latest get_player reply. refreshPlayerList clears and refills this
     * same instance, and each PlayerAdapter wraps it too.
     */
    List<Player> playerList;

    Button buttonTry, buttonEmoji, buttonHelp, buttonBack, buttonAddUpdate;

    Dialog dialog;

    SharedPreferences shared;

    /**
     * Hidden form fields: PlayerAdapter.getView fills them from the player's own row and
     * updatePlayer reads them back into the update_player request. editTextInvite also acts as the
     * shared flag that the countdown and the delayed task test for a pending invitation.
     */
    EditText editTextPlayerID, editTextPlayerID_2, editTextName, editTextOnline;
    EditText editTextInvite, editTextReady, editTextTurn, editTextWord, editTextStop;
    EditText editTextEsm,editTextFamil,editTextMive,editTextGhaza,editTextHeyvan;
    EditText editTextShahr,editTextKeshvar,editTextSum,editTextSumAll;

    TextView textViewCounter, textViewChecking;

    ImageView iv_loading;

    ProgressBar progressBar;

    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_2players_recieve);

        // The request starts before the views are looked up. This works because AsyncTask delivers
        // onPostExecute on the main thread, so the reply cannot be handled until onCreate has
        // returned and every view field below is bound.
        getPlayers();

        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        editTextPlayerID_2 = (EditText) findViewById(R.id.editTextPlayerID_2);
        editTextName = (EditText) findViewById(R.id.editTextName);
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


        iv_loading = (ImageView) findViewById(R.id.gifImageView);

        listView = (ListView) findViewById(R.id.listViewPlayers);

        buttonAddUpdate = (Button) findViewById(R.id.buttonAddUpdate);
        buttonTry = (Button) findViewById(R.id.buttonTry);

        // All action buttons start hidden. The delayed task decides which set to show once it
        // knows whether an invitation arrived.
        buttonAddUpdate.setVisibility(View.INVISIBLE);

        buttonTry.setVisibility(View.INVISIBLE);

        buttonEmoji = (Button) findViewById(R.id.buttonEmoji);
        buttonEmoji.setVisibility(View.INVISIBLE);

        buttonHelp = (Button) findViewById(R.id.buttonHelp);
        buttonHelp.setVisibility(View.INVISIBLE);

        buttonBack = (Button) findViewById(R.id.buttonBack);
        buttonBack.setVisibility(View.INVISIBLE);

        textViewCounter = (TextView) findViewById(R.id.textViewCounter);

        textViewChecking = (TextView) findViewById(R.id.textViewChecking);

        // Created after getPlayers starts, which is still in time, since refreshPlayerList only
        // runs after onCreate returns.
        playerList = new ArrayList<>();

        AssetManager asset = getAssets();
        Typeface typeface = Typeface.createFromAsset(asset, "fonts/lalezar.ttf");


        buttonEmoji.setTypeface(typeface);
        buttonHelp.setTypeface(typeface);
        buttonBack.setTypeface(typeface);
        textViewChecking.setTypeface(typeface);

        // Runs for four seconds with a one-second tick. This gives the own-row lookup time to fill
        // editTextInvite before the waiting state is replaced.
        new CountDownTimer(4000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows elapsed whole seconds by integer division: with 2,600 ms left, (4000 -
                // 2600) / 1000 = 1.
                textViewCounter.setText("" + (4000-millisUntilFinished)/1000);

                // Any invite value other than empty or "-" counts as a received request, so the
                // loading image is hidden as soon as one appears.
                if (!editTextInvite.getText().toString().equals("") && !editTextInvite.getText().toString().equals("-")){
                    iv_loading.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // At the end of the countdown, an invite field that is still empty or "-" means no
                // request came, so the status text is set and the loading image hidden.
                if (editTextInvite.getText().toString().equals("") || editTextInvite.getText().toString().equals("-")){

                    textViewChecking.setText("درخواستی دریافت نشد");
                    iv_loading.setVisibility(View.INVISIBLE);
                }
            }
        }.start();

        handler = new Handler();
        // Fires one second after the countdown ends, so the invite field has had five seconds to
        // be filled by the first reply.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (editTextInvite.getText().toString().equals("") || editTextInvite.getText().toString().equals("-")){

                    buttonTry.setVisibility(View.VISIBLE);
                    buttonEmoji.setVisibility(View.VISIBLE);
                    buttonHelp.setVisibility(View.VISIBLE);
                    buttonBack.setVisibility(View.VISIBLE);
                    // Passing null removes every callback and message still queued on this
                    // handler.
                    handler.removeCallbacksAndMessages(null);
                }else {

                    // Reveals the accept button. The form fields already hold the own row, because
                    // the invite value being tested was copied from it.
                    buttonAddUpdate.setVisibility(View.VISIBLE);
                    // the inviter's row, for friend_id (the get_player above returns only the own row)
                    HashMap<String, String> params = new HashMap<>();
                    params.put("name", editTextInvite.getText().toString());
                    new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST).execute();
                }
            }
        }, 5000);

        buttonTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_loading.setImageDrawable(null);
                // Starts a fresh instance of this screen and finishes the current one, so the
                // lookup, countdown and delayed check all run again.
                startActivity(new Intent(Online_2Players_Reciever.this, Online_2Players_Reciever.class));
                finish();
            }
        });

        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("Prefs", MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();

                // Writes turn as "you" into the shared Prefs file before leaving for Resume_new.
                ed.putString("turn", "you");
                ed.apply();

                iv_loading.setImageDrawable(null);
                startActivity(new Intent(Online_2Players_Reciever.this, Resume_new.class));
                finish();
            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_loading.setImageDrawable(null);
                startActivity(new Intent(Online_2Players_Reciever.this, Online_2Players_Sender_or_Reciever.class));
                finish();
            }
        });

        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new MediaPlayer is created on each click to play the pop sound.
                MediaPlayer mp2 = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
                mp2.start();

                dialog = new Dialog(Online_2Players_Reciever.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                // A transparent window background removes the dialog's default frame, so only the
                // layout's own drawing shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
                TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);

                textView1.setText("دوست شما باید اسمش رو توی اسم فامیل ثبت کرده باشه، " +
                        "همزمان با شما آنلاین باشه و در قسمت ارسال،" +
                        " درخواست بازی بفرسته.\n" +
                        "سرعت اینترنت باید خوب و بدون قطعی باشه.\n");

                AssetManager asset = getAssets();
                Typeface typeface = Typeface.createFromAsset(asset, "fonts/lalezar.ttf");

                textView1.setTypeface(typeface);
                textView2.setTypeface(typeface);

                // textView2 acts as the close control of the help dialog.
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });

        buttonAddUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until getView has filled the form from the own row. After that, your_id
                // and friend_name are saved to Prefs before updatePlayer sends the form.
                if (isUpdating) {

                    SharedPreferences sp = getSharedPreferences("Prefs", MODE_PRIVATE);
                    SharedPreferences.Editor ed = sp.edit();
                    ed.putString("your_id", editTextPlayerID.getText().toString());
                    ed.apply();

                    // Both editors write to the same Prefs file, and each apply() queues its
                    // change asynchronously.
                    SharedPreferences sp2 = getSharedPreferences("Prefs", MODE_PRIVATE);
                    SharedPreferences.Editor ed2 = sp2.edit();
                    ed2.putString("friend_name", editTextInvite.getText().toString());
                    ed2.apply();

                    updatePlayer();
                }

            }
        });

    }

    /**
     * Posts the stored online_name to get_player. If the key is absent, the default makes it send
     * an empty name.
     */
    private void getPlayers() {

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String name = shared.getString("online_name", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Reads the hidden form and stops at the first of seven required fields that is empty (name,
     * online, invite, ready, turn, word, stop), marking it with an error. Otherwise it posts the
     * full form to update_player, shows a toast and opens the receiver game screen. The score
     * fields are not checked, and getView has already set them to "-".
     */
    private void updatePlayer() {
        // The id is the only value that is not trimmed.
        String id = editTextPlayerID.getText().toString();
        String name = editTextName.getText().toString().trim();
        String online = editTextOnline.getText().toString().trim();
        String invite = editTextInvite.getText().toString().trim();
        String ready = editTextReady.getText().toString().trim();
        String turn = editTextTurn.getText().toString().trim();
        String word = editTextWord.getText().toString().trim();
        String stop = editTextStop.getText().toString().trim();
        String esm = editTextEsm.getText().toString().trim();
        String famil = editTextFamil.getText().toString().trim();
        String mive = editTextMive.getText().toString().trim();
        String ghaza = editTextGhaza.getText().toString().trim();
        String heyvan = editTextHeyvan.getText().toString().trim();
        String shahr = editTextShahr.getText().toString().trim();
        String keshvar = editTextKeshvar.getText().toString().trim();
        String sum = editTextSum.getText().toString().trim();
        String sum_all = editTextSumAll.getText().toString().trim();


        if (TextUtils.isEmpty(name)) {
            editTextName.setError("Please enter name");
            editTextName.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(online)) {
            editTextOnline.setError("Please enter online");
            editTextOnline.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(invite)) {
            editTextInvite.setError("Please enter invite name");
            editTextInvite.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(ready)) {
            editTextReady.setError("Please enter ready name");
            editTextReady.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(turn)) {
            editTextTurn.setError("Please enter turn name");
            editTextTurn.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(word)) {
            editTextWord.setError("Please enter word name");
            editTextWord.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(stop)) {
            editTextStop.setError("Please enter stop name");
            editTextStop.requestFocus();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("name", name);
        params.put("online", online);
        // the stored invitation is reset to "-"
        params.put("invite", "-");
        // ready carries the text "ready" that getView wrote into the field.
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


        // The request runs in the background. This activity opens the next screen and finishes
        // without waiting for the reply.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();

        // A custom toast built from the new_toast_emoji layout, shown in the lalezar font.
        final Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);

        LayoutInflater inflater = getLayoutInflater();
        View myLayout = inflater.inflate(R.layout.new_toast_emoji, null);
        TextView toastTextView = (TextView) myLayout.findViewById(R.id.textView39);
        toastTextView.setText("برو بریم");
        AssetManager asset = getAssets();
        Typeface typeface = Typeface.createFromAsset(asset, "fonts/lalezar.ttf");
        toastTextView.setTypeface(typeface);
        toast.setView(myLayout);
        toast.show();

        iv_loading.setImageDrawable(null);
        startActivity(new Intent(Online_2Players_Reciever.this, Online_2Players_MainActivity_Reciever.class));
        finish();
    }

    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://players.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Runs one HTTP call on a background thread through RequestHandler and handles the reply on
     * the main thread. Every reply goes through the same refreshPlayerList path, whichever
     * endpoint was called.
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
                // When the error flag is false, the reply is read as carrying a players array. A
                // missing key or malformed text throws JSONException, which is only printed.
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

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);

            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    /**
     * Rebuilds playerList from the JSON array, reading 17 fields from each object, and installs a
     * new PlayerAdapter. That adapter's getView then applies the own-row and inviter-row side
     * effects as rows are drawn.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        listView.invalidateViews();
        // Clearing in place also empties the adapter currently attached, since it wraps this same
        // list.
        playerList.clear();

        // An object lacking any of the keys throws JSONException, which ends the loop and
        // propagates to onPostExecute.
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

    @Override
    public void onBackPressed() {

        MediaPlayer mp2 = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mp2.start();

        openExitDialog();
    }

    /**
     * Builds the exit dialog. The close icon and textView3 only close it; textView2 finishes every
     * activity of the task; textView4 finishes them and opens the app's store page; textView5
     * finishes them and opens Other_Apps_English.
     */
    public void openExitDialog() {

        dialog = new Dialog(Online_2Players_Reciever.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);

        AssetManager am = getAssets();
        Typeface typeface = Typeface.createFromAsset(am, "fonts/lalezar.ttf");
        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView4.setTypeface(typeface);
        textView5.setTypeface(typeface);

        ImageView textViewSms = (ImageView) dialog.findViewById(R.id.imageView_close);
        textViewSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // finishAffinity finishes this activity and those below it in the same task.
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
                dialog.dismiss();
                finishAffinity();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });

        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                startActivity(new Intent(Online_2Players_Reciever.this, Other_Apps_English.class));
            }
        });

    }


    /**
     * Draws each player's name and online status. As a side effect of drawing, it copies the own
     * row into the form and records the inviter's id.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            super(Online_2Players_Reciever.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A fresh row view is inflated on every call, and convertView is not reused.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);

            Player player = playerList.get(position);

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            textViewChecking = (TextView) findViewById(R.id.textViewChecking);

            // The own row is found by matching its name against online_name in Prefs, the same
            // value getPlayers sent.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String name1_checked = shared.getString("online_name","");

            // the own row fills the hidden form fields used by updatePlayer()
            if (player.getName().equals(name1_checked)){

                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                // ready is forced to "ready" and every score field to "-", so the update marks
                // this player ready with blank answers, whatever the server row held.
                editTextReady.setText("ready");
                editTextTurn.setText(player.getTurn());
                editTextWord.setText(player.getWord());
                editTextStop.setText(player.getStop());
                editTextEsm.setText("-");
                editTextFamil.setText("-");
                editTextMive.setText("-");
                editTextGhaza.setText("-");
                editTextHeyvan.setText("-");
                editTextShahr.setText("-");
                editTextKeshvar.setText("-");
                editTextSum.setText("-");
                editTextSumAll.setText("-");
                // Shows the inviter's name, taken from the own row, in the status line.
                textViewChecking.setText("درخواست از طرف : " + player.getInvite());

            }

            // the inviting player's row supplies the friend's id
            if (player.getName().equals(editTextInvite.getText().toString())
                    && !editTextInvite.getText().toString().equals("")
                    && !editTextInvite.getText().toString().equals("-")) {

                // Matches when the drawn row's name equals the invite field, which the own row
                // filled earlier. The id goes into editTextPlayerID_2 and is saved to Prefs as
                // friend_id.
                editTextPlayerID_2.setText(String.valueOf(player.getId()));

                SharedPreferences sp = getSharedPreferences("Prefs", MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.putString("friend_id", editTextPlayerID_2.getText().toString().trim());
                ed.apply();

            }


            return listViewItem;
        }
    }

}
