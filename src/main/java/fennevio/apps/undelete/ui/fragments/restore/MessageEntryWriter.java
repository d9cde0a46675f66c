/*
 * Writes the checked messages of one CellGroup into an export thread, in list order. It keeps the
 * true entries of the group's state map, sorts their position keys, fetches each message by
 * position and formats its timestamp through the export action's shared Formatter. It then writes
 * the message as incoming or outgoing according to the fragment's BoxType. The fragment, builder
 * and formatter come through the parent chain, from MessageWriter to ExportMessagesAction, so
 * every group of one export uses the same formatting objects, one group after another.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.ui.base.CellGroup;
import fennevio.apps.undelete.util.ThreadWriter;
import tiny.lib.kt.dialog.AsyncContext;

final class MessageEntryWriter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  final CellGroup item;
  final MessageWriter parent;
  final ThreadWriter writer;

   public final void writeEntries(fennevio.apps.undelete.util.MessageWriter messageWriter) {
      Map<Integer, Boolean> itemStateSet = (Map)this.item.getItemStates();
      Map states = (Map)(new LinkedHashMap<>());
      Iterator entries = itemStateSet.entrySet().iterator();

      // keep only the checked positions
      while(entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         Boolean checked = (Boolean)((Map.Entry) entry).getValue();
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checked, "it.value");
         if((Boolean)checked) {
            states.put(entry.getKey(), entry.getValue());
         }
      }

      // The keys are copied out and sorted next, so items come out in list order whatever order
      // the state map iterates in; for example, true states for 4, 1 and 3 are written as 1, 3, 4.
      Collection indices = (Collection)(new ArrayList<>(states.size()));
      Iterator checkedEntries = states.entrySet().iterator();

      while(checkedEntries.hasNext()) {
         indices.add((Integer)((Map.Entry) checkedEntries.next()).getKey());
      }

      for(Iterator sortedIndices = ((Iterable)kotlin.collections.CollectionsKt.sorted((Iterable)(List)indices)).iterator(); sortedIndices.hasNext();) {
         Integer index = (Integer)sortedIndices.next();
         // A position beyond the group's item list throws here.
         DatabaseSession message = (DatabaseSession)this.item.getItems().get(((Number)index).intValue());
         long time = this.parent.parent.fragment.getCellTimestamp(message);
         this.parent.parent.builder.setLength(0);
         // Start and end are the same instant, so formatDateRange appends a single date and time
         // to dateFormatter rather than a span.
         DateUtils.formatDateRange((Context)AsyncContext.instance, this.parent.parent.dateFormatter, time, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
         BoxType box = this.parent.parent.fragment.getCellType(message);
         // Only Inbox and OutBox cells are written; any other BoxType falls to default and is left
         // out of the export.
         switch(box) {
         case Inbox: {
            // toString is called on the display name, so a null name would throw here.
            String name = this.parent.parent.fragment.getCellDisplayName(message).toString();
            String date = this.parent.parent.dateFormatter.toString();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(date, "dateFormatter.toString()");
            messageWriter.writeIncoming(name, date);
            break;
         }
         case OutBox: {
            String name = this.parent.parent.fragment.getCellDisplayName(message).toString();
            String date = this.parent.parent.dateFormatter.toString();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(date, "dateFormatter.toString()");
            messageWriter.writeOutgoing(name, date);
            break;
         }
         default:
            break;
         }

      }

   }

   @Override
   public Object invoke(Object messageWriter) {
      this.writeEntries((fennevio.apps.undelete.util.MessageWriter)messageWriter);
      return kotlin.Unit.INSTANCE;
   }

   MessageEntryWriter(CellGroup item, MessageWriter parent, ThreadWriter writer) {
      super(1);
      this.item = item;
      this.parent = parent;
      this.writer = writer;
   }
}
