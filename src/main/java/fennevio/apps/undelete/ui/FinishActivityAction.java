/*
 * Function0 that finishes the AboutActivity it was built with when invoked and returns Unit, so it
 * can be passed wherever a Function0 is expected.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishActivityAction extends Lambda implements Function0 {
    
    final AboutActivity activity;
    
    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }
    
    public final void finishActivity() {
        activity.finish();
    }
    
    FinishActivityAction(AboutActivity aboutActivity) {
        super(0);
        activity = aboutActivity;
    }
}
