package fennevio.apps.undelete.ui.fragments.restore;

import android.view.View;

/**
 * Sends clicks to MessageEntryViewHolder.handleClick for the holder given at construction.
 */
final class RestoreClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MessageEntryViewHolder.handleClick(owner);
    }

    RestoreClickListener(MessageEntryViewHolder holder) {
        this.owner = holder;
    }

    final MessageEntryViewHolder owner;
}
