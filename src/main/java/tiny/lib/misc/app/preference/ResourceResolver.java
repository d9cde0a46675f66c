package tiny.lib.misc.app.preference;

/**
 * Gives PreferenceBase.resolveId under this name.
 */
public final class ResourceResolver extends PreferenceBase {
}
