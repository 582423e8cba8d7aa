/*
 * Runs the three controls in one Robolectric test and prints results instead of asserting. It
 * prints an icy stream's headers and up to 64 KiB of audio, a map snapshot's size and the geo URI
 * a tap starts, and whether the player survives a noisy broadcast.
 */
package welvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.*;
import android.os.Looper;
import android.view.*;
import android.widget.ImageView;
import com.google.android.gms.maps.model.LatLng;
import java.net.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import welvozo.controls.audioplayback.IcyUrlStreamHandlerFactory;
import welvozo.controls.audioplayback.helpers.*;
import welvozo.controls.fragments.StaticMapFragment;

@RunWith (RobolectricTestRunner.class)
public class Example
{
	@Test
	public void run () throws Throwable
	{
		// Java accepts this factory only once per JVM, and a second call throws an Error.
		URL.setURLStreamHandlerFactory (new IcyUrlStreamHandlerFactory ());
		try
		{
			// Without a url property, new URL(null) throws, and the catch prints it so the map and
			// audio parts still run.
			URLConnection stream = new URL (System.getProperty ("url")).openConnection ();
			System.out.println (stream.getHeaderFields ());
			System.out.println ("audio bytes read: " + stream.getInputStream ().readNBytes (65536).length);
		}
		catch (Exception e)
		{
			System.out.println (e);
		}

		StaticMapFragment map = new StaticMapFragment (new LatLng (Double.parseDouble (System.getProperty ("lat", "0")), Double.parseDouble (System.getProperty ("lng", "0"))), Float.parseFloat (System.getProperty ("zoom", "1")), true);
		Activity activity = Robolectric.buildActivity (Activity.class).setup ().get ();
		activity.getFragmentManager ().beginTransaction ().add (android.R.id.content, map).commitNow ();
		// Runs the snapshot posted during onResume, so the image below holds a bitmap.
		shadowOf (Looper.getMainLooper ()).idle ();
		ViewGroup view = (ViewGroup) map.getView ();
		Bitmap snapshot = ((BitmapDrawable) ((ImageView) view.getChildAt (1)).getDrawable ()).getBitmap ();
		System.out.println ("map snapshot: " + snapshot.getWidth () + "x" + snapshot.getHeight ());
		// Taps the middle, which reports the camera target, so the defaults start geo:0.0,0.0?z=1.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			view.dispatchTouchEvent (MotionEvent.obtain (0, 0, action, view.getWidth () / 2f, view.getHeight () / 2f, 0));
		System.out.println ("tap started: " + shadowOf (activity).getNextStartedActivity ().toUri (0));

		ShadowMediaPlayer.addMediaInfo (DataSource.toDataSource ("stream"), new ShadowMediaPlayer.MediaInfo (60000, 0));
		MediaPlayer player = new MediaPlayer ();
		player.setDataSource ("stream");
		player.prepare ();
		player.start ();
		// The receiver acts only on this static field, so it must be set before the broadcast.
		AudioActionReceiverImpl.player = player;
		// true makes a noisy broadcast stop rather than pause, so this prints false.
		activity.registerReceiver (new AudioActionReceiver (true), new IntentFilter (AudioManager.ACTION_AUDIO_BECOMING_NOISY));
		activity.sendBroadcast (new Intent (AudioManager.ACTION_AUDIO_BECOMING_NOISY));
		shadowOf (Looper.getMainLooper ()).idle ();
		System.out.println ("after noisy, still playing: " + player.isPlaying ());
	}
}
