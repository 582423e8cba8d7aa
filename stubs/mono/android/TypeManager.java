/*
 * Builds a Java class named after the type plus Impl, unlike Xamarin.Android, which creates a
 * managed Mono object.
 */
package mono.android;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.*;

/**
 * Stand-in for the Xamarin.Android runtime's TypeManager: managed type "A.B.C, Assembly" is class a.b.CImpl.
 */
public class TypeManager
{
	static final Map<Object, WeakReference<Object>> peers = Collections.synchronizedMap (new WeakHashMap<> ());

	public static void Activate (String managedType, String signature, Object self, Object[] args) throws Throwable
	{
		String name = managedType.substring (0, managedType.indexOf (','));
		int dot = name.lastIndexOf ('.');
		Class<?> type = Class.forName (name.substring (0, dot).toLowerCase () + name.substring (dot) + "Impl", true, self.getClass ().getClassLoader ());
		Object[] all = new Object[args.length + 1];
		all[0] = self;
		System.arraycopy (args, 0, all, 1, args.length);
		for (Constructor<?> constructor : type.getConstructors ())
			if (constructor.getParameterCount () == all.length)
			{
				Object managed = constructor.newInstance (all);
				((IGCUserPeer) self).monodroidAddReference (managed);
				peers.put (self, new WeakReference<> (managed));
			}
	}
}
