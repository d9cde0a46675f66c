/*
 * Maps each wizard page to its id by returning the matching WizardActivity page constant, so
 * callers read every page id through one object. create returns a new instance on each call, and
 * the private constructor makes create the only way to get one. Instances hold no state, so any
 * two return the same values.
 */
package fennevio.apps.undelete.ui;

public final class WizardPages
{
    public static final kotlin.reflect.KClass KOTLIN_CLASS = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WizardPages.class);

    public static final WizardPages create()
    {
        return new WizardPages();
    }

    private WizardPages()
    {
    }


    public final int getDeviceListPage()
    {
        return WizardActivity.PAGE_DEVICE_LIST;
    }

    public final int getFileTypesPage()
    {
        return WizardActivity.PAGE_FILE_TYPES;
    }

    public final int getRootNotAllowedPage()
    {
        return WizardActivity.PAGE_ROOT_NOT_ALLOWED;
    }

    public final int getRootNotExistsPage()
    {
        return WizardActivity.PAGE_ROOT_NOT_EXISTS;
    }

    public final int getRootRestoreAppListPage()
    {
        return WizardActivity.PAGE_ROOT_RESTORE_APP_LIST;
    }

    public final int getRootRestoreTypePage()
    {
        return WizardActivity.PAGE_ROOT_RESTORE_TYPE;
    }

    public final int getRootSuccessPage()
    {
        return WizardActivity.PAGE_ROOT_SUCCESS;
    }

    public final int getRootTestPage()
    {
        return WizardActivity.PAGE_ROOT_TEST;
    }

    public final int getScanTypePage()
    {
        return WizardActivity.PAGE_SCAN_TYPE;
    }

    public final int getStorageErrorPage()
    {
        return WizardActivity.PAGE_STORAGE_ERROR;
    }

    public final int getWelcomePage()
    {
        return WizardActivity.PAGE_WELCOME;
    }

}
