package fennevio.apps.undelete.storage.base;

import tiny.lib.misc.annotation.keep.KeepMembers;
import tiny.lib.misc.annotation.keep.KeepName;

/**
 * The listener interface for receiving node events.
 */
@KeepName
@KeepMembers
public interface NodeListener {

    /**
     * On node found.
     * 
     * @param type the type
     * @param name the name
     * @param path the path
     * @param inode the inode
     * @param extra the extra
     * @param size the size
     */
    void onNodeFound(int type, String name, String path, int inode, int extra, long size);
}
