/*
 * A deferred action that appends one call log entry to the restore fragment's adapter items and
 * redraws the list.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AddEntryAction extends Lambda implements Function0 {
   final CallLogRestoreFragment fragment;
   final CallLogEntry entry;

   @Override
   public Object invoke() {
      this.addEntry();
      return Unit.INSTANCE;
   }

   public final void addEntry() {
      CallLogRestoreFragment.getAdapter(this.fragment).getItems().add(this.entry);
      // Sends a full data-set change notice rather than a single-insertion notice.
      CallLogRestoreFragment.getAdapter(this.fragment).notifyDataSetChanged();
   }

   AddEntryAction(CallLogRestoreFragment fragment, CallLogEntry entry) {
      super(0);
      this.fragment = fragment;
      this.entry = entry;
   }
}
