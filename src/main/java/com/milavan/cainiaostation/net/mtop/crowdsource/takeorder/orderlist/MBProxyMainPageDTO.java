/*
 * Main-page data carried inside the STResultModel of the main-page response. It holds the order
 * list with its end id, status and fee, plus unfinished counts, banner, user, schools and tag
 * constants.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist;

import com.milavan.cainiaostation.net.domain.MBProxyUserDTO;
import com.milavan.cainiaostation.net.domain.MBSchoolItemDTO;
import com.milavan.cainiaostation.net.domain.MBStationProxyOrderDTO;

import java.util.ArrayList;
import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MBProxyMainPageDTO implements IMTOPDataObject {

    public long endId;

    public int endStatus;

    public double endFee;

    /**
     * orders, schools and the tag map have no initializer, so they are null unless filled.
     */
    public ArrayList<MBStationProxyOrderDTO> orders;

    public int unfinishedCount;

    public int clientUnfinishedCount;

    public String bannerUrl;

    public String bannerTag;

    public boolean intrust;

    public MBProxyUserDTO userInfo;

    public ArrayList<MBSchoolItemDTO> schools;

    public Map<String, String> pingjiaTagConstants;

    public boolean proxyOpen = false;
}
