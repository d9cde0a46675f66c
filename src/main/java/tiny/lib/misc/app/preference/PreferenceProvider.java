/*
 * Contract for objects that supply their list of preference definitions; kotlinClass exposes this
 * interface's Kotlin class object.
 */
package tiny.lib.misc.app.preference;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

public interface PreferenceProvider {
	kotlin.reflect.KClass kotlinClass = Reflection.getOrCreateKotlinClass(PreferenceProvider.class);
	ArrayList<PreferenceDefinition<?,?>> getPreferenceFields();
}
