/*
 * Hosts the map fragment in a Robolectric activity. It checks that the snapshot fills the frame
 * and that a tap off centre opens the point under it when clickable. It also checks that a
 * non-clickable fragment starts nothing and is destroyed through its base.
 */
package welvozo.controls.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.ImageView;
import com.google.android.gms.maps.model.LatLng;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith (RobolectricTestRunner.class)
public class StaticMapFragmentTest
{
	private static ActivityController<Activity> host (StaticMapFragment fragment)
	{
		ActivityController<Activity> controller = Robolectric.buildActivity (Activity.class).setup ();
		controller.get ().getFragmentManager ().beginTransaction ().add (android.R.id.content, fragment).commitNow ();
		// Runs the snapshot that onResume posted.
		shadowOf (Looper.getMainLooper ()).idle ();
		return controller;
	}

	private static void tap (View view, float right)
	{
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			view.dispatchTouchEvent (MotionEvent.obtain (0, 0, action, view.getWidth () / 2f + right, view.getHeight () / 2f, 0));
	}

	@Test
	public void showsTheSnapshotAndATapOpensThePlace () throws Throwable
	{
		StaticMapFragment fragment = new StaticMapFragment (new LatLng (0, 10), 1, true);
		Activity activity = host (fragment).get ();
		ViewGroup frame = (ViewGroup) fragment.getView ();
		// Child 1 is the image laid over the map view.
		Bitmap snapshot = ((BitmapDrawable) ((ImageView) frame.getChildAt (1)).getDrawable ()).getBitmap ();
		assertEquals (frame.getWidth () + "x" + frame.getHeight (), snapshot.getWidth () + "x" + snapshot.getHeight ());
		// 64 pixels right of the middle, 45 degrees at zoom 1
		tap (frame, 64);
		// At zoom 1 the world is 512 pixels wide, so 64 pixels adds 45 to the centre's 10, giving
		// 55, while latitude stays 0.
		assertEquals ("geo:0.0,55.0?z=1", shadowOf (activity).getNextStartedActivity ().getDataString ());
	}

	@Test
	public void notClickableATapOpensNothingAndDestroyRunsTheBase () throws Throwable
	{
		StaticMapFragment fragment = new StaticMapFragment (new LatLng (0, 10), 1, false);
		ActivityController<Activity> controller = host (fragment);
		tap (fragment.getView (), 0);
		assertNull (shadowOf (controller.get ()).getNextStartedActivity ());
		// Runs onDestroy, which must reach the base fragment without error.
		controller.destroy ();
	}
}
