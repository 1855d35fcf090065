/*
 * Base list adapter that adds one status row to a page of items. The row is a loading row while
 * more pages may follow, an error row after a failed load, or a loading row at the top while a
 * cached list is shown. Subclasses bind only the item rows. Binding the loading row asks the
 * callback for the next page, so scrolling to that row is what drives paging.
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

public abstract class StationEasyBaseAdapter<T> extends BaseAdapter {

    /**
     * Identity tags set on status row views, so a recycled loading or error view can be told apart
     * from an item view.
     */
    public static final Object LOADING = new Object();
    public static final Object ERROR = new Object();

    /**
     * View type codes returned by getItemViewType. LOADING_ID works out to 0, ITEM_ID to 16 and
     * ERROR_ID to 1048576, so the three differ.
     */
    public static final int ITEM_ID = 16;
    public static final int ERROR_ID = 1 << 20;
    public static final int LOADING_ID = ITEM_ID * 0;

    protected Context mContext;
    protected IStationAdapterCallback mListener;

    /**
     * True once the last page has arrived; while it is false a loading row is counted after the
     * items.
     */
    protected boolean mIsEnd = false;
    protected List<T> mList = new ArrayList<>();

    protected boolean mIsError = false;

    /**
     * When true the list is a cached copy and the status row sits at position 0 instead of at the
     * end.
     */
    protected boolean mIsListCached = false;

    public StationEasyBaseAdapter(Context context, IStationAdapterCallback pageCallBack) {
        mContext = context;
        mListener = pageCallBack;
    }

    /**
     * With no callback, binding the loading row requests nothing.
     */
    public StationEasyBaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {

        int count = 0;

        // At most one extra row is counted. For example, 5 items with mIsEnd false give 6 rows,
        // and 5 items with mIsEnd true, no error and no cache give 5.
        if (ismIsError() || !ismIsEnd() || mIsListCached) {
            count++;
        }

        if (mList != null) {
            return (count + mList.size());
        }

        return count;
    }

    public boolean ismIsEnd() {
        return mIsEnd;
    }

    public boolean ismIsError() {
        return mIsError;
    }


    @Override
    public T getItem(int i) {
        int index = 0;
        //加载动画的密封数据
        if (mIsListCached) {
            // position 0 is the loading row, items start at 1
            if (i > 0 && i < mList.size() + 1) {
                index = i - 1;
                // For example, i = 1 reads mList.get(0).
                return mList.get(index);
            }
        } else {
            // Without the cache, positions map straight onto the list, and the trailing status row
            // falls through to null.
            if (i < mList.size()) {
                index = i;
                return mList.get(index);
            }
        }

        return null;
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they shift when items are inserted.
        return i;
    }

    @Override
    public int getItemViewType(int position) {

        //加载动画的密封数据
        if (mIsListCached) {
            // In cached mode the error and end flags are ignored: position 0 is always the loading
            // row, followed by the items.
            if (position == 0) {
                return LOADING_ID;
            }

            if (position < mList.size() + 1) {
                return ITEM_ID;
            }
            return -1;

        } else {

            if (position < mList.size()) {
                return ITEM_ID;
            }

            // Error takes priority over loading. With 3 items, mIsError true and mIsEnd false,
            // position 3 is ERROR_ID.
            if (ismIsError()) {
                return ERROR_ID;
            }

            if (!ismIsEnd()) {
                return LOADING_ID;
            }

            return -1;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;

        switch (getItemViewType(position)) {
            case ITEM_ID:
                view = onBindItemViewHolder(position, convertView, parent);
                break;
            case LOADING_ID:
                // The callback fires each time the loading row is bound, so a rebind while the row
                // stays on screen asks for a page again.
                if (mListener != null) {
                    mListener.onLoadNewPage();
                }
                view = getLoadingView(parent, convertView);
                break;
            case ERROR_ID:
				String error="请求失败请稍后再试";
                // Retry clears the error flag; the next render then shows the loading row, which
                // fires onLoadNewPage again.
                view = getFailedView(error, new StationLoadingErrorView.LoadRetry() {
                    @Override
                    public void loadRetry(View view) {
                        retry();
                    }
                }, parent, convertView);
                break;

        }

        return view;
    }

    protected abstract View onBindItemViewHolder(int position, View convertView, ViewGroup parent);


    /**
     * Stores the caller's list itself, so later addData or changeData calls change that same list;
     * a null list keeps the current data. Fresh, non-cached data ends cached mode and clears the
     * end and error flags.
     */
    public void bindData(List<T> list, boolean isCachedData) {
        if (!isCachedData && mIsListCached)
            resetAdapterStatus();
        if (list != null) {
            mList = list;
        }
        notifyDataSetChanged();
    }

    public void changeData(List<T> list) {
        addData(list, true);
    }

    public void addData(List<T> list) {
        addData(list, false);
    }

    /**
     * Null elements are skipped. changeData clears first, so afterwards the list holds exactly the
     * non-null items of the new list.
     */
    private void addData(List<T> list,boolean isChange){
        if (isChange)
            mList.clear();
        if (list != null) {
            for (T temp : list) {
                if (temp != null)
                    mList.add(temp);
            }
        }
        notifyDataSetChanged();
    }

    public void retry() {
        // While mIsEnd is false, the footer turns back into the loading row, which triggers the
        // next page load when rendered.
        mIsError = false;
        notifyDataSetChanged();
    }

    /**
     * Returns to the initial paging state but leaves mIsListCached as it is.
     */
    public void reset(boolean isClearData) {
        if (isClearData)
            this.mList.clear();
        mIsEnd = false;
        mIsError = false;
        notifyDataSetChanged();
    }

    public void setIsEnd(boolean isEnd) {
        this.mIsEnd = isEnd;
        notifyDataSetChanged();
    }

    public void setIsError(boolean isError) {
        this.mIsError = isError;
        notifyDataSetChanged();
    }


    public void setmIsListCached(boolean mIsListCached) {
        this.mIsListCached = mIsListCached;
        notifyDataSetChanged();
    }

    //加载中
    protected View getLoadingView(ViewGroup parent, View convertView) {
        View view = null;
        // A recycled view is reused only when its tag is the LOADING sentinel, because item and
        // error rows use other layouts.
        if (null != convertView && convertView.getTag() == LOADING) {
            view = convertView;
        }
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.st_adapter_loading_item, parent, false);
            view.setTag(LOADING);
        }
        return view;
    }

    //失败
    protected View getFailedView(String error, StationLoadingErrorView.LoadRetry listener, ViewGroup parent, View convertView) {
        View view = null;
        if (null != convertView) {
            if (convertView.getTag() == ERROR) {
                view = convertView;
            }
        }
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.st_adapter_error_item, parent, false);
            view.setTag(ERROR);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(error);
        // Only a StationLoadingErrorView root can take the retry callback; any other root makes
        // this method return null.
        if (view instanceof StationLoadingErrorView) {
            ((StationLoadingErrorView) view).setCallBack(listener);
        } else {
            view = null;
        }
        return view;
    }


    /**
     * Called by bindData when it leaves cached mode. Unlike reset, it also clears mIsListCached
     * and does not notify, because bindData notifies afterwards.
     */
    private void resetAdapterStatus() {
        mIsEnd = false;    //标识页面加载完毕。
        mIsError = false;    //标识加载出错
        mIsListCached = false;    //标识是否有缓存列表
    }
}
