/*
 * After a successful export, tells the user where the HTML file was written and opens it in
 * HtmlPreviewActivity. The file comes from the ObjectRef shared with ExportMessagesAction, so it
 * is the final non-clashing name chosen there. Its absolute path goes into the toast text and into
 * the single intent extra, keyed by the file-name key from IntentExtras.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.HtmlPreviewActivity;
import fennevio.apps.undelete.util.IntentExtras;

import java.io.File;

import tiny.lib.kt.async.ActivityLauncher;
import tiny.lib.kt.dialog.AsyncContext;

final class ShowExportedPreview extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  final String subject;
  final kotlin.jvm.internal.Ref.ObjectRef fileRef;
  final ExportMessagesAction parent;

   public final void showPreview() {
      Toast.makeText((Context)AsyncContext.instance, (CharSequence)AsyncContext.instance.getString(R.string.toast_text_export_complete, ((File)this.fileRef.element).getAbsolutePath()), Toast.LENGTH_LONG).show();
      Fragment fragment = this.parent.fragment;
      kotlin.Pair[] extras = {kotlin.TuplesKt.to((Object)IntentExtras.INSTANCE.getExtraFileName(), (Object)((File)this.fileRef.element).getAbsolutePath())};
      // getActivity returns null once the fragment is detached; the check below then throws, so
      // the preview does not start even though the toast has already shown.
      Context activity = (Context)fragment.getActivity();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "getActivity()");
      ActivityLauncher.startActivityWithAction(activity, (String)null, HtmlPreviewActivity.class, extras);
   }

   @Override
   public Object invoke() {
      this.showPreview();
      return kotlin.Unit.INSTANCE;
   }

   ShowExportedPreview(String subject, kotlin.jvm.internal.Ref.ObjectRef fileRef, ExportMessagesAction parent) {
      super(0);
      this.subject = subject;
      this.fileRef = fileRef;
      this.parent = parent;
   }
}
