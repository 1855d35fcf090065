/*
 * Inner payload of the school main-page reply. It holds a single StationShcoolMainDTO in model,
 * which is null until setModel fills it.
 */
package com.milavan.cainiaostation.net.mtop.schoolstation;

import com.milavan.cainiaostation.net.domain.StationShcoolMainDTO;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMilavanStationSchoolMainpageGetResponseData implements IMTOPDataObject {

    /**
     * 学校驿站信息结构体
     */
    private StationShcoolMainDTO model;


    public StationShcoolMainDTO getModel() {
        return model;
    }

    public void setModel(StationShcoolMainDTO model) {
        this.model = model;
    }

}
