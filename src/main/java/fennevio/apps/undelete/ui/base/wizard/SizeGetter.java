package fennevio.apps.undelete.ui.base.wizard;

final class SizeGetter extends c.c.b.j implements c.c.a.a_2
{
    final ScanSetup owner;

    /**
     * The size comes from the file object, not from reading its data.
     */
    public final long getSize() {
        return this.owner.file.getSize();
    }
    
    SizeGetter(final ScanSetup owner) {
        super(0);
        this.owner = owner;
    }
    
    @Override
    public Object a() {
        return this.getSize();
    }
}
