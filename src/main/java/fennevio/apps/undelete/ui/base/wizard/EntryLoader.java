package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.storage.block.AbstractBlockIo;

final class EntryLoader extends c.c.b.j implements c.c.a.a_2
{
    final ScanSetup owner;

    /**
     * Returns the reader that the file builds for its own source.
     */
    public final AbstractBlockIo loadEntry() {
        return this.owner.file.createReader(this.owner.file.getSource());
    }
    
    EntryLoader(final ScanSetup owner) {
        super(0);
        this.owner = owner;
    }
    
    @Override
    public Object a() {
        return this.loadEntry();
    }
}
