/*
 * A no-op one-argument Kotlin function, used as ExVideoView's default surface callback so
 * VideoSurfaceCallback can invoke it before any callback is set.
 */
package fennevio.apps.undelete.ui.widgets;

import android.view.SurfaceHolder;

import kotlin.Unit;

/** Default surface callback that does nothing. */
final class EmptySurfaceHolderAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

	public static final EmptySurfaceHolderAction INSTANCE = new EmptySurfaceHolderAction();

	public final void handle(SurfaceHolder it) {
	}

	EmptySurfaceHolderAction() {
		super(1);
	}

	@Override
	public Object invoke(Object obj) {
		// Casts the argument to SurfaceHolder and returns Unit, as Kotlin function types require.
		handle((SurfaceHolder)obj);

		return Unit.INSTANCE;
	}
}
