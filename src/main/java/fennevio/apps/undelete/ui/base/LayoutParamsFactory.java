/*
 * Builds the window parameters for an overlay toast. It uses LayoutBuilder's default width and
 * height, a translucent pixel format, the toast animation style and the TYPE_TOAST window type.
 * Gravity and the vertical offset are left unset here and filled in by ShowToastTask.
 */
package fennevio.apps.undelete.ui.base;

import android.graphics.PixelFormat;
import android.view.WindowManager;

import fennevio.apps.undelete.R;
import tiny.lib.misc.view.LayoutBuilder;

final class LayoutParamsFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LayoutParamsFactory INSTANCE = new LayoutParamsFactory();

    LayoutParamsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createLayoutParams();
    }

    public final WindowManager.LayoutParams createLayoutParams() {
        // A new params object is made on each call, so each toast's lazy holds its own instance,
        // which ShowToastTask mutates.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = LayoutBuilder.DEFAULT_SIZE;
        layoutParams.width = LayoutBuilder.DEFAULT_SIZE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = R.style.ToastAnimation;
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.setTitle("Toast");
        // NOT_FOCUSABLE keeps key input on the window underneath. NOT_TOUCH_MODAL lets touches
        // outside the toast reach the windows behind it while the toast view stays tappable.
        // KEEP_SCREEN_ON holds the screen awake while the toast is attached.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        return layoutParams;
    }
}
