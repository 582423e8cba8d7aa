package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Google Maps SDK's SupportMapFragment, on the framework Fragment; a plain view is the map.
 */
public class SupportMapFragment extends android.app.Fragment
{
	private GoogleMap map;

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = new View (inflater.getContext ());
		map = new GoogleMap (view);
		return view;
	}

	public GoogleMap getMap ()
	{
		return map;
	}
}
