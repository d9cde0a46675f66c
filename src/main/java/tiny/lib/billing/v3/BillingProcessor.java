/*
 * Keeps one process-wide billing client that binds to the Play in-app billing service on demand,
 * caches owned in-app products and subscriptions, and reports outcomes to weakly held observers.
 * Work goes through executeTask: it runs at once while a service binder is held, otherwise it is
 * queued and a bind is started, and onServiceConnected drains the queue and, with autoRelease set,
 * unbinds again. Purchases run inside BillingV3PurchaseActivity, which starts the buy flow with a
 * random payload saved to preferences. handleActivityResult then checks that payload and the
 * signature before the purchase is cached and announced.
 */
package tiny.lib.billing.v3;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.billing.inapp.aidl.BillingService;
import com.billing.inapp.aidl.BillingServiceStub;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.ExFactory;
import tiny.lib.misc.app.ActivityTracker;
import tiny.lib.misc.embedded.IntentUtils;

/**
 * Created lazily through Holder on the first get(); its constructor already starts a bind, so the
 * support flags and the owned purchases begin loading at that point.
 */
public class BillingProcessor extends BillingPrefs {

	private static final String SETTINGS_VERSION = ".v2_6";

	private static final String RESTORE_KEY = ".products.restored" + SETTINGS_VERSION;
	private static final String PURCHASE_PAYLOAD_CACHE_KEY = ".purchase.last" + SETTINGS_VERSION;
	private static final String MANAGED_PRODUCTS_CACHE_KEY = ".products.cache" + SETTINGS_VERSION;
	private static final String SUBSCRIPTIONS_CACHE_KEY = ".subscriptions.cache" + SETTINGS_VERSION;
	private static final String TAG = "Billing";

	private static final int PURCHASE_FLOW_REQUEST_CODE = 2061984; // onActivityResult request

	public static BillingProcessor get() {
		return Holder.INSTANCE;
	}

	/**
	 * Non-null only between onServiceConnected and release or disconnect; isInitialized, and so
	 * executeTask, treats a non-null value as bound.
	 */
	BillingService billingService;

	/**
	 * When true, the service is unbound after each connection has drained the pending tasks, so
	 * later work binds again.
	 */
	boolean autoRelease = true;

	private String signatureBase64;

	String contextPackageName;

	/**
	 * Kept only in memory, so after a process restart isPurchaseHistoryRestored is false until a
	 * restore succeeds again, even if the saved flag is set.
	 */
	private boolean mHistoryRestored;

	/**
	 * Stops bindService from being called again while a bind is in progress; release clears it.
	 */
	private boolean waitingForBind;

	/**
	 * Null means the service has not been asked yet; it is set once on the first connection and
	 * then kept.
	 */
	Boolean inAppSupported;

	Boolean subsSupported;
	/**
	 * Weak references let handlers such as activities be collected; every walk over the queue
	 * drops entries whose referent is gone.
	 */
	private final ConcurrentLinkedQueue<WeakReference<IBillingHandler>> observers;
	// billing
	BillingCache cachedProducts;
	BillingCache cachedSubscriptions;

	/**
	 * Runnables waiting for the service; they run on the connection callback in the order they
	 * were added.
	 */
	private final ConcurrentLinkedQueue<Runnable> pendingTasks;

	public BillingProcessor() {

		super(ExFactory.getAppContext());

		obfuscator = createObfuscator(getContext(),
				ExFactory.getInstance(IBillingConfiguration.class).getSalt(),
				getPreferences(), getPreferencesBaseKey());
		// Public key used by isPurchased, isSubscribed and verifyPurchaseSignature to check stored
		// and incoming purchase signatures.
		this.signatureBase64 = ExFactory.getInstance(
				IBillingConfiguration.class).getPublicKey();

		contextPackageName = getContext().getApplicationContext()
				.getPackageName();

		cachedProducts = new BillingCache(this, MANAGED_PRODUCTS_CACHE_KEY);
		cachedSubscriptions = new BillingCache(this, SUBSCRIPTIONS_CACHE_KEY);

		observers = new ConcurrentLinkedQueue<WeakReference<IBillingHandler>>();
		pendingTasks = new ConcurrentLinkedQueue<Runnable>();
		// A null task only triggers the bind, so the support checks and the history restore start
		// without a caller.
		executeTask(null);
	}

	static class Holder {
		static BillingProcessor INSTANCE = new BillingProcessor();

		private Holder() {
		}
	}

	private ServiceConnection serviceConnection = new ServiceConnection() {
		public void onServiceDisconnected(ComponentName name) {
			billingService = null;
		}

		public void onServiceConnected(ComponentName name, IBinder service) {
			// Taken before the flags are filled in, so the initialized callback fires only when at
			// least one flag was still unknown, which is normally just the first connection.
			boolean initialized = inAppSupported != null && subsSupported != null;
			billingService = BillingServiceStub.asInterface(service);
			try {
				// billing API version 3
				if (inAppSupported == null)
					inAppSupported = billingService.isBillingSupported(3,
							ExFactory.getPackageName(), "inapp") == 0;

				if (subsSupported == null)
					subsSupported = billingService.isBillingSupported(3,
							ExFactory.getPackageName(), "subs") == 0;

				if (!initialized) {
					callBillingInitialized(inAppSupported, subsSupported);
				}
				// A restore that succeeds marks the history restored and schedules a recheck of
				// empty caches five seconds later.
				if (!isPurchaseHistoryRestored()) {
					if (loadOwnedPurchasesFromGoogle()) {
						setPurchaseHistoryRestored();
						callPurchaseHistoryRestored();
						ExFactory.postDelayed(recheckOnFirstInstallTask, 5000L);
					}
				}
				// Queued tasks run before the possible unbind below, so each of them sees a live
				// billingService.
				executePendingTasks();

				if (autoRelease)
					release();
			} catch (RemoteException e) {
				callBillingError(110, e);
				AdLogger.errorWithCause(TAG, "onServiceConnected()", e, new Object[0]);
			}
		}
	};

	/**
	 * May return null: on the first call the bind is only started and the answer arrives later
	 * through onBillingInitialized.
	 */
	public Boolean checkBillingSupported() {
		if (inAppSupported == null) {
			executeTask(null);
		}
		return inAppSupported;
	}

	public Boolean checkSubscriptionsSupported() {
		if (subsSupported == null) {
			executeTask(null);
		}
		return subsSupported;
	}

	/**
	 * Runs each task on the calling thread while holding the queue lock, so a task that adds more
	 * tasks has them run in the same drain.
	 */
	protected void executePendingTasks() {
		synchronized (pendingTasks) {
			while (!pendingTasks.isEmpty()) {
				Runnable task = pendingTasks.poll();
				if (task != null) {
					task.run();
				}
			}
		}
	}

	/**
	 * Reposts the same Runnable instance, so retries counts across reposts; after the first run it
	 * is reposted at most 10 more times (retries 0 to 9) while both caches stay empty.
	 */
	final Runnable recheckOnFirstInstallTask = new Runnable() {
		// counted across reschedules of this task
		int retries = 0;

		@Override
		public void run() {
			executeTask(new Runnable() {

				@Override
				public void run() {
					int oldSize = cachedProducts.getSize()
							+ cachedSubscriptions.getSize();
					// Only an empty cache is refetched; a reload that changes the combined size
					// notifies observers of a restore and stops the retries.
					if (oldSize == 0) {
						loadOwnedPurchasesFromGoogle();
						if (cachedProducts.getSize()
								+ cachedSubscriptions.getSize() != oldSize) {
							callPurchaseHistoryRestored();
						} else {
							if (retries++ < 10) {
								ExFactory.postDelayed(
										recheckOnFirstInstallTask, 5000L);
							}
						}
					}
				}
			});
		}
	};

	protected void callPurchaseHistoryRestored() {
		synchronized (observers) {
			for (Iterator<WeakReference<IBillingHandler>> it = observers
					.iterator(); it.hasNext();) {
				IBillingHandler o = it.next().get();
				if (o != null) {
					o.onPurchaseHistoryRestored();
				} else {
					it.remove();
				}
			}
		}
	}

	protected void callBillingError(int error, Throwable throwable) {
		AdLogger.error(TAG, "Error occurred: %s",
				new Object[] { Constants.responseToStr(error), throwable });
		synchronized (observers) {
			for (Iterator<WeakReference<IBillingHandler>> it = observers
					.iterator(); it.hasNext();) {
				IBillingHandler o = it.next().get();
				if (o != null) {
					o.onBillingError(error, throwable);
				} else {
					it.remove();
				}
			}
		}
	}

	protected void callBillingInitialized(boolean inAppSupported,
			boolean subsSupported) {
		synchronized (observers) {
			for (Iterator<WeakReference<IBillingHandler>> it = observers
					.iterator(); it.hasNext();) {
				IBillingHandler o = it.next().get();
				if (o != null) {
					o.onBillingInitialized(inAppSupported, subsSupported);
				} else {
					it.remove();
				}
			}
		}
	}

	protected void callProductPurchased(String productId,
			TransactionDetails transactionDetails) {
		synchronized (observers) {
			for (Iterator<WeakReference<IBillingHandler>> it = observers
					.iterator(); it.hasNext();) {
				IBillingHandler o = it.next().get();
				if (o != null) {
					o.onProductPurchased(productId, transactionDetails);
				} else {
					it.remove();
				}
			}
		}
	}

	/**
	 * Binds to the Play Store package by its explicit billing action; any exception is logged and
	 * the flag set just before it stays true until release.
	 */
	private synchronized void bindPlayServices() {
		try {
			if (!waitingForBind) {
				waitingForBind = true;
				Intent intent = new Intent(
						"com.android.vending.billing.InAppBillingService.BIND");
				intent.setPackage("com.android.vending");
				getContext().bindService(intent,
						serviceConnection, Context.BIND_AUTO_CREATE);
			}
		} catch (Exception ignored) {
			AdLogger.exception(TAG, ignored);
		}
	}

	/**
	 * Also used after each connection when autoRelease is set; a later executeTask will bind
	 * again.
	 */
	protected synchronized void release() {
		waitingForBind = false;
		if (serviceConnection != null && getContext() != null) {
			billingService = null;
			try {
				getContext().unbindService(serviceConnection);
			} catch (Exception ignored) {
				AdLogger.exception(TAG, ignored);
			}
		}
	}

	/**
	 * Returns true only when the task ran at once; false means it was queued, or with a null task
	 * only that a bind was started.
	 */
	protected boolean executeTask(Runnable runnable) {
		if (isInitialized()) {
			if (runnable != null)
				runnable.run();
			return true;
		} else {
			if (runnable != null)
				synchronized (pendingTasks) {
					pendingTasks.add(runnable);
				}

			bindPlayServices();
			return false;
		}
	}

	protected synchronized boolean isInitialized() {
		return billingService != null;
	}

	/**
	 * Checks the cached purchase data against the public key on every call; a product absent from
	 * the cache returns false without any service call.
	 */
	public boolean isPurchased(String productId) {
		PurchaseInfo details = cachedProducts.getDetails(productId);
		return details != null ? Security.verifyPurchase(signatureBase64,
				details.responseData, details.signature) : false;
	}

	public boolean isSubscribed(String productId) {
		PurchaseInfo details = cachedSubscriptions.getDetails(productId);
		return details != null ? Security.verifyPurchase(signatureBase64,
				details.responseData, details.signature) : false;
	}

	public List<String> listOwnedProducts() {
		return cachedProducts.getContents();
	}

	public List<String> listOwnedSubscriptions() {
		return cachedSubscriptions.getContents();
	}

	/**
	 * The cache is cleared only when the response code is 0, so a failed query leaves the old
	 * contents in place.
	 */
	private boolean loadPurchasesByType(String purchaseType,
			BillingCache cacheBoundTo) {
		try {
			Bundle ownedItems = billingService.getPurchases(3,
					contextPackageName, purchaseType, null);
			int response = ownedItems.getInt("RESPONSE_CODE");
			if (ownedItems.getInt("RESPONSE_CODE") == 0) {
				cacheBoundTo.clear();

				ArrayList<String> data = ownedItems
						.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				ArrayList<String> signatures = ownedItems
						.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

				for (int i = 0; i < data.size(); i++) {
					String jsonData = data.get(i);
					JSONObject o = new JSONObject(jsonData);
					// A missing or shorter signature list stores a null signature for that entry
					// instead of failing.
					String signature = signatures != null
							&& signatures.size() > i ? signatures.get(i) : null;
					cacheBoundTo.put(o.getString("productId"), jsonData,
							signature);
				}
				return true;
			} else {
				callBillingError(response, null);
			}
		} catch (Exception e) {
			callBillingError(100, e);
			AdLogger.exception(TAG, e);
		}
		return false;
	}

	/**
	 * Both types are always queried, because neither call is short-circuited; the result is true
	 * only when both loads succeed.
	 */
	protected boolean loadOwnedPurchasesFromGoogle() {
		boolean inapp = loadPurchasesByType("inapp",
				cachedProducts);
		boolean subs = loadPurchasesByType("subs",
				cachedSubscriptions);
		return subs && inapp;
	}

	public void purchase(Activity activity, String productId) {
		purchase(activity, "inapp", productId);
	}

	public void subscribe(Activity activity, String productId) {
		purchase(activity, "subs", productId);
	}

	public void purchase(String productId) {
		purchase(getSubjectActivity(), "inapp",
				productId);
	}

	public void subscribe(String productId) {
		purchase(getSubjectActivity(), "subs",
				productId);
	}

	/**
	 * Only starts BillingV3PurchaseActivity with the type and product id; the real purchase call
	 * is made from that activity's onCreate.
	 */
	public void purchase(Activity activity, String purchaseType, String productId) {
		if (activity != null) {
			activity.startActivity(IntentUtils
					.newIntent(BillingV3PurchaseActivity.class)
					.putExtra(BillingV3PurchaseActivity.EXTRA_PRODUCT,
							purchaseType)
					.putExtra(BillingV3PurchaseActivity.EXTRA_SKU, productId));
		} else {
			// Without an Activity the start goes through the app context, which on Android needs
			// FLAG_ACTIVITY_NEW_TASK.
			ExFactory.startActivity(IntentUtils
					.newIntent(BillingV3PurchaseActivity.class)
					.putExtra(BillingV3PurchaseActivity.EXTRA_PRODUCT,
							purchaseType)
					.putExtra(BillingV3PurchaseActivity.EXTRA_SKU, productId)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	public void purchaseWithCustomResultHandle(final Activity activity,
			final String productId, final String purchaseType) {
		executeTask(new Runnable() {

			@Override
			public void run() {
				try {
					// Payload is the type, a colon and a random UUID, for example "subs:<uuid>";
					// handleActivityResult later compares it with the returned developerPayload
					// and tells subscriptions apart by the "subs" prefix.
					String purchasePayload = purchaseType + ":"
							+ UUID.randomUUID().toString();
					savePurchasePayload(purchasePayload);

					Bundle bundle = billingService.getBuyIntent(3,
							contextPackageName, productId, purchaseType,
							purchasePayload);
					if (bundle != null) {
						int response = bundle.getInt("RESPONSE_CODE");
						if (response == 0) {
							PendingIntent pendingIntent = bundle
									.getParcelable("BUY_INTENT");
							if (activity != null) {
								activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
		                            PURCHASE_FLOW_REQUEST_CODE, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
		                            Integer.valueOf(0));
								// the activity stays open to receive the purchase result
								return;
							} else {
								callBillingError(103, null);
							}
						} else if (response == 7) {
							// item already owned
							if (!isPurchased(productId)
									&& !isSubscribed(productId)) {
								loadOwnedPurchasesFromGoogle();
							}
							TransactionDetails transactionDetails = getPurchaseTransactionDetails(productId);
							if (transactionDetails == null) {
								transactionDetails = getSubscriptionTransactionDetails(productId);
							}
							callProductPurchased(productId, transactionDetails);
						} else {
							callBillingError(101, null);
						}
					}
				} catch (Exception e) {
					AdLogger.exception(TAG, e);
				}

				// Reached on every path except a started buy intent, so the purchase activity
				// closes when no result will arrive.
				try {
					if (activity instanceof BillingV3PurchaseActivity) {
						activity.finish();
					}
				} catch (Exception e) {
					AdLogger.errorWithCause(TAG, "run()", e, new Object[0]);
				}
			}
		});
	}

	/**
	 * Returns null when the entry is missing, has empty data, or its JSON cannot be parsed into
	 * TransactionDetails.
	 */
	final TransactionDetails getPurchaseTransactionDetails(String productId,
			BillingCache cacheBoundTo) {
		PurchaseInfo details = cacheBoundTo.getDetails(productId);
		if (details != null && !TextUtils.isEmpty(details.responseData)) {
			try {
				return new TransactionDetails(details);
			} catch (JSONException e) {
				AdLogger.warn(
						TAG,
						"Failed to load saved purchase details for "
								+ productId);
			}
		}
		return null;
	}

	/**
	 * Only a cached inapp entry with a purchase token is consumed; a response of 0 removes it from
	 * the cache, so isPurchased then returns false.
	 */
	public void consumePurchase(final String productId) {
		executeTask(new Runnable() {
			@Override
			public void run() {
				try {
					TransactionDetails details = getPurchaseTransactionDetails(
							productId, cachedProducts);
					if (details != null
							&& !TextUtils.isEmpty(details.purchaseToken)) {
						int response = billingService
								.consumePurchase(3,
										BillingProcessor.this.contextPackageName,
										details.purchaseToken);
						if (response == 0) {
							cachedProducts.remove(productId);
						} else {
							callBillingError(response, null);
							AdLogger.warn(TAG, String.format("Failed to consume %s: error %d", productId, response));
						}
					}
				} catch (Exception e) {
					AdLogger.exception(TAG, e);
				}
			}
		});
	}

	/**
	 * Does not bind: it returns null at once when no service is held, and also when no entry in
	 * the details list matches the requested id.
	 */
	private SkuDetails getSkuDetails(String productId, String purchaseType) {
		if (billingService != null) {
			try {
				List<String> skuList = new ArrayList<String>();
				skuList.add(productId);
				Bundle querySkus = new Bundle();
				querySkus.putStringArrayList("ITEM_ID_LIST", (ArrayList<String>) skuList);

				Bundle skuDetails = billingService.getSkuDetails(3,
						contextPackageName, purchaseType, querySkus);

				int response = skuDetails.getInt("RESPONSE_CODE");
				if (response == 0) {
					for (String thisResponse : skuDetails.getStringArrayList("DETAILS_LIST")) {
						JSONObject object = new JSONObject(thisResponse);
						if (productId.equals(object.getString("productId"))) {
							return new SkuDetails(object);
						}
					}
				} else {
					callBillingError(response, null);
					AdLogger.warn(TAG, String.format("Failed to retrieve info for %s: error %d", productId, response));
				}
			} catch (Exception e) {
				AdLogger.warn(TAG, String.format("Failed to call getSkuDetails %s", e));
			}
		}
		return null;
	}

	public SkuDetails getPurchaseListingDetails(String productId) {
		return getSkuDetails(productId, "inapp");
	}

	public SkuDetails getSubscriptionListingDetails(String productId) {
		return getSkuDetails(productId, "subs");
	}

	public TransactionDetails getPurchaseTransactionDetails(String productId) {
		return getPurchaseTransactionDetails(productId, cachedProducts);
	}

	public TransactionDetails getSubscriptionTransactionDetails(String productId) {
		return getPurchaseTransactionDetails(productId, cachedSubscriptions);
	}

	/**
	 * Returns false only when the request code does not match or the data is null, and reports
	 * error 101 in that case too; every other outcome returns true, whether or not the purchase
	 * was accepted.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == PURCHASE_FLOW_REQUEST_CODE && data != null) {
			// A missing RESPONSE_CODE extra is read as 0 and handled as a success.
			int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
			String purchasePayload = getPurchasePayload();
			if (responseCode == 0
					&& !TextUtils.isEmpty(purchasePayload)) {
				String purchaseData = data
						.getStringExtra("INAPP_PURCHASE_DATA");
				String dataSignature = data
						.getStringExtra("INAPP_DATA_SIGNATURE");
				try {
					JSONObject purchase = new JSONObject(purchaseData);
					String productId = purchase.getString("productId");
					String developerPayload = purchase
							.getString("developerPayload");
					if (developerPayload == null) {
						developerPayload = "";
					}
					boolean isSubscribe = purchasePayload
							.startsWith("subs");
					// The payload must match the one saved before the buy intent was started; then
					// the signature must check out before the purchase is cached and announced,
					// and either mismatch reports error 102.
					if (purchasePayload.equals(developerPayload)) {
						if (verifyPurchaseSignature(purchaseData, dataSignature)) {
							BillingCache cacheToUse = isSubscribe ? cachedSubscriptions
									: cachedProducts;
							cacheToUse.put(productId, purchaseData,
									dataSignature);
							callProductPurchased(
									productId,
									new TransactionDetails(new PurchaseInfo(
											purchaseData, dataSignature)));
						} else {
							AdLogger.warn(TAG,
									"Public key signature doesn't match!");
							callBillingError(102, null);
						}
					} else {
						AdLogger.warn(
								TAG,
								String.format(
										"Payload mismatch: %s != %s",
										new Object[] { purchasePayload,
												developerPayload }));
						callBillingError(102, null);
					}
				} catch (Exception e) {
					AdLogger.exception(TAG, e);
					callBillingError(responseCode, e);
				}
			} else {
				callBillingError(responseCode, null);
			}
		} else {
			callBillingError(101, null);
			return false;
		}
		return true;
	}

	/**
	 * Returns false when no public key is configured or when verification throws.
	 */
	private boolean verifyPurchaseSignature(String purchaseData, String signature) {
		boolean signatureValid = false;
		if (!TextUtils.isEmpty(signatureBase64)) {
			try {
				signatureValid = Security.verifyPurchase(signatureBase64, purchaseData, signature);
			} catch (Exception e) {
			}
		}
		return signatureValid;
	}

	/**
	 * Uses the first live observer that supplies an activity and otherwise falls back to the top
	 * activity from ActivityTracker, which may still be null.
	 */
	protected Activity getSubjectActivity() {
		Activity activity = null;
		synchronized (observers) {
			for (Iterator<WeakReference<IBillingHandler>> it = observers.iterator(); it.hasNext() && activity == null; ) {
				IBillingHandler o = it.next().get();
				if (o != null) {
					activity = o.getBuyPageBaseActivity();
				} else {
					it.remove();
				}
			}
		}
		if (activity == null) {
			activity = ActivityTracker.getTopActivity();
		}
		return activity;
	}

	/**
	 * Needs both the saved preference and the in-memory flag to be set.
	 */
	final boolean isPurchaseHistoryRestored() {
		return loadBoolean(getPreferencesBaseKey() + RESTORE_KEY, false)
				&& mHistoryRestored;
	}

	public void setPurchaseHistoryRestored() {
		this.mHistoryRestored = true;
		saveBoolean(getPreferencesBaseKey() + RESTORE_KEY, true);
	}

	final void savePurchasePayload(String payload) {
		saveString(getPreferencesBaseKey() + PURCHASE_PAYLOAD_CACHE_KEY,
				payload);
	}

	private String getPurchasePayload() {
		return loadString(getPreferencesBaseKey() + PURCHASE_PAYLOAD_CACHE_KEY,
				null);
	}

	/**
	 * Compares by identity, so a handler already present is not added twice; dead references met
	 * during the walk are dropped.
	 */
	public void registerObserver(IBillingHandler billingHandler) {
		if (billingHandler == null)
			return;
		synchronized (observers) {
			for (Iterator<WeakReference<IBillingHandler>> it = observers
					.iterator(); it.hasNext();) {
				IBillingHandler o = it.next().get();
				if (o != null) {
					if (o == billingHandler) {
						return;
					}
				} else {
					it.remove();
				}
			}
			observers.add(new WeakReference<BillingProcessor.IBillingHandler>(
					billingHandler));
		}
	}

	/**
	 * Removes every entry that refers to the same handler by identity, along with any cleared
	 * references.
	 */
	public void unregisterObserver(IBillingHandler billingHandler) {
		if (billingHandler == null)
			return;
		synchronized (observers) {
			for (Iterator<WeakReference<IBillingHandler>> it = observers
					.iterator(); it.hasNext();) {
				IBillingHandler o = it.next().get();
				if (o != null) {
					if (o == billingHandler) {
						it.remove();
					}
				} else {
					it.remove();
				}
			}
		}
	}
	
	/**
	 * Callbacks run on whichever thread triggers them, such as the service connection callback or
	 * the thread that calls handleActivityResult.
	 */
	public static interface IBillingHandler {
		void onProductPurchased(String productId,
				TransactionDetails details);

		void onPurchaseHistoryRestored();

		void onBillingError(int errorCode, Throwable error);

		void onBillingInitialized(boolean inAppSupported, boolean subsSupported);

		Activity getBuyPageBaseActivity();
	}
}
