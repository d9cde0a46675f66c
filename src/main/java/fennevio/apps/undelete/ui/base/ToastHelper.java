package fennevio.apps.undelete.ui.base;

import android.content.Context;
import android.os.Handler;

/**
 * Holds no state of its own. The current toast and the handler live in OverlayToast statics, so
 * every instance shares them.
 */
public final class ToastHelper {
    private static final c.az[] Property2s;
    public static final c.e.a_2 log;

    private final Handler getHandler() {
        return (Handler) OverlayToast.getHandler().a(this, Property2s[0]);
    }

    private final void setCurrent(OverlayToast value) {
        OverlayToast.setCurrent(value);
    }

    private final OverlayToast getCurrent() {
        return OverlayToast.getCurrent();
    }

    public final OverlayToast createToast(Context context, CharSequence text, int duration, c.c.a.a_2<? extends c.bk> click) {
        c.c.b.i.b(context, "context");
        c.c.b.i.b(text, "text");
        c.c.b.i.b(click, "click");
        return new OverlayToast(context, text, duration, click);
    }

    /**
     * Resolves the string, then delegates to createToast. An unknown id makes getString throw.
     */
    public final OverlayToast createToastFromResource(Context context, int textResId, int duration, c.c.a.a_2<? extends c.bk> click) {
        c.c.b.i.b(context, "context");
        c.c.b.i.b(click, "click");
        ToastHelper self = this;
        String _text = context.getString(textResId);
        c.c.b.i.a(_text, "context.getString(textResId)");
        CharSequence text = (CharSequence)_text;
        return self.createToast(context, text, duration, click);
    }

    private ToastHelper() {
    }

    /**
     * Static accessors that let other classes in this package reach the private members.
     */
    public static final Handler getHandlerOf(ToastHelper $this) {
        return $this.getHandler();
    }

    public static final ToastHelper newInstance() {
        return new ToastHelper();
    }

    public static final void setCurrentOf(ToastHelper $this, OverlayToast value) {
        $this.setCurrent(value);
    }

    public static final OverlayToast getCurrentOf(ToastHelper $this) {
        return $this.getCurrent();
    }

    static {
        // Index 0 is the property name passed by getHandler.
        c.az[] properties = new c.az[]{new c.ba("handler")};
        Property2s = properties;
        log = c.c.b.p.a(ToastHelper.class);
    }
}
