/*
 * A fast-scan find whose blocks are located through an explicit offset table. The object serves as
 * its own BlockMapper and passes itself to BlockIo.
 */
package fennevio.apps.undelete.storage;

import android.os.Parcel;

import fennevio.apps.undelete.storage.base.ResultCode;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.block.BlockIo;
import fennevio.apps.undelete.storage.block.BlockMapper;

import tiny.lib.misc.embedded.StringUtils;

public class FastScanFileObject extends FileObject
        implements BlockMapper {
    private static final String TAG = "INodeFileObject";
    public static final Creator<FastScanFileObject> CREATOR = new FastScanCreator();
    public ResultCode blocks;
    public BlockOffsetMap offsetMap;
    public int flags = 0;


    public FastScanFileObject() {
        super(TYPE_FAST_SCAN);
    }


    @Override
    protected void writeTypeSpecific(Parcel dest, int flags) {

        // blocks must be set before parcelling. A null or empty map is written as count 0, which
        // FastScanCreator reads back as a null map.
        dest.writeInt(this.blocks.getValue());
        if (offsetMap != null && this.offsetMap.offsets.length > 0) {
            dest.writeInt(this.offsetMap.offsets.length);
            dest.writeLongArray(this.offsetMap.offsets);
        } else {
            dest.writeInt(0);
        }
    }


    @Override
    public AbstractBlockIo createReader(StorageContext source) {
        // The reader index is always 0. The length is getSize, with no fallback to a maximum size.
        return new BlockIo((IFileSystem) source, this, getSize(), 0);
    }

    @Override
    public String buildKey(String prefix, String extension, long size) {

        // Example: offset 10, size 5 and no extension give prefix/1:10:0:5, with the index fixed
        // at 0.
        return StringUtils.isEmpty(extension)
                ? String.format("%s/1:%s:%s:%s",
                prefix,
                getOffset(),
                0,
                size)
                : String.format("%s/1:%s:%s:%s.%s",
                prefix,
                getOffset(),
                0,
                size,
                extension);
    }


    @Override
    public long translate(long offset) {
        return offsetMap == null ? -1 : offsetMap.translate(offset);
    }

}
