/*
 * Shows one dictionary entry chosen by the "rom" intent extra, and lets the user mark it as a
 * favourite, hear its first English meaning through text-to-speech, or share a quiz image built
 * from it. onCreate opens the SQLite database, looks up rows of table "final" whose hindi column
 * equals the extra, and keeps the last match's id, roman, urdu, eng1, eng2 and hindi in fields.
 * The favourite button, the share button and speakOut all read those fields, so they depend on
 * that lookup having found a row. onInit enables the speak button once a US English voice is
 * usable.
 */
package dictionary.ciencia.technologies;

import android.annotation.SuppressLint;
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

public class HindiMeaning extends Activity implements TextToSpeech.OnInitListener {
    private TextToSpeech tts;
    private Button btnSpeak;
    /**
     * File name handed to ExternalDbOpenHelper in onCreate.
     */
    private static final String DB_NAME = "dictionary.sqlite"; // name of the database file
    /**
     * Static, so every instance shares it; onCreate assigns it twice and both click handlers query
     * through it.
     */
    private static SQLiteDatabase database; // object used for executing queries
    /**
     * The word this screen's lookup found; they stay null when it finds none.
     */
    String names,s;
    String r;
    Integer id;
    String romanmeaning,urdumeaning,englishmeaning,englishmeaning2,s1,s2,s3,s4,hindi,txtText;
    String e1,e2,e3;
    public static String meaning="",title="";
    static int i;
    int idmeaning;
    boolean editclicked = false;
    /**
     * friends collects the urdu column of the random rows and words their eng1; words1 then holds
     * the four shuffled answer options.
     */
    private ArrayList<String> friends;
    private ArrayList<String> words;
    private ArrayList<String> words1;
    private ArrayList<String> meaning1;
    private InterstitialAd interstitial;
    /**
     * The quiz image drawn on each share press; the delayed runnable compresses this same bitmap.
     */
    private Bitmap mImageBitmap=null;
    private EditText editTextFilter;
    private ListView listViewCountries;
    private CountryListAdapter adapter;
    String eng1,eng2,eng3,eng4,eng5,eng6,eng7,eng8,eng9,eng10,eng11,eng12,eng13,eng14,eng15,eng16,eng17,eng18,eng19,eng20,eng21,eng22,eng23,eng24,eng25,eng26,eng27;
    /** Called when the activity is first created. */
    @SuppressLint("DefaultLocale")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hindi);
         final ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
        database = dbOpenHelper.openDataBase();
      final  Button button1 = (Button) findViewById(R.id.button1);
        this.friends = new ArrayList<String>();
        this.meaning1 = new ArrayList<String>();
       this.words = new ArrayList<String>();
       this.words1 = new ArrayList<String>();
      final  Button share = (Button) findViewById(R.id.button3);
      share.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		Toast.makeText(getApplicationContext(), "Preparing to send", Toast.LENGTH_LONG).show();
        		// Thirty random rows are fetched, but only the urdu values of the first three
        		// become wrong options.
        		String sql = "SELECT id,roman,urdu,hindi,eng1,eng2 FROM final Order BY RANDOM() LIMIT 30 "  ;
        		Cursor friendCursor = database.rawQuery(sql, null);
        		// fresh quiz options for every share
        		words.clear();
        		friends.clear();
        		words1.clear();
        		 friendCursor.moveToFirst();
        		if (!friendCursor.isAfterLast()) {
        			
        			do {
        				idmeaning = Integer.parseInt(friendCursor.getString(friendCursor.getColumnIndex("id")));
        				romanmeaning = friendCursor.getString(friendCursor.getColumnIndex("roman"));
        				urdumeaning = friendCursor.getString(friendCursor.getColumnIndex("urdu"));
        				englishmeaning = friendCursor.getString(friendCursor.getColumnIndex("eng1"));
        				 englishmeaning2 = friendCursor.getString(friendCursor.getColumnIndex("eng2"));
        			// This is an else-if chain, so at most one null per row is replaced, tested in
        			// the order urdu, roman, eng1.
        			if (urdumeaning == null) {
        				urdumeaning ="-------";
        				
        				
        			}else if (romanmeaning == null){
        				romanmeaning ="-------";
        				
        			}else if (englishmeaning == null){
        				englishmeaning ="-------";
        				
        			}
        			words.add(englishmeaning);
        			
        			friends.add(urdumeaning);
        				
        			} while(friendCursor.moveToNext());
        		}
        		// Three random urdu values plus names, the looked-up entry's urdu text, are
        		// shuffled so the right answer lands at a random letter. With fewer than three
        		// rows, get throws, the catch swallows it, and s1 to s4 keep their earlier values.
        		try {
        			
        			words1.add(friends.get(0));
					words1.add(friends.get(1));
					words1.add(friends.get(2));
					words1.add(names);
					
					 Collections.shuffle(words1);
					 
					
        			s1=words1.get(0);
        			s2=words1.get(1);
        			s3=words1.get(2);
        			s4=words1.get(3);
        			AndroidTabLayoutActivity.start="a";
        		} catch (Exception e) {
				}
    			
		friendCursor.close();
                ImageView i = (ImageView)findViewById(R.id.imageView1);
        		Bitmap largeIcon=BitmapFactory.decodeResource(getResources(), R.drawable.backgroundshare);
        		// Fixed 504 by 378 output size; the same bitmap is shown in imageView1 and drawn
        		// on below.
        		mImageBitmap = Bitmap.createScaledBitmap(largeIcon, 504, 378, true);
        		i.setImageBitmap(mImageBitmap);
        		 Canvas canvas = new Canvas(mImageBitmap);
                 TextPaint mTextPaint =
                       new TextPaint(Paint.FILTER_BITMAP_FLAG);
                 TextPaint mTextPaintOutline =
                         new TextPaint(Paint.FILTER_BITMAP_FLAG);

               mTextPaintOutline.setAntiAlias(true);
           	mTextPaintOutline.setTextSize(27);
               mTextPaintOutline.setColor(Color.BLACK);
               mTextPaintOutline.toString().toUpperCase();

               mTextPaint.setAntiAlias(true);
               mTextPaint.setTextSize(35);
               mTextPaint.setColor(Color.BLACK);
               mTextPaint.toString().toUpperCase();
           	// Capitalises the first character and lowercases the rest, for example "wATER" becomes
           	// "Water"; the outline paint at size 27 is used for every text line except the blank
           	// one.
           	StaticLayout sd = new StaticLayout("     "+hindi.substring(0, 1).toUpperCase() + hindi.substring(1).toLowerCase()+"  "  ,mTextPaintOutline,
           	canvas.getWidth() , Layout.Alignment.ALIGN_NORMAL,
  			  1.0f, 0.0f, false);
           	// Canvas translations add up: the heading sits at (5,30), the blank at (10,70),
           	// options (a) to (d) at y 110, 150, 190 and 230, another blank at 270 and the prompt
           	// at 310.
           	canvas.translate(5,30);
           	sd.draw(canvas);
           	StaticLayout w = new StaticLayout("       "  ,mTextPaint,
                   	canvas.getWidth() , Layout.Alignment.ALIGN_NORMAL,
           			  1.0f, 0.0f, false);
		canvas.translate(5,40);
		w.draw(canvas);
		StaticLayout sr = new StaticLayout("    (a) "+s1.substring(0, 1).toUpperCase() + s1.substring(1).toLowerCase()+"  "  ,mTextPaintOutline,
           	canvas.getWidth() , Layout.Alignment.ALIGN_NORMAL,
  			  1.0f, 0.0f, false);
           	canvas.translate(0,40);
           	sr.draw(canvas);
           	StaticLayout st = new StaticLayout("    (b) "  +s2.substring(0, 1).toUpperCase() + s2.substring(1).toLowerCase()+"  ",mTextPaintOutline,
           	canvas.getWidth() , Layout.Alignment.ALIGN_NORMAL,
  			  1.0f, 0.0f, false);
           	canvas.translate(0,40);
           	st.draw(canvas);
           	StaticLayout sy = new StaticLayout("    (c) "  +s3.substring(0, 1).toUpperCase() + s3.substring(1).toLowerCase()+"  ",mTextPaintOutline,
           	canvas.getWidth() , Layout.Alignment.ALIGN_NORMAL,
  			  1.0f, 0.0f, false);
           	canvas.translate(0,40);
           	sy.draw(canvas);
           	StaticLayout su = new StaticLayout("    (d) "  +s4.substring(0, 1).toUpperCase() + s4.substring(1).toLowerCase()+"  ",mTextPaintOutline,
           	canvas.getWidth() , Layout.Alignment.ALIGN_NORMAL,
  			  1.0f, 0.0f, false);
           	canvas.translate(0,40);
           	su.draw(canvas);
           	StaticLayout su1= new StaticLayout("   "  ,mTextPaintOutline,
                   	canvas.getWidth() , Layout.Alignment.ALIGN_NORMAL,
           			  1.0f, 0.0f, false);
		canvas.translate(0,40);
		su1.draw(canvas);
		StaticLayout su2 = new StaticLayout("     Choose the correct translation"  ,mTextPaintOutline,
                   	canvas.getWidth() , Layout.Alignment.ALIGN_NORMAL,
           			  1.0f, 0.0f, false);
		canvas.translate(0,40);
		su2.draw(canvas);
		
		// The image goes in a "PhysicsSketchpad/mem" folder under external storage; mkdirs is a
		// no-op when it already exists.
		String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhysicsSketchpad";
		File myDir = new File(file_path + "/mem");    
		myDir.mkdirs();
		Random generator = new Random(); 
		int i1 = 10000;
		// A name from Image-0 to Image-9999; a repeated number points at an existing file, which
		// the runnable deletes before writing.
		i1 = generator.nextInt(i1);
		String fname = "Image-"+ i1 +".jpg";
		final File file = new File (myDir, fname);
		// The dialog appears at once and can be cancelled, but the runnable still runs after the
		// delay either way.
		final ProgressDialog ringProgressDialog = ProgressDialog.show(HindiMeaning.this, "", "Preparing to send", true);
		ringProgressDialog.setCancelable(true);
		final Handler handler = new Handler();
		// Runs once on this thread after 3000 ms, and dismisses the dialog then.
		handler.postDelayed(new Runnable() {
		  @Override
		  public void run() {
			  if (file.exists()) file.delete();
				if (file.exists()) file.delete();

				
				   FileOutputStream out;
					try {

						out = new FileOutputStream(file);

						// The file copy is written at JPEG quality 90 and closed before the
						// chooser starts, so the fallback Uri points at a complete file.
						mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
						out.flush();
						out.close();
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("image/jpeg");
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
						// The chooser is given the media-store copy returned here, or the file
						// written above when the insert fails.
						String path = MediaStore.Images.Media.insertImage(HindiMeaning.this.getContentResolver(), mImageBitmap, "Title", null);
						Uri imageUri = path != null ? Uri.parse(path) : Uri.fromFile(file);
						share.putExtra(Intent.EXTRA_STREAM, imageUri);
						startActivity(Intent.createChooser(share, "Select"));
					
				   } catch (Exception e) {
				       e.printStackTrace();
				   }  
			// Any exception from dismissing the dialog is ignored.
			try {
				ringProgressDialog.dismiss();
			} catch (Exception e) {
			}
		    
		  }
		}, 3000);
		
		
        	}
        });

        // onInit is called later with the engine's status; speakOut relies on the engine this
        // field holds.
        tts = new TextToSpeech(this, this);

        final AdView adView = (AdView) findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

        btnSpeak = (Button) findViewById(R.id.button2);
        
        // button on click event
        btnSpeak.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
               speakOut();
            }

        });
       
        button1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The extra is read again on each press, so the check follows the same hindi value
				// that the onCreate lookup used.
				Intent i = getIntent();
				 r = i.getStringExtra("rom");
				 // Only rows already flagged '1' are counted, so an unflagged match counts as not
				 // yet a favourite.
				 String sql = "SELECT id,roman,urdu,hindi,eng1,eng2,flag FROM final where hindi = ? and  flag ='1' "  ;
				 Cursor friendCursor = database.rawQuery(sql, new String[] { String.valueOf(r) });
				 // A count of zero means no row with this hindi value is flagged yet. The update
				 // then sets flag to 1 on the row with the current id; its texts stay as stored.
				 if(friendCursor.getCount()<=0)
				{
					
					ContentValues values = new ContentValues();
			        values.put("flag", "1");
			        // mark the record of the current word as favourite
			        database.update("final", values, "id="+id, null);
				
					Toast.makeText(getApplicationContext(), "Added in Favourites",Toast.LENGTH_SHORT).show();
					
				}
				else
			{
					Toast.makeText(getBaseContext(), "Already in Favourites", Toast.LENGTH_LONG).show();
				}
				// The cursor is closed on both branches, after the count has been read.
				friendCursor.close();
			}
		});
			
			final TextView roman = (TextView) findViewById(R.id.roman);
			final TextView urdu = (TextView) findViewById(R.id.urdu);
			final TextView english = (TextView) findViewById(R.id.english);
			final TextView romt = (TextView) findViewById(R.id.textView2);
			
			
			r = getIntent().getStringExtra("rom");
			// The "rom" extra is matched against the hindi column, and this lookup sets the
			// fields the buttons rely on.
			Log.d("ROMANssss", r);
			database = dbOpenHelper.openDataBase();
			String sql = "SELECT id,roman,urdu,hindi,eng1,eng2 FROM final where hindi = ? "  ;
			Cursor friendCursor = database.rawQuery(sql, new String[] { r });
			 friendCursor.moveToFirst();
			if (!friendCursor.isAfterLast()) {
			// Every matching row overwrites the fields, so when several rows share a hindi value
			// the last one returned wins.
			do {
				// id stays null when no row matches; the try block below depends on that.
				id = Integer.parseInt(friendCursor.getString(friendCursor.getColumnIndex("id")));
				s = friendCursor.getString(friendCursor.getColumnIndex("roman"));
				names = friendCursor.getString(friendCursor.getColumnIndex("urdu"));
				eng1 = friendCursor.getString(friendCursor.getColumnIndex("eng1"));
				eng2 = friendCursor.getString(friendCursor.getColumnIndex("eng2"));
				hindi = friendCursor.getString(friendCursor.getColumnIndex("hindi"));
			// Each null among s, names, eng1 and eng2 is replaced.
			if (s == null) {
				s ="-------";
			}
			if (names == null) {
				names ="-------";
				
			}
			if (eng1 == null){
				eng1 ="-------";
				
			}
			if (eng2 == null){
				eng2 ="-------";
				
			
			}
		
			} while(friendCursor.moveToNext());
			}
			 
			 // When no row matched, id is null, toString throws and the texts below are never set.
			 try {
				
				 Log.d("ID", id.toString());
				 Log.d("ROMAN", s);
				 Log.d("URDU", names);
				 Log.d("ENGLISH1", eng1);
				 Log.d("ENGLISH2", eng2);
				 Log.d("ENGLISH2", "eng2");
				 // Views and values don't line up by name: english shows eng2, textView2 shows
				 // roman, urdu shows hindi, and roman shows eng1.
				 english.setText(eng2);
				 romt.setText(s);
				 urdu.setText(hindi);
				 roman.setText(eng1);
				 
				 AndroidTabLayoutActivity.start="a";
			} catch (Exception e1) {
			}
			 
			 
			
			
			friendCursor.close();
    }

    @Override
    public void onDestroy() {
        // The engine is stopped before shutdown so that speech in progress ends with the activity.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            // A missing or unsupported US English voice only logs an error and leaves the speak
            // button's state unchanged.
            int result = tts.setLanguage(Locale.US);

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
     * Speaks the eng1 field from the onCreate lookup; QUEUE_FLUSH drops any utterance still
     * playing, so repeated presses restart the word rather than queue it.
     */
    private void speakOut() {

        String text = eng1;
       
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
       
    }
}
