/*
 * Load step for text previews. It opens a reader on the file's source and schedules a reset of the
 * preview. It then reads limited lines, with a limit of 500, from offset 0 and dispatches each to
 * the loader's callback. Reading stops at the line limit, when the fragment is detached, or at the
 * end. If nothing was read, an error action is scheduled.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.DispatchKt;

final class TextFileReader extends Lambda implements Function1 {

	final TextLoadClosure parent;
	final DeferredLoad loader;

	TextFileReader(TextLoadClosure parent, DeferredLoad loader) {
		super(1);
		this.parent = parent;
		this.loader = loader;
	}

	@Override
	public Object invoke(Object o) {
		readLines((FileObject) o);
		return Unit.INSTANCE;
	}

	public final void readLines(FileObject it) {
		AbstractBlockIo abstractReadableBlockIo = it.createReader(it
				.getSource());
		// A null reader ends the load silently, with no reset and no error shown.
		if (abstractReadableBlockIo != null) {
			AbstractBlockIo reader = abstractReadableBlockIo;

			AsyncKt.doAsync(this.parent.fragment, new ResetTextPreviewAction(this));

			reader.seekTo(0L);

			String line = reader.readLimitedLine(500, true);
			int counter = 0;
			if (line != null) {
				counter++;
			}

			DeferredLoad deferred = this.loader;
			try {
				// at most 1000 lines, and only while the fragment is attached
				while (line != null) {
					if (counter++ >= 1000)
						break;
					if (!this.parent.fragment.isAdded()) {
						break;
					}

					DispatchKt.dispatch(line,
							this.parent.loader);
					line = reader.readLimitedLine(500, true);
				}
			} catch (Exception error) {
				Exception e = error;
				AsyncKt.logInfo(deferred, "Error", e);
			}

			// The counter stays 0 only when the very first read returned null. A read error after
			// that point is only logged.
			if (counter == 0) {
				AsyncKt.doAsync(this.parent.fragment, new ShowTextPreviewErrorAction(this));
			}
		}
	}
}
