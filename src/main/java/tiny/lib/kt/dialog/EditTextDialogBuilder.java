/*
 * Builds an AlertDialog with a text field whose buttons are routed through per-button closures.
 * Titles and button texts come from DialogBuilder; buildDialog makes a plain dialog first and then
 * has ExDialogs add the field, passing a ButtonCheckListener and a ButtonClickListener that read
 * the closure arrays and fallback callbacks kept here. The listeners look these up when a button
 * is pressed, so closures added after building still apply.
 */
package tiny.lib.kt.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.SparseArray;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import tiny.lib.misc.app.EditTextValidator;
import tiny.lib.misc.app.ExDialogs;

public final class EditTextDialogBuilder extends DialogBuilder {

  @Override
  protected AlertDialog buildDialog() {
    // No click listener is attached here; clicks reach the closures only through the listeners
    // passed below.
    AlertDialog base = ExDialogs.createDialog(getTitle(), getMessage(), isCancelable(),
        (DialogInterface.OnClickListener) null, getPositiveText(), getNegativeText(), getNeutralText());
    Function1<Context, View> onInitView = getViewInit();
    return ExDialogs.createEditTextDialog(base, hint, text, false, false, inputType,
        cancelable, (onInitView != null) ? onInitView.invoke(base.getContext()) : null,
        new ButtonCheckListener(this),
        new ButtonClickListener(this));
  }

  public final void addButtonClick(int title, Function2<? super DialogInterface, ? super String, ? extends Unit> closure) {
    // Always targets the positive button: a second call changes its text and replaces the earlier
    // closure.
    setPositiveText(title);
    clickClosures.put(getPositiveId(), closure);
  }

  public final void addButtonCheck(int[] buttons, Function2<? super EditTextValidator, ? super String, ? extends Boolean> closure) {
    // The same closure is stored for every listed id, replacing any earlier one; an empty array
    // adds nothing.
    for (int id : buttons) {
      checkClosures.put(id, closure);
    }
  }

  public final void setHint(String tip) {
    this.hint = tip;
  }

  protected final Function3<DialogInterface, Integer, String, Unit> getOnClick() {
    return (Function3<DialogInterface, Integer, String, Unit>) onClick;
  }

  protected final Function3<EditTextValidator, Integer, String, Boolean> getOnCheck() {
    return (Function3<EditTextValidator, Integer, String, Boolean>) onCheck;
  }

  protected final SparseArray<Function2<? super DialogInterface, ? super String, ? extends Unit>> getClickClosures() {
    return clickClosures;
  }

  protected final SparseArray<Function2<? super EditTextValidator, ? super String, ? extends Boolean>> getCheckClosures() {
    return checkClosures;
  }

  /**
   * Plain text input unless changed.
   */
  private int inputType = InputType.TYPE_CLASS_TEXT;
  private SparseArray<Function2<? super DialogInterface, ? super String, ? extends Unit>> clickClosures = new SparseArray<>();
  private String hint;
  private SparseArray<Function2<? super EditTextValidator, ? super String, ? extends Boolean>> checkClosures = new SparseArray<>();
  private boolean cancelable;
  private Function3<? super DialogInterface, ? super Integer, ? super String, ? extends Unit> onClick;
  private Function3<? super EditTextValidator, ? super Integer, ? super String, ? extends Boolean> onCheck;
  private String text;

}
