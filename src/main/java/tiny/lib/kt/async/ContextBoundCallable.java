/*
 * A Callable that runs the stored action on its ContextHolder only while holder.getRef().get() is
 * non-null. Once that returns null, call() skips the action and returns null.
 */
package tiny.lib.kt.async;

import java.util.concurrent.Callable;

final class ContextBoundCallable<V> implements Callable<V> {

    @Override
    public final V call() {
        V result = null;
        Object ctx = this.holder.getRef().get();
        if (ctx != null) {
            result = (V) this.action.invoke(this.holder);
        }
        return result;
    }

    ContextBoundCallable(ContextHolder holder, kotlin.jvm.functions.Function1 action) {
        this.holder = holder;
        this.action = action;
    }

    final ContextHolder holder;
    final kotlin.jvm.functions.Function1 action;
}
