/*
 * Config parsed from JSON with comma-separated mobile prefixes; empty content lets PhoneRegConfig
 * accept any prefix.
 */
package com.milavan.cainiaostation.config;

/**
 * 号段配置，服务端下发配置
 */
public class MobileRulesPreConfig extends BaseConfig{

    //key名称
    public static String CONFIG_KEY="mobile_rules_pre";

    //号段前缀，逗号分隔
    public String content;

    public MobileRulesPreConfig(){
        content="";
    }
}
