/*
 * Links the HTML document writer to the row writer. When HtmlTemplates hands it a thread writer,
 * it asks for a flat thread whose body is filled by CallLogRowWriter. It carries the export action
 * so the row writer can reach the list, fragment, builder and formatter.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.util.ThreadWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ExportFileHandler extends Lambda implements Function1 {
   final String fileName;
   final Ref.ObjectRef fileRef;
   final ExportCallLogAction exportAction;

   @Override
   public Object invoke(Object eitherArg) {
      this.handleResult((ThreadWriter) eitherArg);
      return Unit.INSTANCE;
   }

   public final void handleResult(ThreadWriter receiver) {
      receiver.writeFlatThread((Function1) new CallLogRowWriter(this));
   }

   ExportFileHandler(String fileName, Ref.ObjectRef fileRef, ExportCallLogAction exportAction) {
      super(1);
      this.fileName = fileName;
      this.fileRef = fileRef;
      this.exportAction = exportAction;
   }
}
