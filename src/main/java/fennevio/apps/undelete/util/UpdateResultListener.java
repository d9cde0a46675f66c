/*
 * Receives the result of the insertFile call made by UploadCallback and owns the stream handed to
 * it. On error it passes the code to the owner's onProgress. On completion it passes the new file
 * to onFileSelected, or reports ERROR_CODE_UPDATE_FAILURE when no file came back. In either case
 * it then closes the stream. The owner must be a DriveRestoreCallbacks, or the casts throw
 * ClassCastException.
 */
package fennevio.apps.undelete.util;

import com.google.api.services.drive.model.File;
import tiny.lib.log.AdLogger;
import tiny.lib.sync.DriveSync;
import tiny.lib.sync.InsertFileCallback;

import java.io.InputStream;

public final class UpdateResultListener implements InsertFileCallback {
    @Override
    public void onStart(String id) {
    }

    @Override
    public void onError(String id, int errorCode) {
        ((DriveRestoreCallbacks) this.parent.owner).getOnProgress().invoke(errorCode);

        try {
            InputStream input = this.stream;
            if (input != null) {
                input.close();
            }
        } catch (Exception e) {
            // A failing close is logged and swallowed so it cannot hide the outcome already
            // reported to the owner.
            AdLogger.logError("safeCall", e, new Object[0]);
            return;
        }
        kotlin.jvm.internal.InlineMarker.afterInlineCall();
    }

    @Override
    public void onComplete(String id, File file) {
        if (file != null) {
            ((DriveRestoreCallbacks) this.parent.owner).getOnFileSelected().invoke(file);
        } else {
            ((DriveRestoreCallbacks) this.parent.owner).getOnProgress().invoke(DriveSync.ERROR_CODE_UPDATE_FAILURE);
        }

        try {
            InputStream input = this.stream;
            if (input != null) {
                input.close();
            }
        } catch (Exception e) {
            AdLogger.logError("safeCall", e, new Object[0]);
            return;
        }
        kotlin.jvm.internal.InlineMarker.afterInlineCall();
    }

    UpdateResultListener(UploadCallback parent, InputStream stream) {

        this.parent = parent;
        this.stream = stream;
    }

    final UploadCallback parent;
    final InputStream stream;
    public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass((Class) UpdateResultListener.class);
}
