/*
 * Holds the parameters of one remote call that reports a user's uploaded picture URL: the API
 * name, the protocol version, two flags that start as true, and the picture URL, which stays null
 * until it is set. Each value has a plain getter and setter pair.
 */
package com.milavan.cainiaostation.net.mtop.photo.upload;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Implements the SDK data-object interface, so an instance can be handed to startRequest, as
 * UploadUserPicURLMtopBusiness does after setting only the picture URL.
 */
public class MtopCnwirelessCNStationCrowdSourceServiceUploadUserPicURLRequest implements IMTOPDataObject {

    /**
 	 * 上报用户上传头像（发起请求类型，完整包含params里传递请求参数）
 	 */
	private String API_NAME = "mtop.milavan.station.stationproxy.uploadUserPicURL";

    /**
 	 * 请求协议版本号
 	 */
    private String VERSION = "1.0";

    /**
 	 * 该API需要登录才能访问
 	 */
    private boolean NEED_ECODE = true;

    /**
 	 * 该API需要用户登录才能访问。
 	 */
    private boolean NEED_SESSION = true;

    /**
 	 * 用户上传的图片，User Pic Url
 	 */
    private  String userPicURL = null;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public String getUserPicURL() {
        return userPicURL;
    }

    public void setUserPicURL(String userPicURL) {
        this.userPicURL = userPicURL;
    }
}
