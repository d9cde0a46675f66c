/*
 * Loads an EPUB preview. It opens the file's descriptor and parses the book through a block reader
 * sized to the file. It then adds a cover page when the cover decodes, followed by one page
 * fragment per spine entry after the first. Pages only go into the fragment's adapter; attaching
 * that adapter to the pager is left to the result step.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.block.FdBlockIo;
import fennevio.apps.undelete.ui.fragments.preview.EpubPreviewFragment$EpubCoverFragment;
import fennevio.apps.undelete.ui.fragments.preview.EpubPreviewFragment$EpubPageFragment;
import fennevio.apps.undelete.util.BitmapUtils;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.log.AdLogger;

import java.io.Closeable;

final class EpubFileLoader extends Lambda implements Function1 {

	final EpubLoadClosure parent;
	final DeferredLoad loader;

	EpubFileLoader(EpubLoadClosure parent, DeferredLoad loader) {
		super(1);
		this.parent = parent;
		this.loader = loader;
	}

	@Override
	public Object invoke(Object o) {
		loadEpubFile((FileObject) o);
		return Unit.INSTANCE;
	}

	public final void loadEpubFile(FileObject it) {
		try {
			final nl.siegmann.epublib.epub.EpubReader factory = new nl.siegmann.epublib.epub.EpubReader();
			// Close is attempted once on each path: on failure by the catch branch, which sets
			// closed so finally skips it, and on success by finally.
			final Closeable session = (Closeable) it.openDescriptor();
			boolean closed = false;
			try {
				final nl.siegmann.epublib.domain.Book resource = factory.readEpub(new FdBlockIo(
						((ParcelFileDescriptor) session).getFileDescriptor(), it.getSize()));

				final DeferredLoad deferred = this.loader;
				try {
					// Bounds are read from one cover stream, scaled to the screen size, and the
					// bitmap is decoded from a second, fresh stream. Any failure here, or a null
					// bitmap, only skips the cover, and the spine pages are still added.
					final BitmapFactory.Options bo = BitmapUtils.readBounds(resource
							.getCoverImage().getInputStream(), this.parent.fragment.getScreenWidth(),
							this.parent.fragment.getScreenHeight());
					Bitmap bitmap = BitmapUtils.decodeStream(resource.getCoverImage()
							.getInputStream(), bo);
					if (bitmap != null) {
						EpubPreviewFragment$EpubCoverFragment cover = new EpubPreviewFragment$EpubCoverFragment();
						cover.setImage(bitmap);
						EpubPreviewFragment.getAdapter(this.parent.fragment)
								.addFragment(cover);
					}
				} catch (Exception error) {
					Exception exception = error;
					AsyncKt.logError(deferred, "Error", exception);
				}

				// the first spine entry is skipped
				int start = 0;
				// Page indexes run from 1 to size minus 1. With a 5-entry spine, end is 3 and
				// pages 1 through 4 are added. A spine of 0 or 1 entries makes end negative and
				// adds no pages.
				int end = resource.getSpine().size() - 2;
				if (start <= end) {
					int index = start;
					while (true) {
						DeferredLoad deferred2 = this.loader;
						if (AdLogger.DEBUG) {
							AsyncKt.logError(deferred2,
									"Adding page " + (index + 1), null);
						}
						EpubPreviewFragment$EpubPageFragment page = new EpubPreviewFragment$EpubPageFragment();
						page.setBook(resource);
						page.setPageIndex(index + 1);
						EpubPreviewFragment.getAdapter(this.parent.fragment).addFragment(page);
						if (index != end) {
							index++;
						} else {
							break;
						}
					}
				}
			} catch (Exception error) {
				closed = true;
				try {
					session.close();
				} catch (Exception ignored) {
				}
				throw error;
			} finally {
				if (!closed) {
					session.close();
				}
			}
		} catch (Throwable undeclared) {
			// Checked exceptions from parsing or closing pass through rethrowUnchecked unchanged,
			// because invoke cannot declare them.
			throw rethrowUnchecked(undeclared);
		}
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
