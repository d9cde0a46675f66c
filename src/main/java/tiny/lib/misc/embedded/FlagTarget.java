package tiny.lib.misc.embedded;

/**
 * Holder of bit flags, read and written by the flag property delegates.
 */
public interface FlagTarget {
    boolean readFlag(int key, int bit);

    void writeFlag(int key, boolean value);
}
