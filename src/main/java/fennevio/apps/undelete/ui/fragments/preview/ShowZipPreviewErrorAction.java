/*
 * A no-argument action that ZipEntryReader queues when an archive yields no entries. It calls
 * PreviewFragment.showMessageWithDefault with 0 and 1 on the zip preview fragment.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;

final class ShowZipPreviewErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ZipEntryReader owner;

    ShowZipPreviewErrorAction(ZipEntryReader zipEntryReader) {
        super(0);
        this.owner = zipEntryReader;
    }

    public final void showError() {
        PreviewFragment.showMessageWithDefault(this.owner.owner.fragment, 0, 1);
    }

    @Override
    public Object invoke() {
        showError();
        return Unit.INSTANCE;
    }
}
