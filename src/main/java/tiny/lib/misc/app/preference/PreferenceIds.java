package tiny.lib.misc.app.preference;

/**
 * Resource name to id resolver, as an instance.
 */
public final class PreferenceIds {

    public static final PreferenceIds instance = new PreferenceIds();

    public int getId(String name) {
        return PreferenceBase.resolveId(name);
    }
}
