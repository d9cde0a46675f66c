/*
 * A no-argument action that calls exportData on the SmsRestoreFragment given at construction. It
 * returns Unit so it can be passed as a Kotlin Function0.
 */
package fennevio.apps.undelete.ui.fragments.restore;

final class FragmentRefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final SmsRestoreFragment fragment;

    public final void refreshFragment() {
        this.fragment.exportData();
    }

    @Override
    public Object invoke() {
        refreshFragment();
        return kotlin.Unit.INSTANCE;
    }

    FragmentRefreshAction(SmsRestoreFragment smsRestoreFragment) {
        super(0);
        this.fragment = smsRestoreFragment;
    }
}
