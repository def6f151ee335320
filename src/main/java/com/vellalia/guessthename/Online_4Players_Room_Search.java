/*
 * A screen where the player types a room name to join a four-player online room. A tap on the
 * add/update button checks that the trimmed name is not empty and has no Extended Arabic-Indic
 * (Persian) digits. It then stores the name in the "Prefs" preferences under savedKey(), starts
 * next() and finishes. The protected hooks helpText, emptyError, savedKey, next and back supply
 * the texts, the key and the target screens, and the click listeners call them only when a click
 * happens. The system back key opens an exit dialog, while the on-screen back button goes straight
 * to back().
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

public class Online_4Players_Room_Search extends AppCompatActivity {

    private static final int CODE_GET_REQUEST = 1024;
    private static final int CODE_POST_REQUEST = 1025;
    EditText editTextPlayerID, editTextName;
    Button buttonAddUpdate, buttonHelp, buttonBack;
    ListView listView;
    /**
     * Holds whichever dialog was opened last, since the help and exit dialogs both assign it.
     * Their close listeners read the field when clicked, so they always dismiss the latest dialog.
     */
    Dialog dialog;
    SharedPreferences shared;
    List<Player> playerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_4players_room_search);

        //findViewByIds
        editTextPlayerID = findViewById(R.id.editTextPlayerID);
        editTextName = findViewById(R.id.editTextName);
        TextView textView = findViewById(R.id.textView);
        buttonAddUpdate = findViewById(R.id.buttonAddUpdate);
        buttonHelp = findViewById(R.id.buttonHelp);
        buttonBack = findViewById(R.id.buttonBack);
        listView = (ListView) findViewById(R.id.listViewPlayers);
        playerList = new ArrayList<>();

        // The same font asset is loaded again in each dialog, not shared through a field.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        buttonHelp.setTypeface(typeface);
        buttonBack.setTypeface(typeface);
        editTextName.setTypeface(typeface);


        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new MediaPlayer to play the pop sound before the dialog opens.
                final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
                mp.start();

                dialog = new Dialog(Online_4Players_Room_Search.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                final TextView textView1 = dialog.findViewById(R.id.textView1);
                final TextView textView2 = dialog.findViewById(R.id.textView2);

                // Views are looked up on the dialog, not the activity, because they live in
                // dialog_ad_help.
                textView1.setText(helpText());

                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                textView1.setTypeface(typeface);
                textView2.setTypeface(typeface);

                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling finish() after startActivity removes this screen from the back stack, so
                // returning from back() does not land here again.
                startActivity(new Intent(Online_4Players_Room_Search.this, back()));
                finish();
            }
        });

        buttonAddUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check runs on the trimmed text, so input of only spaces, such as "   ",
                // counts as empty, shows emptyError() and puts focus back on the field.
                if (TextUtils.isEmpty(editTextName.getText().toString().trim())) {
                    editTextName.setError(emptyError());
                    editTextName.requestFocus();
                } else {
                    String string = editTextName.getText().toString().trim();
                    // Any one of the ten digit characters rejects the name. For example, "room۵"
                    // is refused while "room5" passes on to be saved.
                    if (string.contains("۰") || string.contains("۱") || string.contains("۲") || string.contains("۳") || string.contains("۴") || string.contains("۵") || string.contains("۶") || string.contains("۷") || string.contains("۸") || string.contains("۹")) {
                        editTextName.setError("اعداد رو انگلیسی وارد کنید");
                    } else {

                        SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // The name is trimmed again here, so the stored value matches the one that
                        // was checked. apply() updates the in-memory preferences at once and
                        // writes to disk in the background.
                        editor.putString(savedKey(), editTextName.getText().toString().trim());
                        editor.apply();

                        // The name reaches next() only through the preferences, since the intent
                        // carries no extras.
                        startActivity(new Intent(Online_4Players_Room_Search.this, next()));
                        finish();
                    }
                }
            }
        });


    }

    /** The help dialog's text. */
    protected String helpText() {
        return "به اسمی که وارد می کنید دقت کنید.\n" +
                        "بعد از اینکه دوست شما یک اتاق ایجاد کرد، باید نام آن اتاق را در کادر وارد کرده تا وارد اتاق شوید.\n" +
                        "سرعت اینترنت باید خوب و بدون قطعی باشد.\n";
    }

    /** The error shown when no name is typed. */
    protected String emptyError() {
        return "اسم اتاق رو وارد نکردی";
    }

    /** The Prefs key that keeps the typed name. */
    protected String savedKey() {
        // Whatever reads the room name must use this same key in the "Prefs" file.
        return "room_name";
    }

    /** The screen that looks the name up. */
    protected Class<?> next() {
        // Both next() and back() feed straight into Intent constructors, so an override must
        // return an Activity class that the manifest declares.
        return Online_4Players_Room_Search_2.class;
    }

    /** The screen the back button returns to. */
    protected Class<?> back() {
        return Online_4Players_Create_or_Join.class;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so the back key never closes this screen by
        // itself; it only plays the sound and shows the exit dialog.
        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mp.start();
        openExitDialog();
    }

    public void openExitDialog() {

        // This replaces the dialog field. A help dialog still on screen is no longer reachable
        // through it.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView textView1 = dialog.findViewById(R.id.textView1);
        TextView cancel_btn = dialog.findViewById(R.id.textView2);
        TextView continue_btn = dialog.findViewById(R.id.textView3);
        TextView rate_btn = dialog.findViewById(R.id.textView4);
        TextView other_btn = dialog.findViewById(R.id.textView5);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        textView1.setTypeface(typeface);
        cancel_btn.setTypeface(typeface);
        continue_btn.setTypeface(typeface);
        rate_btn.setTypeface(typeface);
        other_btn.setTypeface(typeface);


        // The close icon and continue_btn only hide the dialog and leave the screen running.
        ImageView close = dialog.findViewById(R.id.imageView_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // finishAffinity() finishes this activity and every activity below it in the task
                // that shares its affinity, which closes the app's screens.
                finishAffinity();
            }
        });

        continue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() differs from dismiss() only by firing a cancel listener, and none is
                // set here.
                dialog.cancel();
            }
        });

        rate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The stack is finished first, yet the store page still opens because the intent
                // is launched from the finishing activity.
                finishAffinity();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(intent);
            }
        });

        other_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAffinity();
                // This is the same exit path as rate_btn, but it opens the app's own
                // Other_Apps_English screen instead of an external page.
                Intent intent = new Intent(Online_4Players_Room_Search.this, Other_Apps_English.class);
                startActivity(intent);
            }
        });

    }

}
