package fennevio.apps.undelete.ui;

/**
 * Zero-argument action that starts FSListActivity with an intent created from text. The success
 * flag does not change the intent.
 */
final class OpenFileListAction2 extends c.c.b.j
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

    OpenFileListAction2(ScanActivity scanactivity, boolean flag, String s)
    {
        super(0);
        activity = scanactivity;
        success = flag;
        text = s;
    }
}
