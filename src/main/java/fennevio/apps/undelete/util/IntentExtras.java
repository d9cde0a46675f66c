/*
 * Holds the key strings used for intent extras, exposed both as public static fields and through
 * getters on the INSTANCE singleton.
 */
package fennevio.apps.undelete.util;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class IntentExtras {


    public static final KClass LOG = Reflection.getOrCreateKotlinClass(IntentExtras.class);
    public static IntentExtras INSTANCE = null;
    public static String EXTRA_APP_NAME = "app_name";
    public static String EXTRA_APP_RESOLVED = "app_resolved";
    public static String EXTRA_FILE_NAME = "file_name";
    public static String EXTRA_PACKAGE_INFO = "app_package_info";
    public static String EXTRA_TYPE = "app_type";

    static {
        // Runs after the field initializers above, so the constructor's assignment to INSTANCE
        // sticks. Moving this block above the INSTANCE = null line would reset INSTANCE to null.
        new IntentExtras();
    }

    IntentExtras() {
        EXTRA_APP_RESOLVED = "app_resolved";
        EXTRA_FILE_NAME = "file_name";
        EXTRA_TYPE = "app_type";
        EXTRA_PACKAGE_INFO = "app_package_info";
        EXTRA_APP_NAME = "app_name";
        INSTANCE = this;

    }


    /**
     * The fields are not final, so each getter returns whatever value is current, including any
     * reassignment made elsewhere.
     */
    public final String getExtraAppResolved() {
        return EXTRA_APP_RESOLVED;
    }

    public final String getExtraFileName() {
        return EXTRA_FILE_NAME;
    }

    public final String getExtraType() {
        return EXTRA_TYPE;
    }

    public final String getExtraPackageInfo() {
        return EXTRA_PACKAGE_INFO;
    }

    public final String getExtraAppName() {
        return EXTRA_APP_NAME;
    }
}
