/*
 * Robolectric tests for the four word lists: roman Urdu, English with Urdu, English with Hindi,
 * and favourites. Each list is checked by assertList for loading, filtering, opening a meaning
 * screen and restoring the full list. Other tests cover unflagging a favourite by long press, "NO
 * word" for missing texts, and the exit dialog on back. Database edits, done through flag or
 * Screens.blank, come before start, because the screens read the rows when they load.
 */
package dictionary.ciencia.technologies;

import static dictionary.ciencia.technologies.Screens.blank;
import static dictionary.ciencia.technologies.Screens.column;
import static dictionary.ciencia.technologies.Screens.db;
import static dictionary.ciencia.technologies.Screens.dialog;
import static dictionary.ciencia.technologies.Screens.press;
import static dictionary.ciencia.technologies.Screens.settle;
import static dictionary.ciencia.technologies.Screens.start;
import static dictionary.ciencia.technologies.Screens.started;
import static dictionary.ciencia.technologies.Screens.toast;
import static dictionary.ciencia.technologies.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordListsTest {

	/**
	 * The list shows every row after the one-second load, with both texts of the first; typing
	 * either text narrows it; a tap opens the meaning screen for the tapped row; clearing the
	 * filter gives every row back.
	 */
	private static void assertList(Class<? extends Activity> screen, int rows, String name,
			String continent, String other, Class<?> meaning, String rom) {
		Activity list = start(screen, null);
		// One second lets the delayed load fill the list.
		settle(1);
		ListView listView = (ListView) list.findViewById(R.id.listView1);
		assertEquals(rows, listView.getCount());
		// Row 0 is built straight from the adapter, so its texts can be read without a layout
		// pass.
		View row = listView.getAdapter().getView(0, null, listView);
		assertEquals(name, ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals(continent, ((TextView) row.findViewById(R.id.continent)).getText().toString());

		// Filtering by row 0's second text leaves one row. Filtering by the upper-cased other word
		// also leaves one, so the filter ignores case; for example, "پانی" and then "KITAB".
		type(list, R.id.myFilter, continent);
		assertEquals(1, listView.getCount());
		type(list, R.id.myFilter, other.toUpperCase());
		assertEquals(1, listView.getCount());
		// The filtered list holds only the other word, so item 0 opens its meaning screen. The rom
		// extra carries the roman text for the roman list and the Urdu or Hindi text for the
		// others.
		shadowOf(listView).performItemClick(0);
		Intent opened = started(list);
		assertEquals(meaning.getName(), opened.getComponent().getClassName());
		assertEquals(rom, opened.getStringExtra("rom"));

		// A filter with no match empties the list, and an empty filter brings back all rows.
		type(list, R.id.myFilter, "no such word");
		assertEquals(0, listView.getCount());
		type(list, R.id.myFilter, "");
		assertEquals(rows, listView.getCount());
	}

	@Test
	public void romanUrduListsRomanAndUrduAndOpensMeaning() {
		// Arguments: row count, row 0's two texts, another word to filter by, the meaning screen,
		// and the rom extra it expects.
		assertList(FilterListSampleActivity.class, 50, "pani", "پانی", "kitab", Meaning.class, "kitab");
	}

	@Test
	public void englishListsEnglishAndUrduAndOpensMeaning2() {
		assertList(SongsActivity.class, 50, "water", "پانی", "book", Meaning2.class, "کتاب");
	}

	@Test
	public void hindiListsEnglishAndHindiAndOpensHindiMeaning() {
		assertList(HindiActivity.class, 50, "water", "पानी", "book", HindiMeaning.class, "किताब");
	}

	@Test
	public void favouritesListTheFlaggedWordsAndOpenFavouritemeaning() {
		// Only the three flagged rows appear in the favourites list.
		flag("pani", "kitab", "dost");
		assertList(VideosActivity.class, 3, "water", "پانی", "book", Favouritemeaning.class, "کتاب");
	}

	@Test
	public void longPressYesUnflagsThePressedFavouriteAlone() {
		flag("pani", "kitab", "dost");
		Activity favourites = start(VideosActivity.class, null);
		settle(1);
		ListView listView = (ListView) favourites.findViewById(R.id.listView1);
		// A long click at position 1 and id 1, with no view passed, targets kitab, the second row
		// after pani ("water").
		listView.getOnItemLongClickListener().onItemLongClick(listView, null, 1, 1);
		// The negative button is the one that confirms the removal.
		press(AlertDialog.BUTTON_NEGATIVE);

		assertEquals("Removed from favourites", toast());
		// The flag is stored as text. Only kitab's flag drops to "0": the other flags stay "1",
		// and kitab's row keeps its English text.
		assertEquals("0", column("flag", "roman = 'kitab'"));
		assertEquals("1", column("flag", "roman = 'pani'"));
		assertEquals("1", column("flag", "roman = 'dost'"));
		assertEquals("book", column("eng1", "roman = 'kitab'"));
		listView = (ListView) favourites.findViewById(R.id.listView1);
		// The list count drops to 2 with no further settle.
		assertEquals(2, listView.getCount());
	}

	/** Each missing text shows "NO word" in every list; the favourite still unflags. */
	@Test
	public void missingTextsShowNoWordAndTheFavouriteUnflags() {
		// Every text column of pani is NULL, but roman stays, so the roman list still shows "pani"
		// as the name.
		blank("roman = 'pani'", "urdu", "eng1", "hindi");
		flag("pani");
		Class<?>[] screens = { FilterListSampleActivity.class, SongsActivity.class,
				HindiActivity.class, VideosActivity.class };
		String[] names = { "pani", "NO word", "NO word", "NO word" };
		ListView listView = null;
		for (int i = 0; i < screens.length; i++) {
			Activity list = start(screens[i].asSubclass(Activity.class), null);
			settle(1);
			listView = (ListView) list.findViewById(R.id.listView1);
			View row = listView.getAdapter().getView(0, null, listView);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
			assertEquals("NO word", ((TextView) row.findViewById(R.id.continent)).getText().toString());
		}
		// listView is the favourites list from the last loop pass; pani is its only flagged row,
		// so it is at position 0.
		listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("0", column("flag", "roman = 'pani'"));
	}

	@Test
	public void backAsksBeforeLeaving() {
		Activity list = start(FilterListSampleActivity.class, null);
		// Back opens a confirmation dialog instead of leaving; its negative button finishes the
		// screen.
		list.onBackPressed();
		assertEquals("Would you like to exit",
				((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(list.isFinishing());
	}

	/**
	 * Sets flag to the text "1" on every row with each given roman; a roman that is not in the
	 * table changes nothing.
	 */
	private static void flag(String... romans) {
		ContentValues values = new ContentValues();
		values.put("flag", "1");
		for (String roman : romans) {
			db().update("final", values, "roman = ?", new String[] { roman });
		}
	}
}
