/*
 * Hosts one restore screen picked by the numeric type in the launching intent. onCreate builds the
 * matching fragment, passes it the package info, the resolved flag and the app name under the same
 * extra keys, and attaches it; an unknown type finishes the activity at once. The options menu
 * offers purchase, about and log sending, and the purchase entry is hidden once the app is bought.
 * A subscription to the ads re-enable event rebuilds the menu so that visibility is checked again.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.JobFragment;
import fennevio.apps.undelete.ui.fragments.restore.BaseRestoreSupportFragment;
import fennevio.apps.undelete.ui.fragments.restore.CallLogRestoreFragment;
import fennevio.apps.undelete.ui.fragments.restore.SmsRestoreFragment;
import fennevio.apps.undelete.ui.fragments.restore.ViberRestoreFragment;
import fennevio.apps.undelete.ui.fragments.restore.WhatsAppRestoreFragment;
import fennevio.apps.undelete.util.AppSettings;
import fennevio.apps.undelete.util.IntentExtras;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.event.EventListener;
import tiny.lib.misc.embedded.EventSender;

public final class AppDataRestoreActivity extends fennevio.apps.undelete.ui.base.FragmentHostActivity implements EventListener {

    public static final kotlin.reflect.KClass log3 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDataRestoreActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BaseRestoreSupportFragment restoreFragment;
        super.onCreate(savedInstanceState);
        // Subscribing here is what lets onEvent receive the ads re-enable broadcast for the rest
        // of this activity's life.
        EventSender.subscribe((EventListener) (this), tiny.lib.ads.AdInjector.ADS_RE_ENABLE_EVENT);
        Bundle extras = getIntent().getExtras();
        // Type codes map as 0 call log, 1 SMS, 2 WhatsApp, 3 Viber; for example, a type of 5
        // reaches the default branch.
        int type = extras.getInt(IntentExtras.INSTANCE.getExtraType());
        boolean appResolved = extras.getBoolean(IntentExtras.INSTANCE.getExtraAppResolved());
        String appName = extras.getString(IntentExtras.INSTANCE.getExtraAppName());
        PackageInfo packageInfo = (PackageInfo) (extras.getParcelable(IntentExtras.INSTANCE.getExtraPackageInfo()));
        switch (type) {
            case 0:
                restoreFragment = new CallLogRestoreFragment();
                break;
            case 1:
                restoreFragment = new SmsRestoreFragment();
                break;
            case 2:
                restoreFragment = new WhatsAppRestoreFragment();
                break;
            case 3:
                restoreFragment = new ViberRestoreFragment();
                break;
            default:
                restoreFragment = null;
        }
        JobFragment jobFragment = (JobFragment) restoreFragment;
        // Null here means the type code was not one of 0 to 3, and the activity finishes without
        // showing anything.
        if (jobFragment != null) {
            // The fragment receives the three values under the same keys the activity read, so it
            // can read them as if from the intent.
            Bundle bundle = new Bundle();
            bundle.putParcelable(IntentExtras.INSTANCE.getExtraPackageInfo(), (Parcelable) packageInfo);
            bundle.putBoolean(IntentExtras.INSTANCE.getExtraAppResolved(), appResolved);
            bundle.putString(IntentExtras.INSTANCE.getExtraAppName(), appName);
            jobFragment.setArguments(bundle);
            attachFragment(jobFragment);
            return;
        } else {
            finish();
            return;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.restore_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem purchaseItem;
        // The menu and the purchase item are both checked for null before the item is touched.
        if ((menu != null) && (purchaseItem = menu.findItem(R.id.menu_item_purchase)) != null) {
            // Re-evaluated each time the menu is prepared, so a purchase made while the activity
            // is open takes effect on the next rebuild.
            purchaseItem.setVisible(!AppSettings.instance.isPurchased());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onEvent(String str, Object[] args) {
        if (str != null) {
            switch (str) {
                case "ADS_RE_ENABLE_EVENT":
                    // Invalidating makes onPrepareOptionsMenu run again, refreshing whether the
                    // purchase item is shown.
                    invalidateOptionsMenu();
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // A null menu item yields a null id; areEqual handles null, so such a call matches no
        // branch and goes to super.
        Integer itemId = (menuItem != null) ? menuItem.getItemId() : null;
        if (kotlin.jvm.internal.Intrinsics.areEqual(itemId, Integer.valueOf(R.id.menu_item_purchase))) {
            // Starts buying the full managed item and consumes the selection.
            AppSettings.instance.purchaseItem(R.string.managedItemFull);
            return true;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(itemId, Integer.valueOf(R.id.menu_item_about))) {
            startActivity(tiny.lib.kt.async.AsyncKt.newIntent(AboutActivity.class, null, 1));
            return true;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(itemId, Integer.valueOf(R.id.menu_item_send_logs))) {
            AdLogger.report((Context) this, "BETA_DEBUG_REPORT", new Object[0]);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
