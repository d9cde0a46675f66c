/*
 * Logs each call to onGroupExpand for MessageRestoreFragment. The call writes the group position
 * and the fromUser flag through AsyncKt.logError, but only when AdLogger.ENABLED is set; otherwise
 * it does nothing.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.log.AdLogger;

final class ExpandListener implements com.h6ah4i.android.widget.advrecyclerview.expandable.h {
    @Override
    public final void onGroupExpand(int groupPosition, boolean fromUser) {
        if (AdLogger.ENABLED) {
            AsyncKt.logError(this.fragment, "onExpand: " + groupPosition + ", " + fromUser, (Throwable) null);
        }
    }

    ExpandListener(MessageRestoreFragment fragment) {
        this.fragment = fragment;
    }

    final MessageRestoreFragment fragment;
}
