package fennevio.apps.undelete.ui.base.wizard;

final class RestoreAction extends c.c.b.j implements c.c.a.a_2
{
    final ScanSetup owner;

    /**
     * Passes the file to onRestore; the value onRestore returns is discarded.
     */
    public final void restore() {
        this.owner.onRestore.a(this.owner.file);
    }
    
    RestoreAction(final ScanSetup owner) {
        super(0);
        this.owner = owner;
    }
    
    @Override
    public Object a() {
        this.restore();
        return c.bk.b;
    }
}
