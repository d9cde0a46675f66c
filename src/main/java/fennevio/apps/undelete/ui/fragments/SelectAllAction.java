/*
 * Checks every row of a FileListFragment's list, then refreshes the action mode title with the new
 * checked count.
 */
package fennevio.apps.undelete.ui.fragments;

import android.support.v7.view.ActionMode;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;

import tiny.lib.kt.async.AsyncKt;

final class SelectAllAction extends Lambda implements Function0 {
    final FileListFragment $receiver;

    @Override
    public Object invoke() {
        selectAllItems();
        return Unit.INSTANCE;
    }

    public final void selectAllItems() {
        ArrayAdapter<FileObject> adapter = (ArrayAdapter) this.$receiver.getAdapter();
        // Rows run from 0 to count-1. An empty adapter gives end -1, so no row is touched, but the
        // title is still refreshed.
        int end = adapter.getCount() - 1;
        if (0 <= end) {
            int mod = 0;
            while (true) {
                adapter.getItemId(mod);
                FileListFragment.getListViewOf(this.$receiver).setItemChecked(mod, true);
                if (mod == end) {
                    break;
                }
                mod++;
            }
        }
        // The title changes only while an action mode is active. For example, with 12 rows all
        // checked, cab_selected is formatted with the count from checkedItemCount, 12.
        ActionMode actionModeOf = FileListFragment.getActionModeOf(this.$receiver);
        if (actionModeOf != null) {
            actionModeOf.setTitle((CharSequence) this.$receiver.getString(R.string.cab_selected, Integer.valueOf(AsyncKt.checkedItemCount((ListView) FileListFragment.getListViewOf(this.$receiver)))));
        }
    }

    SelectAllAction(FileListFragment fileListFragment) {
        super(0);
        this.$receiver = fileListFragment;
    }
}
