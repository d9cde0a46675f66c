/*
 * Reports the size of the ScanSetup's file when the transfer asks for it. invoke returns the long
 * boxed as a Long.
 */
package fennevio.apps.undelete.ui.base.wizard;

final class SizeGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    final ScanSetup owner;

    public final long getSize() {
        return this.owner.file.getSize();
    }
    
    SizeGetter(final ScanSetup owner) {
        super(0);
        this.owner = owner;
    }
    
    @Override
    public Object invoke() {
        return this.getSize();
    }
}
