// Stand-in for Advanced RecyclerView's AbstractExpandableItemViewHolder (com.h6ah4i, not served): a row holder of an expandable list.
package com.h6ah4i.android.widget.advrecyclerview.d;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class b_2 extends RecyclerView.ViewHolder {
    public b_2(View itemView) {
        super(itemView);
    }
}
