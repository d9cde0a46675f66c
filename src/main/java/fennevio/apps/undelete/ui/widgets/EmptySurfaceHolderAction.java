package fennevio.apps.undelete.ui.widgets;

import android.view.SurfaceHolder;

import c.bk;

/** Default surface callback that does nothing. */
final class EmptySurfaceHolderAction extends c.c.b.j implements c.c.a.b_2 {

	/**
	 * Shared stateless instance; ExVideoView uses it until a surface callback is set.
	 */
	public static final EmptySurfaceHolderAction INSTANCE = new EmptySurfaceHolderAction();

	public final void handle(SurfaceHolder it) {
	}

	EmptySurfaceHolderAction() {
		super(1);
	}

	@Override
	public Object a(Object obj) {
		handle((SurfaceHolder)obj);

		// Returns bk.b whatever holder it is given.
		return bk.b;
	}
}
