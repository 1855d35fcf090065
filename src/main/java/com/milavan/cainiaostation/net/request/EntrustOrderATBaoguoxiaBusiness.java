/*
 * Pages through a list of proxy users for a view, 20 rows per page, and keeps every row gathered
 * so far. obtainBaoguoxiaList asks for the page held in mCurrentPage. The success handler appends
 * the rows, moves to the next page and pushes the whole list to the view, while the error handler
 * only flags an error on the view. reset starts again from page 1 and marks the next successful
 * reply to replace the list rather than extend it.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.activitys.view.IAtBaoguoxiaView;
import com.milavan.cainiaostation.net.domain.ProxyUserDO;
import com.milavan.cainiaostation.net.mtop.crowdsource.atbaoguoxia.MtopMilavanStationStationproxyGetAtUserListRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.atbaoguoxia.MtopMilavanStationStationproxyGetAtUserListResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.ArrayList;
import java.util.List;

public class EntrustOrderATBaoguoxiaBusiness extends BaseMTopBusiness{
    private static final String TAG = EntrustOrderATBaoguoxiaBusiness.class.getSimpleName();

    /**
     * Tag sent with each list request and compared in the error handler, so errors that belong to
     * other requests are ignored.
     */
    public static final int REQUEST_TYPE_ATBAOGUOXIA_LIST = 70004;

    /**
     * Next page to ask for, counting from 1. It advances after each reply that has data, so after
     * two pages of 20 it is 3.
     */
    private int mCurrentPage = 1;
    /**
     * Set by reset and cleared only by a reply that has data. After a failed refresh, the next
     * good reply still clears the old rows.
     */
    private boolean mIsPullToRefresh = false;

    private IAtBaoguoxiaView mAtBaoguoxiaView;
    private List<ProxyUserDO> mList = new ArrayList<ProxyUserDO>();
    
    private static final int PAGE_SIZE = 20;

    public EntrustOrderATBaoguoxiaBusiness(IAtBaoguoxiaView atBaoguoxiaView, Context context) {
        super(false, true, new BaseBusinessListener(context));
        mAtBaoguoxiaView = atBaoguoxiaView;
    }
    
    public void obtainBaoguoxiaList() {
        MtopMilavanStationStationproxyGetAtUserListRequest request = new MtopMilavanStationStationproxyGetAtUserListRequest();
        request.setPageSize(PAGE_SIZE);
        request.setPageIndex(mCurrentPage);
        startRequest(request, MtopMilavanStationStationproxyGetAtUserListResponse.class, REQUEST_TYPE_ATBAOGUOXIA_LIST);
    }
    
    public void onEvent(MtopMilavanStationStationproxyGetAtUserListResponse response) {
        // The refresh spinner is stopped first, whatever the reply holds.
        mAtBaoguoxiaView.pullRefreshComplete();
        if (response != null && response.getData() != null &&
                response.getData().getModel() != null) {
            List<ProxyUserDO> model =(List<ProxyUserDO>)response.getData().getModel();
            //下拉刷新 还未结束
            if(mIsPullToRefresh){
                mIsPullToRefresh = false;
                mList.clear();
            }
            mList.addAll(model);
            ++mCurrentPage;
            mAtBaoguoxiaView.swapData(mList,false);
            // Only an empty page ends the list. A page of 7 rows leaves it open, so the next call
            // asks for the following page and learns of the end there.
            mAtBaoguoxiaView.setListEnd(model.size()==0?true:false);
        } else {
            //没有数据直接显示列表结尾处理，没有访问网络的失败，有异常处理
            mAtBaoguoxiaView.setListEnd(true);
        }
        mAtBaoguoxiaView.notifyDataChanged();
    }
    
    public void onEvent(ErrorEvent errorEvent) {
        if(errorEvent.getRequestType() == REQUEST_TYPE_ATBAOGUOXIA_LIST){
            mAtBaoguoxiaView.pullRefreshComplete();
            mAtBaoguoxiaView.setListError(true);
            mAtBaoguoxiaView.notifyDataChanged();
        }
    }
    
    public void reset() {
        mIsPullToRefresh = true;
        mCurrentPage = 1;
        obtainBaoguoxiaList();
    }
    

}
