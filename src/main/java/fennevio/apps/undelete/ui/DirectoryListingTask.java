/*
 * Lists the activity's current directory on whatever thread invokes it, wraps each file with a
 * running index and sorts the results. It then posts each item separately to the UI thread, where
 * it is added to the adapter.
 */
package fennevio.apps.undelete.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class DirectoryListingTask extends Lambda implements Function0 {
    
    final FSListActivity activity;
    
    /**
     * Shared index source: each file takes the current value and advances it, so with element at 5
     * and three files the indices are 5, 6 and 7, and element ends at 8.
     */
    final Ref.LongRef counter;
    
    @Override
    public Object invoke() {
        loadFiles();
        return Unit.INSTANCE;
    }
    
    public final void loadFiles() {
        File[] files = new File(activity.getDirectory()).listFiles();

        // listFiles gives null when the path is not a readable directory, and then nothing is
        // added.
        if (files == null) {
            return;
        }

        Collection collection = new ArrayList<>(files.length);
        for (File it : files) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            long index = counter.element++;
            collection.add(new FSListActivity$FSFileObject(it, index));
        }
        List list = kotlin.collections.CollectionsKt.sorted((Iterable) (List) collection);
        if (list != null) {
            for (FSListActivity$FSFileObject obj : (List<FSListActivity$FSFileObject>) list) {
                activity.runOnUiThread((Runnable) new AddFileObjectRunnable(obj, this));
            }
        }
    }
    
    DirectoryListingTask(FSListActivity activity_2, Ref.LongRef counter_2) {
        super(0);
        activity = activity_2;
        counter = counter_2;
    }
}
