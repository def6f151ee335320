/*
 * Shows the result screen for a two-player round. It reads two player names and two score strings
 * from the private preferences file "Prefs", shows them, and picks one outcome sound, image and
 * caption by comparing the scores as ints. An interstitial ad is requested at start-up. The main
 * button empties the 32 letter keys and both score keys in that same file, then shows the ad if
 * one is ready, or opens Choose directly. The ad's dismiss or show-failure callback then opens
 * Choose. Back opens an exit dialog; three of its labels repeat the same emptying before closing
 * the task, and two of them then start another screen.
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
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Scores and names are not kept in fields. Each onCreate reads them again from preferences, so the
 * screen shows whatever the preference keys hold at that moment.
 */
public class Online_2Players_All_Result_Sender extends Activity {

	/**
	 * Loaded once in onCreate and reused on every press and release. They are fields so the
	 * anonymous touch listener can reach them.
	 */
	Animation scale_up,scale_down;
	/**
	 * Null until onAdLoaded stores an ad. It goes back to null when the ad shows, fails to show,
	 * or fails to load. The button's click handler uses this null check to choose between showing
	 * the ad and navigating at once.
	 */
	private InterstitialAd mInterstitialAd;
	/**
	 * Assigned in exactly one of the three outcome branches in onCreate, because those comparisons
	 * cannot overlap.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Each call to openExitDialog builds a new dialog and overwrites this field. The dialog's
	 * click listeners dismiss or cancel whichever dialog is stored here.
	 */
	Dialog dialog;

	/**
	 * Sets up the whole screen in one pass: ad start-up, names, scores, outcome, image animation,
	 * then the button handlers. setContentView must come first, because every findViewById below
	 * searches the layout it inflates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	// Calls the platform onCreate before any view or window work, as an Activity subclass must.
	super.onCreate(savedInstanceState);
	// Inflates new_online_result; the result views looked up below come from this layout.
	setContentView(R.layout.new_online_result);
		//Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			// The completion callback is empty. Nothing waits for initialization before the ad
			// request below is sent.
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
		}
	});
	// Starts the asynchronous ad request early, so an ad may be ready by the time the button is
	// tapped. mInterstitialAd stays null until then.
	loadInterstitialAd();


	// From the code below: txt_3 and txt_4 receive the two scores, txt_6 and txt_5 the two names,
	// and txt_7 the outcome caption. txt_1 and txt_2 only get the font.
	TextView txt_1=(TextView)findViewById(R.id.textView1);
	TextView txt_2=(TextView)findViewById(R.id.textView2);
	TextView txt_3=(TextView)findViewById(R.id.textView3);
	TextView txt_4=(TextView)findViewById(R.id.textView4);
	TextView txt_5=(TextView)findViewById(R.id.textView5);
	TextView txt_6=(TextView)findViewById(R.id.textView6);
	TextView txt_7=(TextView)findViewById(R.id.textViewWin);
	// The button must be final or effectively final, because the touch listener below captures it
	// to run the scale animations on it.
	Button b=(Button)findViewById(R.id.button1); 

	// prefs_3 and prefs_4 both open the same private file "Prefs". They read identical data
	// despite the two names.
	SharedPreferences prefs_3=this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);

	SharedPreferences prefs_4=this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);

	// A missing key returns the "" default, so the view is left blank instead of failing. The same
	// string is reused later in the win caption.
	String savedText_6 = prefs_3.getString("online_name",""); 
	txt_6.setText(savedText_6);


	// The second name, also defaulting to "". It is shown in txt_5 and used in the caption when
	// the second score is higher.
	String savedText_8 = prefs_4.getString("friend_name",""); 
	txt_5.setText(savedText_8); 

	// The left-to-right animation goes on both score views and the right-to-left one on both name
	// views. setAnimation attaches the animation to the view instead of calling startAnimation.
	Animation a = AnimationUtils.loadAnimation(this, R.anim.animation_lr);
	Animation a2 = AnimationUtils.loadAnimation(this, R.anim.animation_rl);
	Animation a3 = AnimationUtils.loadAnimation(this, R.anim.animation_scale);

	// txt_3 and txt_4 share one Animation object, so both score views run on the same timing. The
	// same holds for the two name views with a2.
	txt_3.setAnimation(a);
	txt_4.setAnimation(a);
	txt_5.setAnimation(a2);
	txt_6.setAnimation(a2);

	// The font is loaded from assets on each onCreate. The score views txt_3 and txt_4 keep their
	// layout typeface.
	Typeface type = Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf"); 
	txt_1.setTypeface(type); 
	txt_2.setTypeface(type); 
	txt_5.setTypeface(type);
	txt_6.setTypeface(type);
	txt_7.setTypeface(type);


	// Result_sum is the score compared against the online_name player. When it is the larger one,
	// that name appears in the caption.
	SharedPreferences prefs_9=this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
	String result_26 = prefs_9.getString("Result_sum",""); 

	// Both "-" and "" count as zero and show "0". "" is also what a missing key returns. Any other
	// value is shown exactly as stored and must parse as a decimal int, or parseInt throws
	// NumberFormatException and onCreate stops. For example, "12" shows 12 and yields 12, while
	// "-" shows 0 and yields 0.
	int result_26_int = 0;
	if(!"-".equals(result_26) && !"".equals(result_26)){
		// The text is set before parsing. Leading zeros such as "07" therefore display as stored
		// but compare as 7.
		txt_3.setText(result_26);
		result_26_int = Integer.parseInt(result_26);
	}
	else
	{
		txt_3.setText("0");
		result_26_int =0;
	}


	SharedPreferences prefs_10=this.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
	// Result_sum_random is the score credited to the friend_name player. It follows the same "-"
	// and "" rule as the first score.
	String result_2 = prefs_10.getString("Result_sum_random",""); 


	// Same handling as the first score: "5" gives 5, while "-" or a missing key gives 0 and shows
	// "0".
	int result_2_int = 0;
	if(!"-".equals(result_2) && !"".equals(result_2)){
		txt_4.setText(result_2);
		result_2_int = Integer.parseInt(result_2);

	}
	else
	{
		txt_4.setText("0");
		result_2_int =0;

	}

	// This image is set by the outcome branch below and then gets the bubble animation.
	ImageView i=(ImageView) findViewById(R.id.imageView);

	// For any two ints exactly one of the three comparisons is true, so exactly one sound, image
	// and caption is applied. For example, 7 and 5 take this branch and credit the online_name
	// player. 5 and 5 take the tie branch. 3 and 5 credit the friend_name player.
	if (result_26_int > result_2_int)
	{
		// The player is created from a raw resource and started at once. It plays while the entry
		// animations run.
		mediaPlayer =MediaPlayer.create(Online_2Players_All_Result_Sender.this, R.raw.newwin_score);
		mediaPlayer.start(); 
		i.setImageResource(R.drawable.emoji_thirteen_new);
		// The caption is the stored name followed by a fixed Persian suffix. With an empty name,
		// only the suffix is shown.
		txt_7.setText(savedText_6+" برنده شد");
	}
	if(result_26_int == result_2_int)
	{
		// Equal scores, including two missing or "-" scores that both count as 0, land here.
		mediaPlayer =MediaPlayer.create(Online_2Players_All_Result_Sender.this, R.raw.newequal_score);
		mediaPlayer.start(); 
		i.setImageResource(R.drawable.emoji_seven_new);
		// The tie caption is fixed text and uses neither player's name.
		txt_7.setText(" مساوی شد");
	}
	// Mirror of the first branch: here the second score is strictly higher.
	if (result_2_int > result_26_int )
	{  
		mediaPlayer =MediaPlayer.create(Online_2Players_All_Result_Sender.this, R.raw.newfail_score);
		mediaPlayer.start(); 
		i.setImageResource(R.drawable.emoji_six_new);
		// Uses the friend_name string read above, so an empty stored name leaves only the suffix.
		txt_7.setText(savedText_8+" برنده شد"); 
	}

	// The bubble animation gets a custom interpolator built from the values 0.2 and 30. Unlike the
	// text views above, startAnimation starts it right away.
	Animation anim = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
	double amp = 0.2;
	double freq = 30;
	Animation_Bubble interpolator = new Animation_Bubble(amp, freq);
	anim.setInterpolator(interpolator);
	i.startAnimation(anim);

	// These press and release animations are played on the main button by the touch listener
	// below.
	scale_up = AnimationUtils.loadAnimation(this, R.anim.scale_up); 
	scale_down = AnimationUtils.loadAnimation(this, R.anim.scale_down);

	// The listener returns false, so the touch is not consumed and the button's click listener
	// still fires on release. Pressing starts scale_up and lifting starts scale_down. A cancelled
	// gesture matches neither action and starts no animation.
	b.setOnTouchListener(new OnTouchListener(){ 
		public boolean onTouch(View v, MotionEvent event){
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				b.startAnimation(scale_up);
			}
			else if(event.getAction() == MotionEvent.ACTION_UP){
				b.startAnimation(scale_down);
			}
			return false; 
		}
	});

	// Resets the round's stored state, then leaves this screen, either through the ad or directly
	// to Choose.
	b.setOnClickListener(new OnClickListener() { 
		@Override
		public void onClick(View arg0) { 

			// Clear the stored letter answers and both scores
			SharedPreferences prefs_0=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_0=prefs_0.edit();
			// Each key is written through its own editor and applied separately. apply updates the
			// in-memory preferences at once and writes to disk in the background, so any later
			// read in this process already sees the empty value.
			edtr_0.putString("الف","");
			edtr_0.apply(); 

			SharedPreferences prefs_1=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_1 = prefs_1.edit(); 
			edtr_1.putString("ب","");
			edtr_1.apply();

			SharedPreferences prefs_2=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_2 = prefs_2.edit(); 
			edtr_2.putString("پ","");
			edtr_2.apply(); 

			SharedPreferences prefs_3=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_3 = prefs_3.edit(); 
			edtr_3.putString("ت",""); 
			edtr_3.apply();

			SharedPreferences prefs_4=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_4 = prefs_4.edit(); 
			edtr_4.putString("ث",""); 
			edtr_4.apply();

			SharedPreferences prefs_5=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_5 = prefs_5.edit(); 
			edtr_5.putString("ج","");
			edtr_5.apply(); 

			SharedPreferences prefs_6=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_6 = prefs_6.edit(); 
			edtr_6.putString("چ","");
			edtr_6.apply(); 

			SharedPreferences prefs_7=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_7 = prefs_7.edit(); 
			edtr_7.putString("ح",""); 
			edtr_7.apply();

			SharedPreferences prefs_9=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_9 = prefs_9.edit(); 
			edtr_9.putString("خ","");
			edtr_9.apply(); 

			SharedPreferences prefs_8=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_8 = prefs_8.edit(); 
			edtr_8.putString("د","");
			edtr_8.apply(); 

			SharedPreferences prefs_10=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_10 = prefs_10.edit(); 
			edtr_10.putString("ذ","");
			edtr_10.apply(); 

			SharedPreferences prefs_11=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_11 = prefs_11.edit(); 
			edtr_11.putString("ر","");
			edtr_11.apply(); 

			SharedPreferences prefs_12=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_12 = prefs_12.edit(); 
			edtr_12.putString("ز","");
			edtr_12.apply(); 

			SharedPreferences prefs_13=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_13 = prefs_13.edit(); 
			edtr_13.putString("ژ","");
			edtr_13.apply(); 

			SharedPreferences prefs_14=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_14 = prefs_14.edit(); 
			edtr_14.putString("س","");
			edtr_14.apply(); 

			SharedPreferences prefs_15=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_15 = prefs_15.edit(); 
			edtr_15.putString("ش","");
			edtr_15.apply(); 

			SharedPreferences prefs_16=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_16 = prefs_16.edit(); 
			edtr_16.putString("ص","");
			edtr_16.apply(); 

			SharedPreferences prefs_17=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_17 = prefs_17.edit(); 
			edtr_17.putString("ض","");
			edtr_17.apply(); 

			SharedPreferences prefs_18=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_18 = prefs_18.edit(); 
			edtr_18.putString("ط","");
			edtr_18.apply(); 

			SharedPreferences prefs_19=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_19 = prefs_19.edit(); 
			edtr_19.putString("ظ","");
			edtr_19.apply(); 

			SharedPreferences prefs_20=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_20 = prefs_20.edit(); 
			edtr_20.putString("ع","");
			edtr_20.apply(); 

			SharedPreferences prefs_21=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_21 = prefs_21.edit(); 
			edtr_21.putString("غ","");
			edtr_21.apply(); 

			SharedPreferences prefs_22=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_22 = prefs_22.edit(); 
			edtr_22.putString("ف","");
			edtr_22.apply(); 

			SharedPreferences prefs_23=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_23 = prefs_23.edit(); 
			edtr_23.putString("ق","");
			edtr_23.apply(); 

			SharedPreferences prefs_24=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_24 = prefs_24.edit(); 
			edtr_24.putString("ک","");
			edtr_24.apply(); 

			SharedPreferences prefs_25=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_25 = prefs_25.edit(); 
			edtr_25.putString("گ","");
			edtr_25.apply(); 

			SharedPreferences prefs_26=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_26 = prefs_26.edit(); 
			edtr_26.putString("ل","");
			edtr_26.apply(); 

			SharedPreferences prefs_27=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_27 = prefs_27.edit(); 
			edtr_27.putString("م","");
			edtr_27.apply(); 

			SharedPreferences prefs_28=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_28 = prefs_28.edit(); 
			edtr_28.putString("ن","");
			edtr_28.apply(); 

			SharedPreferences prefs_29=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_29 = prefs_29.edit(); 
			edtr_29.putString("و","");
			edtr_29.apply(); 

			SharedPreferences prefs_30=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_30 = prefs_30.edit(); 
			edtr_30.putString("ه","");
			edtr_30.apply(); 

			SharedPreferences prefs_31=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_31 = prefs_31.edit(); 
			edtr_31.putString("ی","");
			edtr_31.apply(); 

			SharedPreferences prefs_32=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_32 = prefs_32.edit(); 
			// Emptying the score keys instead of removing them gives the same result on the next
			// read. Both "" and the missing-key default take the else branch in onCreate and show
			// 0.
			edtr_32.putString("Result_sum","");
			edtr_32.apply(); 

			SharedPreferences prefs_33=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_33 = prefs_33.edit(); 
			edtr_33.putString("Result_sum_random","");
			edtr_33.apply(); 

			// A loaded, unused ad is shown, and navigation is left to its full-screen callbacks.
			// Otherwise Choose opens now. Both paths end with finish, so Back from Choose does not
			// return to this result screen.
			if (mInterstitialAd != null) {
				mInterstitialAd.show(Online_2Players_All_Result_Sender.this);
			} else {

				// Uses the application context for the intent; the start request itself is made
				// through this activity.
				Intent i=new Intent(getApplicationContext(),Choose.class); startActivity(i);
				finish();
			}

		} 
	}); 

	} 

	/**
	 * Requests a single interstitial and attaches its callbacks. It is called only from onCreate,
	 * so once an ad has been shown or has failed, this activity instance requests no other.
	 */
	private void loadInterstitialAd(){

		// The result arrives later, on one of the two callbacks below. Until onAdLoaded runs, the
		// button takes its no-ad path.
		InterstitialAd.load(Online_2Players_All_Result_Sender.this, "ca-app-pub-0000000000000000/0000000000",
				new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// Storing the ad here is what lets the click handler take its show path.
						mInterstitialAd = interstitialAd;

						// The full-screen callback is attached in the same callback that stores
						// the ad. So any ad the button can see already has navigation wired to it.
						mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
							// Navigation waits for the ad to be closed, so Choose appears only
							// after the full-screen content is gone.
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								Intent i=new Intent(getApplicationContext(),Choose.class); startActivity(i);
								finish();
							}

							// Clearing the field and opening Choose here keeps the user from being
							// stranded on the result screen when the ad cannot be shown.
							@Override
							public void onAdFailedToShowFullScreenContent(AdError adError) {
								// Called when fullscreen content failed to show.
								mInterstitialAd = null;
								Intent i=new Intent(getApplicationContext(),Choose.class); startActivity(i);
								finish();
							}

							// Navigation is not done here; it waits for the dismiss callback once
							// the user closes the ad.
							@Override
							public void onAdShowedFullScreenContent() {
								// Called when fullscreen content is shown.
								// Make sure to set your reference to null so you don't
								// show it a second time.
								mInterstitialAd = null;

							}
						});

					}
					// A failed load leaves the field null, so a later tap goes straight to Choose
					// with no retry.
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						mInterstitialAd = null;
					}
				});

	}


	/**
	 * super is not called, so Back never closes this activity directly. It plays a sound and opens
	 * the exit dialog. Each press creates a new player and a new dialog.
	 */
	@Override 
	public void onBackPressed() 
	{
		// This player is local. It is created with the application context and started at once.
		MediaPlayer m =MediaPlayer.create(getApplicationContext(), R.raw.newpop); 
		m.start(); 

		openExitDialog(); 
	} 

	/**
	 * Builds the exit dialog. The close image dismisses it and txt_3 cancels it. txt_2, txt_4 and
	 * txt_5 each empty the same 34 keys as the main button, then close the task. txt_4 afterwards
	 * opens a web address and txt_5 opens Other_Apps_English.
	 */
	public void openExitDialog (){ 
		dialog = new Dialog(Online_2Players_All_Result_Sender.this); 
		dialog.setContentView(R.layout.dialog_exit); 
		dialog.setTitle("خروج"); 
		// A transparent window background lets the shape drawn by dialog_exit show instead of the
		// default dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
		dialog.show();
		// These lookups search the dialog's own content view, not the activity layout, so IDs such
		// as textView1 refer to the dialog_exit views.
		TextView txt_1 = (TextView) dialog.findViewById(R.id.textView1);
		TextView txt_2 = (TextView) dialog.findViewById(R.id.textView2); 
		TextView txt_3 = (TextView) dialog.findViewById(R.id.textView3);
		TextView txt_4 = (TextView) dialog.findViewById(R.id.textView4); 
		TextView txt_5 = (TextView) dialog.findViewById(R.id.textView5);
		// The same font asset used in onCreate, applied to all five dialog texts.
		Typeface type= Typeface.createFromAsset(getAssets(),"fonts/lalezar.ttf"); 
		txt_1.setTypeface(type); 
		txt_2.setTypeface(type); 
		txt_3.setTypeface(type); 
		txt_4.setTypeface(type); 
		txt_5.setTypeface(type); 
		// The close image only dismisses the dialog. The stored round state is left untouched, so
		// the result screen stays as it was.
		ImageView imageview_close = (ImageView) dialog.findViewById(R.id.imageView_close);
		imageview_close.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) { 
				dialog.dismiss();
			} 
		}); 

		// Exit path: empties the same letter and score keys as the main button, then closes the
		// task. The next game does not start with this round's answers or scores.
		txt_2.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) { 
				// Same 34-key list in the same order as the main button's handler, each key
				// applied through its own editor.
				SharedPreferences prefs_0=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_0=prefs_0.edit();
				edtr_0.putString("الف","");
				edtr_0.apply(); 

				SharedPreferences prefs_1=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_1 = prefs_1.edit(); 
				edtr_1.putString("ب","");
				edtr_1.apply();

				SharedPreferences prefs_2=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_2 = prefs_2.edit(); 
				edtr_2.putString("پ","");
				edtr_2.apply(); 

				SharedPreferences prefs_3=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_3 = prefs_3.edit(); 
				edtr_3.putString("ت",""); 
				edtr_3.apply();

				SharedPreferences prefs_4=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_4 = prefs_4.edit(); 
				edtr_4.putString("ث",""); 
				edtr_4.apply();

				SharedPreferences prefs_5=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_5 = prefs_5.edit(); 
				edtr_5.putString("ج","");
				edtr_5.apply(); 

				SharedPreferences prefs_6=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_6 = prefs_6.edit(); 
				edtr_6.putString("چ","");
				edtr_6.apply(); 

				SharedPreferences prefs_7=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_7 = prefs_7.edit(); 
				edtr_7.putString("ح",""); 
				edtr_7.apply();

				SharedPreferences prefs_9=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_9 = prefs_9.edit(); 
				edtr_9.putString("خ","");
				edtr_9.apply(); 

				SharedPreferences prefs_8=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_8 = prefs_8.edit(); 
				edtr_8.putString("د","");
				edtr_8.apply(); 

				SharedPreferences prefs_10=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_10 = prefs_10.edit(); 
				edtr_10.putString("ذ","");
				edtr_10.apply(); 

				SharedPreferences prefs_11=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_11 = prefs_11.edit(); 
				edtr_11.putString("ر","");
				edtr_11.apply(); 

				SharedPreferences prefs_12=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_12 = prefs_12.edit(); 
				edtr_12.putString("ز","");
				edtr_12.apply(); 

				SharedPreferences prefs_13=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_13 = prefs_13.edit(); 
				edtr_13.putString("ژ","");
				edtr_13.apply(); 

				SharedPreferences prefs_14=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_14 = prefs_14.edit(); 
				edtr_14.putString("س","");
				edtr_14.apply(); 

				SharedPreferences prefs_15=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_15 = prefs_15.edit(); 
				edtr_15.putString("ش","");
				edtr_15.apply(); 

				SharedPreferences prefs_16=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_16 = prefs_16.edit(); 
				edtr_16.putString("ص","");
				edtr_16.apply(); 

				SharedPreferences prefs_17=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_17 = prefs_17.edit(); 
				edtr_17.putString("ض","");
				edtr_17.apply(); 

				SharedPreferences prefs_18=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_18 = prefs_18.edit(); 
				edtr_18.putString("ط","");
				edtr_18.apply(); 

				SharedPreferences prefs_19=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_19 = prefs_19.edit(); 
				edtr_19.putString("ظ","");
				edtr_19.apply(); 

				SharedPreferences prefs_20=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_20 = prefs_20.edit(); 
				edtr_20.putString("ع","");
				edtr_20.apply(); 

				SharedPreferences prefs_21=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_21 = prefs_21.edit(); 
				edtr_21.putString("غ","");
				edtr_21.apply(); 

				SharedPreferences prefs_22=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_22 = prefs_22.edit(); 
				edtr_22.putString("ف","");
				edtr_22.apply(); 

				SharedPreferences prefs_23=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_23 = prefs_23.edit(); 
				edtr_23.putString("ق","");
				edtr_23.apply(); 

				SharedPreferences prefs_24=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_24 = prefs_24.edit(); 
				edtr_24.putString("ک","");
				edtr_24.apply(); 

				SharedPreferences prefs_25=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_25 = prefs_25.edit(); 
				edtr_25.putString("گ","");
				edtr_25.apply(); 

				SharedPreferences prefs_26=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_26 = prefs_26.edit(); 
				edtr_26.putString("ل","");
				edtr_26.apply(); 

				SharedPreferences prefs_27=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_27 = prefs_27.edit(); 
				edtr_27.putString("م","");
				edtr_27.apply(); 

				SharedPreferences prefs_28=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_28 = prefs_28.edit(); 
				edtr_28.putString("ن","");
				edtr_28.apply(); 

				SharedPreferences prefs_29=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_29 = prefs_29.edit(); 
				edtr_29.putString("و","");
				edtr_29.apply(); 

				SharedPreferences prefs_30=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_30 = prefs_30.edit(); 
				edtr_30.putString("ه","");
				edtr_30.apply(); 

				SharedPreferences prefs_31=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_31 = prefs_31.edit(); 
				edtr_31.putString("ی","");
				edtr_31.apply(); 

				SharedPreferences prefs_32=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_32 = prefs_32.edit(); 
				edtr_32.putString("Result_sum","");
				edtr_32.apply(); 

				SharedPreferences prefs_33=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_33 = prefs_33.edit(); 
				edtr_33.putString("Result_sum_random","");
				edtr_33.apply();

				// Dismissing before finishAffinity closes the dialog window while its activity is
				// still alive. finishAffinity then finishes this activity and those below it in
				// the same task that share its affinity.
				dialog.dismiss();
				finishAffinity();
			} 
		});

		// Cancel only closes the dialog. No cancel listener is set here, so in this code it
		// behaves like the close image.
		txt_3.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) { 
				dialog.cancel(); 
			} 
		}); 

		// Empties the same keys, closes the task, then opens an external address with ACTION_VIEW.
		txt_4.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) { 

				// Same emptying sequence as the exit label, so any path out of this dialog that
				// leaves the app resets the round first.
				SharedPreferences prefs_0=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_0=prefs_0.edit();
				edtr_0.putString("الف","");
				edtr_0.apply(); 

				SharedPreferences prefs_1=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_1 = prefs_1.edit(); 
				edtr_1.putString("ب","");
				edtr_1.apply();

				SharedPreferences prefs_2=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_2 = prefs_2.edit(); 
				edtr_2.putString("پ","");
				edtr_2.apply(); 

				SharedPreferences prefs_3=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_3 = prefs_3.edit(); 
				edtr_3.putString("ت",""); 
				edtr_3.apply();

				SharedPreferences prefs_4=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_4 = prefs_4.edit(); 
				edtr_4.putString("ث",""); 
				edtr_4.apply();

				SharedPreferences prefs_5=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_5 = prefs_5.edit(); 
				edtr_5.putString("ج","");
				edtr_5.apply(); 

				SharedPreferences prefs_6=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_6 = prefs_6.edit(); 
				edtr_6.putString("چ","");
				edtr_6.apply(); 

				SharedPreferences prefs_7=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_7 = prefs_7.edit(); 
				edtr_7.putString("ح",""); 
				edtr_7.apply();

				SharedPreferences prefs_9=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_9 = prefs_9.edit(); 
				edtr_9.putString("خ","");
				edtr_9.apply(); 

				SharedPreferences prefs_8=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_8 = prefs_8.edit(); 
				edtr_8.putString("د","");
				edtr_8.apply(); 

				SharedPreferences prefs_10=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_10 = prefs_10.edit(); 
				edtr_10.putString("ذ","");
				edtr_10.apply(); 

				SharedPreferences prefs_11=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_11 = prefs_11.edit(); 
				edtr_11.putString("ر","");
				edtr_11.apply(); 

				SharedPreferences prefs_12=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_12 = prefs_12.edit(); 
				edtr_12.putString("ز","");
				edtr_12.apply(); 

				SharedPreferences prefs_13=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_13 = prefs_13.edit(); 
				edtr_13.putString("ژ","");
				edtr_13.apply(); 

				SharedPreferences prefs_14=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_14 = prefs_14.edit(); 
				edtr_14.putString("س","");
				edtr_14.apply(); 

				SharedPreferences prefs_15=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_15 = prefs_15.edit(); 
				edtr_15.putString("ش","");
				edtr_15.apply(); 

				SharedPreferences prefs_16=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_16 = prefs_16.edit(); 
				edtr_16.putString("ص","");
				edtr_16.apply(); 

				SharedPreferences prefs_17=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_17 = prefs_17.edit(); 
				edtr_17.putString("ض","");
				edtr_17.apply(); 

				SharedPreferences prefs_18=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_18 = prefs_18.edit(); 
				edtr_18.putString("ط","");
				edtr_18.apply(); 

				SharedPreferences prefs_19=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_19 = prefs_19.edit(); 
				edtr_19.putString("ظ","");
				edtr_19.apply(); 

				SharedPreferences prefs_20=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_20 = prefs_20.edit(); 
				edtr_20.putString("ع","");
				edtr_20.apply(); 

				SharedPreferences prefs_21=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_21 = prefs_21.edit(); 
				edtr_21.putString("غ","");
				edtr_21.apply(); 

				SharedPreferences prefs_22=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_22 = prefs_22.edit(); 
				edtr_22.putString("ف","");
				edtr_22.apply(); 

				SharedPreferences prefs_23=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_23 = prefs_23.edit(); 
				edtr_23.putString("ق","");
				edtr_23.apply(); 

				SharedPreferences prefs_24=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_24 = prefs_24.edit(); 
				edtr_24.putString("ک","");
				edtr_24.apply(); 

				SharedPreferences prefs_25=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_25 = prefs_25.edit(); 
				edtr_25.putString("گ","");
				edtr_25.apply(); 

				SharedPreferences prefs_26=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_26 = prefs_26.edit(); 
				edtr_26.putString("ل","");
				edtr_26.apply(); 

				SharedPreferences prefs_27=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_27 = prefs_27.edit(); 
				edtr_27.putString("م","");
				edtr_27.apply(); 

				SharedPreferences prefs_28=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_28 = prefs_28.edit(); 
				edtr_28.putString("ن","");
				edtr_28.apply(); 

				SharedPreferences prefs_29=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_29 = prefs_29.edit(); 
				edtr_29.putString("و","");
				edtr_29.apply(); 

				SharedPreferences prefs_30=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_30 = prefs_30.edit(); 
				edtr_30.putString("ه","");
				edtr_30.apply(); 

				SharedPreferences prefs_31=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_31 = prefs_31.edit(); 
				edtr_31.putString("ی","");
				edtr_31.apply(); 

				SharedPreferences prefs_32=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_32 = prefs_32.edit(); 
				edtr_32.putString("Result_sum","");
				edtr_32.apply(); 

				SharedPreferences prefs_33=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_33 = prefs_33.edit(); 
				edtr_33.putString("Result_sum_random","");
				edtr_33.apply();

				// The dialog is closed before the activities finish, in the same order as the exit
				// label.
				dialog.dismiss(); 
				finishAffinity();
				// finishAffinity only asks for the activities to finish, so startActivity can
				// still be called from this context. The implicit intent is resolved by the
				// system; with no handler installed, startActivity throws
				// ActivityNotFoundException.
				Intent in = new Intent(Intent.ACTION_VIEW); 
				in.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
				startActivity(in); 
			} 
		});

		// Empties the same keys, closes the task, then starts Other_Apps_English with an explicit
		// intent.
		txt_5.setOnClickListener(new OnClickListener() { 
			public void onClick(View v) { 
				// Same 34 keys again; this branch repeats the emptying from the main button and
				// the other dialog labels.
				SharedPreferences prefs_0=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_0=prefs_0.edit();
				edtr_0.putString("الف","");
				edtr_0.apply(); 

				SharedPreferences prefs_1=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_1 = prefs_1.edit(); 
				edtr_1.putString("ب","");
				edtr_1.apply();

				SharedPreferences prefs_2=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_2 = prefs_2.edit(); 
				edtr_2.putString("پ","");
				edtr_2.apply(); 

				SharedPreferences prefs_3=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_3 = prefs_3.edit(); 
				edtr_3.putString("ت",""); 
				edtr_3.apply();

				SharedPreferences prefs_4=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_4 = prefs_4.edit(); 
				edtr_4.putString("ث",""); 
				edtr_4.apply();

				SharedPreferences prefs_5=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_5 = prefs_5.edit(); 
				edtr_5.putString("ج","");
				edtr_5.apply(); 

				SharedPreferences prefs_6=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_6 = prefs_6.edit(); 
				edtr_6.putString("چ","");
				edtr_6.apply(); 

				SharedPreferences prefs_7=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_7 = prefs_7.edit(); 
				edtr_7.putString("ح",""); 
				edtr_7.apply();

				SharedPreferences prefs_9=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_9 = prefs_9.edit(); 
				edtr_9.putString("خ","");
				edtr_9.apply(); 

				SharedPreferences prefs_8=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_8 = prefs_8.edit(); 
				edtr_8.putString("د","");
				edtr_8.apply(); 

				SharedPreferences prefs_10=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_10 = prefs_10.edit(); 
				edtr_10.putString("ذ","");
				edtr_10.apply(); 

				SharedPreferences prefs_11=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_11 = prefs_11.edit(); 
				edtr_11.putString("ر","");
				edtr_11.apply(); 

				SharedPreferences prefs_12=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_12 = prefs_12.edit(); 
				edtr_12.putString("ز","");
				edtr_12.apply(); 

				SharedPreferences prefs_13=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_13 = prefs_13.edit(); 
				edtr_13.putString("ژ","");
				edtr_13.apply(); 

				SharedPreferences prefs_14=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_14 = prefs_14.edit(); 
				edtr_14.putString("س","");
				edtr_14.apply(); 

				SharedPreferences prefs_15=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_15 = prefs_15.edit(); 
				edtr_15.putString("ش","");
				edtr_15.apply(); 

				SharedPreferences prefs_16=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_16 = prefs_16.edit(); 
				edtr_16.putString("ص","");
				edtr_16.apply(); 

				SharedPreferences prefs_17=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_17 = prefs_17.edit(); 
				edtr_17.putString("ض","");
				edtr_17.apply(); 

				SharedPreferences prefs_18=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_18 = prefs_18.edit(); 
				edtr_18.putString("ط","");
				edtr_18.apply(); 

				SharedPreferences prefs_19=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_19 = prefs_19.edit(); 
				edtr_19.putString("ظ","");
				edtr_19.apply(); 

				SharedPreferences prefs_20=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_20 = prefs_20.edit(); 
				edtr_20.putString("ع","");
				edtr_20.apply(); 

				SharedPreferences prefs_21=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_21 = prefs_21.edit(); 
				edtr_21.putString("غ","");
				edtr_21.apply(); 

				SharedPreferences prefs_22=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_22 = prefs_22.edit(); 
				edtr_22.putString("ف","");
				edtr_22.apply(); 

				SharedPreferences prefs_23=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_23 = prefs_23.edit(); 
				edtr_23.putString("ق","");
				edtr_23.apply(); 

				SharedPreferences prefs_24=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_24 = prefs_24.edit(); 
				edtr_24.putString("ک","");
				edtr_24.apply(); 

				SharedPreferences prefs_25=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_25 = prefs_25.edit(); 
				edtr_25.putString("گ","");
				edtr_25.apply(); 

				SharedPreferences prefs_26=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_26 = prefs_26.edit(); 
				edtr_26.putString("ل","");
				edtr_26.apply(); 

				SharedPreferences prefs_27=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_27 = prefs_27.edit(); 
				edtr_27.putString("م","");
				edtr_27.apply(); 

				SharedPreferences prefs_28=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_28 = prefs_28.edit(); 
				edtr_28.putString("ن","");
				edtr_28.apply(); 

				SharedPreferences prefs_29=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_29 = prefs_29.edit(); 
				edtr_29.putString("و","");
				edtr_29.apply(); 

				SharedPreferences prefs_30=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_30 = prefs_30.edit(); 
				edtr_30.putString("ه","");
				edtr_30.apply(); 

				SharedPreferences prefs_31=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_31 = prefs_31.edit(); 
				edtr_31.putString("ی","");
				edtr_31.apply(); 

				SharedPreferences prefs_32=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_32 = prefs_32.edit(); 
				edtr_32.putString("Result_sum","");
				edtr_32.apply(); 

				SharedPreferences prefs_33=Online_2Players_All_Result_Sender.this.getSharedPreferences("Prefs", Context.MODE_PRIVATE); SharedPreferences.Editor edtr_33 = prefs_33.edit(); 
				edtr_33.putString("Result_sum_random","");
				edtr_33.apply();

				// The dialog is dismissed before finishAffinity and the new start, as in the other
				// two leaving labels.
				dialog.dismiss(); 
				finishAffinity();
				// The explicit intent is built on this activity as context after finishAffinity.
				// The new screen starts even though this task's activities are finishing.
				startActivity(new Intent(Online_2Players_All_Result_Sender.this,Other_Apps_English.class));
			} 
		}); 

	} 

}
