package fennevio.apps.undelete.ui;

/**
 * Action attached to ShowMultipleRestoreToastRunnable's toast. It starts FSListActivity with an intent
 * created from text, whatever the success flag.
 */
final class OpenFileListAlternateAction extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function0
{
    final ScanActivity activity;
    final boolean success;
    final String text;

    @Override
    public Object invoke()
    {
        openFileList();
        return kotlin.Unit.INSTANCE;
    }

    public final void openFileList()
    {
        activity.startActivity(FSListActivity.argKeys.createIntent(text));
    }

    OpenFileListAlternateAction(ScanActivity scanActivity, boolean succeeded, String path)
    {
        super(0);
        activity = scanActivity;
        success = succeeded;
        text = path;
    }
}
