/*
 * Checks the daily word path. ServiceActivity, started under a default time zone shifted so that
 * the local clock reads 11:02:05, must post a notification that opens TodayWord. TodayWord itself
 * must show, speak and flag a random row. The real zone is restored in finally so that later tests
 * are not shifted.
 */
package dictionary.ciencia.technologies;

import static dictionary.ciencia.technologies.Screens.column;
import static dictionary.ciencia.technologies.Screens.spoken;
import static dictionary.ciencia.technologies.Screens.start;
import static dictionary.ciencia.technologies.Screens.tap;
import static dictionary.ciencia.technologies.Screens.text;
import static dictionary.ciencia.technologies.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DailyWordTest {

	@Test
	public void startedAt1102ItPostsTheWordOfTheDayThatOpensTodayWord() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// A zone in which it is 11:02:05 now.
		Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Milliseconds since UTC midnight; at 09:30:10 UTC this is ((9*60+30)*60+10)*1000 =
		// 34,210,000.
		long sinceMidnight = ((now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) * 60
				+ now.get(Calendar.SECOND)) * 1000L;
		// The offset is 11:02:05 in milliseconds, (11*3600+125)*1000 = 39,725,000, minus that
		// value; at 09:30:10 UTC the offset is 5,515,000 ms, so local time reads 11:02:05. The
		// offset may be negative.
		TimeZone.setDefault(new SimpleTimeZone((int) ((11 * 3600 + 125) * 1000L - sinceMidnight),
				"At1102"));
		try {
			// startCommand(0, 1) passes no flags and start id 1; the toast confirms that the
			// service handled the command.
			ServiceController<ServiceActivity> service = Robolectric
					.buildService(ServiceActivity.class).create().startCommand(0, 1);
			assertEquals("Daily notification enabled", toast());
			ShadowNotificationManager notifications = shadowOf((NotificationManager)
					RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
			// Polls up to 100 times, 50 ms apart (5 seconds in all), until any notification is
			// posted; the first one is then read.
			for (int wait = 0; wait < 100 && notifications.getAllNotifications().isEmpty(); wait++) {
				Thread.sleep(50);
			}
			Notification notification = notifications.getNotification(0);
			assertEquals("Word of the Day",
					notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
			// The notification's pending intent must target TodayWord.
			assertEquals(TodayWord.class.getName(), shadowOf(notification.contentIntent)
					.getSavedIntent().getComponent().getClassName());

			// Destroying the service must toast the disable message and leave its static chec at
			// "a".
			service.destroy();
			assertEquals("Daily notification disabled", toast());
			assertEquals("a", ServiceActivity.chec);
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void todayWordShowsARandomWordSpeaksItAndFlagsIt() {
		// The shown roman word is the key: urdu and english must come from that same row.
		Activity today = start(TodayWord.class, null);
		String roman = text(today, R.id.roman);
		assertEquals(column("urdu", "roman = ?", roman), text(today, R.id.urdu));
		assertEquals(column("eng1", "roman = ?", roman), text(today, R.id.english));
		// button3 is hidden on this screen.
		assertEquals(View.GONE, today.findViewById(R.id.button3).getVisibility());
		// button2 speaks the roman word; button4 speaks the English text as shown.
		tap(today, R.id.button2);
		assertEquals(roman, spoken());
		tap(today, R.id.button4);
		assertEquals(text(today, R.id.english), spoken());

		// On this screen, button1 is Favourite.
		tap(today, R.id.button1);
		assertEquals("Added in Favourites", toast());
		assertEquals("1", column("flag", "roman = ?", roman));
		tap(today, R.id.button1);
		assertEquals("Already in Favourites", toast());
	}
}
