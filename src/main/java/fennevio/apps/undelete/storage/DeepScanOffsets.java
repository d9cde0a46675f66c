/*
 * Maps block n to the file's offset plus n, or to -1 from the limit onward. With offset 100 and
 * limit 105, block 4 gives 104 and block 5 gives -1.
 */
package fennevio.apps.undelete.storage;

import fennevio.apps.undelete.storage.block.BlockMapper;

class DeepScanOffsets
        implements BlockMapper {
    final DeepScanFileObject file;
    final long limit;

    DeepScanOffsets(DeepScanFileObject file, long limit) {
        this.file = file;
        this.limit = limit;
    }

    @Override
    public long translate(long block) {

        final long result = file.getOffset() + block;

        return result >= limit ? -1 : result;
    }
}
