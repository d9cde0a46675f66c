/*
 * Dialog callback that checks each list row whose file type is in the selected key set, then
 * refreshes the action mode title with the checked count. It only adds checks, so rows already
 * checked stay checked even when their type is not in the set.
 */
package fennevio.apps.undelete.ui.fragments;

import android.content.DialogInterface;
import android.support.v7.view.ActionMode;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;

import java.util.HashSet;

import tiny.lib.kt.async.AsyncKt;

final class SelectMatchingItemsListener extends Lambda implements Function1 {
    final Function0 $onComplete;
    final HashSet $selectedKeys;
    final FileListFragment $this_showSelectionDialog;

    @Override
    public Object invoke(Object obj) {
        selectMatchingItems((DialogInterface) obj);
        return Unit.INSTANCE;
    }

    public final void selectMatchingItems(DialogInterface dialogInterface) {
        ArrayAdapter<FileObject> adapter = (ArrayAdapter) this.$this_showSelectionDialog.getAdapter();
        // An empty adapter gives end -1, so no row is checked, but the title is still refreshed.
        int end = adapter.getCount() - 1;
        if (0 <= end) {
            int mod = 0;
            while (true) {
                FileObject item = adapter.getItem(mod);
                // Null items are skipped, and types match through the HashSet's equals and
                // hashCode. For example, keys {A} over rows of types [A, B, A] check positions 0
                // and 2.
                if (item != null && this.$selectedKeys.contains(item.getType())) {
                    FileListFragment.getListViewOf(this.$this_showSelectionDialog).setItemChecked(mod, true);
                }
                if (mod == end) {
                    break;
                }
                mod++;
            }
        }
        // Without an active action mode the checks are still applied, but no title is set.
        ActionMode actionModeOf = FileListFragment.getActionModeOf(this.$this_showSelectionDialog);
        if (actionModeOf != null) {
            actionModeOf.setTitle((CharSequence) this.$this_showSelectionDialog.getString(R.string.cab_selected, Integer.valueOf(AsyncKt.checkedItemCount((ListView) FileListFragment.getListViewOf(this.$this_showSelectionDialog)))));
        }
    }

    SelectMatchingItemsListener(FileListFragment fileListFragment, Function0 action, HashSet hashSet) {
        super(1);
        this.$this_showSelectionDialog = fileListFragment;
        this.$onComplete = action;
        this.$selectedKeys = hashSet;
    }
}
