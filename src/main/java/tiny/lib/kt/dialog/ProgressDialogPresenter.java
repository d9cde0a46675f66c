/*
 * Builds a progress dialog, schedules it to appear after a delay, and runs a caller-supplied task
 * on a background executor with a ProgressDispatcherHub that the task uses to reach the dialog.
 * createDialog hands the same hub to the cancel listener, the dismiss listener and the task, so
 * all three share its state. The handler is created on first use and then reused for every dialog
 * this presenter builds.
 */
package tiny.lib.kt.dialog;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KClass;

import java.util.concurrent.ExecutorService;

public final class ProgressDialogPresenter extends ProgressDialogBuilder {

    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(ProgressDialogPresenter.class);

    /**
     * The task handed the hub on the executor; setClosure rejects null through Kotlin's intrinsic
     * check, which throws IllegalArgumentException.
     */
    private Function1<? super ProgressDispatcherHub, ? extends Unit> closure;

    protected final Function1<ProgressDispatcherHub, Unit> getClosure() { return (Function1) this.closure; }

    public final void setClosure(Function1<? super ProgressDispatcherHub, ? extends Unit> closure) {
        Intrinsics.checkParameterIsNotNull(closure, "closure");
        this.closure = closure;
    }

    /** setClosure and setMessage under the names callers use. */
    public final void setTask(Function1<? super ProgressDispatcherHub, ? extends Unit> task) {
        setClosure(task);
    }

    public final void setProgressTask(Function1<? super ProgressDispatcherHub, ? extends Unit> task) {
        setClosure(task);
    }

    public final void setProgressMessage(int message) {
        setMessage(message);
    }

    private long delay;

    /**
     * Taken from the shared AsyncContext pools when the presenter is constructed, not when
     * createDialog runs.
     */
    private ExecutorService executor = AsyncContext.instance.getThreadPools().getExecutor();

    // metadata of the lazily created delegated property
    private static final KProperty[] delegates = new KProperty[]{new PropertyReference1Impl(ProgressDialogPresenter.class, "handler", "getHandler()Ljava/lang/Object;", 0)};

    private final kotlin.Lazy<? extends CallbackHandler> handlerDelegate;

    public ProgressDialogPresenter() {
        super();
        // HandlerProvider builds the handler on the first getHandler call; kotlin.lazy is
        // synchronized by default, so concurrent first calls still get one instance.
        this.handlerDelegate = kotlin.LazyKt.lazy(HandlerProvider.INSTANCE);
    }

    public final ProgressDialog createDialog() {
        final ProgressDialog dialog = super.buildDialog();
        // Showing is wrapped in a handler message so it can be posted with a delay instead of
        // happening at once.
        final CallbackMessage showDispatcher = this.getHandler().registerCallback(0, new DialogShower(dialog));
        // delay starts at 0, so by default the show is posted with no extra wait; the null payload
        // is ignored here.
        showDispatcher.postDelayed(null, this.delay);
        final ProgressDispatcherHub hub = new ProgressDispatcherHub(dialog, this.getHandler());
        // Listeners are attached before the task is submitted, so they are in place however
        // quickly the task runs or the user cancels.
        dialog.setOnCancelListener(new CancelListener(this, hub));
        dialog.setOnDismissListener(new DismissListener(this, hub));
        // The task runs off the calling thread and receives showDispatcher along with the hub, so
        // createDialog returns at once.
        this.executor.submit(new DispatchRunnable(this, hub, showDispatcher));
        return dialog;
    }

    public final CallbackHandler getHandler() {
        return this.handlerDelegate.getValue();
    }

}
