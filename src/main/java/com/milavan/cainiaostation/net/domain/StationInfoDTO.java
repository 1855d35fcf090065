/*
 * Extends the basic station data with a picture URL and two service flags, collectService and
 * sendMailService, both false until set.
 */
package com.milavan.cainiaostation.net.domain;

import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBStationBasicDTO;

import java.io.Serializable;

public class StationInfoDTO extends MBStationBasicDTO implements Serializable {

    private String picUrl;
    /**
     * The two flags are independent, so a station may report both services, either one or neither.
     */
    private boolean collectService;
    private boolean sendMailService;


    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isCollectService() {
        return collectService;
    }

    public void setCollectService(boolean collectService) {
        this.collectService = collectService;
    }

    public boolean isSendMailService() {
        return sendMailService;
    }

    public void setSendMailService(boolean sendMailService) {
        this.sendMailService = sendMailService;
    }
}
