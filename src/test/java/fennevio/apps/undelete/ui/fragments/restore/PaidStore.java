/*
 * Makes the app see the full version as bought in Robolectric tests. open() creates an RSA key
 * pair and signs a purchase record for the full-version product. It then registers this store as
 * the service Robolectric binds for the Play billing intent and binds a billing configuration that
 * carries the matching public key. Last, it puts a new BillingProcessor into the processor holder
 * and saves the old one. close() puts the saved processor back, so each open() needs a close()
 * before the next test.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.util.Base64;

import com.billing.inapp.aidl.BillingService;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

import fennevio.apps.undelete.R;
import tiny.lib.billing.v3.BillingProcessor;
import tiny.lib.billing.v3.IBillingConfiguration;
import tiny.lib.misc.ExFactory;

/**
 * Test-only Play store in which the full version is owned. Its purchases are signed with a key of
 * its own (the app ships a placeholder key), and it is handed to the billing bind as its binder.
 */
public final class PaidStore extends Binder implements BillingService {
    /**
     * The purchase JSON that getPurchases returns, and its Base64 SHA1withRSA signature made with
     * the private key from open().
     */
    private final String data;
    private final String signature;
    /**
     * The processor held before open(); null when no store is open.
     */
    private static Object previous;

    private PaidStore(String data, String signature) {
        this.data = data;
        this.signature = signature;
    }

    /** From now on the app finds the full version bought; undone by {@link #close()}. */
    public static void open() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // The product id comes from the app's own string resource, so it matches the id the app
        // looks for; purchaseState 0 is the billing API's "purchased".
        String data = "{\"productId\":\"" + RuntimeEnvironment.getApplication().getString(R.string.managedItemFull) + "\",\"purchaseState\":0}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        PaidStore store = new PaidStore(data, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
        // Robolectric hands this Binder back when the explicit billing intent is bound;
        // BillingServiceStub.asInterface then returns it as itself because it implements
        // BillingService.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), store);
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        // The public key given to the app's verification is the half of the key pair that signed
        // data.
        ExFactory.bindInstance(IBillingConfiguration.class, new IBillingConfiguration() {
            public String getPublicKey() { return publicKey; }
            public byte[] getSalt() { return new byte[20]; }
        });
        // This runs last so that the new processor is created after the binder and configuration
        // are in place.
        previous = swap(new BillingProcessor());
    }

    public static void close() throws Exception {
        // Restores the saved processor only if open() saved one; clearing it makes a second
        // close() do nothing.
        if (previous != null) swap(previous);
        previous = null;
    }

    private static Object swap(Object processor) throws Exception {
        // INSTANCE is a static field of a nested holder class, so it is read and written by
        // reflection after setAccessible.
        Field instance = Class.forName("tiny.lib.billing.v3.BillingProcessor$Holder").getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Object old = instance.get(null);
        instance.set(null, processor);
        return old;
    }

    /**
     * Code 0 plus an empty list under each key given; answer("DETAILS_LIST") gives
     * RESPONSE_CODE=0, DETAILS_LIST=[].
     */
    private Bundle answer(String... lists) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        for (String list : lists) bundle.putStringArrayList(list, new ArrayList<String>());
        return bundle;
    }

    @Override public int isBillingSupported(int apiVersion, String packageName, String type) { return 0; }

    @Override public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) { return answer("DETAILS_LIST"); }

    @Override public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) { return answer(); }

    @Override public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
        Bundle owned = answer("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST");
        // Only the "inapp" query gets the signed purchase; the item list stays empty even then.
        if ("inapp".equals(type)) {
            owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add(data);
            owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").add(signature);
        }
        return owned;
    }

    /**
     * 8 is "item not owned", so a consume never succeeds and the purchase stays owned.
     */
    @Override public int consumePurchase(int apiVersion, String packageName, String token) { return 8; }
}
