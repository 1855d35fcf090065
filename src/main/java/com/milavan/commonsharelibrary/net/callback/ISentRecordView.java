/*
 * Declares the calls a sent-record list screen receives: new records with a reset flag, a refresh
 * notice, load-more error and end flags, request errors as a BaseErrorEvent, normal or error empty
 * layouts, and the end of pull-to-refresh.
 */
package com.milavan.commonsharelibrary.net.callback;

import com.milavan.commonsharelibrary.event.BaseErrorEvent;
import com.milavan.commonsharelibrary.net.domain.SendRecordListDTO;

import java.util.List;

public interface ISentRecordView {


    /**
     * data set changed, refresh list
     */
    void notifyDataChanged();


    void swapData(List<SendRecordListDTO> datas, boolean needResetData);

    /**
     * 上拉加载更多出错
     *
     * @param isError
     */
    void setListError(boolean isError);

    /**
     * 是否已经结束上拉加载.
     */
    void setListEnd(boolean hasEnd);

    /**
     * 可根据errrodCode，errorMessage的不同而做不同的处理
     *
     * @param event
     */
    void requestError(BaseErrorEvent event);


    void showEmptyNormalLayout();

    void showEmptyErrorLayout();

    void pullRefreshComplete();

}
