/*
 * Runnable that scrolls the fragment's list view to its first row, placed flush with the top at
 * offset 0.
 */
package fennevio.apps.undelete.ui.fragments;

final class ScrollToTopRunnable implements Runnable {
  final FileListFragment $receiver;

  @Override
  public final void run() {
    FileListFragment.getListViewOf(this.$receiver).setSelectionFromTop(0, 0);
  }

  ScrollToTopRunnable(FileListFragment fileListFragment) {
    this.$receiver = fileListFragment;
  }
}
