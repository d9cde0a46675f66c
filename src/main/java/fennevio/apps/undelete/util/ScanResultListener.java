/*
 * Scan listener that turns a scanner's callbacks into recovered-file events for a RecoveryManager.
 * Whole files go straight to track, which drops repeats by offset and dispatches the rest to a
 * message sink. Files reported in pieces are kept in a map keyed by offset until all their block
 * offsets have arrived, and are then tracked. Errors set the text of a shared message holder, and
 * progress reaches a status callback on the main thread.
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.BlockOffsetMap;
import fennevio.apps.undelete.storage.FastScanFileObject;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.ScanListenerStub;
import fennevio.apps.undelete.ui.base.FlaggedMessage;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.jetbrains.annotations.Nullable;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.CallbackMessage;
import tiny.lib.kt.dialog.DispatchKt;
import tiny.lib.misc.ExFactory;

import java.util.HashMap;
import java.util.Map;

public final class ScanResultListener extends ScanListenerStub {
    public static final KClass LOG = Reflection.getOrCreateKotlinClass(ScanResultListener.class);
    /**
     * Long files still being assembled, keyed by their offset; an entry is removed once the file
     * is complete.
     */
    private final Map<Long, FastScanFileObject> fastScanFiles = (Map) (new HashMap());
    final RecoveryManager manager;
    final Ref.ObjectRef uiRef;
    final Function2 callback;
    final CallbackMessage sink;
    public final void track(FileObject it) {
        // A null file, or one whose offset is already in the manager's seen set, is dropped.
        if (it == null || (RecoveryManager.getSeenIds(manager).contains(it.getOffset()))) {
            return;
        }
        else if (it instanceof FastScanFileObject) {

            // Only fast-scan objects record their offset, so other file objects are never filtered
            // as repeats.
            RecoveryManager.getSeenIds(manager).add(((FastScanFileObject) it).getOffset());
        }
        DispatchKt.dispatch(it, sink);
    }

    ScanResultListener(RecoveryManager manager, Ref.ObjectRef uiRef, Function2 callback, CallbackMessage sink) {
        this.manager = manager;
        this.uiRef = uiRef;
        this.callback = callback;
        this.sink = sink;
    }

    /**
     * Static accessor for the pending map, used by the callbacks below.
     */
    public static final Map<Long, FastScanFileObject> getFastScanFiles(final ScanResultListener scanResultListener) {
        return scanResultListener.fastScanFiles;
    }

    @Override
    public void onFileFound(@Nullable FileObject it) {
        track(it);
    }

    @Override
    public void onBeginLongFileFound(@Nullable FileObject file, int totalBlocks, long[] offsets, int flags) {
        // A begin call without offsets, or for a file that is not a fast-scan object, is ignored,
        // so later continue calls for it find no entry and do nothing.
        if (file instanceof FastScanFileObject && offsets != null) {
            ((FastScanFileObject) file).offsetMap = new BlockOffsetMap(totalBlocks);
            ((FastScanFileObject) file).flags = flags;
            // The flags argument serves as the count of offsets in this first piece: that many are
            // copied to the start of the map, and the count is kept on the file.
            BlockOffsetMap offsetMap = ((FastScanFileObject) file).offsetMap;
            if (offsetMap != null) {
                System.arraycopy(offsets, 0, offsetMap.offsets, 0, flags);
            }

            // Registered under its offset so that continue calls can find it by the main file's
            // offset.
            getFastScanFiles(this).put(((FastScanFileObject) file).getOffset(), (FastScanFileObject) file);
        }

    }

    @Override
    public void onContinueLongFileFound(@Nullable FileObject mainFile, int startIndex, long[] offsets, int flags) {
        if (mainFile != null && offsets != null) {
            FastScanFileObject found = getFastScanFiles(this).get(mainFile.getOffset());
            if (found != null) {
                FastScanFileObject fastFile = found;
                BlockOffsetMap offsetMap = fastFile.offsetMap;
                if (offsetMap != null) {
                    // Each later piece is copied starting at startIndex, and its count is added to
                    // the running total.
                    System.arraycopy(offsets, 0, offsetMap.offsets, startIndex, flags);
                }

                fastFile.flags += flags;
                int filled = fastFile.flags;
                BlockOffsetMap completedMap = fastFile.offsetMap;
                long[] allOffsets;
                int length;
                // For a map with 10 slots, a begin piece of 4 and a continue piece of 6 at index 4
                // bring the count to 10. That matches the length and completes the file. With no
                // map, the length counts as 0.
                if (completedMap != null && (allOffsets = completedMap.offsets) != null) {
                    length = allOffsets.length;
                } else {
                    length = 0;
                }
                // all blocks of the file have arrived
                if (filled == length) {
                    // Removing the entry ends assembly, so any later piece for the same offset
                    // finds nothing.
                    getFastScanFiles(this).remove(fastFile.getOffset());
                    track(fastFile);
                }
            }
        }
    }

    /**
     * Only the message is used: the code is ignored, and the shared holder's text is replaced on
     * each error.
     */
    @Override
    public void onError(int code, @Nullable String message) {
        ((FlaggedMessage) uiRef.element).setMessage(message);
    }

    @Override
    public void onProgress(int code, @Nullable String message) {
        AsyncContext.instance.getThreadPools();
        // Invokes the callback directly when already on the main thread. From any other thread it
        // wraps the values in a StatusPostRunnable for ExFactory to run, so the callback is not
        // invoked on the calling thread.
        if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
            this.callback.invoke(code, message);
        } else {
            ExFactory.post((Runnable) (new StatusPostRunnable(this, code, message)));
        }

    }


}
