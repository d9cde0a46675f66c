package tiny.lib.kt.ext.dialog;

import tiny.lib.kt.dialog.AsyncContext;

/** Preference property delegates of AsyncContext, for preference fragments. */
public final class Bindings
{
	public static final Bindings Companion = new Bindings();

	/** Loads AsyncContext, which the delegates and dialogs need. */
	public final void ensureInitialized()
	{
		AsyncContext.instance.prepare();
	}

	/** The arguments whose bit is set in mask take their default value (see AsyncContext.preference$default). */
	public static kotlin.properties.ReadOnlyProperty bindPreference(Bindings companion, String key, boolean useDependencies,
	                                                                boolean onlyByKey, int mask)
	{
		return AsyncContext.preference$default(AsyncContext.instance, key, useDependencies, onlyByKey, mask);
	}
}
