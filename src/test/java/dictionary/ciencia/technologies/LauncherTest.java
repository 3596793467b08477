/*
 * Builds the launcher and checks each of its five tabs by tag: the tab's content intent must name
 * the screen class at the same index and carry FLAG_ACTIVITY_CLEAR_TOP. labels and screens are
 * parallel arrays whose order must match AndroidTabLayoutActivity's.
 */
package dictionary.ciencia.technologies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void theFiveTabsCarryTheIntentsOfTheirScreens() {
		AndroidTabLayoutActivity launcher = Robolectric
				.buildActivity(AndroidTabLayoutActivity.class).setup().get();
		ShadowTabHost tabs = shadowOf(launcher.getTabHost());
		String[] labels = { "Roman Urdu", "English", "Hindi", "Favourites", "More" };
		Class<?>[] screens = { FilterListSampleActivity.class, SongsActivity.class,
				HindiActivity.class, VideosActivity.class, ListViewMore.class };
		for (int i = 0; i < labels.length; i++) {
			// The tab is looked up by its label, which the launcher also uses as its tag; below,
			// the flags are masked with CLEAR_TOP, so other flags on the intent do not fail the
			// check.
			Intent intent = shadowOf(tabs.getSpecByTag(labels[i])).getContentAsIntent();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// selected again, the tab starts its screen anew, which loads the current words
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP,
					intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	}
}
