package fennevio.apps.undelete.ui;

/**
 * Action attached to ShowRestoreToastRunnable2's toast. It starts FSListActivity with an intent
 * created from text, whatever the success flag.
 */
final class OpenFileListAlternateAction extends c.c.b.j
    implements c.c.a.a_2
{
    final ScanActivity activity;
    final boolean success;
    final String text;

    @Override
    public Object a()
    {
        openFileList();
        return c.bk.b;
    }

    public final void openFileList()
    {
        activity.startActivity(FSListActivity.argKeys.createIntent(text));
    }

    OpenFileListAlternateAction(ScanActivity scanactivity, boolean flag, String s)
    {
        super(0);
        activity = scanactivity;
        success = flag;
        text = s;
    }
}
