/*
 * Applies a group checkbox click to every cell in that group. The checkbox state becomes the
 * group's expanded flag, each cell's per-index state, and each cell's membership in the adapter's
 * selected set. After that the whole list is refreshed and the fragment's action mode is updated.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.view.View;

import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.ui.base.SelectableViewAdapter;

final class GroupCheckClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The expanded flag is what onBindGroupViewHolder reads back into this group's checkbox.
        this.holder.getItem().setExpanded(this.holder.getCheckBox().isChecked());
        Iterable<DatabaseSession> cells = (Iterable) this.holder.getItem().getItems();
        int index = 0;

        for (Object element : cells) {
            int nextIndex = index + 1;
            DatabaseSession cell = (DatabaseSession) element;
            boolean selected = this.holder.getCheckBox().isChecked();
            // Keys are positions in getItems order, the same childPosition that
            // onBindChildViewHolder uses to look up each child checkbox.
            this.holder.getItem().getItemStates().put(index, Boolean.valueOf(this.holder.getCheckBox().isChecked()));
            if (selected) {
                ((SelectableViewAdapter) this.holder.fragment.getRefCounts()).getSelected().add(cell);
            } else {
                ((SelectableViewAdapter) this.holder.fragment.getRefCounts()).getSelected().remove(cell);
            }
            index = nextIndex;
        }

        // The list is notified once after the loop, so one rebind shows every child checkbox in
        // its new state.
        this.holder.fragment.getRefCounts().notifyDataSetChanged();
        this.holder.fragment.updateActionMode();
    }

    GroupCheckClickListener(GroupViewHolder holder) {
        this.holder = holder;
    }

    final GroupViewHolder holder;
}
