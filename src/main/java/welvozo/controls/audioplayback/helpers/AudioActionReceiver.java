/*
 * Receives broadcasts and hands each one to native code: onReceive forwards the context and intent
 * to a registered native method. Both constructors call the superclass with no arguments and
 * differ only in what they pass to the managed peer on activation.
 */
package welvozo.controls.audioplayback.helpers;

public class AudioActionReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
	static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("Welvozo.Controls.AudioPlayback.Helpers.AudioActionReceiver, Welvozo, Version=1.2015.429.1138, Culture=neutral, PublicKeyToken=null", AudioActionReceiver.class, __md_methods);
	}


	/**
	 * A no-argument constructor lets Android create the receiver itself, for example when it is
	 * declared in the manifest.
	 */
	public AudioActionReceiver () throws java.lang.Throwable
	{
		super ();
		if (getClass () == AudioActionReceiver.class)
			mono.android.TypeManager.Activate ("Welvozo.Controls.AudioPlayback.Helpers.AudioActionReceiver, Welvozo, Version=1.2015.429.1138, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	/**
	 * stopOnNoisy is not stored on the Java side; it reaches only the peer, boxed as a Boolean and
	 * matched by the System.Boolean type name.
	 */
	public AudioActionReceiver (boolean stopOnNoisy) throws java.lang.Throwable
	{
		super ();
		if (getClass () == AudioActionReceiver.class)
			mono.android.TypeManager.Activate ("Welvozo.Controls.AudioPlayback.Helpers.AudioActionReceiver, Welvozo, Version=1.2015.429.1138, Culture=neutral, PublicKeyToken=null", "System.Boolean, mscorlib, Version=2.0.5.0, Culture=neutral, PublicKeyToken=7cec85d7bea7798e", this, new java.lang.Object[] { stopOnNoisy });
	}


	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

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
