/*
 * Runnable, run on the shared handler, that puts an OverlayToast on screen and schedules its
 * removal.
 */
package fennevio.apps.undelete.ui.base;

import android.content.res.Resources;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import fennevio.apps.undelete.R;

final class ShowToastTask implements Runnable {
    final OverlayToast toast;

    @Override
    public final void run() {
        OverlayToast overlayToast;
        WindowManager.LayoutParams layoutParams;
        // Only one overlay toast is visible at a time: dismiss the previous one
        if(ToastHelper.getCurrentOf(OverlayToast.helper) != null && !kotlin.jvm.internal.Intrinsics.areEqual(ToastHelper.getCurrentOf(OverlayToast.helper), toast)) {
            overlayToast = ToastHelper.getCurrentOf(OverlayToast.helper);
            if(overlayToast != null) {
                OverlayToast.dismissFor(overlayToast);
            }
        }
        // This toast becomes current before its view is added, so a later show can find it and
        // dismiss it.
        ToastHelper.setCurrentOf(OverlayToast.helper, toast);
        toast.setShowing(true);
        // The first getView() here creates the view. Bottom plus centre-horizontal is turned into
        // absolute gravity according to the view's layout direction.
        toast.getLayoutParams().gravity = GravityCompat.getAbsoluteGravity(Gravity.BOTTOM + Gravity.CENTER_HORIZONTAL, ViewCompat.getLayoutDirection(toast.getView()));
        // With the fixed bottom-centre gravity set above, neither fill test matches, so the
        // weights keep their default values.
        if((toast.getLayoutParams().gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
            toast.getLayoutParams().horizontalWeight = 1.0f;
        }
        if((toast.getLayoutParams().gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
            toast.getLayoutParams().verticalWeight = 1.0f;
        }
        layoutParams = toast.getLayoutParams();
        Resources resources = toast.getContext().getResources();
        if(resources == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        // Because gravity is bottom, y is the offset up from the bottom edge, read in pixels from
        // the toast_y_offset dimension.
        layoutParams.y = resources.getDimensionPixelSize(R.dimen.toast_y_offset);
        toast.getWindowManager().addView(toast.getView(), (ViewGroup.LayoutParams) toast.getLayoutParams());
        // LENGTH_LONG hides after 3500 ms; any other duration, including LENGTH_SHORT, hides after
        // 2500 ms.
        ToastHelper.getHandlerOf(OverlayToast.helper).postDelayed(new HideToastTask(this), toast.getDuration() == OverlayToast.LENGTH_LONG ? 3500 : 2500);
    }

    ShowToastTask(final OverlayToast toast) {
        this.toast = toast;
    }
}
