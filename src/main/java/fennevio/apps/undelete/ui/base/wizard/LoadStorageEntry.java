/*
 * Supplies the block I/O for the file held by the owning ProcessCallback. It opens a new one at
 * that file's own location each time it is invoked.
 */
package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoadStorageEntry extends Lambda implements Function0 {

	@Override
	public Object invoke()
	{
		return loadStorage();
	}

	public final AbstractBlockIo loadStorage()
	{
		return owner.file.openBlockIo(owner.file.getLocation());
	}

	LoadStorageEntry(ProcessCallback callback)
	{
		super(0);
		owner = callback;
	}

	final ProcessCallback owner;
}
