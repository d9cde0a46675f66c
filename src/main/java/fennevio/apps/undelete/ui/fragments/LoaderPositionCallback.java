/*
 * Position callback that FileListLoaderFactory gives to the file adapter; it opens the item at the
 * given position in the factory's FileListFragment.
 */
package fennevio.apps.undelete.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoaderPositionCallback extends Lambda implements Function1 {
    final FileListLoaderFactory $receiver;

    @Override
    public Object invoke(Object obj) {
        // The argument is unboxed from Number, so a non-numeric value fails with
        // ClassCastException.
        onPositionSelected(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void onPositionSelected(int i) {
        this.$receiver.$receiver.openItem(i);
    }

    LoaderPositionCallback(FileListLoaderFactory fileListLoaderFactory) {
        super(1);
        this.$receiver = fileListLoaderFactory;
    }
}
