/*
 * Click listener that ToastViewFactory attaches to the toast view's children; a tap runs the
 * toast's click callback and then removes the toast from the window.
 */
package fennevio.apps.undelete.ui.base;

import android.view.View;

final class ChildDismissListener implements View.OnClickListener {
    final ToastViewFactory factory;

    @Override
    public final void onClick(View v) {
        factory.toast.getClick().invoke();
        OverlayToast.dismissFor(factory.toast);
    }

    ChildDismissListener(final ToastViewFactory toastViewFactory) {
        factory = toastViewFactory;
    }
}
