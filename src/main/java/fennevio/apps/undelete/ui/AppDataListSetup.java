package fennevio.apps.undelete.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import c.bj;
import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.R$id;
import fennevio.apps.undelete.ui.base.wizard.SlidePresenter;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import tiny.lib.kt.async.AsyncKt;

import java.util.Iterator;

/**
 * Runs when the app-data step advances. It hides the presenter's children, starts the background
 * load, and registers cleanup for finish.
 */
final class AppDataListSetup extends j implements b_2 {

   final AppDataListPageConfig parent;


   AppDataListSetup(AppDataListPageConfig parent) {
      super(1);
      this.parent = parent;
   }

   @Override
   public Object a(Object value) {
      this.configure((WizardPresenter)value);
      return bk.b;
   }

   public final void configure(WizardPresenter wizard) {
      i.b(wizard, "$receiver");
      View view = wizard.getCustomView().findViewById(R$id.appList);
      if(view == null) {
         i.a();
      }

      if(view == null) {
         throw new bj("android.view.View cannot be cast to android.widget.ListView");
      } else {
         ListView listView = (ListView)view;
         view = wizard.getCustomView().findViewById(R$id.volumesListPresenter);
         if(view == null) {
            i.a();
         }

         if(view == null) {
            throw new bj("android.view.View cannot be cast to fennevio.apps.undelete.ui.base.wizard.SlidePresenter");
         } else {
            SlidePresenter presenter = (SlidePresenter)view;
            // Every non-null child is set to 8, which is View.GONE, so the presenter shows nothing
            // while the apps load. Null children are skipped.
            Iterator children = AsyncKt.childrenOf((ViewGroup)presenter).a();

            // hide every child of the presenter until the list is loaded
            while(children.hasNext()) {
               View child = (View)children.next();
               if(child != null) {
                  child.setVisibility(8);
                  bk unit = bk.b;
               }

               bk result = bk.b;
            }

            // The adapter starts empty and is filled only by AppDataListBinder.
            AppDataListAdapter adapter = new AppDataListAdapter((Context)this.parent.activity);
            AsyncKt.doAsync(this.parent.activity, (String)null, (b_2)(new AppDataLoadTask(this, wizard, adapter, listView, presenter)), 1);
            // On finish the list drops its adapter, so a later visit starts from an empty list.
            wizard.setOnFinish((b_2)(new AppDataListCleaner(listView)));
         }
      }
   }
}
