package fennevio.apps.undelete.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import tiny.lib.log.AdLogger;

/**
 * A toast added straight to the window manager so it can take clicks. Only one is tracked at a
 * time, in current. Window work runs on the main-looper handler.
 */
public final class OverlayToast {
    private static final c.az[] Property2s;
    public static final c.e.a_2 log;
    public static final ToastHelper helper;
    @Deprecated
    public static final ToastHelper helperCompat;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    private static final c.d.l<? super Object, ? extends Handler> handlerProvider;
    private static OverlayToast current;
    private boolean showing;
    private final Context context;
    private final CharSequence text;
    private final int duration;
    private final c.c.a.a_2<? extends c.bk> click;
    private final c.d.l<? super Object, ? extends WindowManager> windowManager;
    private final c.d.l<? super Object, ? extends Configuration> configuration;
    private final c.d.l<? super Object, ? extends View> view;
    private final c.d.l<? super Object, ? extends WindowManager.LayoutParams> layoutParams;

    public static final void setCurrent(OverlayToast value) {
        current = value;
    }

    /**
     * Does nothing unless the toast is showing. Because showing is cleared before removeView, a
     * second dismiss does nothing, e.g. the timer after a click. Errors from removeView are logged
     * and dropped.
     */
    public static final void dismissFor(OverlayToast toast) {
        toast.removeFromWindow();
    }

    public static final c.d.l<Object, Handler> getHandler() {
        return (c.d.l<Object, Handler>) handlerProvider;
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

    public final c.c.a.a_2<c.bk> getClick() {
        return (c.c.a.a_2<c.bk>) this.click;
    }

    public OverlayToast(Context context, CharSequence text, int duration, c.c.a.a_2<? extends c.bk> click) {
        c.c.b.i.b(context, "context");
        c.c.b.i.b(text, "text");
        c.c.b.i.b(click, "click");
        this.context = context;
        this.text = text;
        this.duration = duration;
        this.click = click;
        this.windowManager = c.d.b_2.a(c.d.b_2.b, null, (c.c.a.a_2) new WindowManagerProvider(this), 1);
        this.configuration = c.d.b_2.a(c.d.b_2.b, null, (c.c.a.a_2) new ConfigurationGetter(this), 1);
        this.view = c.d.b_2.a(c.d.b_2.b, null, (c.c.a.a_2) new ToastViewFactory(this), 1);
        this.layoutParams = c.d.b_2.b.a((c.c.a.a_2) LayoutParamsFactory.INSTANCE);
    }

    public final void setShowing(boolean showing) {
        this.showing = showing;
    }

    /**
     * Only posts to the main-looper handler. Adding the view happens later, in ShowToastTask.
     */
    public final void show() {
        ToastHelper.getHandlerOf(helper).post((Runnable)(new ShowToastTask(this)));
    }

    private final void removeFromWindow() {
        if(this.showing) {
            try {
                setShowing(false);
                this.getWindowManager().removeView(this.getView());
                c.bk unit = c.bk.b;
            } catch (Exception e) {
                AdLogger.logThrowable("safeCall", (Throwable) e, new Object[0]);
                return;
            }

            c.c.b.e.a();
        }

    }

    public final WindowManager getWindowManager() {
        return this.windowManager.a(this, Property2s[0]);
    }

    public final View getView() {
        return this.view.a(this, Property2s[2]);
    }

    public final WindowManager.LayoutParams getLayoutParams() {
        return this.layoutParams.a(this, Property2s[3]);
    }

    static {
        // Order must match the index each getter passes: windowManager 0, configuration 1, view 2,
        // layoutParams 3.
        c.az[] properties = new c.az[]{new c.ba("windowManager"), new c.ba("configuration"), new c.ba("view"), new c.ba("layoutParams")};
        Property2s = properties;
        log = c.c.b.p.a(OverlayToast.class);
        helper = ToastHelper.newInstance();
        helperCompat = helper;
        handlerProvider = c.d.b_2.a(c.d.b_2.b, null, (c.c.a.a_2) HandlerFactory.INSTANCE, 1);
    }
}
