/*
 * Result step for image previews: puts the decoded bitmap into the fragment's image view,
 * replacing whatever the view showed before.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ImageShower extends Lambda implements Function1 {
	
	final ImageLoadClosure parent;
	
	@Override
	public Object invoke(Object o) {
		showBitmap((Bitmap) o);
		return Unit.INSTANCE;
	}

	public final void showBitmap(Bitmap it) {
		ImagePreviewFragment.getImageView(this.parent.fragment).setImageBitmap(it);
	}
	
	ImageShower(ImageLoadClosure parent) {
		super(1);
		this.parent = parent;
	}
}
