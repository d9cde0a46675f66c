package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.ScanListenerStub;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Scan listener of RecoveryManager.scan. Each found file gets the scanned file system as its
 * source and goes, like progress and errors, to the callbacks the caller's handler sets.
 */
public final class ScanSession extends ScanListenerStub {
    private final IFileSystem fs;
    private Function2<? super Integer, ? super String, ? extends Unit> onProgress;
    private Function1<? super FileObject, ? extends Unit> onFile;
    private Function2<? super Integer, ? super String, ? extends Unit> onError;

    /**
     * The handler runs here, so the callbacks are set before any scan reports.
     */
    public ScanSession(Function1<? super ScanSession, ? extends Unit> handler, IFileSystem fs) {
        this.fs = fs;
        handler.invoke(this);
    }

    public final Function2<? super Integer, ? super String, ? extends Unit> getOnError() {
        return onError;
    }

    public final void setOnError(Function2<? super Integer, ? super String, ? extends Unit> onError) {
        this.onError = onError;
    }

    public final void setOnFile(Function1<? super FileObject, ? extends Unit> onFile) {
        this.onFile = onFile;
    }

    public final void setOnProgress(Function2<? super Integer, ? super String, ? extends Unit> onProgress) {
        this.onProgress = onProgress;
    }

    @Override
    public void onFileFound(FileObject file) {
        file.setSource(fs);
        onFile.invoke(file);
    }

    @Override
    public void onProgress(int progress, String message) {
        onProgress.invoke(progress, message);
    }

    @Override
    public void onError(int code, String message) {
        onError.invoke(code, message);
    }

    /**
     * Files too long for one call come only from fast scans; the sessions serve deep scans.
     */
    @Override
    public void onBeginLongFileFound(FileObject file, int index, long[] blocks, int count) {
    }

    @Override
    public void onContinueLongFileFound(FileObject file, int index, long[] blocks, int count) {
    }
}
