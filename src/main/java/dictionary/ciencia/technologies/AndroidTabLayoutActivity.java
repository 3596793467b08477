/*
 * Builds the launcher's TabHost with five tabs in a fixed order. Each tab is labelled, tagged and
 * filled with an intent for one screen class.
 */
package dictionary.ciencia.technologies;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * The launcher: one tab for each of the app's main screens.
 */
public class AndroidTabLayoutActivity extends TabActivity {

	/**
	 * Set to "a" by the screens once they have shown a word.
	 */
	public static String start;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		TabHost tabHost = getTabHost();
		// Each label doubles as the tab's tag, which LauncherTest and StartApp use to look tabs
		// up; the order of these calls sets tab indices 0 to 4.
		addTab(tabHost, "Roman Urdu", FilterListSampleActivity.class);
		addTab(tabHost, "English", SongsActivity.class);
		addTab(tabHost, "Hindi", HindiActivity.class);
		addTab(tabHost, "Favourites", VideosActivity.class);
		addTab(tabHost, "More", ListViewMore.class);
	}

	/** CLEAR_TOP: a tab selected again starts its screen anew, which loads the current words. */
	private void addTab(TabHost tabHost, String label, Class<?> screen) {
		tabHost.addTab(tabHost.newTabSpec(label).setIndicator(label)
				.setContent(new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
	}
}
