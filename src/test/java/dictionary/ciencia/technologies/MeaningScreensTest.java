/*
 * Checks the word-detail screens against the shipped dictionary. Each screen is started with the
 * word it opens, its texts are compared with that row's columns, and its Speak, Favourite and
 * Share buttons are tapped. Tests that need missing texts call blank first to clear columns, then
 * check the placeholder shown and what Favourite writes back.
 */
package dictionary.ciencia.technologies;

import static dictionary.ciencia.technologies.Screens.assertShared;
import static dictionary.ciencia.technologies.Screens.blank;
import static dictionary.ciencia.technologies.Screens.column;
import static dictionary.ciencia.technologies.Screens.count;
import static dictionary.ciencia.technologies.Screens.spoken;
import static dictionary.ciencia.technologies.Screens.start;
import static dictionary.ciencia.technologies.Screens.tap;
import static dictionary.ciencia.technologies.Screens.text;
import static dictionary.ciencia.technologies.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeaningScreensTest {

	/** Favourite flags the word; a second tap finds it already flagged. */
	private static void assertFavourite(Activity screen) {
		tap(screen, R.id.button1);
		assertEquals("Added in Favourites", toast());
		// The other three columns are checked as unchanged: flagging must not rewrite the row's
		// texts.
		assertEquals("1", column("flag", "roman = 'kitab'"));
		assertEquals("book", column("eng1", "roman = 'kitab'"));
		assertEquals("کتاب", column("urdu", "roman = 'kitab'"));
		assertEquals("किताब", column("hindi", "roman = 'kitab'"));
		tap(screen, R.id.button1);
		assertEquals("Already in Favourites", toast());
	}

	@Test
	public void meaningShowsTheRomanWordSpeaksFlagsAndShares() {
		// Meaning is opened by the roman word.
		Activity meaning = start(Meaning.class, "kitab");
		assertEquals("kitab", text(meaning, R.id.roman));
		assertEquals("کتاب", text(meaning, R.id.urdu));
		assertEquals("book", text(meaning, R.id.english));
		// eng2 holds the row's second English meaning, shown apart from eng1.
		assertEquals("volume", text(meaning, R.id.eng2));
		assertEquals("किताब", text(meaning, R.id.textView2));
		// button2 speaks the roman word; button4 speaks the English one.
		tap(meaning, R.id.button2);
		assertEquals("kitab", spoken());
		tap(meaning, R.id.button4);
		assertEquals("book", spoken());
		assertFavourite(meaning);
		assertShared(meaning, R.id.button3);
	}

	/** Opened after a word that was found, a word not in the dictionary flags no other word. */
	@Test
	public void aWordNotInTheDictionaryShowsNothingAndFlagsNoOtherWord() {
		List<Class<? extends Activity>> screens = Arrays.asList(Meaning.class, Meaning2.class,
				HindiMeaning.class);
		String[] found = { "kitab", "کتاب", "किताब" };
		// Index i pairs each screen with its own script: roman for Meaning, urdu for Meaning2,
		// Hindi for HindiMeaning.
		for (int i = 0; i < found.length; i++) {
			start(screens.get(i), found[i]);
			Activity meaning = start(screens.get(i), "nosuchword");
			// Favourite tapped on the miss must flag nothing anywhere and leave kitab's row as it
			// was.
			assertEquals("", text(meaning, R.id.roman));
			tap(meaning, R.id.button1);
			assertEquals(0, count("flag = '1'"));
			assertEquals("book", column("eng1", "roman = 'kitab'"));
		}
	}

	/** Two Meaning screens opened in turn: Favourite on the first flags its own word. */
	@Test
	public void favouriteFlagsTheWordOfItsOwnScreen() {
		Activity first = start(Meaning.class, "kitab");
		// Opening a second Meaning must not redirect the first screen's Favourite to pani, which
		// stays "0".
		start(Meaning.class, "pani");
		assertFavourite(first);
		assertEquals("0", column("flag", "roman = 'pani'"));
	}

	/** Each missing text shows the placeholder, and Favourite leaves it missing. */
	@Test
	public void missingTextsShowThePlaceholderAndStayMissing() {
		// Clears urdu and both English columns for kitab only.
		blank("roman = 'kitab'", "urdu", "eng1", "eng2");
		Activity meaning = start(Meaning.class, "kitab");
		assertEquals("-------", text(meaning, R.id.urdu));
		assertEquals("-------", text(meaning, R.id.english));
		assertEquals("-------", text(meaning, R.id.eng2));
		tap(meaning, R.id.button1);
		// Favourite stores the flag but not the placeholder: the cleared columns stay null.
		assertEquals("1", column("flag", "roman = 'kitab'"));
		assertNull(column("urdu", "roman = 'kitab'"));
		assertNull(column("eng1", "roman = 'kitab'"));

		// For the row selected by its Hindi, clears roman and both English columns; Meaning2 and
		// HindiMeaning then open it by its urdu and its Hindi.
		blank("hindi = 'घर'", "roman", "eng1", "eng2");
		Activity[] screens = { start(Meaning2.class, "گھر"), start(HindiMeaning.class, "घर") };
		for (Activity screen : screens) {
			assertEquals("-------", text(screen, R.id.roman));
			assertEquals("-------", text(screen, R.id.english));
			assertEquals("-------", text(screen, R.id.textView2));
		}
		// Favouritemeaning appends two spaces to its roman and textView2 texts, the placeholder
		// included; english gets none.
		Activity favourite = start(Favouritemeaning.class, "گھر");
		assertEquals("-------  ", text(favourite, R.id.roman));
		assertEquals("-------", text(favourite, R.id.english));
		assertEquals("-------  ", text(favourite, R.id.textView2));
	}

	/** Shares deal options from rows whose urdu and English are missing, with the answer. */
	@Test
	public void sharesDealPlaceholdersForMissingOptions() {
		// Every row except kitab loses urdu and eng1, so the options dealt besides the answer are
		// missing.
		blank("roman <> 'kitab'", "urdu", "eng1");
		Meaning meaning = start(Meaning.class, "kitab");
		assertShared(meaning, R.id.button3);
		// s1 to s4 are the four options dealt; the answer, book, must be one of them.
		assertTrue(Arrays.asList(meaning.s1, meaning.s2, meaning.s3, meaning.s4).contains("book"));
		// Favouritemeaning, opened by urdu, deals English options: book plus at least one
		// placeholder.
		Favouritemeaning favourite = start(Favouritemeaning.class, "کتاب");
		tap(favourite, R.id.button3);
		assertTrue(Arrays.asList(favourite.s1, favourite.s2, favourite.s3, favourite.s4)
				.contains("book"));
		assertTrue(Arrays.asList(favourite.s1, favourite.s2, favourite.s3, favourite.s4)
				.contains("-------"));
	}

	@Test
	public void meaning2ShowsTheUrduWordSpeaksFlagsAndShares() {
		// Meaning2 is opened by urdu; its roman view shows the English, english shows the second
		// English, and textView2 shows the roman word.
		Activity meaning = start(Meaning2.class, "کتاب");
		assertEquals("کتاب", text(meaning, R.id.urdu));
		assertEquals("book", text(meaning, R.id.roman));
		assertEquals("volume", text(meaning, R.id.english));
		assertEquals("kitab", text(meaning, R.id.textView2));
		assertEquals("किताब", text(meaning, R.id.textView3));
		tap(meaning, R.id.button2);
		assertEquals("book", spoken());
		assertFavourite(meaning);
		assertShared(meaning, R.id.button3);
	}

	@Test
	public void hindiMeaningShowsTheHindiWordSpeaksFlagsAndShares() {
		// HindiMeaning uses the same view ids, so urdu shows the Hindi word.
		Activity meaning = start(HindiMeaning.class, "किताब");
		assertEquals("किताब", text(meaning, R.id.urdu));
		assertEquals("book", text(meaning, R.id.roman));
		assertEquals("volume", text(meaning, R.id.english));
		assertEquals("kitab", text(meaning, R.id.textView2));
		tap(meaning, R.id.button2);
		assertEquals("book", spoken());
		// a share first: Favourite still writes the shown word's own hindi
		assertShared(meaning, R.id.button3);
		assertFavourite(meaning);
	}

	/** Each share deals four options from fresh random words, the answer always among them. */
	@Test
	public void everyShareHoldsTheAnswerAmongItsOptions() {
		HindiMeaning hindi = start(HindiMeaning.class, "किताब");
		Favouritemeaning favourite = start(Favouritemeaning.class, "کتاب");
		// Twenty shares per screen, so a deal that dropped the answer would very likely show up.
		for (int share = 0; share < 20; share++) {
			tap(hindi, R.id.button3);
			// HindiMeaning deals urdu options; Favouritemeaning deals English ones.
			assertTrue(Arrays.asList(hindi.s1, hindi.s2, hindi.s3, hindi.s4).contains("کتاب"));
			tap(favourite, R.id.button3);
			assertTrue(Arrays.asList(favourite.s1, favourite.s2, favourite.s3, favourite.s4)
					.contains("book"));
		}
	}

	@Test
	public void favouritemeaningShowsTheUrduWordSpeaksAndShares() {
		Activity meaning = start(Favouritemeaning.class, "کتاب");
		assertEquals("کتاب", text(meaning, R.id.urdu));
		// Favouritemeaning capitalises the first letter and adds two spaces: book shows as "Book
		// " and kitab as "Kitab  ".
		assertEquals("Book  ", text(meaning, R.id.roman));
		assertEquals("volume", text(meaning, R.id.english));
		assertEquals("Kitab  ", text(meaning, R.id.textView2));
		tap(meaning, R.id.button2);
		// Speak says the plain lowercase English, not the padded text shown.
		assertEquals("book", spoken());
		assertShared(meaning, R.id.button3);
	}
}
