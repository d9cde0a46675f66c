/*
 * Runs one purchase for the type and product id passed in its extras, serving as both the activity
 * that receives the buy-flow result and a billing observer. It registers itself, asks
 * BillingProcessor to start the flow, forwards the result to handleActivityResult, then
 * unregisters and closes; it also closes on any billing error while registered.
 */
package tiny.lib.billing.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import tiny.lib.misc.app.RestorePresenter;
import tiny.lib.misc.embedded.StringUtils;

public class BillingV3PurchaseActivity extends RestorePresenter implements BillingProcessor.IBillingHandler {
	private static final String TAG = BillingV3PurchaseActivity.class.getSimpleName();
	
	static final String EXTRA_SKU = "sku";
	static final String EXTRA_PRODUCT = "product";
	
	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		String productId = getStringExtra(EXTRA_SKU);
		String purchaseType = getStringExtra(EXTRA_PRODUCT);
		// Without both extras there is nothing to buy, so the activity closes before registering.
		if (StringUtils.isEmpty(purchaseType) || StringUtils.isEmpty(productId)) {
			finish();
		} else {
			// Registering first makes this activity the one getSubjectActivity finds, and lets
			// onBillingError close it if starting the flow fails.
			BillingProcessor.get().registerObserver(this);
			BillingProcessor.get().purchaseWithCustomResultHandle(this, productId, purchaseType);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		BillingProcessor.get().handleActivityResult(requestCode, resultCode, data);
		BillingProcessor.get().unregisterObserver(this);
		finish();
	}

	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
		
	}

	@Override
	public void onPurchaseHistoryRestored() {
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {
		finish();
	}

	@Override
	public void onBillingInitialized(boolean inAppSupported, boolean subsSupported) {
	}

	/**
	 * Left empty so the back key cannot close the activity while a purchase is in progress.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public Activity getBuyPageBaseActivity() {
		return this;
	}
	
}
