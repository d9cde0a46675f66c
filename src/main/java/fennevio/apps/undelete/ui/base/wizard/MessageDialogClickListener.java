/*
 * Click listener that opens a cancelable dialog with a single close button, showing a title and a
 * message whose string resource ids are fixed at construction.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.app.AlertDialog;
import android.view.View;

import fennevio.apps.undelete.R;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ButtonDialogBuilder;

final class MessageDialogClickListener implements View.OnClickListener {
	final int titleRes;
	final int messageRes;

	public final void onClick(View v) {
		// The returned instance is not used here.
		AsyncContext.Companion.getInstance();
		ButtonDialogBuilder builder = new ButtonDialogBuilder();
		builder.setCancelable(true);
		builder.setTitle(titleRes);
		builder.setMessage(this.messageRes);
		builder.setPositiveText(R.string.close);
		AlertDialog dialog = (AlertDialog) builder.build();
		// Besides the back key allowed by setCancelable, a tap outside the dialog also dismisses
		// it.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	MessageDialogClickListener(int titleRes, int messageRes) {
		this.titleRes = titleRes;
		this.messageRes = messageRes;
	}
}
