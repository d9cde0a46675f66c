/*
 * Exposes FiltersFragment's TAG through getTag. The constructor is private, so instances come only
 * from create.
 */
package fennevio.apps.undelete.ui.fragments;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FiltersKeys {

  public static final FiltersKeys create() {
    return new FiltersKeys();
  }

  private FiltersKeys() {
  }

  public final String getTag() {
    return FiltersFragment.TAG;
  }

  public static final KClass fragmentClass = Reflection.getOrCreateKotlinClass(FiltersKeys.class);
}
