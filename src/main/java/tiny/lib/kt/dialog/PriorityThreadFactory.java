/*
 * Thread factory that takes threads from a delegate factory and gives each one the configured
 * priority.
 */
package tiny.lib.kt.dialog;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

final class PriorityThreadFactory implements ThreadFactory {

  @Override
  public Thread newThread(Runnable r) {
    Thread t = delegate.newThread(r);
    // setPriority is skipped when the priority already matches; a value outside
    // Thread.MIN_PRIORITY to MAX_PRIORITY makes it throw IllegalArgumentException.
    if (t.getPriority() != priority) {
      t.setPriority(priority);
    }

    Thread thread = t;
    return thread;
  }

  // Bit 1 of mask selects the normal priority, bit 2 the default thread factory
  public PriorityThreadFactory(int priority, ThreadFactory delegate, int mask,
      DefaultConstructorMarker constructorMarker) {
    // Mask 2, as ThreadPools passes, keeps priority but swaps the null delegate for
    // Executors.defaultThreadFactory(); mask 3 also resets priority to normal.
    this((mask & 1) != 0 ? Thread.NORM_PRIORITY : priority,
        (mask & 2) != 0 ? Executors.defaultThreadFactory() : delegate);
  }

  public PriorityThreadFactory(int priority, ThreadFactory delegate) {
    super();
    this.priority = priority;
    this.delegate = delegate;
  }

  private final int priority;
  private final ThreadFactory delegate;

}
