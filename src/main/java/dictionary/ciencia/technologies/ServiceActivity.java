/*
 * A started service that polls the clock on a background thread and posts a "Word of the Day"
 * notification opening TodayWord when the 12-hour time reads 11:02 am. onStart sets the static
 * flags and starts the thread, and the loop wakes every 50 seconds while running is true.
 * onDestroy clears running, so the loop stops after its current sleep, and resets chec. onBind
 * throws, so the service can only be started, not bound.
 */
package dictionary.ciencia.technologies;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import java.util.Calendar;

@SuppressLint("NewApi")
@TargetApi(11)
public class ServiceActivity extends Service {
	Handler handler = new Handler();
	/**
	 * Set to 1 by onStart; onDestroy leaves it unchanged.
	 */
	public static int state = 0;
	/**
	 * 600000 ms (ten minutes); the shown code only logs it.
	 */
	public static int interval = 1000 * 60 * 10;
	public static String word = "";
	/**
	 * "b" while the polling loop runs and "a" after onDestroy; static so other classes can read
	 * it.
	 */
	public static String chec = "a";
	String telephone;
	Button btn_startservice;
	
	@Override
	public IBinder onBind(Intent intent)
	{

		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public void onCreate()
	{
		Toast.makeText(getApplicationContext(),
	   				 "Daily notification enabled", Toast.LENGTH_LONG).show(); 

	}

	/**
	 * Every call puts a new thread in mythread and starts it.
	 */
	@Override
	public void onStart(Intent intent, int startId)
	{

		state = 1;

		running = true;
		Log.d("INterval limitsssssssssss" + interval, "Limit");
		mythread = new Thread()
		{
			@Override
			public void run()
			{
				while (running)
				{

					try
					{
						chec = "b";
						String time = DateFormat
								.format("hh:mm aaa", Calendar.getInstance()
										.getTime()).toString();
						Log.d("TIME", time);
						Log.d("INTERVAL" + interval, "Interval");
						Log.d("TIme" + time, "time");
						 // The format gives text such as "11:02 AM"; both cases of the marker are
						 // accepted.
						 if(time.equals("11:02 am")||time.equals("11:02 AM"))
						 {
							 
							 showNotification();
						 }

						// With a 50-second sleep, a 60-second minute is checked once or twice, so
						// the notification can be posted twice in it; the fixed id means the
						// second replaces the first.
						sleep(50000);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}

		};
		mythread.start();

	}

	@Override
	public void onDestroy()
	{
		Log.d("SERVICE","DESTROYED");
		chec="a";
		// The thread reads running only at the top of the loop, so it can keep sleeping for up to
		// 50 seconds after this.
		running = false;
		 Toast.makeText(this, "Daily notification disabled", Toast.LENGTH_LONG).show();
		super.onDestroy();
		
	}

	/**
	 * volatile so the loop thread sees the false written on the main thread in onDestroy.
	 */
	private volatile boolean running;

	private Thread mythread;

	private int NOTIFICATION = 10002;

	private NotificationManager mNM;

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context ctxt, Intent intent)
		{

		}
	};
	
	@SuppressLint("NewApi")
	private void showNotification() {
		Intent notificationIntent = new Intent(getBaseContext(),
				TodayWord.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 0 before making
		// this one.
		PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(),
				0, notificationIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		NotificationManager nm = (NotificationManager) getBaseContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Resources res = getBaseContext().getResources();
		Notification.Builder builder = new Notification.Builder(
				getBaseContext());
		 

		builder.setContentIntent(contentIntent)
				.setSmallIcon(R.drawable.launcher)
				.setLargeIcon(
						BitmapFactory.decodeResource(res, R.drawable.launcher))
				.setWhen(System.currentTimeMillis())
				.setAutoCancel(true)
				
				.setContentTitle("Word of the Day")
				.setContentText("Build Your Vocabulary");
		// getNotification is the older name for build().
		Notification n = builder.getNotification();

		// Adds the default sound, vibration and lights.
		n.defaults |= Notification.DEFAULT_ALL;
		// The fixed id 0 makes each new notification replace the one already shown.
		nm.notify(0, n);
	}
	
	
}
