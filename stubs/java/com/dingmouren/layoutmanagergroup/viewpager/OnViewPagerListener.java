// Stand-in for layoutmanagergroup (com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener):
// the page events of ViewPagerLayoutManager.
package com.dingmouren.layoutmanagergroup.viewpager;

public interface OnViewPagerListener {

    /** The first page has been laid out. */
    void onInitComplete();

    /** A page left the screen; isNext is true when the list moved forward (the page left at the top). */
    void onPageRelease(boolean isNext, int position);

    /** The list came to rest on this page; isBottom is true for the last page. */
    void onPageSelected(int position, boolean isBottom);
}
