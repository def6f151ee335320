/*
 * Gates the four-player online section behind a rewarded video. A click on the main button starts
 * one ad network, with AdMob and Unity Ads taking turns across clicks. Six seconds later a
 * runnable shows whichever ad is ready, or a failure dialog if neither is. A completed reward from
 * either network opens the name-entry screen and finishes this activity. The click handler, the
 * delayed runnable and the ad callbacks share mRewardedAd, Ads_Loaded_unity, admob_load and
 * unity_load. Other buttons show help or the saved name, or navigate away, and the back key opens
 * an exit dialog.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class Online_4Players_Ad extends AppCompatActivity {
    Button b1;
    Dialog dialog;
    TextView tv1;
    MediaPlayer player;
    Handler handler;
    ProgressBar progressBar;
    /**
     * Null until onAdLoaded in showAds stores an ad, and set back to null when a load fails; the
     * delayed runnable reads it to decide whether AdMob can show.
     */
    private RewardedAd mRewardedAd; /// admob rewarded ad

    ////////////// unity ads:
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Passed straight to UnityAds.initialize as its test-mode argument.
     */
    private Boolean testMode = false;
    private String adUnitId = "Rewarded_Android";
    /**
     * String flag that loadListener sets to "yes" once a Unity placement loads; the delayed
     * runnable compares it to choose Unity as the second option.
     */
    String Ads_Loaded_unity = "no";
    private final String TAG = "MainActivity";
    // each click alternates between initializing AdMob and Unity Ads
    String admob_load = "initialize";
    /**
     * Empty until AdMob initialization completes, so the Unity branch cannot run on the first
     * click; after that the two flags swap on each branch, e.g. click 1 uses AdMob, click 2 uses
     * Unity, click 3 uses AdMob again.
     */
    String unity_load = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_4players_ad);

        /////
        player = MediaPlayer.create(Online_4Players_Ad.this, R.raw.newwhip);
        // Plays an entry sound as soon as the screen is created.
        player.start();
        ////
        b1 = findViewById(R.id.button1);
        tv1 = findViewById(R.id.textView);
        progressBar = findViewById(R.id.progressBar);

        ///
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                progressBar.setVisibility(View.VISIBLE);
                // Blocks repeated clicks while an attempt is pending; the button becomes clickable
                // again only after a reward or in the no-ad fallback.
                b1.setClickable(false);
                b1.setText("در حال بارگیری..");

                // matches tests the whole string as a regex, which for these plain literals acts
                // as equality; if a second click comes before AdMob finishes initializing,
                // admob_load is still "initialize" and initialize is called again.
                if (admob_load.matches("initialize")) {
                    MobileAds.initialize(Online_4Players_Ad.this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            ////////////
                            showAds();
                            admob_load = "done";
                            unity_load = "initialize";
                            ////////
                        }
                    });
                } else if (unity_load.matches("initialize")) {
                    // No init listener is passed, so this returns at once; the swap sends the next
                    // click back to AdMob.
                    UnityAds.initialize(getApplicationContext(), unityGameID, testMode);
                    unity_load = "done";
                    admob_load = "initialize";
                }

                ///rewarded video, shown after giving the ad time to load
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Still null if the AdMob load took longer than six seconds or failed, in
                        // which case control falls through to the Unity check.
                        if (mRewardedAd != null) {
                            Activity activityContext = Online_4Players_Ad.this;
                            mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                    // Handle the reward.
                                    Log.d(TAG, "The user earned the reward.");
                                    ///
                                    progressBar.setVisibility(View.INVISIBLE);
                                    b1.setClickable(true);
                                    ///////////////// go to the next activity.........
                                    Intent Choose = new Intent(Online_4Players_Ad.this, Online_Name_Enter.class);
                                    startActivity(Choose);
                                    finish();
                                    ////////////////
                                }
                            });
                        } else if (Ads_Loaded_unity.matches("yes")) { ///show the ads:
                            // The Unity path ends in showListener, whose completion callback does
                            // the navigation.
                            UnityAds.show((Activity) Online_4Players_Ad.this, adUnitId, new UnityAdsShowOptions(), showListener);
                        } else {
                            // Restores the button with a new label so the user can retry, and the
                            // retry lands on the other network because of the flag swap.
                            progressBar.setVisibility(View.INVISIBLE);
                            b1.setText("مشاهده ویدیو");
                            b1.setClickable(true);
                            ///no ad available:
                            MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
                            player.start();
                            dialog = new Dialog(Online_4Players_Ad.this);
                            dialog.setContentView(R.layout.dialog_ad_failed);
                            dialog.setTitle("توجه");
                            dialog.setCancelable(true);
                            // ColorDrawable(0) is fully transparent, so only the dialog layout's
                            // own background is drawn.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.show();
                            // These locals shadow the field tv1 and refer to the dialog's views,
                            // not the screen's.
                            TextView tv1 = dialog.findViewById(R.id.textView1);
                            TextView tv2 = dialog.findViewById(R.id.textView2);
                            //////font style:
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                            tv1.setTypeface(typeface);
                            tv2.setTypeface(typeface);
                            // tv2 works as the dialog's close control.
                            tv2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view1) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                }, 6000);
                //////
            }
        });
        /////
        tv1.setText("برای ورود به بخش چهار نفره با دوستان، ابتدا اینترنت خود را فعال کرده و پس از مشاهده ویدیوی تبلیغاتی تا انتها، به صورت خودکار وارد این بخش خواهید شد." + "\n" +
                "توجه کنید که گاهی اوقات، تبلیغ ویدیویی ممکن است نمایش داده نشود." + "\n");
        //////

        Button buttonHelp = (Button) findViewById(R.id.buttonHelp);
        Button buttonName = (Button) findViewById(R.id.buttonName);
        Button buttonBack = (Button) findViewById(R.id.buttonBack);
        Button buttonEmoji = (Button) findViewById(R.id.buttonEmoji);

        ///font style:
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        b1.setTypeface(typeface);
        tv1.setTypeface(typeface);
        //////////

        buttonHelp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
                player.start();
                // Each dialog replaces the shared dialog field, and the dismiss listeners read
                // that field when clicked, so they act on the latest dialog opened.
                dialog = new Dialog(Online_4Players_Ad.this);
                dialog.setContentView(R.layout.dialog_ad_help);
                dialog.setTitle("توجه");
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                TextView tv1 = dialog.findViewById(R.id.textView1);
                TextView tv2 = dialog.findViewById(R.id.textView2);
                //////font style:
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
                tv1.setTypeface(typeface);
                tv2.setTypeface(typeface);
                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dialog.dismiss();
                    }
                });
            }
        });
        ///
        buttonName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                SharedPreferences prefs = getSharedPreferences("Prefs",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                //// get user name
                String name2 = prefs.getString("online_name", "");
                // Builds the toast from a custom layout instead of plain text.
                Toast toast1 = new Toast(getApplicationContext());
                toast1.setDuration(Toast.LENGTH_LONG);
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.new_toast_name, null);

                TextView toastTextView = (TextView) view.findViewById(R.id.textView39);
                toastTextView.setText("اسم شما : " + name2);
                //////////////////////
                toast1.setView(view);
                toast1.show();
                /////

            }
        });
        ///
        buttonEmoji.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Finishing after startActivity removes this screen from the back stack.
                Intent Choose = new Intent(Online_4Players_Ad.this, Resume_new.class);
                startActivity(Choose);
                finish();

            }
        });
        ///
        buttonBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Returns to Choose and finishes, as the emoji button does.
                Intent Choose = new Intent(Online_4Players_Ad.this, Choose.class);
                startActivity(Choose);
                finish();

            }
        });

    }


    ////////

    ///for admob video:
    private void showAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous and nothing is shown here; the result only lands in mRewardedAd
        // for the delayed runnable in onCreate to use.
        RewardedAd.load(Online_4Players_Ad.this, "YOUR_ADMOB_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        // Setting null here makes the runnable skip AdMob and try Unity or the
                        // failure dialog.
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                    }
                });

    }
    ///end  func


    ///////for unity ads:
    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Marks a Unity ad as ready for the runnable; a failed load only logs and leaves the
            // flag unchanged.
            Ads_Loaded_unity = "yes";
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };


    /**
     * Only a COMPLETED show leads anywhere; failure, start and click callbacks just log.
     */
    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
            // Other completion states, such as a skipped ad, do nothing here.
            if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
                progressBar.setVisibility(View.INVISIBLE);
                b1.setClickable(true);
                ///////////////// go to the next activity.........
                Intent Choose = new Intent(Online_4Players_Ad.this, Online_Name_Enter.class);
                startActivity(Choose);
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Handler is null if the main button was never clicked; otherwise this clears pending
        // runnables from the stored handler so it does not show an ad or dialog after the activity
        // is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    ///for exit button
    public void onBackPressed() {
        // Plays a sound and opens the exit dialog instead of calling super, so the back key never
        // closes this screen directly.
        MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.newpop);
        player.start();
        openExitDialog();

    }

    //// exit dialog:
    public void openExitDialog() {
        dialog = new Dialog(Online_4Players_Ad.this);
        dialog.setContentView(R.layout.dialog_exit);
        // Uses the same transparent-window setup as the other dialogs, with five text views and a
        // close image from the exit layout.
        dialog.setTitle("خروج");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        /////
        TextView txt1 = dialog.findViewById(R.id.textView1);
        TextView txt2 = dialog.findViewById(R.id.textView2);
        TextView txt3 = dialog.findViewById(R.id.textView3);
        TextView txt4 = dialog.findViewById(R.id.textView4);
        TextView txt5 = dialog.findViewById(R.id.textView5);
        ImageView img = dialog.findViewById(R.id.imageView_close);

        //////font style:
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
        txt1.setTypeface(typeface);
        txt2.setTypeface(typeface);
        txt3.setTypeface(typeface);
        txt4.setTypeface(typeface);
        txt5.setTypeface(typeface);
        //////////////
        //// x: close button:
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close image dismisses the dialog and leaves the activity as it is.
                dialog.dismiss();
            }
        });

        ////////txt2:
        txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close and finish:
                dialog.dismiss();
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                finishAffinity();
            }
        });

//////////
        txt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel would also fire a cancel listener, but none is set, so it has the same
                // effect as dismiss here.
                dialog.cancel();
            }
        });

        ///txt4
        txt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAffinity();
                // Opens the app's store listing with a generic ACTION_VIEW intent on the package's
                // store page.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
                startActivity(browserIntent);
            }
        });
        /////////
        txt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAffinity();
                // Opens the other-apps screen after the current task's activities are finished.
                Intent Activity3 = new Intent(Online_4Players_Ad.this, Other_Apps_English.class);
                startActivity(Activity3);
            }
        });

    }
////dialog end function;


}
