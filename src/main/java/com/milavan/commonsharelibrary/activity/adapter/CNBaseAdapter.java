/*
 * A list adapter that adds one status row to the data rows for loading, error or footer. getCount
 * and getItemType read the same flags, mIsEnd, mIsError, mIsListCached and mNeedFooter, to decide
 * whether that extra row exists and where it goes. getView turns each type into a view, and
 * rendering the loading row asks mListener for the next page. bindData, retry, reset and the
 * setters change the flags, and the first three also trigger a redraw.
 */
package com.milavan.commonsharelibrary.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.activity.callback.LoadingErrorView;
import com.milavan.commonsharelibrary.net.callback.IAdapterCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class CNBaseAdapter<T> extends BaseAdapter {
    /**
     * The four row-type IDs are distinct values (0, 16, 256 and 1<<20) so getItemType can return
     * them through a single int.
     */
    public final static int ERROR_ID = 1 << 20;
    public final static int LOADING_ID = 0;
    public final static Object LOADING = new Object();
    public final static int FOOTER_ID = 1 << 8;
    protected Context mContext;//上下文
    protected boolean mIsEnd = false;//最后一页标识
    protected List<T> mList = new ArrayList<T>();//列表数据
    protected IAdapterCallback mListener;//回调
    protected boolean mIsError = false;//错误标识
    /**
     * When true, the status row comes first at position 0 and data rows are shifted down by one.
     */
    protected boolean mIsListCached = false;
    public final static Object ERROR = new Object();
    /**
     * Makes bindData mark the list as ended, so no loading row ever asks for another page.
     */
    private boolean mOnlyOnePage = false;
    private boolean mNeedFooter;

    //是否有footer view
    public void setNeedFooter(boolean needFooter) {
        mNeedFooter = needFooter;
    }

    public void setmIsListCached(boolean isListCached) {
        this.mIsListCached = isListCached;
    }

    private void resetAdapterStatus() {
        setIsEnd(false);
        setIsError(false);
        setmIsListCached(false);
    }

    public CNBaseAdapter(Context context) {
        mContext = context;
    }

    public CNBaseAdapter(Context context, IAdapterCallback callback) {
        mContext = context;
        mListener = callback;
    }

    public CNBaseAdapter(Context context, IAdapterCallback callback, boolean mOnlyOnePage) {
        mContext = context;
        mListener = callback;
        this.mOnlyOnePage = mOnlyOnePage;
    }

    /**
     * One extra status row is counted when there is an error, when more pages remain, when cached
     * mode is on, or when an ended list wants a footer. For example, 3 items not yet at the end
     * give a count of 4.
     */
    @Override
    public int getCount() {
        int count = 0;
        if (ismIsError() || !ismIsEnd()
                || mIsListCached
                || (ismIsEnd() && mNeedFooter)) {
            count++;
        }
        if (mList != null) {
            count += mList.size();
        }
        return count;
    }

    public boolean ismIsEnd() {

        return mIsEnd;
    }

    public boolean ismIsError() {
        return mIsError;
    }

    public int getListCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * In cached mode, position 0 is the status row and position p maps to item p−1; positions
     * outside the data return null.
     */
    @Override
    public Object getItem(int position) {
        if (this.mIsListCached) {
            if ((position > 0) && (position < (1 + mList.size()))) {
                return mList.get(position - 1);
            }
        } else if (position < mList.size()) {
            return mList.get(position);
        }
        return null;
    }

    protected abstract View onBindItemViewHolder(int position, View convertView, ViewGroup parent);

    public static final int ITEM_ID = 1 << 4;

    /**
     * 获取item主view的类型索引
     */
    public int getItemType(int position) {
        // In cached mode, position 0 is an error or loading row and positions 1..size are items;
        // for example, with 2 items, positions 1 and 2 are ITEM_ID.
        if (this.mIsListCached) {
            if (position == 0)
                return ismIsError() ? ERROR_ID : LOADING_ID;
            else if (position < mList.size() + 1)
                return ITEM_ID;
        } else {
            // In normal mode, items come first and the row at position size is the status row.
            // Error takes priority, then loading while more pages remain, then a footer once the
            // list has ended.
            if (position < mList.size())
                return ITEM_ID;
            if (ismIsError())
                return ERROR_ID;
            else if (!ismIsEnd())
                return LOADING_ID;

            if (ismIsEnd() && mNeedFooter) {
                return FOOTER_ID;
            }
        }
        // Positions that match no case return -1, which getView turns into a null view.
        return -1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Drawing the loading row is what triggers paging, so each time that row becomes visible the
     * listener's onLoadNewPage is called.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemType(position)) {
            case LOADING_ID:
                if (mListener != null)
                    mListener.onLoadNewPage();
                return getLoadingView(parent, convertView);
            case ITEM_ID:
                return onBindItemViewHolder(position, convertView, parent);
            case ERROR_ID:
                return getFailedView(
                        mContext.getResources().getString(R.string.list_error),
                        new LoadingErrorView.LoadRetry() {
                            @Override
                            public void loadRetry(View view) {
                                retry();
                            }
                        }, parent, convertView);
            case FOOTER_ID:
                return getFooterView(parent);
        }
        return null;
    }


    /**
     * 往Adapter中作数据绑定
     */
    public void bindData(List<T> allList, boolean isListCached) {
        // Leaving cached mode clears the end, error and cached flags, so the fresh list starts out
        // paging again.
        if (!isListCached && mIsListCached)
            resetAdapterStatus();
        if (allList != null) {
            mList.clear();
            mList.addAll(allList);
        }
        // 只有一页时直接标记为最后一页
        if (mOnlyOnePage)
            mIsEnd = true;
        // A null list keeps the current data but still redraws, which picks up any change to the
        // flags.
        notifyDataSetChanged();
    }

    /**
     * Clearing the error makes the status row a loading row again, so the redraw asks for the page
     * a second time.
     */
    public void retry() {
        setIsError(false);
        notifyDataSetChanged();
    }

    /**
     * Does nothing when isReset is false.
     */
    public void reset(final boolean isReset) {
        if (isReset) {
            mList.clear();
            mIsError = false;
            mIsEnd = false;
            notifyDataSetChanged();
        }
    }

    /**
     * @param isEnd true：已是最后一页，false：未到最后一页
     */
    public void setIsEnd(final boolean isEnd) {
        mIsEnd = isEnd;
    }

    /**
     * @param isError 设置是否出错
     */
    public void setIsError(final boolean isError) {
        mIsError = isError;
    }

    /**
     * Reuses convertView only when it carries the LOADING tag, so an item or error view is never
     * recycled as a loading row.
     */
    protected View getLoadingView(ViewGroup parent, View convertView) {
        View view = null;
        if (convertView != null && convertView.getTag() == LOADING)
            view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.st_loading_item, parent, false);
            view.setTag(LOADING);
        }
        return view;
    }

    /**
     * Reuses convertView only when it carries the ERROR tag; the message is set again on every
     * bind.
     */
    protected View getFailedView(String errorMsg, LoadingErrorView.LoadRetry callBack,
                                 ViewGroup parent, View convertView) {
        View view = null;
        if (convertView != null) {
            Object obj = convertView.getTag();
            if (obj == ERROR)
                view = convertView;
        }
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.st_error_item, parent, false);
            view.setTag(ERROR);
        }
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(errorMsg);
        // The retry callback is attached only when the inflated layout is a LoadingErrorView;
        // otherwise the method returns null.
        view = view instanceof LoadingErrorView ? view : null;
        if (view != null)
            ((LoadingErrorView) view).setCallBack(callBack);
        return view;
    }

    protected View getFooterView(ViewGroup parent) {
        return null;
    }
}
