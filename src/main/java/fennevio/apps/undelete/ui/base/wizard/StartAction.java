/*
 * No-argument action that restarts the restore by calling restore on its ScanSetup's owner with
 * the setup's volume, name, onRestore and onDone, then returns Unit.
 */
package fennevio.apps.undelete.ui.base.wizard;

/* package private */final class StartAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ScanSetup owner;

    @Override
    public Object invoke() {
        startWizard();
        return kotlin.Unit.INSTANCE;
    }

    public final void startWizard() {
        owner.owner.restore(owner.volume, owner.name, owner.onRestore, owner.onDone);
    }
    StartAction(ScanSetup owner) {
        super(0);
        this.owner = owner;
    }
}
