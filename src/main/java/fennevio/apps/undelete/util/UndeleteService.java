/*
 * Intent service that relays scan control commands. A resume or pause action is posted as an event
 * carrying the same action string; any other or missing action does nothing.
 */
package fennevio.apps.undelete.util;

import android.content.Intent;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import tiny.lib.misc.app.BaseIntentService;
import tiny.lib.misc.embedded.EventSender;

public final class UndeleteService extends BaseIntentService {

    @Override
    protected void onHandleIntent(final Intent intent) {
        // Every call sets the observable test value, so the delegate's NameChangeHandler observer
        // runs after the assignment.
        setTestValue("test");
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        // areEqual tolerates the null action that a null intent produces.
        if (Intrinsics.areEqual(action, scanActions.getResumeScanAction())) {
            EventSender.post(scanActions.getResumeScanAction());
        } else if (Intrinsics.areEqual(action, scanActions.getPauseScanAction())) {
            EventSender.post(scanActions.getPauseScanAction());
        }
    }

    private final kotlin.properties.ReadWriteProperty<? super Object, String> testValueDelegate = kotlin.properties.Delegates.INSTANCE.observable("", (Function3) NameChangeHandler.instance);

    public final void setTestValue(final String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        // The delegate takes the property reference built in the static block.
        testValueDelegate.setValue(this, delegatedProperties[0], value);
    }


    private static final kotlin.reflect.KProperty[] delegatedProperties;

    @Deprecated
    public final static ScanActions legacyScanActions = ScanActions.getInstance();
    public static final KClass LOG = Reflection.getOrCreateKotlinClass(UndeleteService.class);
    /**
     * Declared after legacyScanActions so that field is initialized first; swapping their order
     * would make this null.
     */
    public static final ScanActions scanActions = legacyScanActions;
    public static String ACTION_RESUME_SCAN_BACKGROUND = "ACTION_RESUME_SCAN_BACKGROUND";
    public static String ACTION_PAUSE_SCAN = "ACTION_PAUSE_SCAN";

    static {
        delegatedProperties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(UndeleteService.class, "hello", "getHello()Ljava/lang/Object;", 0)};
    }

}
