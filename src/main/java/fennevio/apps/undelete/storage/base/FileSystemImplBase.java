/*
 * Runs undelete scans over a FileSystemOps backend and reports the results to a ScanListener
 * across IPC. The fast scan first collects file nodes through NodeCollector and ProgressReporter.
 * It then gathers each node's block runs through BlockEnumerator, orders them with
 * PairSecondComparator and sends each file with its block offset map, split into slices when the
 * map is large. The deep scan reads every block and probes offsets inside it with the analyzers
 * whose types were requested. Both scans first run a one-time initialize step, and the abort
 * flags, the pause latch and close (which unmounts) are shared state between scan and control
 * calls.
 */
package fennevio.apps.undelete.storage.base;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.format.DateUtils;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.BlockOffsetMap;
import fennevio.apps.undelete.storage.DeepScanFileObject;
import fennevio.apps.undelete.storage.FastScanFileObject;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileSystemStub;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.SaveCallback;
import fennevio.apps.undelete.storage.ScanListener;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.deep.analyzers.AmrAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.AndroidCallLogsAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.AndroidMessagesAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.BmpAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.FileAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.FlacAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.GifAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.JpegAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.MkvAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.Mp3Analyzer;
import fennevio.apps.undelete.storage.deep.analyzers.Mp4Analyzer;
import fennevio.apps.undelete.storage.deep.analyzers.OggAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.PdfAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.PngAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.RiffAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.SQLiteAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.ViberMessagesAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.WhatsAppMessagesAnalyzer;
import fennevio.apps.undelete.storage.deep.analyzers.ZipAnalyzer;
import fennevio.apps.undelete.storage.generic.GenericFileSystem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.annotation.marker.KeepClass;
import tiny.lib.misc.annotation.marker.KeepMembers;
import tiny.lib.misc.annotation.marker.OnValueChangeListener;
import tiny.lib.misc.util.collection.PairList;
import tiny.lib.natives.NativeUtils;

@OnValueChangeListener
@KeepClass
@KeepMembers
public abstract class FileSystemImplBase extends FileSystemStub {
  /**
   * Set by abortFastScan and cleared by getAndSet at the start of the next fast scan, so an abort
   * requested before a scan starts cancels that scan.
   */
  private final AtomicBoolean fastAbort = new AtomicBoolean(false);
  /**
   * Same protocol as fastAbort, but for the deep scan; it is checked once per block.
   */
  private final AtomicBoolean deepAbort = new AtomicBoolean(false);
  /**
   * Null while running; a non-null latch makes the deep scan wait at its next block until
   * resumeScan or a repeated pauseScan counts the latch down.
   */
  private final AtomicReference<CountDownLatch> pauseLatch = new AtomicReference<>();
  /**
   * Used by the helper classes in this package for their log messages.
   */
  protected String TAG = getClass().getSimpleName();
  protected final FileSystemOps fs;
  protected final Context context;
  private final StorageVolume volume;
  /**
   * Becomes true only when onInitialize succeeds; it is guarded by the synchronized initialize.
   */
  private boolean initialized;
  /**
   * The order matters: at each offset, the first analyzer whose signature matches and whose
   * details read successfully ends the search.
   */
  private FileAnalyzer[] mAnalyzers;
  /**
   * Maximum number of block offsets sent in one listener call.
   */
  private static final int SLICE_SIZE = 10000;
  /**
   * The dest of the last mount call; close unmounts it, and the field is never cleared.
   */
  private String lastMountPoint;

  public FileSystemImplBase(Context context, FileSystemOps fs, StorageVolume volume) {
    super();
    this.fs = fs;
    this.context = context;
    this.volume = volume;

    mAnalyzers = new FileAnalyzer[] {
        new AmrAnalyzer(context),
        new BmpAnalyzer(context),
        new FlacAnalyzer(context),
        new JpegAnalyzer(context),
        new Mp3Analyzer(context),
        new Mp4Analyzer(context),
        new OggAnalyzer(context),
        new PdfAnalyzer(context),
        new PngAnalyzer(context),
        new RiffAnalyzer(context),
        new ZipAnalyzer(context),
        new GifAnalyzer(context),
        new MkvAnalyzer(context),
        new SQLiteAnalyzer(context),
        new AndroidMessagesAnalyzer(context),
        new AndroidCallLogsAnalyzer(context),
        new ViberMessagesAnalyzer(context),
        new WhatsAppMessagesAnalyzer(context)
    };
  }

  protected Context getContext() {
    return this.context;
  }

  @Override
  public void performFastScan(ScanListener listener) throws RemoteException {
    try {
      // If an abort was pending it is consumed here and the scan returns; if initialization fails
      // the scan also returns.
      if (fastAbort.getAndSet(false) || !initialize(listener) || fastAbort.get())
        return;

      // The scan goes on only when isReadOnly returns true; otherwise error code 2 is reported
      // with the read-only message.
      if (!fs.isReadOnly()) {
        listener.onError(2, getContext().getString(R.string.message_read_only));
        return;
      }

      if (fastAbort.get())
        return;

      // The value from getTotalBytes is used as the block size for clamping file sizes below.
      final long blockSize = fs.getTotalBytes();
      AdLogger.debug(TAG, "performFastScan(): block size: %s", blockSize);

      listener.onProgress(-1, getContext().getString(R.string.message_file_nodes));
      final ArrayList<FileObject> files = new ArrayList<>();
      // Fills files through NodeCollector and reports node-pass progress through ProgressReporter;
      // an indeterminate (-1) progress is shown first.
      fs.startScan(new NodeCollector(this, files), new ProgressReporter(this, listener));

      int progress = 0;
      listener.onProgress(0, getContext().getString(R.string.progress_message_blocks));

      final int totalfiles = files.size();
      for (final FileObject file : files) {
        if (fastAbort.get())
          break;

        final FastScanFileObject fastFile = (FastScanFileObject) file;

        // Only nodes whose block code converted to Success get a block map; the others still count
        // toward progress.
        if (fastFile.blocks == ResultCode.Success) {
          final PairList<Long, Long> scannedBlocks = new PairList<>();
          fs.scanInodes((int) fastFile.getOffset(), fastFile.getSize(), new BlockEnumerator(this, scannedBlocks));

          // Orders the runs ascending by the second pair element before their first elements
          // become the offset map.
          Collections.sort(scannedBlocks, new PairSecondComparator(this));

          if (scannedBlocks.size() > 0 && fastFile.getSize() != 0) {
            // Caps the size at the space the runs can hold: with 3 runs and a block size of 4096,
            // a reported size of 20000 becomes 12288.
            if (fastFile.getSize() > scannedBlocks.size() * blockSize)
              fastFile.setSize(scannedBlocks.size() * blockSize);

            fastFile.offsetMap = new BlockOffsetMap(scannedBlocks.size());
            final int scannedCount = scannedBlocks.size();
            for (int n = 0; n < scannedCount; n++)
              fastFile.offsetMap.offsets[n] = scannedBlocks.get(n).first;

            fastFile.setType(FileType.fromFileName(fastFile.getName()));
            reportFastScannedFileFound(listener, fastFile);
          }
          else
            AdLogger.debug(TAG, "performFastScan(): no blocks for: %s", fastFile.getName());
        }

        ++progress;
        // Progress is in hundredths of a percent (0..10000): after 1 of 4 files, 0.25 * 100 * 100
        // = 2500.
        final int progressInt = Math.round(((float) progress / (float) totalfiles) * 100.0f * 100.0f);
        listener.onProgress(progressInt, getContext().getString(R.string.progress_message_blocks));
      }
    } catch (final DeadObjectException e) {
      // A DeadObjectException means the listener's process is gone, so the filesystem is unmounted
      // and the scan ends.
      close();
    }

    AdLogger.debug(TAG, "performFastScan(): done.");
  }

  /**
   * Reports a file (in a form of {@link fennevio.apps.undelete.storage.FastScanFileObject}),
   * to a registered ScanListener object. This implementation supports splitting large
   * {@link BlockOffsetMap} into smaller arrays to be sent via IPC.
   * @param listener the {@link ScanListener} object to report to.
   * @param file the {@link fennevio.apps.undelete.storage.FastScanFileObject} found and parsed.
   * @throws RemoteException If the listener throws an exception.
   */
  protected void reportFastScannedFileFound(ScanListener listener, FastScanFileObject file) throws RemoteException {
    // One buffer is reused for every slice; each call passes a count, so stale entries past that
    // count in the last slice are ignored.
    final long[] offsets = new long[SLICE_SIZE];

    // A file with no offset map is not reported at all.
    if (file.offsetMap != null) {
      // Check if the offsets are larger than N entries.
      // If so, sent via an IPC call in chunks
      if (file.offsetMap.offsets.length > SLICE_SIZE) {
        final BlockOffsetMap map = file.offsetMap;
        int remaining = map.offsets.length - SLICE_SIZE;
        // The map is detached so the file is sent without it; the offsets travel only in the
        // slices.
        file.offsetMap = null;

        System.arraycopy(map.offsets, 0, offsets, 0, SLICE_SIZE);
        // Worked example for 25000 offsets: begin with 10000, then continue at index 10000 with
        // 10000, then at index 20000 with 5000.
        listener.onBeginLongFileFound(file, map.offsets.length, offsets, SLICE_SIZE);

        while (remaining > 0) {
          final int itemCount = Math.min(SLICE_SIZE, remaining);
          System.arraycopy(map.offsets, map.offsets.length - remaining, offsets, 0, itemCount);
          listener.onContinueLongFileFound(file, map.offsets.length - remaining, offsets, itemCount);
          remaining -= itemCount;
        }
      }
      else
        listener.onFileFound(file);
    }
  }

  @Override
  public void performDeepScan(ScanListener listener, int skip, int[] fileTypes) throws RemoteException {
    final long startTime = SystemClock.elapsedRealtime();

    if (deepAbort.getAndSet(false) || !initialize(listener))
      return;

    // The buffer length and blockSize both come from getTotalBytes, so the whole block fits the
    // buffer.
    final byte[] buffer = new byte[getBlockSize()];
    final int blockSize = (int) fs.getTotalBytes();
    // The value from getFreeBytes is used as the number of blocks to walk, as in getBlocksCount.
    final long totalBlocks = fs.getFreeBytes();
    final ArrayList<FileAnalyzer> acceptedAnalyzers = new ArrayList<>();
    int lastProgress = -1;
    long lastTime = 0;

    for (final FileAnalyzer fileType : mAnalyzers) {
      // Only analyzers that handle at least one requested type ordinal are kept for the scan.
      if (fileType.matchesAnyOrdinal(fileTypes)) {
        AdLogger.debug(TAG, "performDeepScan(): Accepted analyzer: %s: %s", fileType, Arrays.toString(fileType.getFileTypes()));
        acceptedAnalyzers.add(fileType);
      }
    }

    if (skip == 0 || skip < 0)
      skip = blockSize;

    // One object is reset and reused for every probe so no allocation happens per offset; it is
    // copied at reporting time because the next probe overwrites it.
    final DeepScanFileObject sharedFileObject = new DeepScanFileObject(0, 0);
    sharedFileObject.setSource(this);

    AdLogger.debug(TAG, "performDeepScan(): total blocks: %s", totalBlocks);

    for (long blockNum = 0; blockNum < totalBlocks; blockNum++) {
      if (deepAbort.get())
        break;

      final CountDownLatch pauseValue = this.pauseLatch.get();
      if (pauseValue != null) {
        try {
          // The wait happens between blocks; if the thread is interrupted while waiting, the scan
          // ends without a final progress report.
          pauseValue.await();
        } catch (final InterruptedException e) {
          AdLogger.error(TAG, "performDeepScan()", e);
          return;
        }
      }

      // Read before the block data; the value is attached only to the probe at offset 0 of the
      // block.
      final long extraType = fs.checkBlock(blockNum);
      if (!this.readBlock(blockNum, buffer))
        continue;

      int offset = 0;

      // With a block size of 4096 and a skip of 512, probes run at offsets 0, 512, and so on up to
      // 3584, eight per block.
      while (offset < blockSize) {
        sharedFileObject.reset(blockNum, offset);
        sharedFileObject.setExtra(offset == 0 ? extraType : 0);

        final int analyzerCount = acceptedAnalyzers.size();
        // The loop variable is the index into acceptedAnalyzers.
        for (int getFileByteSize = 0; getFileByteSize < analyzerCount; ++getFileByteSize) {
          try {
            final FileAnalyzer analyzer = acceptedAnalyzers.get(getFileByteSize);

            final boolean signatureMatches = analyzer.matchesSignature(sharedFileObject, buffer, offset);
            if (signatureMatches) {
              if (!analyzer.matchesAnyType(sharedFileObject.getType(), fileTypes)) {
                AdLogger.debug(TAG, "performDeepScan(): Dropped '%s' structure at %s:%s", sharedFileObject.getType(), blockNum, offset);
                // A signature match of a type that was not requested stops the search at this
                // offset; later analyzers are not tried.
                break;
              }

              AdLogger.debug(TAG, "performDeepScan(): Found '%s' structure at %s:%s", sharedFileObject.getType(), blockNum, offset);
              // Successful details end the search at this offset whether or not the final type
              // passes the filter; a failure lets the next analyzer try.
              if (analyzer.readDetails(sharedFileObject, buffer, offset)) {
                if (sharedFileObject.getType().matchesTypeOrdinals(fileTypes)) {
                  AdLogger.debug(TAG, "performDeepScan(): Found '%s' valid data at %s:%s, with size of %s bytes", sharedFileObject
                      .getType(), blockNum, offset, sharedFileObject.getSize());

                  // A copy is sent because sharedFileObject is reset at the next probe.
                  reportFound(new DeepScanFileObject(sharedFileObject), listener);
                }

                break;
              }
            }
          } catch (final DeadObjectException e) {
            close();
            return;
          } catch (final OutOfMemoryError e) {
            // Out-of-memory and other errors from one analyzer are logged, and the loop moves on
            // to the next analyzer.
            AdLogger.error(TAG, "performDeepScan(): Fatal Error on analyzer!", e);
          } catch (final Throwable e) {
            AdLogger.error(TAG, "performDeepScan(): Error on analyzer!", e);
          }
        }

        offset += skip;
      }

      // Hundredths of a percent: block 500 of 1000 gives 5000.
      final int progress = Math.round((float) blockNum / (float) totalBlocks * 100.0f * 100.0f);

      final long now = SystemClock.elapsedRealtime();
      // Throttled: a report is sent only when the value changed and more than 60 ms have passed
      // since the last report.
      if (lastProgress != progress && now - lastTime > 60) {
        try {
          listener.onProgress(progress, getContext().getString(R.string.message_file_nodes));
        } catch (final DeadObjectException e) {
          close();
          return;
        }
        lastProgress = progress;
        lastTime = now;
      }
    }

    AdLogger.debug(TAG, "performDeepScan(): Done, took %s",
        DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - startTime) / 1000l));
  }

  private void reportFound(DeepScanFileObject foundFile, ScanListener listener) throws RemoteException {
    if (foundFile != null)
      listener.onFileFound(foundFile);
  }

  /**
   * Calls onInitialize until it succeeds once; after a failure, the next scan tries again. If the
   * listener is dead, the filesystem is closed and the current state (false) is returned.
   */
  private synchronized boolean initialize(ScanListener listener) throws RemoteException {
    if (!this.initialized) {
      try {
        listener.onProgress(-1, getContext().getString(R.string.message_opening_sys_file));
      } catch (DeadObjectException e) {
        close();
        return this.initialized;
      }

      AdLogger.debug(TAG, "Start initialization");
      if (this.onInitialize(listener))
        this.initialized = true;
      AdLogger.debug(TAG, "End initialization %s", this.initialized);
    }

    return this.initialized;
  }

  protected abstract boolean onInitialize(ScanListener listener) throws RemoteException;

  @Override
  public void close() {
    if (lastMountPoint != null) {
      // Only runs after mount has recorded a mount point; the backend is unmounted in every case.
      final int result = GenericFileSystem.unmount(lastMountPoint);
      AdLogger.debug(TAG, "umount exited with result %s", result);
    }

    fs.unmount();
  }

  @Override
  public void abortFastScan() {
    fastAbort.set(true);
  }

  @Override
  public void abortDeepScan() {
    deepAbort.set(true);
  }

  @Override
  public boolean readBlock(long blockNum, byte[] buffer) {
    return fs.readBlock(blockNum, buffer);
  }

  @Override
  public boolean isBlockAllocated(long blockNum) {
    // Any checkBlock value above zero counts as allocated.
    return fs.checkBlock(blockNum) > 0;
  }

  @Override
  public long getBlocksCount() {
    return fs.getFreeBytes();
  }

  @Override
  public int getBlockSize() {
    return (int) fs.getTotalBytes();
  }

  @Override
  public StorageVolume getVolume() {
    return volume;
  }

  @Override
  public void pauseScan() {
    // A repeated pause replaces the latch and releases the old one; a scan thread waiting on it
    // continues and will wait on the new latch at its next block.
    CountDownLatch latch = pauseLatch.getAndSet(new CountDownLatch(1));
    // For whatever reason if we're re-pausing, release other CountDownLatch instance...
    if (latch != null)
      latch.countDown();
  }

  @Override
  public void resumeScan() {
    // Clearing before counting down means the scan does not block again at the next block.
    CountDownLatch latch = pauseLatch.getAndSet(null);
    if (latch != null)
      latch.countDown();
  }

  @Override
  public boolean isPaused() {
    return pauseLatch.get() != null;
  }

  @Override
  public boolean canPossiblyWrite(String destPath) {
    boolean canWrite = false;
    try {
      File file = new File(destPath);
      do {
        // Walks up to the nearest existing ancestor and answers with its write permission: for
        // /a/b/c.txt where only /a exists, /a decides. The result is false if no ancestor exists
        // or an error occurs.
        if (file.exists())
          return file.canWrite();

        file = file.getParentFile();
      } while (file != null);
    } catch (final Exception e) {
      AdLogger.error(TAG, "canPossiblyWrite()", e);
    }

    return canWrite;
  }

  @Override
  public boolean saveFile(FileObject file, String destPath, SaveCallback callback) {
    OutputStream os = null;
    try {
      final File output = new File(destPath);
      final File outputDir = output.getParentFile();

      if (!outputDir.exists() && !outputDir.mkdirs()) {
        return false;
      }

      // Points the file at this instance so the reader it creates reads blocks through readBlock.
      file.setSource(this);

      os = new BufferedOutputStream(new FileOutputStream(output));

      long lastTime = 0;
      long sizeSoFar = 0;
      int bytesRead;
      final AbstractBlockIo ioReader = file.createReader(this);
      final byte[] buffer = new byte[8192];
      // Copies until the reader returns zero or less.
      while ((bytesRead = ioReader.read(buffer)) > 0) {
        os.write(buffer, 0, bytesRead);
        sizeSoFar += bytesRead;

        final long now = SystemClock.elapsedRealtime();
        // The callback runs at most every 100 ms; because lastTime starts at 0, the first chunk
        // reports at once.
        if (now - lastTime > 100) {
          lastTime = now;
          if (!callback.onBlockProcessed(sizeSoFar)) {
            // Cancelled: drop the partially written file
            try {
              os.close();
              os = null;
              output.delete();
            } catch (final Exception ignored) {}
            return false;
          }
        }
      }

      // The saved file is made readable and writable by all users, and its directory gets 0777.
      NativeUtils.chmodFile(destPath, 0666);
      NativeUtils.chmodFile(outputDir.getAbsolutePath(), 0777);

      return true;
    } catch (Exception e) {
      AdLogger.error(TAG, "saveFile()", e);
      return false;
    } finally {
      try {
        if (os != null)
          os.close();
      } catch (final Exception ignored) {}
    }
  }

  @Override
  public ParcelFileDescriptor openFileDescriptor(String file) {
    ParcelFileDescriptor ret = null;
    // A null path returns null; an open failure is rethrown as IllegalStateException.
    if (file != null) {
      try {
        AdLogger.debug(TAG, "Obtaining file descriptor for %s", file);
        ret = ParcelFileDescriptor.open(new File(file), ParcelFileDescriptor.MODE_READ_ONLY);
        AdLogger.debug(TAG, "Obtained descriptor %s for %s", ret, file);
      } catch (Exception e) {
        AdLogger.debug(TAG, "openFileDescriptor", e);
        throw new IllegalStateException(e);
      }
    }

    return ret;
  }

  @Override
  public void mount(String source, String dest, int offsetHi, int offsetLo, int sectorSize) {
    // Recorded before the mount thread starts, so close can unmount this dest even while MountTask
    // is still running.
    this.lastMountPoint = dest;
    // The thread name carries the tag and the elapsed time so that concurrent mount threads
    // differ.
    new Thread(new MountTask(this, dest, source, offsetHi, offsetLo, sectorSize),
        String.format("mountThread-%s-%s", TAG, SystemClock.elapsedRealtime())).start();
  }

  @Override
  public String getMountPoint() {
    return lastMountPoint;
  }
}
