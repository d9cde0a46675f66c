package fennevio.apps.undelete.ui.fragments.restore;

/**
 * Callback bound to one SmsRestoreFragment; invoking it calls exportData on that fragment.
 */
final class FragmentRefreshAction extends c.c.b.j implements c.c.a.a_2 {
    final SmsRestoreFragment fragment;

    public final void refreshFragment() {
        this.fragment.exportData();
    }

    @Override
    public Object a() {
        refreshFragment();
        return c.bk.b;
    }

    FragmentRefreshAction(SmsRestoreFragment smsRestoreFragment) {
        super(0);
        this.fragment = smsRestoreFragment;
    }
}
