/*
 * Static helpers that let the tests act on screens the way a user would. Every action ends with
 * settle, so that the work the screen posts has run before a test asserts anything. The database
 * helpers open a fresh ExternalDbOpenHelper on dictionary.sqlite for each call and close it again.
 * As a result, edits made by blank, or by a test, are seen by any screen started afterwards.
 * choices and answer depend on each question appending one more RadioGroup to linearLayout2.
 */
package dictionary.ciencia.technologies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** What the tests do as a user: start screens, type, tap, read toasts, dialogs and speech. */
class Screens {

	/**
	 * The rom extra is only put when it is non-null; setup runs the screen through create, start
	 * and resume before it is returned.
	 */
	static <T extends Activity> T start(Class<T> screen, String rom) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		if (rom != null) {
			intent.putExtra("rom", rom);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Lets the posted loads, shares and filters run. */
	static void settle(int seconds) {
		// Background loopers are idled first, so any results they post to the main looper are then
		// run by the main idle below.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			if (looper != Looper.getMainLooper()) {
				shadowOf(looper).idle();
			}
		}
		// idleFor moves the clock forward by the given seconds, so delayed posts such as a
		// one-second load run; with 0, only tasks already due run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
		settle(0);
	}

	static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		settle(0);
	}

	static void tapText(Activity screen, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// The match ignores case and also finds labels that merely contain the text; the first
		// view found is clicked, and it throws if none is found.
		screen.getWindow().getDecorView().findViewsWithText(found, text,
				View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		settle(0);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String spoken() {
		// This reads the last text of the most recently created TextToSpeech instance.
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Unlike press, this does not settle afterwards.
	 */
	static void choose(int item) {
		shadowOf(dialog()).clickOnItem(item);
	}

	static void press(int button) {
		dialog().getButton(button).performClick();
		settle(0);
	}

	static Intent started(Activity screen) {
		return shadowOf(screen).getNextStartedActivity();
	}

	static SQLiteDatabase db() {
		return new ExternalDbOpenHelper(RuntimeEnvironment.getApplication(),
				"dictionary.sqlite").openDataBase();
	}

	/** The first value of the column in the rows the where clause selects, or null. */
	static String column(String column, String where, String... args) {
		SQLiteDatabase db = db();
		// column and where are pasted into the SQL and only args are bound. The value is null when
		// no row matches, and also when the stored column is NULL.
		Cursor cursor = db.rawQuery("SELECT " + column + " FROM final WHERE " + where, args);
		String value = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		db.close();
		return value;
	}

	static int count(String where, String... args) {
		SQLiteDatabase db = db();
		// count(*) always returns one row, so the result of moveToFirst need not be checked.
		Cursor cursor = db.rawQuery("SELECT count(*) FROM final WHERE " + where, args);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		db.close();
		return count;
	}

	/** Makes the columns missing (NULL) in the rows the where clause selects. */
	static void blank(String where, String... columns) {
		ContentValues values = new ContentValues();
		for (String column : columns) {
			values.putNull(column);
		}
		SQLiteDatabase db = db();
		// The where clause is passed with null arguments, so it must not contain "?" placeholders.
		db.update("final", values, where, null);
		db.close();
	}

	/** The radio group of the current question: each new question adds one after the old. */
	static RadioGroup choices(Activity screen) {
		LinearLayout holder = (LinearLayout) screen.findViewById(R.id.linearLayout2);
		return (RadioGroup) holder.getChildAt(holder.getChildCount() - 1);
	}

	static void answer(Activity screen, String choice, boolean right) {
		RadioGroup group = choices(screen);
		for (int i = 0; i < group.getChildCount(); i++) {
			RadioButton button = (RadioButton) group.getChildAt(i);
			// A button is clicked when (label equals choice) equals right. For example, choice "x"
			// with right = false clicks the first button not labelled "x". The first hit returns,
			// and no hit raises an AssertionError.
			if (button.getText().toString().equals(choice) == right) {
				button.performClick();
				settle(0);
				return;
			}
		}
		throw new AssertionError("no choice for " + choice);
	}

	/** Share image: drawn into imageView1 and written under PhysicsSketchpad/mem. */
	static void assertShared(Activity screen, int button) {
		tap(screen, button);
		// Three seconds let the posted share work finish before the image and the file are
		// checked.
		settle(3);
		ImageView image = (ImageView) screen.findViewById(R.id.imageView1);
		assertEquals(504, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		File[] written = new File(Environment.getExternalStorageDirectory(),
				"PhysicsSketchpad/mem").listFiles();
		// Exactly one file is expected, and it must have content.
		assertEquals(1, written.length);
		assertEquals(true, written[0].length() > 0);
	}
}
