/*
 * Fragment-state pager adapter that keeps fragments and titles in two index-aligned lists and,
 * when a header view is given, mirrors the pager's scrolling and page selection onto that header.
 * With a header, the adapter becomes the header's click listener and the pager's page-change
 * listener, and it forwards each event to the header and to pageChangeListener when that is set.
 * Titles may be null here. getPageTitle then falls back to the superclass title, and a long press
 * on a header entry selects the matching page.
 */
package tiny.lib.misc.app;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import tiny.lib.misc.app.view.HeaderClickListener;
import tiny.lib.misc.app.view.PageHeaderView;

/**
 * Fragment state pager adapter that keeps an optional page header in sync with the pager.
 */
public class HeaderFragmentStatePagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener,HeaderClickListener {
	private final ArrayList<Fragment> fragments = new ArrayList<>();
	private final ArrayList<CharSequence> titles= new ArrayList<>();
	private ViewPager.OnPageChangeListener pageChangeListener;
	private ViewPager viewPager;
	private PageHeaderView header;
	private Context context;


	public HeaderFragmentStatePagerAdapter(FragmentManager fm, Context ctx, ViewPager pager, PageHeaderView headerView) {
		super(fm);
		this.viewPager = pager;
		this.header = headerView;
		this.context = ctx;
		if(header!=null) {
			header.setOnHeaderClickListener(this);
			// Without a header the pager listener is never installed, so the page callbacks below
			// are not reached from this pager.
			pager.setOnPageChangeListener(this);
		}
	}

	public Fragment addFragment(Fragment fragment) {
		// Adds a page with no title: the header is left untouched and the title slot holds null.
		return addFragment(fragment,null);
	}


	public Fragment addFragment(Fragment fragment, CharSequence title) {

		fragments.add(fragment);
		if(header!=null && title!=null) {
			// fragments.size()-1 is read after the append, so it is the new fragment's index; the
			// second fragment added gets index 1.
			header.setHeaderTitle(fragments.size()-1,title);
		}
		// Null entries are kept so the title list stays aligned with the fragment list by index.
		titles.add(title);
		notifyDataSetChanged();
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		CharSequence title = null;
		// The range check sends a negative or too-large position to the superclass title instead
		// of throwing.
		if(position>=0 && position < titles.size()) {
			title = titles.get(position);
		}
		if (title!=null) {
			return title;
		}
		// Reached when the position is out of range or its stored title is null.
		return super.getPageTitle(position);
	}


	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {
		if(header!=null) {
			header.onScrolled(position, positionOffset, positionOffsetPixels);
		}
		if(pageChangeListener!=null) {
			pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if(header!=null) {
			header.setDisplayedPage(position);
		}
		if(pageChangeListener!=null) {
			pageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if(pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}


	@Override
	public void onHeaderClick(int position) {
	}

	@Override
	public void onHeaderLongClick(int position) {
		// Selecting the page fires onPageSelected, which moves the header to that page.
		viewPager.setCurrentItem(position);
	}

}
