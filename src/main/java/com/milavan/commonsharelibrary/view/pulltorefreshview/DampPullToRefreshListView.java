/*
 * Hosts a ListView and decides when a pull may start and when to ask for more rows.
 * isReadyForPullStart reports the list as at its top, and the scroll callbacks the owner forwards
 * share one flag: onScroll records whether the end is near, and onScrollStateChanged calls
 * onLoadMore when scrolling stops with the flag set.
 */
package com.milavan.commonsharelibrary.view.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * DampPullToRefreshBase around a ListView. The owner forwards the list's scroll callbacks
 * (onScrollStateChanged / onScroll); when the list comes to rest at its last row the listener's
 * onLoadMore is called.
 */
public class DampPullToRefreshListView extends DampPullToRefreshBase<ListView> {

    /**
     * Written by onScroll and read by onScrollStateChanged, so it holds the state of the last
     * forwarded scroll.
     */
    private boolean mLastItemVisible;

    public DampPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // Gives the list the standard android.R.id.list id.
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // An empty or not yet laid out list counts as at its top, so pulling is allowed.
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        if (list.getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = list.getChildAt(0);
        // True only when the first row starts at or below the top padding, i.e. is not scrolled
        // partly out of view.
        return first.getTop() >= list.getPaddingTop();
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisible
                && getOnRefreshListener() != null) {
            // Fires on every stop near the end, so a listener may be called repeatedly for the
            // same rows.
            getOnRefreshListener().onLoadMore(this);
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: 20 rows, first visible 15, 4 visible: 19 >= 19 is true, so the flag is already
        // set while row 19 is still off screen.
        mLastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
    }
}
