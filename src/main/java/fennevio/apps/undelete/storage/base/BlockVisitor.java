package fennevio.apps.undelete.storage.base;

/**
 * Called from native code for each run of blocks a file occupies.
 */
public interface BlockVisitor {
    void onEnumBlock(long block, long count);
}
