/*
 * A deferred action that replaces the restore fragment's adapter items with a prepared list and
 * asks the adapter to redraw.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class AddAllEntriesAction extends Lambda implements Function0 {
   final CallLogRestoreFragment fragment;
   final ArrayList entries;

   @Override
   public Object invoke() {
      this.addAllEntries();
      return Unit.INSTANCE;
   }

   public final void addAllEntries() {
      CallLogRestoreFragment.getAdapter(this.fragment).setItems(this.entries);
      // The redraw follows setItems so the list shows the new contents.
      CallLogRestoreFragment.getAdapter(this.fragment).notifyDataSetChanged();
   }

   AddAllEntriesAction(CallLogRestoreFragment fragment, ArrayList entries) {
      super(0);
      this.fragment = fragment;
      this.entries = entries;
   }
}
