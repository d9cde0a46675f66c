/*
 * Background task that copies the current purchase flag into the Parse installation's "purchased"
 * field. It compares the flag with the observer's lastState, which is null before the first run,
 * so the first run always goes ahead. It saves the installation only when the field is missing or
 * holds a different value.
 */
package fennevio.apps.undelete.util;

import com.parse.ParseException;
import com.parse.ParseInstallation;

final class InstallationUpdater implements Runnable {
    final PurchaseObserver observer;

    InstallationUpdater(PurchaseObserver $outer) {
        super();
        this.observer = $outer;
    }


    @Override
    public final void run() {
        boolean broadcast = this.observer.hasPurchase();

        // Only pushes the purchase flag when it differs from the last known state.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(Boolean.valueOf(broadcast), this.observer.getLastState())) {
            // lastState is updated before the save, so a later run with the same flag skips the
            // installation even if this save throws.
            this.observer.setLastState(Boolean.valueOf(broadcast));

            ParseInstallation installation = (ParseInstallation) ParseInstallation.getCurrentInstallation();
            if ((!installation.has("purchased")) || (installation.getBoolean("purchased") != broadcast)) {
                installation.put("purchased", broadcast);
                try {
                    // save() blocks until it completes, so this runs on the background executor
                    // that PurchaseObserver submits to. A ParseException is rethrown unchecked.
                    installation.save();
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

}
