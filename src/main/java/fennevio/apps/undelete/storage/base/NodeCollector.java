/*
 * Converts each node reported by the backend's scan into a FastScanFileObject and appends it to
 * the shared list that performFastScan later walks. The metadata string becomes the parent path,
 * and the raw block code becomes a ResultCode that decides whether the node gets a block map.
 */
package fennevio.apps.undelete.storage.base;

import fennevio.apps.undelete.storage.FastScanFileObject;
import tiny.lib.log.AdLogger;

import java.util.ArrayList;

class NodeCollector implements NodeListener {
  final FileSystemImplBase owner;
  final ArrayList results;

  NodeCollector(final FileSystemImplBase owner, final ArrayList results) {
    this.owner = owner;
    this.results = results;
  }

  @Override
  public void onNodeFound(final int iNodeOffset, final String nodeName, final String metadata, final int inodeBlocks,
      final int nlink, final long size) {
    final FastScanFileObject fastFile = new FastScanFileObject();
    fastFile.setOffset(iNodeOffset);
    fastFile.setName(nodeName);
    fastFile.setParentPath(metadata);
    fastFile.setSize(size);
    fastFile.blocks = ResultCode.fromCode(inodeBlocks);
    this.results.add(fastFile);
    AdLogger.debug(this.owner.TAG, "Found file: %s (%s bytes)", nodeName, Long.valueOf(size));
  }
}
