/*
 * Passes each upload progress report, bytes sent so far and the total, to the progress block of
 * its TransferConfig. SyncTransferHelper hands it to the Dropbox upload call.
 */
package fennevio.apps.undelete.util;

import com.dropbox.client2.j;

public final class UploadProgressListener extends j {
    final TransferConfig state;

    UploadProgressListener(TransferConfig state) {
        super();
        this.state = state;
    }

    @Override
    public void onProgress(long bytes, long total) {
        this.state.getProgressBlock().invoke(bytes, total);
    }

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UploadProgressListener.class);
}
