// Stand-in for the Play in-app billing service interface, version 3 (com.billing.inapp.aidl, not served): the calls the app makes.
package com.billing.inapp.aidl;

import android.os.Bundle;
import android.os.RemoteException;

/** Results carry RESPONSE_CODE: 0 ok, 1 canceled by the user, 8 item not owned. */
public interface BillingService {
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;
}
