// Stand-in for Advanced RecyclerView's RecyclerViewExpandableItemManager.OnGroupExpandListener (com.h6ah4i, not served).
package com.h6ah4i.android.widget.advrecyclerview.expandable;

public interface h {
    void onGroupExpand(int groupPosition, boolean fromUser);
}
