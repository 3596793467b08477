/*
 * A ten-question Urdu-to-English quiz. Each question reads four random rows from the "final" table
 * of the bundled SQLite database, shows the Urdu word and roman spelling of the second row, and
 * offers the four English meanings, shuffled, as radio buttons. Choosing a button compares its
 * text with answer, updates the score fields, shows a toast and calls next(), which builds the
 * following question or, once values passes range, hides the quiz and shows the score dialog.
 * Text-to-speech reads the roman word on request and says "Correct" or "Incorrect" after each
 * choice.
 */
package dictionary.ciencia.technologies;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class UrduToEnglish extends Activity implements TextToSpeech.OnInitListener {

	 /**
	  * Number of questions per quiz; next() switches to the score dialog once values exceeds it.
	  */
	 public static int range=10;
			
	 public static int TAG_COUNTER=0;
	 public static String speak="";
	 public static int back=0;
		
	 /**
	  * One-based number of the current question. It is static and so outlives an activity
	  * instance, which is why onCreate resets it to 1; each answer increments it before next()
	  * runs.
	  */
	 public static int values=1;
		Date dateObj = null;
		private TextToSpeech tts;
		private ArrayList<String> words1,friends1,meaning1;
		private Button btnSpeak;
		private final static Random rgenerator = new Random();
		private static UrduToEnglish gne = new UrduToEnglish();
		RadioGroup rg,rg1;
		private InterstitialAd interstitial;
		private ArrayList<String> ID1, ID2;
		
		private ArrayList<String> words, meaning, friends;
		 Integer id;
		 String id1;
		 private SQLiteDatabase database,database1;
		 public static final String FRIEND_NAME = "name";
		 private static final String FREIND_MEANING = "meaning";
		 private static final String FRIEND_ID = "_id";
		 private static final String TABLE_NAME = "friends";
		 private static final String TABLE_NAME1 = "masterList";
		 private static final String TABLE_NAME2 = "difficultList";
		 private static final String DB_NAME = "dictionary.sqlite";
		 private static final int MY_BUTTON = 9000;
		 final ArrayList<String> meanings_final = new ArrayList<String>();
		 final ArrayList<String> words_final = new ArrayList<String>();
		 /**
		  * Instance fields, so each new quiz starts at zero; shown as "Correct:" and "Incorrect:"
		  * and used in the final score.
		  */
		 public int counter=0,incorrect=0;
		 String urdu,urdu1,urdu2,urdu3,urdu4,englishone,eng1,eng2,m2,m3,m4;
		 private ListView listView;
		    String roman,r1;
		    /**
		     * romanWord is what the speak button reads aloud; answer is the English text a chosen
		     * button must equal to count as correct.
		     */
		    String romanWord,answer;
	    String[] name ;
		 String[] from = {"name", "meaning"};
		 int[] to = {
		        android.R.id.text1,
		        android.R.id.text2
		    };

		    
	    int i,pos,pos1;
    public String english2;
	private String txtText;
	@Override
	
	
	public void onCreate (Bundle savedInstanceState){
		super.onCreate (savedInstanceState);
		setContentView(R.layout.quizurdu);
		friends = new ArrayList<String>();
		 meaning = new ArrayList<String>();
			words = new ArrayList<String>();
		    ID1 = new ArrayList<String>();
		    values=1;
		    
		    

			
			
		// Engine setup is asynchronous: onInit is called later with the result.
		tts = new TextToSpeech(this, this);
		TextView vs=(TextView)findViewById(R.id.textView3);
		vs.setText("Incorrect: "+incorrect);
		
		btnSpeak = (Button)findViewById(R.id.button1);
		btnSpeak.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				speakOut();
			}

			
		});
		
		 
		TextView t2 = (TextView) findViewById(R.id.textView2);
		t2.setText("Question Number "+values +" of "+range); 
		TextView ro = (TextView)findViewById(R.id.rom); 
		LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout2);
		TextView t = (TextView) findViewById(R.id.word); 
		database = new ExternalDbOpenHelper(this, DB_NAME).openDataBase();
		TextView v = (TextView) findViewById(R.id.textView1);
                	
        		 v.setText("Correct: "+counter);
       
           
        	// Four random rows per question; the row at index 1 becomes the question and all four
        	// eng1 values become the choices.
        	String sql="SELECT id,roman,urdu,eng1,flag FROM final Order BY RANDOM() LIMIT 4 ";
        	 Cursor friendCursor = database.rawQuery(sql, null);
        	 friendCursor.moveToFirst();
 			int c=0;
 			if(!friendCursor.isAfterLast())
 			{
 				do{
 					 id = Integer.parseInt(friendCursor.getString(friendCursor.getColumnIndex("id")));
 					 roman = friendCursor.getString(friendCursor.getColumnIndex("roman"));
	            	    urdu = friendCursor.getString(friendCursor.getColumnIndex("urdu"));
	            	    eng1 = friendCursor.getString(friendCursor.getColumnIndex("eng1"));
	            	  
	            	  	 // Each null column of the row is replaced.
	            	  	 if(urdu==null){
	            	    	urdu="-------";
	 					}
	 					if(eng1==null)
	 					{
	 						eng1="-------";
	 					}
	            	    
	            	    c++;

		 					// The three lists stay parallel: index i of each comes from the i-th
		 					// row read.
		 					meaning.add(roman);
		 					words.add(urdu);
		 					friends.add(eng1);
 						   
 					}while(friendCursor.moveToNext());
 				
 			}
 			
 			  // With fewer than four rows a get below throws, the exception is caught, and answer
 			  // and romanWord keep their earlier values.
 			  try{
               	   
      				String s1=words.get(0);
      				String s2=words.get(1);
      				String s3=words.get(2);
      				String s4=words.get(3);
      				english2=friends.get(1);
      				
      				meanings_final.add(s1);
      				meanings_final.add(s2);
      				meanings_final.add(s3);
      				meanings_final.add(s4);
      				
      		
      				romanWord=meaning.get(1);
      				answer=english2;
      				Log.d("MMM",answer);
         		   }catch(Exception e){
    				
    			}
     			 
            	friendCursor.close();
            	database.close();
            	
            
            	String ts=words.get(1);
            	// Upper-cases the first character and lower-cases the rest, e.g. "PANI" becomes
            	// "Pani"; this needs a string of at least one character.
            	t.setText(ts.substring(0, 1).toUpperCase() + ts.substring(1).toLowerCase());
            	String ts1=meaning.get(1);
            	ro.setText(ts1.substring(0, 1).toUpperCase() + ts1.substring(1).toLowerCase());
        		// Shuffling happens after answer is taken from index 1, so the correct choice
        		// lands at a random position; it is later matched by text, not position.
        		Collections.shuffle(friends);
        		
        		RadioButton[] rb  = new RadioButton[4];
                rg = new RadioGroup(this); //create the RadioGroup
                rg.setOrientation(RadioGroup.VERTICAL);
                // Builds exactly four buttons, so friends must hold at least four entries.
                for(int it=0; it<4; it++){
                    rb[it]  = new RadioButton(this);
                    rg.addView(rb[it]); //the RadioButtons are added to the radioGroup instead of the layout
                    rb[it].setText(new StringBuilder().append(friends.get(it)).toString());
                    rb[it].setTextColor(Color.parseColor("#F6F6F6"));
                    rb[it].setTextSize(20f);
            }
        		
        		ll.addView(rg); //you add the whole RadioGroup to the layout
        	
        		rg.setOnCheckedChangeListener(
                        new RadioGroup.OnCheckedChangeListener() {


                            public void onCheckedChanged(RadioGroup group, int checkedId) {

                            	// RadioGroup gives each added button an id, so the loop finds the
                            	// checked button by comparing each child's id with checkedId.
                            	for(int i=0; i<rg.getChildCount(); i++){
                                    RadioButton btn = (RadioButton) rg.getChildAt(i);
                                    if(btn.getId() == checkedId){
                                        String text = btn.getText().toString();
                                        Log.d("TEXT",text);
                                        Log.d("TEXT",text);

                 		   					
                 		   				// A choice counts as correct when its text is the answer.
                 		   				if(text.contentEquals(answer)){
                 		   					
                 		   					// Incremented before next() so next() shows the
                 		   					// following question's number and can detect the end
                 		   					// of the quiz.
                 		   					values++;
                 		   					counter++;
                 		   				
                 		   					incorrect = incorrect ;
                 		   					
                     		                   Toast.makeText(UrduToEnglish.this,
                     		                           "CORRECT", Toast.LENGTH_LONG)
                     		                           .show();
                 		   					
                 		   					// next() builds the new question first, then the
                 		   					// spoken feedback is queued.
                 		   					next();
                 		   					correct();
                 		   					

                            			                
                 		   				}else{
                 		   					
                 		   					values++;
                 		   					
                 		   					incorrect++;
                 		   					counter=counter;
                     		                  Toast.makeText(UrduToEnglish.this,
                     		                           "INCORRECT"+"(Correct answer is "+ answer+")", Toast.LENGTH_LONG)
                     		                           .show();
                 		   					
                 		   					counter=counter;
                 		   				
                 		   					next();
                 		   					incorrect();
                          			           }
                                        
                                    }
                                }
                            }

           				
                        });
                
           
			
}
		
		
		

	
	public void onClick(View v){
		

		
	}
	
	
	/**
	 * Advances the quiz. While values is within range, it rebuilds the question from four new
	 * random rows, much as onCreate does. Otherwise it ends the quiz with the score dialog.
	 */
	public void next(){
		TextView t2 = (TextView) findViewById(R.id.textView2);
		// The header is set before the range check. After the tenth answer values is 11, so
		// "Question Number 11 of 10" is written just before the score branch hides the layouts.
		t2.setText("Question Number "+values +" of "+range); 
		if(values<=range){
		
		TextView rt = (TextView)findViewById(R.id.rom); 
		TextView v1 = (TextView) findViewById(R.id.textView1);
        v1.setText("Correct: "+counter);
        TextView v2=(TextView)findViewById(R.id.textView3);
		v2.setText("Incorrect: "+incorrect);
		
		// The database is opened for each question and closed once the cursor has been read.
		database = new ExternalDbOpenHelper(this, DB_NAME).openDataBase();
			LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout2);
			TextView t = (TextView) findViewById(R.id.word);
			 friends1 = new ArrayList<String>();
			  meaning1 = new ArrayList<String>();
				words1 = new ArrayList<String>();

			
		
        	String sql="SELECT id,roman,urdu,eng1,flag FROM final Order BY RANDOM() LIMIT 4 ";
        	   
	 Cursor friendCursor = database.rawQuery(sql, null);
		friendCursor.moveToFirst();
		int c=0;
		if(!friendCursor.isAfterLast())
		{
			do{
				 // Unlike onCreate, the roman value is kept in a local before it is stored, and
				 // the word is shown below without the capitalization step.
				 id = Integer.parseInt(friendCursor.getString(friendCursor.getColumnIndex("id")));
				// These locals feed the lists, each null among them replaced.
				String roman1 = friendCursor.getString(friendCursor.getColumnIndex("roman"));
       	    String urdu11 = friendCursor.getString(friendCursor.getColumnIndex("urdu"));
       	    String eng111 = friendCursor.getString(friendCursor.getColumnIndex("eng1"));

       	  	 if(urdu11==null){
        	    	urdu11="-------";
					}
					if(eng111==null)
					{
						eng111="-------";
					}
       	 c++;
 	    Log.d("names",urdu11);
 	    Log.d("Eng"+c,eng111+urdu11);

  				
						words1.add(urdu11);
							friends1.add(eng111);

      					meaning1.add(roman1);
			}while(friendCursor.moveToNext());
			
		}
		
		  try{
        	   
				String s1=words1.get(0);
				String s2=words1.get(1);
				String s3=words1.get(2);
				String s4=words1.get(3);
				String eng11=friends1.get(0);
				english2=friends1.get(1);
				String eng33=friends1.get(2);
				String eng44=friends1.get(3);
				
				meanings_final.add(s1);
				meanings_final.add(s2);
				meanings_final.add(s3);
				meanings_final.add(s4);
				
				Log.d("1",s1+eng11);
				Log.d("2",s2+english2);
				Log.d("3",s3+eng33);
				Log.d("4",s4+eng44);
				
				
				// The roman text is set here inside the try, so a short result leaves the previous
				// question's spelling on screen.
				romanWord=meaning1.get(1);
				rt.setText(romanWord);
				answer=english2;
				Log.d("MMM",answer);
				speak=friends1.get(1);
				
	    }catch(Exception e){
			
		}
			
        	friendCursor.close();
        	database.close();
        	// Reads index 1 outside the try, so it needs at least two rows.
        	t.setText(words1.get(1));
				// Shuffled after answer was captured from index 1, giving the correct option a
				// random position.
				Collections.shuffle(friends1);
				// The old group is cleared and emptied but left in the layout; rg then points to a
				// fresh group appended below it.
				rg.clearCheck();
				rg.removeAllViews();
              
                RadioButton[] rb  = new RadioButton[4];
                rg = new RadioGroup(this); //create the RadioGroup
                rg.setOrientation(RadioGroup.VERTICAL);
                for(int it=0; it<4; it++){
                    rb[it]  = new RadioButton(this);
                    rg.addView(rb[it]); //the RadioButtons are added to the radioGroup instead of the layout
                    rb[it].setText(new StringBuilder().append(friends1.get(it)).toString());
                    rb[it].setTextColor(Color.parseColor("#F6F6F6"));
                    rb[it].setTextSize(20f);
            }
					
				ll.addView(rg);//you add the whole RadioGroup to the layout
				
				 rg.setOnCheckedChangeListener(
	                        new RadioGroup.OnCheckedChangeListener() {


	                            public void onCheckedChanged(RadioGroup group, int checkedId) {

	                            	// The loop reads the field rg, which by now refers to the
	                            	// newest group, the one whose listener is running.
	                            	for(int i=0; i<rg.getChildCount(); i++){
	                                    RadioButton btn = (RadioButton) rg.getChildAt(i);
	                                    if(btn.getId() == checkedId){
	                                        String text = btn.getText().toString();
	                                        Log.d("TEXT",text);

	                 		   					
	                 		   				// Exact text match against answer; a null meaning was
	                 		   				// shown as "-------", and that text is what gets
	                 		   				// compared.
	                 		   				if(text.contentEquals(answer)){
	                 		   					
	                 		   					values++;
	                 		   					counter++;
	                 		   				
	                 		   					incorrect = incorrect ;
	                 		   					Toast.makeText(UrduToEnglish.this, "CORRECT", Toast.LENGTH_LONG).show();
	                 		   					
	                 		   					next();
	                 		   					correct();
	                 		   					

	                            			                
	                 		   				}else{
	                 		   					
	                 		   					values++;
	                 		   					
	                 		   					counter=counter;
	                 		   					incorrect++;
	                     		                  Toast.makeText(UrduToEnglish.this,
	                     		                           "INCORRECT"+"(Correct answer is "+ answer+")", Toast.LENGTH_LONG)
	                     		                           .show();
	                 		   					
	                 		   					next();
	                 		   					incorrect();
	                          			           }
	                                        
	                                    }
	                                }
	                            }

	           				
	                        });
	                
		}else{
		 
		// End of quiz: both quiz layouts are hidden so only the score dialog remains visible.
		RelativeLayout layone3 = (RelativeLayout) findViewById(R.id.linearLayout3);
	    layone3.setVisibility(View.GONE);
	       LinearLayout layone = (LinearLayout) findViewById(R.id.linearLayout2);
	       layone.setVisibility(View.GONE);
		  
		ContextThemeWrapper cw = new ContextThemeWrapper( this, R.style.AppTheme);
		  AlertDialog.Builder alertDialog = new AlertDialog.Builder(cw);
		 
			// Score over range, e.g. 7 correct answers give "YOUR SCORE is 7/10", in small orange
			// text through Html.fromHtml.
			alertDialog.setTitle(Html.fromHtml("<font  color='#F8741C'><small>YOUR SCORE is " + (counter)+"/"+range+" </small></font>"));
		 	    alertDialog.setIcon(R.drawable.quizwhite);
					
			   alertDialog.setIcon(R.drawable.quizwhite);
			   alertDialog.setNegativeButton( "Ok", new DialogInterface.OnClickListener() {
			                 
			           
	                public void onClick(DialogInterface dialog, int arg1) {
	                    
	                	// Closing the dialog with Ok closes the activity as well.
	                	finish();
	                }});
				    
	           
	           alertDialog.show();

		}
		
	}

	@Override
	public void onDestroy() {
		   // Don't forget to shutdown tts!
		   if (tts != null) {
		    // Stopping and shutting down releases the speech engine held since onCreate.
		    tts.stop();
		    tts.shutdown();
		   }
		   super.onDestroy();
		  }

		  @Override
		  public void onInit(int status) {

		   if (status == TextToSpeech.SUCCESS) {

		    // The US English voice is used for every phrase, including romanWord.
		    int result = tts.setLanguage(Locale.US);

		    if (result == TextToSpeech.LANG_MISSING_DATA
		      || result == TextToSpeech.LANG_NOT_SUPPORTED) {
		     Log.e("TTS", "Language is not supported");
		    } else {
		     // The speak button is enabled only after the engine reports success and the language
		     // is available.
		     btnSpeak.setEnabled(true);
		    }

		   } else {
		    Log.e("TTS", "Initilization Failed");
		   }

		  }

		  private void speakOut() {

			   // Reads the roman spelling of the current question, which next() updates for each
			   // new question.
			   String text = romanWord;

			   // QUEUE_FLUSH drops anything still being spoken, so a new phrase interrupts the
			   // previous one.
			   tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
			  }
		  private void correct() {

			   String text = "Correct";

			   // Called right after next(), so the feedback is spoken while the next question is
			   // already on screen.
			   tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
			  }
		  private void incorrect() {

			   String text = "Incorrect";

			   tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
			  }

		  @Override
			public void onBackPressed() {

				// Back asks for confirmation instead of leaving at once.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Would you like to exit");
				// The positive button is labelled "No" and its listener is empty, so choosing it
				// only closes the dialog and the quiz continues.
				builder.setPositiveButton("No",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

							}

						});
				builder.setNegativeButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

								// "Yes" opens the tab layout activity and finishes the quiz,
								// discarding the current score.
								Intent i = new Intent(UrduToEnglish.this,AndroidTabLayoutActivity.class);
				                  startActivity(i);
				                  
				                  finish();
								 
							}
						});

				AlertDialog alert = builder.show();
				// The message view exists only once the dialog has been shown, so it is looked up
				// after show() and then centered.
				TextView text= (TextView) alert.findViewById(android.R.id.message);
				text.setGravity(Gravity.CENTER);
				alert.show(); 

			    return;
			}
}
