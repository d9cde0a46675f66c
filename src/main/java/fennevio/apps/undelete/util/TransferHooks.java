package fennevio.apps.undelete.util;

import java.io.InputStream;

/**
 * The names a transfer is configured by. TransferListener runs the start action when the upload
 * starts and the cancel action when it has ended, so onComplete (the hook run for the file as its
 * upload starts) sets the start action and onStart (the step after the upload) the cancel action.
 */
public abstract class TransferHooks extends CallbackHolder {
    public abstract void setStreamBlock(kotlin.jvm.functions.Function0<? extends InputStream> block);

    public abstract void setSizeBlock(kotlin.jvm.functions.Function0<? extends Long> block);

    public final void onOpen(kotlin.jvm.functions.Function0<? extends InputStream> block) {
        setStreamBlock(block);
    }

    public final void onSize(kotlin.jvm.functions.Function0<? extends Long> block) {
        setSizeBlock(block);
    }

    public final void onComplete(kotlin.jvm.functions.Function0<? extends kotlin.Unit> block) {
        setStartAction(block);
    }

    public final void onStart(kotlin.jvm.functions.Function0<? extends kotlin.Unit> block) {
        setCancelAction(block);
    }

    public final void onError(kotlin.jvm.functions.Function1<? super Integer, ? extends kotlin.Unit> block) {
        setErrorAction(block);
    }
}
