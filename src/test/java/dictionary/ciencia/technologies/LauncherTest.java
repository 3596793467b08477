package dictionary.ciencia.technologies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
			assertEquals(screens[i].getName(), shadowOf(tabs.getSpecByTag(labels[i]))
					.getContentAsIntent().getComponent().getClassName());
		}
	}
}
