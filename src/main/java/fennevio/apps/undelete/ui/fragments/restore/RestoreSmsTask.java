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

/**
 * Background job that inserts every checked message of every selected group back into the SMS
 * store, then posts a success toast.
 */
final class RestoreSmsTask extends c.c.b.Lambda implements c.c.a.Function1 {
  final SmsRestoreFragment fragment;
  final List groups;

     public final void run(ProgressDispatcherHub hub) {
      try {
         // app op 15 (write SMS) has to be allowed before messages can be inserted
         StorageServiceClient.getInstance().setAppOpsMode(15, Process.myUid(), AsyncContext.instance.getPackageName(), AppOpsManager.MODE_ALLOWED);
         Iterator groupIterator = c.s.a(c.s.a((Iterable)this.groups), (c.c.a.Function1)SelectionCheck.INSTANCE).a();

         while(groupIterator.hasNext()) {
            CellGroup group = (CellGroup)groupIterator.next();
            // Same rule as the export: only entries whose value is true are kept, and their keys
            // index into group.getItems().
            Map<Integer, Boolean> itemStateSet = (Map)group.getItemStates();
            Map states = (Map)(new LinkedHashMap<>());
            Iterator entries = c.s.a(itemStateSet);

            while(entries.hasNext()) {
               Map.Entry entry = (Map.Entry)entries.next();
               Boolean checked = (Boolean)c.s.b((Map.Entry)entry);
               c.c.b.Intrinsics.a(checked, "it.value");
               if((Boolean)checked) {
                  states.put(c.s.a(entry), c.s.b(entry));
               }
            }

            Collection indices = (Collection)(new ArrayList<>(states.size()));
            Iterator checkedEntries = c.s.a(states);

            while(checkedEntries.hasNext()) {
               indices.add((Integer)c.s.a((Map.Entry)checkedEntries.next()));
            }

            Iterator sortedIndices = ((Iterable)c.s.c((Iterable)((List)indices))).iterator();

            while(sortedIndices.hasNext()) {
               Integer index = (Integer)sortedIndices.next();
               // Each insert is separate. A failure partway leaves the earlier messages inserted
               // and skips the rest.
               SmsRestoreFragment.insertCell(this.fragment, (DatabaseSession)group.getItems().get(((Number)index).intValue()));
               c.Unit unit = c.Unit.b;
            }

            c.Unit unit = c.Unit.b;
         }

         AsyncKt.doAsync(this.fragment, (c.c.a.Function0)ExportSuccessToast2.INSTANCE);
         c.Unit unit = c.Unit.b;
      } catch (Exception e) {
         Future message = AsyncKt.doAsync(this.fragment, (c.c.a.Function0)RestoreFailedToast.INSTANCE);
         if(message != null && message instanceof CharSequence) {
            AsyncKt.reportError(hub, message, (Throwable)e);
            return;
         }
         AsyncKt.reportError(hub, "Error", (Throwable)e);
         return;
      }
      c.c.b.e.a();
   }

   @Override
   public Object a(Object hub) {
      this.run((ProgressDispatcherHub)hub);
      return c.Unit.b;
   }

   RestoreSmsTask(SmsRestoreFragment fragment, List groups) {
      super(1);
      this.fragment = fragment;
      this.groups = groups;
   }
}
