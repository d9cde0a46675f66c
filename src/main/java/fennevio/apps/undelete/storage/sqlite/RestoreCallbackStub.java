package fennevio.apps.undelete.storage.sqlite;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of IRestoreCallback. asInterface wraps a remote binder in a callback that only
 * hands the binder back, as the interface has no calls.
 */
public abstract class RestoreCallbackStub extends Binder implements IRestoreCallback {
    private static final String DESCRIPTOR = "fennevio.apps.undelete.storage.sqlite.IRestoreCallback";

    public RestoreCallbackStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static IRestoreCallback asInterface(final IBinder binder) {
        if (binder == null)
            return null;
        final IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
        if (iface instanceof IRestoreCallback)
            return (IRestoreCallback) iface;
        return new IRestoreCallback() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
