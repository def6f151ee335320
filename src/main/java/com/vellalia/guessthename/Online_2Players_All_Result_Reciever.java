/*
 * Shows the end-of-round score comparison for two players and clears the stored round state before
 * leaving. onCreate reads two player names and two score strings from the "Prefs"
 * SharedPreferences, turns a missing or "-" score into 0, compares the two, and picks a sound, an
 * image and a winner line. It also starts loading an interstitial ad; the continue button clears
 * 34 preference keys and then either shows that ad, whose callback opens Choose, or opens Choose
 * at once. Pressing back opens an exit dialog whose exit, rate and more-apps buttons run the same
 * reset before finishing the task's activities.
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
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

public class Online_2Players_All_Result_Reciever extends Activity {
	
	/**
	 * Holds the MediaPlayer for the outcome sound; onCreate assigns it in whichever of the three
	 * score branches runs, so it stays null only if no branch runs.
	 */
	MediaPlayer player;

	/**
	 * Press and release animations for the continue button; both are loaded in onCreate before the
	 * touch listener that starts them is attached, so they are never null when a touch arrives.
	 */
	Animation scale_up;
	Animation scale_down;
	/**
	 * The exit dialog currently on screen; openExitDialog replaces it on every call, and the
	 * button listeners read this field rather than a local, so they always act on the most
	 * recently built dialog.
	 */
	Dialog dialog;
	
	  /**
	   * Null until loadInterstitialAd's load callback delivers an ad, and set back to null once
	   * the ad has shown, fails to show, or fails to load; the continue button treats null as no
	   * ad and navigates straight to Choose.
	   */
	  private InterstitialAd mInterstitialAd;
	
	
/**
 * Does not call super, so the back key never closes this screen by itself; it only plays a pop
 * sound and offers the exit dialog, and leaving happens through one of the dialog's buttons or the
 * continue button.
 */
public void onBackPressed() {
		
		//back button code
		MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
		
		// Each back press builds and shows a fresh dialog, so pressing back again while one is
		// open stacks another on top of it.
		openExitDialog();
		
	}


	/**
	 * Builds the exit dialog from dialog_exit, applies the shared font to its five text views and
	 * wires five controls: close and cancel only hide the dialog, while exit, rate and more apps
	 * each wipe the round's preference keys and then finish the task's activities, the last two
	 * going on to start another screen.
	 */
	public void openExitDialog(){
	
		// A new Dialog is created per call instead of reusing the field's previous value, so no
		// listener state carries over from an earlier dialog.
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_exit);
		dialog.setTitle("خروج");
		
		// Making the window background transparent leaves only the layout's own drawing visible
		// instead of the default dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		dialog.show();
		
		// These ids must exist in dialog_exit; a missing one gives null here and the setTypeface
		// calls below would then throw.
		TextView exit_text = (TextView)dialog.findViewById(R.id.textView1);
		TextView exit_button = (TextView)dialog.findViewById(R.id.textView2);
		TextView cancel = (TextView)dialog.findViewById(R.id.textView3);
		TextView rate = (TextView)dialog.findViewById(R.id.textView4);
		TextView more_apps = (TextView)dialog.findViewById(R.id.textView5);
		ImageView close = (ImageView)dialog.findViewById(R.id.imageView_close);
		

		// Loaded from the APK's assets on every call; the same asset path is used again in
		// onCreate, so both screens share one typeface file.
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
		
		exit_text.setTypeface(font);
		exit_button.setTypeface(font);
		cancel.setTypeface(font);
		rate.setTypeface(font);
		more_apps.setTypeface(font);

		
		// Close hides the dialog without touching any stored keys, so the current scores are still
		// shown and still stored.
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		

		
		// Exit path: clears every round key, hides the dialog, then finishes this activity and
		// those below it in the task, so the next launch starts with empty letter and score
		// values.
		exit_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// Blanks the first of 32 Persian-letter keys, from الف through ی, followed by the
				// two score keys; each key gets its own editor and apply(), which updates the
				// in-memory preferences at once and writes to disk in the background.
				SharedPreferences sp0  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe0 =  sp0.edit();
				spe0.putString("الف","");
				spe0.apply();
	    	    
				
				SharedPreferences sp1  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe1 =  sp1.edit();
				spe1.putString("ب","");
				spe1.apply();
	    	    
				SharedPreferences sp2  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe2 =  sp2.edit();
				spe2.putString("پ","");
				spe2.apply();
	    	    
				SharedPreferences sp3  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe3 =  sp3.edit();
				spe3.putString("ت","");
				spe3.apply();
	    	    
				SharedPreferences sp4  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe4 =  sp4.edit();
				spe4.putString("ث","");
				spe4.apply();
	    	    
				SharedPreferences sp5  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe5 =  sp5.edit();
				spe5.putString("ج","");
				spe5.apply();
	    	    
				SharedPreferences sp6  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe6 =  sp6.edit();
				spe6.putString("چ","");
				spe6.apply();
	    	    
				SharedPreferences sp7  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe7 =  sp7.edit();
				spe7.putString("ح","");
				spe7.apply();
				
				
				SharedPreferences sp8  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe8 =  sp8.edit();
				spe8.putString("خ","");
				spe8.apply();
	    	    
				SharedPreferences sp9  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe9 =  sp9.edit();
				spe9.putString("د","");
				spe9.apply();
	    	    
				SharedPreferences sp10  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe10 =  sp10.edit();
				spe10.putString("ذ","");
				spe10.apply();
	    	    
				SharedPreferences sp11  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe11 =  sp11.edit();
				spe11.putString("ر","");
				spe11.apply();
	    	    
				SharedPreferences sp12  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe12 =  sp12.edit();
				spe12.putString("ز","");
				spe12.apply();
	    	    
				SharedPreferences sp13  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe13 =  sp13.edit();
				spe13.putString("ژ","");
				spe13.apply();
	    	    
				SharedPreferences sp14  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe14 =  sp14.edit();
				spe14.putString("س","");
				spe14.apply();
				
				
				SharedPreferences sp15  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe15 =  sp15.edit();
				spe15.putString("ش","");
				spe15.apply();
	    	    
				SharedPreferences sp16  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe16 =  sp16.edit();
				spe16.putString("ص","");
				spe16.apply();
	    	    
				SharedPreferences sp17  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe17 =  sp17.edit();
				spe17.putString("ض","");
				spe17.apply();
	    	    
				SharedPreferences sp18  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe18 =  sp18.edit();
				spe18.putString("ط","");
				spe18.apply();
	    	    
				SharedPreferences sp19  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe19 =  sp19.edit();
				spe19.putString("ظ","");
				spe19.apply();
	    	    
				SharedPreferences sp20  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe20 =  sp20.edit();
				spe20.putString("ع","");
				spe20.apply();
	    	    
				SharedPreferences sp21  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe21 =  sp21.edit();
				spe21.putString("غ","");
				spe21.apply();
				
				
				SharedPreferences sp22  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe22 =  sp22.edit();
				spe22.putString("ف","");
				spe22.apply();
	    	    
				SharedPreferences sp23  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe23 =  sp23.edit();
				spe23.putString("ق","");
				spe23.apply();
	    	    
				SharedPreferences sp24  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe24 =  sp24.edit();
				spe24.putString("ک","");
				spe24.apply();
	    	    
				SharedPreferences sp25  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe25 =  sp25.edit();
				spe25.putString("گ","");
				spe25.apply();
	    	    
				SharedPreferences sp26  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe26 =  sp26.edit();
				spe26.putString("ل","");
				spe26.apply();
	    	    
				SharedPreferences sp27  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe27 =  sp27.edit();
				spe27.putString("م","");
				spe27.apply();
	    	    
				SharedPreferences sp28  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe28 =  sp28.edit();
				spe28.putString("ن","");
				spe28.apply();
				
				
				SharedPreferences sp29  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe29 =  sp29.edit();
				spe29.putString("و","");
				spe29.apply();
	    	    
				SharedPreferences sp30  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe30 =  sp30.edit();
				spe30.putString("ه","");
				spe30.apply();
	    	    
				SharedPreferences sp31  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe31 =  sp31.edit();
				spe31.putString("ی","");
				spe31.apply();
				
				// Blanking the score keys rather than removing them still works with onCreate's
				// reader, which maps "" to 0, so a later visit without new scores shows 0 against
				// 0 and the draw branch.
				SharedPreferences sp32  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe32 =  sp32.edit();
				spe32.putString("Result_sum","");
				spe32.apply();
				
				SharedPreferences sp33  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe33 =  sp33.edit();
				spe33.putString("Result_sum_random","");
				spe33.apply();
				
				

				// The dialog is dismissed before finishing so its window is not left attached to
				// an activity that is going away.
				dialog.dismiss();
				// finishAffinity ends this activity and every activity beneath it in the task that
				// shares its affinity.
				finishAffinity();
			}
		});
		
		// Cancel behaves like close here; no cancel listener is set, so cancelling only hides the
		// dialog and leaves all preferences intact.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});
		
		
		// Rate path: performs the same 34-key reset as exit, finishes the task's activities, then
		// asks the system to view the app's store listing through an ACTION_VIEW intent.
		rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				
				// Same key list and order as in the exit handler; a key added to one of the four
				// reset blocks in this class has to be added to the other three as well to keep
				// them in step.
				SharedPreferences sp0  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe0 =  sp0.edit();
				spe0.putString("الف","");
				spe0.apply();
	    	    
				
				SharedPreferences sp1  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe1 =  sp1.edit();
				spe1.putString("ب","");
				spe1.apply();
	    	    
				SharedPreferences sp2  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe2 =  sp2.edit();
				spe2.putString("پ","");
				spe2.apply();
	    	    
				SharedPreferences sp3  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe3 =  sp3.edit();
				spe3.putString("ت","");
				spe3.apply();
	    	    
				SharedPreferences sp4  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe4 =  sp4.edit();
				spe4.putString("ث","");
				spe4.apply();
	    	    
				SharedPreferences sp5  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe5 =  sp5.edit();
				spe5.putString("ج","");
				spe5.apply();
	    	    
				SharedPreferences sp6  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe6 =  sp6.edit();
				spe6.putString("چ","");
				spe6.apply();
	    	    
				SharedPreferences sp7  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe7 =  sp7.edit();
				spe7.putString("ح","");
				spe7.apply();
				
				
				SharedPreferences sp8  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe8 =  sp8.edit();
				spe8.putString("خ","");
				spe8.apply();
	    	    
				SharedPreferences sp9  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe9 =  sp9.edit();
				spe9.putString("د","");
				spe9.apply();
	    	    
				SharedPreferences sp10  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe10 =  sp10.edit();
				spe10.putString("ذ","");
				spe10.apply();
	    	    
				SharedPreferences sp11  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe11 =  sp11.edit();
				spe11.putString("ر","");
				spe11.apply();
	    	    
				SharedPreferences sp12  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe12 =  sp12.edit();
				spe12.putString("ز","");
				spe12.apply();
	    	    
				SharedPreferences sp13  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe13 =  sp13.edit();
				spe13.putString("ژ","");
				spe13.apply();
	    	    
				SharedPreferences sp14  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe14 =  sp14.edit();
				spe14.putString("س","");
				spe14.apply();
				
				
				SharedPreferences sp15  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe15 =  sp15.edit();
				spe15.putString("ش","");
				spe15.apply();
	    	    
				SharedPreferences sp16  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe16 =  sp16.edit();
				spe16.putString("ص","");
				spe16.apply();
	    	    
				SharedPreferences sp17  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe17 =  sp17.edit();
				spe17.putString("ض","");
				spe17.apply();
	    	    
				SharedPreferences sp18  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe18 =  sp18.edit();
				spe18.putString("ط","");
				spe18.apply();
	    	    
				SharedPreferences sp19  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe19 =  sp19.edit();
				spe19.putString("ظ","");
				spe19.apply();
	    	    
				SharedPreferences sp20  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe20 =  sp20.edit();
				spe20.putString("ع","");
				spe20.apply();
	    	    
				SharedPreferences sp21  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe21 =  sp21.edit();
				spe21.putString("غ","");
				spe21.apply();
				
				
				SharedPreferences sp22  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe22 =  sp22.edit();
				spe22.putString("ف","");
				spe22.apply();
	    	    
				SharedPreferences sp23  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe23 =  sp23.edit();
				spe23.putString("ق","");
				spe23.apply();
	    	    
				SharedPreferences sp24  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe24 =  sp24.edit();
				spe24.putString("ک","");
				spe24.apply();
	    	    
				SharedPreferences sp25  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe25 =  sp25.edit();
				spe25.putString("گ","");
				spe25.apply();
	    	    
				SharedPreferences sp26  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe26 =  sp26.edit();
				spe26.putString("ل","");
				spe26.apply();
	    	    
				SharedPreferences sp27  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe27 =  sp27.edit();
				spe27.putString("م","");
				spe27.apply();
	    	    
				SharedPreferences sp28  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe28 =  sp28.edit();
				spe28.putString("ن","");
				spe28.apply();
				
				
				SharedPreferences sp29  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe29 =  sp29.edit();
				spe29.putString("و","");
				spe29.apply();
	    	    
				SharedPreferences sp30  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe30 =  sp30.edit();
				spe30.putString("ه","");
				spe30.apply();
	    	    
				SharedPreferences sp31  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe31 =  sp31.edit();
				spe31.putString("ی","");
				spe31.apply();
				
				SharedPreferences sp32  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe32 =  sp32.edit();
				spe32.putString("Result_sum","");
				spe32.apply();
				
				SharedPreferences sp33  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe33 =  sp33.edit();
				spe33.putString("Result_sum_random","");
				spe33.apply();
				
				
				
				dialog.dismiss();
				finishAffinity();
				// The view intent is built and started after finishAffinity, so the listing opens
				// as the game's activities are closing.
				Intent intent0 = new Intent(Intent.ACTION_VIEW);
				intent0.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
				startActivity(intent0);
			}
		});
		
		
		
		// More-apps path: same reset and finish as exit, then starts the Other_Apps_English
		// activity.
		more_apps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				

				// Identical reset sequence to the exit and rate handlers, clearing the 32 letter
				// keys and then both score keys.
				SharedPreferences sp0  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe0 =  sp0.edit();
				spe0.putString("الف","");
				spe0.apply();
	    	    
				
				SharedPreferences sp1  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe1 =  sp1.edit();
				spe1.putString("ب","");
				spe1.apply();
	    	    
				SharedPreferences sp2  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe2 =  sp2.edit();
				spe2.putString("پ","");
				spe2.apply();
	    	    
				SharedPreferences sp3  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe3 =  sp3.edit();
				spe3.putString("ت","");
				spe3.apply();
	    	    
				SharedPreferences sp4  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe4 =  sp4.edit();
				spe4.putString("ث","");
				spe4.apply();
	    	    
				SharedPreferences sp5  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe5 =  sp5.edit();
				spe5.putString("ج","");
				spe5.apply();
	    	    
				SharedPreferences sp6  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe6 =  sp6.edit();
				spe6.putString("چ","");
				spe6.apply();
	    	    
				SharedPreferences sp7  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe7 =  sp7.edit();
				spe7.putString("ح","");
				spe7.apply();
				
				
				SharedPreferences sp8  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe8 =  sp8.edit();
				spe8.putString("خ","");
				spe8.apply();
	    	    
				SharedPreferences sp9  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe9 =  sp9.edit();
				spe9.putString("د","");
				spe9.apply();
	    	    
				SharedPreferences sp10  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe10 =  sp10.edit();
				spe10.putString("ذ","");
				spe10.apply();
	    	    
				SharedPreferences sp11  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe11 =  sp11.edit();
				spe11.putString("ر","");
				spe11.apply();
	    	    
				SharedPreferences sp12  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe12 =  sp12.edit();
				spe12.putString("ز","");
				spe12.apply();
	    	    
				SharedPreferences sp13  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe13 =  sp13.edit();
				spe13.putString("ژ","");
				spe13.apply();
	    	    
				SharedPreferences sp14  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe14 =  sp14.edit();
				spe14.putString("س","");
				spe14.apply();
				
				
				SharedPreferences sp15  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe15 =  sp15.edit();
				spe15.putString("ش","");
				spe15.apply();
	    	    
				SharedPreferences sp16  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe16 =  sp16.edit();
				spe16.putString("ص","");
				spe16.apply();
	    	    
				SharedPreferences sp17  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe17 =  sp17.edit();
				spe17.putString("ض","");
				spe17.apply();
	    	    
				SharedPreferences sp18  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe18 =  sp18.edit();
				spe18.putString("ط","");
				spe18.apply();
	    	    
				SharedPreferences sp19  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe19 =  sp19.edit();
				spe19.putString("ظ","");
				spe19.apply();
	    	    
				SharedPreferences sp20  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe20 =  sp20.edit();
				spe20.putString("ع","");
				spe20.apply();
	    	    
				SharedPreferences sp21  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe21 =  sp21.edit();
				spe21.putString("غ","");
				spe21.apply();
				
				
				SharedPreferences sp22  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe22 =  sp22.edit();
				spe22.putString("ف","");
				spe22.apply();
	    	    
				SharedPreferences sp23  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe23 =  sp23.edit();
				spe23.putString("ق","");
				spe23.apply();
	    	    
				SharedPreferences sp24  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe24 =  sp24.edit();
				spe24.putString("ک","");
				spe24.apply();
	    	    
				SharedPreferences sp25  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe25 =  sp25.edit();
				spe25.putString("گ","");
				spe25.apply();
	    	    
				SharedPreferences sp26  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe26 =  sp26.edit();
				spe26.putString("ل","");
				spe26.apply();
	    	    
				SharedPreferences sp27  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe27 =  sp27.edit();
				spe27.putString("م","");
				spe27.apply();
	    	    
				SharedPreferences sp28  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe28 =  sp28.edit();
				spe28.putString("ن","");
				spe28.apply();
				
				
				SharedPreferences sp29  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe29 =  sp29.edit();
				spe29.putString("و","");
				spe29.apply();
	    	    
				SharedPreferences sp30  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe30 =  sp30.edit();
				spe30.putString("ه","");
				spe30.apply();
	    	    
				SharedPreferences sp31  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe31 =  sp31.edit();
				spe31.putString("ی","");
				spe31.apply();
				
				SharedPreferences sp32  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe32 =  sp32.edit();
				spe32.putString("Result_sum","");
				spe32.apply();
				
				SharedPreferences sp33  = getSharedPreferences("Prefs", MODE_PRIVATE);
				SharedPreferences.Editor spe33 =  sp33.edit();
				spe33.putString("Result_sum_random","");
				spe33.apply();
				
				
				dialog.dismiss();
				finishAffinity();
				// The explicit-class intent uses this activity as its context even though
				// finishAffinity has just been called on it.
				startActivity(new Intent(Online_2Players_All_Result_Reciever.this, Other_Apps_English.class));
				
				}
		});
	}
	
	
	 /**
	  * Sets up the result screen in one pass: starts ad loading, fills the player names, animates
	  * the labels, reads and normalises both scores, picks the outcome sound, image and text, then
	  * wires the continue button. All values come from the "Prefs" file, so whatever screen ran
	  * before must already have written online_name, friend_name, Result_sum and
	  * Result_sum_random.
	  */
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	
	        super.onCreate(savedInstanceState);
	
	        
	        setContentView(R.layout.new_online_result);
	        
			
	    	// The initialization listener is empty and loadInterstitialAd is called straight
	    	// afterwards, so loading does not wait for initialization to finish; if no ad has
	    	// arrived by the time continue is pressed, the button simply navigates without one.
	    	MobileAds.initialize(this, new OnInitializationCompleteListener() {
	            @Override
	            public void onInitializationComplete(InitializationStatus initializationStatus) {
	            }
	        });
	    	
	    	//load ad here
	    	loadInterstitialAd();

	        // textView5 is bound to the second player and textView6 to the first, so the names
	        // appear in the opposite id order from the score views.
	        TextView A = (TextView)findViewById(R.id.textView1);
	    	TextView B = (TextView)findViewById(R.id.textView2);
	    	TextView Sum = (TextView)findViewById(R.id.textView3);
	    	TextView Sum2 = (TextView)findViewById(R.id.textView4);
	    	TextView player2 = (TextView)findViewById(R.id.textView5);
	    	TextView player1 = (TextView)findViewById(R.id.textView6);
	    	TextView win = (TextView)findViewById(R.id.textViewWin);
	    	Button continu = (Button)findViewById(R.id.button1);
	    	
	    	

	    	
			// The first player's name comes from online_name, with "" when the key is absent; the
			// same string is reused below in the winner text.
			SharedPreferences sp6  = getSharedPreferences("Prefs", MODE_PRIVATE);
			SharedPreferences.Editor spe6 =  sp6.edit();
			String frined_player1 = sp6.getString("online_name", "");
			
			player1.setText(frined_player1);
			
			

			
			// The second player's name comes from friend_name, also defaulting to "".
			SharedPreferences sp66  = getSharedPreferences("Prefs", MODE_PRIVATE);
			SharedPreferences.Editor spe66 =  sp66.edit();
			String frined_player2 = sp66.getString("friend_name", "");
			
			player2.setText(frined_player2);
			
	    	
	    	
	    	// Three animations are loaded from resources; the scale one is loaded but not attached
	    	// to any view in this method.
	    	Animation animation_RL = AnimationUtils.loadAnimation(this, R.anim.animation_rl);
	    	Animation animation_LR = AnimationUtils.loadAnimation(this, R.anim.animation_lr);
	    	Animation animation_scale = AnimationUtils.loadAnimation(this, R.anim.animation_scale);
	    	
	    	// Both score views and both name views share a single Animation instance per
	    	// direction, so each pair moves in step.
	    	Sum.setAnimation(animation_LR);
	    	Sum2.setAnimation(animation_LR);
	    	
	    	player2.setAnimation(animation_RL);
	    	player1.setAnimation(animation_RL);
	    	
	    	
	    	// Only the two id-labelled views, the two names and the winner line get the font; the
	    	// score views keep the layout's typeface.
	    	Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
	    	
	    	A.setTypeface(font);
	    	B.setTypeface(font);
	    	player2.setTypeface(font);
	    	player1.setTypeface(font);
	    	win.setTypeface(font);
	    	
	    	
	    	// Reads the first player's score as a string; the sum is stored as text, so it has to
	    	// be parsed before the comparison below.
	    	SharedPreferences sp  = getSharedPreferences("Prefs", MODE_PRIVATE);
			SharedPreferences.Editor spe =  sp.edit();
			String result = sp.getString("Result_sum", "");
			
		
			// Both "-" and "" count as no score, and the local is overwritten with "0" so the
			// later parseInt gets a number; for example a stored "-" shows 0 and compares as 0.
			if (!result.equals("-") && !result.equals("")){
				Sum.setText(result);
			}
			
			else{
				Sum.setText("0");
				result="0";
			}
			
			
			
			// Reads the second score from Result_sum_random with the same "" default.
			SharedPreferences sp2  = getSharedPreferences("Prefs", MODE_PRIVATE);
			SharedPreferences.Editor spe2 =  sp2.edit();
			String result2 = sp2.getString("Result_sum_random", "");
			
		
			// Same normalisation as the first score: "" or "-" becomes "0" both on screen and in
			// the local used for the comparison.
			if (!result2.equals("-") && !result2.equals("")){
				Sum2.setText(result2);
			}
			
			else{
				Sum2.setText("0");
				result2="0";
			}
			
			
			
	    	
	    	
			
	    	// Declared final because the outcome branches below set its image and the bubble
	    	// animation is then started on it.
	    	final ImageView image = (ImageView)findViewById(R.id.imageView);
	    	
	    	 // Both strings must now be plain integers; any other stored text, such as "12a",
	    	 // would make parseInt throw and stop onCreate. For stored "7" and "4", a is 7 and b
	    	 // is 4, so the first branch runs.
	    	 int a = Integer.parseInt(result);
	    	 int b = Integer.parseInt(result2);
	    	
    	 //add sounds
			
    	if (a>b){
    		
    		// First player ahead: plays the win sound, shows the first emoji and names the first
    		// player, taken from online_name, as the winner.
    		player = MediaPlayer.create(this, R.raw.newwin_score);
			player.start();
    		
    		image.setImageResource(R.drawable.emoji_thirteen_new);
    		// The Persian suffix is appended to the stored name; if online_name was never set the
    		// line starts with an empty name.
    		win.setText(frined_player1+" برنده شد");
    		
    		
    	}
    	
    	else if (a==b){
    		
    		// Equal scores, including the 0 against 0 case that follows a full reset, play the
    		// draw sound and show the draw emoji with no player name.
    		player = MediaPlayer.create(this, R.raw.newequal_score);
			player.start();
    		
    		image.setImageResource(R.drawable.emoji_seven_new);
    		win.setText(" مساوی شد");
    	}
    	
    	else if (b>a){
    		
    		// Second player ahead: plays the lose sound and names the second player, from
    		// friend_name, as the winner; after the two earlier checks this condition holds
    		// whenever it is reached.
    		player = MediaPlayer.create(this, R.raw.newfail_score);
			player.start();
    		
    		image.setImageResource(R.drawable.emoji_six_new);
    		win.setText(frined_player2+" برنده شد");
    		
    	}
	    	
	    	// Loads the bubble animation and replaces its interpolator with an Animation_Bubble
	    	// before starting it on the outcome image.
	    	Animation animation_bubble = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
	    	//bubble interpolator with values 0.2 and 30
	    	Animation_Bubble animation_bubble_p = new Animation_Bubble(0.2, 30);
	    	
	    	// Setting the interpolator before startAnimation means the whole run uses it.
	    	animation_bubble.setInterpolator(animation_bubble_p);
	    	
	    	image.startAnimation(animation_bubble);
	    	
	    	// Loaded into fields so the touch listener can reuse the same instances for every
	    	// press.
	    	scale_up = AnimationUtils.loadAnimation(this, R.anim.scale_up);
	   	    
	 	    scale_down = AnimationUtils.loadAnimation(this, R.anim.scale_down);
	 	    
	 	    
	 	    // Plays scale_up when a finger goes down and scale_down when it lifts; other actions,
	 	    // such as a move or cancel, start no animation.
	 	    continu.setOnTouchListener(new View.OnTouchListener() {
	 	        @Override
	 	        public boolean onTouch(View v, MotionEvent event) {
	 	

	 	              if(event.getAction() == MotionEvent.ACTION_DOWN){
	 	            	 continu.startAnimation(scale_up);
	 	              }else if(event.getAction() == MotionEvent.ACTION_UP){
	 	            	 continu.startAnimation(scale_down);
	 	              }

	 	            // Returning false leaves the event unconsumed, so the button still receives
	 	            // the click that the click listener below handles.
	 	            return false;
	 	        }
	 	    });
	
	    	// Continue path: clears the same 34 keys as the dialog buttons, then leaves for Choose
	    	// either after the interstitial or immediately; unlike the dialog paths it finishes
	    	// only this activity, not the whole task.
	    	continu.setOnClickListener(new View.OnClickListener() {
	            @Override

	            
	            //go back
	            public void onClick(View view) {
	            	
	               // Each letter key is blanked through its own local holding "", which matches
	               // the literal "" written by the dialog handlers, so every reset path leaves the
	               // same stored state.
	               SharedPreferences sp0  = getSharedPreferences("Prefs", MODE_PRIVATE);
	               SharedPreferences.Editor spe0 =  sp0.edit();
	      	       String alef = "";
	      	       spe0.putString("الف", alef);
	      	       spe0.apply();
	      	    
	      	       
					
					SharedPreferences sp1  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe1 =  sp1.edit();
		    	    String be = "";
		    	    spe1.putString("ب", be);
		    	    spe1.apply();
		    	    
					SharedPreferences sp2  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe2 =  sp2.edit();
		    	    String pe = "";
		    	    spe2.putString("پ", pe);
		    	    spe2.apply();
		    	    
					SharedPreferences sp3  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe3 =  sp3.edit();
		    	    String te = "";
		    	    spe3.putString("ت", te);
		    	    spe3.apply();
		    	    
					SharedPreferences sp4  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe4 =  sp4.edit();
		    	    String se = "";
		    	    spe4.putString("ث", se);
		    	    spe4.apply();
		    	    
					SharedPreferences sp5  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe5 =  sp5.edit();
		    	    String jim = "";
		    	    spe5.putString("ج", jim);
		    	    spe5.apply();
		    	    
					SharedPreferences sp6  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe6 =  sp6.edit();
		    	    String che = "";
		    	    spe6.putString("چ", che);
		    	    spe6.apply();
		    	    
					SharedPreferences sp7  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe7 =  sp7.edit();
		    	    String he = "";
		    	    spe7.putString("ح", he);
		    	    spe7.apply();
		    	    
		    	    
					SharedPreferences sp8  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe8 =  sp8.edit();
		    	    String khe = "";
		    	    spe8.putString("خ", khe);
		    	    spe8.apply();
		    	    
					SharedPreferences sp9  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe9 =  sp9.edit();
		    	    String dal = "";
		    	    spe9.putString("د", dal);
		    	    spe9.apply();
		    	    
					SharedPreferences sp10  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe10 =  sp10.edit();
		    	    String zal = "";
		    	    spe10.putString("ذ", zal);
		    	    spe10.apply();
		    	    
					SharedPreferences sp11  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe11 =  sp11.edit();
		    	    String re = "";
		    	    spe11.putString("ر", re);
		    	    spe11.apply();
		    	    
					SharedPreferences sp12  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe12 =  sp12.edit();
		    	    String ze = "";
		    	    spe12.putString("ز", ze);
		    	    spe12.apply();
		    	    
					SharedPreferences sp13  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe13 =  sp13.edit();
		    	    String zhe = "";
		    	    spe13.putString("ژ", zhe);
		    	    spe13.apply();
		    	    
					SharedPreferences sp14  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe14 =  sp14.edit();
		    	    String sin = "";
		    	    spe14.putString("س", sin);
		    	    spe14.apply();
		    	    
		    	    
					SharedPreferences sp15  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe15 =  sp15.edit();
		    	    String shin = "";
		    	    spe15.putString("ش", shin);
		    	    spe15.apply();
		    	    
					SharedPreferences sp16  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe16 =  sp16.edit();
		    	    String sad = "";
		    	    spe16.putString("ص", sad);
		    	    spe16.apply();
		    	    
					SharedPreferences sp17  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe17 =  sp17.edit();
		    	    String zad = "";
		    	    spe17.putString("ض", zad);
		    	    spe17.apply();
		    	    
					SharedPreferences sp18  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe18 =  sp18.edit();
		    	    String te1 = "";
		    	    spe18.putString("ط", te1);
		    	    spe18.apply();
		    	    
					SharedPreferences sp19  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe19 =  sp19.edit();
		    	    String ze1 = "";
		    	    spe19.putString("ظ", ze1);
		    	    spe19.apply();
		    	    
					SharedPreferences sp20  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe20 =  sp20.edit();
		    	    String eyn = "";
		    	    spe20.putString("ع", eyn);
		    	    spe20.apply();
		    	    
					SharedPreferences sp21  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe21 =  sp21.edit();
		    	    String ghein = "";
		    	    spe21.putString("غ", ghein);
		    	    spe21.apply();
		    	    
					SharedPreferences sp22  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe22 =  sp22.edit();
		    	    String fe = "";
		    	    spe22.putString("ف", fe);
		    	    spe22.apply();
		    	    
					SharedPreferences sp23  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe23 =  sp23.edit();
		    	    String ghaf = "";
		    	    spe23.putString("ق", ghaf);
		    	    spe23.apply();
		    	    
					SharedPreferences sp24  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe24 =  sp24.edit();
		    	    String kaf = "";
		    	    spe24.putString("ک", kaf);
		    	    spe24.apply();
		    	    
					SharedPreferences sp25  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe25 =  sp25.edit();
		    	    String gaf = "";
		    	    spe25.putString("گ", gaf);
		    	    spe25.apply();
		    	    
					SharedPreferences sp26  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe26 =  sp26.edit();
		    	    String lam = "";
		    	    spe26.putString("ل", lam);
		    	    spe26.apply();
		    	    
					SharedPreferences sp27  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe27 =  sp27.edit();
		    	    String meem = "";
		    	    spe27.putString("م", meem);
		    	    spe27.apply();
		    	    
					SharedPreferences sp28  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe28 =  sp28.edit();
		    	    String noon = "";
		    	    spe28.putString("ن", noon);
		    	    spe28.apply();
		    	    
					SharedPreferences sp29  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe29 =  sp29.edit();
		    	    String vav = "";
		    	    spe29.putString("و", vav);
		    	    spe29.apply();
		    	    
					SharedPreferences sp30  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe30 =  sp30.edit();
		    	    String he1 = "";
		    	    spe30.putString("ه", he1);
		    	    spe30.apply();
		    	    
					SharedPreferences sp31  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe31 =  sp31.edit();
		    	    String ye = "";
		    	    spe31.putString("ی", ye);
		    	    spe31.apply();
		    	    
		    	    // One empty string, res, is written to both score keys, so the next result
		    	    // screen reads each as 0.
		    	    SharedPreferences sp32  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe32 =  sp32.edit();
		    	    String res = "";
		    	    spe32.putString("Result_sum", res);
		    	    spe32.apply();
		    	    
		    	    SharedPreferences sp33  = getSharedPreferences("Prefs", MODE_PRIVATE);
					SharedPreferences.Editor spe33 =  sp33.edit();
		    	    spe33.putString("Result_sum_random", res);
		    	    spe33.apply();
		    	    
		    	    // Shows the ad only if one has already loaded; showing it does not navigate by
		    	    // itself, and the full-screen callback set in loadInterstitialAd opens Choose
		    	    // and finishes this activity once the ad closes or fails to show.
		    	    if (mInterstitialAd != null) {
		    	        mInterstitialAd.show(Online_2Players_All_Result_Reciever.this);
		    	      } else {
		        	       
		        	       // With no ad ready, Choose is opened at once and this activity
		        	       // finished, so both branches end on the same screen.
		        	       Intent intent = new Intent(getApplicationContext(), Choose.class);
		  	   	   			startActivity(intent);
		  	   	   			finish();
		    	      }
		    	    
	            }
	            });	
	    }
	
	 /**
	  * Requests one interstitial asynchronously; onCreate calls it once, so at most one ad is
	  * loaded per visit to this screen and the reference is never refilled after being cleared.
	  */
	 private void loadInterstitialAd() {
			
			// The load call returns at once and the result arrives later on one of the two
			// callback methods, which is why the continue button has to check mInterstitialAd for
			// null.
			InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
				    new InterstitialAdLoadCallback() {
				      @Override
				      public void onAdLoaded(InterstitialAd interstitialAd) {
				        // The mInterstitialAd reference will be null until
				        // an ad is loaded.
				        mInterstitialAd = interstitialAd;
				        
				        
			                // The full-screen callback is attached as soon as the ad arrives, so
			                // navigation to Choose is already set up before the continue button
			                // can show it.
			                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			                    @Override
			                    public void onAdDismissedFullScreenContent() {
			                    	// Called when fullscreen content is dismissed.
			                    	
			                    	Intent intent = new Intent(getApplicationContext(), Choose.class);
			   	   	   			// Dismissal is the normal end of the ad path; this activity is
			   	   	   			// finished so back from Choose does not return to the old scores.
			   	   	   			startActivity(intent);
			   	   	   			finish();
			                    }

			                    @Override
			                    public void onAdFailedToShowFullScreenContent(AdError adError) {
			                    	// Called when fullscreen content failed to show.
			                    	mInterstitialAd = null;
			                    	// A failed show still sends the player on to Choose, so the
			                    	// continue button never leaves the player stuck on this
			                    	// screen.
			                    	Intent intent = new Intent(getApplicationContext(), Choose.class);
			   	   	   			startActivity(intent);
			   	   	   			finish();
			                    }

			                    // Runs when the ad appears; clearing the reference here means a
			                    // second continue tap while the ad is up would take the no-ad
			                    // branch instead of showing it again.
			                    @Override
			                    public void onAdShowedFullScreenContent() {
			                    	// Called when fullscreen content is shown.
			                    	// Make sure to set your reference to null so you don't
			                    	// show it a second time.
			                        mInterstitialAd = null;
			                        
			                        
			                    }
			                });
				        

				      }
				      

				      // A failed load leaves the field null, so the continue button takes its
				      // direct navigation branch.
				      @Override
				      public void onAdFailedToLoad(LoadAdError loadAdError) {
				        // Handle the error
				        mInterstitialAd = null;
				        
				      }
				      
				    });
		  }

}
