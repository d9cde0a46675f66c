/*
 * Supplies the reader for a ScanSetup's file. Each call asks that file for a reader over its own
 * source, and invoke returns the reader as the Function0 result.
 */
package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.storage.block.AbstractBlockIo;

final class EntryLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    final ScanSetup owner;

    public final AbstractBlockIo loadEntry() {
        return this.owner.file.createReader(this.owner.file.getSource());
    }
    
    EntryLoader(final ScanSetup owner) {
        super(0);
        this.owner = owner;
    }
    
    @Override
    public Object invoke() {
        return this.loadEntry();
    }
}
