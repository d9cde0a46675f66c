/*
 * Builds one process-wide context wrapper when the class first loads and publishes it, with the
 * shared helper singletons, through public static fields. The static block runs the constructor,
 * which wraps the context from BaseStaticContext and copies each helper's own static instance into
 * fields here, so loading this class also loads those helper classes. Most getters are aliases:
 * several return the same ThreadPools object, and the ui variants cast its UI executor to
 * HandlerExecutor. Preference binding and id lookup are forwarded to PreferenceProperty and
 * PreferenceIds.
 */
package tiny.lib.kt.dialog;

import android.content.ContextWrapper;
import android.os.Handler;
import android.preference.Preference;

import tiny.lib.misc.app.preference.PreferenceIds;
import tiny.lib.misc.app.preference.PreferenceProperty;
import tiny.lib.misc.ExFactory;
import tiny.lib.misc.context.BaseStaticContext;
import tiny.lib.log.AdLogger;

/**
 * Context wrapper that also exposes the shared helper singletons.
 */
public final class AsyncContext extends ContextWrapper {

  AsyncContext() {
    // BaseStaticContext must already hold a context when this class is first touched, because the
    // wrapper is built during class initialisation.
    super(BaseStaticContext.getContext());
    // All four names point at the one object, so code reading any of them sees the same instance.
    instance = context = INSTANCE = Companion = this;
    threadPools = ThreadPools.instance;
    notifier = SingletonHolder.instance;
    prefs = SyncHolder.instance;
    handlerSet = FlagPropertyFactory.instance;
    connectivity = ConnectivityHolder.instance;
    settings = SettingsHolder.instance;
  }

  public final ThreadPools getThreadPools() {
    return threadPools;
  }

  public final SingletonHolder getNotifier() {
    return notifier;
  }

  public final FlagPropertyFactory getHandlerSet() {
    return handlerSet;
  }

  public final SettingsHolder getSettings() {
    return settings;
  }

  // Arguments whose bit is set in mask take their default value
  public static kotlin.properties.ReadOnlyProperty preference$default(AsyncContext context, String key, boolean useDependencies,
      boolean onlyByKey, int mask) {
    // Each mask bit resets one argument: 1 sets key to null, 2 turns useDependencies off and 4
    // turns onlyByKey off. Mask 6 with key "a" gives preference("a", false, false).
    return context.preference((mask & 1) != 0 ? null : key,
        (mask & 2) != 0 ? false : useDependencies,
        (mask & 4) != 0 ? false : onlyByKey);
  }

  public final <R, T extends Preference> kotlin.properties.ReadOnlyProperty<R, T> preference(String key,
      boolean useDependencies, boolean onlyByKey) {
    // A new property object is made on each call; none is cached.
    return (kotlin.properties.ReadOnlyProperty) new PreferenceProperty<>(key, useDependencies, onlyByKey);
  }

  public final int resolveId(String id) {
    return PreferenceIds.instance.getId(id);
  }

  /** "R.type.name" to its id, as resolveId. */
  public final int getResourceId(String id) {
    return resolveId(id);
  }

  public static kotlin.properties.ReadOnlyProperty bindPreference$default(AsyncContext context, String key,
      boolean useDependencies, boolean onlyByKey, int mask) {
    return preference$default(context, key, useDependencies, onlyByKey, mask);
  }

  public static kotlin.properties.ReadOnlyProperty bindPreference(AsyncContext context, String key,
      boolean useDependencies, boolean onlyByKey, int mask) {
    return preference$default(context, key, useDependencies, onlyByKey, mask);
  }

  /** The shared pools; their execute(block) runs block in the background. */
  public static ThreadPools get() {
    return threadPools;
  }

  public static ThreadPools getInstance() {
    return threadPools;
  }

  public final ThreadPools getScheduler() {
    return threadPools;
  }

  public final ThreadPools getWorker() {
    return threadPools;
  }

  public final ThreadPools getAsync() {
    return threadPools;
  }

  public final ThreadPools executors() {
    return threadPools;
  }

  public final SyncHolder prefs() {
    return prefs;
  }

  /** The dialog helpers; prepare() and prepareDialog() also load them before a dialog is built. */
  public final SingletonHolder getDialogs() {
    return notifier;
  }

  /**
   * Returns the notifier unchanged, as getNotifier and getDialogs do; nothing else happens on this
   * call.
   */
  public final SingletonHolder prepare() {
    return notifier;
  }

  public final SingletonHolder prepareDialog() {
    return notifier;
  }

  /** The UI thread executor; the prepare* names get it before UI work. */
  public final HandlerExecutor ui() {
    // The cast holds because ThreadPools keeps its UI executor in a lazy typed as HandlerExecutor,
    // which builds it on first use.
    return (HandlerExecutor) threadPools.getUi();
  }

  public final HandlerExecutor prepareUi() {
    return ui();
  }

  public final HandlerExecutor prepareUiCall() {
    return ui();
  }

  public final HandlerExecutor prepareMainCall() {
    return ui();
  }

  public final Handler getMainHandler() {
    return ExFactory.getMainHandler();
  }

  public final void checkMainThread() {
    AdLogger.assertTrue(ExFactory.isMainThread(), "Not on the main thread");
  }

  public static AsyncContext instance, context, INSTANCE, Companion;
  /**
   * Every getter reads these non-final static fields at call time, so a later assignment to one
   * changes what all callers receive.
   */
  public static ThreadPools threadPools;
  public static SingletonHolder notifier;
  public static SyncHolder prefs;
  public static FlagPropertyFactory handlerSet;
  public static ConnectivityHolder connectivity;
  public static SettingsHolder settings;

  static {
    // Runs once during class initialisation; the constructor stores the new object in the static
    // fields, so nothing is kept here.
    new AsyncContext();
  }

}
