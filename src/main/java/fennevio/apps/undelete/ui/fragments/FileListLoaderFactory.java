/*
 * Builds a FileListFragment's adapter from the fragment's FileObjectLoader and the sorted file
 * list that RecoveryManager stores under the fragment's choice-mode key. When that list exists, a
 * LoaderResultCallback is registered on it so that list changes refresh the adapter. A
 * LoaderPositionCallback given to the adapter opens the item at a position.
 */
package fennevio.apps.undelete.ui.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.ObservableSortedList;
import fennevio.apps.undelete.ui.items.FileObjectAdapter;
import fennevio.apps.undelete.ui.items.FileObjectLoader;
import fennevio.apps.undelete.util.RecoveryManager;

import java.util.List;

final class FileListLoaderFactory extends Lambda implements Function0 {
    final FileListFragment $receiver;

    @Override
    public Object invoke() {
        return createLoader();
    }

    public final FileObjectAdapter createLoader() {
        FileObjectLoader loader = this.$receiver.getLoader();
        // When no list is stored for that key, no observer is added and createAdapter receives
        // null.
        ObservableSortedList<FileObject> observableSortedList = (ObservableSortedList) RecoveryManager.holder.getManager()
                .getFilesByType().get(FileListFragment.getChoiceMode(this.$receiver));
        ObservableSortedList<FileObject> observableSortedList2;
        if (observableSortedList != null) {
            // An observer is added on each call, so calling createLoader twice registers two
            // callbacks on the same list.
            observableSortedList.addObserver((Function4) new LoaderResultCallback(this));
            observableSortedList2 = observableSortedList;
        } else {
            observableSortedList2 = null;
        }
        return loader.createAdapter((List) observableSortedList2, (Function1) new LoaderPositionCallback(this));
    }

    FileListLoaderFactory(FileListFragment fileListFragment) {
        super(0);
        this.$receiver = fileListFragment;
    }
}
