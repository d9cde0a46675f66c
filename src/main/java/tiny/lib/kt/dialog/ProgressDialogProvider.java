package tiny.lib.kt.dialog;

import android.app.ProgressDialog;

public final class ProgressDialogProvider {

  /**
   * Every call goes to builder.createDialog(); this class holds no dialog of its own.
   */
  public final ProgressDialog getProgressDialog() {
    return builder.createDialog();
  }

  /** Builds the dialog, which shows itself after the presenter's delay, and starts the task. */
  public final ProgressDialog show() {
    return builder.createDialog();
  }

  public ProgressDialogProvider(ProgressDialogPresenter builder) {
    this.builder = builder;
  }

  private final ProgressDialogPresenter builder;

}
