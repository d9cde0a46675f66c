/*
 * Load step for image previews: decodes the file into a bitmap bounded by the fragment's screen
 * width and height.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.util.BitmapUtils;

final class ImageDecoder extends Lambda implements Function1 {
	
	final ImageLoadClosure parent;
	
	@Override
	public Object invoke(Object o) {
		return decodeBitmap((FileObject) o);
	}

	public final Bitmap decodeBitmap(FileObject it) {
		Bitmap bitmap = BitmapUtils.decodeFile(it, this.parent.fragment.getScreenWidth(), this.parent.fragment
				.getScreenHeight());
		// A failed decode throws here, so PreviewLoadClosure takes its failure path and shows the
		// no-preview message instead of handing null on.
		if (bitmap == null) {
			throw new NullPointerException();
		}
		return bitmap;
	}
	
	ImageDecoder(ImageLoadClosure parent) {
		super(1);
		this.parent = parent;
	}
}
