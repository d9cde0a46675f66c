package tiny.lib.misc.embedded;

/**
 * Told when the data of an adapter changed or became invalid.
 */
public interface InvalidateListener {
    void onChanged();

    void onInvalidated();
}
