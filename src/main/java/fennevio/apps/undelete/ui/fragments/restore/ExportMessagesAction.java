/*
 * Exports the checked messages of the restore screen to a new HTML file. It picks a documents
 * folder and builds a unique file name from the fragment's string extra and the current date and
 * time. It then opens a UTF-8 writer and hands it to HtmlTemplates, which has MessageWriter fill
 * the body. MessageWriter and its MessageEntryWriter children read the groups, builder and
 * formatter back from this object. On success a preview is scheduled through doAsync; any
 * exception schedules a failure toast and is reported to the hub.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Formatter;
import java.util.List;
import java.util.concurrent.Future;

import fennevio.apps.undelete.util.HtmlTemplates;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ProgressDispatcherHub;

final class ExportMessagesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  final MessageRestoreFragment fragment;
  final List messages;
  final StringBuilder builder;
  final Formatter dateFormatter;

     public final void export(ProgressDispatcherHub hub) {
      try {
         File docPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
         File baseDir = docPath!=null?docPath:new File("/sdcard");
         File outDir = new File(baseDir, "Undeleter");
         // The mkdirs result is not checked; if the folder cannot be made, opening the stream
         // below throws, and the outer catch reports it.
         outDir.mkdirs();


         // Each whitespace, comma, dot or colon in the formatted date becomes one underscore, so
         // text such as 'a, b.c' gives 'a__b_c'.
         String fileName = this.fragment.getStringExtra((Bundle)null) + "_" + new kotlin.text.Regex("[\\s,.:]").replace(DateUtils.formatDateTime((Context)AsyncContext.instance, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME), "_");
         // The chosen file is boxed in an ObjectRef so that the MessageWriter and
         // ShowExportedPreview objects created below read the final, non-clashing name.
         kotlin.jvm.internal.Ref.ObjectRef targetFile = new kotlin.jvm.internal.Ref.ObjectRef<>();
         targetFile.element = new File(outDir, fileName + ".html");

         int index = 1;
         // Adds an increasing counter until the name is free: if name.html exists it tries name
         // (1).html, then name (2).html, and so on.
         while(((File)targetFile.element).exists()) {
            targetFile.element = new File(outDir, fileName + " (" + index++ + ").html");
         }

         // Unlike the file name, the subject keeps the date text unchanged; it is passed to the
         // template and stored by the writer objects.
         final String subject = this.fragment.getStringExtra((Bundle)null) + " " + DateUtils.formatDateTime((Context)AsyncContext.instance, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
         Closeable closeable = (Closeable) new java.io.OutputStreamWriter((OutputStream)new FileOutputStream((File)targetFile.element), kotlin.text.Charsets.UTF_8);
         boolean closed = false;

         try {
            OutputStreamWriter writer = (OutputStreamWriter)closeable;
            HtmlTemplates.instance.writeDocument((Writer)writer, subject, (kotlin.jvm.functions.Function1)new MessageWriter(subject, targetFile, this));
            writer.flush();
            // The preview is scheduled only after the whole template has been written and flushed;
            // the finally block then closes the writer.
            AsyncKt.doAsync(this.fragment, (kotlin.jvm.functions.Function0)new ShowExportedPreview(subject, targetFile, this));
         } catch (Exception e) {
            // close on failure, but a failing close must not hide the original error
            closed = true;
            try {
               closeable.close();
            } catch (Exception closeError) {
               throw e;
            }
            kotlin.jvm.internal.InlineMarker.afterInlineCall();
            throw e;
         } finally {
            // closed is set only on the catch path, which has already tried to close the stream,
            // so close is called once on either path.
            if(!closed) {
               closeable.close();
            }
         }
      } catch (Exception e) {
         // Schedules the failure toast first, then reports the exception to the hub, using the
         // fallback text "Error" when the returned value is not text.
         Future message = AsyncKt.doAsync(this.fragment, (kotlin.jvm.functions.Function0)ShowExportFailed.INSTANCE);
         if(message != null && message instanceof CharSequence) {
            AsyncKt.reportError(hub, message, (Throwable)e);
            return;
         }
         AsyncKt.reportError(hub, "Error", (Throwable)e);
         return;
      }
      kotlin.jvm.internal.InlineMarker.afterInlineCall();
   }

   @Override
   public Object invoke(Object hub) {
      this.export((ProgressDispatcherHub)hub);
      return kotlin.Unit.INSTANCE;
   }

   ExportMessagesAction(MessageRestoreFragment fragment, List messages, StringBuilder builder, Formatter dateFormatter) {
      super(1);
      this.fragment = fragment;
      this.messages = messages;
      this.builder = builder;
      this.dateFormatter = dateFormatter;
   }
}
