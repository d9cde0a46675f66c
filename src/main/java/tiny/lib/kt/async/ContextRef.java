/*
 * Contract for a weak-reference holder plus a test of whether its target is still usable.
 */
package tiny.lib.kt.async;

import java.lang.ref.WeakReference;

public interface ContextRef<T>
{
	@SuppressWarnings("UnusedAssignment")
	final static kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContextRef.class);

	WeakReference<T> getRef();

    boolean isAlive();
}
