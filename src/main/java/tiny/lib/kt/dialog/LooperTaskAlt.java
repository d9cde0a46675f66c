package tiny.lib.kt.dialog;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;

// Prepares a looper on the running thread, publishes it and then loops.
final class LooperTaskAlt implements Runnable {
    final CountDownLatch latch;
    final kotlin.jvm.internal.Ref.ObjectRef looperRef;

    @Override
    public final void run() {
        // prepare() must come before myLooper(), which would return null otherwise.
        Looper.prepare();
        this.looperRef.element = Looper.myLooper();
        // The latch is released before loop() because loop() does not return while the looper
        // runs; awaiting the latch publishes looperRef.a.
        this.latch.countDown();
        Looper.loop();
    }

    LooperTaskAlt(kotlin.jvm.internal.Ref.ObjectRef looperRef, CountDownLatch latch) {
        this.looperRef = looperRef;
        this.latch = latch;
    }
}
