/*
 * Default load step of DeferredLoad: it ignores the file and returns null, so an unconfigured
 * loader yields a null result instead of failing.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.storage.FileObject;

final class NullLoadClosure extends Lambda implements Function1 {

	public static final NullLoadClosure INSTANCE = new NullLoadClosure();
	
	@Override
	public Object invoke(Object o) {
		return loadNothing((FileObject) o);
	}

	public final Void loadNothing(FileObject it) {
		return null;
	}
	
	NullLoadClosure() {
		super(1);
	}
}
