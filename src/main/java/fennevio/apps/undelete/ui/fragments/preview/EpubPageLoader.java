/*
 * Prepares one EPUB page. It reads the spine resource at the fragment's page index, decodes its
 * bytes with the resource's input encoding, and guesses a mime type. It then queues
 * EpubPageDataLoader through the context holder to put the text into the web view.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import java.net.URLConnection;
import java.util.concurrent.Future;

import fennevio.apps.undelete.ui.fragments.preview.EpubPreviewFragment$EpubPageFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tiny.lib.kt.async.ContextHolder;

final class EpubPageLoader extends Lambda implements Function1 {

	final EpubPreviewFragment$EpubPageFragment fragment;

	@Override
	public Object invoke(Object o) {
		try { return loadPageContent((ContextHolder) o); } catch (java.io.IOException e) { throw new RuntimeException(e); }
	}

	public final Future<Object> loadPageContent(ContextHolder<EpubPreviewFragment$EpubPageFragment> $receiver) throws java.io.IOException {
		nl.siegmann.epublib.domain.Resource source = this.fragment.getBook().getSpine().getResource(this.fragment.getPageIndex());

		final String encoding = source.getInputEncoding();
		byte[] data = source.getData();
		final String decoded = new String(data, java.nio.charset.Charset.forName(encoding));
		// A made-up file name with the media type's default extension lets URLConnection guess the
		// type. An extension it doesn't know gives null, which falls back to text/html.
		String mime = URLConnection.guessContentTypeFromName("some." + source.getMediaType().getDefaultExtension());
		if (mime == null) {
			mime = "text/html";
		}
		return $receiver.runAsync(new EpubPageDataLoader(mime, encoding, decoded));
	}

	EpubPageLoader(EpubPreviewFragment$EpubPageFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
}
