/*
 * Shows the end-of-game result screen. It reads two totals stored as strings under Result_sum and
 * Result_sum_random in the "Prefs" preferences, displays both, and picks one of three outcomes
 * that sets the sound, emoji image and message; confetti plays only when Result_sum is higher. A
 * rewarded interstitial ad is requested once the Mobile Ads SDK finishes initializing, and the
 * close button reads the field that holds it. Close and three of the exit dialog's options first
 * reset the same 35 string keys to empty. Close then either shows the ad, whose dismissal callback
 * opens Choose, or opens Choose directly; back presses open the exit dialog instead of leaving.
 */
package com.vellalia.guessthename;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Implements OnUserEarnedRewardListener so the activity itself can be passed as the reward
 * listener when the ad is shown from the close button.
 */
public class Result_All extends Activity implements OnUserEarnedRewardListener {




    /**
     * Replaced by a new Dialog on every openExitDialog call, so the dialog listeners always
     * dismiss the most recently built instance.
     */
    Dialog dialog;
    /**
     * Reassigned to the same "Prefs" file in onCreate and in each resetting click handler; every
     * read and write in this class goes to that one file.
     */
    SharedPreferences shared;
    /**
     * Loaded in onCreate before the touch listener is attached, so both are non-null by the time a
     * touch arrives.
     */
    Animation scale_up;
    Animation scale_down;
    /**
     * Holds the outcome sound; exactly one of the three comparison branches assigns it, because
     * they cover every ordering of two ints.
     */
    MediaPlayer player2;

    private String TAG = "MainActivity";
    /**
     * Null until a load succeeds, and set back to null after dismissal, a failed show or a failed
     * load; the close handler chooses its path by whether this is non-null.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;



    /**
     * Looked up only in the winning branch; in the tie and losing branches it stays null and no
     * confetti runs.
     */
    private KonfettiView konfettiView = null;
    private Shape.DrawableShape drawableShape = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_resultt);


        // Initialization is asynchronous and loadAd runs only from its completion callback, so a
        // close tap that comes before the ad has loaded finds the field null and navigates
        // directly.
        MobileAds.initialize(
                Result_All.this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        loadAd();
                    }
                });

        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = shared.edit();

        TextView build = findViewById(R.id.textView1);
        TextView model_name = findViewById(R.id.textView2);

        TextView result_show_record = findViewById(R.id.textView3);
        TextView result_show_record_random = findViewById(R.id.textView4);

        TextView save = findViewById(R.id.textView5);
        TextView share = findViewById(R.id.textView6);

        TextView win = findViewById(R.id.textViewWin);

        Button close = findViewById(R.id.button1);

        SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        String restoredText = prefs.getString("name", "");



        // Each loaded animation is shared by two views, so the two totals slide in together and
        // the save and share labels slide in together.
        Animation slide_show = AnimationUtils.loadAnimation(Result_All.this, R.anim.animation_lr);
        Animation slide_show2 = AnimationUtils.loadAnimation(Result_All.this, R.anim.animation_rl);
        Animation zoom_show = AnimationUtils.loadAnimation(Result_All.this, R.anim.animation_scale);

        result_show_record.setAnimation(slide_show);
        result_show_record_random.setAnimation(slide_show);
        save.setAnimation(slide_show2);
        share.setAnimation(slide_show2);

        // createFromAsset throws a RuntimeException if the font file is absent from assets; the
        // same face is reused for every label below.
        Typeface myface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        build.setTypeface(myface);
        model_name.setTypeface(myface);
        save.setTypeface(myface);
        share.setTypeface(myface);

        win.setTypeface(myface);


        // These defaults stay "0" whenever the stored value is empty or "-", so the parseInt calls
        // below always receive a number in those cases.
        String active = "0";
        String active_random = "0";

        SharedPreferences save11 = getSharedPreferences("Prefs", MODE_PRIVATE);
        SharedPreferences.Editor edit11 = save11.edit();
        // Example: a stored "7" is copied into active and shown as 7; a stored "" or "-" shows 0
        // and leaves active at "0".
        String b = save11.getString("Result_sum", "");

        if ((b.equals("-")) || (b.equals(""))) {
            b = "0";
            result_show_record.setText(b);
        } else {
            active = b;
            result_show_record.setText(active);
        }

        SharedPreferences save12 = getSharedPreferences("Prefs", MODE_PRIVATE);
        SharedPreferences.Editor edit12 = save12.edit();
        // Read the same way as Result_sum, with the same treatment of "" and "-" as zero.
        String c = save12.getString("Result_sum_random", "");

        if ((c.equals("-")) || (c.equals(""))) {
            c = "0";
            result_show_record_random.setText(c);
        } else {
            active_random = c;
            result_show_record_random.setText(active_random);
        }


        ImageView emoji_show = findViewById(R.id.imageView);

        // Any other non-numeric stored value makes parseInt throw NumberFormatException here,
        // before any outcome is shown.
        int active_int = Integer.parseInt(active);
        int active_random_int = Integer.parseInt(active_random);

        // Example: Result_sum "7" and Result_sum_random "5" give 7 > 5, so this branch plays the
        // winning sound and starts the confetti.
        if (active_int > active_random_int) {
            player2 = MediaPlayer.create(this, R.raw.newwin_score);
            player2.start();
            emoji_show.setImageResource(R.drawable.emoji_eleven_new);
            win.setText("شما برنده شدید");

            Drawable drawable = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.ic_heart);
            // The heart drawable becomes a third particle shape alongside squares and circles in
            // both bursts.
            drawableShape = new Shape.DrawableShape(drawable, true);


            konfettiView = findViewById(R.id.konfettiView);

            // One config shared by both bursts: 30 particles per second for 5 seconds, so about
            // 150 particles per burst.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(30);
            // Fires from the middle of the left edge at -45 degrees, inside a 30 degree spread.
            Party party = new PartyFactory(emitterConfig)
                    .angle(-45)
                    .spread(30)
                    .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                    .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                    .setSpeedBetween(10f, 30f)
                    .position(new Position.Relative(0.0, 0.5))
                    .build();


            // Mirrors the first burst: it fires from the middle of the right edge at 225 degrees,
            // which is 180 plus 45.
            Party party2 = new PartyFactory(emitterConfig)
                    .angle(225)
                    .spread(30)
                    .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                    .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                    .setSpeedBetween(10f, 30f)
                    .position(new Position.Relative(1.0,0.5))
                    .build();

            // To play multiple particle systems.
            konfettiView.start(party, party2);

        }
        else if (active_int == active_random_int) {
            // Equal totals, for example both "0" when neither key was ever set, land here.
            player2 = MediaPlayer.create(this, R.raw.newequal_score);
            player2.start();
            emoji_show.setImageResource(R.drawable.emoji_seven_new);
            win.setText(" مساوی شد");
        }
        else if (active_random_int > active_int) {
            // Result_sum_random strictly higher; given the two branches above, this condition is
            // always true whenever it is reached.
            player2 = MediaPlayer.create(this, R.raw.newfail_score);
            player2.start();
            emoji_show.setImageResource(R.drawable.emoji_twelve_new);
            win.setText("ایموجی برنده شد");
        }


        // The bubble animation runs on the emoji for every outcome, after the branch has chosen
        // its image.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
        // Use bounce interpolator with amplitude 0.2 and frequency 30
        Animation_Bubble interpolato = new Animation_Bubble(0.2, 30);
        myAnim.setInterpolator(interpolato);
        emoji_show.startAnimation(myAnim);



        scale_up = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        scale_down = AnimationUtils.loadAnimation(this, R.anim.scale_down);

        // Gives visual feedback only: scale up on press, scale down on release.
        close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    close.startAnimation(scale_up);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    close.startAnimation(scale_down);

                }
                // Returning false leaves the event unconsumed, so the click listener below still
                // fires on release.
                return false;
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are reset to empty strings, not removed, and the readers in onCreate
                // treat "" as zero.
                shared = getSharedPreferences("Prefs", MODE_PRIVATE);
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = shared.edit();
                editor.putString("alef", "");
                editor.putString("be", "");
                editor.putString("pe", "");
                editor.putString("te", "");
                editor.putString("se", "");
                editor.putString("jim", "");
                editor.putString("che", "");
                editor.putString("he", "");
                editor.putString("khe", "");
                editor.putString("dal", "");
                editor.putString("zal", "");
                editor.putString("re", "");
                editor.putString("ze", "");
                editor.putString("jhe", "");
                editor.putString("sin", "");
                editor.putString("shin", "");
                editor.putString("sad", "");
                editor.putString("zad", "");
                editor.putString("ta", "");
                editor.putString("za", "");
                editor.putString("eyn", "");
                editor.putString("gheyn", "");
                editor.putString("fe", "");
                editor.putString("ghaf", "");
                editor.putString("kaf", "");
                editor.putString("gaf", "");
                editor.putString("lam", "");
                editor.putString("mim", "");
                editor.putString("noon", "");
                editor.putString("vav", "");
                editor.putString("hee", "");
                editor.putString("ye", "");

                // Clearing both totals here means the next time this screen opens without new
                // scores, both show 0 and the tie branch runs.
                editor.putString("Result_sum", "");
                editor.putString("Result_sum_random", "");
                editor.putString("name", "");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next screen already reads the cleared values.
                editor.apply();

                // When an ad is ready, navigation is deferred to the ad callback
                // onAdDismissedFullScreenContent. Otherwise this handler
                // moves to Choose and closes this screen itself.
                if (rewardedInterstitialAd != null) {
                    // Passing this activity as the listener sends any granted reward to
                    // onUserEarnedReward.
                    rewardedInterstitialAd.show(Result_All.this, Result_All.this);
                } else {
                    // With no loaded ad, navigation happens at once and this screen is finished so
                    // back from Choose does not return here.
                    Intent startActivity = new Intent(Result_All.this.getApplicationContext(), Choose.class);
                    startActivity(startActivity);
                    finish();
                }


            }
        });


    }


    /**
     * Starts an asynchronous load; success stores the ad and attaches its callbacks, and failure
     * leaves the field null.
     */
    public void loadAd() {

        RewardedInterstitialAd.load(this, "YOUR_AD_UNIT_ID",
                new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        Log.d(TAG, "Ad was loaded.");
                        // The full-screen callback is attached in the same callback invocation
                        // that stores the ad, so any show triggered by the close button already
                        // has navigation wired to dismissal.
                        rewardedInterstitialAd = ad;

                        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override

                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Ad dismissed fullscreen content.");

                                rewardedInterstitialAd = null;
                                // This is the only navigation on the ad path; finishing after it
                                // keeps the result screen out of the back stack.
                                startActivity(new Intent(Result_All.this, Choose.class));
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                // Clearing the reference sends the next close tap down the direct
                                // path; this callback itself does not navigate, so the screen
                                // stays open.
                                rewardedInterstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        // No retry happens in this code, so after a failed load close always
                        // navigates directly.
                        rewardedInterstitialAd = null;
                    }
                });



    }

    /**
     * A granted reward leads nowhere by itself: the ad is dismissed after it, and that callback
     * opens Choose, once.
     */
    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
    }

    /**
     * Back never leaves the screen directly because super.onBackPressed is not called; it only
     * plays a sound and opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        // A new player is created on every press and not stored in a field.
        MediaPlayer.create(
                Result_All.this.getApplicationContext(), R.raw.newpop
        ).start();

        openExitDialog();

    }


    /**
     * Builds a fresh dialog on each call; every option except credit ends by closing or cancelling
     * it.
     */
    public void openExitDialog() {

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_end);
        dialog.setTitle("خروج");
        // Making the window background transparent leaves only the layout's own drawn background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        TextView share = (TextView) dialog.findViewById(R.id.textView1);
        TextView exit = (TextView) dialog.findViewById(R.id.textView2);
        TextView cancel = (TextView) dialog.findViewById(R.id.textView3);
        TextView rate = (TextView) dialog.findViewById(R.id.textView4);
        TextView myapps = (TextView) dialog.findViewById(R.id.textView5);
        TextView credit = (TextView) dialog.findViewById(R.id.textView6);

        // Applying font
        Typeface myface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        share.setTypeface(myface);
        exit.setTypeface(myface);
        cancel.setTypeface(myface);
        rate.setTypeface(myface);
        myapps.setTypeface(myface);
        credit.setTypeface(myface);


        // The image button closes the dialog without touching preferences.
        ImageView cancel_button = dialog.findViewById(R.id.imageView_close);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same 35-key reset as the close button, so a later launch does not see this
                // round's totals or name.
                shared = getSharedPreferences("Prefs", MODE_PRIVATE);
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = shared.edit();
                editor.putString("alef", "");
                editor.putString("be", "");
                editor.putString("pe", "");
                editor.putString("te", "");
                editor.putString("se", "");
                editor.putString("jim", "");
                editor.putString("che", "");
                editor.putString("he", "");
                editor.putString("khe", "");
                editor.putString("dal", "");
                editor.putString("zal", "");
                editor.putString("re", "");
                editor.putString("ze", "");
                editor.putString("jhe", "");
                editor.putString("sin", "");
                editor.putString("shin", "");
                editor.putString("sad", "");
                editor.putString("zad", "");
                editor.putString("ta", "");
                editor.putString("za", "");
                editor.putString("eyn", "");
                editor.putString("gheyn", "");
                editor.putString("fe", "");
                editor.putString("ghaf", "");
                editor.putString("kaf", "");
                editor.putString("gaf", "");
                editor.putString("lam", "");
                editor.putString("mim", "");
                editor.putString("noon", "");
                editor.putString("vav", "");
                editor.putString("hee", "");
                editor.putString("ye", "");

                editor.putString("Result_sum", "");
                editor.putString("Result_sum_random", "");
                editor.putString("name", "");
                editor.apply();


                dialog.dismiss();
                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity, ending the app's visible screens.
                finishAffinity();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No cancel listener is set on this dialog, so cancel has the same visible effect
                // here as dismiss.
                dialog.cancel();
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The rate option also clears the round before finishing.
                shared = getSharedPreferences("Prefs", MODE_PRIVATE);
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = shared.edit();
                editor.putString("alef", "");
                editor.putString("be", "");
                editor.putString("pe", "");
                editor.putString("te", "");
                editor.putString("se", "");
                editor.putString("jim", "");
                editor.putString("che", "");
                editor.putString("he", "");
                editor.putString("khe", "");
                editor.putString("dal", "");
                editor.putString("zal", "");
                editor.putString("re", "");
                editor.putString("ze", "");
                editor.putString("jhe", "");
                editor.putString("sin", "");
                editor.putString("shin", "");
                editor.putString("sad", "");
                editor.putString("zad", "");
                editor.putString("ta", "");
                editor.putString("za", "");
                editor.putString("eyn", "");
                editor.putString("gheyn", "");
                editor.putString("fe", "");
                editor.putString("ghaf", "");
                editor.putString("kaf", "");
                editor.putString("gaf", "");
                editor.putString("lam", "");
                editor.putString("mim", "");
                editor.putString("noon", "");
                editor.putString("vav", "");
                editor.putString("hee", "");
                editor.putString("ye", "");

                editor.putString("Result_sum", "");
                editor.putString("Result_sum_random", "");
                editor.putString("name", "");
                editor.apply();

                dialog.dismiss();
                finishAffinity();

                // ACTION_VIEW with a web URI lets whichever installed app handles that address
                // open the store page.
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));

                startActivity(intent);

            }
        });
        myapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same reset and finish sequence as exit and rate, then opens Other_Apps_English.
                shared = getSharedPreferences("Prefs", MODE_PRIVATE);
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = shared.edit();
                editor.putString("alef", "");
                editor.putString("be", "");
                editor.putString("pe", "");
                editor.putString("te", "");
                editor.putString("se", "");
                editor.putString("jim", "");
                editor.putString("che", "");
                editor.putString("he", "");
                editor.putString("khe", "");
                editor.putString("dal", "");
                editor.putString("zal", "");
                editor.putString("re", "");
                editor.putString("ze", "");
                editor.putString("jhe", "");
                editor.putString("sin", "");
                editor.putString("shin", "");
                editor.putString("sad", "");
                editor.putString("zad", "");
                editor.putString("ta", "");
                editor.putString("za", "");
                editor.putString("eyn", "");
                editor.putString("gheyn", "");
                editor.putString("fe", "");
                editor.putString("ghaf", "");
                editor.putString("kaf", "");
                editor.putString("gaf", "");
                editor.putString("lam", "");
                editor.putString("mim", "");
                editor.putString("noon", "");
                editor.putString("vav", "");
                editor.putString("hee", "");
                editor.putString("ye", "");

                editor.putString("Result_sum", "");
                editor.putString("Result_sum_random", "");
                editor.putString("name", "");
                editor.apply();

                dialog.dismiss();
                finishAffinity();
                Intent startActivity3 = new Intent(Result_All.this, Other_Apps_English.class);
                startActivity(startActivity3);

            }
        });
        credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the other options, credit neither resets preferences nor closes the
                // dialog, so it is still open on return from About.
                Intent startActivity2 = new Intent(Result_All.this, About.class);
                startActivity(startActivity2);

            }
        });

    }
}
