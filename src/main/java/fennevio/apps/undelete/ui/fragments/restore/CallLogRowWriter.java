/*
 * Writes one export row per call log entry into a message writer. For each entry it reads the
 * number, name, date, type and duration through the restore fragment. It formats the date using
 * the export action's shared builder and formatter, then picks the incoming, outgoing or missed
 * writer method by type.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.text.format.DateUtils;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.util.MessageWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.dialog.AsyncContext;

import java.util.Iterator;

final class CallLogRowWriter extends Lambda implements Function1 {
   final ExportFileHandler handler;

   @Override
   public Object invoke(Object eitherArg) {
      this.writeRows((MessageWriter) eitherArg);
      return Unit.INSTANCE;
   }

   public final void writeRows(MessageWriter receiver) {
      // The list is walked in its own order; an empty list writes no rows.
      Iterator iterator = kotlin.collections.CollectionsKt.asSequence((Iterable) this.handler.exportAction.list).iterator();

      while (iterator.hasNext()) {
         DatabaseSession cell = (DatabaseSession) iterator.next();
         String number = CallLogRestoreFragment.getFormattedNumber(this.handler.exportAction.fragment, cell);
         String name = CallLogRestoreFragment.getDisplayName(this.handler.exportAction.fragment, cell);
         long date = CallLogRestoreFragment.getDate(this.handler.exportAction.fragment, cell);
         // The shared builder is cleared before the date is formatted and again before the
         // duration, so no text carries over from an earlier row.
         this.handler.exportAction.builder.setLength(0);
         // Start and end are the same instant, so a single date and time is produced.
         DateUtils.formatDateRange((Context) AsyncContext.instance, this.handler.exportAction.formatter, date, date, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
         String dateText = this.handler.exportAction.formatter.toString();
         this.handler.exportAction.builder.setLength(0);
         // Type 1 writes an incoming row and type 2 an outgoing row, each with a duration text.
         // Every other type value is written as missed, with no duration.
         switch (CallLogRestoreFragment.getType(this.handler.exportAction.fragment, cell)) {
            case 1: {
               // The value from getId is formatted as elapsed seconds into the shared builder.
               String text = this.handler.exportAction.fragment.getString(R.string.item_call_incoming, DateUtils.formatElapsedTime(this.handler.exportAction.builder, CallLogRestoreFragment.getId(this.handler.exportAction.fragment, cell)));
               receiver.writeFlatIncomingWithNumber(name, number, text, dateText);
               break;
            }
            case 2: {
               String text = this.handler.exportAction.fragment.getString(R.string.item_call_outgoing, DateUtils.formatElapsedTime(this.handler.exportAction.builder, CallLogRestoreFragment.getId(this.handler.exportAction.fragment, cell)));
               receiver.writeFlatOutgoingWithNumber(name, number, text, dateText);
               break;
            }
            default: {
               String text = this.handler.exportAction.fragment.getString(R.string.item_call_missed);
               receiver.writeFlatMissedWithNumber(name, number, text, dateText);
               break;
            }
         }
      }
   }

   CallLogRowWriter(ExportFileHandler handler) {
      super(1);
      this.handler = handler;
   }
}
