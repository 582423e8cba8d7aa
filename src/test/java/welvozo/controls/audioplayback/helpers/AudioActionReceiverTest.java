/*
 * Checks the receiver against a player that each test starts first. A play/pause key down toggles
 * it, a noisy broadcast pauses it by default or stops it when built with true, and key-up or
 * unrelated intents leave it playing.
 */
package welvozo.controls.audioplayback.helpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith (RobolectricTestRunner.class)
public class AudioActionReceiverTest
{
	private final Context context = RuntimeEnvironment.getApplication ();
	private final MediaPlayer player = new MediaPlayer ();

	@Before
	public void play () throws Exception
	{
		// Gives the data source a 60-second length and no preparation delay, so prepare completes
		// without waiting.
		ShadowMediaPlayer.addMediaInfo (DataSource.toDataSource ("stream"), new ShadowMediaPlayer.MediaInfo (60000, 0));
		player.setDataSource ("stream");
		player.prepare ();
		player.start ();
		// The receiver reads this shared static, so each test sets it to its own player.
		AudioActionReceiverImpl.player = player;
	}

	private void broadcast (Intent intent)
	{
		context.sendBroadcast (intent);
		// Delivers the broadcast to receivers before the caller checks the player.
		shadowOf (Looper.getMainLooper ()).idle ();
	}

	private static Intent button (int action)
	{
		return new Intent (Intent.ACTION_MEDIA_BUTTON).putExtra (Intent.EXTRA_KEY_EVENT, new KeyEvent (action, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
	}

	@Test
	public void mediaButtonTogglesThePlayer ()
	{
		broadcast (button (KeyEvent.ACTION_DOWN));
		assertFalse (player.isPlaying ());
		broadcast (button (KeyEvent.ACTION_DOWN));
		assertTrue (player.isPlaying ());
	}

	@Test
	public void noisyPausesOrStops () throws Throwable
	{
		Intent noisy = new Intent (AudioManager.ACTION_AUDIO_BECOMING_NOISY);
		// Called directly without registering, the no-argument receiver pauses.
		new AudioActionReceiver ().onReceive (context, noisy);
		assertEquals (ShadowMediaPlayer.State.PAUSED, shadowOf (player).getState ());
		player.start ();
		// This receiver is registered and built with true, so the broadcast stops the player.
		context.registerReceiver (new AudioActionReceiver (true), new IntentFilter (AudioManager.ACTION_AUDIO_BECOMING_NOISY));
		broadcast (noisy);
		assertEquals (ShadowMediaPlayer.State.STOPPED, shadowOf (player).getState ());
	}

	@Test
	public void keyUpAndOtherActionsAreIgnored () throws Throwable
	{
		broadcast (button (KeyEvent.ACTION_UP));
		new AudioActionReceiver ().onReceive (context, new Intent (Intent.ACTION_VIEW));
		assertTrue (player.isPlaying ());
	}
}
