/*
 * Owns the process-wide executors and small factories for pools, looper threads and
 * CallbackHandlers. The single instance is made in the static block, which sets three lazies, so
 * the cached, background and UI executors are each built only when a getter first asks for them.
 * Block submission wraps a Kotlin Function0 in BlockCallable and hands it to the cached pool or
 * the UI executor. Many public names are aliases: execute goes to the cached pool while submit and
 * post go to the UI executor, and the static createLooper overload returns a CallbackHandler, not
 * a Looper.
 */
package tiny.lib.kt.dialog;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import tiny.lib.misc.ExFactory;

public final class ThreadPools {

  public static ThreadPools instance;

  /**
   * createPool treats this value as the cached-pool marker, so changing it changes which calls get
   * a cached pool.
   */
  public static int MAX_CACHED_THREADS = Integer.MAX_VALUE;

  public final ExecutorService getCached() {
    // The lazy builds the pool on the first call and returns that same pool afterwards.
    return cachedPool.getValue();
  }

  public final ExecutorService getBackground() {
    return backgroundPool.getValue();
  }

  public final ExecutorService getUi() {
    return uiPool.getValue();
  }

  /** The cached pool under the names callers use. */
  public final ExecutorService getExecutor() {
    return getCached();
  }

  public final ExecutorService getDefaultExecutor() {
    return getCached();
  }

  public final ExecutorService getExecutorService() {
    return getCached();
  }

  public final ExecutorService background() {
    return getBackground();
  }

  private static kotlin.Lazy<? extends ExecutorService> cachedPool;
  private static kotlin.Lazy<? extends ExecutorService> backgroundPool;
  private static kotlin.Lazy<? extends HandlerExecutor> uiPool;
  private static final kotlin.reflect.KProperty[] poolNames;

  // Arguments whose bit is set in mask take their default value
  public static ExecutorService createPool$default(ThreadPools pools, int min, int max, int priority, int mask) {
    // Mask bits reset min to 0 (bit 1), max to MAX_CACHED_THREADS (bit 2) and priority to normal
    // (bit 4); mask 3 therefore gives an unbounded cached pool.
    return pools.createPool((mask & 1) != 0 ? 0 : min, (mask & 2) != 0 ? MAX_CACHED_THREADS : max,
        (mask & 4) != 0 ? Thread.NORM_PRIORITY : priority);
  }

  public final ExecutorService createPool(int min, int max, int priority) {
    // Only min 0 with max equal to MAX_CACHED_THREADS gets a cached pool. Any other pair gets a
    // direct-handoff pool: while all max threads are busy, a new task is rejected by the default
    // abort policy, and idle threads above min end after 60 seconds. Example: min 2, max 4 keeps
    // two threads and refuses a fifth concurrent task; min above max throws
    // IllegalArgumentException.
    ExecutorService pool = (max == MAX_CACHED_THREADS && min == 0)
        ? Executors.newCachedThreadPool(new PriorityThreadFactory(priority, null, 2, null))
        : new ThreadPoolExecutor(min, max, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            new PriorityThreadFactory(priority, null, 2, null)
        );
    return pool;
  }

  public static ExecutorService createSingleThreadPool$default(ThreadPools pools, int priority, int mask) {
    return pools.createSingleThreadPool((mask & 1) != 0 ? Thread.NORM_PRIORITY : priority);
  }

  public final ExecutorService createSingleThreadPool(int priority) {
    // One worker runs tasks in submission order at the given priority.
    ExecutorService pool = Executors.newSingleThreadExecutor(new PriorityThreadFactory(priority, null, 2, null));
    return pool;
  }

  public static Looper createLooper$default(ThreadPools pools, Executor executor, int mask) {
    return pools.createLooper((mask & 1) != 0 ? (Executor) null : executor);
  }

  /**
   * Starts a looper thread (on a new thread or on the given executor) and waits until its looper is ready.
   */
  public final Looper createLooper(final Executor executor) {
    try {
      // The latch makes the caller wait until the new thread has created its looper; countDown
      // happening before await returns also makes the stored looper visible here.
      final CountDownLatch latch = new CountDownLatch(1);
      // A mutable holder is needed because the runnable can only capture final variables.
      final Ref.ObjectRef<Looper> looper = new Ref.ObjectRef<>();
      looper.element = (Looper) null;
      if (executor == null) {
        (new Thread((new Runnable() {
          @Override
          public final void run() {
            Looper.prepare();
            looper.element = Looper.myLooper();
            latch.countDown();
            // loop blocks until the looper quits, so this thread, or the executor's worker, stays
            // occupied for the looper's whole life.
            Looper.loop();
          }
        }))).start();
      } else {
        executor.execute((new Runnable() {
          @Override
          public final void run() {
            Looper.prepare();
            looper.element = Looper.myLooper();
            latch.countDown();
            Looper.loop();
          }
        }));
      }

      // An interruption while waiting is rethrown unchanged through the catch below.
      latch.await();
      Looper result = looper.element;
      if (result == null) {
        throw new NullPointerException();
      }
      return result;
    } catch (Throwable thrown) {
      // rethrow never returns; the throw keyword here only lets Java see that the method ends.
      throw rethrow(thrown);
    }
  }

  public static CallbackHandler createCallbackHandler$default(ThreadPools pools, Looper looper, int mask) {
    // Mask 1 swaps the given looper for the UI looper and fails fast if that is not available.
    if ((mask & 1) != 0) {
      looper = ExFactory.getUiLooper();
      if (looper == null) {
        throw new NullPointerException();
      }
    }
    return pools.createCallbackHandler(looper);
  }

  public final CallbackHandler createCallbackHandler(Looper looper) {
    return new CallbackHandler(looper);
  }

  public static CallbackHandler createCallbackHandler(ThreadPools pools, Looper looper, int mask) {
    return createCallbackHandler$default(pools, looper, mask);
  }

  /** A CallbackHandler on looper (mask 1: the UI looper); its callbacks run on that thread. */
  public static CallbackHandler createLooper(ThreadPools pools, Looper looper, int mask) {
    return createCallbackHandler$default(pools, looper, mask);
  }

  /** A single-thread pool; mask 1 gives it the normal priority. */
  public static ExecutorService createPool$default(ThreadPools pools, int priority, int mask) {
    return createSingleThreadPool$default(pools, priority, mask);
  }

  public final <T> Future<T> submitCached(Function0<? extends T> block) {
    ExecutorService pool = getCached();
    // A null block reaches submit as null, which makes ExecutorService.submit throw
    // NullPointerException.
    Future future = pool.submit((Callable) (block == null ? null : new BlockCallable(block)));
    return future;
  }

  public final <T> Future<T> submitUi(Function0<? extends T> block) {
    ExecutorService pool = getUi();
    Future future = pool.submit((Callable) (block == null ? null : new BlockCallable(block)));
    return future;
  }

  /** Runs block in the background (cached pool). */
  public final <T> Future<T> execute(Function0<? extends T> block) {
    return submitCached(block);
  }

  public final <T> Future<T> submit(Function0<? extends T> block) {
    // Uses the UI executor, unlike execute, which uses the cached pool.
    return submitUi(block);
  }

  /** Runs block on the UI thread. */
  public final <T> Future<T> post(Function0<? extends T> block) {
    return submitUi(block);
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked, so the original throwable, checked or not, is thrown unchanged while
    // callers need no throws clause.
    throw (T) thrown;
  }

  static {
    poolNames = new kotlin.reflect.KProperty[] { new kotlin.jvm.internal.PropertyReference1Impl(ThreadPools.class, "cached", "getCached()Ljava/lang/Object;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(ThreadPools.class, "background", "getBackground()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(ThreadPools.class, "ui", "getUi()Ljava/lang/Object;", 0) };
    // Creating the instance here sets instance and the three lazies once, when the class first
    // loads.
    new ThreadPools();
  }

  ThreadPools() {
    instance = this;
    // Reset to the largest int each time an instance is made, overwriting any earlier change.
    MAX_CACHED_THREADS = Integer.MAX_VALUE;
    cachedPool = kotlin.LazyKt.lazy(
        DefaultExecutorProvider.instance);
    backgroundPool = kotlin.LazyKt.lazy(
        LowPriorityExecutorProvider.instance);
    uiPool = kotlin.LazyKt.lazy(
        HandlerExecutorProvider.instance);
  }

}
