package tiny.lib.misc.app.preference;

import c.c.b.p;

import java.util.ArrayList;

/**
 * Supplies the preference definitions that an implementing class exposes.
 */
public interface PreferenceProvider {
	c.e.a_2 kotlinClass = p.a(PreferenceProvider.class);
	ArrayList<PreferenceDefinition<?,?>> getPreferenceFields();
}
