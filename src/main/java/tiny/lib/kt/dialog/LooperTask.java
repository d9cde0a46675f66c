package tiny.lib.kt.dialog;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;

// Prepares a looper on the running thread, publishes it and then loops.
final class LooperTask implements Runnable {
    final CountDownLatch latch;
    final kotlin.jvm.internal.Ref.ObjectRef looperRef;

    @Override
    public final void run() {
        // prepare() must come first, because myLooper() returns null on a thread without a looper.
        Looper.prepare();
        this.looperRef.element = Looper.myLooper();
        // Count down before loop(), because loop() blocks until the looper quits; a thread waiting
        // on the latch then sees looperRef.a.
        this.latch.countDown();
        Looper.loop();
    }

    LooperTask(kotlin.jvm.internal.Ref.ObjectRef looperRef, CountDownLatch latch) {
        this.looperRef = looperRef;
        this.latch = latch;
    }
}
