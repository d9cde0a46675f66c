/*
 * Exposes SmsExportSelectFragment's TAG through getTag. The constructor is private, so instances
 * come only from create; the fragment holds one as keys.
 */
package fennevio.apps.undelete.ui.fragments;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SmsExportKeys {

  public static final SmsExportKeys create() {
    return new SmsExportKeys();
  }

  private SmsExportKeys() {
  }

  public final String getTag() {
    return SmsExportSelectFragment.TAG;
  }

  public static final KClass fragmentClass = Reflection.getOrCreateKotlinClass(SmsExportKeys.class);
}
