package fennevio.apps.undelete.util;

import java.io.InputStream;

import tiny.lib.log.AdLogger;
import tiny.lib.sync.DropboxSyncManager;

public final class SyncTransferHelper {
    /**
     * block configures the TransferConfig before the stream and size suppliers are read. Each
     * supplier is read exactly once, before the upload starts.
     */
    public static final void transferSafely(DropboxSyncManager transferSafely, String path, c.c.a.b_2<? super TransferConfig, ? extends c.bk> block) {
        c.c.b.i.b(transferSafely, "$receiver");
        c.c.b.i.b(path, "path");
        c.c.b.i.b(block, "block");

        TransferConfig state = new TransferConfig();
        block.a(state);
        InputStream inputStream = (InputStream) state.getStreamBlock().a();
        try {
            // Once the upload is under way, TransferListener closes the stream when the upload
            // starts or fails.
            transferSafely.uploadFile(inputStream, ((Number) state.getSizeBlock().a()).longValue(), path, (TransferListener) new TransferListener(state, inputStream), (UploadProgressListener) new UploadProgressListener(state));
        } catch (Exception ex) {
            ((CallbackHolder) state).getErrorAction().a(DropboxSyncManager.ERROR_CODE_UNKNOWN_EXCEPTION);
            // Close the stream; a failure to close is only logged.
            try {
                // This close runs only after the error action has received the unknown-exception
                // code.
                if (inputStream != null) {
                    inputStream.close();
                    c.bk unit = c.bk.b;
                }
                c.bk unit = c.bk.b;
            } catch (Exception ex2) {
                AdLogger.error("safeCall", (Throwable) ex2, new Object[0]);
                return;
            }
            c.c.b.e.a();
        }
    }
}
