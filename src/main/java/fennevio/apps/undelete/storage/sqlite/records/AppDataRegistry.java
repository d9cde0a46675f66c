/*
 * Builds the fixed table of four app-data sources once, when the class is initialised: the static
 * block calls the constructor, which sets INSTANCE and fills APPS. Entry types 0 to 3 match their
 * array positions, so APPS[type] finds the entry for a type. Each entry is an AppDataApplication
 * whose load resolves the package when called.
 */
package fennevio.apps.undelete.storage.sqlite.records;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import fennevio.apps.undelete.R;

public final class AppDataRegistry {

    // ============================================================
    // Constants
    // ============================================================

    public static final KClass KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(AppDataRegistry.class);

    // ============================================================
    // Static
    // ============================================================

    public static AppDataRegistry INSTANCE;
    /**
     * Replaced wholesale each time the constructor runs; getApps hands out this same array, not a
     * copy.
     */
    public static AppDataApplication[] APPS;

    // ============================================================
    // Static Init
    // ============================================================

    static {
        //noinspection ThisEscapedInObjectConstruction
        new AppDataRegistry();
    }

    // ============================================================
    // Constructors
    // ============================================================

    AppDataRegistry() {
        INSTANCE = this;
        // Mask 384 defaults fallBackIcon and the validator, while 256 defaults only the validator.
        // The first two entries carry fixed name and summary ids, so load shows those even when
        // the package resolves. The last two leave every default at 0, so load shows the installed
        // app's label, version and icon; on failure they show their own name, a shared missing-app
        // description and a not-found icon.
        APPS = new AppDataApplication[]{
                new AppDataApplication(0,
                        "com.android.providers.contacts",
                        R.string.appDataCallLogs, R.string.appDataCallLogsSummary, 0,
                        0, R.drawable.ic_app_not_found, 0, null, 384, null),
                new AppDataApplication(1,

                        "com.android.providers.telephony",
                        R.string.appDataSMS, R.string.appDataSMSSummary,
                        0,
                        0, R.drawable.ic_app_not_found, 0, null, 384, null),

                new AppDataApplication(2,
                        "com.whatsapp", 0,
                        0,
                        0,
                        R.string.appDataWhatsapp, R.string.appMissingDescription, R.drawable.ic_app_not_found, null, 256, null),

                new AppDataApplication(3,
                    "com.viber.voip", 0,
                    0,
                    0,
                    R.string.appDataViber, R.string.appMissingDescription, R.drawable.ic_app_not_found, null, 256, null),
        };
    }

    // ============================================================
    // Methods
    // ============================================================

    public final AppDataApplication[] getApps() {
        return APPS;
    }
}
