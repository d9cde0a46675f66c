package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.ui.base.CellGroup;

final class RestoreItemTask extends c.c.b.Lambda implements c.c.a.Function0 {
  final MessageRestoreFragment fragment;
  final DatabaseSession message;
  final c.c.b.ObjectRef parent;
  final String dateText;
  final String sizeText;
  final String labelText;

   /**
    * Appends the message to the group held in the shared ref, at the index equal to the current
    * group count. The ref's value is read when this runs, not when the task was created. The
    * adapter is then refreshed.
    */
   public final void restore() {
      this.fragment.addCellToGroup(this.message, this.fragment.getRefCounts().getGroups(), (CellGroup)this.parent.a, this.fragment.getRefCounts().getGroups().size(), this.dateText, this.sizeText, this.labelText);
      this.fragment.getRefCounts().notifyDataSetChanged();
   }

   @Override
   public Object a() {
      this.restore();
      return c.Unit.b;
   }

   RestoreItemTask(MessageRestoreFragment fragment, DatabaseSession message, c.c.b.ObjectRef parent, String dateText, String sizeText, String labelText) {
      super(0);
      this.fragment = fragment;
      this.message = message;
      this.parent = parent;
      this.dateText = dateText;
      this.sizeText = sizeText;
      this.labelText = labelText;
   }
}
