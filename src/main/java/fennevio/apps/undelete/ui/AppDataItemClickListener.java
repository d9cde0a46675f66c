/*
 * Handles a tap on a row of the app-data list. It reads the tapped adapter item and starts
 * AppDataRestoreActivity with four intent extras: the item's type, its package info, its label and
 * whether it has info. The adapter and the activity are reached through the chain of wizard
 * callbacks that created this listener.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.AdapterView;

import kotlin.Pair;
import kotlin.TuplesKt;
import fennevio.apps.undelete.util.IntentExtras;
import tiny.lib.kt.async.ActivityLauncher;

final class AppDataItemClickListener implements AdapterView.OnItemClickListener {

   /**
    * The binder that attached this listener; its parent holds the adapter that backs the list.
    */
   final AppDataListBinder parent;


   AppDataItemClickListener(AppDataListBinder parent) {
      this.parent = parent;
   }

   @Override
   public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      // Four parent hops lead from the binder through the load task and the setup step to the page
      // config that holds the activity.
      Context context = (Context)this.parent.parent.parent.parent.activity;
      Pair[] extras = new Pair[4];
      String key = IntentExtras.INSTANCE.getExtraType();
      extras[0] = TuplesKt.to(key, Integer.valueOf(this.parent.parent.adapter.getItem(position).getType()));
      key = IntentExtras.INSTANCE.getExtraPackageInfo();
      PackageInfo info = this.parent.parent.adapter.getItem(position).getInfo();
      PackageInfo packageInfo = info;
      // A null package info is replaced by an empty PackageInfo and a null label by an empty
      // string, so every extra carries a non-null value.
      if(info == null) {
         packageInfo = new PackageInfo();
      }

      extras[1] = TuplesKt.to(key, packageInfo);
      key = IntentExtras.INSTANCE.getExtraAppName();
      CharSequence label = this.parent.parent.adapter.getItem(position).getLabel();
      CharSequence appName = label;
      if(label == null) {
         appName = (CharSequence)"";
      }

      extras[2] = TuplesKt.to(key, appName);
      extras[3] = TuplesKt.to(IntentExtras.INSTANCE.getExtraAppResolved(), Boolean.valueOf(this.parent.parent.adapter.getItem(position).hasInfo()));
      // No action string is given; only the target class is passed along with the extras.
      ActivityLauncher.startActivityWithAction(context, (String)null, AppDataRestoreActivity.class, extras);
   }
}
