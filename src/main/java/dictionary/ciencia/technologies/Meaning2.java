/*
 * Shows the dictionary entry whose urdu column equals the "rom" intent extra, and lets the user
 * share a quiz image, mark the entry as a favourite, or hear it spoken. onCreate opens the
 * external SQLite database and looks the entry up. It fills the fields id, s, names, eng1, eng2
 * and hindi from that lookup, and the button handlers read those fields later. The share handler
 * draws a four-option quiz onto a bitmap and, after a 3000 ms delay, saves it and opens a send
 * chooser. Text-to-speech reads eng1 aloud, and onInit enables the speak button once the engine is
 * ready.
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
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

/**
 * Activity that also acts as its own TextToSpeech init listener, so the engine reports readiness
 * back to onInit.
 */
public class Meaning2 extends Activity implements TextToSpeech.OnInitListener {
	/**
	 * Asset database name handed to ExternalDbOpenHelper in onCreate.
	 */
	private static final String DB_NAME = "dictionary.sqlite";
	private ListView listViewCountries;
	private EditText editTextFilter;
	private CountryListAdapter adapter;
	private Button btnSpeak;
	private TextToSpeech tts;
	SQLiteDatabase db;

	private InterstitialAd interstitial;
	boolean editclicked = false;

	public static String meaning = "";
	public static String title = "";
	private ArrayList<String> friends;
	private ArrayList<String> meaning1;
	/**
	 * Static handle assigned twice in onCreate from the same helper; all three queries and the
	 * favourites update use it.
	 */
	private static SQLiteDatabase database;
	/**
	 * Id of the last row the lookup matched; the favourites update targets this row.
	 */
	Integer id;
	String names;
	String s;
	int idmeaning;
	String urdumeaning;
	String romanmeaning;
	String englishmeaning;
	String englishmeaning2;
	private ArrayList<String> words;
	static int i;
	private ArrayList<String> words1;
	/**
	 * The four quiz answers after shuffling, in display order (a) to (d).
	 */
	String s1, s2, s3, s4;
	/**
	 * Background image scaled to 504x378; the share handler draws the quiz onto it and then saves
	 * and sends it.
	 */
	private Bitmap mImageBitmap = null;
	String e1, e2, e3;
	String eng1, eng2, eng3, eng4, eng5, eng6, eng7, eng8, eng9, eng10,
			eng11, eng12, eng13, eng14, eng15, eng16, eng17, eng18, eng19,
			eng20, eng21, eng22, eng23, eng24, eng25, eng26, eng27;
	String hindi;
	String r;
	String txtText;

	@SuppressLint("DefaultLocale")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.meaningact2);
		ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(
				Meaning2.this, DB_NAME);

		database = dbOpenHelper.openDataBase();
		Button button1 = (Button) findViewById(R.id.button1);
		friends = new ArrayList<String>();
		meaning1 = new ArrayList<String>();

		words = new ArrayList<String>();
		words1 = new ArrayList<String>();
		Button share = (Button) findViewById(R.id.button3);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Toast.makeText(getApplicationContext(), "Preparing to send", Toast.LENGTH_LONG)
						.show();

				// Start every quiz image from fresh random words
				words.clear();
				friends.clear();
				words1.clear();

				// Draws 30 random rows to supply distractors. Nothing excludes the entry itself,
				// so its own urdu can appear among them.
				String sql = "SELECT id,roman,urdu,eng1,eng2 FROM final Order BY RANDOM() LIMIT 30 ";
				Cursor friendCursor = database.rawQuery(sql, null);

				friendCursor.moveToFirst();

				if (!friendCursor.isAfterLast()) {

					do {
						idmeaning = Integer.parseInt(friendCursor
								.getString(friendCursor.getColumnIndex("id")));
						romanmeaning = friendCursor.getString(friendCursor
								.getColumnIndex("roman"));
						urdumeaning = friendCursor.getString(friendCursor
								.getColumnIndex("urdu"));
						englishmeaning = friendCursor.getString(friendCursor
								.getColumnIndex("eng1"));
						englishmeaning2 = friendCursor.getString(friendCursor
								.getColumnIndex("eng2"));

						// The else-if chain replaces only the first null it meets, checking urdu,
						// then roman, then english.
						if (urdumeaning == null) {
							urdumeaning = "-------";
						}

						else if (romanmeaning == null) {
							romanmeaning = "-------";
						}
						else if (englishmeaning  == null) {
							englishmeaning = "-------";
						}
						words.add(englishmeaning);
						friends.add(urdumeaning);

					} while (friendCursor.moveToNext());
				}

				
				// Builds the options from three random urdu texts plus names, the correct urdu. If
				// fewer than three rows came back, get throws, the empty catch skips the shuffle,
				// and s1 to s4 keep their values from an earlier tap (null on the first).
				try{
				words1.add(friends.get(0));
				words1.add(friends.get(1));
				words1.add(friends.get(2));
				words1.add(names);

		    	// SHUFFLING DATA

				Collections.shuffle(words1);
				s1 = words1.get(0);
				s2 = words1.get(1);
				s3 = words1.get(2);
				s4 = words1.get(3);
				// Sets the shared static flag to "a" after a successful shuffle; the lookup path
				// sets the same value.
				AndroidTabLayoutActivity.start = "a";
				}catch(Exception e){}
				friendCursor.close();
				ImageView i = (ImageView) findViewById(R.id.imageView1);
				Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),
						R.drawable.backgroundshare);
				mImageBitmap = Bitmap.createScaledBitmap(largeIcon, 504, 378,
						true);
				i.setImageBitmap(mImageBitmap);

				Canvas canvas = new Canvas(mImageBitmap);
				TextPaint tp = new TextPaint(Paint.FILTER_BITMAP_FLAG);
				TextPaint mTextPaintOutline = new TextPaint(
						Paint.FILTER_BITMAP_FLAG);
				mTextPaintOutline.setAntiAlias(true);
				mTextPaintOutline.setTextSize(27);
				mTextPaintOutline.setColor(Color.BLACK);
				mTextPaintOutline.toString().toUpperCase();

				// Initial Paint
				tp.setAntiAlias(true);
				tp.setTextSize(35);
				tp.setColor(Color.BLACK);
				tp.toString().toUpperCase();

				// Capitalises the headword: eng1 "hELLO" is drawn as "     Hello  ".
				StaticLayout sp = new StaticLayout("     "
						+ eng1.substring(0, 1).toUpperCase()
						+ eng1.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, canvas.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				// Translations add up. The headword sits at (5,30), the blank at (10,70), options
				// (a) to (d) at y 110, 150, 190 and 230, the blank at 270 and the prompt at 310,
				// all within the 378-pixel height.
				canvas.translate(5, 30);
				sp.draw(canvas);
				StaticLayout sm = new StaticLayout("       ", tp,
						canvas.getWidth(), Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
						false);
				canvas.translate(5, 40);
				sm.draw(canvas);

				StaticLayout sr = new StaticLayout("    (a) "
						+ s1.substring(0, 1).toUpperCase()
						+ s1.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, canvas.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				canvas.translate(0, 40);
				sr.draw(canvas);

				StaticLayout st = new StaticLayout("    (b) "
						+ s2.substring(0, 1).toUpperCase()
						+ s2.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, canvas.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				canvas.translate(0, 40);
				st.draw(canvas);

				StaticLayout sy = new StaticLayout("    (c) "
						+ s3.substring(0, 1).toUpperCase()
						+ s3.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, canvas.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				canvas.translate(0, 40);
				sy.draw(canvas);

				StaticLayout su = new StaticLayout("    (d) "
						+ s4.substring(0, 1).toUpperCase()
						+ s4.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, canvas.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				canvas.translate(0, 40);
				su.draw(canvas);

				StaticLayout su1 = new StaticLayout("   ", mTextPaintOutline,
						canvas.getWidth(), Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
						false);
				canvas.translate(0, 40);
				su1.draw(canvas);

				StaticLayout su2 = new StaticLayout(
						"     Choose the correct translation",
						mTextPaintOutline, canvas.getWidth(),
						Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
				canvas.translate(0, 40);
				su2.draw(canvas);

				// Images go to a /mem folder inside the external storage root; mkdirs has no
				// effect when the folder already exists.
				String file_path = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/PhysicsSketchpad";
				File myDir = new File(file_path + "/mem");
				myDir.mkdirs();

				Random generator = new Random();
				int n = 10000;
				// n falls between 0 and 9999, so a name can repeat; the runnable deletes any
				// existing file before writing.
				n = generator.nextInt(n);
				String fname = "Image-" + n + ".jpg";
				final File file = new File(myDir, fname);
				final ProgressDialog ringProgressDialog = ProgressDialog.show(
						Meaning2.this, "", "Preparing to send", true);
				ringProgressDialog.setCancelable(true);

				// ADD DELAY

				Handler handler = new Handler();
				// The file write and the share chooser run 3000 ms later on this thread's looper,
				// and the progress dialog is dismissed then.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {

						if (file.exists())
							file.delete();
						if (file.exists())
							file.delete();
						try {
							// Writes the JPEG at quality 90 so that the fallback
							// Uri.fromFile(file) points at real content.
							FileOutputStream out = new FileOutputStream(file);
							mImageBitmap.compress(Bitmap.CompressFormat.JPEG,
									90, out);
							out.flush();

							out.close();

							Intent share = new Intent(Intent.ACTION_SEND);
							share.setType("image/jpeg");
							ByteArrayOutputStream bytes = new ByteArrayOutputStream();
							mImageBitmap.compress(Bitmap.CompressFormat.JPEG,
									100, bytes);
							// EXTRA_STREAM points at this MediaStore copy, or at the file under
							// /mem when the insert fails.
							String path = MediaStore.Images.Media.insertImage(
									getContentResolver(), mImageBitmap,
									"Title", null);
							Uri imageUri = path != null ? Uri.parse(path) : Uri.fromFile(file);

							share.putExtra(Intent.EXTRA_STREAM, imageUri);
							startActivity(Intent.createChooser(share, "Select"));

						} catch (Exception e) {
							e.printStackTrace();
						}

						// Any exception from dismiss is swallowed, so the runnable always
						// finishes.
						try {
							ringProgressDialog.dismiss();
						} catch (Exception e) {
						}
					}
				}, 3000);
			}
		});

		// Construction is asynchronous; the engine calls onInit later, and speakOut depends on
		// that having happened.
		tts = new TextToSpeech(this, this);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

		btnSpeak = (Button) findViewById(R.id.button2);

		btnSpeak.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				speakOut();

			}

		});

		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = getIntent();
				// Receiving the Data
				r = i.getStringExtra("rom");

				// An entry counts as a favourite when a row with this urdu, the "rom" extra, has
				// flag '1'.
				String sql = "SELECT id,roman,urdu,eng1,hindi,eng2,flag FROM final where urdu =?"
						+ " and  flag ='1' ";
				Cursor friendCursor = database.rawQuery(sql, new String[] { r });
				// A count of zero means no row with this urdu is flagged yet, so the entry is
				// flagged now; one or more flagged rows counts as already favourited.
				if (friendCursor.getCount() <= 0) {

					// Creating content values object to update

					ContentValues values = new ContentValues();
					values.put("flag", "1");
					// The row is the one this screen's lookup found; its texts stay as stored.
					database.update("final", values,
							"id=" + id, null);
					Toast.makeText(getApplicationContext(), "Added in Favourites",Toast.LENGTH_SHORT).show();
					
					
				}

				else {
					Toast.makeText(getBaseContext(), "Already in Favourites", Toast.LENGTH_LONG).show();
				}

				friendCursor.close();
			}
		});

		TextView roman = (TextView) findViewById(R.id.roman);
		TextView urdu = (TextView) findViewById(R.id.urdu);
		TextView english = (TextView) findViewById(R.id.english);
		TextView romt = (TextView) findViewById(R.id.textView2);
		TextView hind = (TextView) findViewById(R.id.textView3);

		Intent i = getIntent();
		// Receiving the Data
		r = i.getStringExtra("rom");
		Log.d("ROMANssss", r);
		database = dbOpenHelper.openDataBase();
		String sql = "SELECT id,roman,urdu,eng1,hindi,eng2 FROM final where urdu =?"
				+ " ";
		// Fetches every row whose urdu equals the extra; r is bound as an argument rather than
		// concatenated into the SQL.
		Cursor friendCursor = database.rawQuery(sql, new String[] { r });
		// Getting Values according to selected roman word

		// Moving Cursor to first entry
		friendCursor.moveToFirst();

		// LOOP UNTIL WE REACH THE END OF TABLE
		if (!friendCursor.isAfterLast()) {

			do {
				// The loop leaves the last matching row in these fields, and the share and
				// favourites handlers read them later. A lookup that finds no row leaves them null.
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
				hindi = friendCursor.getString(friendCursor
						.getColumnIndex("hindi"));

				// Each null among s, names, eng1 and eng2 gets the placeholder.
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
					eng2 = "-------";
				}

			}

			while (friendCursor.moveToNext());

		}

		// If no row matched, id is null, so id.toString() throws. The empty catch then skips every
		// setText and the flag assignment.
		try {
			Log.d("ID", id.toString());
			Log.d("ROMAN", s);
			Log.d("URDU", names);
			Log.d("ENGLISH1", eng1);
			Log.d("ENGLISH2", eng2);
			Log.d("ENGLISH2", "eng2");
			// Views take values by the code, not by their ids: english gets eng2, textView2 gets
			// roman, urdu gets the extra, roman gets eng1, textView3 gets hindi.
			english.setText(eng2);
			romt.setText(s);
			urdu.setText(r);
			roman.setText(eng1);
			hind.setText(hindi);

			AndroidTabLayoutActivity.start = "a";
		} catch (Exception e1) {
		}

		friendCursor.close();

	}

	@Override
	public void onDestroy() {

		if (tts != null) {

			tts.stop();

			tts.shutdown();

		}

		super.onDestroy();

	}

	@Override
	public void onInit(int status) {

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
	 * Speaks eng1, the english text of the entry. QUEUE_FLUSH drops any utterance still playing,
	 * so repeated taps restart it.
	 */
	private void speakOut() {

		String text = eng1;

		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

	}

}
