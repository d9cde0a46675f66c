package fennevio.apps.undelete.storage.base;

import tiny.lib.misc.annotation.keep.KeepMembers;
import tiny.lib.misc.annotation.keep.KeepName;

/**
 * The listener interface for receiving progress events.
 */
@KeepName
@KeepMembers
public interface ProgressListener {

    /** The Constant EXT_INODE_PASS_1. */
    public static final int EXT_INODE_PASS_1 = 0x001;

    /** The Constant EXT_INODE_PASS_2. */
    public static final int EXT_INODE_PASS_2 = 0x002;

    /** The Constant EXT_INODE_EXAMINE. */
    public static final int EXT_INODE_EXAMINE = 0x003;

    /**
     * On progress.
     * 
     * @param total the total
     * @param cur the cur
     * @param arg the arg
     * @param name the name
     */
    void onProgress(long total, long cur, int arg, long name);
}
