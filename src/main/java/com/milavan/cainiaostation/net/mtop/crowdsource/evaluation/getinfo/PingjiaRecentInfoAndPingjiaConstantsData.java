/*
 * Public-field holder for the rating page: the rated party, their previous rating, and the score
 * and tag options.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.getinfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * recentPingjiaTags starts as an empty list, so it is non-null unless overwritten; the score and
 * tag constants start null.
 */
public class PingjiaRecentInfoAndPingjiaConstantsData {
    /**
     * 判断是否是OMS还是客户端，true 或者 false
     */
    public boolean isClient;
    /**
     * 受评人姓名
     */
    public String targetName;
    /**
     * 受评人头像URL地址
     */
    public String targetPicURL;
    /**
     * 受评人上次评价页签
     */
    public List<String> recentPingjiaTags = new ArrayList<>();
    /**
     * 受评人上次评价的分数
     */
    public String recentPingjiaScore;
    /**
     * 评价页上面可选的评分
     */
    public List<String> pingjiaScoreConstants;
    /**
     * 评价页上面评价标签常量
     */
    public Map<String, String> pingjiaTagConstants;
}
