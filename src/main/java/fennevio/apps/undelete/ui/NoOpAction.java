/*
 * Shared Function0 singleton that does nothing and returns Unit; FileItemClickListener passes it
 * to the overlay toast helper.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    
    public static final NoOpAction instance = new NoOpAction();
    
    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }
    
    public final void noOp() {}
    
    NoOpAction() {
        super(0);
    }
}
