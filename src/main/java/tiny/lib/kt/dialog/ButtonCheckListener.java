/*
 * Validates an edit-text dialog's input per button, using the closures kept by its
 * EditTextDialogBuilder.
 */
package tiny.lib.kt.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;
import tiny.lib.misc.app.EditTextValidator;

public final class ButtonCheckListener extends EditTextValidator {

  @Override
  protected boolean check(DialogInterface dialog, int which, String value) {
    Function2<? super EditTextValidator, ? super String, ? extends Boolean> closure = owner.getCheckClosures().get(which);

    // A closure registered for this button wins, then the builder's general onCheck; with neither,
    // the input is accepted. A null value is passed on as an empty string, so closures never see
    // null.
    return (closure != null) ? closure.invoke(this, (value != null) ? value : "").booleanValue()
        : (owner.getOnCheck() != null) ? owner.getOnCheck().invoke(this, which, (value != null) ? value : "").booleanValue() : true;
  }

  ButtonCheckListener(EditTextDialogBuilder owner) {
    super();
    this.owner = owner;
  }

  final EditTextDialogBuilder owner;

}
