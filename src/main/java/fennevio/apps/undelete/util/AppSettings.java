/*
 * Holds app-wide settings in static fields behind one eagerly created object: the file sort
 * choice, the scan path, the size limit and enabled flag, a root-requested preference, and the
 * purchase check. The static initializer sets the constants and then builds the object. The
 * constructor publishes it through instance, INSTANCE and premium and builds the comparator table
 * that getComparator indexes by sorter and order. Before a purchase query or a purchase, a
 * PurchaseObserver bound to the current activity is registered with the billing processor, so
 * billing results come back through it.
 */
package fennevio.apps.undelete.util;

import android.content.Context;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;

import java.util.Comparator;
import java.util.Map;

import tiny.lib.billing.v3.BillingProcessor;
import tiny.lib.kt.core.app.KtApp;
import tiny.lib.misc.app.ActivityTracker;
import tiny.lib.misc.embedded.BaseSettings;
import tiny.lib.misc.licensing.LicenseHelper;

public final class AppSettings extends BaseSettings {


    /**
     * All three names refer to the same object, assigned in the constructor.
     */
    public static AppSettings instance, INSTANCE, premium;


    private static kotlin.properties.ReadWriteProperty<? super AppSettings, Boolean> rootRequestedPref;

    public static final int ORDER_ASC;

    public static int ORDER_DESC;

    public static final int SORTER_NATURAL;

    public static int SORTER_SIZE;

    public static int SORTER_TYPE;

    // Comparators per sorter, indexed by order (ascending, descending).
    private static Map<Integer, ? extends Comparator<FileObject>[]> sorterMap;


    private static PurchaseObserver purchaseObserver;


    public static String EVENT_PURCHASE_CHANGED;


    /**
     * Sort and scan values live in static fields, so every reference to AppSettings sees the same
     * values, and the setters shown here only assign them without persisting anything. order must
     * be ORDER_ASC (0) or ORDER_DESC (1) because getComparator uses it directly as an array index.
     */
    public static int order;


    /**
     * Must be one of the SORTER_ keys put into sorterMap; with any other value getComparator
     * throws.
     */
    public static int sorter;


    public static long sizeLimit;


    public static String path;


    public static boolean enabled;


    public static final kotlin.reflect.KClass kClass;


    private static final kotlin.reflect.KProperty[] properties;


    AppSettings() {
        super((Context) KtApp.instance);
        instance = INSTANCE = premium = this;
        SORTER_SIZE = 1;
        SORTER_TYPE = 2;
        ORDER_DESC = 1;
        EVENT_PURCHASE_CHANGED = "purchase_state_changed";

        // Backing store for rootRequested: a boolean preference keyed by the prefRootRequested
        // string resource with the defFalse resource as its default, read and written through
        // properties[0].
        rootRequestedPref = KtApp.instance.prefs().booleanPref(R.string.prefRootRequested, R.bool.defFalse);

        enabled = true;

        // Each sorter key maps to a two-element array, with index 0 ascending and index 1
        // descending to match ORDER_ASC and ORDER_DESC. This runs from the static initializer
        // after the SORTER_ constants have been assigned.
        sorterMap = kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to(
                        Integer.valueOf(SORTER_NATURAL),
                        new Comparator[]{
                                (Comparator) new NaturalAscComparator(),
                                (Comparator) new NaturalDescComparator()
                        }
                ),

                kotlin.TuplesKt.to(
                        Integer.valueOf(SORTER_SIZE),
                        new Comparator[]{
                                (Comparator) new SizeAscComparator(),
                                (Comparator) new SizeDescComparator()
                        }
                ),

                kotlin.TuplesKt.to(
                        Integer.valueOf(SORTER_TYPE),
                        new Comparator[]{
                                (Comparator) new TypeAscComparator(),
                                (Comparator) new TypeDescComparator()
                        }
                )
        );
    }

    public final int getOrderAsc() {
        return ORDER_ASC;
    }

    public final int getOrderDesc() {
        return ORDER_DESC;
    }

    public final String getPurchaseChangedEvent() {
        return EVENT_PURCHASE_CHANGED;
    }

    public final void setSorter(int sortField) {
        sorter = sortField;
    }

    public final int getSorter() {
        return sorter;
    }

    public final void setOrder(int sortOrder) {
        order = sortOrder;
    }

    /**
     * Looks up the array for sorter and returns the entry at order. For example, sorter
     * SORTER_SIZE (1) with order ORDER_DESC (1) yields the SizeDescComparator. A sorter with no
     * entry throws a NullPointerException before indexing.
     */
    public final Comparator<FileObject> getComparator() {
        Integer num = sorter;
        Comparator<FileObject>[] curSorterHolder = sorterMap.get(num);
        if (curSorterHolder == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return curSorterHolder[order];
    }

    private final void refreshPurchaseObserver() {
        // Replace the observer when there is none or when the held one has no buy-page activity;
        // otherwise the registered observer is kept.
        if (purchaseObserver == null || (purchaseObserver != null ? purchaseObserver.getBuyPageBaseActivity() : null) == null) {
            // Unregister the old observer before registering its replacement, so only one of them
            // receives billing events.
            BillingProcessor.get().unregisterObserver(purchaseObserver);
            purchaseObserver = new PurchaseObserver(ActivityTracker.getCurrentActivity());
            BillingProcessor.get().registerObserver(purchaseObserver);
        }
    }

    /**
     * A licensed install counts as purchased without touching billing. Otherwise the result is
     * true when either the full or the beta managed item is owned.
     */
    public final boolean isPurchased() {

        if (LicenseHelper.isLicensed()) {
            return LicenseHelper.isLicensed();
        }

        refreshPurchaseObserver();

        BillingProcessor.get().checkBillingSupported();
        return BillingProcessor.get().isPurchased(KtApp.instance.getString(R.string.managedItemFull)) || BillingProcessor.get().isPurchased(KtApp.instance.getString(R.string.managedItemBeta));
    }

    public final boolean isPurchased2() { return isPurchased(); }
    public final boolean isPremium() { return isPurchased(); }

    public final void setPath(String scanPath) {
        path = scanPath;
    }

    public final String getPath() {
        return path;
    }

    public final void setEnabled(boolean enable) {
        enabled = enable;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setSizeLimit(long limit) {
        sizeLimit = limit;
    }

    public final long getSizeLimit() {
        return sizeLimit;
    }

    @Override
    public String getPreferencesFileName() {
        return "preferences.xml";
    }

    /**
     * id is a string resource holding the product id to buy. The observer is refreshed first so
     * the purchase result reaches a handler bound to the current activity.
     */
    public final void purchaseItem(int id) {
        refreshPurchaseObserver();

        BillingProcessor.get().purchase(KtApp.instance.getString(id));
    }

    public final void setRootRequested(boolean requested) {
        // The delegate needs the property descriptor in properties[0], which the static
        // initializer creates before the constructor runs.
        rootRequestedPref.setValue(this, properties[0], Boolean.valueOf(requested));
    }

    public final boolean isRootRequested() {
        return rootRequestedPref.getValue(this, properties[0]).booleanValue();
    }

    static {
        // The constants are assigned before new AppSettings() runs, so the constructor builds
        // sorterMap with their final values.
        EVENT_PURCHASE_CHANGED = "purchase_state_changed";
        ORDER_ASC = 0;
        ORDER_DESC = 1;
        SORTER_NATURAL = 0;
        SORTER_SIZE = 1;
        SORTER_TYPE = 2;
        // These resets must come before the constructor call; placed after it, they would erase
        // the instance, preference and table it has just set.
        instance = null;
        rootRequestedPref = null;
        sorterMap = null;
        kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppSettings.class);
        properties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(AppSettings.class, "rootRequested", "getRootRequested()Ljava/lang/Object;", 0)};
        // Creates the single object once, when the class is first initialized.
        new AppSettings();
    }

}
