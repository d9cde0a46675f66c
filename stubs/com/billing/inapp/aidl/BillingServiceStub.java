// Stand-in for the Play billing service's AIDL stub (com.billing.inapp.aidl, not served): a store where nothing was bought and no purchase goes through.
package com.billing.inapp.aidl;

import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

public final class BillingServiceStub implements BillingService {
    private BillingServiceStub() {
    }

    /** As in AIDL, a binder that is itself a BillingService (a local one) answers; for any other the answers are this stand-in's. */
    public static BillingService asInterface(IBinder binder) {
        return binder instanceof BillingService ? (BillingService) binder : new BillingServiceStub();
    }

    private static Bundle response(int code, String... emptyLists) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        for (String list : emptyLists) {
            bundle.putStringArrayList(list, new ArrayList<String>());
        }
        return bundle;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        return response(0, "DETAILS_LIST");
    }

    /** The purchase does not go through: the answer is "canceled by the user". */
    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return response(1);
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        return response(0, "INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST");
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return 8;
    }
}
