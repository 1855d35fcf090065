/*
 * Data object with two string lists, ids and URLs, marked as an MTOP data object.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PickStationIdDTO implements IMTOPDataObject{
    // 图片站点集合
    public List<String> id;
    // 链接集合
    public List<String> url;
}
