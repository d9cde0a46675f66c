/*
 * Applied to an EPUB page fragment, it loads one page's already decoded text into the fragment's
 * web view, with no base URL and no history URL.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import fennevio.apps.undelete.ui.fragments.preview.EpubPreviewFragment$EpubPageFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.log.AdLogger;

final class EpubPageDataLoader extends Lambda implements Function1 {

	final String mimeType;
	final String encoding;
	final String data;
	
	@Override
	public Object invoke(Object o) {
		loadData2((EpubPreviewFragment$EpubPageFragment) o);
		return Unit.INSTANCE;
	}

	public final void loadData2(EpubPreviewFragment$EpubPageFragment $receiver) {
		if (AdLogger.DEBUG)
			AsyncKt.logError($receiver,
					"Loading mime " + this.mimeType + ", encoding " + this.encoding, null);
		// The mime type passed in is used only for logging: the data is loaded as text/html in
		// every case, with the page's own encoding.
		EpubPreviewFragment$EpubPageFragment.getWebView($receiver).loadDataWithBaseURL(null, this.data, "text/html", this.encoding, null);
	}
	
	EpubPageDataLoader(String mimeType, final String encoding, final String data) {
		super(1);
		this.mimeType = mimeType;
		this.encoding = encoding;
		this.data = data;
	}
}
