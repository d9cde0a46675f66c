package tiny.lib.billing.v3;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * A billing observer that does nothing on the events and offers its activity, held weakly, as
 * the base of buy pages.
 */
public class BillingHandler implements BillingProcessor.IBillingHandler {
	private final WeakReference<Activity> activity;

	public BillingHandler(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
	}

	@Override
	public void onPurchaseHistoryRestored() {
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {
	}

	@Override
	public void onBillingInitialized(boolean inAppSupported, boolean subsSupported) {
	}

	@Override
	public Activity getBuyPageBaseActivity() {
		return activity.get();
	}
}
