/*
 * Looks up the room whose name is saved under "room_name" and, if the room is found, lets the
 * current player join it. onCreate posts a get_player request through PerformNetworkRequest. Its
 * onPostExecute parses the JSON reply into playerList and binds a PlayerAdapter. While drawing
 * rows, the adapter copies the matching room's id and five slot values into the edit texts and
 * sets isUpdating. Three seconds later, a delayed check reads textViewName2 and shows either the
 * join button or the retry, help, back and emoji buttons. Joining through updatePlayer writes the
 * saved "online_name" into the first free slot, posts update_player and moves on to the waiting
 * screen.
 */
package com.vellalia.guessthename;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Online_6Players_Room_Search_2 extends AppCompatActivity {

    /**
     * These five fields hold the matched room's slot values as text. updatePlayer treats a slot
     * containing "-" as free and checks them in the order online, invite, ready, turn, word.
     */
    EditText editTextPlayerID,editTextName,
            editTextOnline,editTextInvite,editTextReady,editTextTurn,editTextWord;
    /**
     * Bound in onCreate. updatePlayer sends fixed "-" values for the matching keys instead of
     * reading these fields.
     */
    EditText editTextStop,editTextEsm,editTextFamil,editTextMive,editTextGhaza,editTextHeyvan,editTextShahr,editTextKeshvar,editTextSum,editTextSumAll;
    /**
     * textViewName2 doubles as the found flag: the adapter writes the matched room name into it,
     * and the three-second check compares its text with "--".
     */
    TextView textViewName2,textViewChecking,textViewCounter;
    Button buttonAddUpdate,buttonTry,buttonEmoji,buttonHelp,buttonBack;
    SharedPreferences shared;
    ProgressBar progressBar;
    Dialog dialog;
    Handler handler;

    ListView listView;

    /**
     * Set to true only by PlayerAdapter.getView when a row's name equals the saved room name.
     * Until then, clicks on buttonAddUpdate do nothing.
     */
    boolean isUpdating = false;


    /**
     * These codes only tell POST from GET inside doInBackground; any other value makes the task
     * return null.
     */
    private static final int CODE_POST_REQUEST = 1025;
    private static final int CODE_GET_REQUEST = 1024;

    /**
     * The same list object is handed to each PlayerAdapter, so clearing it in refreshPlayerList
     * also empties the list an earlier adapter was showing.
     */
    List<Player> playerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_6players_room_search_2);

        editTextPlayerID = (EditText)findViewById(R.id.editTextPlayerID);
        editTextName = (EditText)findViewById(R.id.editTextName);
        textViewName2 = (TextView) findViewById(R.id.textViewName2);
        textViewChecking = (TextView) findViewById(R.id.textViewChecking);
        textViewCounter = (TextView) findViewById(R.id.textViewCounter);
        editTextOnline = (EditText)findViewById(R.id.editTextOnline);
        editTextInvite = (EditText)findViewById(R.id.editTextInvite);
        editTextReady = (EditText)findViewById(R.id.editTextReady);
        editTextTurn = (EditText)findViewById(R.id.editTextTurn);
        editTextWord = (EditText)findViewById(R.id.editTextWord);
        editTextStop = (EditText)findViewById(R.id.editTextStop);
        editTextEsm = (EditText)findViewById(R.id.editTextEsm);
        editTextFamil = (EditText)findViewById(R.id.editTextFamil);
        editTextMive = (EditText)findViewById(R.id.editTextMive);
        editTextGhaza = (EditText)findViewById(R.id.editTextGhaza);
        editTextHeyvan = (EditText)findViewById(R.id.editTextHeyvan);
        editTextShahr = (EditText)findViewById(R.id.editTextShahr);
        editTextKeshvar = (EditText)findViewById(R.id.editTextKeshvar);
        editTextSum = (EditText)findViewById(R.id.editTextSum);
        editTextSumAll = (EditText)findViewById(R.id.editTextSumAll);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        listView = (ListView)findViewById(R.id.listViewPlayers);
        buttonAddUpdate = (Button)findViewById(R.id.buttonAddUpdate);
        buttonTry = (Button)findViewById(R.id.buttonTry);
        // All action buttons start hidden. The delayed check reveals either the join button alone
        // or the retry, emoji, help and back set.
        buttonAddUpdate.setVisibility(View.INVISIBLE);
        buttonTry.setVisibility(View.INVISIBLE);

        buttonEmoji = (Button)findViewById(R.id.buttonEmoji);
        buttonEmoji.setVisibility(View.INVISIBLE);

        buttonHelp = (Button)findViewById(R.id.buttonHelp);

        buttonHelp.setVisibility(View.INVISIBLE);

        buttonBack = (Button)findViewById(R.id.buttonBack);
        buttonBack.setVisibility(View.INVISIBLE);

        playerList = new ArrayList<>();

        //create lalezar
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");
        buttonEmoji.setTypeface(typeface);
        buttonHelp.setTypeface(typeface);
        buttonBack.setTypeface(typeface);
        textViewChecking.setTypeface(typeface);
        textViewName2.setTypeface(typeface);

        // Starts the asynchronous lookup. The reply arrives later on the main thread, and
        // textViewName2 is only filled once the adapter's rows are drawn, which has to happen
        // before the fixed delay below runs out.
        getPlayers();

        //after 3 seconds show whether the room was found
        handler = new Handler();
        // Runs once, after 3000 ms. If the reply has not arrived and been drawn by then, the room
        // is reported as missing, even if the reply comes in afterwards.
        handler.postDelayed(new Runnable(){
            @Override
            public void run(){
                // Any text other than "--" counts as found. For example, once the adapter has
                // written "room1" here, the join button appears.
                if (!textViewName2.getText().toString().equals("--")) {
                    textViewChecking.setText("دریافت شد");
                    progressBar.setVisibility(View.INVISIBLE);
                    buttonAddUpdate.setVisibility(View.VISIBLE);

                }else if(textViewName2.getText().toString().equals("--")){
                    //room not found
                    textViewChecking.setText("اتاق پیدا نشد");
                    progressBar.setVisibility(View.INVISIBLE);
                    buttonTry.setVisibility(View.VISIBLE);
                    buttonEmoji.setVisibility(View.VISIBLE);
                    buttonHelp.setVisibility(View.VISIBLE);
                    buttonBack.setVisibility(View.VISIBLE);
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }, 3000);



        buttonTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying starts this same activity again and finishes the current one, so
                // onCreate runs a fresh lookup with a new three-second check.
                Intent i = new Intent(Online_6Players_Room_Search_2.this,Online_6Players_Room_Search_2.class);
                startActivity(i);
                Online_6Players_Room_Search_2.this.finish();
            }
        });


        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores "you" under "turn" in the shared "Prefs" file before switching to
                // Resume_new; apply writes the change asynchronously.
                SharedPreferences sharedPreferences = getSharedPreferences("Prefs",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("turn","you");
                editor.apply();

                Intent i = new Intent(Online_6Players_Room_Search_2.this,Resume_new.class);
                startActivity(i);
                Online_6Players_Room_Search_2.this.finish();
            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to Online_6Players_Room_Search and finishes this screen so it does not
                // stay on the back stack.
                Intent i = new Intent(Online_6Players_Room_Search_2.this,Online_6Players_Room_Search.class);
                startActivity(i);
                Online_6Players_Room_Search_2.this.finish();
            }
        });


        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //play pop sound effect
                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.newpop);
                // A new MediaPlayer is created on every click.
                mediaPlayer.start();

                dialog = new Dialog(Online_6Players_Room_Search_2.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.show();

                // The dialog's views are looked up after show(). textView2 acts as the dialog's
                // close control.
                TextView textView1 = (TextView)dialog.findViewById(R.id.textView1);
                TextView textView2 = (TextView)dialog.findViewById(R.id.textView2);

                textView1.setText(
                                "به اسمی که وارد کردید دقت کنید." +
                                "\nدوست شما باید یک اتاق درست کرده باشه و همزمان با شما آنلاین باشه." +
                                "\nسرعت اینترنت باید خوب و بدون قطعی باشه." +
                                "\n");

                //set Lalezar typeface
                Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");
                textView1.setTypeface(typeface);
                textView2.setTypeface(typeface);

                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });


        // The join button is made visible only by the found branch of the delayed check. The
        // isUpdating guard also stops the update when no row has matched.
        buttonAddUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //if update mode true
                if(isUpdating)
                    updatePlayer();
            }
        });






    }//end of onCreate





    private void getPlayers() {
        shared = getSharedPreferences("Prefs",MODE_PRIVATE);
        // Defaults to an empty string when nothing was saved, and that value is still sent as the
        // name to look up.
        String roomName = shared.getString("room_name","");

        HashMap<String, String> params = new HashMap<>();
        params.put("name", roomName);

        //api
        PerformNetworkRequest request = new PerformNetworkRequest("http://gameserver.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        // Sent as a POST. onPostExecute later fills the list from the reply's "players" array.
        request.execute();
    }



    public void updatePlayer(){
        //get controller online_name
        shared = getSharedPreferences("Prefs",MODE_PRIVATE);
        // This name goes into the free slot. It defaults to an empty string, which is then sent
        // like any other name.
        String online_name = shared.getString("online_name", "");
        //get room id
        String room_id = editTextPlayerID.getText().toString();
        // Both values come from what the adapter copied from the matched row. For example, id 42
        // is sent as the text "42".
        String room_name = textViewName2.getText().toString().trim();

        //put this user into the first free slot
        if(editTextOnline.getText().toString().equals("-")){
            // Slots are tried in a fixed order, and only the first one equal to "-" is taken. For
            // example, with online="p1", invite="-" and ready="-", the name goes into invite and
            // ready stays free.
            editTextOnline.setText(online_name);
        }
        else if(editTextInvite.getText().toString().equals("-")){
            editTextInvite.setText(online_name);
        }
        else if(editTextReady.getText().toString().equals("-")){
            editTextReady.setText(online_name);
        }
        else if(editTextTurn.getText().toString().equals("-")){
            editTextTurn.setText(online_name);
        }
        else if(editTextWord.getText().toString().equals("-")){
            editTextWord.setText(online_name);
        }
        else{
            //no free slot left, stay on this page
            buttonBack.setVisibility(View.VISIBLE);
            return;
        }

        // The slots are read back after the assignment above, so the request carries the newly
        // filled slot.
        String online = editTextOnline.getText().toString().trim();
        String invite = editTextInvite.getText().toString().trim();
        String ready = editTextReady.getText().toString().trim();
        String turn = editTextTurn.getText().toString().trim();
        String word = editTextWord.getText().toString().trim();

        HashMap<String, String> params = new HashMap<>();
        params.put("id", room_id);
        params.put("name",room_name);
        params.put("online",online);
        params.put("invite",invite);
        params.put("ready",ready);
        params.put("turn",turn);
        params.put("word",word);

        // The game fields are reset to "-" on every join, whatever the room held before, because
        // the edit texts for them are never filled from the reply.
        params.put("stop","-");
        params.put("esm","-");
        params.put("famil","-");
        params.put("mive","-");
        params.put("ghaza","-");
        params.put("heyvan","-");
        params.put("shahr","-");
        params.put("keshvar","-");
        params.put("sum","-");
        params.put("sum_all","-");

        //request
        PerformNetworkRequest request = new PerformNetworkRequest("http://gameserver.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        // The request runs in the background while the activity moves on at once, so the waiting
        // screen opens without waiting for the server's answer.
        request.execute();

        //go to waiting page
        Intent i = new Intent(Online_6Players_Room_Search_2.this,Online_6Players_User_Waiting.class);
        startActivity(i);
        Online_6Players_Room_Search_2.this.finish();
    }//end of update method



    //request all players
    private void readPlayers() {
        // This variant uses no parameters, and CODE_GET_REQUEST makes doInBackground call
        // sendGetRequest.
        PerformNetworkRequest request = new PerformNetworkRequest("http://gameserver.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }


    //refresh list
    private void refreshPlayerList(JSONArray players) throws JSONException {
        // Each element must carry every key read below. A missing key, or an "id" that is not an
        // int, throws JSONException. That exception stops the refresh before a new adapter is set,
        // leaving playerList partly refilled, and onPostExecute catches it.
        listView.invalidateViews();
        //clearing previous players
        playerList.clear();

        //traversing through all the items in the json array
        //the json we got from the response
        for (int i = 0; i < players.length(); i++) {
            //getting each player object
            JSONObject obj = players.getJSONObject(i);
            //adding the player to the list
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
        // A new adapter is bound on every refresh. Binding it is what triggers getView, and with
        // it the room-match side effect.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    //inner class to perform network request extending an AsyncTask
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
                // Expects a JSON object with a boolean "error", and reads "players" only when that
                // value is false. A reply that is not valid JSON, or lacks these keys, ends in the
                // catch and the adapter is not replaced. If this happens during the first lookup,
                // the delayed check reports the room as not found.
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
            // Runs off the main thread. The string that RequestHandler returns is handed to
            // onPostExecute on the main thread.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);


            // Reached only for a request code other than the two constants; onPostExecute then
            // receives null.
            return null;
        }
    }//end of perform network request






    //Inner class
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            // Uses layout_player_list as the row resource. getView inflates that layout itself
            // instead of relying on the base class's rendering.
            super(Online_6Players_Room_Search_2.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A fresh row is inflated on every call, and convertView is not reused.
            View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            TextView textViewName = (TextView) listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = (TextView) listViewItem.findViewById(R.id.textViewOnline);

            final Player player = playerList.get(position);
            //check name to update
            shared = getSharedPreferences("Prefs",MODE_PRIVATE);
            // Read on every row draw, so the comparison always uses the room name currently saved.
            String roomName = shared.getString("room_name", "");


            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());


            //if item is the same
            if(player.getName().equals(roomName)) {
                //set values to edittexts
                isUpdating = true;
                // This is a side effect of drawing: the matched row's id and slots are copied into
                // the edit texts, and isUpdating is set. It happens only for rows the ListView
                // actually draws, and it repeats each time such a row is redrawn.
                editTextPlayerID.setText(String.valueOf(player.getId()));
                textViewName2.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                editTextReady.setText(player.getReady());
                editTextTurn.setText(player.getTurn());
                editTextWord.setText(player.getWord());
            }

            return listViewItem;

        }
    }//end of inner class







    //Back

    @Override
    public void onBackPressed(){
        //play pop sound
        MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(),R.raw.newpop);
        mediaPlayer.start();

        // The exit dialog replaces normal back handling. super.onBackPressed is not called, so the
        // activity stays open unless a choice in the dialog closes it.
        openExitDialog();
    }
    public void openExitDialog(){

        // Reuses the dialog field that the help dialog also uses, so opening one dialog replaces
        // the reference to the other.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        TextView textView1 = (TextView)dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView)dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView)dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView)dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView)dialog.findViewById(R.id.textView5);
        ImageView imageView_close = (ImageView)dialog.findViewById(R.id.imageView_close);

        //set Lalezar typeface
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf");
        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView4.setTypeface(typeface);
        textView5.setTypeface(typeface);

        // The close image only hides the dialog and leaves the screen as it was.
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // finishAffinity closes this activity and the activities below it in the same
                // task.
                Online_6Players_Room_Search_2.this.finishAffinity();
            }
        });


        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel, unlike dismiss, also runs any cancel listener. None is set here, so the
                // effect is the same as closing the dialog.
                dialog.cancel();
            }
        });


        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The activities are finished first, and the store page is opened afterwards from
                // this context.
                Online_6Players_Room_Search_2.this.finishAffinity();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);

            }
        });


        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Online_6Players_Room_Search_2.this.finishAffinity();
                // Follows the same order: close the task's activities, then open
                // Other_Apps_English.
                Intent moreAppsIntent = new Intent(Online_6Players_Room_Search_2.this,Other_Apps_English.class);
                startActivity(moreAppsIntent);
            }
        });


    }

}
