package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Google Maps SDK's GoogleMap: draws nothing; a tap reports the point under it (Web
 * Mercator, a 256-pixel world at zoom 0).
 */
public class GoogleMap
{
	public interface OnMapClickListener
	{
		void onMapClick (LatLng point);
	}

	public interface SnapshotReadyCallback
	{
		void onSnapshotReady (Bitmap snapshot);
	}

	private final View view;
	private CameraUpdate camera = new CameraUpdate (new LatLng (0, 0), 0);
	private OnMapClickListener listener;

	GoogleMap (View view)
	{
		this.view = view;
		view.setOnTouchListener ((v, event) -> {
			if (event.getAction () == MotionEvent.ACTION_UP && listener != null)
			{
				double radiansPerPixel = 2 * Math.PI / (256 * Math.pow (2, camera.zoom)), sin = Math.sin (Math.toRadians (camera.target.latitude));
				double x = Math.toRadians (camera.target.longitude) + (event.getX () - v.getWidth () / 2.0) * radiansPerPixel;
				double y = Math.log ((1 + sin) / (1 - sin)) / 2 - (event.getY () - v.getHeight () / 2.0) * radiansPerPixel;
				listener.onMapClick (new LatLng (Math.toDegrees (Math.atan (Math.sinh (y))), Math.toDegrees (x)));
			}
			return true;
		});
	}

	public void moveCamera (CameraUpdate update)
	{
		camera = update;
	}

	public void setOnMapClickListener (OnMapClickListener listener)
	{
		this.listener = listener;
	}

	/** A blank bitmap of the view's size, once it is laid out. */
	public void snapshot (SnapshotReadyCallback callback)
	{
		view.post (() -> callback.onSnapshotReady (Bitmap.createBitmap (Math.max (1, view.getWidth ()), Math.max (1, view.getHeight ()), Bitmap.Config.ARGB_8888)));
	}
}
