// Stand-in for Smoothie's AsyncListView (org.lucasr.smoothie, not served): a ListView whose ItemManager loads the rows it shows.
package org.lucasr.smoothie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AsyncListView extends ListView {
    private ItemManager itemManager;

    public AsyncListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemManager(ItemManager itemManager) {
        this.itemManager = itemManager;
        requestLayout();
    }

    /** AbsListView calls this after every layout and scroll step, once the rows are in place. */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ListAdapter adapter = getAdapter();
        if (itemManager == null || adapter == null) {
            return;
        }
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            itemManager.bind(adapter, getChildAt(i), first + i);
        }
        itemManager.preload(adapter, first + getChildCount());
    }
}
