/*
 * Drives the contextual action mode of a FileListFragment's list: it fills the action menu, keeps
 * the title showing how many rows are checked, and routes menu clicks to the fragment. While the
 * mode is active, long clicks on the list are turned off. onDestroyActionMode turns them back on,
 * returns the list to single choice, clears the checks and clears the fragment's stored action
 * mode.
 */
package fennevio.apps.undelete.ui.fragments;

import android.support.v4.app.FragmentActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import fennevio.apps.undelete.R;

import tiny.lib.kt.async.AsyncKt;

public final class FileListActionModeCallback implements ActionMode.Callback {
    final FileListFragment fragment;
    public static final KClass fragmentClass = Reflection.getOrCreateKotlinClass(FileListActionModeCallback.class);

    @Override
    public boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
        // A detached fragment has no activity, so the menu is left empty, but the mode is still
        // created because true is returned.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            MenuInflater menuInflater = activity.getMenuInflater();
            if (menuInflater != null) {
                menuInflater.inflate(R.menu.files_list_action_mode, menu);
            }
        }
        FileListFragment.getListViewOf(this.fragment).setLongClickable(false);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(final ActionMode actionMode, final Menu menu) {
        if (actionMode == null) {
            return true;
        }
        // The title is the cab_selected string formatted with the list's checked count; for
        // example, 3 checked rows give 3.
        actionMode.setTitle((CharSequence) this.fragment.getString(R.string.cab_selected, Integer.valueOf(AsyncKt.checkedItemCount((ListView) FileListFragment.getListViewOf(this.fragment)))));
        return true;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode actionMode, final MenuItem menuItem) {
        // A null menu item gives a null id that matches no branch. Every branch, matched or not,
        // returns true, so each click is reported as handled.
        Integer valueOf = menuItem != null ? Integer.valueOf(menuItem.getItemId())
                : null;
        if (Intrinsics.areEqual(valueOf, Integer.valueOf(R.id.menu_item_save))) {
            this.fragment.shareSelected();
            return true;
        } else if (Intrinsics.areEqual(valueOf, Integer.valueOf(R.id.menu_item_upload_gdrive))) {
            this.fragment.deleteAll();
            return true;
        } else if (Intrinsics.areEqual(valueOf, Integer.valueOf(R.id.menu_item_upload_dropbox))) {
            this.fragment.restoreAll();
            return true;
        } else if (Intrinsics.areEqual(valueOf, Integer.valueOf(R.id.menu_item_select_all))) {
            this.fragment.showSelectionDialog();
            return true;
        } else {
            return true;
        }
    }

    @Override
    public void onDestroyActionMode(final ActionMode actionMode) {
        // Choice mode is reset and checks cleared before invalidateViews, so rows are redrawn
        // without checks. The stored action mode is cleared last.
        FileListFragment.getListViewOf(this.fragment).setChoiceMode(FileListFragment.keys.getSingleChoiceMode());
        FileListFragment.getListViewOf(this.fragment).clearChoices();
        FileListFragment.getListViewOf(this.fragment).invalidateViews();
        FileListFragment.getListViewOf(this.fragment).setLongClickable(true);
        FileListFragment.setActionModeOf(this.fragment, (ActionMode) null);
    }

    FileListActionModeCallback(FileListFragment fileListFragment) {
        this.fragment = fileListFragment;
    }
}
