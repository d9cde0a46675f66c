/*
 * Configures a DeferredLoad for image previews: ImageDecoder produces the bitmap and ImageShower
 * displays it. Ready is true, so file info is shown after the image is set.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ImageLoadClosure extends Lambda implements Function1 {
	
	final ImagePreviewFragment fragment;
	
	ImageLoadClosure(ImagePreviewFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
	
	@Override
	public Object invoke(Object o) {
		setupLoader((DeferredLoad) o);
		return Unit.INSTANCE;
	}

	public final void setupLoader(final DeferredLoad<Bitmap> $receiver) {
		$receiver.setReady(true);
		$receiver.setLoadClosure(new ImageDecoder(this));
		$receiver.setResultClosure(new ImageShower(this));
	}
	
}
