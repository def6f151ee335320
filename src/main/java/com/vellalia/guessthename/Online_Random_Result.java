/*
 * Reads two saved scores from the "Prefs" preferences, compares them and hands off to a win, lose
 * or tie screen, then finishes itself at once. Pressing back plays a sound and opens an exit
 * dialog. The dialog can close itself, close every activity in the task, or close the task and
 * then open a store page or another screen.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Online_Random_Result extends Activity{

	
	 /**
	  * Holds the exit dialog so its click listeners can dismiss it; each back press builds a new
	  * one and overwrites this field.
	  */
	 Dialog dialog;
	
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.new_result);

		 
			final TextView txt_answer = (TextView) findViewById(R.id.textView1);
			final TextView txt_all = (TextView) findViewById(R.id.textView2);
			final TextView txt_win = (TextView) findViewById(R.id.textView3);
			final TextView txt_lose = (TextView) findViewById(R.id.textView4);
			final TextView txt_loseme = (TextView) findViewById(R.id.textView5);
			
			Typeface Lalezar = Typeface.createFromAsset(getAssets(),
			        "fonts/BMorvarid.ttf");

			SharedPreferences sharedPref = getSharedPreferences("Prefs", MODE_PRIVATE);
			String x = sharedPref.getString("Result_sum", "");

	         // An empty value or a lone "-" becomes "0", so the parse below always gets a number;
	         // for example, a saved "" shows 0.
	         if (x.matches("") || x.matches("-")){
	        	 txt_win.setText("0");
	         }
	        else  {
	         txt_win.setText(x);}
	         
	         
	         
	         // Reads the same preferences file again, this time for the opponent's score under
	         // "Result_sum_random".
	         SharedPreferences sharedPref_win = getSharedPreferences(
						"Prefs", MODE_PRIVATE);
				String y = sharedPref_win.getString(
						"Result_sum_random", "");
				
		         if (y.matches("") || y.matches("-")){
		        	 txt_lose.setText("0");;
		         }
		 else  {
		         txt_lose.setText(y);}
		         
		                   // Both values are parsed back from the TextViews, so the "0" fallback
		                   // applies here too; for example, saved "7" and "" give 7 against 0 and
		                   // open the win screen.
		                   int xx=Integer.parseInt( txt_win.getText().toString());
		                    int yy=Integer.parseInt( txt_lose.getText().toString());
		                    
		                     // A win opens Online_Random_Win, a loss Online_Random_Lose, a draw
		                     // the summary screen; Win and Lose go on to the summary by themselves.
		                     if(xx>yy)   {
		                	
		                	  startActivity(new Intent(Online_Random_Result.this,  Online_Random_Win.class));
		                	
		                }
		                    else      if(xx<yy)   {
		                    
		                	  startActivity(new Intent(Online_Random_Result.this,  Online_Random_Lose.class));
		                	
		                }
		                    else    if(xx==yy)   {
		                    
		                	  startActivity(new Intent(Online_Random_Result.this,  Online_Random_All_Result.class));
		                }
		                    
		                     // Removes this screen from the back stack right after routing, so
		                     // going back from the next screen skips it.
		                     finish();
		                
                       		
	         Button btn_new = (Button) findViewById(R.id.button1);
	        	btn_new.setOnClickListener(new OnClickListener()
	  		{

	  			@Override
	  			public void onClick(View v) {


	  				// Starts MainActivity from the application context, with no intent flags.
	  				Intent act = new Intent(getApplicationContext(),
	  						MainActivity.class);
	  				startActivity(act);

	  			}

	  		});
	        	
	}
	 
	 @Override
		public void onBackPressed() {
			
			 // Creates a new MediaPlayer on each press. The default back handling is never called,
			 // so back only opens the dialog and does not close this screen.
			 MediaPlayer	mp = MediaPlayer.create(getApplicationContext(),
						R.raw.newpop);
				mp.start();
			 openExitDialog();
				
		}
	 
		public void openExitDialog(){
			 dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_exit);
			dialog.setTitle("خروج");
			
			// Makes the window background transparent so only the dialog layout's own drawing
			// shows.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.show();
			
			final TextView txt_line_top = (TextView) dialog.findViewById(R.id.textView1);
			final TextView txt_line_bottom = (TextView) dialog.findViewById(R.id.textView2);
			final TextView btn_out = (TextView) dialog.findViewById(R.id.textView3);
			final TextView btn_rate = (TextView) dialog.findViewById(R.id.textView4);
			final TextView btn_other = (TextView) dialog.findViewById(R.id.textView5);
			Typeface Lalezar = Typeface.createFromAsset(getAssets(),
			        "fonts/lalezar.ttf");
			txt_line_top.setTypeface(Lalezar);
			txt_line_bottom.setTypeface(Lalezar);
			btn_out.setTypeface(Lalezar);
			btn_rate.setTypeface(Lalezar);
			btn_other.setTypeface(Lalezar);
			
			
			ImageView close  =  (ImageView) dialog.findViewById(R.id.imageView_close);
			close.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

				
				}
			});

			// This text works as a full exit: finishAffinity closes this activity and those below
			// it in the task.
			txt_line_bottom.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finishAffinity();
					
				}
			});
			btn_out.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Uses cancel instead of dismiss; since no cancel listener is set here, the
					// visible result matches the close icon.
					dialog.cancel();
					
				}
			});
			btn_rate.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) {

					// Dismisses the dialog before the activities finish, then opens the app's
					// store page as a view intent.
					dialog.dismiss();
					finishAffinity();
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri
							.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
					startActivity(i);

				}
			});
			
			btn_other.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finishAffinity();
					// Opens the other-apps screen after the task's activities have been asked to
					// finish.
					startActivity(new Intent(Online_Random_Result.this,Other_Apps_English.class));
					
				}
			});


			}
	
}
