/*
 * Payload of the comment-info call: the latest tags and score, target details, and the allowed tag
 * and score constants.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.submitevalution.getinfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationGetProxyOrderCommentInfoResponseData implements IMTOPDataObject {

    //最近评价
    public List<String> recentPingjiaTags = new ArrayList<String>();
    public String recentPingjiaScore;

    public String targetName;
    public String targetPicURL;
    public boolean isClient;

    //常量
    public Map<String, String> pingjiaTagConstants;
    /**
     * recentPingjiaTags starts as an empty list, but both constant collections have no initializer
     * and stay null unless filled.
     */
    public List<String> pingjiaScoreConstants;
}
