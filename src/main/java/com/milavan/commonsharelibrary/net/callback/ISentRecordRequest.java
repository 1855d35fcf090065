package com.milavan.commonsharelibrary.net.callback;

public interface ISentRecordRequest {

    /**
     * Takes the same status and page arguments as getSentRecordList, without the new-page flag.
     */
    void queryRecords(int statusCode, int pageIndex);

    /**
     * 请求发件记录接口
     *
     * @param isLoadNewPage 是否加载新的一页
     * @param statusCode    当前状态下的订单状态码，以获得不同订单状态下的分类发件记录
     * @param pageIndex     当前使用页数
     */
    void getSentRecordList(boolean isLoadNewPage, int statusCode, int pageIndex);
}
