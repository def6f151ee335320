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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The sender types the friend's name; it is stored as Prefs "friend_name" and
 * Online_2Players_Sender_2 looks the friend up. Twin of Online_4Players_Room_Search.
 */
public class Online_2Players_Sender extends AppCompatActivity {

    EditText editTextName;
    Button buttonAddUpdate, buttonHelp, buttonBack;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_2players_send);

        editTextName = findViewById(R.id.editTextName);
        buttonAddUpdate = findViewById(R.id.buttonAddUpdate);
        buttonHelp = findViewById(R.id.buttonHelp);
        buttonBack = findViewById(R.id.buttonBack);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        buttonHelp.setTypeface(typeface);
        buttonBack.setTypeface(typeface);
        editTextName.setTypeface(typeface);

        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
                mp.start();

                dialog = new Dialog(Online_2Players_Sender.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                final TextView textView1 = dialog.findViewById(R.id.textView1);
                final TextView textView2 = dialog.findViewById(R.id.textView2);

                textView1.setText("اسمی رو که دوستت توی بازی ثبت کرده وارد کن.\n" +
                        "دوستت باید در قسمت دریافت، همزمان با شما آنلاین باشه.\n" +
                        "سرعت اینترنت باید خوب و بدون قطعی باشد.\n");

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
                startActivity(new Intent(Online_2Players_Sender.this, Online_2Players_Sender_or_Reciever.class));
                finish();
            }
        });

        buttonAddUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(editTextName.getText().toString().trim())) {
                    editTextName.setError("اسم دوستت رو وارد نکردی");
                    editTextName.requestFocus();
                } else {
                    String string = editTextName.getText().toString().trim();
                    if (string.contains("۰") || string.contains("۱") || string.contains("۲") || string.contains("۳") || string.contains("۴") || string.contains("۵") || string.contains("۶") || string.contains("۷") || string.contains("۸") || string.contains("۹")) {
                        editTextName.setError("اعداد رو انگلیسی وارد کنید");
                    } else {
                        SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("friend_name", string);
                        editor.apply();

                        startActivity(new Intent(Online_2Players_Sender.this, Online_2Players_Sender_2.class));
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        mp.start();
        openExitDialog();
    }

    public void openExitDialog() {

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
                finishAffinity();
            }
        });

        continue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        rate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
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
                startActivity(new Intent(Online_2Players_Sender.this, Other_Apps_English.class));
            }
        });
    }
}
