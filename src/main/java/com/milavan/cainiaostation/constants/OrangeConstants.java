/*
 * Group and key names for Orange remote configuration, and a default JSON value for the mobile
 * rules key.
 */
package com.milavan.cainiaostation.constants;

/**
 * Description:
 * Orange 常量类
 */
public interface OrangeConstants {

    String GROUP_COMMON = "common";
    String COMMON_KEY_MOBILE_RULES = "mobile_rules_pre";

    /**
     * A JSON object with a version field and a content field; content holds comma-separated
     * numbers as one string, so a reader must split it itself.
     */
    String MOBILE_RULES_DEFAULT_CONFIG = "{\"version\":\"3\",\"content\":\"134,135,136,137,138,139,150,151,157,158,159,182,184,187,188,170,130,131,132,147,152,155,156,185,186,133,1349,153,180,189,177,176,178,400,181,183\"}";

    //众包
    String CROWD_GROUP_KEY = "crowdSource";//众包Orange分组
    String CROWD_KEY = "open_crowdsource";//众包奖励开关Orange key
    String CROWD_REWARD_MIN = "reward_min";//最小服务费
    String CROWD_REWARD_MAX = "reward_max";//最大服务费
    String CROWD_REWARD_DEFAULT = "reward_default";//默认服务费
    String CROWD_TAKEORDER_NUM = "takeorder_number";//接单策略Orange key


}
