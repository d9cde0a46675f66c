package fennevio.apps.undelete.ui.fragments.restore;

/**
 * Callback bound to one SmsRestoreFragment; invoking it passes the fragment to the static
 * SmsRestoreFragment.runExport.
 */
final class FragmentActionRunner extends c.c.b.j implements c.c.a.a_2 {
    final SmsRestoreFragment fragment;

    public final void runFragmentAction() {
        SmsRestoreFragment.runExport(this.fragment);
    }

    @Override
    public Object a() {
        runFragmentAction();
        return c.bk.b;
    }

    FragmentActionRunner(SmsRestoreFragment smsRestoreFragment) {
        super(0);
        this.fragment = smsRestoreFragment;
    }
}
