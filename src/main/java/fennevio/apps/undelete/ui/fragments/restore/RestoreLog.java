/*
 * A small holder made only through create(), because the constructor is private, and each call to
 * create() returns a new instance. Its one instance method returns the TAG constant of
 * CallLogRestoreFragment$ExportSelectFragment.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class RestoreLog
{
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(RestoreLog.class);

    public static final RestoreLog create()
    {
        return new RestoreLog();
    }

    public final String getTag()
    {
        return CallLogRestoreFragment$ExportSelectFragment.TAG;
    }

    private RestoreLog()
    {
    }
}
