/*
 * Contract for a pager header view that sets per-page titles, marks the displayed page and takes a
 * click listener. It also follows scrolling through a position, fractional offset and pixel
 * offset.
 */
package tiny.lib.misc.app.view;

public interface PageHeaderView {

	public abstract void setHeaderTitle(int page, CharSequence title);

	public abstract void setDisplayedPage(int pageSelected);
	public abstract void setOnHeaderClickListener(HeaderClickListener onClickListener);
	public abstract void onScrolled(int viewpagerPosition, float viewpagerPositionOffset, int viewpagerPositionOffsetPixels);
}
