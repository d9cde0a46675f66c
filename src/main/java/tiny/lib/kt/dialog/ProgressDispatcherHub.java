package tiny.lib.kt.dialog;

import android.app.ProgressDialog;

import kotlin.PropertyMetadata;
import kotlin.PropertyMetadataImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KClass;

/**
 * Ties one dialog to one handler. Each dispatcher is built on first access by a factory that holds
 * this hub.
 */
public final class ProgressDispatcherHub {

    public static final KClass kotlinClass = Reflection.a(ProgressDispatcherHub.class);

    private final ProgressDialog dialog;

    private final CallbackHandler handler;
    /**
     * Volatile so a write from one thread is seen by reads on other threads.
     */
    private volatile boolean dismissed;

    private final ReadOnlyProperty<? super Object, ? extends CallbackMessage<Integer>> progressDispatcher;

    private final ReadOnlyProperty<? super Object, ? extends CallbackMessage<Integer>> maxDispatcher;

    private final ReadOnlyProperty<? super Object, ? extends CallbackMessage<CharSequence>> messageDispatcher;

    private final ReadOnlyProperty<? super Object, ? extends CallbackMessage<CharSequence>> titleDispatcher;

    private final ReadOnlyProperty<? super Object, ? extends CallbackMessage<Void>> dismissDispatcher;
    // metadata of the lazily created delegated properties
    private static final PropertyMetadata[] delegates = new PropertyMetadata[]{new PropertyMetadataImpl("progressDispatcher"), new PropertyMetadataImpl("maxDispatcher"), new PropertyMetadataImpl("messageDispatcher"), new PropertyMetadataImpl("titleDispatcher"), new PropertyMetadataImpl("dismissDispatcher")};

    public final ProgressDialog getDialog() {
        return this.dialog;
    }

    public final CallbackHandler getHandler() {
        return this.handler;
    }

    public ProgressDispatcherHub(ProgressDialog dialog, CallbackHandler handler) {
        super();
        // Both arguments are required, and passing null throws here.
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        this.dialog = dialog;
        this.handler = handler;
        // The dialog and handler are assigned before the factories capture this, because the
        // factories call getHandler.
        this.progressDispatcher = Delegates.a(Delegates.b, (Object) null, (Function0) (new ProgressProvider(this)), 1);
        this.maxDispatcher = Delegates.a(Delegates.b, (Object) null, (Function0) (new MaxDispatcherFactory(this)), 1);
        this.messageDispatcher = Delegates.a(Delegates.b, (Object) null, (Function0) (new MessageProvider(this)), 1);
        this.titleDispatcher = Delegates.a(Delegates.b, (Object) null, (Function0) (new TitleProvider(this)), 1);
        this.dismissDispatcher = Delegates.a(Delegates.b, (Object) null, (Function0) (new DismissDispatcherFactory(this)), 1);
    }


    public final void setDismissed(boolean isDismissed) {
        this.dismissed = isDismissed;
    }

    /**
     * Posts with no payload. The dialog is dismissed by the handler's callback, not on the calling
     * thread.
     */
    public final void dispatchDismiss() {
        this.getDismissDispatcher().post((Void) null);
    }

    /**
     * Index 4 must stay the position of dismissDispatcher in delegates, so reordering that array
     * breaks this lookup.
     */
    public final CallbackMessage<Void> getDismissDispatcher() {
        return (CallbackMessage<Void>) this.dismissDispatcher.a(this, delegates[4]);
    }
}
