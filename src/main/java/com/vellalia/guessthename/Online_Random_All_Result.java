/*
 * Presents a two-sided score result read from the "Prefs" SharedPreferences store: the
 * "online_name" and "random_name" strings and the "Result_sum" and "Result_sum_random" totals,
 * with a "-" or empty total shown and compared as 0. onCreate compares the two totals and picks
 * one of three outcomes, each with its own sound, emoji image and label, and adds a two-sided
 * confetti burst only when the online total is higher. The button and three of the exit dialog's
 * options each reset the same 34 preference keys (32 letter-named keys plus both totals) to empty
 * strings before leaving. The interstitial ad field is written by the asynchronous load callback
 * and read by the button's click handler, so the ad appears only if loading finished before the
 * click; otherwise Choose opens at once.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * State lives in the fields below and in the "Prefs" store; nothing is saved to or read from
 * savedInstanceState, so a recreated instance rereads the preferences and replays the outcome
 * sound, image and animations.
 */
public class Online_Random_All_Result extends Activity {

    /**
     * Press and release animations for the button, loaded once in onCreate before the touch
     * listener is attached; every touch restarts these same two instances instead of loading new
     * ones.
     */
    Animation scale_up, scale_down;

    /**
     * The exit dialog most recently built by openExitDialog; each call replaces it, and the
     * dialog's click handlers read this field, so they act on the latest dialog rather than on one
     * they captured.
     */
    Dialog dialog;

    /**
     * Player for the outcome sound; each branch of the score comparison assigns a new one with
     * MediaPlayer.create, which returns a prepared player, so start can be called right away.
     */
    MediaPlayer player2;

    /**
     * Null until the load callback in loadInterstitialAd delivers an ad, and set back to null when
     * loading fails, when the ad shows, or when it fails to show; the button's click handler
     * treats null as the signal to skip the ad and open Choose directly.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Looked up only in the branch where the online total is higher; after a tie or a loss it
     * stays null and no confetti runs.
     */
    private KonfettiView konfettiView = null;

    /**
     * Heart drawable wrapped as a confetti shape, created in the same branch as konfettiView and
     * shared by both parties, so each side mixes squares, circles and hearts.
     */
    private Shape.DrawableShape drawableShape = null;


    /**
     * Builds the whole result screen in one pass: load the layout, start ad setup, read names and
     * totals, style and animate the text, decide the outcome, then wire the button. Order matters
     * where a later step reads a value an earlier step normalized, as parseInt does with the
     * totals.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, which would otherwise return null because no
        // view hierarchy exists yet.
        setContentView(R.layout.new_online_result);

        // The completion listener is empty, so nothing waits for initialization to finish; the ad
        // load below is requested immediately afterwards.
        MobileAds.initialize(Online_Random_All_Result.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Started early so the ad request runs in the background while the result is on screen;
        // its outcome arrives later through callbacks that set mInterstitialAd.
        loadInterstitialAd();


        // t1 and t2 only receive the custom typeface below; their text comes from the layout.
        TextView t1 = (TextView) findViewById(R.id.textView1);
        TextView t2 = (TextView) findViewById(R.id.textView2);

        // t3 shows the "Result_sum" total and t4 the "Result_sum_random" total, each after the "-"
        // or empty check further down.
        TextView t3 = (TextView) findViewById(R.id.textView3);
        TextView t4 = (TextView) findViewById(R.id.textView4);

        // t5 shows the "random_name" string and t6 the "online_name" string; both end up blank
        // when the key is missing, because the default passed to getString is the empty string.
        TextView t5 = (TextView) findViewById(R.id.textView5);
        TextView t6 = (TextView) findViewById(R.id.textView6);

        TextView win = (TextView) findViewById(R.id.textViewWin);

        Button b1 = (Button) findViewById(R.id.button1);


        // getString returns the stored value or, when the key is absent, the second argument, so a
        // first run yields "" and leaves t6 blank.
        SharedPreferences prefs = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String onlineName = prefs.getString("online_name", "");
        t6.setText(onlineName);

        // Every getSharedPreferences call in this class uses the name "Prefs" with private mode,
        // so all of them read and write the same key-value store; repeating the lookup returns
        // that one store each time.
        SharedPreferences prefs2 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = prefs2.edit();
        String randomName = prefs2.getString("random_name", "");
        t5.setText(randomName);


        // animation_lr is attached to the two totals and animation_rl to the two names below.
        Animation animationLeftRight = AnimationUtils.loadAnimation(this, R.anim.animation_lr);
        Animation animationRightLeft = AnimationUtils.loadAnimation(this, R.anim.animation_rl);
        Animation animationScale = AnimationUtils.loadAnimation(this, R.anim.animation_scale);

        // t3 and t4 share one Animation instance, as do t5 and t6, so each pair moves in lockstep;
        // setAnimation attaches it without an explicit start, and an animation loaded this way
        // begins on the view's first drawn frame.
        t3.setAnimation(animationLeftRight);
        t4.setAnimation(animationLeftRight);
        t5.setAnimation(animationRightLeft);
        t6.setAnimation(animationRightLeft);


        // The font is read from the app's assets each time this runs; t3 and t4 keep the layout's
        // font, while t1, t2, the two names and the outcome label use this one.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        t1.setTypeface(typeface);
        t2.setTypeface(typeface);
        t5.setTypeface(typeface);
        t6.setTypeface(typeface);
        win.setTypeface(typeface);


        // The online total is stored as a string; the block below maps both the "-" marker and the
        // missing-key default "" to "0".
        SharedPreferences prefs3 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = prefs3.edit();
        String Result_sum = prefs3.getString("Result_sum", "");

        // Both the displayed text and the local Result_sum are set, because parseInt below reads
        // the local; for example, a stored "-" shows "0" and parses to 0, while a stored "12"
        // shows and parses as 12.
        if (!"-".equals(Result_sum) && !"".equals(Result_sum)) {
            t3.setText(Result_sum);
        } else {
            t3.setText("0");
            Result_sum = "0";
        }


        // Same normalization for the random side's total, so a missing or "-" value counts as a
        // score of 0.
        SharedPreferences prefs4 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor4 = prefs4.edit();
        String Result_sum_random = prefs4.getString("Result_sum_random", "");

        if (!"-".equals(Result_sum_random) && !"".equals(Result_sum_random)) {
            t4.setText(Result_sum_random);
        } else {
            t4.setText("0");
            Result_sum_random = "0";
        }

        // Receives one of three emoji images depending on the outcome, and afterwards the bubble
        // animation in every case.
        ImageView image1 = (ImageView) findViewById(R.id.imageView);

        // Both strings must hold decimal integers by this point; "-" and "" were already turned
        // into "0", so two missing totals parse to 0 and 0 and land in the tie branch.
        int online_score = Integer.parseInt(Result_sum);
        int random_score = Integer.parseInt(Result_sum_random);

        // Three-way comparison of the parsed totals: with online 7 and random 4 the first branch
        // runs, with 5 and 5 the tie branch, and with 3 and 8 the last branch.
        if (online_score > random_score) {

            // Win outcome: the sound starts immediately after create, and no completion listener
            // is attached here.
            player2 = MediaPlayer.create(Online_Random_All_Result.this, R.raw.newwin_score);
            player2.start();

            // Each outcome uses a different emoji drawable; only this branch also starts confetti.
            image1.setImageResource(R.drawable.emoji_thirteen_new);
            // The label joins the online name and a fixed suffix; with an empty "online_name" only
            // the suffix shows.
            win.setText(onlineName + " برنده شد");


            // The heart drawable is fetched through the application context and wrapped so the
            // confetti library can draw it; the true argument lets the library tint it with the
            // party colors.
            Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_heart);
            drawableShape = new Shape.DrawableShape(drawable, true);
            konfettiView = findViewById(R.id.konfettiView);
            // One emitter config drives both parties: 30 particles per second for 5 seconds, about
            // 150 particles per side and about 300 in all.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(30);
            // Two parties start together from the vertical middle of the left edge (relative x
            // 0.0) and of the right edge (relative x 1.0). Their angles mirror each other about
            // the vertical axis, since 180 minus -45 is 225, so the two sides fire symmetrically;
            // each spreads over 30 degrees, picks speeds between 10 and 30, and uses the same four
            // colors and three shapes.
            konfettiView.start(
                    new PartyFactory(emitterConfig)
                            .angle(-45)
                            .spread(30)
                            .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                            .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                            .setSpeedBetween(10f, 30f)
                            .position(new Position.Relative(0.0, 0.5))
                            .build(),
                    new PartyFactory(emitterConfig)
                            .angle(225)
                            .spread(30)
                            .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                            .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                            .setSpeedBetween(10f, 30f)
                            .position(new Position.Relative(1.0, 0.5))
                            .build()
            );


        } else if (online_score == random_score) {
            // Tie outcome: its own sound, emoji and fixed label, with no name in the label and no
            // confetti.
            player2 = MediaPlayer.create(Online_Random_All_Result.this, R.raw.newequal_score);
            player2.start();
            image1.setImageResource(R.drawable.emoji_seven_new);
            win.setText(" مساوی شد");

        } else if (random_score > online_score) {
            // Reached when the online total is lower; the label joins the random name and the same
            // fixed suffix used in the win branch.
            player2 = MediaPlayer.create(Online_Random_All_Result.this, R.raw.newfail_score);
            player2.start();
            image1.setImageResource(R.drawable.emoji_six_new);
            win.setText(randomName + " برنده شد");
        }
        // Runs after the branch, so every outcome animates the image; the Animation_Bubble object
        // built with 0.2 and 30 replaces the resource's interpolator before startAnimation begins
        // the run.
        Animation bubbleAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
        bubbleAnimation.setInterpolator(new Animation_Bubble(0.2, 30));
        image1.startAnimation(bubbleAnimation);
        // Loaded here, before the listener below is registered, because that listener reads these
        // fields on the first touch.
        scale_up = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        scale_down = AnimationUtils.loadAnimation(this, R.anim.scale_down);
        // Touch handling only gives press feedback: scale_up when the finger goes down, scale_down
        // when it lifts.
        b1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction is compared with ACTION_DOWN and ACTION_UP only; other actions, such
                // as moves, fall through with no change to the animation.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    b1.startAnimation(scale_up);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    b1.startAnimation(scale_down);
                }
                // Returning false leaves the event unconsumed, so the view's own handling still
                // runs and the click listener below fires on release; returning true would block
                // the click.
                return false;
            }
        });
        // Resets the stored game data, then leaves through the ad when one is ready, or straight
        // to Choose otherwise.
        b1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The 32 blocks starting here each reset one letter-named key to the empty string;
                // every block gets a fresh editor and calls apply, which updates the in-memory
                // values at once and writes to disk in the background.
                SharedPreferences prefs5 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor5 = prefs5.edit();
                // Stores "" rather than removing the key, so later getString calls return the
                // empty string whether or not the key ever existed.
                editor5.putString("الف", ""); // value to store
                editor5.apply();

                SharedPreferences prefs6 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor6 = prefs6.edit();
                editor6.putString("ب", ""); // value to store
                editor6.apply();

                SharedPreferences prefs7 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor7 = prefs7.edit();
                editor7.putString("پ", ""); // value to store
                editor7.apply();

                SharedPreferences prefs8 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor8 = prefs8.edit();
                editor8.putString("ت", ""); // value to store
                editor8.apply();

                SharedPreferences prefs9 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor9 = prefs9.edit();
                editor9.putString("ث", ""); // value to store
                editor9.apply();

                SharedPreferences prefs10 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor10 = prefs10.edit();
                editor10.putString("ج", ""); // value to store
                editor10.apply();

                SharedPreferences prefs11 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor11 = prefs11.edit();
                editor11.putString("چ", ""); // value to store
                editor11.apply();

                SharedPreferences prefs12 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor12 = prefs12.edit();
                editor12.putString("ح", ""); // value to store
                editor12.apply();

                SharedPreferences prefs13 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor13 = prefs13.edit();
                editor13.putString("خ", ""); // value to store
                editor13.apply();

                SharedPreferences prefs14 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor14 = prefs14.edit();
                editor14.putString("د", ""); // value to store
                editor14.apply();

                SharedPreferences prefs15 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor15 = prefs15.edit();
                editor15.putString("ذ", ""); // value to store
                editor15.apply();

                SharedPreferences prefs16 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor16 = prefs16.edit();
                editor16.putString("ر", ""); // value to store
                editor16.apply();

                SharedPreferences prefs17 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor17 = prefs17.edit();
                editor17.putString("ز", ""); // value to store
                editor17.apply();

                SharedPreferences prefs18 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor18 = prefs18.edit();
                editor18.putString("ژ", ""); // value to store
                editor18.apply();

                SharedPreferences prefs19 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor19 = prefs19.edit();
                editor19.putString("س", ""); // value to store
                editor19.apply();

                SharedPreferences prefs20 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor20 = prefs20.edit();
                editor20.putString("ش", ""); // value to store
                editor20.apply();

                SharedPreferences prefs21 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor21 = prefs21.edit();
                editor21.putString("ص", ""); // value to store
                editor21.apply();

                SharedPreferences prefs22 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor22 = prefs22.edit();
                editor22.putString("ض", ""); // value to store
                editor22.apply();

                SharedPreferences prefs23 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor23 = prefs23.edit();
                editor23.putString("ط", ""); // value to store
                editor23.apply();

                SharedPreferences prefs24 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor24 = prefs24.edit();
                editor24.putString("ظ", ""); // value to store
                editor24.apply();

                SharedPreferences prefs25 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor25 = prefs25.edit();
                editor25.putString("ع", ""); // value to store
                editor25.apply();

                SharedPreferences prefs26 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor26 = prefs26.edit();
                editor26.putString("غ", ""); // value to store
                editor26.apply();

                SharedPreferences prefs27 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor27 = prefs27.edit();
                editor27.putString("ف", ""); // value to store
                editor27.apply();

                SharedPreferences prefs28 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor28 = prefs28.edit();
                editor28.putString("ق", ""); // value to store
                editor28.apply();

                SharedPreferences prefs29 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor29 = prefs29.edit();
                editor29.putString("ک", ""); // value to store
                editor29.apply();

                SharedPreferences prefs30 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor30 = prefs30.edit();
                editor30.putString("گ", ""); // value to store
                editor30.apply();

                SharedPreferences prefs31 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor31 = prefs31.edit();
                editor31.putString("ل", ""); // value to store
                editor31.apply();

                SharedPreferences prefs32 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor32 = prefs32.edit();
                editor32.putString("م", ""); // value to store
                editor32.apply();

                SharedPreferences prefs33 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor33 = prefs33.edit();
                editor33.putString("ن", ""); // value to store
                editor33.apply();

                SharedPreferences prefs34 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor34 = prefs34.edit();
                editor34.putString("و", ""); // value to store
                editor34.apply();

                SharedPreferences prefs35 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor35 = prefs35.edit();
                editor35.putString("ه", ""); // value to store
                editor35.apply();

                SharedPreferences prefs36 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor36 = prefs36.edit();
                editor36.putString("ی", ""); // value to store
                editor36.apply();


                // Clearing this total to "" makes the next onCreate of this screen show and
                // compare 0 for the online side, through the empty-string check there.
                SharedPreferences prefs37 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor37 = prefs37.edit();
                editor37.putString("Result_sum", ""); // value to store
                editor37.apply();


                // Same for the random total, so a later visit with no new scores ends as a 0 to 0
                // tie.
                SharedPreferences prefs38 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor38 = prefs38.edit();
                editor38.putString("Result_sum_random", ""); // value to store
                editor38.apply();


                // mInterstitialAd is non-null only after a load has succeeded and before that ad
                // has shown; in that case navigation waits for the ad callbacks instead of
                // happening here.
                if (mInterstitialAd != null) {
                    // Showing the ad does not finish this activity; Choose is opened from
                    // onAdDismissedFullScreenContent or onAdFailedToShowFullScreenContent.
                    mInterstitialAd.show(Online_Random_All_Result.this);
                } else {
                    // No ad ready (still loading, failed to load, or already shown): open Choose
                    // and finish this screen.
                    Intent i = new Intent(getApplicationContext(), Choose.class);
                    startActivity(i);
                    // finish removes this screen from the back stack, so Back from Choose does not
                    // return to the result.
                    finish();
                }


            }
        });


    }


    /**
     * Requests one interstitial ad; the result arrives asynchronously, and only a successful load
     * stores an ad and attaches the callback that drives navigation after it is shown.
     */
    private void loadInterstitialAd() {
        // A new default AdRequest is built for each call, and the ad unit ID string is passed as
        // given.
        InterstitialAd.load(Online_Random_All_Result.this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Stored so the button's click handler can find it; until this runs, a
                        // click takes the no-ad path.
                        mInterstitialAd = interstitialAd;

                        // The full-screen callback is attached at load time, before any show, so
                        // every show path ends in a move to Choose.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The ad was closed: open Choose and finish this activity,
                                // matching the no-ad path in the click handler.
                                Intent i = new Intent(getApplicationContext(), Choose.class);
                                startActivity(i);
                                finish();
                            }

                            // When the ad fails to show, the field is cleared and Choose opens
                            // as on the no-ad path.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Intent i = new Intent(getApplicationContext(), Choose.class);
                                startActivity(i);
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once the ad is on screen, so the same ad object is not
                                // shown again; a later click would take the no-ad path.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    // A load failure leaves the field null, so clicks fall through to opening
                    // Choose directly.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }


    /**
     * Back plays a short sound and opens the exit dialog instead of leaving; super.onBackPressed
     * is not called, so the activity stays until a dialog option or the button leaves it.
     */
    @Override
    public void onBackPressed() {
        // A local player used only for this click sound; each Back press creates a new one.
        MediaPlayer playerf = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        playerf.start();
        openExitDialog();

    }

    /**
     * Builds and shows a new exit dialog on every call, with a close icon and t3 to stay, and
     * three options (t2, t4, t5) that each reset the stored data and end the app's activities, two
     * of them then opening another screen.
     */
    public void openExitDialog() {
        // Assigned to the field so the listeners below, which read dialog, dismiss this instance.
        dialog = new Dialog(Online_Random_All_Result.this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setTitle("خروج");
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // These lookups search the dialog's content view, not the activity's layout, which is why
        // the IDs textView1 to textView5 can be reused here.
        TextView t1 = (TextView) dialog.findViewById(R.id.textView1);
        TextView t2 = (TextView) dialog.findViewById(R.id.textView2);
        TextView t3 = (TextView) dialog.findViewById(R.id.textView3);
        TextView t4 = (TextView) dialog.findViewById(R.id.textView4);
        TextView t5 = (TextView) dialog.findViewById(R.id.textView5);


        // The close icon and t3 only hide the dialog and leave the stored data untouched.
        ImageView closeImage = (ImageView) dialog.findViewById(R.id.imageView_close);
        closeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // All five dialog texts get the same asset font as the result screen's names.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        t1.setTypeface(typeface);
        t2.setTypeface(typeface);
        t3.setTypeface(typeface);
        t4.setTypeface(typeface);
        t5.setTypeface(typeface);

        // Exit option: clears the same 34 keys as the main button, then dismisses the dialog and
        // closes the app's activities without opening anything else.
        t2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same reset sequence as in the button's handler: 32 letter-named keys set to "",
                // each with its own editor and asynchronous apply.
                SharedPreferences prefs = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("الف", ""); // value to store
                editor.apply();

                SharedPreferences prefs2 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = prefs2.edit();
                editor2.putString("ب", ""); // value to store
                editor2.apply();

                SharedPreferences prefs3 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor3 = prefs3.edit();
                editor3.putString("پ", ""); // value to store
                editor3.apply();

                SharedPreferences prefs4 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor4 = prefs4.edit();
                editor4.putString("ت", ""); // value to store
                editor4.apply();

                SharedPreferences prefs5 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor5 = prefs5.edit();
                editor5.putString("ث", ""); // value to store
                editor5.apply();

                SharedPreferences prefs6 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor6 = prefs6.edit();
                editor6.putString("ج", ""); // value to store
                editor6.apply();

                SharedPreferences prefs7 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor7 = prefs7.edit();
                editor7.putString("چ", ""); // value to store
                editor7.apply();

                SharedPreferences prefs8 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor8 = prefs8.edit();
                editor8.putString("ح", ""); // value to store
                editor8.apply();

                SharedPreferences prefs9 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor9 = prefs9.edit();
                editor9.putString("خ", ""); // value to store
                editor9.apply();

                SharedPreferences prefs10 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor10 = prefs10.edit();
                editor10.putString("د", ""); // value to store
                editor10.apply();

                SharedPreferences prefs11 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor11 = prefs11.edit();
                editor11.putString("ذ", ""); // value to store
                editor11.apply();

                SharedPreferences prefs12 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor12 = prefs12.edit();
                editor12.putString("ر", ""); // value to store
                editor12.apply();

                SharedPreferences prefs13 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor13 = prefs13.edit();
                editor13.putString("ز", ""); // value to store
                editor13.apply();

                SharedPreferences prefs14 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor14 = prefs14.edit();
                editor14.putString("ژ", ""); // value to store
                editor14.apply();

                SharedPreferences prefs15 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor15 = prefs15.edit();
                editor15.putString("س", ""); // value to store
                editor15.apply();

                SharedPreferences prefs16 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor16 = prefs16.edit();
                editor16.putString("ش", ""); // value to store
                editor16.apply();

                SharedPreferences prefs17 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor17 = prefs17.edit();
                editor17.putString("ص", ""); // value to store
                editor17.apply();

                SharedPreferences prefs18 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor18 = prefs18.edit();
                editor18.putString("ض", ""); // value to store
                editor18.apply();

                SharedPreferences prefs19 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor19 = prefs19.edit();
                editor19.putString("ط", ""); // value to store
                editor19.apply();

                SharedPreferences prefs20 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor20 = prefs20.edit();
                editor20.putString("ظ", ""); // value to store
                editor20.apply();

                SharedPreferences prefs21 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor21 = prefs21.edit();
                editor21.putString("ع", ""); // value to store
                editor21.apply();

                SharedPreferences prefs22 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor22 = prefs22.edit();
                editor22.putString("غ", ""); // value to store
                editor22.apply();

                SharedPreferences prefs23 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor23 = prefs23.edit();
                editor23.putString("ف", ""); // value to store
                editor23.apply();

                SharedPreferences prefs24 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor24 = prefs24.edit();
                editor24.putString("ق", ""); // value to store
                editor24.apply();

                SharedPreferences prefs25 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor25 = prefs25.edit();
                editor25.putString("ک", ""); // value to store
                editor25.apply();

                SharedPreferences prefs26 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor26 = prefs26.edit();
                editor26.putString("گ", ""); // value to store
                editor26.apply();

                SharedPreferences prefs27 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor27 = prefs27.edit();
                editor27.putString("ل", ""); // value to store
                editor27.apply();

                SharedPreferences prefs28 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor28 = prefs28.edit();
                editor28.putString("م", ""); // value to store
                editor28.apply();

                SharedPreferences prefs29 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor29 = prefs29.edit();
                editor29.putString("ن", ""); // value to store
                editor29.apply();

                SharedPreferences prefs30 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor30 = prefs30.edit();
                editor30.putString("و", ""); // value to store
                editor30.apply();

                SharedPreferences prefs31 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor31 = prefs31.edit();
                editor31.putString("ه", ""); // value to store
                editor31.apply();

                SharedPreferences prefs32 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor32 = prefs32.edit();
                editor32.putString("ی", ""); // value to store
                editor32.apply();


                // The totals are cleared last, so the next result screen reads "" and shows 0 for
                // each side.
                SharedPreferences prefs33 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor33 = prefs33.edit();
                editor33.putString("Result_sum", ""); // value to store
                editor33.apply();


                SharedPreferences prefs34 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor34 = prefs34.edit();
                editor34.putString("Result_sum_random", ""); // value to store
                editor34.apply();


                // Dismissed before finishing, so the dialog's window is removed while its owning
                // activity is still alive.
                dialog.dismiss();

                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity, leaving none of those screens to return to with Back.
                finishAffinity();


            }
        });
        // Stay option: cancel only hides the dialog; no cancel listener is set, so it acts like
        // dismiss and the result screen stays as it was.
        t3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });
        // Leave-and-open option: clears the same 34 keys, closes the app's activities, then sends
        // a view intent for the app's store page address.
        t4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Identical reset sequence to the other exit options; the order of the keys makes
                // no difference, since each key gets its own editor and apply.
                SharedPreferences prefs = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("الف", ""); // value to store
                editor.apply();

                SharedPreferences prefs2 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = prefs2.edit();
                editor2.putString("ب", ""); // value to store
                editor2.apply();

                SharedPreferences prefs3 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor3 = prefs3.edit();
                editor3.putString("پ", ""); // value to store
                editor3.apply();

                SharedPreferences prefs4 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor4 = prefs4.edit();
                editor4.putString("ت", ""); // value to store
                editor4.apply();

                SharedPreferences prefs5 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor5 = prefs5.edit();
                editor5.putString("ث", ""); // value to store
                editor5.apply();

                SharedPreferences prefs6 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor6 = prefs6.edit();
                editor6.putString("ج", ""); // value to store
                editor6.apply();

                SharedPreferences prefs7 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor7 = prefs7.edit();
                editor7.putString("چ", ""); // value to store
                editor7.apply();

                SharedPreferences prefs8 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor8 = prefs8.edit();
                editor8.putString("ح", ""); // value to store
                editor8.apply();

                SharedPreferences prefs9 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor9 = prefs9.edit();
                editor9.putString("خ", ""); // value to store
                editor9.apply();

                SharedPreferences prefs10 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor10 = prefs10.edit();
                editor10.putString("د", ""); // value to store
                editor10.apply();

                SharedPreferences prefs11 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor11 = prefs11.edit();
                editor11.putString("ذ", ""); // value to store
                editor11.apply();

                SharedPreferences prefs12 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor12 = prefs12.edit();
                editor12.putString("ر", ""); // value to store
                editor12.apply();

                SharedPreferences prefs13 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor13 = prefs13.edit();
                editor13.putString("ز", ""); // value to store
                editor13.apply();

                SharedPreferences prefs14 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor14 = prefs14.edit();
                editor14.putString("ژ", ""); // value to store
                editor14.apply();

                SharedPreferences prefs15 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor15 = prefs15.edit();
                editor15.putString("س", ""); // value to store
                editor15.apply();

                SharedPreferences prefs16 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor16 = prefs16.edit();
                editor16.putString("ش", ""); // value to store
                editor16.apply();

                SharedPreferences prefs17 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor17 = prefs17.edit();
                editor17.putString("ص", ""); // value to store
                editor17.apply();

                SharedPreferences prefs18 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor18 = prefs18.edit();
                editor18.putString("ض", ""); // value to store
                editor18.apply();

                SharedPreferences prefs19 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor19 = prefs19.edit();
                editor19.putString("ط", ""); // value to store
                editor19.apply();

                SharedPreferences prefs20 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor20 = prefs20.edit();
                editor20.putString("ظ", ""); // value to store
                editor20.apply();

                SharedPreferences prefs21 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor21 = prefs21.edit();
                editor21.putString("ع", ""); // value to store
                editor21.apply();

                SharedPreferences prefs22 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor22 = prefs22.edit();
                editor22.putString("غ", ""); // value to store
                editor22.apply();

                SharedPreferences prefs23 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor23 = prefs23.edit();
                editor23.putString("ف", ""); // value to store
                editor23.apply();

                SharedPreferences prefs24 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor24 = prefs24.edit();
                editor24.putString("ق", ""); // value to store
                editor24.apply();

                SharedPreferences prefs25 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor25 = prefs25.edit();
                editor25.putString("ک", ""); // value to store
                editor25.apply();

                SharedPreferences prefs26 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor26 = prefs26.edit();
                editor26.putString("گ", ""); // value to store
                editor26.apply();

                SharedPreferences prefs27 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor27 = prefs27.edit();
                editor27.putString("ل", ""); // value to store
                editor27.apply();

                SharedPreferences prefs28 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor28 = prefs28.edit();
                editor28.putString("م", ""); // value to store
                editor28.apply();

                SharedPreferences prefs29 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor29 = prefs29.edit();
                editor29.putString("ن", ""); // value to store
                editor29.apply();

                SharedPreferences prefs30 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor30 = prefs30.edit();
                editor30.putString("و", ""); // value to store
                editor30.apply();

                SharedPreferences prefs31 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor31 = prefs31.edit();
                editor31.putString("ه", ""); // value to store
                editor31.apply();

                SharedPreferences prefs32 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor32 = prefs32.edit();
                editor32.putString("ی", ""); // value to store
                editor32.apply();


                SharedPreferences prefs33 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor33 = prefs33.edit();
                editor33.putString("Result_sum", ""); // value to store
                editor33.apply();


                SharedPreferences prefs34 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor34 = prefs34.edit();
                editor34.putString("Result_sum_random", ""); // value to store
                editor34.apply();


                dialog.dismiss();

                finishAffinity();


                // ACTION_VIEW with an https URI lets the system choose an app that can display the
                // page; this intent is started from this activity after finishAffinity has been
                // requested.
                Intent myIntent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(myIntent3);

            }
        });
        // Leave-and-open option for Other_Apps_English: the same reset and finishAffinity, then an
        // explicit intent to that activity.
        t5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Same 32-key reset as the other handlers; the button and every dialog option that
                // leaves clear these keys and both totals first, so none of the cleared values
                // survive into the next visit.
                SharedPreferences prefs = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("الف", ""); // value to store
                editor.apply();

                SharedPreferences prefs2 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = prefs2.edit();
                editor2.putString("ب", ""); // value to store
                editor2.apply();

                SharedPreferences prefs3 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor3 = prefs3.edit();
                editor3.putString("پ", ""); // value to store
                editor3.apply();

                SharedPreferences prefs4 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor4 = prefs4.edit();
                editor4.putString("ت", ""); // value to store
                editor4.apply();

                SharedPreferences prefs5 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor5 = prefs5.edit();
                editor5.putString("ث", ""); // value to store
                editor5.apply();

                SharedPreferences prefs6 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor6 = prefs6.edit();
                editor6.putString("ج", ""); // value to store
                editor6.apply();

                SharedPreferences prefs7 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor7 = prefs7.edit();
                editor7.putString("چ", ""); // value to store
                editor7.apply();

                SharedPreferences prefs8 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor8 = prefs8.edit();
                editor8.putString("ح", ""); // value to store
                editor8.apply();

                SharedPreferences prefs9 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor9 = prefs9.edit();
                editor9.putString("خ", ""); // value to store
                editor9.apply();

                SharedPreferences prefs10 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor10 = prefs10.edit();
                editor10.putString("د", ""); // value to store
                editor10.apply();

                SharedPreferences prefs11 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor11 = prefs11.edit();
                editor11.putString("ذ", ""); // value to store
                editor11.apply();

                SharedPreferences prefs12 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor12 = prefs12.edit();
                editor12.putString("ر", ""); // value to store
                editor12.apply();

                SharedPreferences prefs13 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor13 = prefs13.edit();
                editor13.putString("ز", ""); // value to store
                editor13.apply();

                SharedPreferences prefs14 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor14 = prefs14.edit();
                editor14.putString("ژ", ""); // value to store
                editor14.apply();

                SharedPreferences prefs15 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor15 = prefs15.edit();
                editor15.putString("س", ""); // value to store
                editor15.apply();

                SharedPreferences prefs16 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor16 = prefs16.edit();
                editor16.putString("ش", ""); // value to store
                editor16.apply();

                SharedPreferences prefs17 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor17 = prefs17.edit();
                editor17.putString("ص", ""); // value to store
                editor17.apply();

                SharedPreferences prefs18 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor18 = prefs18.edit();
                editor18.putString("ض", ""); // value to store
                editor18.apply();

                SharedPreferences prefs19 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor19 = prefs19.edit();
                editor19.putString("ط", ""); // value to store
                editor19.apply();

                SharedPreferences prefs20 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor20 = prefs20.edit();
                editor20.putString("ظ", ""); // value to store
                editor20.apply();

                SharedPreferences prefs21 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor21 = prefs21.edit();
                editor21.putString("ع", ""); // value to store
                editor21.apply();

                SharedPreferences prefs22 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor22 = prefs22.edit();
                editor22.putString("غ", ""); // value to store
                editor22.apply();

                SharedPreferences prefs23 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor23 = prefs23.edit();
                editor23.putString("ف", ""); // value to store
                editor23.apply();

                SharedPreferences prefs24 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor24 = prefs24.edit();
                editor24.putString("ق", ""); // value to store
                editor24.apply();

                SharedPreferences prefs25 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor25 = prefs25.edit();
                editor25.putString("ک", ""); // value to store
                editor25.apply();

                SharedPreferences prefs26 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor26 = prefs26.edit();
                editor26.putString("گ", ""); // value to store
                editor26.apply();

                SharedPreferences prefs27 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor27 = prefs27.edit();
                editor27.putString("ل", ""); // value to store
                editor27.apply();

                SharedPreferences prefs28 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor28 = prefs28.edit();
                editor28.putString("م", ""); // value to store
                editor28.apply();

                SharedPreferences prefs29 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor29 = prefs29.edit();
                editor29.putString("ن", ""); // value to store
                editor29.apply();

                SharedPreferences prefs30 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor30 = prefs30.edit();
                editor30.putString("و", ""); // value to store
                editor30.apply();

                SharedPreferences prefs31 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor31 = prefs31.edit();
                editor31.putString("ه", ""); // value to store
                editor31.apply();

                SharedPreferences prefs32 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor32 = prefs32.edit();
                editor32.putString("ی", ""); // value to store
                editor32.apply();


                SharedPreferences prefs33 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor33 = prefs33.edit();
                editor33.putString("Result_sum", ""); // value to store
                editor33.apply();


                SharedPreferences prefs34 = Online_Random_All_Result.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor34 = prefs34.edit();
                editor34.putString("Result_sum_random", ""); // value to store
                editor34.apply();


                // Dismiss first, then finish, as in the other exit options.
                dialog.dismiss();

                finishAffinity();


                // An explicit intent built from this activity's context, sent after
                // finishAffinity; this is the only screen this option opens.
                startActivity(new Intent(Online_Random_All_Result.this, Other_Apps_English.class));


            }
        });

    }

}
