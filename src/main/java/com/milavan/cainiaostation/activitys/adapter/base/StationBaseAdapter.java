/*
 * Drives a paged list in which one extra row after the items, or a header row in cached mode,
 * shows loading, error, empty or footer state. getCount and getItemType read the same flags
 * (mIsEnd, mIsError, mIsListCached, mNeedFooter and the empty view), so the row count and the row
 * types always agree. getView dispatches on getItemType. Binding the loading row asks the callback
 * for the next page. bindData, retry and reset change the flags and data and then refresh the
 * list, while the plain setters only store values.
 */
package com.milavan.cainiaostation.activitys.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milavan.cainiaostation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: BaseAdapter,带footer的adapter,用于有分页的列表
 */
public abstract class StationBaseAdapter<T> extends BaseAdapter {

    /**
     * Sentinel tags compared by identity in getLoadingView and getFailedView, so a recycled view
     * is reused only if it was inflated for that same kind of row.
     */
    public static final Object LOADING = new Object();
    public static final Object ERROR = new Object();

    /**
     * Row type codes produced by getItemType and switched on in getView; each has a distinct
     * value, and positions matching none get -1, for which getView returns null.
     */
    public static final int LOADING_ID = 0;
    public static final int ERROR_ID = 1 << 20;
    // footer_view
    public static final int FOOTER_ID = 1 << 8;
    public static final int ITEM_ID = 1 << 4;
    public static final int EMPTY_ID = 1 << 12;

    /**
     * While false, the trailing row is a loading row, and binding that row requests another page.
     */
    protected boolean mIsEnd = false;
    protected List<T> mList = new ArrayList<T>();
    protected boolean mIsError = false; // 分页加载是否出错

    protected Context mContext;
    // 观察是否需要加载更多的回调
    protected IStationAdapterCallback mListener;
    /**
     * When true and mIsEnd is set, one footer row follows the items; getFooterView returns null
     * unless a subclass overrides it.
     */
    private boolean mNeedFooter;
    // 数据为空时显示的视图
    protected View mEmptyView;
    // 默认不缓存
    protected boolean mIsListCached = false;
    /**
     * 该值为true时，adapter只请求一次
     */
    protected boolean mOnlyOnePage = false;

    public StationBaseAdapter(Context context) {
        mContext = context;
    }

    public StationBaseAdapter(Context context, IStationAdapterCallback listener) {
        mContext = context;
        mListener = listener;
    }

    public StationBaseAdapter(Context context, IStationAdapterCallback listener, boolean isOnlyOnePage) {
        mContext = context;
        mListener = listener;
        mOnlyOnePage = isOnlyOnePage;
    }

    @Override
    public int getCount() {
        // 数据为空且设置了空视图时，只显示空视图这一行
        int count = 1;
        int page = 0;
        // Example: 5 items and mIsEnd false gives page 1 and count 6, so row 5 is the loading row;
        // 0 items with an empty view set keeps count 1, and that row is EMPTY_ID.
        if (!isEmptyData() || (mEmptyView == null)) {
            // 出错、未加载完、有缓存或需要footer时多出一行
            if (ismIsError() || !ismIsEnd() || mIsListCached || (ismIsEnd() && mNeedFooter)) {
                page = 1;
            }

            if (mList == null) {
                count = page;
            } else {
                count = page + mList.size();
            }
        }
        return count;
    }

    public boolean ismIsEnd() {
        return mIsEnd;
    }

    public boolean ismIsError() {
        return mIsError;
    }

    private boolean isEmptyData() {
        return mList.size() == 0;
    }

    public int getListCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * mIsListCached为true的时候，表示列表有一个header，（即请求列表）
     */
    @Override
    public Object getItem(int position) {
        // In cached mode, row 0 is the header, so with 3 items positions 1..3 map to indexes 0..2;
        // the header and any out-of-range row give null.
        Object object = null;
        if (mIsListCached) {
            if (position > 0 && position < mList.size() + 1) {
                object = mList.get(position - 1);
            }
        } else {
            if (position < mList.size()) {
                object = mList.get(position);
            }
        }
        return object;
    }

    /**
     * 取得item类型，包括loadding,error,item，footer
     */
    public int getItemType(int position) {
        // For the trailing row, the checks run error, then empty view, then loading, then footer,
        // so an error row wins over the empty view; an ended list without a footer yields -1.
        int type = -1;
        if (mIsListCached) {
            if (position == 0) {
                if (ismIsError()) {
                    type = ERROR_ID;
                } else {
                    type = LOADING_ID;
                }
            } else if (position < mList.size() + 1) {
                type = ITEM_ID;
            }
        } else {
            if (position < mList.size()) {
                type = ITEM_ID;
            } else {
                if (ismIsError()) {
                    type = ERROR_ID;
                } else if (isEmptyData() && (mEmptyView != null)) {
                    type = EMPTY_ID;
                } else if (!ismIsEnd()) {
                    type = LOADING_ID;
                } else if (ismIsEnd() && mNeedFooter) {
                    type = FOOTER_ID;
                }
            }
        }
        return type;
    }

    @Override
    public long getItemId(int position) {

        // Ids are just positions, so they do not follow an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        int type = getItemType(position);
        switch (type) {
            case ITEM_ID:
                view = onBindItemViewHolder(position, convertView, parent);
                break;
            case FOOTER_ID:
                view = getFooterView(parent);
                break;
            case ERROR_ID:
                view = getFailedView("请求失败请稍后再试", new StationLoadingErrorView.LoadRetry() {
                    @Override
                    public void loadRetry(View v) {
                        StationBaseAdapter.this.retry();
                    }
                }, parent, convertView);
                break;
            case LOADING_ID:
                // This runs on every bind of the loading row, so the listener can be called more
                // than once before the page arrives.
                mListener.onLoadNewPage();
                view = getLoadingView(parent, convertView);
                break;
            case EMPTY_ID:
                view = getEmptyView();
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * 绑定数据集合，并将数据缓冲
     *
     * @param list         绑定的列表
     * @param isCachedData 是否是缓存的数据
     */
    public void bindData(List<T> list, boolean isCachedData) {
        // Live data replacing a cached list clears the end, error and cached flags, so the header
        // row goes away.
        if (!isCachedData && mIsListCached) {
            resetAdapterStatus();
        }
        // A null list keeps the previous contents; otherwise the contents are replaced, not
        // appended to.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
        }
        // A single-page adapter is marked ended at once, so no trailing loading row appears and no
        // further page is requested.
        if (mOnlyOnePage) {
            mIsEnd = true;
        }
        notifyDataSetChanged();
    }

    protected abstract View onBindItemViewHolder(int position, View convertView, ViewGroup parent);

    // 重新加载按钮
    public void retry() {
        // Clearing the error turns the trailing row back into a loading row, whose next bind
        // requests the page again.
        mIsError = false;
        notifyDataSetChanged();
    }

    /**
     * 恢复状态的接口
     */
    public void reset(boolean notice) {
        // With notice false, nothing at all is reset.
        if (notice) {
            mList.clear();
            mIsError = false;
            mIsEnd = false;
            notifyDataSetChanged();
        }
    }

    /**
     * The setters do not refresh the list; the change shows only after notifyDataSetChanged or
     * bindData.
     */
    public void setIsEnd(boolean mIsEnd) {
        this.mIsEnd = mIsEnd;
    }

    public void setIsError(boolean isError) {
        mIsError = isError;
    }

    /**
     * 是否有缓存列表
     */
    public void setmIsListCached(boolean value) {
        mIsListCached = value;
    }

    protected View getLoadingView(ViewGroup parent, View convertView) {
        View view = null;
        // Reuse only a view carrying the LOADING sentinel, so an item view is never shown as the
        // loading row.
        if (convertView != null
                && convertView.getTag() == LOADING) {
            view = convertView;
        }
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.st_adapter_loading_item, parent, false);
            view.setTag(LOADING);
        }
        return view;
    }

    protected View getFailedView(String text,
                                 StationLoadingErrorView.LoadRetry callBack, ViewGroup parent,
                                 View convertView) {
        View view = null;
        if (convertView == null) {
            view = null;
        } else if (convertView.getTag() == ERROR) {
            view = convertView;
        }
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.st_adapter_error_item, parent, false);
            view.setTag(ERROR);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(text);
        if (view instanceof StationLoadingErrorView) {
            StationLoadingErrorView loadMoreError = ((StationLoadingErrorView) view);
            loadMoreError.setCallBack(callBack);
        } else {
            view = null;
        }
        return view;
    }

    /**
     * 获取footer视图，需要特殊显示的在内部覆盖
     */
    protected View getFooterView(ViewGroup parent) {
        View view = null;
        return view;
    }

    /**
     * 设置footer相关，false则没有下面的footer
     */
    public void setNeedFooter(boolean value) {
        this.mNeedFooter = value;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    public void setOnlyOnePage(boolean onlyOnePage) {
        mOnlyOnePage = onlyOnePage;
    }

    /**
     * 重置所有状态到初始化状态
     */
    private void resetAdapterStatus() {
        mIsEnd = false;
        mIsError = false;
        mIsListCached = false;
    }
}
