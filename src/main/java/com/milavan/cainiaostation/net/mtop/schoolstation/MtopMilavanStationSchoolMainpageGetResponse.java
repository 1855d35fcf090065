/*
 * Wraps the school main-page reply by narrowing the base class's getData to the ResponseData
 * holder. The data field stays null until setData is called.
 */
package com.milavan.cainiaostation.net.mtop.schoolstation;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopMilavanStationSchoolMainpageGetResponse extends BaseOutDo {

    private MtopMilavanStationSchoolMainpageGetResponseData data;


    @Override
    public MtopMilavanStationSchoolMainpageGetResponseData getData() {
        return data;
    }

    public void setData(MtopMilavanStationSchoolMainpageGetResponseData data) {
        this.data = data;
    }

}
