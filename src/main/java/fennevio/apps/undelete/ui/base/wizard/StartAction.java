package fennevio.apps.undelete.ui.base.wizard;

/* package private */final class StartAction extends c.c.b.j implements c.c.a.a_2 {
    final ScanSetup owner;

    @Override
    public Object a() {
        startWizard();
        return c.bk.b;
    }

    /**
     * Starts restore with the volume, name and callbacks held by the ScanSetup owner.
     */
    public final void startWizard() {
        owner.owner.restore(owner.volume, owner.name, owner.onRestore, owner.onDone);
    }
    StartAction(ScanSetup owner) {
        super(0);
        this.owner = owner;
    }
}
