/*
 * Fills the app-data list once loading is done. It receives the WizardActivity through invoke and
 * injects a bottom banner ad. It then sets the step text to the list message, adds the loaded
 * items to the shared adapter, attaches the adapter to the list view and installs the row click
 * listener. The views and the adapter all come from the AppDataLoadTask that created it.
 */
package fennevio.apps.undelete.ui;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.SlidePresenter;
import tiny.lib.ads.AdBannerType;
import tiny.lib.ads.AdInjector;
import tiny.lib.ads.AdPosition;
import tiny.lib.ads.providers.AdMobProvider;

import java.util.ArrayList;
import java.util.Collection;

final class AppDataListBinder extends Lambda implements Function1 {

   /**
    * A copy of the registry's apps made by the load task; it is added to the adapter in one call.
    */
   final ArrayList items;
   final AppDataLoadTask parent;


   AppDataListBinder(AppDataLoadTask parent, ArrayList items) {
      super(1);
      this.parent = parent;
      this.items = items;
   }

   @Override
   public Object invoke(Object value) {
      this.showAppList((WizardActivity)value);
      return Unit.INSTANCE;
   }

   public final void showAppList(WizardActivity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "$receiver");
      AdInjector.getInstance().injectAdsIntoContent((Activity)this.parent.parent.parent.activity, AdPosition.Bottom, AdMobProvider.class, (Class)null, AdBannerType.Banner);
      this.parent.wizard.setContentResource(R.string.wizardAppDataListText);
      this.parent.adapter.addAll((Collection)this.items);
      this.parent.listView.setAdapter((ListAdapter)this.parent.adapter);
      // default-argument variant
      SlidePresenter.hideChild$default(this.parent.presenter, false, 1);
      // Attached last, and given this binder so the listener can reach the adapter and the
      // activity through it.
      this.parent.listView.setOnItemClickListener((AdapterView.OnItemClickListener)(new AppDataItemClickListener(this)));
   }
}
