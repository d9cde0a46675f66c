/*
 * Runs after a successful export. It shows a long toast with the written file's absolute path,
 * then opens HtmlPreviewActivity with that path as the file-name extra. The file is read from the
 * shared reference when this runs, so it reflects any counter suffix added to the name.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.HtmlPreviewActivity;
import fennevio.apps.undelete.util.IntentExtras;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import tiny.lib.kt.async.ActivityLauncher;
import tiny.lib.kt.dialog.AsyncContext;

import java.io.File;

final class ExportCompleteAction extends Lambda implements Function0 {
   final String fileName;
   final Ref.ObjectRef fileRef;
   final ExportCallLogAction exportAction;

   @Override
   public Object invoke() {
      this.showCompleteAndPreview();
      return Unit.INSTANCE;
   }

   public final void showCompleteAndPreview() {
      Toast.makeText((Context) AsyncContext.instance, (CharSequence) AsyncContext.instance.getString(R.string.toast_text_export_complete, ((File) this.fileRef.element).getAbsolutePath()), Toast.LENGTH_LONG).show();
      Fragment fragment = this.exportAction.fragment;
      // A single pair maps the file-name extra key to the absolute path of the exported file.
      Pair[] extras = {kotlin.TuplesKt.to((Object) IntentExtras.INSTANCE.getExtraFileName(), (Object) ((File) this.fileRef.element).getAbsolutePath())};
      Context activity = (Context) fragment.getActivity();
      // No action string is passed; the activity to open is chosen by its class.
      ActivityLauncher.startActivityWithAction(activity, (String) null, HtmlPreviewActivity.class, extras);
   }

   ExportCompleteAction(String fileName, Ref.ObjectRef fileRef, ExportCallLogAction exportAction) {
      super(0);
      this.fileName = fileName;
      this.fileRef = fileRef;
      this.exportAction = exportAction;
   }
}
