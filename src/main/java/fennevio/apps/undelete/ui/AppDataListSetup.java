/*
 * Starts the app-data scan when the wizard's next action fires on the list step. It looks up the
 * list view and the slide presenter in the step's custom view and hides every child of the
 * presenter. It then creates a fresh adapter on the activity and hands an AppDataLoadTask holding
 * the wizard, adapter, list and presenter to AsyncKt.doAsync. Last, it registers
 * AppDataListCleaner as the finish callback, so the list is detached when the step ends.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.SlidePresenter;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import tiny.lib.kt.async.AsyncKt;

import java.util.Iterator;

final class AppDataListSetup extends Lambda implements Function1 {

   final AppDataListPageConfig parent;


   AppDataListSetup(AppDataListPageConfig parent) {
      super(1);
      this.parent = parent;
   }

   @Override
   public Object invoke(Object value) {
      this.configure((WizardPresenter)value);
      return Unit.INSTANCE;
   }

   public final void configure(WizardPresenter wizard) {
      Intrinsics.checkParameterIsNotNull(wizard, "$receiver");
      // A missing appList view makes Intrinsics.throwNpe throw a NullPointerException before any
      // cast is tried; the presenter lookup below behaves the same way.
      View view = wizard.getCustomView().findViewById(R.id.appList);
      if(view == null) {
         Intrinsics.throwNpe();
      }

      if(view == null) {
         throw new TypeCastException("android.view.View cannot be cast to android.widget.ListView");
      } else {
         ListView listView = (ListView)view;
         view = wizard.getCustomView().findViewById(R.id.volumesListPresenter);
         if(view == null) {
            Intrinsics.throwNpe();
         }

         if(view == null) {
            throw new TypeCastException("android.view.View cannot be cast to fennevio.apps.undelete.ui.base.wizard.SlidePresenter");
         } else {
            SlidePresenter presenter = (SlidePresenter)view;
            // The presenter is treated as a ViewGroup so that its direct children can be walked.
            Iterator children = AsyncKt.childrenOf((ViewGroup)presenter).iterator();

            // hide every child of the presenter until the list is loaded
            while(children.hasNext()) {
               View child = (View)children.next();
               if(child != null) {
                  // 8 is View.GONE, so the hidden children also give up their layout space; null
                  // entries are skipped.
                  child.setVisibility(8);
               }

            }

            // A new adapter is made on each next action, so rows from an earlier scan are not
            // reused.
            AppDataListAdapter adapter = new AppDataListAdapter((Context)this.parent.activity);
            AsyncKt.doAsync(this.parent.activity, (java.util.concurrent.ExecutorService)null, (Function1)(new AppDataLoadTask(this, wizard, adapter, listView, presenter)), 1);
            // The cleaner needs only the list view, not the adapter or presenter.
            wizard.setOnFinish((Function1)(new AppDataListCleaner(listView)));
         }
      }
   }
}
