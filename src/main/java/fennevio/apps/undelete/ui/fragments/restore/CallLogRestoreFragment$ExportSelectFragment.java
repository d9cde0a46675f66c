package fennevio.apps.undelete.ui.fragments.restore;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.Preference;
import android.view.View;

import fennevio.apps.undelete.R$string;

import tiny.lib.kt.ext.dialog.Bindings;
import tiny.lib.misc.annotations.PreferenceXml;
import tiny.lib.misc.app.ExKtPreferenceDialogFragment;

@PreferenceXml(resource = "R.xml.call_log_restore_preferences")
public final class CallLogRestoreFragment$ExportSelectFragment extends ExKtPreferenceDialogFragment {
   public static final c.e.a_2 kotlinClass;
   public static final ExportSelectCompanion Companion;
   @Deprecated
   public static final ExportSelectCompanion legacyCompanion;
   public static String TAG;
   private static final c.az[] $$delegatedProperties;
   private final c.d.l<? super CallLogRestoreFragment$ExportSelectFragment, ? extends Preference> prefItemRestoreToFileDelegate =
         Bindings.bindPreference(Bindings.Companion, null, false, false, 7);
   private final c.d.l<? super CallLogRestoreFragment$ExportSelectFragment, ? extends Preference> prefItemRestoreToSystemLogDelegate =
         Bindings.bindPreference(Bindings.Companion, null, false, false, 7);
   private c.c.a.a_2<? extends c.bk> fileCallback = DefaultFileCallback.INSTANCE;
   private c.c.a.a_2<? extends c.bk> logCallback = DefaultLogCallback.INSTANCE;

   static {
      TAG = "ExportSelectFragment";
      kotlinClass = c.c.b.p.a(CallLogRestoreFragment$ExportSelectFragment.class);
      Companion = ExportSelectCompanion.getInstance();
      legacyCompanion = Companion;
      TAG = "ExportSelectFragment";
      $$delegatedProperties = new c.az[]{new c.ba("prefItemRestoreToFile"), new c.ba("prefItemRestoreToSystemLog")};
   }

   public final void setFileCallback(c.c.a.a_2<? extends c.bk> fileCallback) {
      this.fileCallback = fileCallback;
   }

   public final c.c.a.a_2<c.bk> getFileCallback() {
      return (c.c.a.a_2<c.bk>) this.fileCallback;
   }

   public final void setLogCallback(c.c.a.a_2<? extends c.bk> logCallback) {
      this.logCallback = logCallback;
   }

   public final c.c.a.a_2<c.bk> getLogCallback() {
      return (c.c.a.a_2<c.bk>) this.logCallback;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.getPrefItemRestoreToFile().setOnPreferenceClickListener(new RestoreToFileClickListener(this));
      this.getPrefItemRestoreToSystemLog().setOnPreferenceClickListener(new RestoreToLogClickListener(this));
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      if(dialog != null) {
         dialog.setTitle(R$string.sms_restore_select_title);
      }

      return dialog;
   }

   public final Preference getPrefItemRestoreToFile() {
      return prefItemRestoreToFileDelegate.a(this, $$delegatedProperties[0]);
   }

   public final Preference getPrefItemRestoreToSystemLog() {
      return prefItemRestoreToSystemLogDelegate.a(this, $$delegatedProperties[1]);
   }
}
