/*
 * Lays a snapshot image over a map fragment's view. onResume points the camera, registers this
 * fragment for clicks and asks for a snapshot, which fills the image. A tap opens a geo URI when
 * clickable is set.
 */
package welvozo.controls.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;
import android.widget.*;
import com.google.android.gms.maps.*;
import com.google.android.gms.maps.model.LatLng;
import mono.android.Runtime;

public class StaticMapFragmentImpl
{
	private final StaticMapFragment self;
	private final LatLng center;
	private final float zoom;
	private final boolean clickable;
	private ImageView image;

	public StaticMapFragmentImpl (StaticMapFragment self)
	{
		// No center leaves the camera where it is, with zero zoom and no click action.
		this (self, null, 0, false);
	}

	public StaticMapFragmentImpl (StaticMapFragment self, LatLng center, float zoom, boolean clickable)
	{
		this.self = self;
		this.center = center;
		this.zoom = zoom;
		this.clickable = clickable;
	}

	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) throws Throwable
	{
		FrameLayout frame = new FrameLayout (inflater.getContext ());
		// The base view is added first, so the image at child index 1 draws on top of it.
		frame.addView ((View) Runtime.callBase (self, SupportMapFragment.class, "onCreateView", inflater, container, savedInstanceState));
		// Not clickable, so taps pass through to the map.
		image = new ImageView (inflater.getContext ());
		frame.addView (image);
		return frame;
	}

	public void onResume () throws Throwable
	{
		Runtime.callBase (self, SupportMapFragment.class, "onResume");
		GoogleMap map = self.getMap ();
		if (center != null)
			map.moveCamera (CameraUpdateFactory.newLatLngZoom (center, zoom));
		map.setOnMapClickListener (self);
		// Runs on every resume, so the image is refreshed each time.
		map.snapshot (self);
	}

	public void onDestroy () throws Throwable
	{
		Runtime.callBase (self, SupportMapFragment.class, "onDestroy");
	}

	public void onSnapshotReady (Bitmap bitmap)
	{
		image.setImageBitmap (bitmap);
	}

	public void onMapClick (LatLng point)
	{
		if (clickable)
			self.startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse ("geo:" + point.latitude + "," + point.longitude + "?z=" + (int) zoom)));
	}
}
