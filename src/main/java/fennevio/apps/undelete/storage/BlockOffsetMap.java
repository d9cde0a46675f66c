/*
 * Maps block n to offsets[n]. The array is sized at construction and filled afterwards, as
 * FastScanCreator does from a parcel.
 */
package fennevio.apps.undelete.storage;

import fennevio.apps.undelete.storage.block.BlockMapper;

public class BlockOffsetMap implements BlockMapper {
    public final long[] offsets;

    public BlockOffsetMap(int numOffsets) {
        offsets = new long[numOffsets];

    }

    @Override
    public long translate(long block) {
        return offsets[(int) block];
    }

}
