package fennevio.apps.undelete.ui.fragments.preview;

import c.bk;

final class ResetZipPreviewAction extends c.c.b.j implements c.c.a.a_2 {
    final ZipEntryReader owner;

    ResetZipPreviewAction(ZipEntryReader zipEntryReader) {
        super(0);
        this.owner = zipEntryReader;
    }

    /**
     * Clears the zip fragment's message and loading indicator once the archive stream is open.
     */
    public final void reset() {
        this.owner.owner.fragment.showMessage(0);
        this.owner.owner.fragment.setLoading(false);
    }

    @Override
    public Object a() {
        reset();
        return bk.b;
    }
}
