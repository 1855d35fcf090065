/*
 * Maps each named H5 page to a configuration key and three environment URLs. It implements
 * IEnvEnum by returning the production, development or test URL from prodValue, devValue and
 * testValue. The constructor fills each constant's fields once, and the getters only return stored
 * fields, so which environment is used depends on which method the caller invokes.
 */
package com.milavan.commonsharelibrary.etc;

public enum UrlEnvEnum implements IEnvEnum{

    /**
     * Arguments run configKey, prodUrl, devUrl, testUrl. For example,
     * STATION_DETAIL_URL.devValue() returns the third string and testValue() returns the fourth.
     * Swapping the last two would point each environment at the other's page.
     */
    STATION_DETAIL_URL("stationProfile","https://h5.m.taobao.com/lnn/lnn-profile.html","http://wapp.wapa.taobao.com/lnn/lnn-profile.html","http://wapp.waptest.taobao.com/lnn/lnn-profile.html"),
    STATION_MAP_PAGE_URL("stationMap","https://h5.m.taobao.com/lnn/map.html","http://wapp.wapa.taobao.com/lnn/map.html","http://wapp.waptest.taobao.com/lnn/map.html"),
    STATION_COLLECT_PAGE_URL("collectionAddress","http://h5.m.taobao.com/lnn/lnn-collection.html","http://wapp.wapa.taobao.com/lnn/lnn-collection.html","http://wapp.waptest.taobao.com/lnn/lnn-collection.html"),
    /**
     * The send-page URLs already carry a query string in every environment, so any parameter
     * appended to them must start with & rather than ?.
     */
    STATION_SEND_PAGE_URL("createSendOrder","https://h5.m.taobao.com/m-post/postSend.html?cnFrom=guoguo","http://wapp.wapa.taobao.com/m-post/postSend.html?cnFrom=guoguo","http://wapp.waptest.taobao.com/m-post/postSend.html?cnFrom=guoguo"),
    STATION_SEND_DETAIL_URL("sendOrderDetail","https://h5.m.taobao.com/lnn/lnn-orderDetail.html","http://wapp.wapa.taobao.com/lnn/lnn-orderDetail.html","http://wapp.waptest.taobao.com/lnn/lnn-orderDetail.html"),
    STATION_ZB_TASK_DETAIL_URL("schoolZhongbaoOrderDetail","https://h5.m.taobao.com/zongbao/mytaskdetail.html","http://wapp.wapa.taobao.com/zongbao/mytaskdetail.html","http://wapp.waptest.taobao.com/zongbao/mytaskdetail.html"),
    STATION_ZB_TASK_LISTL_URL("schoolZhongbaoMyTaskList","https://h5.m.taobao.com/zongbao/mytasklist.html","http://wapp.wapa.taobao.com/zongbao/mytasklist.html","http://wapp.waptest.taobao.com/zongbao/mytasklist.html"),
    STATION_SERVICES_MESSAGE_URL("sendOrderDeclaration","https://h5.m.taobao.com/m-post/declaration.html","http://wapp.wapa.taobao.com/m-post/declaration.html","http://wapp.waptest.taobao.com/m-post/declaration.html"),
    GUOGUO_COUPON_LIST_URL("appCoupon","https://h5.m.taobao.com/guoguo/h5-app-coupon.html","http://wapp.wapa.taobao.com/guoguo/h5-app-coupon.html","http://wapp.waptest.taobao.com/guoguo/h5-app-coupon.html"),
    EVALUATION_URL("stationEvaluation","https://h5.milavan.com/station/evaluation.html","http://pre.milavan.com/station/evaluation.html","http://test.milavan.com/station/evaluation.html"),
    GUOGUO_MY_STATION_URL("myStation","https://h5.milavan.com/station/my-station.html","http://pre.milavan.com/station/my-station.html","http://test.milavan.com/station/my-station.html");


    /**
     * Parameters are assigned to fields by name, so the order of the assignments below (testUrl
     * before devUrl) has no effect. Only the argument order in the constants matters.
     */
    UrlEnvEnum(String configKey, String prodUrl, String devUrl, String testUrl) {
        this.configKey=configKey;
        this.prodUrl=prodUrl;
        this.testUrl=testUrl;
        this.devUrl=devUrl;
    }

    /**
     * None of the methods shown reassigns these fields after the constructor, so each constant
     * keeps the same URLs for the life of the process.
     */
    private String configKey;
    private String prodUrl;
    private String testUrl;
    private String devUrl;

    /**
     * The config key is kept apart from the URLs, so one key names a page across all three
     * environments.
     */
    public String getConfigKey() {
        return configKey;
    }

    @Override
    public String prodValue() {
        return prodUrl;
    }

    @Override
    public String devValue() {
        return devUrl;
    }

    @Override
    public String  testValue() {
        return testUrl;
    }
}
