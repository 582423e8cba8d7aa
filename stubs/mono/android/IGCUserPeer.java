package mono.android;

/**
 * Stand-in for the Xamarin.Android runtime's IGCUserPeer: a wrapper keeps its managed object through it.
 */
public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
