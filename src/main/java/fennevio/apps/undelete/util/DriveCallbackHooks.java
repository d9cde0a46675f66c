package fennevio.apps.undelete.util;

import com.google.api.services.drive.model.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.InputStream;

/**
 * The names the Drive callbacks are set by. The progress callback is the error channel: it gets
 * the error codes.
 */
public abstract class DriveCallbackHooks {
    public abstract void setOnFileSelected(Function1<? super File, ? extends Unit> block);

    public abstract void setOnProgress(Function1<? super Integer, ? extends Unit> block);

    public abstract void setOnStart(Function0<? extends Unit> block);

    public final void onFileSelected(Function1<? super File, ? extends Unit> block) {
        setOnFileSelected(block);
    }

    public final void onError(Function1<? super Integer, ? extends Unit> block) {
        setOnProgress(block);
    }

    public final void setOnError(Function1<? super Integer, ? extends Unit> block) {
        setOnProgress(block);
    }

    public final void onRun(Function0<? extends Unit> block) {
        setOnStart(block);
    }

    /**
     * Sets the stream of a DriveStreamCallbacks.
     */
    public final void onLoad(Function0<? extends InputStream> block) {
        ((DriveStreamCallbacks) this).setStreamProvider(block);
    }
}
