/*
 * Exercises ListViewMore, the More tab. Row taps go through the ListView shadow and then settle,
 * dialogs are answered with choose and press, and started intents are read back from the activity.
 * It also covers AddWord from end to end, reading the saved row back from the database, the Roman
 * Urdu list and Meaning.
 */
package dictionary.ciencia.technologies;

import static dictionary.ciencia.technologies.Screens.assertShared;
import static dictionary.ciencia.technologies.Screens.choose;
import static dictionary.ciencia.technologies.Screens.column;
import static dictionary.ciencia.technologies.Screens.count;
import static dictionary.ciencia.technologies.Screens.press;
import static dictionary.ciencia.technologies.Screens.settle;
import static dictionary.ciencia.technologies.Screens.start;
import static dictionary.ciencia.technologies.Screens.started;
import static dictionary.ciencia.technologies.Screens.tap;
import static dictionary.ciencia.technologies.Screens.text;
import static dictionary.ciencia.technologies.Screens.toast;
import static dictionary.ciencia.technologies.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

	private static ListView rows(Activity more) {
		return (ListView) more.findViewById(R.id.list_cars);
	}

	/**
	 * Clicks the row at that index, then settles so that the click's effect is in place before the
	 * test reads it.
	 */
	private static void tapRow(Activity more, int row) {
		shadowOf(rows(more)).performItemClick(row);
		settle(0);
	}

	@Test
	public void theMoreListShowsItsFiveRows() {
		Activity more = start(ListViewMore.class, null);
		String[] models = { "Quiz", "Challenge Your Friends", "Add Word", "Rate Us", "Share" };
		// The adapter count must equal the five titles; each row is built through getView, as the
		// list would build it.
		assertEquals(models.length, rows(more).getCount());
		for (int i = 0; i < models.length; i++) {
			// A null convertView makes getView inflate a fresh car_row, so the title read belongs
			// to this row.
			View row = rows(more).getAdapter().getView(i, null, rows(more));
			assertEquals(models[i], ((TextView) row.findViewById(R.id.model)).getText().toString());
		}
		assertEquals("Daily Notifications", text(more, R.id.textView1));
	}

	@Test
	public void quizAsksDirectionThenCountAndOpensThatQuiz() {
		Activity more = start(ListViewMore.class, null);
		// Pressing positive with no direction chosen is refused with a toast.
		tapRow(more, 0);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Select first", toast());

		// Direction 0 is chosen; then pressing positive on the count dialog with no count chosen
		// gives "Select plz".
		choose(0);
		press(AlertDialog.BUTTON_POSITIVE);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Select plz", toast());

		// Direction 1 with count item 2 opens UrduToEnglish with range 50; below, direction 0 with
		// count item 3 opens Qanswer with range 100.
		choose(1);
		press(AlertDialog.BUTTON_POSITIVE);
		choose(2);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(UrduToEnglish.class.getName(), started(more).getComponent().getClassName());
		assertEquals(50, UrduToEnglish.range);

		// A fresh More screen, so the second quiz starts from the first dialog.
		more = start(ListViewMore.class, null);
		tapRow(more, 0);
		choose(0);
		press(AlertDialog.BUTTON_POSITIVE);
		choose(3);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Qanswer.class.getName(), started(more).getComponent().getClassName());
		assertEquals(100, Qanswer.range);
	}

	@Test
	public void challengeOpensTheChosenDirection() {
		Activity more = start(ListViewMore.class, null);
		// Challenge offers two directions: item 0 opens QanswerChallange and item 1 opens
		// QanswerChallange2.
		tapRow(more, 1);
		choose(0);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(QanswerChallange.class.getName(), started(more).getComponent().getClassName());
		tapRow(more, 1);
		choose(1);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(QanswerChallange2.class.getName(), started(more).getComponent().getClassName());
	}

	@Test
	public void addWordRateUsAndShareStartTheirIntents() {
		Activity more = start(ListViewMore.class, null);
		tapRow(more, 2);
		assertEquals(AddWord.class.getName(), started(more).getComponent().getClassName());
		tapRow(more, 3);
		// Rate Us starts a VIEW intent; Share's started intent carries, under EXTRA_INTENT, an
		// ACTION_SEND whose text is the same data string.
		Intent rate = started(more);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("play.google.com", rate.getData().getHost());
		tapRow(more, 4);
		Intent share = started(more).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(rate.getDataString(), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void dailyNotificationsStartAndStopTheService() {
		Activity more = start(ListViewMore.class, null);
		// Checking the box starts ServiceActivity, and the word it picked, read from its static
		// word, must be the English of exactly one row.
		tap(more, R.id.checkBox1);
		Intent started = shadowOf(more).getNextStartedService();
		assertEquals(ServiceActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, count("eng1 = '" + ServiceActivity.word + "'"));
		// Unchecking the box stops the same service.
		tap(more, R.id.checkBox1);
		assertEquals(ServiceActivity.class.getName(),
				shadowOf(more).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void aSavedWordShowsInTheListsAndOpensInMeaning() {
		Activity addWord = start(AddWord.class, null);
		// Every field is filled; the saved row's flag reads back as "0".
		type(addWord, R.id.roman, "seb");
		type(addWord, R.id.urdu, "سیب");
		type(addWord, R.id.english, "apple");
		type(addWord, R.id.hindi, "सेब");
		tap(addWord, R.id.save);
		assertEquals("Word added", toast());
		assertEquals("0", column("flag", "roman = 'seb'"));

		Activity list = start(FilterListSampleActivity.class, null);
		// settle(1) lets the list's delayed load run; the 50 shipped rows plus seb make 51.
		settle(1);
		assertEquals(51, ((ListView) list.findViewById(R.id.listView1)).getCount());
		Activity meaning = start(Meaning.class, "seb");
		assertEquals("سیب", text(meaning, R.id.urdu));
		assertEquals("apple", text(meaning, R.id.english));
		// Meaning shows the Hindi in textView2.
		assertEquals("सेब", text(meaning, R.id.textView2));
	}

	/** Left blank, urdu and Hindi are saved as missing: Meaning shows the placeholder and shares. */
	@Test
	public void aWordSavedWithBlankTextsShowsPlaceholdersAndShares() {
		Activity addWord = start(AddWord.class, null);
		type(addWord, R.id.roman, "seb");
		type(addWord, R.id.english, "apple");
		tap(addWord, R.id.save);
		// assertNull, not an empty string, so the blank fields must reach the row as null.
		assertNull(column("urdu", "roman = 'seb'"));
		assertNull(column("hindi", "roman = 'seb'"));

		Activity meaning = start(Meaning.class, "seb");
		assertEquals("-------", text(meaning, R.id.urdu));
		// Share must still deal options when the answer's urdu is missing.
		assertShared(meaning, R.id.button3);
	}

	@Test
	public void anEmptyRomanWordSavesNothing() {
		Activity addWord = start(AddWord.class, null);
		// Urdu alone is not enough: the row count stays at 50 and no row holds that urdu.
		type(addWord, R.id.urdu, "سیب");
		tap(addWord, R.id.save);
		assertEquals("Enter the roman word", toast());
		assertEquals(50, count("1 = 1"));
		assertNull(column("roman", "urdu = 'سیب'"));
	}
}
