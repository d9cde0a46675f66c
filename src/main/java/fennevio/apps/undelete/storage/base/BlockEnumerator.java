/*
 * Collects each block run reported during a fast scan into the shared pair list as a (block,
 * count) pair. A failed add is logged under the owner's tag and not rethrown.
 */
package fennevio.apps.undelete.storage.base;

import android.util.Pair;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.util.collection.PairList;

class BlockEnumerator implements BlockVisitor {
  final FileSystemImplBase owner;
  final PairList fileBlocks;

  BlockEnumerator(FileSystemImplBase owner, PairList blocks) {
    super();

    this.owner = owner;
    this.fileBlocks = blocks;
  }

  @Override
  public void onEnumBlock(long block, long count) {
    try {
      this.fileBlocks.add(new Pair<>(block, count));
    } catch (Throwable e) {
      AdLogger.error(owner.TAG, "onEnumBlock()", e);
    }
  }
}
