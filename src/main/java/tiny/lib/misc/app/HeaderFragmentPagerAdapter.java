/*
 * Pager adapter that keeps fragments and their titles in two index-aligned lists and, when a
 * header view is given, mirrors the pager's scrolling and page selection onto that header. With a
 * header, the adapter registers itself as the header's click listener and as the pager's
 * page-change listener. Each page event then goes to the header and, when set, to
 * pageChangeListener. Titles are pushed to the header as fragments are added, and a long press on
 * a header entry selects the matching page.
 */
package tiny.lib.misc.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import tiny.lib.misc.app.view.HeaderClickListener;
import tiny.lib.misc.app.view.PageHeaderView;

/**
 * Fragment pager adapter that keeps an optional page header in sync with the pager.
 */
public class HeaderFragmentPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener,HeaderClickListener {
	private final ArrayList<Fragment> fragments = new ArrayList<>();
	private final ArrayList<CharSequence> titles= new ArrayList<>();
	private ViewPager.OnPageChangeListener pageChangeListener;
	private ViewPager viewPager;
	private PageHeaderView header;
	private Context context;

	public HeaderFragmentPagerAdapter(FragmentActivity activity, ViewPager pager, PageHeaderView headerView) {
		super(activity.getSupportFragmentManager());
		this.viewPager = pager;
		this.header = headerView;
		if(header!=null) {
			header.setOnHeaderClickListener(this);
			// Without a header this listener is never installed, so the page callbacks below are
			// not reached from this pager.
			pager.setOnPageChangeListener(this);
		}
		this.context = activity;
	}
	public Fragment addFragment(Fragment fragment, CharSequence title) {
		fragments.add(fragment);
		// A null title is stored as empty text, so getPageTitle returns non-null for every added
		// page.
		titles.add(title != null ? title : "");
		if(header!=null && title!=null) {
			// size-1 is the slot just appended; for example, the third fragment added gets header
			// index 2.
			header.setHeaderTitle(titles.size()-1,title);
		}
		// Notifying here makes the pager read getCount again and pick up the new page.
		notifyDataSetChanged();
		return fragment;
	}
	@Override
	public CharSequence getPageTitle(int position) {
		// A position outside the added range throws from ArrayList.get.
		return titles.get(position);
	}

	public Fragment addFragment(Class<? extends  Fragment> fragmentClass, Bundle args, CharSequence title) {
		// Creates the fragment by class name with the activity as context and args as its
		// arguments, then takes the normal add path.
		return addFragment(Fragment.instantiate(context,fragmentClass.getName(),args),title);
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
