/*
 * Callback for taps and long presses on a page header, identified by its index.
 */
package tiny.lib.misc.app.view;

public interface HeaderClickListener {
	void onHeaderClick(int headerIndex);
	void onHeaderLongClick(int headerIndex);
}
