/*
 * Preference dialog with two entries, restore to file and restore to system log; each runs a
 * caller-supplied action and then closes the dialog. Both actions start as shared no-op actions,
 * so until a setter is called a click only dismisses. onViewCreated attaches one click listener to
 * each preference, reached through checkPreferenceManager and postBindPreferences. The listeners
 * look up the action at click time, so an action set after the view exists still takes effect.
 */
package fennevio.apps.undelete.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.Preference;
import android.view.View;

import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import fennevio.apps.undelete.R;

import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.misc.annotation.PreferencesResource;
import tiny.lib.misc.app.ExKtPreferenceDialogFragment;

@PreferencesResource(value = "R.xml.sms_restore_preferences")
public final class SmsExportSelectFragment extends ExKtPreferenceDialogFragment {
  /**
   * Delegate for the restore-to-file preference, read with the first property reference in
   * prefItemKeys.
   */
  private final kotlin.properties.ReadOnlyProperty<? super SmsExportSelectFragment, ? extends Preference> restoreToFileDelegate;
  /**
   * Delegate for the restore-to-system-log preference, read with the second property reference in
   * prefItemKeys.
   */
  private final kotlin.properties.ReadOnlyProperty<? super SmsExportSelectFragment, ? extends Preference> restoreToSystemLogDelegate;

  public static final SmsExportKeys keys = SmsExportKeys.create();
  @Deprecated
  public static final SmsExportKeys deprecatedKeys = keys;
  /**
   * Read by RestoreToFileClickListener through bindPreferences each time the preference is
   * clicked.
   */
  private Function0<? extends Unit> restoreToFileAction;
  private Function0<? extends Unit> restoreToSystemLogAction;

  public SmsExportSelectFragment() {
    AsyncContext instance = AsyncContext.instance;
    this.restoreToFileDelegate = AsyncContext.bindPreference$default(instance, null, false, false, 7);
    this.restoreToSystemLogDelegate = AsyncContext.bindPreference$default(instance, null, false, false, 7);
    this.restoreToFileAction = (Function0) NoOpActionFirst.INSTANCE;
    this.restoreToSystemLogAction = (Function0) NoOpActionSecond.INSTANCE;
  }

  public final void setRestoreToFileAction(Function0<? extends Unit> unit) {
    // Null is rejected with an exception, and the field starts non-null, so a click listener never
    // invokes a null action.
    Intrinsics.checkParameterIsNotNull(unit, "<set-?>");
    this.restoreToFileAction = unit;
  }

  /**
   * Returns the restore-to-file action, not a binding step; RestoreToFileClickListener invokes the
   * result.
   */
  public final Function0<Unit> bindPreferences() {
    return (Function0) this.restoreToFileAction;
  }

  public final void setRestoreToSystemLogAction(Function0<? extends Unit> unit) {
    // Null is rejected here too, so the system-log action is also never null when clicked.
    Intrinsics.checkParameterIsNotNull(unit, "<set-?>");
    this.restoreToSystemLogAction = unit;
  }

  /**
   * Returns the restore-to-system-log action; RestoreToSystemLogClickListener invokes the result.
   */
  public final Function0<Unit> ensureListView() {
    return (Function0) this.restoreToSystemLogAction;
  }

  public static String TAG = "SmsExportSelectFragment";
  public static final KClass fragmentClass = Reflection.getOrCreateKotlinClass(SmsExportSelectFragment.class);
  // Property references handed to the two preference delegates
  private static final KProperty[] prefItemKeys = {new PropertyReference1Impl(SmsExportSelectFragment.class, "prefItemRestoreToFile", "getPrefItemRestoreToFile()Ljava/lang/Object;", 0), new PropertyReference1Impl(SmsExportSelectFragment.class, "prefItemRestoreToSystemLog", "getPrefItemRestoreToSystemLog()Ljava/lang/Object;", 0)};

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Each listener keeps this fragment and reads the current action from it when clicked, so
    // later setter calls are seen.
    checkPreferenceManager().setOnPreferenceClickListener((Preference.OnPreferenceClickListener) new RestoreToFileClickListener(this));
    postBindPreferences().setOnPreferenceClickListener((Preference.OnPreferenceClickListener) new RestoreToSystemLogClickListener(this));
  }

  @Override
  public Dialog onCreateDialog(Bundle bundle) {
    Dialog dialog = super.onCreateDialog(bundle);
    // The superclass may return null. The title is set only on a non-null dialog, and the result
    // is returned either way.
    if (dialog != null) {
      dialog.setTitle(R.string.sms_restore_select_title);
    }
    return dialog;
  }

  public final Preference checkPreferenceManager() {
    // Index 0 of prefItemKeys is the restore-to-file property reference; postBindPreferences uses
    // index 1 for restore to system log.
    return this.restoreToFileDelegate.getValue(this, SmsExportSelectFragment.prefItemKeys[0]);
  }

  public final Preference postBindPreferences() {
    return this.restoreToSystemLogDelegate.getValue(this, SmsExportSelectFragment.prefItemKeys[1]);
  }
}
