/*
 * Maps each home-page module type string to the DTO class its data is parsed into, and offers two
 * lookups by that string. Constant names and type strings differ (EXCLUSIVE uses "market",
 * NEARYBYSTATION uses "rdStation"), so callers must pass the string, not the constant name.
 */
package com.milavan.cainiaostation.engine.render.utils;

import com.milavan.cainiaostation.net.domain.BannerDTO;
import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.cainiaostation.net.domain.EntryBarDTO;
import com.milavan.cainiaostation.net.domain.SimpleDTO;
import com.milavan.cainiaostation.net.domain.StationExclusiveDTO;
import com.milavan.cainiaostation.net.domain.MBStationDTO;

/**
 * 驿站首页布局类型
 *
 */
public enum BusinessTypeEnum {
    BANNER("banner",BannerDTO.class),//图片轮播
    ENTRYBAR("entryBar",EntryBarDTO.class),//卡片分类
    SIMPLE("simple",SimpleDTO.class),//基础标题
    MYSTATION("myStation",CollectStationDTO.class),//收藏驿站
    EXCLUSIVE("market",StationExclusiveDTO.class),//本校专属
    NEARYBYSTATION("rdStation",MBStationDTO.class);//本校驿站


    private String type;//模块类型
    private Class dataClass;//数据类型

    private BusinessTypeEnum(String typeValue,Class data){
        this.type=typeValue;
        this.dataClass=data;
    }

    public Class getDataClass(){
        return dataClass;
    }

    public String getType(){
        return type;
    }

    /**
     * 根据模块类型获取数据类型，没有匹配时返回null
     */
    public static Class  getStationComponentByType(String type){
        // Linear scan over values(); the first constant whose type string equals the argument
        // wins. Matching is exact and case-sensitive, so "Banner" returns null, and a null
        // argument also returns null because equals(null) is false.
        Class componentName=null;
        BusinessTypeEnum[] list=BusinessTypeEnum.values();
        for (BusinessTypeEnum typeItem:list){
            if(typeItem.getType().equals(type)){
                componentName=typeItem.getDataClass();
                break;
            }
        }
        return componentName;
    }

    /**
     * Returns the argument itself when it names a known module and the empty string otherwise, so
     * "banner" gives "banner" while "foo" or null gives "".
     */
    public static String isStationComponentByType(String type){
        boolean isBusinessType=false;//默认不是精品驿站类型
        BusinessTypeEnum[] list=BusinessTypeEnum.values();
        for (BusinessTypeEnum typeItem:list){
            if(typeItem.getType().equals(type)){
                isBusinessType=true;
                break;
            }
        }
        return isBusinessType?type:"";
    }
}
