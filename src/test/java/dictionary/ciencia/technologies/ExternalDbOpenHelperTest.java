/*
 * Reads and writes table final through the Screens helpers. All 50 shipped rows start unflagged,
 * and an update flagging pani reads back as the only flagged row.
 */
package dictionary.ciencia.technologies;

import static dictionary.ciencia.technologies.Screens.column;
import static dictionary.ciencia.technologies.Screens.count;
import static dictionary.ciencia.technologies.Screens.db;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExternalDbOpenHelperTest {

	@Test
	public void theShippedDictionaryIsCopiedOnceSoChangesLast() {
		assertEquals(50, count("flag = '0'"));
		ContentValues values = new ContentValues();
		values.put("flag", "1");
		// Exactly one row has roman pani, so the count of flagged rows goes from 0 to 1.
		db().update("final", values, "roman = ?", new String[] { "pani" });
		assertEquals("1", column("flag", "roman = ?", "pani"));
		assertEquals(1, count("flag = '1'"));
	}
}
