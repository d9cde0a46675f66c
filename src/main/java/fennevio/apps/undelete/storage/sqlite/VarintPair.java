package fennevio.apps.undelete.storage.sqlite;

/**
 * A decoded varint and the number of bytes it took; a length of 0 means the read failed.
 */
public final class VarintPair {
    public final long value;
    public final int length;

    public VarintPair(long value, int length) {
        this.value = value;
        this.length = length;
    }
}
