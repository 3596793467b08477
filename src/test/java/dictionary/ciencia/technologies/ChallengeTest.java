package dictionary.ciencia.technologies;

import static dictionary.ciencia.technologies.Screens.answer;
import static dictionary.ciencia.technologies.Screens.assertShared;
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
		String id = column("id", where, shown);
		tap(challenge, R.id.button2);
		assertEquals("Added in Favourites", toast());
		assertEquals("1", column("flag", "id = ?", id));
		assertEquals(1, count("flag = '1'"));
		assertEquals(1, count(where, shown));
		tap(challenge, R.id.button2);
		assertEquals("Already in Favourites", toast());
	}

	@Test
	public void englishToUrduAcceptsTheMeaningOfTheShownWord() {
		// Several rounds, so an answer taken from another row than the shown one shows.
		for (int round = 0; round < 6; round++) {
			Activity challenge = start(QanswerChallange.class, null);
			String english = text(challenge, R.id.word).toLowerCase();
			answer(challenge, column("urdu", "eng1 = ?", english), true);
			assertEquals("Correct", toast());
		}
	}

	@Test
	public void englishToUrduSaysIncorrectSpeaksFlagsSharesAndDealsNext() {
		Activity challenge = start(QanswerChallange.class, null);
		String english = text(challenge, R.id.word).toLowerCase();
		answer(challenge, column("urdu", "eng1 = ?", english), false);
		assertEquals("Incorrect", toast());
		assertEquals("Incorrect", spoken());
		tap(challenge, R.id.button1);
		assertEquals(english, spoken());
		assertFavourite(challenge, "eng1 = ?", english);
		assertShared(challenge, R.id.button3);
		tap(challenge, R.id.button4);
		assertEquals(QanswerChallange.class.getName(),
				started(challenge).getComponent().getClassName());
	}

	@Test
	public void urduToEnglishScoresSpeaksFlagsSharesAndDealsNext() {
		for (int round = 0; round < 6; round++) {
			Activity challenge = start(QanswerChallange2.class, null);
			String roman = text(challenge, R.id.word);
			assertEquals(column("urdu", "roman = ?", roman), text(challenge, R.id.word2));
			answer(challenge, column("eng1", "roman = ?", roman), true);
			assertEquals("Correct", toast());
		}
		Activity challenge = start(QanswerChallange2.class, null);
		String roman = text(challenge, R.id.word);
		answer(challenge, column("eng1", "roman = ?", roman), false);
		assertEquals("Incorrect", toast());
		tap(challenge, R.id.button1);
		assertEquals(roman, spoken());
		assertFavourite(challenge, "roman = ?", roman);
		assertShared(challenge, R.id.button3);
		tap(challenge, R.id.button4);
		assertEquals(QanswerChallange2.class.getName(),
				started(challenge).getComponent().getClassName());
	}
}
