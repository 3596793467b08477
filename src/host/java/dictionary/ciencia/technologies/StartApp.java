/*
 * Builds the launcher under Robolectric, then walks its tabs by index; for each tab, start()
 * builds the activity that the tab's intent names, passing that intent, and advances the main
 * looper. It then hands the activity to save(), which draws the window's decor view into a bitmap
 * and writes it as a PNG file.
 */
package dictionary.ciencia.technologies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Runs the app in Robolectric, its host: starts the launcher, then the screen that each tab's
 * intent names (the host's TabHost records the intent and starts nothing), lets the one-second
 * list load run and saves a screenshot of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		AndroidTabLayoutActivity launcher = Robolectric
				.buildActivity(AndroidTabLayoutActivity.class).setup().get();
		TabHost tabHost = launcher.getTabHost();
		// There is no upper bound: the loop ends at the first index for which the host reports no
		// current tag, so it covers however many tabs the launcher added.
		for (int tab = 0;; tab++) {
			tabHost.setCurrentTab(tab);
			if (tabHost.getCurrentTabTag() == null) {
				break;
			}
			Intent intent = shadowOf(shadowOf(tabHost).getCurrentTabSpec())
					.getContentAsIntent();
			// The class named in the intent is loaded by reflection; asSubclass throws
			// ClassCastException if that class is not an Activity.
			Activity screen = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName())
							.asSubclass(Activity.class), intent).setup().get();
			// Runs the main-looper tasks due within the next second of virtual time; without this,
			// the screenshot would capture the screen before its delayed load.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			// The file name is the tab index, a dash, then the tag with spaces turned to
			// underscores: tab 0, "Roman Urdu", becomes 0-Roman_Urdu.png.
			save(screen, tab + "-" + tabHost.getCurrentTabTag().replace(' ', '_'));
		}
	}

	private static void save(Activity screen, String name) throws Exception {
		View root = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; createBitmap throws if the width or
		// height is zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens", name + ".png");
		// Creates target/screens, relative to the working directory, on the first save; later
		// saves find it already there.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: " + file.getPath());
	}
}
