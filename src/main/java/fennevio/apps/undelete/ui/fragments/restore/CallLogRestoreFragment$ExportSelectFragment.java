/*
 * Builds a small preference dialog that offers two restore targets, one for a file and one for the
 * system call log, from the preference XML named in the annotation. The two preferences are
 * reached through lazy delegates, and each delegate is matched to its entry in
 * $$delegatedProperties by index. Once the view exists, onViewCreated gives each preference a
 * click listener that holds this fragment. The host can swap in two Function0 callbacks before
 * showing the dialog; until then each holds a no-op object.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.Preference;
import android.view.View;

import fennevio.apps.undelete.R;

import tiny.lib.kt.ext.dialog.Bindings;
import tiny.lib.misc.annotations.PreferenceXml;
import tiny.lib.misc.app.ExKtPreferenceDialogFragment;

@PreferenceXml(resource = "R.xml.call_log_restore_preferences")
public final class CallLogRestoreFragment$ExportSelectFragment extends ExKtPreferenceDialogFragment {
   public static final kotlin.reflect.KClass kotlinClass;
   /**
    * Created once by RestoreLog.create() in the static block; the host reads the tag for show()
    * from it through getTag().
    */
   public static final RestoreLog Companion;
   @Deprecated
   public static final RestoreLog legacyCompanion;
   public static String TAG;
   /**
    * Order matters: index 0 is prefItemRestoreToFile and index 1 is prefItemRestoreToSystemLog,
    * and the two getters below depend on these positions.
    */
   private static final kotlin.reflect.KProperty[] $$delegatedProperties;
   private final kotlin.properties.ReadOnlyProperty<? super CallLogRestoreFragment$ExportSelectFragment, ? extends Preference> prefItemRestoreToFileDelegate =
         Bindings.bindPreference(Bindings.Companion, null, false, false, 7);
   private final kotlin.properties.ReadOnlyProperty<? super CallLogRestoreFragment$ExportSelectFragment, ? extends Preference> prefItemRestoreToSystemLogDelegate =
         Bindings.bindPreference(Bindings.Companion, null, false, false, 7);
   /**
    * Starts as a shared no-op instance rather than null; the setter stores whatever it is given
    * without any check.
    */
   private kotlin.jvm.functions.Function0<? extends kotlin.Unit> fileCallback = NoOpCallback.INSTANCE;
   private kotlin.jvm.functions.Function0<? extends kotlin.Unit> logCallback = NoOpListener.INSTANCE;

   static {
      TAG = "ExportSelectFragment";
      kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CallLogRestoreFragment$ExportSelectFragment.class);
      Companion = RestoreLog.create();
      legacyCompanion = Companion;
      TAG = "ExportSelectFragment";
      $$delegatedProperties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(CallLogRestoreFragment$ExportSelectFragment.class, "prefItemRestoreToFile", "getPrefItemRestoreToFile()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(CallLogRestoreFragment$ExportSelectFragment.class, "prefItemRestoreToSystemLog", "getPrefItemRestoreToSystemLog()Ljava/lang/Object;", 0)};
   }

   public final void setFileCallback(kotlin.jvm.functions.Function0<? extends kotlin.Unit> fileCallback) {
      this.fileCallback = fileCallback;
   }

   public final kotlin.jvm.functions.Function0<kotlin.Unit> getFileCallback() {
      // The cast only narrows the wildcard type; generics are erased, so nothing is checked at
      // runtime.
      return (kotlin.jvm.functions.Function0<kotlin.Unit>) this.fileCallback;
   }

   public final void setLogCallback(kotlin.jvm.functions.Function0<? extends kotlin.Unit> logCallback) {
      this.logCallback = logCallback;
   }

   public final kotlin.jvm.functions.Function0<kotlin.Unit> getLogCallback() {
      return (kotlin.jvm.functions.Function0<kotlin.Unit>) this.logCallback;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Runs after super.onViewCreated so the base class finishes its setup before the preferences
      // are looked up through their delegates.
      this.getPrefItemRestoreToFile().setOnPreferenceClickListener(new ExportOptionClickListener(this));
      this.getPrefItemRestoreToSystemLog().setOnPreferenceClickListener(new ShareOptionClickListener(this));
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // The base class may return null; the title is set only on a real dialog, and a null is
      // passed on unchanged.
      if(dialog != null) {
         dialog.setTitle(R.string.sms_restore_select_title);
      }

      return dialog;
   }

   public final Preference getPrefItemRestoreToFile() {
      // Index 0 must stay in step with the first entry of $$delegatedProperties.
      return prefItemRestoreToFileDelegate.getValue(this, $$delegatedProperties[0]);
   }

   public final Preference getPrefItemRestoreToSystemLog() {
      return prefItemRestoreToSystemLogDelegate.getValue(this, $$delegatedProperties[1]);
   }
}
