/*
 * Kotlin read-only property delegate that finds a Preference on first read and caches it. resolve
 * uses the key, or R.string.<property name> when no key was given, to get a string through
 * ResourceResolver and AsyncContext. It asks the owning host or PreferenceActivity for the
 * matching preference. The owner is registered as change or click listener only when requested and
 * implemented. A null result throws a NullPointerException, and because the cache stays null, the
 * next read tries again.
 */
package tiny.lib.misc.app.preference;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;

import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.misc.app.PreferenceHost;

public final class PreferenceProperty<R,T extends Preference> implements kotlin.properties.ReadOnlyProperty {
	private T cachedPreference;
	private final boolean listenClicks;
	private final boolean listenChanges;
	private final String key;
	

	public PreferenceProperty(String key, boolean listenChangeEvents, boolean listenClickEvents) {
		this.key = key;
		this.listenChanges = listenChangeEvents;
		this.listenClicks = listenClickEvents;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object getValue(Object thisRef, KProperty desc) {
		return resolve((R) thisRef, desc);
	}

	@SuppressWarnings("unchecked")
	public T resolve(R thisRef, KProperty desc) {
		// Listeners are attached only on the read that fills the cache, so they are never
		// registered twice.
		if (cachedPreference == null) {
			// without an explicit key the property name is looked up as R.string.<name>
			String resid = key != null ? key : "R.string."+desc.getName();
			// Owners of any other type leave the cache null, which ends in the throw below.
			if (thisRef instanceof PreferenceHost)
				cachedPreference = (T) ((PreferenceHost)thisRef).findPreference(AsyncContext.instance.getString(ResourceResolver.resolveId(resid)));
			else if (thisRef instanceof PreferenceActivity)
				cachedPreference = (T) ((PreferenceActivity)thisRef).findPreference(AsyncContext.instance.getString(ResourceResolver.resolveId(resid)));

			if (listenChanges && thisRef instanceof OnPreferenceChangeListener && cachedPreference != null)
				cachedPreference.setOnPreferenceChangeListener((OnPreferenceChangeListener) thisRef);
			if (listenClicks && thisRef instanceof OnPreferenceClickListener && cachedPreference != null)
				cachedPreference.setOnPreferenceClickListener((OnPreferenceClickListener) thisRef);
		}
		if (cachedPreference == null)
			kotlin.jvm.internal.Intrinsics.throwNpe();
		return cachedPreference;
	}
	public static final kotlin.reflect.KClass kotlinClass = Reflection.getOrCreateKotlinClass(PreferenceProperty.class);


}
