/*
 * Drives the two challenge screens through the Screens helpers. Each round starts the screen,
 * reads the shown word, finds its answer column in the database with the given where clause, and
 * answers. assertChallenge runs six accepted rounds, then checks a rejected answer, speech,
 * Favourite, sharing and Next; assertFavourite checks that the flag lands on the shown row only.
 */
package dictionary.ciencia.technologies;

import static dictionary.ciencia.technologies.Screens.answer;
import static dictionary.ciencia.technologies.Screens.assertShared;
import static dictionary.ciencia.technologies.Screens.blank;
import static dictionary.ciencia.technologies.Screens.column;
import static dictionary.ciencia.technologies.Screens.count;
import static dictionary.ciencia.technologies.Screens.spoken;
import static dictionary.ciencia.technologies.Screens.start;
import static dictionary.ciencia.technologies.Screens.started;
import static dictionary.ciencia.technologies.Screens.tap;
import static dictionary.ciencia.technologies.Screens.text;
import static dictionary.ciencia.technologies.Screens.toast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

	/** Favourite flags the shown word's own row, and no other row takes its texts. */
	private static void assertFavourite(Activity challenge, String where, String shown) {
		// The shown row's id is read first, so the flag check below targets that exact row rather
		// than any row matching the text.
		String id = column("id", where, shown);
		tap(challenge, R.id.button2);
		assertEquals("Added in Favourites", toast());
		assertEquals("1", column("flag", "id = ?", id));
		// Exactly one flagged row in the whole table and exactly one row with the shown text, so
		// the flag cannot have landed on a duplicate.
		assertEquals(1, count("flag = '1'"));
		assertEquals(1, count(where, shown));
		tap(challenge, R.id.button2);
		assertEquals("Already in Favourites", toast());
	}

	/**
	 * Several rounds, so an answer taken from another row than the shown one shows; then a wrong
	 * answer, speak, Favourite, share image and Next.
	 */
	private static void assertChallenge(Class<? extends Activity> screen, String key,
			String answerColumn) {
		for (int round = 0; round < 6; round++) {
			Activity challenge = start(screen, null);
			// The shown word is lowercased before the lookup; the Speak check below also expects
			// this lowercase form.
			String shown = text(challenge, R.id.word).toLowerCase();
			// The expected answer comes from the row that the shown text selects through key; for
			// QanswerChallange, that is the urdu of the row whose eng1 is shown.
			answer(challenge, column(answerColumn, key, shown), true);
			assertEquals("Correct", toast());
		}
		Activity challenge = start(screen, null);
		String shown = text(challenge, R.id.word).toLowerCase();
		answer(challenge, column(answerColumn, key, shown), false);
		assertEquals("Incorrect", toast());
		assertEquals("Incorrect", spoken());
		// button1 speaks the shown word itself.
		tap(challenge, R.id.button1);
		assertEquals(shown, spoken());
		assertFavourite(challenge, key, shown);
		assertShared(challenge, R.id.button3);
		// button4, Next, must start the same screen class again for a new round.
		tap(challenge, R.id.button4);
		assertEquals(screen.getName(), started(challenge).getComponent().getClassName());
	}

	@Test
	public void englishToUrduAcceptsTheMeaningOfTheShownWordAndFlagsIt() {
		// English is shown and urdu expected, so rows are found by eng1.
		assertChallenge(QanswerChallange.class, "eng1 = ?", "urdu");
	}

	/** Both challenges start and accept the placeholder when the urdu and English are missing. */
	@Test
	public void missingAnswersArePlaceholders() {
		// Clears urdu and eng1 in every row, so each answer either challenge can deal is missing.
		blank("1 = 1", "urdu", "eng1");
		Activity[] challenges = { start(QanswerChallange.class, null),
				start(QanswerChallange2.class, null) };
		for (Activity challenge : challenges) {
			answer(challenge, "-------", true);
			assertEquals("Correct", toast());
		}
	}

	@Test
	public void urduToEnglishAcceptsTheMeaningOfTheShownWordAndFlagsIt() {
		// word2 must show the urdu of the roman word displayed in word.
		Activity challenge = start(QanswerChallange2.class, null);
		assertEquals(column("urdu", "roman = ?", text(challenge, R.id.word)),
				text(challenge, R.id.word2));
		// Roman is shown and English expected, so rows are found by roman.
		assertChallenge(QanswerChallange2.class, "roman = ?", "eng1");
	}
}
