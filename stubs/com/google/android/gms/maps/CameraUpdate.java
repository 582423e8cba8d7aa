package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Google Maps SDK's CameraUpdate: where a camera move puts the map's centre, and the zoom.
 */
public final class CameraUpdate
{
	final LatLng target;
	final float zoom;

	CameraUpdate (LatLng target, float zoom)
	{
		this.target = target;
		this.zoom = zoom;
	}
}
