/*
 * Names the orange configuration values this library reads: groups common, crowdSource and
 * station; keys for the crowd-mode switch, order-taking limit and reward minimum, maximum and
 * default; and keys for mobile number rules and the station sent-list weex path, each paired with
 * a default, the rules one being JSON with a version and a comma-separated content list. Interface
 * fields are implicitly public static final.
 */
package com.milavan.commonsharelibrary.etc;

/**
 * orange配置项
 */
public interface OrangeConstants {

    //orange 配置组
    String GROUP_COMMON = "common";

    /**
     * 是否开启群养模式
     */
    String CROWD_KEY = "open_crowdsource";
    /**
     * 群养模式下抢单的数量限制
     */
    String CROWD_TAKEORDER_NUM = "takeorder_number";

    /**
     * 群养模式下的支付报酬的最小值
     */
    String CROWD_REWARD_MIN = "reward_min";

    /**
     * 群养模式下的支付报酬的最大值
     */
    String CROWD_REWARD_MAX = "reward_max";

    /**
     * 群养模式下的支付报酬默认值
     */
    String CROWD_REWARD_DEFAULT = "reward_default";

    /**
     * orange 群养配置组key
     */
    String CROWD_GROUP_KEY = "crowdSource";
    /**
     * orange 站点 配置组key
     */
    String STATION_GROUP_KEY = "station";

    /**
     * orange 手机号段规则配置key
     */
    String COMMON_KEY_MOBILE_RULES = "mobile_rules_pre";

    /**
     * 手机号段规则默认配置
     */
    String MOBILE_RULES_DEFAULT_CONFIG = "{\"version\":\"3\",\"content\":\"134,135,136,137,138,139,150,151,157,158,159,182,184,187,188,170,130,131,132,147,152,155,156,185,186,133,1349,153,180,189,177,176,178,400,181,183\"}";

    /**
     * 默认站点发件的weex 地址
     */
    String DEFAULT_STATION_SENT_PATH_WEEX = "http://g.alicdn.com/mcn/app-weex-send-order/0.0.9/src/station-send-package/sent-list.js";

    /**
     * 站点发件weex地址
     */
    String STATION_SENT_PATH_WEEX_KEY = "sent_order_list_path_weex";

    /**
     * Unlike the mobile-rule and weex-path keys, this key has no default value declared here.
     */
    String STATION_SENT_RECORD_JUMP_KEY = "station_sent_record_weex";
}
