/*
 * Click listener for the root of the toast view; it runs the toast's click callback and then
 * removes the toast from the window.
 */
package fennevio.apps.undelete.ui.base;

import android.view.View;

final class ViewDismissListener implements View.OnClickListener {
    final ToastViewFactory factory;

    @Override
    public final void onClick(View v) {
        // The callback runs before removal, while the toast is still marked as showing.
        factory.toast.getClick().invoke();
        OverlayToast.dismissFor(factory.toast);
    }

    ViewDismissListener(final ToastViewFactory factory) {
        this.factory = factory;
    }
}
