/*
 * Receives a changed item, ignores it and asks the restore fragment to update its action mode, so
 * the contextual bar follows each selection change.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.sqlite.DatabaseSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ItemSelectionChangedAction extends Lambda implements Function1 {
   final CallLogRestoreFragment fragment;

   @Override
   public Object invoke(Object eitherArg) {
      this.onItemChanged((DatabaseSession) eitherArg);
      return Unit.INSTANCE;
   }

   public final void onItemChanged(DatabaseSession it) {
      this.fragment.updateActionMode();
   }

   ItemSelectionChangedAction(CallLogRestoreFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
