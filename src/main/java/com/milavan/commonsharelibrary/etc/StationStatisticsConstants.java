/*
 * Declares analytics page names, click keys and spm codes as interface fields, which Java makes
 * implicitly public, static and final. Most page sections pair a page name with an spm code made
 * of the app prefix, a dot and a page number. Some sections then derive position codes by
 * appending a dot and a two-part suffix to that spm code. Every derived value is a constant
 * expression, so the compiler folds it into a single string.
 */
package com.milavan.commonsharelibrary.etc;

public interface StationStatisticsConstants {
    String PARAM_SPM_CNT = "spm-cnt";
    String PARAM_SPM_URL = "spm-url";

    /**
     * SPM 抓包跳转时的SPM_URL 分隔符
     */
    String SPM_URL_SEPARATOR = ".";
    /**
     * Every *_spm value in this interface starts with this prefix followed by a dot. Each one
     * spells the prefix out literally instead of referencing SPM_URL_APP, so editing this field
     * leaves them unchanged.
     */
    String SPM_URL_APP = "a312p";

    /**
     * 众包首页
     */
    String Page_CNCrowdSource_Home = "Page_CNCrowdSourceHome";
    /**
     * The page name and spm code come as a pair. The keys that follow are plain click identifiers
     * with no spm prefix.
     */
    String Page_CNCrowdSource_Home_spm = "a312p.7940542";
    String KEY_CNCrowdSource_GrabSingle = "Grabsingle";
    String KEY_CNCrowdSource_Grabsinglesuccess = "Page_Grabsinglesuccess";
    String KEY_CNCrowdSource_Check_Detail = "check_detail";
    String KEY_CNCrowdSource_Detail_CreateOrder = "detail_createorder";
    String KEY_CNCrowdSource_Detail_CreateOrder_Other = "detail_createorder_other";
    String KEY_CNCrowdSource_Detail_OpenService = "detail_openservice";
    String KEY_CNCrowdSource_Detail_OrderType = "detail_ordertype";
    String KEY_CNCrowdSource_Detail_MyTasks = "detail_mytasks";

    /**
     * 抢单页面
     */
    String Dialog_CNCrowdGrabsingleprompt = "CNCrowdGrabsingleprompt";
    String Dialog_CNCrowdGrabsingleprompt_spm = "a312p.7940544";
    String KEY_CNCrowdGrabsingleprompt_GrabSinglePromt_Button = "Grabsingleprompt_button";

    /**
     * 评价订单
     */
    String Page_CNEvaluationOrder = "Page_CNCrowdSourceEvaluate";
    String Page_CNEvaluationOrder_spm = "a312p.8077532";
    String KEY_CNEvaluationOrder_Custom_Evaluation = "Customevaluation";
    String KEY_CNEvaluationOrder_Contact_Button = "Contact_button";
/**************************************************** 设置收件人信息 *****************************************************************/

    /**
     * 设置收件人信息
     */
    String Page_CNRecipient_Information = "Page_CNRecipient Information";
    /**
     * This section declares no spm code, unlike the page sections around it. Its Args keys below
     * are lowercase single words, while the other keys carry an Information_ prefix.
     */
    String KEY_CNRecipient_Information_ClickSave = "Information_Clicksave";
    String KEY_CNRecipient_Information_ClickBack = "Information_Clickback";
    String KEY_CNRecipient_Information_Upload_Picture = "uploadpicture";
    String KEY_CNRecipient_Args_tagName = "tagname";
    String KEY_CNRecipient_Args_remarks = "remarks";
    String KEY_CNRecipient_Args_benifit = "benifit";
/**************************************************** 发快递 *****************************************************************/

    /**
     * 寄快递-填写信息
     */
    String Page_CNStation_Send = "Page_CNSenderAddSenderInfo";
    String Page_CNStation_Send_spm = "a312p.7909617";
    /**
     * The value is built by concatenation at compile time: "a312p.7909617" + "." + "3.1" gives
     * "a312p.7909617.3.1". The dot is a literal and not SPM_URL_SEPARATOR, so editing that
     * separator field does not change these values.
     */
    String URL_CNStation_Send_Sender_address_book = Page_CNStation_Send_spm + "."
            + "3.1";
    String URL_CNStation_Send_Receiver_address_book = Page_CNStation_Send_spm + "."
            + "3.2";
    String URL_CNStation_Send_Select_Goods_Type = Page_CNStation_Send_spm + "."
            + "3.3";
    String URL_CNStation_Send_Confirm_Send = Page_CNStation_Send_spm + "."
            + "4.1";
    /**
     * In this block, the address-book and goods-type entries share the first suffix part 3 (3.1,
     * 3.2, 3.3). The station choice uses 2.1 and the confirm action uses 4.1.
     */
    String URL_CNStation_Send_Select_station = Page_CNStation_Send_spm + "."
            + "2.1";
    /**
     * 寄快递 - 结果页
     */
    String Page_CNStation_Sender_Result = "Page_CNSenderResult";
    String Page_CNStation_Sender_Result_spm = "a312p.7909619";

    /**
     * The result page follows the same pattern. Its spm code plus ".1.1", ".2.1" and ".3.1" gives
     * three distinct codes, such as "a312p.7909619.1.1".
     */
    String URL_CNStation_Sender_Result_Cancel_Order = Page_CNStation_Sender_Result_spm + "."
            + "1.1";
    String URL_CNStation_Sender_Result_Address_Layout = Page_CNStation_Sender_Result_spm + "."
            + "2.1";
    String URL_CNStation_Sender_Result_Pay_Button = Page_CNStation_Sender_Result_spm + "."
            + "3.1";
    /**
     * 寄快递-选择驿站
     */
    String Page_CNStation_Sender_Station_Choose = "Page_CNSenderStationChoose";
    String Page_CNStation_Sender_Station_Choose_spm = "a312p.7909615";
    /**
     * This line is written without spaces around +, but it builds the same kind of value:
     * "a312p.7909615.1.1".
     */
    String URL_CNStation_Sender_Station_Choose_Search = Page_CNStation_Sender_Station_Choose_spm+"."+"1.1";

    /**
     * 寄快递-搜索驿站
     */
    String Page_CNStation_Sender_Station_Search = "Page_CNSenderStationSearch";
    String Page_CNStation_Sender_Station_Search_spm = "a312p.8048118";
    /**
     * This works the same way as the choose-station code above, giving "a312p.8048118.1.1".
     */
    String URL_CNStation_Sender_Station_Search_Edittext = Page_CNStation_Sender_Station_Search_spm+"."+"1.1";

    /**
     * 寄快递记录
     */
    String Page_CNStation_Send_Record = "Page_CNStationsendRecord";
    String Page_CNStation_Send_Record_spm = "a312p.7909513";

    /**
     * Yields "a312p.7909513.1.1".
     */
    String URL_CNStation_Send_Record_List_Select = Page_CNStation_Send_Record_spm + "."
            + "1.1";

    /**
     * 自取包裹
     */
    String Page_CNStation_Self_Pick_Bags = "Page_CNSelfPickBagsActivity";
    /**
     * Both self-pick pages define only a page name and an spm code, with no derived position codes
     * or click keys.
     */
    String Page_CNStation_Self_Pick_Bags_spm = "a312p.8096581";

    /**
     * 检测到签字
     */
    String Page_CNStation_Signed_Self_Pick_Bags = "Page_CNSignedSelfPickBagsActivity";
    String Page_CNStation_Signed_Self_Pick_Bags_spm = "a312p.8096579";

/**************************************************** 驿站页面 *****************************************************************/

    /**
     * 待揽列表
     */
    String Page_CNStation_Home = "Page_CNStationHome";
    /**
     * After its spm code, the station home page uses plain click keys rather than spm-derived
     * position codes.
     */
    String Page_CNStationHome_spm = "a312p.7905989";
    String KEY_Station_Banner = "station_banner";
    String KEY_Station_RecruitOrder_Cancle = "recruitorder_cancel";
    String KEY_Station_RecruitOrder_Sign = "recruitorder_sign";
    String KEY_Station_Recruit_Order = "recruit_order";//报名接单
    String KEY_Station_Map = "station_map";
    String KEY_Station_StationDetail = "station_stationdetail";
    String KEY_Station_WaitCollection = "station_waitcollection";
    String KEY_Station_SendPay = "station_sendpay";

    /**
     * 取包裹
     */
    String KEY_Station_TakePackage = "station_takepackage";
    String KEY_Station_TakePackage_WaitPickupTake = "tackpackage_waitpickuptake";
    String KEY_Station_WaitGetOrder_Cancle = "waitgetorder_cancel";
    String KEY_Station_MyStationDetail = "station_mystationdetail";
    String KEY_Station_FindStation = "station_findstation";
    String KEY_Station_SendPackage = "station_sendpackage";


/*************************************************** 校园驿站页面 **************************************************************************************************/

    String Page_CNCampusStationHome = "Page_CNCampusStationHome";
    /**
     * 校园整合页
     */
    String KEY_CNCampusStationHome_Banner = "campusstation_banner";
    /**
     * The campus keys belong to Page_CNCampusStationHome. That page's spm code is declared after
     * these keys rather than beside the page name.
     */
    String KEY_CNCampusStationHome_Campususermystationdetail = "campususermystationdetail";
    String KEY_CNCampusStationHome_Campusstation_rankinglist = "campusstation_rankinglist";
    String KEY_CNCampusStationHome_Campusintegration = "campusintegration";
    String KEY_CNCampusStationHome_Campususerfindstation = "campususerfindstation";
    String KEY_CNCampusStationHome_Stationfunction = "stationfunction_button";

    String Page_CNCampusStationHome_spm = "a312p.8150596";


/*************************************************** 提交订单页 **************************************************************************************************/

    String Page_CNCreateorder = "Page_CNCreateorder";
    /**
     * The submit-order page has spm code "a312p.7940543" and the five click keys below it.
     */
    String Page_CNCreateorder_spm = "a312p.7940543";
    String KEY_CNCreateorder_Select_PackageList = "Select_packagelist";
    String KEY_CNCreateorder_Fill_Remarks = "Fill_remarks";
    String KEY_CNCreateorder_Choose_Courier = "choose_zbdetail";
    String KEY_CNCreateorder_Submit_ZbDetail = "submit_zbdetail";
    String KEY_CNCreateorder_CreateOrder_Tag = "creatorder_tag";

    /**
     * 报名注册 除抢单页面
     */
    String Dialog_CNCrowdGuideregistration = "Page_CNCrowdGuideregistration";

    /**
     * The spm page numbers run consecutively across the crowdsource screens: home is 7940542,
     * submit order 7940543, the grab prompt 7940544 and this registration dialog 7940545.
     */
    String Dialog_CNCrowdGuideregistration_spm = "a312p.7940545";

    String KEY_CNCrowdGuideregistration_RegisteredPackageSuperman_Button = "Registeredpackagesuperman_button";
}
