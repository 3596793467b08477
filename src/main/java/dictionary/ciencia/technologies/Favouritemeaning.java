/*
 * Shows one dictionary entry looked up by the "rom" intent extra, speaks its English meaning, and
 * can share the entry as a four-choice quiz picture. onCreate queries the rows whose urdu column
 * equals the extra and keeps the last match in the fields s, names, eng1 and eng2. The speak
 * button and the share button both read those fields later. The share button pulls thirty random
 * rows to use as wrong answers and draws the word, its Urdu form and the shuffled options onto a
 * scaled background bitmap. Three seconds later it writes that bitmap out and hands it to a send
 * chooser. Text-to-speech is created in onCreate, reports back through onInit and is released in
 * onDestroy.
 */
package dictionary.ciencia.technologies;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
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
import android.text.Layout.Alignment;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class Favouritemeaning extends Activity implements TextToSpeech.OnInitListener {
	String r, urdumeaning, englishmeaning,romanmeaning,englishmeaning2;
	/**
	 * Bitmap that the share button draws on and its delayed runnable compresses; the runnable
	 * reads this field when it fires, not when it was posted.
	 */
	private Bitmap mImageBitmap = null;
	public static String meaning = "", title = "";

	private ArrayList<String> friends, words,words1;
	private ArrayList<String> meaning1;

	/**
	 * Static handle shared by onCreate and each share click, both of which open it through
	 * ExternalDbOpenHelper before querying.
	 */
	private static SQLiteDatabase database;
	int idmeaning;
	// Create
	// string
	// for
	// database
	// name
	private static final String DB_NAME = "dictionary.sqlite";
	Integer id;
	String names, s;
	String eng1, eng2, eng3,s1,s2,s3,s4;
	String eng4, eng5, eng6, eng7, eng8, eng9, eng10, eng11, eng12, eng13,
			eng14, eng15, eng16, eng17, eng18, eng19, eng20, eng21, eng22,
			eng23, eng24, eng25, eng26, eng27,txtText;
	String e1, e2, e3;

	private CountryListAdapter adapter;
	boolean editclicked = false;
    SQLiteDatabase db;
	private ListView listViewCountries;
	private EditText editTextFilter;
	private TextToSpeech tts;
	private Button btnSpeak;
	static int i;

	@SuppressLint("DefaultLocale")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newf);
		friends = new ArrayList<String>();
		meaning1 = new ArrayList<String>();
		words = new ArrayList<String>();
		words1 = new ArrayList<String>();
		Button share = (Button) findViewById(R.id.button3);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(
						Favouritemeaning.this, DB_NAME);
				database = dbOpenHelper.openDataBase();
				Toast.makeText(getApplicationContext(), "Preparing to send",
						Toast.LENGTH_LONG).show();
				// Thirty random rows supply the wrong answers, in fresh lists for every share.
				String sql = "SELECT id,roman,urdu,eng1,eng2 FROM final Order BY RANDOM() LIMIT 30 ";

				Cursor friendCursor = database.rawQuery(sql, null);
				words.clear();
				friends.clear();
				words1.clear();

				friendCursor.moveToFirst();
				if (!friendCursor.isAfterLast()) {
					do {
						// add the item
						idmeaning = Integer
								.parseInt(friendCursor.getString(friendCursor
										.getColumnIndex("id")));
						romanmeaning = friendCursor.getString(friendCursor
								.getColumnIndex("roman"));
						urdumeaning = friendCursor.getString(friendCursor
								.getColumnIndex("urdu"));
						englishmeaning = friendCursor.getString(friendCursor
								.getColumnIndex("eng1"));
						englishmeaning2 = friendCursor.getString(friendCursor
								.getColumnIndex("eng2"));
						
						// Each null among urdu, roman and eng1 gets the placeholder.
						if (urdumeaning == null) {
							urdumeaning = "-------";

						}
						if (romanmeaning == null) {
							romanmeaning = "-------";
						}
						if (englishmeaning == null) {
							englishmeaning = "-------";
						}

						words.add(englishmeaning);
						friends.add(urdumeaning);

					} while (friendCursor.moveToNext());
				}

				// The options are the eng1 values at indices 6, 7 and 8 of the random rows plus
				// this entry's eng1, and shuffling moves the right answer to any of the four
				// slots; a shuffle to [w7, eng1, w6, w8] makes (b) correct. If fewer than nine
				// rows come back, get throws and the empty catch leaves s1 to s4 as they were.
				try {
				
					words1.add(words.get(6));
					words1.add(words.get(7));
					words1.add(words.get(8));
					words1.add(eng1);
					Collections.shuffle(words1);
					s1 = words1.get(0);
					s2 = words1.get(1);
					s3 = words1.get(2);
					s4 = words1.get(3);
					
					AndroidTabLayoutActivity.start = "a";

				} catch (Exception e) {
				}
				// End loop

				// Close the cursor
				friendCursor.close();
				ImageView i = (ImageView) findViewById(R.id.imageView1);
				 Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),R.drawable.backgroundshare);
				   // Every drawing offset below is measured on this 504 by 378 picture, and each
				   // StaticLayout wraps at c.getWidth(), that is 504 pixels.
				   mImageBitmap = Bitmap.createScaledBitmap(largeIcon,504, 378, true);
				 i.setImageBitmap(mImageBitmap);
				Canvas c = new Canvas(mImageBitmap);
				// tp, at 35 px, draws only the Urdu word; the 27 px paint draws the roman word,
				// the four options and the closing prompt.
				TextPaint tp = new TextPaint(Paint.FILTER_BITMAP_FLAG);
				TextPaint mTextPaintOutline = new TextPaint(Paint.FILTER_BITMAP_FLAG);

				mTextPaintOutline.setAntiAlias(true);
				mTextPaintOutline.setTextSize(27);
				mTextPaintOutline.setColor(Color.BLACK);
				mTextPaintOutline.toString().toUpperCase();

				tp.setAntiAlias(true);
				tp.setTextSize(35);
				tp.setColor(Color.BLACK);
				tp.toString().toUpperCase();

				// s and names come from the lookup in onCreate. An empty value makes substring
				// throw here.
				Layout sLayout = new StaticLayout("     "
						+ s.substring(0, 1).toUpperCase()
						+ s.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, c.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				// The translations add up: the origin moves to (5,30) for the roman word and
				// (10,70) for the Urdu word, then to y 110, 150, 190 and 230 for options (a) to
				// (d), 270 for the blank line and 310 for the prompt, whose top still sits inside
				// the 378 pixel height.
				c.translate(5, 30);
				sLayout.draw(c);

				Layout w2 = new StaticLayout("     "
						+ names.substring(0, 1).toUpperCase()
						+ names.substring(1).toLowerCase() + "  ", tp, c
						.getWidth(), Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				c.translate(5, 40);
				w2.draw(c);
				
				Layout sr = new StaticLayout("    (a) "
						+ s1.substring(0, 1).toUpperCase()
						+ s1.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, c.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				c.translate(0, 40);
				sr.draw(c);
				Layout st = new StaticLayout("    (b) "
						+ s2.substring(0, 1).toUpperCase()
						+ s2.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, c.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				c.translate(0, 40);
				st.draw(c);
				Layout sy = new StaticLayout("    (c) "
						+ s3.substring(0, 1).toUpperCase()
						+ s3.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, c.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				c.translate(0, 40);
				sy.draw(c);
				Layout su = new StaticLayout("    (d) "
						+ s4.substring(0, 1).toUpperCase()
						+ s4.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, c.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				c.translate(0, 40);
				su.draw(c);
				Layout su1= new StaticLayout("   ",mTextPaintOutline, c.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				c.translate(0, 40);
				su1.draw(c);

				Layout su2 = new StaticLayout("     Choose the correct translation",mTextPaintOutline, c.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				c.translate(0, 40);
				su2.draw(c);

				final String file_path = Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/PhysicsSketchpad";
				final File myDir = new File(file_path + "/mem");
				myDir.mkdirs();
				// nextInt(10000) gives 0 to 9999, so the names run from Image-0.jpg to
				// Image-9999.jpg, and a repeated number reuses an earlier file's name.
				Random generator = new Random();
				int n = 10000;
				n = generator.nextInt(n);
				String fname = "Image-" + n + ".jpg";
				final File file = new File(myDir, fname);
				// The dialog is cancelable, so the user may close it before the 3000 ms runnable
				// dismisses it.
				final ProgressDialog ringProgressDialog = ProgressDialog.show(
						Favouritemeaning.this, "", "Preparing to send", true);
				ringProgressDialog.setCancelable(true);
				Handler handler = new Handler();
				// Runs 3000 ms later on this thread, and dismisses the dialog when it finishes.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
					// A file left at the chosen name by an earlier share is removed before the new
					// JPEG is written.
					if (file.exists())
						file.delete();
				   	if (file.exists())
						file.delete();
					try {
						// The file gets a quality 90 JPEG before MediaStore is asked for its own
						// copy, so it already exists if the fallback URI is needed.
						FileOutputStream out = new FileOutputStream(file);
						mImageBitmap.compress(Bitmap.CompressFormat.JPEG, 90,
								out);
						out.flush();
						out.close();
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("image/jpeg");
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						mImageBitmap.compress(Bitmap.CompressFormat.JPEG,
								100, bytes);
						// The share intent carries the MediaStore copy's URI, or the file written
						// above when the insert fails. Any failure in this block is only logged.
						String path = MediaStore.Images.Media.insertImage(
								getContentResolver(), mImageBitmap,
								"Title", null);
						Uri imageUri = path != null ? Uri.parse(path) : Uri.fromFile(file);
						share.putExtra(Intent.EXTRA_STREAM, imageUri);

						// The chooser, titled "Select", lets the user pick the receiving app on
						// each share.
						startActivity(Intent.createChooser(share, "Select"));

					} catch (Exception e) {
						e.printStackTrace();
					 }
					
				try {
					ringProgressDialog.dismiss();
				} catch (Exception e) {
					// nothing
				}
							}
						}, 3000);   
			}

		});

		// This helper serves the lookup below; the share button builds its own when clicked.
		ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this,
				DB_NAME);
		// Passing this activity as the listener means onInit below decides whether the speak
		// button gets enabled.
		tts = new TextToSpeech(this, this);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
		btnSpeak = (Button) findViewById(R.id.button2);
		btnSpeak.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				speakOut();
			}

		});
		TextView tv4 = (TextView) findViewById(R.id.roman);
		TextView tv5 = (TextView) findViewById(R.id.urdu);
		TextView tv6 = (TextView) findViewById(R.id.english);
		
		
		
		TextView tv7 = (TextView) findViewById(R.id.textView2);
		
		r = getIntent().getStringExtra("rom");

		Log.d("ROMANssss", r);

		database = dbOpenHelper.openDataBase();
		// The "rom" extra is matched against the urdu column, and when several rows match, the
		// loop keeps the last row's values in id, s, names, eng1 and eng2.
		String sql = "SELECT id,roman,urdu,eng1,eng2 FROM final where urdu = ? ";
		Cursor friendCursor = database.rawQuery(sql, new String[] { r });

		friendCursor.moveToFirst();
		if (!friendCursor.isAfterLast()) {
			do {
				// add the item
				id = Integer.parseInt(friendCursor.getString(friendCursor
						.getColumnIndex("id")));
				s = friendCursor.getString(friendCursor
						.getColumnIndex("roman"));
				names = friendCursor.getString(friendCursor
						.getColumnIndex("urdu"));
				eng1 = friendCursor.getString(friendCursor
						.getColumnIndex("eng1"));
				eng2 = friendCursor.getString(friendCursor
						.getColumnIndex("eng2"));
				// Each null among roman, urdu, eng1 and eng2 is replaced.
				if (s == null) {
					s = "-------";
				}
				if (names == null) {
					names = "-------";

				}
				if (eng1 == null) {
					eng1 = "-------";
				}
				if (eng2 == null) {
					eng2= "-------";
				}

				// Every match adds its eng1 here; the share button clears words before its rows.
				words.add(eng1);

			} while (friendCursor.moveToNext());
		}

		// If nothing matched, these fields are still null, and the first call that throws ends the
		// block and leaves the later views unset.
		try {
			Log.d("URDUUU", names);
			Log.d("ROMAN", s);
			Log.d("ENGLISH", eng1);
			Log.d("ENGLISH2", eng2);
			
			tv6.setText(eng2);
			// Makes the first letter upper case and the rest lower case, then adds two spaces, so
			// a stored "hELLO" shows as "Hello  ". The view with id roman receives eng1, and
			// textView2 receives the roman word.
			tv7.setText(s.substring(0, 1).toUpperCase()
					+ s.substring(1).toLowerCase() + "  ");
			tv5.setText(names);
			tv4.setText(eng1.substring(0, 1).toUpperCase()
					+ eng1.substring(1).toLowerCase() + "  ");
			AndroidTabLayoutActivity.start = "a";
         
		} catch (Exception e) {
        }
  
		// End loop

		// Close the cursor
		friendCursor.close();
	}

	@Override
	public void onDestroy() {

		// Don't forget to shutdown tts!

		if (tts != null) {

			// stop cuts off any utterance in progress before shutdown releases the engine.
			tts.stop();

			tts.shutdown();

		}

		super.onDestroy();

	}

	@Override
	public void onInit(int status) {

		// Enables the speak button only after the engine starts and accepts US English; missing
		// voice data, an unsupported locale or a failed start only log.
		if (status == TextToSpeech.SUCCESS) {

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
	 * Speaks the eng1 left by the onCreate lookup; QUEUE_FLUSH drops anything still queued, so
	 * repeated taps restart the speech instead of piling it up.
	 */
	private void speakOut() {

		String text = eng1;

		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

	}

}
