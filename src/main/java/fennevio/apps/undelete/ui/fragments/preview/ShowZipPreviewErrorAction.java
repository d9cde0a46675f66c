package fennevio.apps.undelete.ui.fragments.preview;

import c.bk;

final class ShowZipPreviewErrorAction extends c.c.b.j implements c.c.a.a_2 {
    final ZipEntryReader owner;

    ShowZipPreviewErrorAction(ZipEntryReader zipEntryReader) {
        super(0);
        this.owner = zipEntryReader;
    }

    /**
     * Posted only when no entry was read. It switches the zip fragment to its default message.
     */
    public final void showError() {
        PreviewFragment.showMessageWithDefault(this.owner.owner.fragment, 0, 1);
    }

    @Override
    public Object a() {
        showError();
        return bk.b;
    }
}
