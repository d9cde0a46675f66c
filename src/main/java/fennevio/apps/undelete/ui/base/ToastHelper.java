/*
 * Gives access to the toast machinery held in OverlayToast's statics. The constructor is private,
 * and newInstance provides the single instance kept in OverlayToast.helper. The static ...Of
 * methods forward to private accessors, which read or write the shared handler and the current
 * toast. createToast and make only build a toast; showing it needs a call to show().
 */
package fennevio.apps.undelete.ui.base;

import android.content.Context;
import android.os.Handler;

public final class ToastHelper {
    private static final kotlin.reflect.KProperty[] Property2s;
    public static final kotlin.reflect.KClass log;

    /**
     * Reading the value creates the shared main-looper handler on first use.
     */
    private final Handler getHandler() {
        return (Handler) OverlayToast.getHandler().getValue();
    }

    private final void setCurrent(OverlayToast value) {
        OverlayToast.setCurrent(value);
    }

    private final OverlayToast getCurrent() {
        return OverlayToast.getCurrent();
    }

    public final OverlayToast createToast(Context context, CharSequence text, int duration, kotlin.jvm.functions.Function0<? extends kotlin.Unit> click) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "text");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(click, "click");
        return new OverlayToast(context, text, duration, click);
    }

    /**
     * Resolves the string resource through the context, then builds the toast exactly as
     * createToast does.
     */
    public final OverlayToast make(Context context, int textResId, int duration, kotlin.jvm.functions.Function0<? extends kotlin.Unit> click) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(click, "click");
        ToastHelper self = this;
        String _text = context.getString(textResId);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(_text, "context.getString(textResId)");
        CharSequence text = (CharSequence)_text;
        return self.createToast(context, text, duration, click);
    }

    private ToastHelper() {
    }

    /**
     * Static bridges that let ShowToastTask and OverlayToast reach the private accessors.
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
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(ToastHelper.class, "handler", "getHandler()Ljava/lang/Object;", 0)};
        Property2s = properties;
        log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ToastHelper.class);
    }
}
