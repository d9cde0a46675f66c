/*
 * A no-argument action that ZipEntryReader queues before it reads any entries. It calls
 * showMessage(0) and turns off the loading state on the zip preview fragment.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;

final class ResetZipPreviewAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ZipEntryReader owner;

    ResetZipPreviewAction(ZipEntryReader zipEntryReader) {
        super(0);
        this.owner = zipEntryReader;
    }

    public final void reset() {
        this.owner.owner.fragment.showMessage(0);
        this.owner.owner.fragment.setLoading(false);
    }

    @Override
    public Object invoke() {
        reset();
        return Unit.INSTANCE;
    }
}
