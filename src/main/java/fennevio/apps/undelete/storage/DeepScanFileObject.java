/*
 * A deep-scan find, located only by a starting offset and an index. Its blocks are read
 * contiguously from that offset through DeepScanOffsets. The index is its only type-specific
 * parcel field.
 */
package fennevio.apps.undelete.storage;

import android.os.Parcel;
import android.os.RemoteException;

import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.block.BlockIo;
import fennevio.apps.undelete.storage.block.BlockMapper;

import tiny.lib.misc.embedded.StringUtils;

public class DeepScanFileObject extends FileObject {
    public static final Creator<DeepScanFileObject> CREATOR = new DeepScanCreator();

    int index;

    DeepScanFileObject() {
        super(TYPE_DEEP_SCAN);
    }

    public DeepScanFileObject(long offset, int index) {
        super(TYPE_DEEP_SCAN);

        setOffset(offset);
        this.index = index;
    }

    public DeepScanFileObject(DeepScanFileObject o) {
        super(o);

        this.index = o.index;
    }

    @Override
    protected void writeTypeSpecific(Parcel dest, int flags) {

        dest.writeInt(index);
    }

    /**
     * Reuses one instance for a new candidate; the name, time, size, parent path and attributes of
     * the previous file are cleared.
     */
    public void reset(long offset, int index) {
        setOffset(offset);
        this.index = index;

        setName(null);
        setModifiedTime(0);
        setSize(0);
        setParentPath(null);
        clearAttributes();
    }

    @Override
    public AbstractBlockIo createReader(StorageContext source) {

        // The source must be an IFileSystem, and it is stored so that createOffsetCalculator can
        // ask it for the block count.
        setSource((IFileSystem) source);

        final BlockMapper offsets = createOffsetCalculator();

        // While the size is still 0, modifiedTime is passed as the length, since getMaxSize keeps
        // the read limit there.
        return new BlockIo((IFileSystem) source, offsets, getSize() > 0 ? getSize() : getModifiedTime(), index);
    }

    @Override
    public String buildKey(String prefix, String extension, long size) {

        // Offset 4096, index 2, size 100 and extension jpg give prefix/0:4096:2:100.jpg. Fast-scan
        // keys start with 1 instead.
        return StringUtils.isEmpty(extension)
                ? String.format("%s/0:%s:%s:%s",
                prefix,
                getOffset(),
                index,
                size)
                : String.format("%s/0:%s:%s:%s.%s",
                prefix,
                getOffset(),
                index,
                size,
                extension);
    }

    public BlockMapper createOffsetCalculator() {
        long size = 0;
        try {
            size = getSource().getBlocksCount();
        } catch (RemoteException e) {
        }
        return new DeepScanOffsets(this, size);
    }

    public int getIndex() {
        return index;
    }
}
