package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.ui.base.CellGroup;
import fennevio.apps.undelete.util.ThreadWriter;

import java.util.Iterator;

/**
 * Writes one thread section for each group that has at least one checked item. Groups with nothing
 * checked get no section at all.
 */
final class MessageWriter extends c.c.b.Lambda implements c.c.a.Function1 {
  final String subject;
  final c.c.b.ObjectRef fileRef;
  final ExportMessagesAction parent;

   public final void writeAll(ThreadWriter writer) {
      Iterator groups = c.s.a(c.s.a((Iterable)this.parent.messages), (c.c.a.Function1)HasCheckedItems.INSTANCE).a();

      while(groups.hasNext()) {
         CellGroup group = (CellGroup)groups.next();
         // The body of each thread is written by a MessageEntryWriter, which covers only that
         // group's checked positions.
         writer.writeThread(group.getDisplayName(), group.getKey(), (c.c.a.Function1)(new MessageEntryWriter(group, this, writer)));
         c.Unit unit = c.Unit.b;
      }
   }

   @Override
   public Object a(Object writer) {
      this.writeAll((ThreadWriter)writer);
      return c.Unit.b;
   }

   MessageWriter(String subject, c.c.b.ObjectRef fileRef, ExportMessagesAction parent) {
      super(1);
      this.subject = subject;
      this.fileRef = fileRef;
      this.parent = parent;
   }
}
