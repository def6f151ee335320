/*
 * Runs the sender's waiting step of a two-player online round. It takes the chosen letter from the
 * launching intent, finds this device's player record on the server, writes the letter back into
 * that record and then opens the sender's game screen. A background thread wakes every five
 * seconds and posts work to the main-thread handler, which requests the record through
 * PerformNetworkRequest. Each JSON reply rebuilds playerList behind a new PlayerAdapter, and
 * getView copies the row whose name matches the saved online_name into the form fields. The form
 * fields are the only state these steps share, so updatePlayer sends whatever getView last wrote.
 */
package com.vellalia.guessthename;

import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Online_2Players_Word_Save_For_Sender extends AppCompatActivity {
    /**
     * editTextName doubles as the poller's flag: while it reads "--" or "-", this player's record
     * has not yet been copied into the form.
     */
    EditText editTextName,editTextWord,editTextPlayerID;
    /**
     * Set true whenever a row's values are copied into the form, either automatically in getView
     * or by a row's update action.
     */
    boolean isUpdating = false;
    /**
     * editTextOnline, editTextInvite, editTextReady, editTextTurn and editTextStop must be
     * non-empty for updatePlayer and createPlayer to send anything. The score fields from
     * editTextEsm onward are sent exactly as they stand.
     */
    EditText editTextOnline,editTextInvite,editTextReady,editTextTurn,editTextStop,editTextEsm,editTextFamil,editTextMive,editTextGhaza,editTextHeyvan,editTextShahr,editTextKeshvar,editTextSum,editTextSumAll;
    ListView listView;
    /**
     * textViewName2 supplies the name that updatePlayer sends, and textViewChecking shows the
     * status text once the update has gone out.
     */
    TextView textViewName2,textViewCounter,textViewChecking;
    Button buttonAddUpdate;
    /**
     * Cleared and refilled by refreshPlayerList on every reply; this same list instance is handed
     * to each new PlayerAdapter.
     */
    List<Player> playerList;
    /**
     * Request codes read by PerformNetworkRequest.doInBackground: 1024 makes a GET with only the
     * URL, 1025 a POST with the params map.
     */
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;
    private Online_2Players_Sender_3 anotherClass;

    /**
     * Reassigned on each read; every read in this class uses the same "Prefs" file in private
     * mode.
     */
    SharedPreferences shared;

/**
 * Exit dialog built by openExitDialog, kept in a field so its click listeners can dismiss it.
 */
Dialog dialog;
    /**
     * Hidden once updatePlayer has been called from the poller.
     */
    ProgressBar progressBar;
    /**
     * Created in onCreate on the main thread, so every runnable the poller posts here runs on the
     * UI thread.
     */
    public Handler mHandler;
    /**
     * Written by onDestroy on the main thread and read by the polling thread after each sleep;
     * volatile makes that write visible across the two threads.
     */
    private volatile boolean mDestroyed = false;

    /**
     * The steps run in a fixed order: the letter is copied first, then the views are bound, then
     * the poller starts, then the first fetch is sent. The thread and getPlayers both touch views,
     * so the binding has to come before them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_online_word_save);
        editTextWord = findViewById(R.id.editTextWord);
        Bundle extras = getIntent().getExtras();
        // With no extras, the word field keeps whatever text the layout gives it.
        if (extras != null) {
            String type = extras.getString("type");

            // Only a value equal to one of the listed letters is copied. Any other value leaves
            // editTextWord unchanged, and updatePlayer later sends that field's text as the word.
            if (type.equals("الف")) {
                editTextWord.setText("الف");
            } else if (type.equals("ب")) {
                editTextWord.setText("ب");
            } else if (type.equals("پ")) {
                editTextWord.setText("پ");
            } else if (type.equals("ت")) {
                editTextWord.setText("ت");
            } else if (type.equals("ث")) {
                editTextWord.setText("ث");
            } else if (type.equals("ج")) {
                editTextWord.setText("ج");
            } else if (type.equals("چ")) {
                editTextWord.setText("چ");
            } else if (type.equals("ح")) {
                editTextWord.setText("ح");
            } else if (type.equals("خ")) {
                editTextWord.setText("خ");
            } else if (type.equals("د")) {
                editTextWord.setText("د");
            } else if (type.equals("ذ")) {
                editTextWord.setText("ذ");
            } else if (type.equals("ر")) {
                editTextWord.setText("ر");
            } else if (type.equals("ز")) {
                editTextWord.setText("ز");
            } else if (type.equals("ژ")) {
                editTextWord.setText("ژ");
            } else if (type.equals("س")) {
                editTextWord.setText("س");
            } else if (type.equals("ش")) {
                editTextWord.setText("ش");
            } else if (type.equals("ص")) {
                editTextWord.setText("ص");
            } else if (type.equals("ض")) {
                editTextWord.setText("ض");
            } else if (type.equals("ط")) {
                editTextWord.setText("ط");
            } else if (type.equals("ظ")) {
                editTextWord.setText("ظ");
            } else if (type.equals("ع")) {
                editTextWord.setText("ع");
            } else if (type.equals("غ")) {
                editTextWord.setText("غ");
            } else if (type.equals("ف")) {
                editTextWord.setText("ف");
            } else if (type.equals("ق")) {
                editTextWord.setText("ق");
            } else if (type.equals("ک")) {
                editTextWord.setText("ک");
            } else if (type.equals("گ")) {
                editTextWord.setText("گ");
            } else if (type.equals("ل")) {
                editTextWord.setText("ل");
            } else if (type.equals("م")) {
                editTextWord.setText("م");
            } else if (type.equals("ن")) {
                editTextWord.setText("ن");
            } else if (type.equals("و")) {
                editTextWord.setText("و");
            } else if (type.equals("ه")) {
                editTextWord.setText("ه");
            } else if (type.equals("ی")) {
                editTextWord.setText("ی");
            }
        }

        // Binds every view the poller, getView and updatePlayer use. All of them read these
        // fields, so none of that work may start before this point.
        editTextPlayerID = findViewById(R.id.editTextPlayerID);
        editTextName = findViewById(R.id.editTextName);
        textViewName2 = findViewById(R.id.textViewName2);
        textViewCounter = findViewById(R.id.textViewCounter);
        textViewChecking = findViewById(R.id.textViewChecking);
        editTextOnline = findViewById(R.id.editTextOnline);
        editTextInvite = findViewById(R.id.editTextInvite);
        editTextReady = findViewById(R.id.editTextReady);
        editTextTurn = findViewById(R.id.editTextTurn);
        // Looks up the same view id again, so it returns the same view and the letter set above
        // stays in place.
        editTextWord = findViewById(R.id.editTextWord);
        editTextStop = findViewById(R.id.editTextStop);
        editTextEsm = findViewById(R.id.editTextEsm);
        editTextFamil = findViewById(R.id.editTextFamil);
        editTextMive = findViewById(R.id.editTextMive);
        editTextGhaza = findViewById(R.id.editTextGhaza);
        editTextHeyvan = findViewById(R.id.editTextHeyvan);
        editTextShahr = findViewById(R.id.editTextShahr);
        editTextKeshvar = findViewById(R.id.editTextKeshvar);
        editTextSum = findViewById(R.id.editTextSum);
        editTextSumAll = findViewById(R.id.editTextSumAll);
        progressBar = findViewById(R.id.progressBar);
        listView = findViewById(R.id.listViewPlayers);
        buttonAddUpdate = findViewById(R.id.buttonAddUpdate);

        // Starts empty, so the list shows nothing until the first reply arrives.
        playerList = new ArrayList<>();
        mHandler = new Handler();

        // Poll the server every 5 seconds until this player's record has been loaded
        Thread mThread = new Thread() {
            @Override
            public void run() {
                // The loop ends as soon as the name field holds anything other than the two
                // placeholders. If the layout starts the field with other text, the thread exits
                // at once without posting anything.
                while ((editTextName.getText().toString().equals("--")) || (editTextName.getText().toString().equals("-"))) {
                    try {
                        // Sleeps before each post, so the first fetch comes from the direct
                        // getPlayers call at the end of onCreate rather than waiting five seconds.
                        Thread.sleep(5000);
                        // Checked after the sleep, so a destroyed activity stops the loop before
                        // it queues more work.
                        if (mDestroyed) break;
                        // Work that touches views or starts activities is posted to the main
                        // thread instead of running on this worker thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Starts another asynchronous fetch. The check below cannot see
                                // this fetch's reply; it only sees what earlier replies already
                                // wrote through getView.
                                getPlayers();
                                // getView replaces the placeholder only for the row matching
                                // online_name, so this branch means the player's record is now in
                                // the form. Example: if the first reply is bound after 2 s, the
                                // runnable posted at about 5 s takes this branch. If it is bound
                                // after 6 s, the branch waits for the post at about 10 s.
                                if (!(editTextName.getText().toString().equals("--")) && !(editTextName.getText().toString().equals("-"))) {

                                    // Sends the form, with the letter now in the word field, back
                                    // to the server. If a required field is empty, updatePlayer
                                    // only flags that field and sends nothing, and the steps below
                                    // still run.
                                    updatePlayer();
                                    // The status text and the hidden progress bar are set right
                                    // after the request is started; the server's reply is not
                                    // awaited.
                                    textViewChecking.setText("ارسال شد");
                                    progressBar.setVisibility(View.INVISIBLE);
                                    // Drops any runnables still queued on mHandler, so no later
                                    // tick repeats the update or the navigation.
                                    mHandler.removeCallbacksAndMessages(null);
                                    // The next screen receives the same letter as its "type"
                                    // extra. If the word field holds none of the listed letters,
                                    // no activity is started and this screen stays open, though
                                    // the toast below still shows.
                                    if (editTextWord.getText().toString().equals("الف")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "الف");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ب")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ب");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("پ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "پ");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ت")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ت");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ث")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ث");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ج")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ج");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("چ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "چ");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ح")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ح");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("خ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "خ");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("د")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "د");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ذ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ذ");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ر")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ر");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ز")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ز");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ژ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ژ");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("س")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "س");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ش")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ش");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ص")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ص");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ض")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ض");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ط")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ط");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ظ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ظ");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ع")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ع");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("غ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "غ");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ف")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ف");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ق")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ق");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ک")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ک");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("گ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "گ");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ل")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ل");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("م")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "م");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ن")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ن");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("و")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "و");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ه")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ه");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    } else if (editTextWord.getText().toString().equals("ی")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Sender.this, Online_2Players_Activity_Sender.class);
                                        i.putExtra("type", "ی");
                                        startActivity(i);
                                        Online_2Players_Word_Save_For_Sender.this.finish();
                                    }
                                    // The toast uses a custom layout holding a text and an image,
                                    // and it is shown after the navigation calls.
                                    Toast toast = new Toast(getApplicationContext());
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    LayoutInflater inflater = getLayoutInflater();
                                    View view = inflater.inflate(R.layout.new_toast_emoji, null);
                                    TextView textView = (TextView) view.findViewById(R.id.textView39);
                                    ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
                                    textView.setText("شروع شد");
                                    imageView.setImageResource(R.drawable.emoji_start_new);
                                    toast.setView(view);
                                    toast.show();
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        };
        mThread.start();
        // The first fetch runs immediately; the poller posts its first fetch only after five
        // seconds.
        getPlayers();
    }

    /**
     * POSTs the saved online_name as the "name" parameter to the get_player call. The reply
     * reaches onPostExecute, which rebuilds the list and so triggers getView. If no online_name is
     * saved, the getString default is sent as the name. Only online_name is sent; friend_name is
     * read here but not sent.
     */
    private void getPlayers() {
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String online_name = shared.getString("online_name", "");
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        String friend_name = shared.getString("friend_name", "");
        HashMap<String, String> params = new HashMap<>();
        String name = online_name;
        params.put("name", name);

        PerformNetworkRequest request = new
                PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=get_player",
                params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Reads every form field, checks the required ones in a fixed order, and POSTs sixteen values
     * plus the id to the update_player call. The reply goes through onPostExecute like any other,
     * so the list refreshes only if that reply carries a players array.
     */
    public void updatePlayer() {
        //getting the record values
        String idString = editTextPlayerID.getText().toString();
        // The name is read from textViewName2, which getView fills together with editTextName.
        String name = textViewName2.getText().toString().trim();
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

        //checking if the value is provided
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

        //if it passes all the validations
        HashMap<String, String> params = new HashMap<>();
        params.put("id", idString);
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
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();
    }


    /**
     * Calls the same get_player endpoint as getPlayers, but as a GET with no parameters, so no
     * name is sent.
     */
    private void readPlayers() {
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Clears and refills the shared playerList, then attaches a fresh PlayerAdapter. Attaching it
     * makes the ListView call getView, and getView fills the form for the matching row. A missing
     * key, or an id that cannot be read as a number, throws JSONException out of the loop before
     * the new adapter is set. That leaves playerList only partly refilled.
     */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        listView.invalidateViews();
        playerList.clear();
        for (int i = 0; i < players.length(); i++) {
            //getting player object from json array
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
        //creating the adapter and setting it to the listview
        PlayerAdapter adapter = new PlayerAdapter(playerList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the id in the query string as a GET with no params. Its reply runs through
     * onPostExecute like every other call.
     */
    private void deletePlayer(int id) {
        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=delete_player&id=" + id, null, CODE_GET_REQUEST);
        request.execute();
    }

    /**
     * Uses the same fields and checks as updatePlayer but sends no id, takes the name from
     * editTextName instead of textViewName2, and posts to create_player.
     */
    private void createPlayer() {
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

        //checking if the value is provided
        if (TextUtils.isEmpty(name)) {
            editTextName.setError("Please enter name");
            editTextName.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(online)) {
            editTextOnline.setError("Please enter online name");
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

        //if it passes all the validations

        HashMap<String, String> params = new HashMap<>();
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

        PerformNetworkRequest request = new PerformNetworkRequest("http://game-api.example/players/v1/Api.php?apicall=create_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /**
     * Runs one HTTP call off the main thread and handles its JSON reply back on the main thread.
     * Each instance can be executed only once, so every call site builds a new one.
     */
    private class PerformNetworkRequest extends AsyncTask<Void, Void, String> {
        String url;
        /**
         * Null for the GET calls, which send nothing but the URL.
         */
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

        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... Void) {
            RequestHandler requestHandler = new RequestHandler();
            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);
            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);
            return null;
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
    }

    /**
     * Besides drawing rows, getView writes into the activity's form fields, so binding a row
     * changes what updatePlayer later sends.
     */
    class PlayerAdapter extends ArrayAdapter<Player> {
        List<Player> playerList;

        public PlayerAdapter(List<Player> playerList) {
            // Keeps the activity's own playerList, so clearing and refilling it in
            // refreshPlayerList shows through this adapter.
            super(Online_2Players_Word_Save_For_Sender.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            final View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);
            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);
            TextView textViewUpdate = listViewItem.findViewById(R.id.textViewUpdate);
            TextView textViewDelete = listViewItem.findViewById(R.id.textViewDelete);
            // Final so the click listeners below act on this row's record.
            final Player player = playerList.get(position);
            // The saved online_name identifies this device's own row; friend_name is read as well
            // but used nowhere below.
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String name = shared.getString("online_name", "");
            shared = getSharedPreferences("Prefs", MODE_PRIVATE);
            String online_nameee = shared.getString("friend_name", "");
            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());
            // Only a row whose name equals online_name fills the form. If several rows share that
            // name, the last one bound wins. The ListView binds only rows it lays out, so the
            // matching row has to be among them for the poller to ever see a name.
            if (player.getName().equals(name)) {
                isUpdating = true;
                // The id lets updatePlayer address this exact record on the server.
                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());
                // textViewName2 holds the name that updatePlayer actually sends.
                textViewName2.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                editTextReady.setText(player.getReady());

                editTextTurn.setText(player.getTurn());
                // The word comes from the intent's letter, not from the server record, so the
                // update sends the letter chosen on the launching screen.
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    String type = extras.getString("type");
                    if (type.equals("الف")) {
                        editTextWord.setText("الف");
                    } else if (type.equals("ب")) {
                        editTextWord.setText("ب");
                    } else if (type.equals("پ")) {
                        editTextWord.setText("پ");
                    } else if (type.equals("ت")) {
                        editTextWord.setText("ت");
                    } else if (type.equals("ث")) {
                        editTextWord.setText("ث");
                    } else if (type.equals("ج")) {
                        editTextWord.setText("ج");
                    } else if (type.equals("چ")) {
                        editTextWord.setText("چ");
                    } else if (type.equals("ح")) {
                        editTextWord.setText("ح");
                    } else if (type.equals("خ")) {
                        editTextWord.setText("خ");
                    } else if (type.equals("د")) {
                        editTextWord.setText("د");
                    } else if (type.equals("ذ")) {
                        editTextWord.setText("ذ");
                    } else if (type.equals("ر")) {
                        editTextWord.setText("ر");
                    } else if (type.equals("ز")) {
                        editTextWord.setText("ز");
                    } else if (type.equals("ژ")) {
                        editTextWord.setText("ژ");
                    } else if (type.equals("س")) {
                        editTextWord.setText("س");
                    } else if (type.equals("ش")) {
                        editTextWord.setText("ش");
                    } else if (type.equals("ص")) {
                        editTextWord.setText("ص");
                    } else if (type.equals("ض")) {
                        editTextWord.setText("ض");
                    } else if (type.equals("ط")) {
                        editTextWord.setText("ط");
                    } else if (type.equals("ظ")) {
                        editTextWord.setText("ظ");
                    } else if (type.equals("ع")) {
                        editTextWord.setText("ع");
                    } else if (type.equals("غ")) {
                        editTextWord.setText("غ");
                    } else if (type.equals("ف")) {
                        editTextWord.setText("ف");
                    } else if (type.equals("ق")) {
                        editTextWord.setText("ق");
                    } else if (type.equals("ک")) {
                        editTextWord.setText("ک");
                    } else if (type.equals("گ")) {
                        editTextWord.setText("گ");
                    } else if (type.equals("ل")) {
                        editTextWord.setText("ل");
                    } else if (type.equals("م")) {
                        editTextWord.setText("م");
                    } else if (type.equals("ن")) {
                        editTextWord.setText("ن");
                    } else if (type.equals("و")) {
                        editTextWord.setText("و");
                    } else if (type.equals("ه")) {
                        editTextWord.setText("ه");
                    } else if (type.equals("ی")) {
                        editTextWord.setText("ی");
                    }
                }
                editTextStop.setText(player.getStop());
                // The score fields are reset to "-" on every bind, so updatePlayer sends "-" for
                // all nine of them.
                editTextEsm.setText("-");
                editTextFamil.setText("-");
                editTextMive.setText("-");
                editTextGhaza.setText("-");
                editTextHeyvan.setText("-");
                editTextShahr.setText("-");
                editTextKeshvar.setText("-");
                editTextSum.setText("-");
                editTextSumAll.setText("-");
            }
            // Copies this row's full record, including its stored word, into the form and relabels
            // the button. Nothing is sent to the server by this action itself.
            textViewUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isUpdating = true;
                    editTextPlayerID.setText(String.valueOf(player.getId()));
                    editTextName.setText(player.getName());
                    editTextOnline.setText(player.getOnline());
                    editTextInvite.setText(player.getInvite());
                    editTextReady.setText(player.getReady());
                    editTextTurn.setText(player.getTurn());
                    editTextWord.setText(player.getWord());
                    editTextStop.setText(player.getStop());
                    buttonAddUpdate.setText("Update");
                }

            });
            // Asks for confirmation first; only the positive button calls deletePlayer, passing
            // this row's id.
            textViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Online_2Players_Word_Save_For_Sender.this);

                    builder.setTitle("Delete " + player.getName() + " " + player.getOnline())
                            .setMessage("Are you sure you want to delete this record?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    deletePlayer(player.getId());
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            });
            return listViewItem;
        }
    }


    /**
     * Stops the poller at its next wake and drops queued runnables, so no pending tick runs
     * getPlayers or updatePlayer against a destroyed screen. The polling thread may still be
     * asleep when this runs.
     */
    @Override
    protected void onDestroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * super is not called, so back does not close the screen; it plays a sound and offers the exit
     * dialog instead.
     */
    @Override
    public void onBackPressed() {
        MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
        openExitDialog();
    }

    /**
     * Builds a fresh dialog on each call and stores it in the dialog field. The listeners below
     * dismiss whichever dialog that field holds when they are clicked.
     */
    public void openExitDialog() {
        dialog = new Dialog(Online_2Players_Word_Save_For_Sender.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_close);
        TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView textView4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);
        // The font asset is loaded again on each opening and applied to all five labels.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(custom_font);
        textView2.setTypeface(custom_font);
        textView3.setTypeface(custom_font);
        textView4.setTypeface(custom_font);
        textView5.setTypeface(custom_font);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
            }
        });
        // Uses cancel rather than dismiss; cancel also runs a cancel listener if one is set, and
        // none is set in this method.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Closes the task's activities first, then opens the app's store page through an
        // ACTION_VIEW intent from this same context.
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
        // Closes the task's activities and then opens the other-apps screen.
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                Intent intent = new Intent(Online_2Players_Word_Save_For_Sender.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });
    }
}
