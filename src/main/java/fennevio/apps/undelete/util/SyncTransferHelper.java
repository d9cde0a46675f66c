/*
 * Starts a Dropbox upload described by a TransferConfig, which the caller's block fills with the
 * stream, size, progress and start, finish and error actions. TransferListener and
 * UploadProgressListener route the library's events back into those actions. The stream is closed
 * when the upload finishes or fails, or here when the upload call throws.
 */
package fennevio.apps.undelete.util;

import java.io.InputStream;

import tiny.lib.log.AdLogger;
import tiny.lib.sync.DropboxSyncManager;

public final class SyncTransferHelper {
    public static final void transferSafely(DropboxSyncManager transferSafely, String path, kotlin.jvm.functions.Function1<? super TransferConfig, ? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(transferSafely, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(path, "path");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");

        TransferConfig state = new TransferConfig();
        block.invoke(state);
        // The stream block runs outside the try, so an exception from it reaches the caller
        // without the error action being invoked. The size block runs inside the try and is
        // covered.
        InputStream inputStream = (InputStream) state.getStreamBlock().invoke();
        try {
            // Once the upload is under way, TransferListener closes the stream when the upload
            // ends or fails.
            transferSafely.uploadFile(inputStream, ((Number) state.getSizeBlock().invoke()).longValue(), path, (TransferListener) new TransferListener(state, inputStream), (UploadProgressListener) new UploadProgressListener(state));
        } catch (Exception ex) {
            ((CallbackHolder) state).getErrorAction().invoke(DropboxSyncManager.ERROR_CODE_UNKNOWN_EXCEPTION);
            // Close the stream; a failure to close is only logged.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception closeError) {
                AdLogger.error("safeCall", closeError, new Object[0]);
                return;
            }
            kotlin.jvm.internal.InlineMarker.afterInlineCall();
        }
    }
}
