package fennevio.apps.undelete.ui.fragments.restore;

import android.view.View;

/**
 * Sends clicks to CallLogViewHolder2.handleClick for the holder given at construction.
 */
final class RestoreClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        CallLogViewHolder2.handleClick(owner);
    }

    RestoreClickListener(CallLogViewHolder2 holder) {
        this.owner = holder;
    }

    final CallLogViewHolder2 owner;
}
