/*
 * Callbacks a sliding pager sends: page reset, scroll and selection by position, and scroll-state
 * changes.
 */
package com.pritatec.core.ui.pager.sliding;

public interface SlidingPagerListener {
	void onPageReset();
	void onPageScrolled(int position);
	void onPageSelected(int position);
	void onPageScrollStateChanged(int state);
}
