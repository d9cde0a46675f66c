/*
 * Gives a background task one object through which to reach a progress dialog: it holds the
 * dialog, its handler and five dispatchers for progress, max, message, title and dismiss. Each
 * dispatcher is built by its factory on first access, which registers a callback on the shared
 * handler, and is then reused. A volatile dismissed flag can be written from any thread.
 */
package tiny.lib.kt.dialog;

import android.app.ProgressDialog;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KClass;

public final class ProgressDispatcherHub {

    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(ProgressDispatcherHub.class);

    private final ProgressDialog dialog;

    private final CallbackHandler handler;
    /**
     * Volatile so a value written on one thread is seen by reads on another without locking.
     */
    private volatile boolean dismissed;

    private final kotlin.Lazy<? extends CallbackMessage<Integer>> progressDispatcher;

    private final kotlin.Lazy<? extends CallbackMessage<Integer>> maxDispatcher;

    private final kotlin.Lazy<? extends CallbackMessage<CharSequence>> messageDispatcher;

    private final kotlin.Lazy<? extends CallbackMessage<CharSequence>> titleDispatcher;

    private final kotlin.Lazy<? extends CallbackMessage<Void>> dismissDispatcher;
    // metadata of the lazily created delegated properties
    private static final KProperty[] delegates = new KProperty[]{new PropertyReference1Impl(ProgressDispatcherHub.class, "progressDispatcher", "getProgressDispatcher()Ljava/lang/Object;", 0), new PropertyReference1Impl(ProgressDispatcherHub.class, "maxDispatcher", "getMaxDispatcher()Ljava/lang/Object;", 0), new PropertyReference1Impl(ProgressDispatcherHub.class, "messageDispatcher", "getMessageDispatcher()Ljava/lang/Object;", 0), new PropertyReference1Impl(ProgressDispatcherHub.class, "titleDispatcher", "getTitleDispatcher()Ljava/lang/Object;", 0), new PropertyReference1Impl(ProgressDispatcherHub.class, "dismissDispatcher", "getDismissDispatcher()Ljava/lang/Object;", 0)};

    public final ProgressDialog getDialog() {
        return this.dialog;
    }

    public final CallbackHandler getHandler() {
        return this.handler;
    }

    public ProgressDispatcherHub(ProgressDialog dialog, CallbackHandler handler) {
        super();
        // A null dialog or handler fails here with IllegalArgumentException instead of later
        // inside a dispatcher callback.
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        this.dialog = dialog;
        this.handler = handler;
        // Each factory gets this hub so it can reach the dialog and handler; nothing is registered
        // on the handler until that dispatcher is first read.
        this.progressDispatcher = kotlin.LazyKt.lazy(new ProgressProvider(this));
        this.maxDispatcher = kotlin.LazyKt.lazy(new MaxDispatcherFactory(this));
        this.messageDispatcher = kotlin.LazyKt.lazy(new MessageProvider(this));
        this.titleDispatcher = kotlin.LazyKt.lazy(new TitleProvider(this));
        this.dismissDispatcher = kotlin.LazyKt.lazy(new DismissDispatcherFactory(this));
    }


    public final void setDismissed(boolean isDismissed) {
        this.dismissed = isDismissed;
    }

    public final void dispatchDismiss() {
        // The first call also creates the dismiss dispatcher; the null payload is ignored by
        // DismissDialogAction, which then dismisses the dialog through the handler.
        this.getDismissDispatcher().post((Void) null);
    }

    public final CallbackMessage<Void> getDismissDispatcher() {
        // kotlin.lazy is synchronized by default, so several threads asking at once still share
        // one registered dispatcher.
        return this.dismissDispatcher.getValue();
    }
}
