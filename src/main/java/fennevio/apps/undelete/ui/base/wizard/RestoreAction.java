/*
 * Runs when the transfer configured by ScanSetup completes. It passes that ScanSetup's file to the
 * onRestore function given to ScanSetup, and invoke then returns Unit.
 */
package fennevio.apps.undelete.ui.base.wizard;

final class RestoreAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    final ScanSetup owner;

    public final void restore() {
        this.owner.onRestore.invoke(this.owner.file);
    }
    
    RestoreAction(final ScanSetup owner) {
        super(0);
        this.owner = owner;
    }
    
    @Override
    public Object invoke() {
        this.restore();
        return kotlin.Unit.INSTANCE;
    }
}
