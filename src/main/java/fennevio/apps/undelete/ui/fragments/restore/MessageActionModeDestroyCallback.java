/*
 * Tears down the selection when the action mode ends. The fragment forgets the ActionMode, every
 * group is collapsed and loses its per-item check states, the select-all flag is reset and the
 * adapter's selection is cleared.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.view.ActionMode;

import java.util.Iterator;

import fennevio.apps.undelete.ui.base.CellGroup;

final class MessageActionModeDestroyCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   final ActionModeConfigurator owner;

   public final void onDestroy(ActionMode it) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
      this.owner.fragment.setActionMode((ActionMode)null);
      Iterator groups = this.owner.fragment.getRefCounts().getGroups().iterator();

      while(groups.hasNext()) {
         CellGroup group = (CellGroup)groups.next();
         group.setExpanded(false);
         // Both the per-group states and the adapter's selected set must be cleared: export and
         // SMS restore read the group states, while the action mode title counts the selected set.
         group.getItemStates().clear();
      }

      this.owner.fragment.setSelectionActive(false);
      this.owner.fragment.getRefCounts().clearSelection();
   }

   @Override
   public Object invoke(Object it) {
      this.onDestroy((ActionMode)it);
      return kotlin.Unit.INSTANCE;
   }

   MessageActionModeDestroyCallback(ActionModeConfigurator owner) {
      super(1);
      this.owner = owner;
   }
}
