/*
 * Covers screens outside the tabs: More's buttons and dialogs, PhotosActivity's filtered list,
 * GenrateRandom, Storage and UrduToEnglishChallange. Each test starts its screen through Screens,
 * acts on it and compares what it shows with columns read straight from the database; blank then
 * clears columns to check the placeholder.
 */
package dictionary.ciencia.technologies;

import static dictionary.ciencia.technologies.Screens.answer;
import static dictionary.ciencia.technologies.Screens.blank;
import static dictionary.ciencia.technologies.Screens.choices;
import static dictionary.ciencia.technologies.Screens.choose;
import static dictionary.ciencia.technologies.Screens.column;
import static dictionary.ciencia.technologies.Screens.dialog;
import static dictionary.ciencia.technologies.Screens.press;
import static dictionary.ciencia.technologies.Screens.start;
import static dictionary.ciencia.technologies.Screens.started;
import static dictionary.ciencia.technologies.Screens.tap;
import static dictionary.ciencia.technologies.Screens.tapText;
import static dictionary.ciencia.technologies.Screens.text;
import static dictionary.ciencia.technologies.Screens.toast;
import static dictionary.ciencia.technologies.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	@Test
	public void moreOpensTheChallengeQuizWordsAndTheService() {
		Activity more = start(More.class, null);
		// R.id.challange opens the direction dialog; item 0 leads to QanswerChallange.
		tap(more, R.id.challange);
		choose(0);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(QanswerChallange.class.getName(), started(more).getComponent().getClassName());

		// Quiz direction 0 with count item 2 opens Qanswer with range 50.
		tapText(more, "Quiz");
		choose(0);
		press(AlertDialog.BUTTON_POSITIVE);
		choose(2);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Qanswer.class.getName(), started(more).getComponent().getClassName());
		assertEquals(50, Qanswer.range);

		// The Random Word dialog's title is "Word" and four spaces before the roman word; removing
		// that prefix gives the lookup key.
		tapText(more, "Random Word");
		String roman = shadowOf(dialog()).getTitle().toString().substring("Word    ".length());
		// The message is the urdu, a newline, then the English: for kitab, its urdu, a newline,
		// then book.
		assertEquals(column("urdu", "roman = ?", roman) + "\n" + column("eng1", "roman = ?", roman),
				shadowOf(dialog()).getMessage().toString());
		// Neutral marks the word as a favourite; positive, pressed on a second random word, shares
		// it.
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("Favourite", toast());
		tapText(more, "Random Word");
		press(AlertDialog.BUTTON_POSITIVE);
		Intent shared = started(more).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, shared.getAction());

		// button1 opens TodayWord and button2 opens AddWord.
		tap(more, R.id.button1);
		assertEquals(TodayWord.class.getName(), started(more).getComponent().getClassName());
		tap(more, R.id.button2);
		assertEquals(AddWord.class.getName(), started(more).getComponent().getClassName());
		// Both the checkbox and the Start Notifications text start ServiceActivity.
		tap(more, R.id.checkBox1);
		assertEquals(ServiceActivity.class.getName(),
				shadowOf(more).getNextStartedService().getComponent().getClassName());
		tapText(more, "Start Notifications");
		assertEquals(ServiceActivity.class.getName(),
				shadowOf(more).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void photosListsRomanAndUrduUnderAHeaderAndFilters() {
		Activity photos = start(PhotosActivity.class, null);
		ListView words = (ListView) photos.findViewById(R.id.listView1);
		// listView2 holds the single header row; listView1 holds all 50 words.
		assertEquals(1, ((ListView) photos.findViewById(R.id.listView2)).getCount());
		assertEquals(50, words.getCount());
		// Typing kitab narrows the list to one row, and clicking that row toasts a text containing
		// kitab.
		type(photos, R.id.inputSearch, "kitab");
		assertEquals(1, words.getCount());
		shadowOf(words).performItemClick(0);
		assertTrue(toast().contains("kitab"));
	}

	@Test
	public void genrateRandomShowsAWordAndButton1FlagsIt() {
		Activity random = start(GenrateRandom.class, null);
		String roman = text(random, R.id.roman);
		assertEquals(column("urdu", "roman = ?", roman), text(random, R.id.urdu));
		// english joins eng1 and eng2 with a slash; for kitab, book/volume.
		assertEquals(column("eng1", "roman = ?", roman) + "/" + column("eng2", "roman = ?", roman),
				text(random, R.id.english));
		tap(random, R.id.button1);
		assertEquals("1", column("flag", "roman = ?", roman));

		// a missing urdu and eng2 show the placeholder, and button1 leaves them missing
		blank("1 = 1", "urdu", "eng2");
		random = start(GenrateRandom.class, null);
		roman = text(random, R.id.roman);
		assertEquals("-------", text(random, R.id.urdu));
		// Only eng2 is cleared from the English, so the text reads eng1 followed by /-------.
		assertEquals(column("eng1", "roman = ?", roman) + "/-------", text(random, R.id.english));
		tap(random, R.id.button1);
		assertEquals("1", column("flag", "roman = ?", roman));
		assertNull(column("urdu", "roman = ?", roman));
	}

	@Test
	public void storageReadsEveryRomanAndUrdu() {
		// getItems fills the static mylist with one map per row, 50 in all; index 2 holds kitab's
		// urdu under the key Meaning.
		Storage.getItems(RuntimeEnvironment.getApplication());
		assertEquals(50, Storage.mylist.size());
		assertEquals("کتاب", Storage.mylist.get(2).get("Meaning"));
	}

	@Test
	public void urduToEnglishChallangeAcceptsTheMeaningAndDealsANewRound() {
		Activity challenge = start(UrduToEnglishChallange.class, null);
		// The answer is the eng1 of the row whose urdu is shown in word.
		answer(challenge, column("eng1", "urdu = ?", text(challenge, R.id.word)), true);
		// This screen toasts "CORRECT" in capitals, unlike the Qanswer challenges.
		assertEquals("CORRECT", toast());

		// button4 deals a new round in place: linearLayout2 must hold two children and the choices
		// four options.
		tap(challenge, R.id.button4);
		assertEquals(2, ((LinearLayout) challenge.findViewById(R.id.linearLayout2)).getChildCount());
		assertEquals(4, choices(challenge).getChildCount());
		answer(challenge, column("eng1", "urdu = ?", text(challenge, R.id.word)), true);
		assertEquals("CORRECT", toast());

		// a missing answer is the placeholder, in the first round and in the next
		blank("1 = 1", "urdu", "eng1");
		challenge = start(UrduToEnglishChallange.class, null);
		// Clears earlier toasts so that the toast read next comes from this answer.
		ShadowToast.reset();
		answer(challenge, "-------", true);
		assertEquals("CORRECT", toast());
		tap(challenge, R.id.button4);
		ShadowToast.reset();
		answer(challenge, "-------", true);
		assertEquals("CORRECT", toast());
	}
}
