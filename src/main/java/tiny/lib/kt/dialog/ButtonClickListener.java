/*
 * Routes button clicks of an edit-text dialog to the callbacks stored in its
 * EditTextDialogBuilder.
 */
package tiny.lib.kt.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import tiny.lib.misc.app.EditTextClickListener;

public final class ButtonClickListener implements EditTextClickListener {

  @Override
  public void onClick(DialogInterface dialog, int which, String value) {
    // A closure registered for the pressed button replaces the general onClick rather than running
    // alongside it; with neither set, the click does nothing. A null value arrives as an empty
    // string.
    Function2<? super DialogInterface, ? super String, ? extends Unit> closure = owner.getClickClosures().get(which);
    if (closure != null) {
      closure.invoke(dialog, (value != null) ? value : "");
    } else {
      Function3<DialogInterface, Integer, String, Unit> onClick = owner.getOnClick();
      if (onClick != null) {
        onClick.invoke(dialog, which, (value != null) ? value : "");
      }
    }
  }

  ButtonClickListener(EditTextDialogBuilder owner) {
    this.owner = owner;
  }

  final EditTextDialogBuilder owner;

}
