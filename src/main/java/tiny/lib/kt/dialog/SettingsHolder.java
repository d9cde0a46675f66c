package tiny.lib.kt.dialog;

import android.os.Build;

/**
 * Platform facts the helpers branch on: current() is the running API level, and check(level)
 * tells whether that level has the Honeycomb list APIs (getCheckedItemCount and others).
 */
public final class SettingsHolder {

  public static final SettingsHolder instance = new SettingsHolder();

  public final int current() {
    return Build.VERSION.SDK_INT;
  }

  public final boolean check(int level) {
    return level >= Build.VERSION_CODES.HONEYCOMB;
  }

}
