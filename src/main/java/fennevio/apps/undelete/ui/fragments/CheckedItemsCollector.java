/*
 * Gathers the file objects at the checked positions of a FileListFragment's list view and passes
 * them as one list to the callback given at construction. invoke runs collectCheckedItems and
 * returns Unit, so the class acts as a no-argument Kotlin function.
 */
package fennevio.apps.undelete.ui.fragments;

import android.util.SparseBooleanArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import fennevio.apps.undelete.storage.FileObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class CheckedItemsCollector extends Lambda implements Function0 {
    final Function1 $callback;
    final FileListFragment $this_collectCheckedItems;

    @Override
    public Object invoke() {
        collectCheckedItems();
        return Unit.INSTANCE;
    }

    public final void collectCheckedItems() {
        List list;
        // getCheckedItemPositions can return null, for example when the list has no choice mode
        // set. In that case list stays null and the callback is not called at all.
        SparseBooleanArray checkedItemPositions = FileListFragment.getListViewOf(this.$this_collectCheckedItems).getCheckedItemPositions();
        if (checkedItemPositions != null) {
            ArrayList arrayList = new ArrayList<>();
            int mod = 0;
            int end = checkedItemPositions.size() - 1;
            // The SparseBooleanArray may also hold unchecked positions with a false value, so only
            // entries whose value is true are kept. For example, {2:true, 5:false, 7:true} gives
            // positions [2, 7].
            if (0 <= end) {
                while (true) {
                    checkedItemPositions.keyAt(mod);
                    if (checkedItemPositions.valueAt(mod)) {
                        arrayList.add(Integer.valueOf(checkedItemPositions.keyAt(mod)));
                    }
                    if (mod == end) {
                        break;
                    }
                    mod++;
                }
            }
            Iterable iterable = (Iterable) (List) arrayList;
            Collection arrayList2 = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // Each checked position is mapped to the adapter item at that index. filterNotNull
            // then drops null items, so the list may be shorter than the number of checked
            // positions.
            for (Object next : iterable) {
                arrayList2.add((FileObject) this.$this_collectCheckedItems.getAdapter().getItem(((Number) next).intValue()));
            }
            list = CollectionsKt.filterNotNull((Iterable) (List) arrayList2);
        } else {
            list = null;
        }
        // An empty selection still reaches the callback as an empty list; only a null position
        // array skips it.
        if (list != null) {
            this.$callback.invoke(list);
        }
    }

    CheckedItemsCollector(FileListFragment fileListFragment, Function1 function1) {
        super(0);
        this.$this_collectCheckedItems = fileListFragment;
        this.$callback = function1;
    }
}
