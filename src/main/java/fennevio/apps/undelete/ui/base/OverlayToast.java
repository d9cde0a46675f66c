/*
 * A toast drawn by adding its own view straight to the WindowManager. show() posts a ShowToastTask
 * to a shared main-looper handler. That task dismisses any other current toast, records this one
 * as current, adds the view and schedules a HideToastTask. The window manager, configuration, view
 * and layout params are each built lazily on first use. The current toast and the handler are
 * static and shared by every instance through ToastHelper.
 */
package fennevio.apps.undelete.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import tiny.lib.log.AdLogger;

public final class OverlayToast {
    private static final kotlin.reflect.KProperty[] Property2s;
    public static final kotlin.reflect.KClass log;
    public static final ToastHelper helper;
    @Deprecated
    public static final ToastHelper helperCompat;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    /**
     * Created on the first getValue() and then reused for every show and hide.
     */
    private static final kotlin.Lazy<? extends Handler> handlerProvider;
    /**
     * Holds the last toast passed to setCurrent. Dismissing does not clear it, so it may point at
     * a toast already removed; dismissing that toast again does nothing, because of the showing
     * guard.
     */
    private static OverlayToast current;
    /**
     * Set to true by ShowToastTask just before addView and to false by removeFromWindow; it keeps
     * removeView from running on a view that is not attached.
     */
    private boolean showing;
    private final Context context;
    private final CharSequence text;
    private final int duration;
    /**
     * Run by the view click listeners just before the toast is dismissed.
     */
    private final kotlin.jvm.functions.Function0<? extends kotlin.Unit> click;
    private final kotlin.Lazy<? extends WindowManager> windowManager;
    private final kotlin.Lazy<? extends Configuration> configuration;
    private final kotlin.Lazy<? extends View> view;
    private final kotlin.Lazy<? extends WindowManager.LayoutParams> layoutParams;

    public static final void setCurrent(OverlayToast value) {
        current = value;
    }

    /**
     * Static entry to the private removal, used by the click listeners, HideToastTask and
     * ShowToastTask.
     */
    public static final void dismissFor(OverlayToast toast) {
        toast.removeFromWindow();
    }

    public static final kotlin.Lazy<Handler> getHandler() {
        return (kotlin.Lazy<Handler>) handlerProvider;
    }

    public static final OverlayToast getCurrent() {
        return current;
    }

    public final Context getContext() {
        return this.context;
    }

    public final CharSequence getText() {
        return this.text;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getClick() {
        return (kotlin.jvm.functions.Function0<kotlin.Unit>) this.click;
    }

    public OverlayToast(Context context, CharSequence text, int duration, kotlin.jvm.functions.Function0<? extends kotlin.Unit> click) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "text");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(click, "click");
        this.context = context;
        this.text = text;
        this.duration = duration;
        this.click = click;
        // Each lazy runs its factory at most once, so the view built on first use is the same
        // object later passed to both addView and removeView.
        this.windowManager = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new WindowManagerProvider(this));
        this.configuration = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ConfigurationGetter(this));
        this.view = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new ToastViewFactory(this));
        this.layoutParams = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) LayoutParamsFactory.INSTANCE);
    }

    public final void setShowing(boolean showing) {
        this.showing = showing;
    }

    public final void show() {
        // Displaying happens later, on the main looper. Calling show() from any thread only queues
        // the task.
        ToastHelper.getHandlerOf(helper).post((Runnable)(new ShowToastTask(this)));
    }

    private final void removeFromWindow() {
        // Removal happens only while showing. A tap followed by the timed hide therefore calls
        // removeView once.
        if(this.showing) {
            try {
                // The flag is cleared before removeView, so even if removeView throws, later
                // dismiss calls do not retry. The exception is logged and then swallowed.
                setShowing(false);
                this.getWindowManager().removeView(this.getView());
            } catch (Exception e) {
                AdLogger.logThrowable("safeCall", e, new Object[0]);
                return;
            }

            kotlin.jvm.internal.InlineMarker.afterInlineCall();
        }

    }

    public final WindowManager getWindowManager() {
        return this.windowManager.getValue();
    }

    public final View getView() {
        return this.view.getValue();
    }

    public final WindowManager.LayoutParams getLayoutParams() {
        return this.layoutParams.getValue();
    }

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(OverlayToast.class, "windowManager", "getWindowManager()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(OverlayToast.class, "configuration", "getConfiguration()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(OverlayToast.class, "view", "getView()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(OverlayToast.class, "layoutParams", "getLayoutParams()Ljava/lang/Object;", 0)};
        Property2s = properties;
        log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OverlayToast.class);
        // Helper and handler provider are set up once in the static initializer, before any toast
        // can be shown.
        helper = ToastHelper.newInstance();
        helperCompat = helper;
        handlerProvider = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) HandlerFactory.INSTANCE);
    }
}
