/*
 * Collects the name of an online room to join, checks it, saves it under "room_name" in the
 * "Prefs" shared preferences, then moves to Online_6Players_Room_Search_2 and finishes. A help
 * button opens a dialog of instructions, and the on-screen back button returns to
 * Online_6Players_Create_or_Join. The system back key is intercepted to show an exit dialog. The
 * help and exit dialogs share the dialog field, which holds whichever one was opened last.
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
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Online_6Players_Room_Search extends AppCompatActivity {
    
    //a list to store the players
    List<Player> playerList;
    //the listview
    ListView listView;
    //edittexts and buttons
    EditText editTextPlayerID, editTextName;
    Button buttonAddUpdate, buttonHelp, buttonBack;
    SharedPreferences shared;
    Dialog dialog;
    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_6players_room_search);
        editTextPlayerID = findViewById(R.id.editTextPlayerID);
        editTextName = findViewById(R.id.editTextName);
        TextView title = findViewById(R.id.textView);
        buttonAddUpdate = findViewById(R.id.buttonAddUpdate);
        buttonHelp = findViewById(R.id.buttonHelp);
        buttonBack = findViewById(R.id.buttonBack);
        listView = findViewById(R.id.listViewPlayers);
        playerList = new ArrayList<>();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        // Only the help and back buttons and the room-name field get the custom font; the other
        // views keep the layout's font.
        buttonHelp.setTypeface(font);
        buttonBack.setTypeface(font);
        editTextName.setTypeface(font);
        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
                mp.start();
                dialog = new Dialog(Online_6Players_Room_Search.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                // setCancelable(true) lets the back key close the help dialog as well as the
                // dismiss text.
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                TextView text = dialog.findViewById(R.id.textView1);
                TextView dismiss = dialog.findViewById(R.id.textView2);
                // The message is three lines joined with the char '\n'; adding a char to a String
                // appends it as a character, not as its numeric code.
                text.setText("به اسمی که وارد می کنید دقت کنید." + '\n'
                        + "بعد از اینکه دوست شما یک اتاق ایجاد کرد، باید نام آن اتاق را در کادر وارد کرده تا وارد اتاق شوید." + '\n'
                        + "سرعت اینترنت باید خوب و بدون قطعی باشد." + '\n');
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                text.setTypeface(font);
                dismiss.setTypeface(font);
                
                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                
            }
        });
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the create-or-join screen and finishes this one, so this screen is not
                // left beneath it in the back stack.
                startActivity(new Intent(Online_6Players_Room_Search.this,Online_6Players_Create_or_Join.class));
                finish();
            }
        });
        //adding an onclicklistener to button
        buttonAddUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the empty check, so a name of only spaces counts as
                // empty. The return stops before anything is saved.
                if (TextUtils.isEmpty(editTextName.getText().toString().trim())) {
                    editTextName.setError("اسم اتاق رو وارد نکردی");
                    editTextName.requestFocus();
                    return;
                } else {
                    String disallow = editTextName.getText().toString().trim();
                    // Rejects names that contain any of the ten Persian digits from ۰ to ۹, while
                    // ASCII digits pass. So "room7" is accepted, but "room۷" only sets an error
                    // and the user stays on this screen.
                    if(disallow.contains("۰")||disallow.contains("۱")||disallow.contains("۲")||
                            disallow.contains("۳")||disallow.contains("۴")||disallow.contains("۵")
                            ||disallow.contains("۶")||disallow.contains("۷")||disallow.contains("۸")||disallow.contains("۹")){
                        // Unlike the empty case, focus is not requested here, so the error shows
                        // but focus stays where it was.
                        editTextName.setError("اعداد رو انگلیسی وارد کنید");
                    }else{
                        
                        // The trimmed name is stored, so "  party1 " is saved as "party1". apply()
                        // writes to disk in the background but updates the in-memory preferences
                        // at once, so a later read of "room_name" in this process sees the new
                        // value.
                        SharedPreferences.Editor editor = getSharedPreferences("Prefs", MODE_PRIVATE).edit();
                        editor.putString("room_name",editTextName.getText().toString().trim());
                        editor.apply();
            
                        // Finishing after startActivity removes this screen, so backing out of the
                        // next screen does not return here.
                        startActivity(new Intent(Online_6Players_Room_Search.this, Online_6Players_Room_Search_2.class));
                        finish();
                    }
                }
                
            }
        });
        
        
    }
    
    
    @Override
    public void onBackPressed() {
        // There is no super call, so the back key only plays the pop sound and opens the exit
        // dialog.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mp.start();
        openExitDialog();
    }
    
    /**
     * Builds a fresh exit dialog on each call. The handlers close it, close the task with
     * finishAffinity, open the store listing, or open Other_Apps_English.
     */
    public void openExitDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        TextView exit = dialog.findViewById(R.id.textView1);
        TextView dont_exit = dialog.findViewById(R.id.textView2);
        TextView continue_game = dialog.findViewById(R.id.textView3);
        TextView rate = dialog.findViewById(R.id.textView4);
        TextView other_apps = dialog.findViewById(R.id.textView5);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        exit.setTypeface(font);
        dont_exit.setTypeface(font);
        continue_game.setTypeface(font);
        rate.setTypeface(font);
        other_apps.setTypeface(font);
        ImageView close = dialog.findViewById(R.id.imageView_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dont_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity.
                finishAffinity();
            }
        });
        continue_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(i);
            }
        });
        other_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
                // Online_6Players_Room_Search.this is needed, because inside the listener a bare
                // this refers to the anonymous class.
                startActivity(new Intent(Online_6Players_Room_Search.this, Other_Apps_English.class));
            }
        });
    }
    
}
