/*
 * Loads app data for the list step and then hands display back through the context holder. It
 * clears the recovery manager's files and seen-id set and calls load on each registry app with the
 * activity as context. It then copies the registry's apps into a mutable list and passes an
 * AppDataListBinder over that list to runAsync, returning the resulting Future. The adapter, list
 * view and presenter it holds are passed on to the binder, which fills them.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.widget.ListView;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.storage.sqlite.records.AppDataApplication;
import fennevio.apps.undelete.storage.sqlite.records.AppDataRegistry;
import fennevio.apps.undelete.ui.base.wizard.SlidePresenter;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import fennevio.apps.undelete.util.RecoveryManager;
import tiny.lib.kt.async.ContextHolder;

import java.util.ArrayList;
import java.util.concurrent.Future;

final class AppDataLoadTask extends Lambda implements Function1 {

   final AppDataListAdapter adapter;
   final ListView listView;
   final SlidePresenter presenter;
   final AppDataListSetup parent;
   final WizardPresenter wizard;


   AppDataLoadTask(AppDataListSetup parent, WizardPresenter wizard, AppDataListAdapter adapter, ListView listView, SlidePresenter presenter) {
      super(1);
      this.parent = parent;
      this.wizard = wizard;
      this.adapter = adapter;
      this.listView = listView;
      this.presenter = presenter;
   }

   @Override
   public Object invoke(Object value) {
      return this.loadAppData((ContextHolder)value);
   }

   public final Future<Object> loadAppData(ContextHolder<WizardActivity> context) {
      Intrinsics.checkParameterIsNotNull(context, "$receiver");
      // Both clears run before any load, so each app's load starts from an empty file list and an
      // empty seen-id set.
      RecoveryManager.holder.getManager().clearFiles();
      RecoveryManager.getSeenIds(RecoveryManager.holder.getManager()).clear();
      Object[] apps = (Object[])AppDataRegistry.INSTANCE.getApps();
      int index = 0;

      // Each app is loaded in place, one index at a time; an empty registry skips the loop and
      // yields an empty list below.
      while(index < apps.length) {
         AppDataApplication app = (AppDataApplication)apps[index];
         app.load((Context)this.parent.parent.activity);
         index += 3 - 2;
      }

      // getApps is read again after loading, and toMutableList gives the binder a new list rather
      // than the registry's array.
      ArrayList list = (ArrayList) ArraysKt.toMutableList((Object[])AppDataRegistry.INSTANCE.getApps());
      return context.runAsync((Function1)(new AppDataListBinder(this, list)));
   }
}
