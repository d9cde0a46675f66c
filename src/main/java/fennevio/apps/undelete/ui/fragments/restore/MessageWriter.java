/*
 * Fills the body of the export document. It walks the export action's message groups lazily, keeps
 * only those that HasCheckedItems accepts, and writes one thread for each, headed by the group's
 * display name and key. A MessageEntryWriter supplies each thread's entries. Groups are written in
 * list order, one after another.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.ui.base.CellGroup;
import fennevio.apps.undelete.util.ThreadWriter;

import java.util.Iterator;

final class MessageWriter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  final String subject;
  final kotlin.jvm.internal.Ref.ObjectRef fileRef;
  final ExportMessagesAction parent;

   public final void writeAll(ThreadWriter writer) {
      // Filtering through a sequence means HasCheckedItems runs on each group only when the loop
      // reaches it.
      Iterator groups = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable)this.parent.messages), (kotlin.jvm.functions.Function1)HasCheckedItems.INSTANCE).iterator();

      while(groups.hasNext()) {
         CellGroup group = (CellGroup)groups.next();
         writer.writeThread(group.getDisplayName(), group.getKey(), (kotlin.jvm.functions.Function1)(new MessageEntryWriter(group, this, writer)));
      }
   }

   @Override
   public Object invoke(Object writer) {
      this.writeAll((ThreadWriter)writer);
      return kotlin.Unit.INSTANCE;
   }

   MessageWriter(String subject, kotlin.jvm.internal.Ref.ObjectRef fileRef, ExportMessagesAction parent) {
      super(1);
      this.subject = subject;
      this.fileRef = fileRef;
      this.parent = parent;
   }
}
