/*
 * Holds a long handle; toString appends it in hex, so a handle of 255 shows as @FF after the
 * default object string.
 */
package fennevio.apps.undelete.storage;

public class StorageHandle {
    protected final long handle;

    public StorageHandle(long handle) {
        this.handle = handle;
    }

    public String toString() {
        return String.format("%s@%X", new Object[]{super.toString(), Long.valueOf(this.handle)});
    }
}
