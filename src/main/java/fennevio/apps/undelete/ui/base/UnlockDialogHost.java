package fennevio.apps.undelete.ui.base;

public interface UnlockDialogHost {
  c.e.a_2 log = c.c.b.p.a(UnlockDialogHost.class);

  /**
   * The integer arguments are string resource ids for the dialog title, message and buttons.
   */
  void showUnlockDialog(boolean useAds, int title, int message, int okText, int cancelText, c.c.a.a_2<? extends c.bk> onPurchased);
}
