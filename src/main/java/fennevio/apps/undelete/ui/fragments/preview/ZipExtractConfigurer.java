package fennevio.apps.undelete.ui.fragments.preview;

import c.bk;

import tiny.lib.kt.dialog.CallbackMessage;

final class ZipExtractConfigurer extends c.c.b.j implements c.c.a.b_2 {
    final ZipPreviewFragment fragment;

    final CallbackMessage pending;

    ZipExtractConfigurer(ZipPreviewFragment zipPreviewFragment, CallbackMessage callbackMessage) {
        super(1);
        this.fragment = zipPreviewFragment;
        this.pending = callbackMessage;
    }

    /**
     * Only a load closure is set. Entry names reach the list through the pending callback during
     * reading, not as a final result.
     */
    public final void configureZipExtraction(DeferredLoad<bk> deferredLoad) {
        c.c.b.i.b(deferredLoad, "$receiver");
        deferredLoad.setReady(true);
        deferredLoad.setLoadClosure((c.c.a.b_2) new ZipEntryReader(this));
    }

    @Override
    public Object a(Object obj) {
        configureZipExtraction((DeferredLoad) obj);
        return bk.b;
    }
}
