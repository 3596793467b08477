/*
 * Shows one dictionary entry from a bundled SQLite database, found by the "rom" string passed in
 * the starting intent, and lets the user hear it, mark it as a favourite, or share it as a quiz
 * image. onCreate runs the lookup last, after wiring the buttons, and stores the entry's id,
 * roman, urdu and English texts in fields. The click handlers read those fields later, so they
 * rely on the lookup having finished. Sharing draws a question card onto a bitmap and hands the
 * JPEG to a chooser after a 3000 ms delay. Text-to-speech and banner and interstitial ads run
 * alongside.
 */
package dictionary.ciencia.technologies;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

/**
 * Acts as its own text-to-speech init listener, so the engine created in onCreate reports back
 * through onInit.
 */
public class Meaning extends Activity  implements TextToSpeech.OnInitListener{
	private static final String DB_NAME ="dictionary.sqlite";
	/**
	 * Static, so every instance of this activity shares one reference; onCreate assigns it twice,
	 * once before wiring the buttons and again just before the lookup.
	 */
	private static SQLiteDatabase database;
	public static String meaning="";
	public static String title="";
	 private CountryListAdapter adapter;
		private Button btnSpeak;
		private TextToSpeech tts;
		private EditText editTextFilter;
		private ListView listViewCountries;
		/**
		 * Boxed so it stays null until a matching row is read; the favourites handler builds its
		 * update clause from it.
		 */
		Integer id;
		 /**
		  * s and names hold the roman and urdu text of the looked-up row; the share card draws
		  * them as its headline.
		  */
		 String s,names;
		 /**
		  * The "rom" extra from the intent: it is shown in the roman view, spoken by speakOut, and
		  * used as the key for the favourites check.
		  */
		 String r;
		 String  hindi;
		SQLiteDatabase db;
		  String  e1,e2,e3;
		   int    idmeaning;
	String	 	  romanmeaning;
		 String urdumeaning;
		 String englishmeaning;
		 String englishmeaning2;
		 static int i;
		 boolean  editclicked = false;
		 /**
		  * The four quiz options in shuffled order, drawn as (a) to (d) on the share card.
		  */
		 String s1,s2,s3,s4;
		 /**
		  * Refilled from the random rows on each share click; only its first three entries become
		  * wrong options.
		  */
		 private ArrayList<String> words = new ArrayList<String>();
			private ArrayList<String> friends = new ArrayList<String>();
		 private ArrayList<String> meaning1 = new ArrayList<String>();
		 /**
		  * Holds three random English meanings plus eng1, shuffled into s1 to s4.
		  */
		 private ArrayList<String> words1 = new ArrayList<String>();
			private InterstitialAd interstitial;
			  /**
			   * eng1 is the looked-up word's English meaning: the correct quiz option and the text
			   * button4 speaks.
			   */
			  String eng1 , eng2 ,eng3 ,eng4 , eng5 ,eng6 ,eng7 ,eng8,eng9,eng10, eng11 ,eng12 ,eng13 ,eng14 , eng15 ,eng16 ,eng17 ,
					  eng18,eng19,eng20, eng21 ,eng22 ,eng23 ,eng24 , eng25 ,eng26 ,eng27;   
			/**
			 * The share card. It is drawn on the main thread and compressed later in the delayed
			 * runnable.
			 */
			private Bitmap mImageBitmap = null;
	    String txtText;

	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.meaningact);
	        ExternalDbOpenHelper  dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
	        database = dbOpenHelper.openDataBase();
	       final  Button  button1=(Button) findViewById(R.id.button1);
	       final Button button4=(Button) findViewById(R.id.button4);
		     tts = new TextToSpeech(this, this);
		     friends = new ArrayList<String>();
		     meaning1 = new ArrayList<String>();
		       words = new ArrayList<String>();	
			       words1 = new ArrayList<String>(); 
			       Button share = (Button) findViewById(R.id.button3);
			       share.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Toast.makeText(getApplicationContext(), "Preparing to send", Toast.LENGTH_LONG).show();
							 // Each click takes 30 fresh random rows, so the wrong options change
							 // between shares.
							 String sql="SELECT id,roman,urdu,eng1,eng2 FROM final Order BY RANDOM() LIMIT 30 ";
					       Cursor friendCursor = database.rawQuery(sql, null);
					        // fresh quiz options for every share
					        words.clear();
					        words1.clear();
					        friendCursor.moveToFirst();
					        // With an empty result the loop is skipped and words stays empty, so
					        // the option step below fails and is caught.
					        if (!friendCursor.isAfterLast()) {
					        	 do {
							           
								      	     idmeaning= Integer.parseInt(friendCursor.getString(friendCursor.getColumnIndex("id")));
									      	romanmeaning= friendCursor.getString(friendCursor.getColumnIndex("roman"));
									      	urdumeaning = friendCursor.getString(friendCursor.getColumnIndex("urdu"));  
								      	englishmeaning = friendCursor.getString(friendCursor.getColumnIndex("eng1")); 
								    	englishmeaning2 = friendCursor.getString(friendCursor.getColumnIndex("eng2")); 	
									        
									        // Placeholders keep nulls out of the lists, so the
									        // substring calls on the card never see a null from
									        // these columns.
									        if(urdumeaning==null){
									        	urdumeaning="-------";
									        }
									        if(romanmeaning==null){
									        	romanmeaning="-------";
									        }
									        if(englishmeaning==null){
									        	englishmeaning="-------";
									        }
									       
									        words.add(englishmeaning);
										      friends.add(urdumeaning);
					        	 }while(friendCursor.moveToNext());
					        }
					        try {
					        // Example: words [w0, w1, w2, ...] gives words1 [w0, w1, w2, eng1],
					        // which might shuffle to [w2, eng1, w0, w1], making s2 the answer (b).
					        // With fewer than three rows, get throws, the catch swallows it, and
					        // s1 to s4 keep their earlier values.
					        words1.add(words.get(0));
				        	words1.add(words.get(1));
				        	words1.add(words.get(2));
				          	words1.add(eng1);
				          	
				        Collections.shuffle(words1);
				        s1 = words1.get(0);
				        s2 = words1.get(1);
				        s3 = words1.get(2);
				        s4 = words1.get(3);
				 	AndroidTabLayoutActivity.start="a";

		            }
		            
	                catch(Exception e){
		   	      }
					        friendCursor.close();
							  ImageView i = (ImageView) findViewById(R.id.imageView1);
						     Bitmap largeIcon = BitmapFactory.decodeResource(Meaning.this.getResources(), R.drawable.backgroundshare);
						     // The card is a fixed 504 by 378, and the offsets below are placed
						     // within that size.
						     mImageBitmap = Bitmap.createScaledBitmap(largeIcon, 504, 378, true);
					         i.setImageBitmap(mImageBitmap);
						     // The canvas draws straight into mImageBitmap, the same object the
						     // runnable later compresses and shares.
						     Canvas canvas = new Canvas(mImageBitmap);
						     // Two paints: the 27-size one is used for the roman word, the options
						     // and the prompt, and the 35-size one only for the urdu line.
						     TextPaint tp = new TextPaint(Paint.FILTER_BITMAP_FLAG);
						     TextPaint mTextPaintOutline = new TextPaint(Paint.FILTER_BITMAP_FLAG );
						     mTextPaintOutline.setAntiAlias ( true );
						     mTextPaintOutline.setTextSize ( 27 );
						     mTextPaintOutline.setColor    ( Color.BLACK );
						     mTextPaintOutline.toString().toUpperCase();  
						     tp.setAntiAlias(true);
						     tp.setTextSize(35);
						     tp.setColor(Color.BLACK);
						     tp.toString().toUpperCase();
						     // Each line is capitalised by hand, e.g. "kitAB" becomes "Kitab", so
						     // every drawn string needs at least one character.
						     StaticLayout theText = new StaticLayout("     "+(s.substring(0, 1).toUpperCase())+""+(s.substring(1).toLowerCase())+"  ",mTextPaintOutline,canvas.getWidth(),
						             Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);//setting the text for the image.
						     // Translations add up: the origin moves to (5,30), then (10,70) for
						     // urdu, then y 110, 150, 190 and 230 for the options, 270 for the
						     // blank line and 310 for the prompt.
						     canvas.translate (5,30);
						     theText.draw(canvas);
						     StaticLayout theText2 = new StaticLayout("     "+(names.substring(0, 1).toUpperCase())+""+(names.substring(1).toLowerCase())+"  ",tp,canvas.getWidth(),
						             Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
						     canvas.translate (5,40);
	         			     theText2.draw(canvas);
	         			     StaticLayout theText3 = new StaticLayout("    (a) "+(s1.substring(0, 1).toUpperCase())+""+(s1.substring(1).toLowerCase())+"  ",mTextPaintOutline,canvas.getWidth(),
							             Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
							     canvas.translate (0,40);
	         			     theText3.draw(canvas);
	         			     StaticLayout theText4 = new StaticLayout("    (b) "+(s2.substring(0, 1).toUpperCase())+""+(s2.substring(1).toLowerCase())+"  ",mTextPaintOutline,canvas.getWidth(),
							             Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
							     canvas.translate (0,40);
	         			     theText4.draw(canvas);
	         			     StaticLayout theText5 = new StaticLayout("    (c) "+(s3.substring(0, 1).toUpperCase())+""+(s3.substring(1).toLowerCase())+"  ",mTextPaintOutline,canvas.getWidth(),
							             Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
							     canvas.translate (0,40);
	         			     theText5.draw(canvas);
	         			     StaticLayout theText6 = new StaticLayout("    (d) "+(s4.substring(0, 1).toUpperCase())+""+(s4.substring(1).toLowerCase())+"  ",mTextPaintOutline,canvas.getWidth(),
							             Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
							     canvas.translate (0,40);
	         			     theText6.draw(canvas);
	         			     StaticLayout theText7 = new StaticLayout("   ",mTextPaintOutline,canvas.getWidth(),
							             Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
							     canvas.translate (0,40);
	         			     theText7.draw(canvas);
	         			     StaticLayout theText9 = new StaticLayout("     Choose the correct translation",mTextPaintOutline,canvas.getWidth(),
							             Layout.Alignment.ALIGN_NORMAL,1.0f,0.0f,false);
							     canvas.translate (0,40);
	         			     theText9.draw(canvas);
							// Images go under a fixed folder on external storage; mkdirs creates
							// any missing parents, and its result is ignored.
							String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() +
									"/" + "PhysicsSketchpad";
							File myDir;
			    
							myDir = new File(file_path + "/mem");
										myDir.mkdirs();

							Random generator = new Random();

											
											// n falls in 0 to 9999, so a name can repeat an
											// earlier share; the runnable deletes any existing
											// file before writing.
											int n = 10000;
											n = generator.nextInt(n);

											String fname = "Image-" + n + ".jpg";

											final File file = new File(myDir, fname);
									          //progress dialog before sharing
						            	      final ProgressDialog ringProgressDialog = ProgressDialog.show(Meaning.this, "", "Preparing to send", true);
						            	      ringProgressDialog.setCancelable(true);
						            	      //handlers
						            	      final Handler handler = new Handler();
						    		         //slight delay before sharing the image
						    		         handler.postDelayed(new Runnable() {
						    		         // Runs on the thread that created the handler, once
						    		         // the delay has elapsed.
						    		         public void run() {
						    		        	
										        	    if (file.exists()) {
											        	      file.delete();
									        	    }
										        	    if (file.exists()){
									        	      file.delete();
										        	    }
										        	    try {
										        	    	// Quality 90 JPEG; this file is the stream shared
										        	    	// when the MediaStore insert returns null.
										        	    	FileOutputStream out = new FileOutputStream(file);
										        	    	mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
										        	    	out.flush();
										        	    	out.close();
										        	    
										        	    	//code for sending image is here:
										        	    	
										        	    	 final Intent share = new Intent(Intent.ACTION_SEND);
		                         				        	            share.setType("image/jpeg");

										        	    	ByteArrayOutputStream bytes = new ByteArrayOutputStream();      
										        	        mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                                               
										            	    // The shared stream is the MediaStore entry. insertImage
										            	    // returns null when the insert fails; the file written
										            	    // above is shared then.
										            	    String path = MediaStore.Images.Media.insertImage(getContentResolver(), mImageBitmap, "Title", null);
										            	    
										            	    Uri imageUri = path != null ? Uri.parse(path) : Uri.fromFile(file);
										            	    share.putExtra(Intent.EXTRA_STREAM, imageUri);
							                                // The chooser lets the user pick the receiving app;
							                                // nothing here waits for its result.
							                                startActivity(Intent.createChooser(share, "Select"));
										        	    	
										        	    } catch (Exception e) {
										        	       // A failure while writing, inserting or launching is
										        	       // only logged and no chooser appears; the dismiss
										        	       // below still runs, because it sits outside this
										        	       // try.
										        	       e.printStackTrace();
										        	    }            	
								         try{
						    		        	 
						    		        	 // Wrapped in its own try, so any exception from
						    		        	 // dismissing is dropped rather than leaving the
						    		        	 // runnable.
						    		        	 ringProgressDialog.dismiss();
						    		        
								         }
								         catch(Exception e){
								         }
									      }
					    		         
										        	    }
								         , 3000); 
										    

							
									      }
							
												       });

											
											        //admob interstitial and banner setting below
													  interstitial = new InterstitialAd(Meaning.this);
											        // Insert the Ad Unit ID
											        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
											         // The banner and the interstitial are loaded with
											         // the same AdRequest.
											         AdView mAdView = (AdView) findViewById(R.id.adView);
											            AdRequest adRequest = new AdRequest.Builder().build();
											            mAdView.loadAd(adRequest);
											        // Load ads into Interstitial Ads
											       

											   // Start loading the Interstitial Ad in the background
											        interstitial.loadAd(adRequest);
											     // Prepare an Interstitial Ad Listener
											        interstitial.setAdListener(new AdListener() {
											        // Shows the interstitial as soon as it finishes
											        // loading, so it appears without any user action.
											        public void onAdLoaded() {
											        // Call displayInterstitial() function
											        displayInterstitial();
											        }
											        });
											        
										
									        
											        // onInit enables this button only when the engine
											        // starts with a supported US locale.
											        btnSpeak = (Button) findViewById(R.id.button2);
											        btnSpeak.setOnClickListener(new View.OnClickListener() {

											            public void onClick(View arg0) {
											                speakOut();
											            }
											        });
											        // button4 reads the English meaning aloud through
											        // speakOut2.
											        button4.setOnClickListener(new View.OnClickListener() {

											            public void onClick(View arg0) {
											                speakOut2();
											            }
											        });
	    	
	    	
	    	
        //this code is for saving the word and meaning to the favourites
	        button1.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// Reads the extra again at click time; it is the same value onCreate used.
					Intent i=getIntent();
					 r= i.getStringExtra("rom");
					// Matches this roman text only among rows already flagged '1'; the roman value
					// is bound as a parameter, not concatenated.
					String sql="SELECT id,roman,urdu,eng1,hindi,eng2,flag FROM final where roman = ? and  flag ="+"'1'"+" ";
					 Cursor friendCursor = database.rawQuery(sql, new String[] { String.valueOf(r) });
				        
						// No flagged row means the word is not yet a favourite, so the flag is
						// set; otherwise only a toast is shown.
						if(friendCursor.getCount() <=0){
							
							
							ContentValues values = new ContentValues();
				            values.put("flag", "1");

							  // Marks the row whose id onCreate loaded last. Its texts stay as
							  // stored, without the placeholders shown for missing ones.
							  database.update("final", values, "id="+id, null);
				              Toast.makeText(getApplicationContext(), "Added in Favourites", Toast.LENGTH_SHORT).show();  
							
						}
						else{
							Toast tt   =Toast.makeText(getBaseContext(), "Already in Favourites", Toast.LENGTH_LONG);
			        		 tt.show();
						}
						
			        friendCursor.close();
				}
			});

			        TextView roman = (TextView) findViewById(R.id.roman);
			        TextView urdu = (TextView) findViewById(R.id.urdu);
	    			TextView english = (TextView) findViewById(R.id.english);
	    			TextView hind = (TextView) findViewById(R.id.textView2);
	    			TextView english2 = (TextView) findViewById(R.id.eng2);
	    			Intent i=getIntent();
	    			 r= i.getStringExtra("rom");
	    			 Log.d("ROMANssss",r);
	    		
	    		        // Replaces the static reference opened at the start of onCreate with a
	    		        // fresh one from the same helper.
	    		        database = dbOpenHelper.openDataBase();
	    			 String sql="SELECT id,roman,urdu,eng1,hindi,eng2 FROM final where roman = ? ";
	    			 Cursor friendCursor = database.rawQuery(sql, new String[] { String.valueOf(r) });
	    		        friendCursor.moveToFirst();
	    		        // Every matching row overwrites the fields, so with duplicates the last
	    		        // row the cursor returns supplies id, the texts and the favourites target.
	    		        if (!friendCursor.isAfterLast()) {
	    		        	 do {
	    			           
	    				      	     id= Integer.parseInt(friendCursor.getString(friendCursor.getColumnIndex("id")));
	    					      	s = friendCursor.getString(friendCursor.getColumnIndex("roman"));
	    						      names = friendCursor.getString(friendCursor.getColumnIndex("urdu"));  
	    					        eng1 =friendCursor.getString(friendCursor.getColumnIndex("eng1"));
	    					        eng2 =friendCursor.getString(friendCursor.getColumnIndex("eng2"));
	    					        hindi = friendCursor.getString(friendCursor.getColumnIndex("hindi"));
	    					     
	    					        // hindi gets no placeholder, unlike the urdu and English
	    					        // texts, so a null passes straight to its view.
	    					        if(names==null){
	    					        	names="-------";
	    					        }
	    					        if(eng1==null){
	    					        	eng1="-------";
	    					        }
	    					        if(eng2==null){
	    					        	eng2="-------";
	    					        }
	    					      
	    					      }while(friendCursor.moveToNext());
	    		        }
	    		        // If no row matched, id is null. toString then throws here, and the catch
	    		        // leaves every view unset.
	    		        try {
	    			      Log.d("ID",id.toString());
	    			       Log.d("ROMAN",s);
	    			        Log.d("URDU",names);
	    			       Log.d("ENGLISH1",eng1);
	    			     Log.d("ENGLISH2",eng2);
	    			      english.setText(eng1);
	    			      english2.setText(eng2);
	    			     
	    			      hind.setText(hindi);
	    			      urdu.setText(names);
	    			      // The roman view shows the intent's value r, not s read from the row.
	    			      roman.setText(r);
	    			    	AndroidTabLayoutActivity.start="a";

	    		      }catch (Exception e) {
	    		      }
	    		        friendCursor.close();
	        
	       
	    }

	    /**
	     * The engine is stopped and shut down before the superclass teardown, so no speech
	     * outlives the activity.
	     */
	    public void onDestroy() {
	        // Don't forget to shutdown tts!
	        if (tts != null) {
	            tts.stop();
	            tts.shutdown();
	        }
	        super.onDestroy();
	    }

	    /**
	     * The engine calls this once after construction; on success it selects US English and
	     * enables btnSpeak, which onCreate assigns after creating the engine.
	     */
	    public void onInit(int status) {

	        if (status == TextToSpeech.SUCCESS) {

	            int result = tts.setLanguage(Locale.US);


	            // Either result means US English cannot be spoken, so the button is not enabled.
	            if (result == TextToSpeech.LANG_MISSING_DATA
	                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
	                Log.e("TTS", "Language is not supported");
	            } else {
	                btnSpeak.setEnabled(true);
	            }

	        } else {
	            Log.e("TTS", "Initilization Failed");
	        }

	    }

	    /**
	     * Speaks the roman word from the intent; QUEUE_FLUSH drops any speech still playing.
	     */
	    private void speakOut() {

	        String text = r;

	        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	    }
	    /**
	     * Speaks eng1, which is "-------" when the row had no English meaning.
	     */
	    private void speakOut2() {

	        String text = eng1;

	        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	    }
	    //method for displaying interstitial ad
	    public void displayInterstitial() {
	    // If Ads are loaded, show Interstitial else show nothing.
	    if (interstitial.isLoaded()) {
	    // Reached from onAdLoaded; the isLoaded check keeps show from being called on an ad that
	    // has not loaded.
	    interstitial.show();
	    }
	    }
}
