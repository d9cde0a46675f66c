/*
 * Billing handler, bound to an activity, that reacts to purchase changes. When purchase history is
 * restored or a product is bought, it notifies the ad injector and broadcasts the AppSettings
 * purchase-changed event. It also logs the status of the full and beta items when ad logging is on
 * and queues an InstallationUpdater on the background executor. A billing error does the same
 * except for queuing that update. lastState is shared with InstallationUpdater and holds the
 * purchase flag it last pushed.
 */
package fennevio.apps.undelete.util;

import android.app.Activity;

import fennevio.apps.undelete.R;

import tiny.lib.billing.v3.BillingHandler;
import tiny.lib.billing.v3.BillingProcessor;
import tiny.lib.billing.v3.TransactionDetails;
import tiny.lib.ads.AdInjector;
import tiny.lib.kt.core.LogKt;
import tiny.lib.kt.core.app.KtApp;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.embedded.EventSender;

public final class PurchaseObserver extends BillingHandler {

    public PurchaseObserver(Activity context) {
        super(context);
    }

    /**
     * null means no update has run yet, so the first InstallationUpdater run always finds a
     * difference.
     */
    private Boolean lastState = null;

    public final Boolean getLastState() {
        return lastState;
    }

    public final void setLastState(Boolean state) {
        this.lastState = state;
    }

    /**
     * Same rule as AppSettings.isPurchased without the license shortcut: true when either the full
     * or the beta managed item is owned.
     */
    public final boolean hasPurchase() {
        return BillingProcessor.get().isPurchased(KtApp.instance.getString(R.string.managedItemFull)) || BillingProcessor.get().isPurchased(KtApp.instance.getString(R.string.managedItemBeta));
    }

    public final void scheduleStateUpdate() {


        // Each call submits a new task; the task itself does nothing when the flag has not
        // changed.
        KtApp.instance.executors().background().submit((Runnable) new InstallationUpdater(this));
    }

    @Override
    public void onPurchaseHistoryRestored() {
        super.onPurchaseHistoryRestored();

        AdInjector.getInstance().notifyAdsReEnabled();
        EventSender.send(AppSettings.instance.getPurchaseChangedEvent());

        if (AdLogger.enabled)
            LogKt.debug(this, "Changed purchases: new status for inapp full is: " + BillingProcessor.get().isPurchased(KtApp.instance.getString(R.string.managedItemFull)), (Throwable) null);
        if (AdLogger.enabled)
            LogKt.debug(this, "Changed purchases: new status for inapp beta is: " + BillingProcessor.get().isPurchased(KtApp.instance.getString(R.string.managedItemBeta)), (Throwable) null);


        scheduleStateUpdate();
    }

    @Override
    public void onProductPurchased(String sku, TransactionDetails details) {
        super.onProductPurchased(sku, details);

        AdInjector.getInstance().notifyAdsReEnabled();
        EventSender.send(AppSettings.instance.getPurchaseChangedEvent());


        if (AdLogger.enabled)
            LogKt.debug(this, "Changed purchases: new status for inapp full is: " + BillingProcessor.get().isPurchased(KtApp.instance.getString(R.string.managedItemFull)), (Throwable) null);
        if (AdLogger.enabled)
            LogKt.debug(this, "Changed purchases: new status for inapp beta is: " + BillingProcessor.get().isPurchased(KtApp.instance.getString(R.string.managedItemBeta)), (Throwable) null);


        scheduleStateUpdate();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Unlike the two success callbacks, this path queues no installation update, so lastState
        // and the installation stay as they were.
        super.onBillingError(errorCode, error);

        AdInjector.getInstance().notifyAdsReEnabled();
        EventSender.send(AppSettings.instance.getPurchaseChangedEvent());


        if (AdLogger.enabled)
            LogKt.debug(this, "Changed purchases: new status for inapp full is: " + BillingProcessor.get().isPurchased(KtApp.instance.getString(R.string.managedItemFull)), (Throwable) null);
        if (AdLogger.enabled)
            LogKt.debug(this, "Changed purchases: new status for inapp beta is: " + BillingProcessor.get().isPurchased(KtApp.instance.getString(R.string.managedItemBeta)), (Throwable) null);

    }

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PurchaseObserver.class);
}
