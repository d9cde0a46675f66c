/*
 * Exports the call log list to an HTML file and reports the outcome. export picks an Undeleter
 * folder under the public documents directory and builds a unique file name from the fragment's
 * string extra and the current date and time. It writes the document through HtmlTemplates, with
 * ExportFileHandler supplying the rows. On success ExportCompleteAction is scheduled; any
 * exception schedules ExportFailedAction and is logged on the progress hub. The builder and
 * formatter fields are shared by every row the writer produces.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateUtils;

import fennevio.apps.undelete.util.HtmlTemplates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ProgressDispatcherHub;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Formatter;
import java.util.List;
import java.util.concurrent.Future;

final class ExportCallLogAction extends Lambda implements Function1 {
   final CallLogRestoreFragment fragment;
   final List list;
   final StringBuilder builder;
   final Formatter formatter;

   @Override
   public Object invoke(Object eitherArg) {
      this.export((ProgressDispatcherHub) eitherArg);
      return Unit.INSTANCE;
   }

   public final void export(ProgressDispatcherHub receiver) {
      try {
         File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
         File baseDir = documentsDir == null ? new File("/sdcard") : documentsDir;
         File outPath = new File(baseDir, "Undeleter");
         // The mkdirs result is not checked. If the folder is missing, opening the file below
         // throws and the failure branch runs.
         outPath.mkdirs();
         // Whitespace, commas, dots and colons in the formatted date text become underscores, so
         // the date can form part of the file name.
         String typeName = this.fragment.getStringExtra((Bundle) null) + "_" + new kotlin.text.Regex("[\\s,.:]").replace(DateUtils.formatDateTime((Context) AsyncContext.instance, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME), "_");
         // The chosen file is held in a reference object, so the handler and the completion action
         // both see the final name.
         Ref.ObjectRef fileRef = new Ref.ObjectRef();
         fileRef.element = new File(outPath, typeName + ".html");
         int count = 1;

         // append a counter until the file name is not taken yet
         while (((File) fileRef.element).exists()) {
            // For a base name X, the loop tries X.html, then X (1).html, X (2).html and so on,
            // stopping at the first name not taken.
            fileRef.element = new File(outPath, typeName + " (" + count + ").html");
            ++count;
         }

         // The title joins the extra and the unmodified date text with a space. The clock is read
         // again here, so the title's time may differ slightly from the file name.
         String title = this.fragment.getStringExtra((Bundle) null) + " " + DateUtils.formatDateTime((Context) AsyncContext.instance, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
         Closeable closeable = (Closeable) new java.io.OutputStreamWriter((OutputStream) new FileOutputStream((File) fileRef.element), kotlin.text.Charsets.UTF_8);
         boolean closed = false;

         try {
            OutputStreamWriter writer = (OutputStreamWriter) closeable;
            HtmlTemplates.instance.writeDocument((Writer) writer, title, (Function1) new ExportFileHandler(title, fileRef, this));
            writer.flush();
            // Completion is scheduled only after the document has been written and flushed without
            // an exception.
            AsyncKt.doAsync(this.fragment, (Function0) new ExportCompleteAction(title, fileRef, this));
         } catch (Exception e) {
            // On a write failure the writer is closed here, and the flag stops the finally block
            // from closing it twice. If that close also fails, the original exception is rethrown.
            closed = true;
            try {
               closeable.close();
            } catch (Exception closeException) {
               throw e;
            }

            kotlin.jvm.internal.InlineMarker.afterInlineCall();
            throw e;
         } finally {
            if (!closed) {
               closeable.close();
            }
         }
      } catch (Exception e) {
         // The returned future is used as the log message only if it is a CharSequence; otherwise
         // the fixed text Error is logged.
         Future future = AsyncKt.doAsync(this.fragment, (Function0) ExportFailedAction.INSTANCE);
         if (future != null && future instanceof CharSequence) {
            AsyncKt.logInfo(receiver, (CharSequence) future, (Throwable) e);
            return;
         }

         AsyncKt.logInfo(receiver, "Error", (Throwable) e);
         return;
      }

      kotlin.jvm.internal.InlineMarker.afterInlineCall();
   }

   ExportCallLogAction(CallLogRestoreFragment fragment, List list, StringBuilder builder, Formatter formatter) {
      super(1);
      this.fragment = fragment;
      this.list = list;
      this.builder = builder;
      this.formatter = formatter;
   }
}
