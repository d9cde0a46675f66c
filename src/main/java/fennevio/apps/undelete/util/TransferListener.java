/*
 * Dropbox transfer listener that maps upload events onto a TransferConfig's actions and closes the
 * upload stream. On finish it runs the cancel action; on failure it runs the error action with the
 * library's code. Both paths then close the stream, and any error from closing is logged and
 * swallowed rather than thrown from the callback.
 */
package fennevio.apps.undelete.util;

import java.io.InputStream;

import tiny.lib.log.AdLogger;

public final class TransferListener implements tiny.lib.sync.TransferListener {

    final TransferConfig transferState;
    final InputStream inputStream;

    @Override
    public void onFinished(String string) {
        ((CallbackHolder) transferState).getCancelAction().invoke();

        try {
            InputStream stream = this.inputStream;
            if (stream != null) {
                stream.close();
            }
        } catch (Exception ex) {
            AdLogger.error("safeCall", ex, new Object[0]);
            return;
        }
        kotlin.jvm.internal.InlineMarker.afterInlineCall();
    }

    /**
     * Starting runs the start action only and leaves the stream for the upload to read.
     */
    @Override
    public void onStarted(String string) {
        ((CallbackHolder) transferState).getStartAction().invoke();
    }

    /**
     * The library's error code is passed on unchanged. SyncTransferHelper reports its own
     * unknown-exception code only when the upload call itself throws.
     */
    @Override
    public void onFailed(String string, int errorCode) {
        ((CallbackHolder) transferState).getErrorAction().invoke(errorCode);


        try {
            InputStream stream = this.inputStream;
            if (stream != null) {
                stream.close();
            }
        } catch (Exception ex) {
            AdLogger.error("safeCall", ex, new Object[0]);
            return;
        }
        kotlin.jvm.internal.InlineMarker.afterInlineCall();
    }

    /**
     * inputStream may be null; both close paths check for it.
     */
    TransferListener(TransferConfig $outer, InputStream inputStream) {
        super();
        this.transferState = $outer;
        this.inputStream = inputStream;
    }

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TransferListener.class);
}
