package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the Xamarin.Android runtime: a native n_x of a wrapper runs x of its managed object.
 */
public class Runtime
{
	static
	{
		System.loadLibrary ("monodroid");
	}

	public static native void register (String managedType, Class<?> type, String methods);

	static Object invoke (Method nativeMethod, Object self, Object[] args) throws Throwable
	{
		Object managed = TypeManager.peers.get (self).get ();
		try
		{
			return managed.getClass ().getMethod (nativeMethod.getName ().substring (2), nativeMethod.getParameterTypes ()).invoke (managed, args);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause ();
		}
	}

	/** C#'s base.Name (args): the method of base, not virtually dispatched. */
	public static Object callBase (Object self, Class<?> base, String name, Object... args) throws Throwable
	{
		for (Method method : base.getMethods ())
			if (method.getName ().equals (name) && method.getParameterCount () == args.length)
				return MethodHandles.privateLookupIn (self.getClass (), MethodHandles.lookup ()).unreflectSpecial (method, self.getClass ()).bindTo (self).invokeWithArguments (args);
		throw new NoSuchMethodException (name);
	}
}
