/*
 * Waits for the signed-in player's record to come back from the server, writes into it the letter
 * passed in the intent extra "type", sends it back as an update, and then opens
 * Online_2Players_Activity_Reciever with the same letter. onCreate writes the letter into
 * editTextWord, sends one getPlayers request and starts a worker thread that every 5 seconds posts
 * another getPlayers call to the main thread. Each reply goes through
 * PerformNetworkRequest.onPostExecute into refreshPlayerList, which installs a new PlayerAdapter.
 * The adapter's getView copies the row whose name equals the stored "online_name" into the form
 * fields. Once editTextName no longer reads "--" or "-", the posted check calls updatePlayer,
 * starts the next screen and finishes this one.
 */
package com.vellalia.guessthename;

import android.app.Dialog;
import android.content.Context;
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

/**
 * Activity whose EditTexts serve as the data model as well as the display: updatePlayer and
 * createPlayer build their request bodies straight from the field contents, and getView writes
 * server records back into the same fields. Any change to a field id or a field's contents changes
 * what goes to the server.
 */
public class Online_2Players_Word_Save_For_Reciever extends AppCompatActivity {
    private Online_2Players_Sender_3 anotherClass;
    //a list to store all the players
    List<Player> playerList;

    //1025:Post Request, 1024: Get Request for reading records
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;

    //the ui elements
    EditText editTextPlayerID;
    EditText editTextName;
    EditText editTextOnline;
    EditText editTextInvite;
    EditText editTextReady;
    EditText editTextTurn;
    EditText editTextWord;
    EditText editTextStop;
    EditText editTextEsm;
    EditText editTextFamil;
    EditText editTextMive;
    EditText editTextGhaza;
    EditText editTextHeyvan;
    EditText editTextShahr;
    EditText editTextKeshvar;
    EditText editTextSum;
    EditText editTextSumAll;


    TextView textViewName2;
    TextView textViewCounter;
    TextView textViewChecking;

    /**
     * Fetched again from the "Prefs" file each time getPlayers or getView runs; the code reads the
     * "online_name" and "friend_name" keys from it.
     */
    SharedPreferences shared;

    /**
     * Kept as a field so that the click listeners created in openExitDialog can dismiss or cancel
     * the dialog on screen; each call to openExitDialog replaces it with a new Dialog.
     */
    Dialog dialog;

    //we will use a flag to know when to update
    boolean isUpdating = false;

    //buttons
    Button buttonAddUpdate;

    //the listview
    ListView listView;
    ProgressBar progressBar;

    /**
     * Created in onCreate on the main thread, so runnables posted to it from the worker thread run
     * on the UI thread, where views can be changed and activities started.
     */
    public Handler mHandler;
    /**
     * Written by onDestroy on the main thread and read by the worker thread after each sleep;
     * volatile makes that write visible across the two threads without locking.
     */
    private volatile boolean mDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below; otherwise those lookups find
        // no views.
        setContentView(R.layout.new_online_word_save);


        // Looked up early so the intent letter can be written into it before the other views are
        // found; the later lookup with the same id returns the same view.
        editTextWord = findViewById(R.id.editTextWord);
        Bundle extras = getIntent().getExtras();
        // Copies the "type" extra into editTextWord only when it equals one of the 32 letter
        // strings tested below. Any other value leaves the field as the layout set it. Example: an
        // extra of "ب" matches the second branch, and the field then reads "ب". getView repeats
        // this mapping each time it draws the player's own row.
        if (extras != null) {
            String newString = extras.getString("type");
            if (newString.equals("الف")) {
                editTextWord.setText("الف");
            } else if (newString.equals("ب")) {
                editTextWord.setText("ب");
            } else if (newString.equals("پ")) {
                editTextWord.setText("پ");
            } else if (newString.equals("ت")) {
                editTextWord.setText("ت");
            } else if (newString.equals("ث")) {
                editTextWord.setText("ث");
            } else if (newString.equals("ج")) {
                editTextWord.setText("ج");
            } else if (newString.equals("چ")) {
                editTextWord.setText("چ");
            } else if (newString.equals("ح")) {
                editTextWord.setText("ح");
            } else if (newString.equals("خ")) {
                editTextWord.setText("خ");
            } else if (newString.equals("د")) {
                editTextWord.setText("د");
            } else if (newString.equals("ذ")) {
                editTextWord.setText("ذ");
            } else if (newString.equals("ر")) {
                editTextWord.setText("ر");
            } else if (newString.equals("ز")) {
                editTextWord.setText("ز");
            } else if (newString.equals("ژ")) {
                editTextWord.setText("ژ");
            } else if (newString.equals("س")) {
                editTextWord.setText("س");
            } else if (newString.equals("ش")) {
                editTextWord.setText("ش");
            } else if (newString.equals("ص")) {
                editTextWord.setText("ص");
            } else if (newString.equals("ض")) {
                editTextWord.setText("ض");
            } else if (newString.equals("ط")) {
                editTextWord.setText("ط");
            } else if (newString.equals("ظ")) {
                editTextWord.setText("ظ");
            } else if (newString.equals("ع")) {
                editTextWord.setText("ع");
            } else if (newString.equals("غ")) {
                editTextWord.setText("غ");
            } else if (newString.equals("ف")) {
                editTextWord.setText("ف");
            } else if (newString.equals("ق")) {
                editTextWord.setText("ق");
            } else if (newString.equals("ک")) {
                editTextWord.setText("ک");
            } else if (newString.equals("گ")) {
                editTextWord.setText("گ");
            } else if (newString.equals("ل")) {
                editTextWord.setText("ل");
            } else if (newString.equals("م")) {
                editTextWord.setText("م");
            } else if (newString.equals("ن")) {
                editTextWord.setText("ن");
            } else if (newString.equals("و")) {
                editTextWord.setText("و");
            } else if (newString.equals("ه")) {
                editTextWord.setText("ه");
            } else if (newString.equals("ی")) {
                editTextWord.setText("ی");
            }
        }


        // These lookups must finish before the worker thread starts and before getPlayers runs,
        // because both the polling check and the reply handling read and write these views.
        editTextPlayerID = (EditText) findViewById(R.id.editTextPlayerID);
        editTextName = (EditText) findViewById(R.id.editTextName);
        textViewName2 = (TextView) findViewById(R.id.textViewName2);
        textViewCounter = (TextView) findViewById(R.id.textViewCounter);
        textViewChecking = (TextView) findViewById(R.id.textViewChecking);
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


        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        listView = (ListView) findViewById(R.id.listViewPlayers);
        buttonAddUpdate = (Button) findViewById(R.id.buttonAddUpdate);
        // Starts empty. refreshPlayerList clears and refills this same list object on every reply
        // and hands it to a new PlayerAdapter, so the field and the adapter always share one list.
        playerList = new ArrayList<>();

        mHandler = new Handler();

        //polls the server every 5 seconds until this player's record has been loaded
        Thread t = new Thread(new Runnable() {
            // Runs off the main thread. Each pass sleeps 5 seconds, stops if the activity was
            // destroyed, and then posts one check to the main thread. The loop condition reads
            // editTextName again on every pass, so the thread ends on the first pass after the
            // field stops reading "--" or "-".
            public void run() {
                while (editTextName.getText().toString().equals("--") || editTextName.getText().toString().equals("-")) {
                    try {
                        // The sleep comes first, so the first posted check happens about 5 seconds
                        // after onCreate; the direct getPlayers call at the end of onCreate covers
                        // the start. An interruption or any other exception lands in the empty
                        // catch and the loop goes round again.
                        Thread.sleep(5000);
                        // Checked right after waking, so a thread that wakes after onDestroy stops
                        // without posting work to a finished activity.
                        if (mDestroyed) break;
                        mHandler.post(new Runnable() {
                            public void run() {
                                // getPlayers only starts an asynchronous request, so the check
                                // below sees the fields as an earlier reply and getView left them,
                                // not as this request will leave them. The copy that ends the wait
                                // therefore takes effect on a later tick.
                                getPlayers();
                                // True only once some adapter row matched "online_name" and
                                // getView copied that name into editTextName. Until then each tick
                                // just sends another request and does nothing else.
                                if (!editTextName.getText().toString().equals("--") && !editTextName.getText().toString().equals("-")) {
                                    // Sends the copied record back with the intent letter and the
                                    // "-" values that getView wrote into the nine score fields.
                                    // The call only starts the request; its reply arrives later
                                    // through onPostExecute.
                                    updatePlayer();
                                    // Marks the screen as sent and hides the spinner before the
                                    // activity switch, so the change shows if no letter branch
                                    // below matches and the activity stays open.
                                    textViewChecking.setText("ارسال شد");
                                    progressBar.setVisibility(View.INVISIBLE);
                                    // Removes any checks still queued on the handler, so a pending
                                    // post cannot send a second update or start the next screen
                                    // twice.
                                    mHandler.removeCallbacksAndMessages(null);
                                    // Forwards the same letter as the "type" extra to
                                    // Online_2Players_Activity_Reciever and finishes this screen.
                                    // For example, "ت" starts the next screen with type "ت". Only
                                    // the 32 letter strings lead anywhere: any other word leaves
                                    // this activity open, and the toast below is still shown.
                                    if (editTextWord.getText().toString().equals("الف")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "الف");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ب")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ب");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("پ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "پ");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ت")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ت");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ث")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ث");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ج")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ج");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("چ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "چ");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ح")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ح");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("خ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "خ");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("د")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "د");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ذ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ذ");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ر")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ر");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ز")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ز");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ژ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ژ");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("س")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "س");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ش")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ش");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ص")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ص");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ض")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ض");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ط")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ط");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ظ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ظ");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ع")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ع");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("غ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "غ");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ف")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ف");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ق")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ق");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ک")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ک");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("گ")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "گ");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ل")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ل");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("م")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "م");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ن")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ن");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("و")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "و");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ه")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ه");
                                        startActivity(i);
                                        finish();
                                    } else if (editTextWord.getText().toString().equals("ی")) {
                                        Intent i = new Intent(Online_2Players_Word_Save_For_Reciever.this, Online_2Players_Activity_Reciever.class);
                                        i.putExtra("type", "ی");
                                        startActivity(i);
                                        finish();
                                    }
                                  // Builds the toast from the new_toast_emoji layout with its own
                                  // text and image. It is shown after startActivity and finish and
                                  // uses the application context, so it does not depend on this
                                  // activity staying alive.
                                  Toast toast = new Toast(getApplicationContext());
                                 toast.setDuration(Toast.LENGTH_SHORT);
                                     View view = getLayoutInflater().inflate(R.layout.new_toast_emoji, null);
                                    TextView txtView = (TextView) view.findViewById(R.id.textView39);
                                    ImageView imgView = (ImageView) view.findViewById(R.id.imageView1);
                                    txtView.setText("شروع شد");
                                    imgView.setImageResource(R.drawable.emoji_start_new);
                                  toast.setView(view);
                                  toast.show();
                                }
                            }
                        });
                    }catch (Exception e) {
                    }
                }
            }
        });

        // Started before the first direct request, so polling runs whether or not that request
        // succeeds. The thread ends only through its loop condition or the mDestroyed check.
        t.start();

        //calling the method to load all players
        getPlayers();
    }
    /*
     * this method will load users from database
     * it will send request to the url
     * and will parse json to display data in listview
     * */
    private void getPlayers() {

        // Reads the player name saved under "online_name". An absent key gives an empty string,
        // which is still sent as the name parameter.
        shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String onlineName = (shared.getString("online_name", ""));
        HashMap<String, String> params = new HashMap<>();
        params.put("name", onlineName);

        // Although the call name asks for a player, the request goes out as a POST with the name
        // in the body, selected by CODE_POST_REQUEST. A reply whose error is false replaces the
        // list and so feeds getView.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-app.example/players/v1/Api.php?apicall=get_player", params, CODE_POST_REQUEST);
        request.execute();
    }
    public void updatePlayer() {

        // Sends the whole form as the player's new record. The id comes untrimmed from
        // editTextPlayerID, which only getView's matching-row branch or the row Update action fill
        // in.
        String getid = editTextPlayerID.getText().toString();
        // The name comes from textViewName2, which only getView's matching-row branch sets, while
        // the empty-name error below is attached to editTextName.
        String getname = textViewName2.getText().toString().trim();
        String getonline = editTextOnline.getText().toString().trim();
        String getinvite = editTextInvite.getText().toString().trim();
        String getready = editTextReady.getText().toString().trim();
        String getturn = editTextTurn.getText().toString().trim();
        String getword = editTextWord.getText().toString().trim();
        String getstop = editTextStop.getText().toString().trim();
        String getesm = editTextEsm.getText().toString().trim();
        String getfamil = editTextFamil.getText().toString().trim();
        String getmive = editTextMive.getText().toString().trim();
        String getghaza = editTextGhaza.getText().toString().trim();
        String getheyvan = editTextHeyvan.getText().toString().trim();
        String getshahr = editTextShahr.getText().toString().trim();
        String getkeshvar = editTextKeshvar.getText().toString().trim();
        String getsum = editTextSum.getText().toString().trim();
        String getsumall = editTextSumAll.getText().toString().trim();


        // Seven fields are required and are checked in this order: name, online, invite, ready,
        // turn, word and stop. The first empty one gets an error and focus, and the method returns
        // without sending anything. The nine score fields, esm through sum_all, may be empty.
        if (TextUtils.isEmpty(getname)) {
            editTextName.setError("Please enter name");
            editTextName.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(getonline)) {
            editTextOnline.setError("Please enter online");
            editTextOnline.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(getinvite)) {
            editTextInvite.setError("Please enter invite name");
            editTextInvite.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(getready)) {
            editTextReady.setError("Please enter ready name");
            editTextReady.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(getturn)) {
            editTextTurn.setError("Please enter turn name");
            editTextTurn.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(getword)) {
            editTextWord.setError("Please enter word name");
            editTextWord.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(getstop)) {
            editTextStop.setError("Please enter stop name");
            editTextStop.requestFocus();
            return;
        }

        // The parameter keys match the keys refreshPlayerList reads back from replies. Note that
        // the total field is sent as "sum_all", not "sumall".
        HashMap<String, String> params = new HashMap<>();
        params.put("id", getid);
        params.put("name", getname);
        params.put("online", getonline);
        params.put("invite", getinvite);
        params.put("ready", getready);
        params.put("turn", getturn);
        params.put("word", getword);
        params.put("stop", getstop);
        params.put("esm", getesm);
        params.put("famil", getfamil);
        params.put("mive", getmive);
        params.put("ghaza", getghaza);
        params.put("heyvan", getheyvan);
        params.put("shahr", getshahr);
        params.put("keshvar", getkeshvar);
        params.put("sum", getsum);
        params.put("sum_all", getsumall);

        // POSTs the record. As with every request here, a reply with error false and a players
        // array also rebuilds the list.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-app.example/players/v1/Api.php?apicall=update_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /*
     * this method will
     * make a request to the url
     * to read the records
     * from database
     * */

    private void readPlayers() {
        // A GET with no parameters, so unlike getPlayers the request carries no player name; the
        // reply is handled the same way in onPostExecute.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-app.example/players/v1/Api.php?apicall=get_player", null, CODE_GET_REQUEST);
        request.execute();
    }

    /*
     * this method will refresh the list
     * */
    private void refreshPlayerList(JSONArray players) throws JSONException {
        //clearing previous players
        listView.invalidateViews();


        // Cleared in place so the adapter created below works on the same list object that the
        // field holds. Each JSON object becomes one Player in array order; for example, a
        // three-element array yields three rows. A missing key or a non-integer id throws
        // JSONException partway through. In that case the list is left cleared and partly
        // refilled, and the previous adapter stays on the ListView.
        playerList.clear();

        //traversing through all the items in the json array
        //the json we got from the response
        for (int i = 0; i < players.length(); i++) {
            //getting each player object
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
        // A new adapter is set on every successful reply. The ListView then lays out again and
        // calls getView for the visible rows, and that is what copies the player's own record into
        // the form.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /*
     * this method will delete a player
     * */
    private void deletePlayer(int id) {
        // The id is appended to the query string and the request is a GET with no body. A reply
        // with error false and a players array refreshes the list like any other request.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-app.example/players/v1/Api.php?apicall=delete_player&id=" + id, null, CODE_GET_REQUEST);
        request.execute();
    }

    /*
     * this method will create a new player record
     * from the values in the ui fields
     * */
    private void createPlayer() {

        // Differs from updatePlayer in two ways: it sends no id, and it takes the name from
        // editTextName rather than textViewName2. The same seven fields are required, in the same
        // order.
        String getname = editTextName.getText().toString().trim();
        String getonline = editTextOnline.getText().toString().trim();
        String getinvite = editTextInvite.getText().toString().trim();
        String getready = editTextReady.getText().toString().trim();
        String getturn = editTextTurn.getText().toString().trim();
        String getword = editTextWord.getText().toString().trim();
        String getstop = editTextStop.getText().toString().trim();
        String getesm = editTextEsm.getText().toString().trim();
        String getfamil = editTextFamil.getText().toString().trim();
        String getmive = editTextMive.getText().toString().trim();
        String getghaza = editTextGhaza.getText().toString().trim();
        String getheyvan = editTextHeyvan.getText().toString().trim();
        String getshahr = editTextShahr.getText().toString().trim();
        String getkeshvar = editTextKeshvar.getText().toString().trim();
        String getsum = editTextSum.getText().toString().trim();
        String getsumall = editTextSumAll.getText().toString().trim();


        if (TextUtils.isEmpty(getname)) {
            editTextName.setError("Please enter name");
            editTextName.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(getonline)) {
            editTextOnline.setError("Please enter online name");
            editTextOnline.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(getinvite)) {
            editTextInvite.setError("Please enter invite name");
            editTextInvite.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(getready)) {
            editTextReady.setError("Please enter ready name");
            editTextReady.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(getturn)) {
            editTextTurn.setError("Please enter turn name");
            editTextTurn.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(getword)) {
            editTextWord.setError("Please enter word name");
            editTextWord.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(getstop)) {
            editTextStop.setError("Please enter stop name");
            editTextStop.requestFocus();
            return;
        }

        // Only values that passed the checks above reach this point. Empty score fields are sent
        // as empty strings, because each value is trimmed but never replaced.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", getname);
        params.put("online", getonline);
        params.put("invite", getinvite);
        params.put("ready", getready);
        params.put("turn", getturn);
        params.put("word", getword);
        params.put("stop", getstop);
        params.put("esm", getesm);
        params.put("famil", getfamil);
        params.put("mive", getmive);
        params.put("ghaza", getghaza);
        params.put("heyvan", getheyvan);
        params.put("shahr", getshahr);
        params.put("keshvar", getkeshvar);
        params.put("sum", getsum);
        params.put("sum_all", getsumall);

        // Goes out as a POST, and its reply is handled by onPostExecute like the other requests.
        PerformNetworkRequest request = new PerformNetworkRequest("http://players-app.example/players/v1/Api.php?apicall=create_player", params, CODE_POST_REQUEST);
        request.execute();
    }

    /*
     * inner class to make a network call to the server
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
            // The request code decides in doInBackground which RequestHandler method runs. params
            // may be null for GET requests, as readPlayers and deletePlayer pass it.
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
                // Runs on the main thread with doInBackground's result. Only a reply whose "error"
                // is false reaches refreshPlayerList. A reply that fails to parse, lacks "error"
                // or "players", or fails inside refreshPlayerList is logged here and otherwise
                // ignored, so the form and list keep their previous state.
                JSONObject object = new JSONObject(s);
                if (!object.getBoolean("error")) {
                    //refreshing the player list after every request
                    refreshPlayerList(object.getJSONArray("players"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //the network operation will be performed in background
        @Override
        protected String doInBackground(Void... voids) {
            // A new RequestHandler is made for each request. CODE_POST_REQUEST sends the params
            // map, CODE_GET_REQUEST sends only the URL, and any other code makes the task return
            // null.
            RequestHandler requestHandler = new RequestHandler();

            if (requestCode == CODE_POST_REQUEST)
                return requestHandler.sendPostRequest(url, params);


            if (requestCode == CODE_GET_REQUEST)
                return requestHandler.sendGetRequest(url);

            return null;
        }
    }

    class PlayerAdapter extends ArrayAdapter<Player> {
        //our player list
        List<Player> playerList;

        //constructor to get the list
        public PlayerAdapter(List<Player> playerList) {
            // Passes layout_player_list as the row resource and keeps the same list object the
            // activity holds. Clearing that list in refreshPlayerList therefore also empties what
            // this adapter shows.
            super(Online_2Players_Word_Save_For_Reciever.this, R.layout.layout_player_list, playerList);
            this.playerList = playerList;
        }

        //method returning list item
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            //getting the layoutinflater
            LayoutInflater inflater = getLayoutInflater();

            //creating a view with our xml layout
            final View listViewItem = inflater.inflate(R.layout.layout_player_list, null, true);

            //getting text views
            TextView textViewName = listViewItem.findViewById(R.id.textViewName);
            // Each row shows only the player's name and online value; the update and delete views
            // act on the player at this position.
            TextView textViewOnline = listViewItem.findViewById(R.id.textViewOnline);
            TextView textViewUpdate = listViewItem.findViewById(R.id.textViewUpdate);
            TextView textViewDelete = listViewItem.findViewById(R.id.textViewDelete);

            //getting the player
            final Player player = playerList.get(position);

            // Both preference values are read each time a row is built. The row whose name equals
            // "online_name" is treated as the player's own record.
            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String onlineName = (shared.getString("online_name", ""));

            shared = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            String friendName = (shared.getString("friend_name", ""));

            textViewName.setText(player.getName());
            textViewOnline.setText(player.getOnline());

            // For the player's own row, this branch copies the id, name and status fields into the
            // form, writes the intent letter into the word field and resets the nine score fields
            // to "-", so the next updatePlayer sends a fresh record. It runs every time that row
            // is drawn, so a later reply or a redraw overwrites whatever the form held.
            if (player.getName().equals(onlineName)) {
                isUpdating = true;
                editTextPlayerID.setText(String.valueOf(player.getId()));
                editTextName.setText(player.getName());
                textViewName2.setText(player.getName());
                editTextOnline.setText(player.getOnline());
                editTextInvite.setText(player.getInvite());
                editTextReady.setText(player.getReady());
                editTextTurn.setText(player.getTurn());

                // Repeats the letter mapping from onCreate, so the word field carries the intent
                // letter rather than the server's word. An extra outside the 32 letters leaves the
                // field as it was.
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    String newString = extras.getString("type");
                    if (newString.equals("الف")) {
                        editTextWord.setText("الف");
                    } else if (newString.equals("ب")) {
                        editTextWord.setText("ب");
                    } else if (newString.equals("پ")) {
                        editTextWord.setText("پ");
                    } else if (newString.equals("ت")) {
                        editTextWord.setText("ت");
                    } else if (newString.equals("ث")) {
                        editTextWord.setText("ث");
                    } else if (newString.equals("ج")) {
                        editTextWord.setText("ج");
                    } else if (newString.equals("چ")) {
                        editTextWord.setText("چ");
                    } else if (newString.equals("ح")) {
                        editTextWord.setText("ح");
                    } else if (newString.equals("خ")) {
                        editTextWord.setText("خ");
                    } else if (newString.equals("د")) {
                        editTextWord.setText("د");
                    } else if (newString.equals("ذ")) {
                        editTextWord.setText("ذ");
                    } else if (newString.equals("ر")) {
                        editTextWord.setText("ر");
                    } else if (newString.equals("ز")) {
                        editTextWord.setText("ز");
                    } else if (newString.equals("ژ")) {
                        editTextWord.setText("ژ");
                    } else if (newString.equals("س")) {
                        editTextWord.setText("س");
                    } else if (newString.equals("ش")) {
                        editTextWord.setText("ش");
                    } else if (newString.equals("ص")) {
                        editTextWord.setText("ص");
                    } else if (newString.equals("ض")) {
                        editTextWord.setText("ض");
                    } else if (newString.equals("ط")) {
                        editTextWord.setText("ط");
                    } else if (newString.equals("ظ")) {
                        editTextWord.setText("ظ");
                    } else if (newString.equals("ع")) {
                        editTextWord.setText("ع");
                    } else if (newString.equals("غ")) {
                        editTextWord.setText("غ");
                    } else if (newString.equals("ف")) {
                        editTextWord.setText("ف");
                    } else if (newString.equals("ق")) {
                        editTextWord.setText("ق");
                    } else if (newString.equals("ک")) {
                        editTextWord.setText("ک");
                    } else if (newString.equals("گ")) {
                        editTextWord.setText("گ");
                    } else if (newString.equals("ل")) {
                        editTextWord.setText("ل");
                    } else if (newString.equals("م")) {
                        editTextWord.setText("م");
                    } else if (newString.equals("ن")) {
                        editTextWord.setText("ن");
                    } else if (newString.equals("و")) {
                        editTextWord.setText("و");
                    } else if (newString.equals("ه")) {
                        editTextWord.setText("ه");
                    } else if (newString.equals("ی")) {
                        editTextWord.setText("ی");
                    }
                }
                // The stop value is taken from the server record, while every score field is reset
                // to "-".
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

            }

            //adding a clicklistener to button
            textViewUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies this row's fields into the form, including the server's word, but
                    // unlike getView it leaves the score fields as they are and does not set
                    // textViewName2. It only relabels the button and sends nothing by itself.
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

            textViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Asks for confirmation before deleting. The positive button calls
                    // deletePlayer with this row's id, and the negative button's empty listener
                    // just lets the dialog close.
                    new AlertDialog.Builder(Online_2Players_Word_Save_For_Reciever.this)
                            .setTitle("Delete " + player.getName() + " " + player.getOnline())
                            .setMessage("Are you sure you want to delete this record?")
                            // Specifying a listener allows you to take an action before dismissing the dialog.
                            // The dialog is automatically dismissed when a dialog button is clicked.
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //calling the method to delete player
                                    deletePlayer(player.getId());
                                }
                            })

                            // An empty listener lets the button just dismiss the dialog.
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            });

            // The row view returned here is inflated fresh on each call; convertView is not used.
            return listViewItem;
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is set first, so the worker thread stops the next time it wakes. Queued checks
        // are then removed, so none of them runs against a destroyed activity.
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Plays the newpop sound with a new MediaPlayer on each back press and opens the exit
        // dialog. Because super.onBackPressed is not called, back never closes this screen by
        // itself.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mp.start();
        openExitDialog();
    }

    public void openExitDialog() {
        // Builds the dialog from dialog_exit and shows it before the views are looked up. The
        // transparent drawable removes the default window background behind the layout.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView exit = (TextView) dialog.findViewById(R.id.textView1);
        TextView exit2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView cancel = (TextView) dialog.findViewById(R.id.textView3);
        TextView rate = (TextView) dialog.findViewById(R.id.textView4);
        TextView more = (TextView) dialog.findViewById(R.id.textView5);
        ImageView close_icon = (ImageView) dialog.findViewById(R.id.imageView_close);

        // The font is loaded from assets each time the dialog opens and applied to five text
        // views. textView1 gets the font but no click listener.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        exit.setTypeface(myCustomFont);
        exit2.setTypeface(myCustomFont);
        cancel.setTypeface(myCustomFont);
        rate.setTypeface(myCustomFont);
        more.setTypeface(myCustomFont);

        // The close icon only hides the dialog and leaves the activity and the polling as they
        // were.
        close_icon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }
        );
        // finishAffinity finishes this activity and the activities below it that share its
        // affinity, which leaves the app.
        exit2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finishAffinity();
                    }
                }
        );
        // cancel, unlike dismiss, also fires a cancel listener if the dialog has one; none is set
        // here, so the effect matches the close icon.
        cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                }
        );
        // Finishes the activity stack and then opens the app's store page with an ACTION_VIEW
        // intent.
        rate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finishAffinity();

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                        startActivity(intent);
                    }
                }
        );
        // Finishes the activity stack the same way and then starts Other_Apps_English.
        more.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finishAffinity();
                        startActivity(new Intent(Online_2Players_Word_Save_For_Reciever.this, Other_Apps_English.class));
                    }
                }
        );
    }
}
