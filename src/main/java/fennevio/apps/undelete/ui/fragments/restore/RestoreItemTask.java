/*
 * Adds one message cell to the restore list and refreshes the list, as a deferred no-argument
 * action. The target group is read from an ObjectRef when the action runs, not when it is built,
 * so the code that created it can still change that group beforehand.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.ui.base.CellGroup;

final class RestoreItemTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  final MessageRestoreFragment fragment;
  final DatabaseSession message;
  final kotlin.jvm.internal.Ref.ObjectRef parent;
  final String dateText;
  final String sizeText;
  final String labelText;

   public final void restore() {
      // The group count is read at run time, for example 3 when three groups exist; the date, size
      // and label texts are formatted in advance by the caller.
      this.fragment.addCellToGroup(this.message, this.fragment.getRefCounts().getGroups(), (CellGroup)this.parent.element, this.fragment.getRefCounts().getGroups().size(), this.dateText, this.sizeText, this.labelText);
      this.fragment.getRefCounts().notifyDataSetChanged();
   }

   @Override
   public Object invoke() {
      this.restore();
      return kotlin.Unit.INSTANCE;
   }

   RestoreItemTask(MessageRestoreFragment fragment, DatabaseSession message, kotlin.jvm.internal.Ref.ObjectRef parent, String dateText, String sizeText, String labelText) {
      super(0);
      this.fragment = fragment;
      this.message = message;
      this.parent = parent;
      this.dateText = dateText;
      this.sizeText = sizeText;
      this.labelText = labelText;
   }
}
