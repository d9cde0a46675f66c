package tiny.lib.kt.dialog;

import android.content.ContextWrapper;
import android.preference.Preference;

import tiny.lib.misc.app.preference.PreferenceIds;
import tiny.lib.misc.app.preference.PreferenceProperty;
import tiny.lib.misc.context.BaseStaticContext;

/**
 * Context wrapper that also exposes the shared helper singletons.
 */
public final class AsyncContext extends ContextWrapper {

  /**
   * Runs once, from the static initializer. BaseStaticContext.getContext() must already return a
   * context when this class is first loaded, because it becomes the base context.
   */
  AsyncContext() {
    super(BaseStaticContext.getContext());
    // The new object is published before the holder fields are copied, so instance is set as soon
    // as construction starts.
    instance = this;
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
    // Example: mask 1 passes a null key, and mask 6 forces both flags to false while keeping the
    // key.
    return context.preference((mask & 1) != 0 ? (String) null : key,
        (mask & 2) != 0 ? false : useDependencies,
        (mask & 4) != 0 ? false : onlyByKey);
  }

  public final <R, T extends Preference> kotlin.properties.ReadOnlyProperty<R, T> preference(String key,
      boolean useDependencies, boolean onlyByKey) {
    return (kotlin.properties.ReadOnlyProperty) new PreferenceProperty<>(key, useDependencies, onlyByKey);
  }

  public final int resolveId(String id) {
    return PreferenceIds.instance.getId(id);
  }

  public static AsyncContext instance;
  public static ThreadPools threadPools;
  public static SingletonHolder notifier;
  public static SyncHolder prefs;
  public static FlagPropertyFactory handlerSet;
  public static ConnectivityHolder connectivity;
  public static SettingsHolder settings;

  static {
    // The single instance is stored in instance by the constructor; nothing else creates one.
    new AsyncContext();
  }

}
