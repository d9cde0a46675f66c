// Stand-in for Advanced RecyclerView's AbstractExpandableItemAdapter (com.h6ah4i, not served): groups and their children as one RecyclerView list.
package com.h6ah4i.android.widget.advrecyclerview.d;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Lists each group's row, followed by its children's rows while the group is expanded. Child
 * view types carry the CHILD bit, and a group row's id has the top bit set.
 */
public abstract class a_2<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CHILD = 1 << 30;
    /** Ids of the expanded groups, so expansion follows a group when groups move. */
    private final Set<Long> expanded = new HashSet<Long>();

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract long getGroupId(int groupPosition);

    public abstract long getChildId(int groupPosition, int childPosition);

    public abstract int getGroupItemViewType(int groupPosition);

    public abstract int getChildItemViewType(int groupPosition, int childPosition);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int groupPosition, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition, int viewType);

    /** x and y are the tap's place inside the group's row. */
    public abstract boolean onCheckCanExpandOrCollapseGroup(GVH holder, int groupPosition, int x, int y, boolean expand);

    public final boolean isGroupExpanded(int groupPosition) {
        return expanded.contains(getGroupId(groupPosition));
    }

    public final void setGroupExpanded(int groupPosition, boolean expand) {
        if (expand) {
            expanded.add(getGroupId(groupPosition));
        } else {
            expanded.remove(getGroupId(groupPosition));
        }
        notifyDataSetChanged();
    }

    /** Returns {group, child} for a list position; child is -1 on the group's own row. */
    public final int[] locate(int position) {
        for (int group = 0; ; group++) {
            int rows = 1 + (isGroupExpanded(group) ? getChildCount(group) : 0);
            if (position < rows) {
                return new int[] {group, position - 1};
            }
            position -= rows;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += 1 + (isGroupExpanded(group) ? getChildCount(group) : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? getGroupItemViewType(at[0]) : getChildItemViewType(at[0], at[1]) | CHILD;
    }

    @Override
    public long getItemId(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? getGroupId(at[0]) | Long.MIN_VALUE : 31 * getGroupId(at[0]) + getChildId(at[0], at[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (viewType & CHILD) != 0 ? onCreateChildViewHolder(parent, viewType & ~CHILD) : onCreateGroupViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, at[0], holder.getItemViewType());
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1], holder.getItemViewType() & ~CHILD);
        }
    }
}
