/*
 * A no-argument action that calls SmsRestoreFragment's static runExport with the fragment it was
 * built with, and returns Unit so it fits wherever a Kotlin Function0 is expected.
 */
package fennevio.apps.undelete.ui.fragments.restore;

final class FragmentActionRunner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final SmsRestoreFragment fragment;

    public final void runFragmentAction() {
        SmsRestoreFragment.runExport(this.fragment);
    }

    @Override
    public Object invoke() {
        runFragmentAction();
        return kotlin.Unit.INSTANCE;
    }

    FragmentActionRunner(SmsRestoreFragment smsRestoreFragment) {
        super(0);
        this.fragment = smsRestoreFragment;
    }
}
