/*
 * Replaces the adapter's groups with a prepared list and asks the adapter to redraw, as a
 * no-argument action.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import java.util.ArrayList;
import java.util.List;

final class RefreshListAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  final MessageRestoreFragment fragment;
  final ArrayList list;

   public final void refreshList() {
      this.fragment.getRefCounts().setGroups((List)this.list);
      // notifyDataSetChanged has to follow setGroups, or the list keeps showing the old groups.
      this.fragment.getRefCounts().notifyDataSetChanged();
   }

   @Override
   public Object invoke() {
      this.refreshList();
      return kotlin.Unit.INSTANCE;
   }

   RefreshListAction(MessageRestoreFragment fragment, ArrayList list) {
      super(0);
      this.fragment = fragment;
      this.list = list;
   }
}
