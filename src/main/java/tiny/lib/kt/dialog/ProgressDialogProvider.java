package tiny.lib.kt.dialog;

import android.app.ProgressDialog;

public final class ProgressDialogProvider {

  /**
   * Every call goes to builder.createDialog(); this class holds no dialog of its own.
   */
  public final ProgressDialog getProgressDialog() {
    return builder.createDialog();
  }

  public ProgressDialogProvider(ProgressDialogBuilder builder) {
    this.builder = builder;
  }

  private final ProgressDialogBuilder builder;

}
