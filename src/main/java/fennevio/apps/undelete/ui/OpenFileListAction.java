/*
 * A no-argument Kotlin function that opens FSListActivity on the stored path when invoked.
 * ScanActivity starts an intent built from that path by FSListActivity.argKeys.createIntent, and
 * each invocation starts the activity again.
 */
package fennevio.apps.undelete.ui;

final class OpenFileListAction extends kotlin.jvm.internal.Lambda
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

    OpenFileListAction(ScanActivity scanActivity, boolean succeeded, String path)
    {
        super(0);
        activity = scanActivity;
        success = succeeded;
        text = path;
    }
}
