/*
 * Drives the shared player from broadcasts. An audio-becoming-noisy broadcast stops or pauses it
 * while it plays, and a media-button key press plays, pauses, toggles or stops it.
 */
package welvozo.controls.audioplayback.helpers;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;

public class AudioActionReceiverImpl
{
	/** Handed in by the code that plays. */
	public static MediaPlayer player;
	/**
	 * Set once at construction; the one-argument constructor leaves it false, so a noisy broadcast
	 * pauses.
	 */
	private final boolean stopOnNoisy;

	public AudioActionReceiverImpl (AudioActionReceiver self)
	{
		this (self, false);
	}

	public AudioActionReceiverImpl (AudioActionReceiver self, boolean stopOnNoisy)
	{
		this.stopOnNoisy = stopOnNoisy;
	}

	public void onReceive (Context context, Intent intent)
	{
		KeyEvent key = intent.getParcelableExtra (Intent.EXTRA_KEY_EVENT);
		// Nothing is done until a player is set.
		if (player == null)
			return;
		if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals (intent.getAction ()) && player.isPlaying ())
		{
			if (stopOnNoisy)
				player.stop ();
			else
				player.pause ();
		}
		else if (Intent.ACTION_MEDIA_BUTTON.equals (intent.getAction ()) && key != null && key.getAction () == KeyEvent.ACTION_DOWN)
			switch (key.getKeyCode ())
			{
				// Reached only on key down, so a press and its release act once, and other key
				// codes do nothing.
				case KeyEvent.KEYCODE_MEDIA_PLAY:
					player.start ();
					break;
				case KeyEvent.KEYCODE_MEDIA_PAUSE:
					player.pause ();
					break;
				// A playing player pauses, and any other state starts.
				case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
				case KeyEvent.KEYCODE_HEADSETHOOK:
					if (player.isPlaying ())
						player.pause ();
					else
						player.start ();
					break;
				case KeyEvent.KEYCODE_MEDIA_STOP:
					player.stop ();
					break;
			}
	}
}
