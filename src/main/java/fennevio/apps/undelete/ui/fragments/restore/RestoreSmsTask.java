/*
 * Writes the checked messages of the selected groups back into the SMS store. It first has the
 * storage service set an app-ops mode for this app's uid and package. Then, for each group that
 * SelectionCheck accepts, it collects the positions whose state is true, sorts them and inserts
 * each message through SmsRestoreFragment.insertCell. A success toast is scheduled after all
 * groups. Any exception stops the loop, with no undo of messages already inserted; it schedules a
 * failure toast and is reported to the hub.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.app.AppOpsManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import fennevio.apps.undelete.storage.svc.StorageServiceClient;
import fennevio.apps.undelete.ui.base.CellGroup;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ProgressDispatcherHub;

final class RestoreSmsTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  final SmsRestoreFragment fragment;
  final List groups;

     public final void run(ProgressDispatcherHub hub) {
      try {
         // app op 15 (write SMS) has to be allowed before messages can be inserted
         StorageServiceClient.getInstance().setAppOpsMode(15, Process.myUid(), AsyncContext.instance.getPackageName(), AppOpsManager.MODE_ALLOWED);
         // The sequence is lazy, so SelectionCheck runs on each group only as the loop reaches it.
         Iterator groupIterator = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable)this.groups), (kotlin.jvm.functions.Function1)SelectionCheck.INSTANCE).iterator();

         while(groupIterator.hasNext()) {
            CellGroup group = (CellGroup)groupIterator.next();
            Map<Integer, Boolean> itemStateSet = (Map)group.getItemStates();
            // As in the export: true entries are kept, and their keys are copied and sorted, so a
            // group with states 5=true, 2=false, 0=true inserts position 0 and then position 5.
            Map states = (Map)(new LinkedHashMap<>());
            Iterator entries = itemStateSet.entrySet().iterator();

            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               Boolean checked = (Boolean)((Map.Entry) entry).getValue();
               kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checked, "it.value");
               if((Boolean)checked) {
                  states.put(entry.getKey(), entry.getValue());
               }
            }

            Collection indices = (Collection)(new ArrayList<>(states.size()));
            Iterator checkedEntries = states.entrySet().iterator();

            while(checkedEntries.hasNext()) {
               indices.add((Integer)((Map.Entry) checkedEntries.next()).getKey());
            }

            Iterator sortedIndices = ((Iterable)kotlin.collections.CollectionsKt.sorted((Iterable)((List)indices))).iterator();

            while(sortedIndices.hasNext()) {
               Integer index = (Integer)sortedIndices.next();
               // A position outside the group's items throws, which ends the whole restore in the
               // catch below.
               SmsRestoreFragment.insertCell(this.fragment, (DatabaseSession)group.getItems().get(((Number)index).intValue()));
            }

         }

         // Reached only when every selected group was inserted without an exception.
         AsyncKt.doAsync(this.fragment, (kotlin.jvm.functions.Function0)SmsExportSuccessToast.INSTANCE);
      } catch (Exception e) {
         Future message = AsyncKt.doAsync(this.fragment, (kotlin.jvm.functions.Function0)SmsExportFailedToast.INSTANCE);
         if(message != null && message instanceof CharSequence) {
            AsyncKt.reportError(hub, message, (Throwable)e);
            return;
         }
         // Falls back to the plain text "Error" when the scheduled toast's result is not text.
         AsyncKt.reportError(hub, "Error", (Throwable)e);
         return;
      }
      kotlin.jvm.internal.InlineMarker.afterInlineCall();
   }

   @Override
   public Object invoke(Object hub) {
      this.run((ProgressDispatcherHub)hub);
      return kotlin.Unit.INSTANCE;
   }

   RestoreSmsTask(SmsRestoreFragment fragment, List groups) {
      super(1);
      this.fragment = fragment;
      this.groups = groups;
   }
}
