/*
 * Configures a DeferredLoad for a zip preview: it marks the load ready and installs a
 * ZipEntryReader as the load step. No result closure is set, because the reader delivers names
 * through pending itself.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;

import tiny.lib.kt.dialog.CallbackMessage;

final class ZipExtractConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ZipPreviewFragment fragment;

    /**
     * The callback message that ZipEntryReader dispatches each entry name to; ZipPreviewFragment
     * builds it around a ZipLineAdder.
     */
    final CallbackMessage pending;

    ZipExtractConfigurer(ZipPreviewFragment zipPreviewFragment, CallbackMessage callbackMessage) {
        super(1);
        this.fragment = zipPreviewFragment;
        this.pending = callbackMessage;
    }

    public final void configureZipExtraction(DeferredLoad<Unit> deferredLoad) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(deferredLoad, "$receiver");
        deferredLoad.setReady(true);
        deferredLoad.setLoadClosure((kotlin.jvm.functions.Function1) new ZipEntryReader(this));
    }

    @Override
    public Object invoke(Object obj) {
        configureZipExtraction((DeferredLoad) obj);
        return Unit.INSTANCE;
    }
}
