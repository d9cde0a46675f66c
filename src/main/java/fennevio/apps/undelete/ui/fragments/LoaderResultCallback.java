/*
 * Observer that FileListLoaderFactory registers on the shared sorted file list. Each change
 * report, made of the list, a change type and two ints, refreshes the FileListFragment's adapter.
 */
package fennevio.apps.undelete.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.ChangeType;
import fennevio.apps.undelete.ui.base.ObservableSortedList;

final class LoaderResultCallback extends Lambda implements Function4 {
    final FileListLoaderFactory $receiver;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        onItemsChanged((ObservableSortedList) obj, (ChangeType) obj2, ((Number) obj3).intValue(), ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The change type and both ints are ignored, so every kind of change, however small, triggers
     * a full adapter refresh.
     */
    public final void onItemsChanged(ObservableSortedList<FileObject> observableSortedList, ChangeType changeType, int i, int i2) {
        FileListFragment.refreshAdapterOf(this.$receiver.$receiver);
    }

    LoaderResultCallback(FileListLoaderFactory fileListLoaderFactory) {
        super(4);
        this.$receiver = fileListLoaderFactory;
    }
}
