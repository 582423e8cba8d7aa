/*
 * Shows a Play Services map fragment whose lifecycle callbacks, map clicks and snapshot results
 * are handled in native code. onResume, onCreateView and onDestroy, plus the OnMapClickListener
 * and SnapshotReadyCallback methods, each forward their arguments to a private native method
 * registered in the static initializer. Construction activates the managed peer and passes the map
 * settings only to it. refList keeps objects reachable until monodroidClearReferences empties it.
 */
package welvozo.controls.fragments;

public class StaticMapFragment
	extends com.google.android.gms.maps.SupportMapFragment
	implements
		com.google.android.gms.maps.GoogleMap.OnMapClickListener,
		com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback,
		mono.android.IGCUserPeer
{
	static final String __md_methods;
	static {
		// There are five entries. The three lifecycle overrides carry name, descriptor and
		// handler, while onSnapshotReady and onMapClick add a fourth field naming an invoker from
		// the Play Services binding, as the interface method in the factory's table does.
		__md_methods = 
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"n_onSnapshotReady:(Landroid/graphics/Bitmap;)V:GetOnSnapshotReady_Landroid_graphics_Bitmap_Handler:Android.Gms.Maps.GoogleMap/ISnapshotReadyCallbackInvoker, GooglePlayServicesLib\n" +
			"n_onMapClick:(Lcom/google/android/gms/maps/model/LatLng;)V:GetOnMapClick_Lcom_google_android_gms_maps_model_LatLng_Handler:Android.Gms.Maps.GoogleMap/IOnMapClickListenerInvoker, GooglePlayServicesLib\n" +
			"";
		mono.android.Runtime.register ("Welvozo.Controls.Fragments.StaticMapFragment, Welvozo, Version=1.2015.429.1138, Culture=neutral, PublicKeyToken=null", StaticMapFragment.class, __md_methods);
	}


	public StaticMapFragment () throws java.lang.Throwable
	{
		super ();
		if (getClass () == StaticMapFragment.class)
			mono.android.TypeManager.Activate ("Welvozo.Controls.Fragments.StaticMapFragment, Welvozo, Version=1.2015.429.1138, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * center, zoom and clickable never reach the superclass. Activation gets one colon-separated type
	 * name per argument, in the same order: LatLng, Single for the float, then Boolean.
	 */
	public StaticMapFragment (com.google.android.gms.maps.model.LatLng center, float zoom, boolean clickable) throws java.lang.Throwable
	{
		super ();
		// The float and the boolean are autoboxed into Float and Boolean for the argument array. A
		// subclass instance skips activation here.
		if (getClass () == StaticMapFragment.class)
			mono.android.TypeManager.Activate ("Welvozo.Controls.Fragments.StaticMapFragment, Welvozo, Version=1.2015.429.1138, Culture=neutral, PublicKeyToken=null", "Android.Gms.Maps.Model.LatLng, GooglePlayServicesLib, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null:System.Single, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e:System.Boolean, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e", this, new java.lang.Object[] { center, zoom, clickable });
	}


	/**
	 * These lifecycle overrides do not call super in Java, so SupportMapFragment's own resume,
	 * view creation and teardown run only if the native side invokes them.
	 */
	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	/**
	 * The returned view is whatever native code produces. The inflater, container and
	 * savedInstanceState are passed on untouched, so a null savedInstanceState on first creation
	 * reaches native code as null.
	 */
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();


	public void onSnapshotReady (android.graphics.Bitmap bitmap)
	{
		n_onSnapshotReady (bitmap);
	}

	private native void n_onSnapshotReady (android.graphics.Bitmap bitmap);


	public void onMapClick (com.google.android.gms.maps.model.LatLng point)
	{
		n_onMapClick (point);
	}

	private native void n_onMapClick (com.google.android.gms.maps.model.LatLng point);

	/**
	 * Null until the first add, because monodroidAddReference creates it lazily.
	 * monodroidClearReferences empties it without dropping the list, and does nothing if no
	 * reference was ever added.
	 */
	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
