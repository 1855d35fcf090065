/*
 * Pages through a station's sent-record list. reset or pureQueryRecords asks
 * StationSentRecordBusiness for the page at mCurrentPage, and the results or errors come back
 * through the onEvent overloads. Rows build up in list across pages. mCurrentPage moves forward
 * only when a page returns rows, so the next query fetches the following page. The refresh flag
 * set by reset makes the next response replace the list instead of adding to it.
 */
package com.milavan.commonsharelibrary.activity.presenter;

import android.content.Context;

import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.event.BaseErrorEvent;
import com.milavan.commonsharelibrary.event.SendRecordListEvent;
import com.milavan.commonsharelibrary.net.callback.ISentRecordRequest;
import com.milavan.commonsharelibrary.net.callback.ISentRecordView;
import com.milavan.commonsharelibrary.net.domain.SendRecordListDTO;
import com.milavan.commonsharelibrary.net.request.StationSentRecordBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * 驿站已寄快递列表
 *
 */
public class StationSentRecordListPresenterImpl extends BaseImpl implements ISentRecordRequest {
	/**
	 * Rows requested per page by pureQueryRecords and reset.
	 */
	public static final int   PAGE_SIZE = 20;
    private StationSentRecordBusiness business;
    private static ISentRecordView view;
    private static StationSentRecordListPresenterImpl sentRecordListPresenterImpl;
    private Context context;
    //是否是下拉刷新
    private boolean mIsPullToRefresh = false;
    //当前页码
    private int mCurrentPage = 1;
    //是否需要过滤掉已支付的单子
    private boolean mFilterPayed = false ;
	/**
	 * Rows gathered so far across pages. The same instance goes to view.swapData each time, so the
	 * view shows the whole accumulated list.
	 */
	private List<SendRecordListDTO> list = new ArrayList<SendRecordListDTO>();

    public StationSentRecordListPresenterImpl(Context context, ISentRecordView view) {
        super();
        this.context = context;
        this.view = view;
        business = new StationSentRecordBusiness(context);
    }

    public void setView(ISentRecordView view) {
        this.view = view;
    }

    /**
     * 类型相应
     *
     */
    @Override
    protected void responseType() {
    }

    @Override
    public StationSentRecordBusiness getBusiness() {
        return business;
    }

    /**
     * Stores the filter so later pureQueryRecords calls reuse it. The page argument is sent as
     * given and does not change the mCurrentPage field.
     */
    @Override
    public void getSentRecordList(boolean filterPayed,int mCurrentPage,int pageSize) {
        //获取寄件记录列表
        mFilterPayed = filterPayed;
        business.getAuthorizedFriendList(filterPayed,mCurrentPage,pageSize);
    }

    @Override
    public void queryRecords(int recordMode, int radioId) {

    }

    /**
     * 获取寄件记录列表的回调
     */
    public void onEvent(SendRecordListEvent event) {
        // The refresh indicator is stopped before the null check, so it stops even when the event
        // is null.
        view.pullRefreshComplete();
        if(event != null){
            List<SendRecordListDTO> sendRecordListDTOList = event.getSendRecordListDTO();
            //list不为空，且有数据，则说明能上拉加载更多
            if(sendRecordListDTOList!=null && sendRecordListDTOList.size()>0){
            	//如果是下拉刷新，则需要清空之前list
            	if(mIsPullToRefresh){
            		// Only a refresh started by reset replaces the old rows; paging appends. If a
            		// refresh returns no rows, the old rows are cleared in the branch below.
            		mIsPullToRefresh = false;
					list.clear();
					view.setListEnd(false);
            	}
            	list.addAll(sendRecordListDTOList);
            	// Only a non-empty page advances the counter. For example, after pages 1 and 2
            	// return rows, mCurrentPage is 3 and pureQueryRecords asks for page 3.
            	mCurrentPage++;
                view.swapData(list, false);
            }else{
                //否则说明已经没有了数据
                if(mIsPullToRefresh){
                    mIsPullToRefresh = false;
                    list.clear();
                    view.swapData(list, false);
                }
                // A null or empty page marks the end. mCurrentPage stays where it is, so a later
                // pureQueryRecords asks for the same page again.
                view.setListEnd(true);
                view.notifyDataChanged();
            }
        }
    }

    public void onEvent(BaseErrorEvent baseErrorEvent) {
        if(baseErrorEvent != null){
            view.requestError(baseErrorEvent);
            // mCurrentPage is still 1 only when no page has loaded since the last reset, so the
            // full-screen error layout is shown. Later pages show an inline list error instead.
            if (mCurrentPage == 1) {
                view.showEmptyErrorLayout();
            } else {
                view.setListError(true);
                view.notifyDataChanged();
            }
        }
    }

    @Override
    public void destoryView() {
        super.destoryView();
        // The view is dropped after the base teardown, and setView can attach a new one.
        view = null;
    }

    /**
     * Fetches the page at mCurrentPage with the stored filter. This is the call that loads the
     * next page.
     */
    public void pureQueryRecords() {
        getSentRecordList(mFilterPayed,mCurrentPage,PAGE_SIZE);
    }

    /**
     * 重置列表
     */
    public void reset(){
        // Both the flag and the page number are set before the request, so the response starts
        // again from page 1 and replaces the list.
        mIsPullToRefresh = true;
        mCurrentPage = 1;
        pureQueryRecords();
    }

    public void setFilterPayed(boolean filterPayed) {
        this.mFilterPayed = filterPayed;
    }

    public boolean isFilterPayed() {
        return mFilterPayed;
    }
}
