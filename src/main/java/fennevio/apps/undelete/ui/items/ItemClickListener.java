/*
 * Click listener for one row that forwards the position captured at bind time, boxed as an
 * Integer, to the adapter's clicker function.
 */
package fennevio.apps.undelete.ui.items;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final FileObjectAdapter adapter;
    final FileObjectLoader$ViewHolder holder;
    final int position;

    ItemClickListener(FileObjectAdapter fileObjectAdapter, FileObjectLoader$ViewHolder fileObjectLoader$ViewHolder, int i) {
        this.adapter = fileObjectAdapter;
        this.holder = fileObjectLoader$ViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getClicker().invoke(Integer.valueOf(this.position));
    }
}
